/*
 * Binds OfflineDetailsActivity's text views, refresh layout and WebView from a source view. It
 * attaches a click listener to five views: the load-fail image, the tip text, the no-network
 * layout, the back view and the navigation icon. Each listener forwards the clicked view to
 * onViewClicked(View). Three of those views are also stored in activity fields, so each is found
 * once and then cast. unbind nulls every bound field and removes the five listeners, and it may
 * run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfflineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private OfflineDetailsActivity target;

  /**
   * The five view fields keep the views that got listeners, so unbind can detach each one.
   */
  private View view2131427696;

  private View view2131428283;

  private View view2131427797;

  private View view2131427813;

  private View view2131427750;

  @UiThread
  public OfflineDetailsActivity_ViewBinding(OfflineDetailsActivity target) {
    // Searches from the decor view, so every required id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDetailsActivity_ViewBinding(final OfflineDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.srlWeb = Utils.findRequiredViewAsType(source, R.id.srl_web, "field 'srlWeb'", SmartRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // Finding the view once lets the same View serve as both the field value and the click target;
    // castView fails with the quoted description if the type differs.
    view = Utils.findRequiredView(source, R.id.ivLoadFailImage, "field 'ivLoadFailImage' and method 'onViewClicked'");
    target.ivLoadFailImage = Utils.castView(view, R.id.ivLoadFailImage, "field 'ivLoadFailImage'", ImageView.class);
    view2131427696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is forwarded so onViewClicked can branch on its id; the activity's handler
        // takes no action for this id or for tvTip.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'", TextView.class);
    view2131428283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_show_no_network_view, "field 'layoutShowNoNetworkView' and method 'onViewClicked'");
    // The activity's initView also calls setOnClickListener on this layout, and a view keeps only
    // its latest listener, so whichever call runs last decides the handler.
    target.layoutShowNoNetworkView = Utils.castView(view, R.id.layout_show_no_network_view, "field 'layoutShowNoNetworkView'", LinearLayout.class);
    view2131427797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view and the navigation icon are only click targets and are not stored in activity
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
    view2131427750 = view;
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
    OfflineDetailsActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields, including mWebView, are null, so any activity code
    // that reads them has to run before unbind.
    target.titleText = null;
    target.tvAddress = null;
    target.tvInfo = null;
    target.tvPhone = null;
    target.srlWeb = null;
    target.mWebView = null;
    target.ivLoadFailImage = null;
    target.tvTip = null;
    target.layoutShowNoNetworkView = null;

    // Removing each listener releases the anonymous classes that capture the activity.
    view2131427696.setOnClickListener(null);
    view2131427696 = null;
    view2131428283.setOnClickListener(null);
    view2131428283 = null;
    view2131427797.setOnClickListener(null);
    view2131427797 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131427750.setOnClickListener(null);
    view2131427750 = null;
  }
}
