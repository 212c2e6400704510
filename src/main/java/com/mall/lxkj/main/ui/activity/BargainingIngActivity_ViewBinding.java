/*
 * Links BargainingIngActivity's annotated fields to views in its layout and sends clicks on the
 * pay, back, QR and share views to its onViewClicked. The one-argument constructor searches the
 * activity's whole decor view. The two-argument constructor looks up each id, fails on a missing
 * required view, and keeps the four clickable views so that unbind can detach their listeners.
 * unbind then nulls every field and listener and may run only once.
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

import cn.iwgang.countdownview.CountdownView;

import com.mall.lxkj.main.R;

public class BargainingIngActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BargainingIngActivity target;

  /**
   * Kept only so unbind can clear the click listeners these views hold.
   */
  private View tvPayView;
  private View llBackView;
  private View tvSaoView;
  private View tvFriendView;

  @UiThread
  public BargainingIngActivity_ViewBinding(BargainingIngActivity target) {
    // The decor view is the root of the window, so every id in the activity's content view can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingIngActivity_ViewBinding(final BargainingIngActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the requested class, and the
    // quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo0 = Utils.findRequiredViewAsType(source, R.id.tv_info0, "field 'tvInfo0'", TextView.class);
    // v and v2 are bound as plain Views because the activity only replaces their layout params.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'countdownView'", CountdownView.class);
    // tv_pay is both a field and a click target, so it is found once, cast for the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back, tv_sao and tv_friend have no fields; only their views are kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sao, "method 'onViewClicked'");
    tvSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onViewClicked'");
    tvFriendView = view;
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
    BargainingIngActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity holds no view references, and any later use of these fields
    // sees null.
    target.titleText = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvGoodsPrice = null;
    target.tvTime = null;
    target.tvInfo0 = null;
    target.v = null;
    target.v2 = null;
    target.tvInfo = null;
    target.countdownView = null;
    target.tvPay = null;

    // Each anonymous listener captures the activity, so removing the listeners drops those
    // references from the views.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSaoView.setOnClickListener(null);
    tvSaoView = null;
    tvFriendView.setOnClickListener(null);
    tvFriendView = null;
  }
}
