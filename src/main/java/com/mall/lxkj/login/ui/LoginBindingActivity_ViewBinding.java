/*
 * Connects LoginBindingActivity's annotated fields and its onViewClicked handler to views in the
 * layout, and removes those links again in unbind. The constructor finds each required view by id,
 * casts it to its field's type and attaches a DebouncingOnClickListener to each of the five
 * clickable ids. The clickable views are also kept in fields of this class so that unbind can
 * remove their listeners and clear every reference.
 */
package com.mall.lxkj.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.login.R;

public class LoginBindingActivity_ViewBinding implements Unbinder {
  private LoginBindingActivity target;

  private View viewGetCode;

  private View viewRegister;

  private View viewAgreement;

  private View viewPrivacy;

  private View viewBack;

  @UiThread
  public LoginBindingActivity_ViewBinding(LoginBindingActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindingActivity_ViewBinding(final LoginBindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", ClearEditText.class);
    target.etRegisterYzm = Utils.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'etRegisterYzm'", ClearEditText.class);
    // The get-code and register views are both fields and click targets. Each is found once, cast
    // for its field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_getCode, "field 'tvRegisterGetCode'", TextView.class);
    viewGetCode = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id. The
    // debouncing base class ignores taps that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Agreement, privacy and back have no field in the activity, only the click handler, so they
    // are found and given a listener but never cast.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and removing the listeners drops the references between
    // the views and the activity.
    target.titleText = null;
    target.etRegisterMobile = null;
    target.etRegisterYzm = null;
    target.tvRegisterGetCode = null;
    target.btnRegister = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
