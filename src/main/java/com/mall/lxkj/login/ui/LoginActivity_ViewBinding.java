/*
 * Connects LoginActivity's @BindView fields and its onViewClicked handler to the views found under
 * a given root. The constructor looks up each required view by id and casts it to the field's
 * type. For the twelve clickable ids it installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps each of those views in a view7f0b field so unbind can detach it. unbind
 * may run only once: it drops the target, nulls every bound field on the activity and removes all
 * twelve listeners.
 */
package com.mall.lxkj.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LoginActivity target;

  /**
   * Each of these twelve fields holds a view that received a click listener and is kept only so
   * unbind can detach it.
   */
  private View view7f0b00b8;

  private View view7f0b027c;

  private View view7f0b0298;

  private View view7f0b027b;

  private View view7f0b0285;

  private View view7f0b0284;

  private View view7f0b0128;

  private View view7f0b011f;

  private View view7f0b026e;

  private View view7f0b0295;

  private View view7f0b0058;

  private View view7f0b0137;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", ClearEditText.class);
    // Views that need both a field and a click handler use findRequiredView and then castView, so
    // the same View object goes into the activity field and into view7f0b00b8.
    view = Utils.findRequiredView(source, R.id.et_yzm, "field 'etYzm' and method 'onViewClicked'");
    target.etYzm = Utils.castView(view, R.id.et_yzm, "field 'etYzm'", ClearEditText.class);
    view7f0b00b8 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view7f0b027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clYzm = Utils.findRequiredViewAsType(source, R.id.cl_yzm, "field 'clYzm'", ConstraintLayout.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
    target.clPwd = Utils.findRequiredViewAsType(source, R.id.cl_pwd, "field 'clPwd'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f0b0298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    view7f0b027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_yzm, "field 'tvLoginYzm' and method 'onViewClicked'");
    target.tvLoginYzm = Utils.castView(view, R.id.tv_login_yzm, "field 'tvLoginYzm'", TextView.class);
    view7f0b0285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tvLoginPwd' and method 'onViewClicked'");
    target.tvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    view7f0b0284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.toggleLoginPwd = Utils.findRequiredViewAsType(source, R.id.toggleLoginPwd, "field 'toggleLoginPwd'", ToggleButton.class);
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.iv_isSelect, "field 'ivIsSelect' and method 'onViewClicked'");
    target.ivIsSelect = Utils.castView(view, R.id.iv_isSelect, "field 'ivIsSelect'", ImageView.class);
    view7f0b0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_black and the ids after it have no field in the activity, only the click route, so the
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
    view7f0b011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view7f0b026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view7f0b0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Thanks to the debouncing listener, a fast double tap on btn_login starts one login request
    // rather than two.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f0b0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
    view7f0b0137 = view;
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
    LoginActivity target = this.target;
    // A second call throws instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields that the constructor assigned are cleared; the click-only views have no activity
    // field to reset.
    target.etLoginMobile = null;
    target.etYzm = null;
    target.tvGetCode = null;
    target.clYzm = null;
    target.etLoginPwd = null;
    target.clPwd = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvLoginYzm = null;
    target.tvLoginPwd = null;
    target.rlPwd = null;
    target.toggleLoginPwd = null;
    target.togglePwd = null;
    target.ivIsSelect = null;

    // Removing each listener also drops that listener's reference to the activity, and the view
    // field is then nulled as well.
    view7f0b00b8.setOnClickListener(null);
    view7f0b00b8 = null;
    view7f0b027c.setOnClickListener(null);
    view7f0b027c = null;
    view7f0b0298.setOnClickListener(null);
    view7f0b0298 = null;
    view7f0b027b.setOnClickListener(null);
    view7f0b027b = null;
    view7f0b0285.setOnClickListener(null);
    view7f0b0285 = null;
    view7f0b0284.setOnClickListener(null);
    view7f0b0284 = null;
    view7f0b0128.setOnClickListener(null);
    view7f0b0128 = null;
    view7f0b011f.setOnClickListener(null);
    view7f0b011f = null;
    view7f0b026e.setOnClickListener(null);
    view7f0b026e = null;
    view7f0b0295.setOnClickListener(null);
    view7f0b0295 = null;
    view7f0b0058.setOnClickListener(null);
    view7f0b0058 = null;
    view7f0b0137.setOnClickListener(null);
    view7f0b0137 = null;
  }
}
