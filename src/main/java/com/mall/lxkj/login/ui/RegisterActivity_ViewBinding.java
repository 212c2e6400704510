/*
 * Connects a RegisterActivity to its layout. The constructor finds each view by id under source
 * and stores eight of them in the activity's fields. It also routes clicks on seven views to the
 * activity's single onViewClicked, which has to tell them apart by the view it receives. Those
 * seven views are also kept here so unbind can detach their listeners. unbind may be called only
 * once.
 */
package com.mall.lxkj.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.login.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings are gone.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can remove the click listener; the agreement, privacy, go-login and back
   * views are likewise kept here.
   */
  private View viewTvRegisterGetCode;

  private View viewIvIsSelect;

  private View viewBtnRegister;

  private View viewTvAgreement;

  private View viewTvPrivacy;

  private View viewTvGoLogin;

  private View viewLlBack;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", ClearEditText.class);
    target.etRegisterYzm = Utils.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'etRegisterYzm'", ClearEditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", ClearEditText.class);
    target.etOkPwd = Utils.findRequiredViewAsType(source, R.id.et_okPwd, "field 'etOkPwd'", ClearEditText.class);
    // One lookup serves both the activity field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_getCode, "field 'tvRegisterGetCode'", TextView.class);
    viewTvRegisterGetCode = view;
    // The debouncing listener drops clicks arriving before the previous click's reset has run on
    // the main thread, so a quick double tap on get-code runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isSelect, "field 'ivIsSelect' and method 'onViewClicked'");
    target.ivIsSelect = Utils.castView(view, R.id.iv_isSelect, "field 'ivIsSelect'", ImageView.class);
    viewIvIsSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Agreement, privacy, go-login and back are bound only for clicks; the activity holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goLogin, "method 'onViewClicked'");
    viewTvGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.titleText = null;
    target.etRegisterMobile = null;
    target.etRegisterYzm = null;
    target.etRegisterPwd = null;
    target.etOkPwd = null;
    target.tvRegisterGetCode = null;
    target.btnRegister = null;
    target.ivIsSelect = null;

    // Removing the listeners stops the views from reaching the activity through the captured
    // target.
    viewTvRegisterGetCode.setOnClickListener(null);
    viewTvRegisterGetCode = null;
    viewIvIsSelect.setOnClickListener(null);
    viewIvIsSelect = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvGoLogin.setOnClickListener(null);
    viewTvGoLogin = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
