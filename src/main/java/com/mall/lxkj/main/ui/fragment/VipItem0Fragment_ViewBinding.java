/*
 * Generated Butter Knife binding that attaches one click listener to each of the eight open
 * buttons and terms links of VipItem0Fragment, all forwarding to onViewClicked. Each view is also
 * kept in a field so unbind can detach its listener later.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class VipItem0Fragment_ViewBinding implements Unbinder {
  private VipItem0Fragment target;

  /**
   * These fields exist only for unbind; the fragment itself gets no field for any of these views.
   */
  private View tvOpening1;

  private View tvOpening2;

  private View tvOpening3;

  private View tvOpening4;

  private View tvTip1;

  private View tvTip2;

  private View tvTip3;

  private View tvTip4;

  /**
   * findRequiredView throws if any of the eight ids is absent from the inflated layout, so the
   * layout must contain all of them.
   */
  @UiThread
  public VipItem0Fragment_ViewBinding(final VipItem0Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_opening1, "method 'onViewClicked'");
    tvOpening1 = view;
    // The debouncing listener drops a repeat click delivered before the previous one has been
    // handled, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opening2, "method 'onViewClicked'");
    tvOpening2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opening3, "method 'onViewClicked'");
    tvOpening3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opening4, "method 'onViewClicked'");
    tvOpening4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip1, "method 'onViewClicked'");
    tvTip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip2, "method 'onViewClicked'");
    tvTip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip3, "method 'onViewClicked'");
    tvTip3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip4, "method 'onViewClicked'");
    tvTip4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Removing the listeners drops the anonymous classes that capture target, so the views stop
   * referencing the fragment; calling unbind twice throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOpening1.setOnClickListener(null);
    tvOpening1 = null;
    tvOpening2.setOnClickListener(null);
    tvOpening2 = null;
    tvOpening3.setOnClickListener(null);
    tvOpening3 = null;
    tvOpening4.setOnClickListener(null);
    tvOpening4 = null;
    tvTip1.setOnClickListener(null);
    tvTip1 = null;
    tvTip2.setOnClickListener(null);
    tvTip2 = null;
    tvTip3.setOnClickListener(null);
    tvTip3 = null;
    tvTip4.setOnClickListener(null);
    tvTip4 = null;
  }
}
