/*
 * Connects OrderFoods1DetailsActivity's fields, among them a map view, its container, a scroll
 * view, a goods list and a countdown, to views under a root view. It routes ten click views to one
 * onViewClicked(View) handler that receives the clicked view. The constructor looks every view up
 * at once and throws on the first that is missing or of the wrong class. unbind clears the fields
 * and detaches the listeners through the references kept here, and it can run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.TextureMapView;
import com.mall.lxkj.common.widget.MapContainer;
import com.mall.lxkj.main.R;

public class OrderFoods1DetailsActivity_ViewBinding implements Unbinder {
  private OrderFoods1DetailsActivity target;

  /**
   * One reference per click source, ten in all; ll_back and tv_call have no field on the activity,
   * so unbind can reach them only here.
   */
  private View viewLlBack;

  private View viewTvShop;

  private View viewTvCall;

  private View viewTvCall2;

  private View viewTvDel;

  private View viewTvPay;

  private View viewTvLogistics;

  private View viewTvOk;

  private View viewTvComment;

  private View viewTvLook;

  @UiThread
  public OrderFoods1DetailsActivity_ViewBinding(OrderFoods1DetailsActivity target) {
    // Binds against the window's decor view, so the content layout must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  @UiThread
  public OrderFoods1DetailsActivity_ViewBinding(final OrderFoods1DetailsActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups: each throws IllegalStateException naming the field if the id is absent under
    // source or the view is not of the stated class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Only the map view's reference is bound here; nothing in this class creates, resumes or
    // destroys the map.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvYTime = Utils.findRequiredViewAsType(source, R.id.tv_y_time, "field 'tvYTime'", TextView.class);
    target.tvAPrice = Utils.findRequiredViewAsType(source, R.id.tv_a_price, "field 'tvAPrice'", TextView.class);
    target.tvVipYouhuiAmount = Utils.findRequiredViewAsType(source, R.id.tv_vip_youhui_amount, "field 'tvVipYouhuiAmount'", TextView.class);
    target.tvZP = Utils.findRequiredViewAsType(source, R.id.tv_z_p, "field 'tvZP'", TextView.class);
    target.tvCP = Utils.findRequiredViewAsType(source, R.id.tv_c_p, "field 'tvCP'", TextView.class);
    target.tvPsPrice = Utils.findRequiredViewAsType(source, R.id.tv_ps_price, "field 'tvPsPrice'", TextView.class);
    target.tvBzPrice = Utils.findRequiredViewAsType(source, R.id.tv_bz_price, "field 'tvBzPrice'", TextView.class);
    target.tvCPrice = Utils.findRequiredViewAsType(source, R.id.tv_c_price, "field 'tvCPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvCjCount = Utils.findRequiredViewAsType(source, R.id.tv_cj_count, "field 'tvCjCount'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.nsvFood1 = Utils.findRequiredViewAsType(source, R.id.nsv_food1, "field 'nsvFood1'", NestedScrollView.class);
    target.mcMap = Utils.findRequiredViewAsType(source, R.id.mc_map, "field 'mcMap'", MapContainer.class);
    target.rlCanJu = Utils.findRequiredViewAsType(source, R.id.rl_can_ju, "field 'rlCanJu'", RelativeLayout.class);
    target.cvSTime = Utils.findRequiredViewAsType(source, R.id.cv_s_time, "field 'cvSTime'", CardView.class);
    // The countdown view is bound like any other field; nothing here starts or stops it.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    // Every click binding below passes the clicked view to the same onViewClicked, so that handler
    // must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener ignores a click arriving before the reset posted after the last
    // accepted click has run, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_shop is found once, cast to TextView for its field and given the listener; the same
    // pattern repeats for each click view with a field.
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    viewTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_call is click-only, unlike tv_call2 below, which is also kept as a field.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_call2 gets the same kind of listener as tv_call, so both reach onViewClicked and only the
    // view passed differs.
    view = Utils.findRequiredView(source, R.id.tv_call2, "field 'tvCall2' and method 'onViewClicked'");
    target.tvCall2 = Utils.castView(view, R.id.tv_call2, "field 'tvCall2'", TextView.class);
    viewTvCall2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    viewTvLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_look is the last click binding, so its listener is attached only after every earlier
    // lookup has succeeded.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    viewTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind takes no lifecycle action of its own; it only releases references, fields first, then
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFoods1DetailsActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set, plain or click-bound, is nulled, thirty-four in all, so the
    // activity no longer reaches the views.
    target.titleText = null;
    // Nulling mMapView drops only the reference; it does not pause or destroy the map.
    target.mMapView = null;
    target.tvState = null;
    target.tvYTime = null;
    target.tvAPrice = null;
    target.tvVipYouhuiAmount = null;
    target.tvZP = null;
    target.tvCP = null;
    target.tvPsPrice = null;
    target.tvBzPrice = null;
    target.tvCPrice = null;
    target.tvMoney = null;
    target.tvType = null;
    target.rvGoods = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvRemarks = null;
    target.tvCjCount = null;
    target.tvShop = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvPayTime = null;
    target.tvDel = null;
    target.tvPay = null;
    target.tvLogistics = null;
    target.tvOk = null;
    target.tvComment = null;
    target.tvLook = null;
    target.nsvFood1 = null;
    target.mcMap = null;
    target.tvCall2 = null;
    target.rlCanJu = null;
    target.cvSTime = null;
    target.countdownView = null;

    // Listeners are removed so the views stop holding the anonymous classes that capture the
    // activity; the fields are then nulled so this object holds no views.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewTvCall2.setOnClickListener(null);
    viewTvCall2 = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvLogistics.setOnClickListener(null);
    viewTvLogistics = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
  }
}
