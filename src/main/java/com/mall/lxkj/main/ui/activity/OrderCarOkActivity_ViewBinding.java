/*
 * Butter Knife binding for OrderCarOkActivity. It assigns nine view fields and attaches four
 * debouncing click listeners, each of which passes the clicked view to onViewClicked. Views that
 * are both a field and a click target are found once and then cast to the field's type. unbind
 * nulls the fields, detaches every listener and may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderCarOkActivity_ViewBinding implements Unbinder {
    private OrderCarOkActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners. Each anonymous listener
     * captures the activity, so a view left attached would keep a reference to it.
     */
    private View view7f0b01e5;
    private View view7f0b0490;
    private View view7f0b03c5;
    private View view7f0b042b;

    @UiThread
    public OrderCarOkActivity_ViewBinding(OrderCarOkActivity target) {
        // Binds against the window's decor view, where all the ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCarOkActivity_ViewBinding(final OrderCarOkActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // The description names both the field and the method, so a missing view reports both uses
        // in its error.
        view = Utils.findRequiredView(source, R.id.tv_address_null, "field 'tvAddressNull' and method 'onViewClicked'");
        // Casts the view already found rather than looking it up again, and checks that it is a
        // TextView.
        target.tvAddressNull = Utils.castView(view, R.id.tv_address_null, "field 'tvAddressNull'", TextView.class);
        view7f0b03c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the shared handler can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_money_vip, "field 'tvMoneyVip' and method 'onViewClicked'");
        target.tvMoneyVip = Utils.castView(view, R.id.tv_money_vip, "field 'tvMoneyVip'", TextView.class);
        view7f0b042b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and submit views are only click targets, so they get no field assignment.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0b01e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f0b0490 = view;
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
        OrderCarOkActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.tvAddressNull = null;
        target.tvAddress = null;
        target.tvInfo = null;
        target.rvShop = null;
        target.tvMoney = null;
        target.llMoney = null;
        target.tvMoneyOld = null;
        target.tvMoneyVip = null;

        // Each of the four stored views loses its listener before its reference is dropped.
        view7f0b03c5.setOnClickListener(null);
        view7f0b03c5 = null;
        view7f0b042b.setOnClickListener(null);
        view7f0b042b = null;
        view7f0b01e5.setOnClickListener(null);
        view7f0b01e5 = null;
        view7f0b0490.setOnClickListener(null);
        view7f0b0490 = null;
    }
}
