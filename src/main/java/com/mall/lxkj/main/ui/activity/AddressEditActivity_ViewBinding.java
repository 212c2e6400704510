/*
 * Wires AddressEditActivity to its layout by looking up the seven views the activity keeps in
 * fields and the five views that pass clicks to onViewClicked; unbind reverses both. The views
 * that are both a field and a click target (tvRight, tvSsqAddress and ivDefault) are found once
 * and cast for the field. Each click target is also kept here so unbind can remove its listener. A
 * missing view makes the lookup throw, so the layout must contain every id used.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.main.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View viewLlBack;

  private View viewTvRight;

  private View viewTvSsqAddress;

  private View viewIvDefault;

  private View viewTvSave;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // With only the activity given, the views are searched in the window's decor view, so this
    // must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", ClearEditText.class);
    // ll_back has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is found once and serves as both the tvRight field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ssq_address, "field 'tvSsqAddress' and method 'onViewClicked'");
    target.tvSsqAddress = Utils.castView(view, R.id.tv_ssq_address, "field 'tvSsqAddress'", TextView.class);
    viewTvSsqAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    viewIvDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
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
    AddressEditActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding. The listeners are
    // removed below so the views no longer call into the activity.
    target.titleText = null;
    target.tvRight = null;
    target.etNickname = null;
    target.etPhone = null;
    target.tvSsqAddress = null;
    target.etDetailedAddress = null;
    target.ivDefault = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvSsqAddress.setOnClickListener(null);
    viewTvSsqAddress = null;
    viewIvDefault.setOnClickListener(null);
    viewIvDefault = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
