/*
 * Connects InfoReleaseActivity's form views to the layout under a root and sends clicks on eight
 * views to its onViewClicked. Six views are bound only as fields. Four EditTexts (type, time, top,
 * top time) are both fields and click sources, so tapping those inputs also runs the handler. The
 * back button and three buttons (pay, vip, month) have handlers only. Construction throws if any
 * id is missing or has the wrong type. unbind may be called once, and it clears the fields and
 * detaches every listener.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class InfoReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is cleared by unbind, and a null value marks the binding as already
   * released.
   */
  private InfoReleaseActivity target;

  /**
   * Each clicked view is stored so unbind can remove its listener. Four of these views are not
   * fields on the activity.
   */
  private View viewLlBack;

  private View viewEtTpe;

  private View viewEtTime;

  private View viewEtTop;

  private View viewEtTopTime;

  private View viewBtnPay;

  private View viewBtnVip;

  private View viewBtnMonth;

  @UiThread
  public InfoReleaseActivity_ViewBinding(InfoReleaseActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoReleaseActivity_ViewBinding(final InfoReleaseActivity target, View source) {
    this.target = target;

    // Holds each clickable view while its field and listener are set.
    View view;
    // Field-only bindings. A missing id or a mismatched type throws with the field name in the
    // message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found as a plain view, then cast to EditText for the field. The same view also gets the
    // click listener, so a tap on the input reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_tpe, "field 'etTpe' and method 'onViewClicked'");
    target.etTpe = Utils.castView(view, R.id.et_tpe, "field 'etTpe'", EditText.class);
    viewEtTpe = view;
    // The debounced listener ignores a click that arrives while an earlier one is still pending on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all eight views and tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onViewClicked'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", EditText.class);
    viewEtTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_top, "field 'etTop' and method 'onViewClicked'");
    target.etTop = Utils.castView(view, R.id.et_top, "field 'etTop'", EditText.class);
    viewEtTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_top_time, "field 'etTopTime' and method 'onViewClicked'");
    target.etTopTime = Utils.castView(view, R.id.et_top_time, "field 'etTopTime'", EditText.class);
    viewEtTopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three buttons below are click sources only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onViewClicked'");
    viewBtnVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_month, "method 'onViewClicked'");
    viewBtnMonth = view;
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
    // Copied to a local before the member is nulled, so the clearing below can still reach the
    // activity.
    InfoReleaseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etTpe = null;
    target.etTime = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvImg = null;
    target.etTop = null;
    target.etTopTime = null;
    target.etPhone = null;
    target.tvMoney = null;

    // Removing the listeners drops the captured reference to the activity that each listener
    // holds.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewEtTpe.setOnClickListener(null);
    viewEtTpe = null;
    viewEtTime.setOnClickListener(null);
    viewEtTime = null;
    viewEtTop.setOnClickListener(null);
    viewEtTop = null;
    viewEtTopTime.setOnClickListener(null);
    viewEtTopTime = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnVip.setOnClickListener(null);
    viewBtnVip = null;
    viewBtnMonth.setOnClickListener(null);
    viewBtnMonth = null;
  }
}
