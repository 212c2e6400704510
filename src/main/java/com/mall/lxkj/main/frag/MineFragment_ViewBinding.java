/*
 * Binds MineFragment's views and clicks. The constructor looks up six views and stores them in the
 * fragment's fields, then finds seventeen clickable views, keeps each in a field of its own and
 * gives it a listener that forwards the click to the fragment's single onViewClicked with the view
 * that was clicked. unbind undoes all of this. The two calls must come in that order, and only
 * once each: a second unbind throws.
 */
package com.mall.lxkj.main.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener; the fragment itself
   * holds no reference to these seventeen views.
   */
  private View viewClInfo;

  private View viewTvRecharge;

  private View viewTvDetails;

  private View viewLlInfo;

  private View viewTvMineSign;

  private View viewLlIntegral;

  private View viewLlCoupon;

  private View viewRlFeedback;

  private View viewRlUpdate;

  private View viewRlCache;

  private View viewRlCustomer;

  private View viewTvSettle;

  private View viewLlVip1;

  private View viewLlVip2;

  private View viewLlVip;

  private View viewRlPayPwd;

  private View viewTvOut;

  /**
   * Marked UiThread because view lookups and listener setup must run on the main thread.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.srlMine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'srlMine'", SmartRefreshLayout.class);
    // Taken as a plain View, since only its listener is needed. The quoted string names the method
    // in the error thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.cl_info, "method 'onViewClicked'");
    viewClInfo = view;
    // DebouncingOnClickListener drops further clicks, on this view or on any other debounced view,
    // until the main thread has handled the current one, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment's one handler tells the seventeen sources
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onViewClicked'");
    viewTvDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_sign, "method 'onViewClicked'");
    viewTvMineSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    viewRlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onViewClicked'");
    viewRlCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
    viewRlCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle, "method 'onViewClicked'");
    viewTvSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip1, "method 'onViewClicked'");
    viewLlVip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip2, "method 'onViewClicked'");
    viewLlVip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "method 'onViewClicked'");
    viewRlPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands on its own. If any id is missing, the throw stops binding at that point,
    // and only the fields and listeners set before it are in place.
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
    viewTvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper: a subclass overriding unbind must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The target is read into a local before the check, so the field can be cleared first while
    // the local still reaches the fragment's fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be collected once the fragment's view is
    // gone; fragment code that reaches these fields after unbind gets null.
    target.ivMineHead = null;
    target.tvMineName = null;
    target.tvId = null;
    target.tvBalance = null;
    target.tvCache = null;
    target.srlMine = null;

    // The listener is removed before the reference is dropped, because this field is the only way
    // left to reach the view. Removing it stops clicks from arriving at a fragment whose views are
    // gone.
    viewClInfo.setOnClickListener(null);
    viewClInfo = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvDetails.setOnClickListener(null);
    viewTvDetails = null;
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
    viewTvMineSign.setOnClickListener(null);
    viewTvMineSign = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;
    viewRlCache.setOnClickListener(null);
    viewRlCache = null;
    viewRlCustomer.setOnClickListener(null);
    viewRlCustomer = null;
    viewTvSettle.setOnClickListener(null);
    viewTvSettle = null;
    viewLlVip1.setOnClickListener(null);
    viewLlVip1 = null;
    viewLlVip2.setOnClickListener(null);
    viewLlVip2 = null;
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
    viewRlPayPwd.setOnClickListener(null);
    viewRlPayPwd = null;
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
  }
}
