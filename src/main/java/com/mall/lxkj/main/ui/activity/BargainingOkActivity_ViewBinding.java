/*
 * Links BargainingOkActivity's annotated fields, including the countdown view, to views in its
 * layout and sends clicks on the back and pay views to its onViewClicked. The constructor looks up
 * every id and fails when a required one is missing or has the wrong class. It keeps the two
 * clickable views so that unbind can remove their listeners after nulling every field. unbind may
 * run only once.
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

public class BargainingOkActivity_ViewBinding implements Unbinder {
  private BargainingOkActivity target;

  /**
   * Held only so unbind can clear their click listeners; the activity has no fields for them.
   */
  private View llBackView;
  private View tvPayView;

  @UiThread
  public BargainingOkActivity_ViewBinding(BargainingOkActivity target) {
    // Uses the decor view as the search root, so any id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingOkActivity_ViewBinding(final BargainingOkActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvInfo0 = Utils.findRequiredViewAsType(source, R.id.tv_info0, "field 'tvInfo0'", TextView.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    // The calendarView id must be a CountdownView, or the typed lookup throws.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'countdownView'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Debouncing ignores taps that arrive before the main thread has reset it, so one quick double
    // tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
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
    BargainingOkActivity target = this.target;
    // The first unbind cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvGoodsPrice = null;
    target.tvInfo0 = null;
    target.v = null;
    target.countdownView = null;

    // Each anonymous listener captured the activity, so clearing them releases it from the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
