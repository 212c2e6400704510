/*
 * Binds CashActivity's title, balance and amount views into its fields and sends clicks on the
 * back, account, all and submit views to onViewClicked, which tells them apart by view id. Each
 * clickable view is kept in its own field so unbind can remove its listener. unbind then nulls the
 * activity's three fields, and a second call throws because target is already cleared.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View viewLlBack;

  private View viewRlAccount;

  private View viewTvAll;

  private View viewTvSubmit;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // findRequiredView fails with an error naming the method if the layout lacks the id, rather
    // than leaving a click target unbound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // Debounced so a double tap reaches onViewClicked once; the same applies to the three
    // listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    viewRlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvBalance = null;
    target.etMoney = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // classes.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlAccount.setOnClickListener(null);
    viewRlAccount = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
