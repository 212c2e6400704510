/*
 * Connects WalletActivity to its layout. The constructor assigns the title, balance text, sliding
 * tab layout and view pager to the activity's fields. It wires the back area and the cash text to
 * the activity's onViewClicked through debouncing listeners. unbind releases all of this once,
 * nulling the fields and removing both listeners.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.mine.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, any further unbind call throws.
   */
  private WalletActivity target;

  private View llBackView;

  private View tvCashView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so lookups cover the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.stlWallet = Utils.findRequiredViewAsType(source, R.id.stl_wallet, "field 'stlWallet'", SlidingTabLayout.class);
    target.vpWallet = Utils.findRequiredViewAsType(source, R.id.vp_wallet, "field 'vpWallet'", ViewPager.class);
    // Neither clickable view becomes an activity field. Both are kept only in this class so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onViewClicked'");
    tvCashView = view;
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
    WalletActivity target = this.target;
    // Failing here on a second call avoids dereferencing llBackView and tvCashView, which the
    // first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvBalance = null;
    target.stlWallet = null;
    target.vpWallet = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
  }
}
