/*
 * Connects RefundDetailsActivity to its layout: it looks up each id in a source view, stores the
 * view into the matching activity field and wires the back row's click to onViewClicked. unbind
 * reverses every assignment and detaches the listener. The one-argument constructor searches the
 * window's decor view, so it only works after the activity's content view is set. A binding can be
 * unbound only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  private RefundDetailsActivity target;

  /**
   * The back row has no field in the activity, so its view is kept here to let unbind remove the
   * click listener.
   */
  private View viewBack;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted description names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRefund2 = Utils.findRequiredViewAsType(source, R.id.tv_refund2, "field 'tvRefund2'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSqTime = Utils.findRequiredViewAsType(source, R.id.tv_sqTime, "field 'tvSqTime'", TextView.class);
    target.tvTkTime = Utils.findRequiredViewAsType(source, R.id.tv_tkTime, "field 'tvTkTime'", TextView.class);
    // ll_back is only needed for its click handler, so it is looked up as a plain View without a
    // type check.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores rapid repeated taps, so finishActivity is not triggered
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the view references are released.
    RefundDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.titleText = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.rvGoods = null;
    target.tvRefund = null;
    target.tvPrice = null;
    target.tvRefund2 = null;
    target.tvId = null;
    target.tvSqTime = null;
    target.tvTkTime = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
