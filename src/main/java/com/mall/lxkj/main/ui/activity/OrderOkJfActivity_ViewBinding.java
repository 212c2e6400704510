/*
 * Connects the activity's annotated fields and click handler to views. The constructor looks up
 * each required view in the given root and assigns it to the target's fields. It then attaches
 * debouncing click listeners to the back, address and submit views, and each listener calls
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and it
 * can succeed only once.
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

public class OrderOkJfActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private OrderOkJfActivity target;

    /**
     * Kept only so unbind can remove the listeners attached in the constructor.
     */
    private View llBackView;
    private View rlAddressView;
    private View tvSubmitView;

    @UiThread
    public OrderOkJfActivity_ViewBinding(OrderOkJfActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderOkJfActivity_ViewBinding(final OrderOkJfActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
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
        target.tvPriceOrder = Utils.findRequiredViewAsType(source, R.id.tv_price_order, "field 'tvPriceOrder'", TextView.class);
        target.tvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count0, "field 'tvCount0'", TextView.class);
        target.tvRemarksShop = Utils.findRequiredViewAsType(source, R.id.tv_remarks_shop, "field 'tvRemarksShop'", TextView.class);
        View view;
        // Click targets are looked up without a cast; all three share onViewClicked, which tells
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // handling has been re-enabled, which limits duplicate submissions from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        OrderOkJfActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the view tree be released while the activity object lives
        // on.
        target.titleText = null;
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
        target.tvPriceOrder = null;
        target.tvCount0 = null;
        target.tvRemarksShop = null;

        // Listeners are cleared because each one captures target and would otherwise keep it
        // reachable from the views.
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
