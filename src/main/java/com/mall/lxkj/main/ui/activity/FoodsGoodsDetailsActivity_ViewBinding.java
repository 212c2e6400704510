/*
 * Connects FoodsGoodsDetailsActivity's view fields to views found under a root view, and sends
 * clicks on seven of those views to the activity's single onViewClicked handler. The two-argument
 * constructor does all the work. The one-argument form passes the window's decor view as the root.
 * Each lookup is a required one, so a missing id or a wrong view type throws during construction.
 * unbind undoes everything once: it clears the target's fields and removes every listener, and a
 * second call throws.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FoodsGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is non-null from construction until unbind,
   * and null afterwards is how unbind detects a repeated call.
   */
  private FoodsGoodsDetailsActivity target;

  /**
   * Every clickable view is held here, including those with no field on the target (add-cart,
   * call, cart, back), so unbind can remove its listener later.
   */
  private View viewTvAddCart0;

  private View viewLlCall;

  private View viewTvTable;

  private View viewTvSelf;

  private View viewRlCart;

  private View viewTvSubmit;

  private View viewLlBack;

  @UiThread
  public FoodsGoodsDetailsActivity_ViewBinding(FoodsGoodsDetailsActivity target) {
    // Using the decor view as the root means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodsGoodsDetailsActivity_ViewBinding(final FoodsGoodsDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, in turn.
    View view;
    // Each required lookup names its field in the message, so a layout without this id fails with
    // a message that points at the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llDifference = Utils.findRequiredViewAsType(source, R.id.ll_difference, "field 'llDifference'", LinearLayout.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.stlDetails = Utils.findRequiredViewAsType(source, R.id.stl_details, "field 'stlDetails'", SlidingTabLayout.class);
    target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price2, "field 'tvGoodsPrice2'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvDifference = Utils.findRequiredViewAsType(source, R.id.tv_difference, "field 'tvDifference'", TextView.class);
    // This view only gets a click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_addCart0, "method 'onViewClicked'");
    viewTvAddCart0 = view;
    // Butter Knife's debouncing listener drops a click while an earlier debounced click is still
    // pending on the main thread, so a fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views call the same method, which has to branch on the id of p0 to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    viewLlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is looked up once and then cast, so the same view serves both as the tvTable field
    // and as the click source. The cast throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_table, "field 'tvTable' and method 'onViewClicked'");
    target.tvTable = Utils.castView(view, R.id.tv_table, "field 'tvTable'", TextView.class);
    viewTvTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'tvSelf' and method 'onViewClicked'");
    target.tvSelf = Utils.castView(view, R.id.tv_self, "field 'tvSelf'", TextView.class);
    viewTvSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onViewClicked'");
    viewRlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    // A local copy lets the fields be cleared after this.target is set to null.
    FoodsGoodsDetailsActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views once it is unbound.
    target.viewpager = null;
    target.llDifference = null;
    target.srlHome = null;
    target.bannerHome = null;
    target.stlDetails = null;
    target.vpDetails = null;
    target.tvTitle = null;
    target.tvSale = null;
    target.tvGoodsPrice = null;
    target.tvTip = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.ivBottom = null;
    target.tvSubmit = null;
    target.tvGoodsPrice2 = null;
    target.tvFee = null;
    target.tvDifference = null;
    target.tvTable = null;
    target.tvSelf = null;

    // Each listener captures the target, so it is removed before the stored view is dropped.
    viewTvAddCart0.setOnClickListener(null);
    viewTvAddCart0 = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewTvTable.setOnClickListener(null);
    viewTvTable = null;
    viewTvSelf.setOnClickListener(null);
    viewTvSelf = null;
    viewRlCart.setOnClickListener(null);
    viewRlCart = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
