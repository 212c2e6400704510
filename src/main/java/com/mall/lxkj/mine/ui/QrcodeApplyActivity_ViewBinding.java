/*
 * Fills QrcodeApplyActivity's title and price fields from its layout and sends clicks on the back
 * and pay views to onViewClicked. Both clickable views are kept here so that unbind, which runs
 * only once, can detach their listeners and clear the activity's fields.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class QrcodeApplyActivity_ViewBinding implements Unbinder {
  private QrcodeApplyActivity target;

  private View viewLlBack;

  private View viewBtnPay;

  @UiThread
  public QrcodeApplyActivity_ViewBinding(QrcodeApplyActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeApplyActivity_ViewBinding(final QrcodeApplyActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is missing or the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeApplyActivity target = this.target;
    // A second call throws here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvPrice = null;

    // Removing the listeners drops the views' references to the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
