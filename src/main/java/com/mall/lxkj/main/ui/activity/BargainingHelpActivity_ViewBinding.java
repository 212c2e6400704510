/*
 * Binds BargainingHelpActivity's views and clicks through ButterKnife. Eight views go into the
 * activity's fields. ll_back, tv_help and tv_mine each get a debouncing listener that calls
 * onViewClicked with the tapped view. tv_help is looked up once and serves both as a field and as
 * a click target. unbind may run once: it nulls the fields and removes the three listeners, and
 * another call throws IllegalStateException.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class BargainingHelpActivity_ViewBinding implements Unbinder {
  private BargainingHelpActivity target;

  private View viewLlBack;

  private View viewTvHelp;

  private View viewTvMine;

  @UiThread
  public BargainingHelpActivity_ViewBinding(BargainingHelpActivity target) {
    // Searches from the window's decor view, so each id may be anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingHelpActivity_ViewBinding(final BargainingHelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvInfo0 = Utils.findRequiredViewAsType(source, R.id.tv_info0, "field 'tvInfo0'", TextView.class);
    target.pbBargain = Utils.findRequiredViewAsType(source, R.id.pb_bargain, "field 'pbBargain'", ProgressBar.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names both uses, so a missing tv_help reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView and throws with the field name if
    // it is not.
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through because onViewClicked chooses its action by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
    viewTvMine = view;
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
    BargainingHelpActivity target = this.target;
    // Guard: after the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvGoodsPrice = null;
    target.tvInfo0 = null;
    target.pbBargain = null;
    target.tvInfo = null;
    // tvHelp is cleared with the other fields even though it was bound by castView.
    target.tvHelp = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that capture the activity.
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
    viewTvMine.setOnClickListener(null);
    viewTvMine = null;
  }
}
