/*
 * Connects ResetLoginPwdActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id and assigns the target's fields. It routes the
 * back, get-code and submit views to target.onViewClicked. unbind undoes all of this by clearing
 * the fields and the listeners, and it may run only once.
 */
package com.mall.lxkj.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.login.R;

public class ResetLoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the bindings as already cleared.
   */
  private ResetLoginPwdActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewLlBack;

  private View viewTvRegisterGetCode;

  private View viewBtnRegister;

  @UiThread
  public ResetLoginPwdActivity_ViewBinding(ResetLoginPwdActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetLoginPwdActivity_ViewBinding(final ResetLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised when the id is missing or
    // the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etMobile'", ClearEditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'etYzm'", ClearEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etPwd'", ClearEditText.class);
    target.etOkPwd = Utils.findRequiredViewAsType(source, R.id.et_okPwd, "field 'etOkPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // All three listeners forward to the same onViewClicked, which branches on the view's id. The
    // debouncing listener keeps rapid repeated taps from all being delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_register_getCode is both a bound field and a click source, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_register_getCode, "field 'tvGetCode'", TextView.class);
    viewTvRegisterGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetLoginPwdActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etMobile = null;
    target.etYzm = null;
    target.etPwd = null;
    target.etOkPwd = null;
    target.tvGetCode = null;

    // Clearing the listeners keeps the views from holding a reference to the activity after
    // unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRegisterGetCode.setOnClickListener(null);
    viewTvRegisterGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
