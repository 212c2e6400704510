/*
 * Connects OrderOkGroupActivity's fields to views in its layout and routes clicks on six views to
 * its onViewClicked method. The constructor looks up each view by id with Butter Knife's
 * required-view helpers, which throw when a view is missing or has the wrong type. It stores the
 * six clickable views so that unbind can later detach their listeners. unbind nulls every bound
 * field and listener and refuses a second call.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderOkGroupActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private OrderOkGroupActivity target;

    /**
     * The clickable views are kept here only so that unbind can remove their listeners.
     */
    private View rlAddressView;
    private View llCouponView;
    private View llBackView;
    private View llKpOkView;
    private View llKpNoView;
    private View tvSubmitView;

    /**
     * Binds against the window's decor view, so every id below must exist somewhere in the
     * activity's view tree.
     */
    @UiThread
    public OrderOkGroupActivity_ViewBinding(OrderOkGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderOkGroupActivity_ViewBinding(final OrderOkGroupActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // rl_address is both a field and a click source, so it is found once, cast for the field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        // Butter Knife's debouncing listener drops a click that follows another before the main
        // thread re-enables clicks, which keeps a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddressNull = Utils.findRequiredViewAsType(source, R.id.tv_address_null, "field 'tvAddressNull'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.tvPriceGoods = Utils.findRequiredViewAsType(source, R.id.tv_price_goods, "field 'tvPriceGoods'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        // The layout view for et_coupon must be an EditText, or the typed lookup throws.
        target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", RelativeLayout.class);
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPriceOrder = Utils.findRequiredViewAsType(source, R.id.tv_price_order, "field 'tvPriceOrder'", TextView.class);
        target.tvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count0, "field 'tvCount0'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
        target.ivKpOk = Utils.findRequiredViewAsType(source, R.id.iv_kpOk, "field 'ivKpOk'", ImageView.class);
        target.ivKpNo = Utils.findRequiredViewAsType(source, R.id.iv_kpNo, "field 'ivKpNo'", ImageView.class);
        target.tvRemarksShop = Utils.findRequiredViewAsType(source, R.id.tv_remarks_shop, "field 'tvRemarksShop'", TextView.class);
        // ll_back, ll_kpOk, ll_kpNo and tv_submit are bound only for clicks; the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kpOk, "method 'onViewClicked'");
        llKpOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kpNo, "method 'onViewClicked'");
        llKpNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_submit's click leads to the address check and addOrder in the activity.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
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
        OrderOkGroupActivity target = this.target;
        // A second unbind throws instead of failing silently on the already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.titleText = null;
        target.rlAddress = null;
        target.tvAddressNull = null;
        target.tvAddress = null;
        target.tvInfo = null;
        target.tvShop = null;
        target.tvSpecs = null;
        target.ivGoods = null;
        target.tvGoods = null;
        target.tvPriceGoods = null;
        target.tvPrice = null;
        target.tvFreight = null;
        target.etCoupon = null;
        target.llCoupon = null;
        target.tvPriceOrder = null;
        target.tvCount0 = null;
        target.tvMoney = null;
        target.llMoney = null;
        target.etRemarks = null;
        target.toggle = null;
        target.ivKpOk = null;
        target.ivKpNo = null;
        target.tvRemarksShop = null;

        // Each listener captures target, so removing it drops that reference from the view as
        // well.
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llKpOkView.setOnClickListener(null);
        llKpOkView = null;
        llKpNoView.setOnClickListener(null);
        llKpNoView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
