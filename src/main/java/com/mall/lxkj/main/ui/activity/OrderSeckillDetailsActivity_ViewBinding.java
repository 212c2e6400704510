/*
 * Connects OrderSeckillDetailsActivity's @BindView fields to views under a root view and routes
 * clicks on six views to its onViewClicked, using ButterKnife helpers. The constructor looks up
 * every id, stores each clickable view in a field and attaches a debouncing listener that forwards
 * to the activity. unbind reverses this: it nulls the activity's view fields, removes the six
 * listeners and drops its own references. It may run only once, because the cleared target marks
 * the bindings as gone.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderSeckillDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
     * detected.
     */
    private OrderSeckillDetailsActivity target;

    /**
     * Hold the six click targets so unbind can remove their listeners later; the ll_back view has
     * no field in the activity and is kept only here.
     */
    private View view2131427813;
    private View view2131428478;
    private View view2131428379;
    private View view2131428411;
    private View view2131428383;
    private View view2131428319;

    @UiThread
    public OrderSeckillDetailsActivity_ViewBinding(OrderSeckillDetailsActivity target) {
        // Uses the activity's window decor view as the root, so every bound id is searched across
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSeckillDetailsActivity_ViewBinding(final OrderSeckillDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup needs the id to exist under source with the given type; the quoted text
        // names the field in the error raised if it does not.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // Views that are both fields and click targets are fetched untyped first. The same
        // instance is then cast for the field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        view2131428478 = view;
        // The debouncing listener drops a rapid second tap, then forwards the view to
        // onViewClicked, which picks its branch by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvLogisticsNo = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNo, "field 'tvLogisticsNo'", TextView.class);
        target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fhTime, "field 'tvFhTime'", TextView.class);
        target.tvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qdTime, "field 'tvQdTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
        target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        view2131428379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131428411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
        target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
        view2131428383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view2131428319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPriceOrder = Utils.findRequiredViewAsType(source, R.id.tv_price_order, "field 'tvPriceOrder'", TextView.class);
        target.tvMoneyOrder = Utils.findRequiredViewAsType(source, R.id.tv_money_order, "field 'tvMoneyOrder'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
        // ll_back is bound only for its click, so no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131427813 = view;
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
        // Reads the target into a local and clears the field before the activity's fields are
        // nulled, so any later call fails on the check.
        OrderSeckillDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.tvType = null;
        target.tvAddress = null;
        target.tvInfo = null;
        target.tvShop = null;
        target.rvGoods = null;
        target.tvId = null;
        target.tvTime = null;
        target.tvState = null;
        target.tvLogisticsNo = null;
        target.tvFhTime = null;
        target.tvQdTime = null;
        target.tvLogistics = null;
        target.tvOk = null;
        target.tvLook = null;
        target.tvCount = null;
        target.tvComment = null;
        target.tvPriceOrder = null;
        target.tvMoneyOrder = null;
        target.tvFreight = null;
        target.tvInvoice = null;
        target.tvRemarks = null;
        target.tvPs = null;

        // Removing the listeners stops these views from holding references back to the activity
        // through the anonymous click handlers.
        view2131428478.setOnClickListener(null);
        view2131428478 = null;
        view2131428379.setOnClickListener(null);
        view2131428379 = null;
        view2131428411.setOnClickListener(null);
        view2131428411 = null;
        view2131428383.setOnClickListener(null);
        view2131428383 = null;
        view2131428319.setOnClickListener(null);
        view2131428319 = null;
        view2131427813.setOnClickListener(null);
        view2131427813 = null;
    }
}
