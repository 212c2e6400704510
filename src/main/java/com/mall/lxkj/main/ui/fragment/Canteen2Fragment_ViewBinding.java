/*
 * ButterKnife binding for Canteen2Fragment. It looks up the category and shop lists, the refresh
 * layout, five sort labels with their icons and the rl_null layout, and it attaches one click
 * handler to each of the five sort rows. The fragment supplies the source view itself, as there is
 * no decor-view constructor here. unbind nulls the fields, detaches the five listeners and may run
 * only once.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Canteen2Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this guards against a second call.
   */
  private Canteen2Fragment target;

  /**
   * The sort rows have no fields; these references exist only so unbind can detach them.
   */
  private View viewLlSort1;

  private View viewLlSort2;

  private View viewLlSort3;

  private View viewLlSort4;

  private View viewLlSort5;

  @UiThread
  public Canteen2Fragment_ViewBinding(final Canteen2Fragment target, View source) {
    this.target = target;

    View view;
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvHotel = Utils.findRequiredViewAsType(source, R.id.rv_hotel, "field 'rvHotel'", RecyclerView.class);
    // stl_canteen must be a SmartRefreshLayout in the layout, or the typed lookup throws.
    target.stlCanteen = Utils.findRequiredViewAsType(source, R.id.stl_canteen, "field 'stlCanteen'", SmartRefreshLayout.class);
    // tvSortN and ivSortN are pairs: the label and the icon of sort row N.
    target.tvSort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.iv_sort1, "field 'ivSort1'", ImageView.class);
    target.tvSort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.iv_sort2, "field 'ivSort2'", ImageView.class);
    target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
    target.ivSort3 = Utils.findRequiredViewAsType(source, R.id.iv_sort3, "field 'ivSort3'", ImageView.class);
    target.tvSort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'tvSort4'", TextView.class);
    target.ivSort4 = Utils.findRequiredViewAsType(source, R.id.iv_sort4, "field 'ivSort4'", ImageView.class);
    target.tvSort5 = Utils.findRequiredViewAsType(source, R.id.tv_sort5, "field 'tvSort5'", TextView.class);
    target.ivSort5 = Utils.findRequiredViewAsType(source, R.id.iv_sort5, "field 'ivSort5'", ImageView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // All five sort rows call onViewClicked(View) with the tapped row, so the fragment branches on
    // its id. Further clicks are ignored until the main thread has moved past the first.
    view = Utils.findRequiredView(source, R.id.ll_sort1, "method 'onViewClicked'");
    viewLlSort1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort2, "method 'onViewClicked'");
    viewLlSort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort3, "method 'onViewClicked'");
    viewLlSort3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort4, "method 'onViewClicked'");
    viewLlSort4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort5, "method 'onViewClicked'");
    viewLlSort5 = view;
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
    Canteen2Fragment target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views once unbound.
    target.rvClass = null;
    target.rvHotel = null;
    target.stlCanteen = null;
    target.tvSort1 = null;
    target.ivSort1 = null;
    target.tvSort2 = null;
    target.ivSort2 = null;
    target.tvSort3 = null;
    target.ivSort3 = null;
    target.tvSort4 = null;
    target.ivSort4 = null;
    target.tvSort5 = null;
    target.ivSort5 = null;
    target.rlNull = null;

    // Removing each listener drops its hold on the fragment before the row reference is released.
    viewLlSort1.setOnClickListener(null);
    viewLlSort1 = null;
    viewLlSort2.setOnClickListener(null);
    viewLlSort2 = null;
    viewLlSort3.setOnClickListener(null);
    viewLlSort3 = null;
    viewLlSort4.setOnClickListener(null);
    viewLlSort4 = null;
    viewLlSort5.setOnClickListener(null);
    viewLlSort5 = null;
  }
}
