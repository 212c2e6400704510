/*
 * Links BargainingNoActivity's annotated fields to views in its layout and sends clicks on the
 * back and pay views to its onViewClicked. The constructor looks up each id, failing on a missing
 * required view, and keeps the two clickable views so that unbind can later remove their listeners
 * and null every bound field. A second unbind throws.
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

import com.mall.lxkj.main.R;

public class BargainingNoActivity_ViewBinding implements Unbinder {
  private BargainingNoActivity target;

  /**
   * Views kept only so unbind can detach their listeners; neither is a field on the activity.
   */
  private View llBackView;
  private View tvPayView;

  @UiThread
  public BargainingNoActivity_ViewBinding(BargainingNoActivity target) {
    // Searches the whole decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingNoActivity_ViewBinding(final BargainingNoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, naming the field in
    // the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvInfo0 = Utils.findRequiredViewAsType(source, R.id.tv_info0, "field 'tvInfo0'", TextView.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener drops repeat taps until the main thread has run its reset, which
    // limits duplicate claim requests from tv_pay.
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
    BargainingNoActivity target = this.target;
    // target was cleared by the first unbind, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvGoodsPrice = null;
    target.tvInfo0 = null;
    target.v = null;

    // Removing the listeners drops the activity reference each anonymous listener captured.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
