/*
 * Binds an order-confirmation activity's views to its fields and routes clicks from eight views to
 * the activity's onViewClicked. The constructor looks up each required view by id under the source
 * view, casts it where the activity keeps a field, and assigns it. Every clickable view also gets
 * a debouncing listener and is kept in a private field of this class. unbind reverses this: it
 * clears the activity's fields and detaches each listener, and it may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class OrderOkFoods2Activity_ViewBinding implements Unbinder {
    /**
     * Reference to the bound activity; unbind sets it to null, and a null value there marks the
     * bindings as already cleared.
     */
    private OrderOkFoods2Activity target;

    /**
     * Each clickable view is held here so unbind can detach its listener; ll_back, ll_coupon and
     * tv_submit exist only here, with no matching field on the activity.
     */
    private View tvYTimeView;
    private View tvYETimeView;
    private View tvTimesView;
    private View tvSeatView;
    private View tvMoneyVipView;
    private View llBackView;
    private View llCouponView;
    private View tvSubmitView;

    @UiThread
    public OrderOkFoods2Activity_ViewBinding(OrderOkFoods2Activity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set or the required-view lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderOkFoods2Activity_ViewBinding(final OrderOkFoods2Activity target, View source) {
        this.target = target;

        // The description string only feeds the error message Butter Knife raises when a required
        // id is missing or has the wrong type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
        // One local is reused for each clickable view so the same instance goes to the cast, the
        // private field and setOnClickListener.
        View view;
        // A view that both fills a field and takes clicks is looked up once, then cast separately,
        // so a type mismatch reports the field name.
        view = Utils.findRequiredView(source, R.id.tv_yTime, "field 'tvYTime' and method 'onViewClicked'");
        target.tvYTime = Utils.castView(view, R.id.tv_yTime, "field 'tvYTime'", TextView.class);
        tvYTimeView = view;
        // The debouncing listener ignores a rapid repeat tap, so one quick double tap calls
        // onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yETime, "field 'tvYETime' and method 'onViewClicked'");
        target.tvYETime = Utils.castView(view, R.id.tv_yETime, "field 'tvYETime'", TextView.class);
        tvYETimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_times, "field 'tvTimes' and method 'onViewClicked'");
        target.tvTimes = Utils.castView(view, R.id.tv_times, "field 'tvTimes'", TextView.class);
        tvTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seat, "field 'tvSeat' and method 'onViewClicked'");
        target.tvSeat = Utils.castView(view, R.id.tv_seat, "field 'tvSeat'", TextView.class);
        tvSeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings, with no click handling, sit between the clickable ones in the same
        // sequence the activity declares them.
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        target.etRCount = Utils.findRequiredViewAsType(source, R.id.et_rCount, "field 'etRCount'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_money_vip, "field 'tvMoneyVip' and method 'onViewClicked'");
        target.tvMoneyVip = Utils.castView(view, R.id.tv_money_vip, "field 'tvMoneyVip'", TextView.class);
        tvMoneyVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
        // ll_back is looked up only to take a click, so it is not cast and no activity field
        // receives it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every listener in this constructor forwards to the same onViewClicked, which tells the
        // views apart by the clicked view's id.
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
        // Copies target into a local before clearing the field so the field resets below can still
        // reach the activity.
        OrderOkFoods2Activity target = this.target;
        // A second unbind call finds target already null and throws instead of touching views that
        // were released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.tvAddress = null;
        target.etName = null;
        target.etPhone = null;
        target.tvShop = null;
        target.rvGoods = null;
        target.etCoupon = null;
        target.tvYTime = null;
        target.tvYETime = null;
        target.tvTimes = null;
        target.tvSeat = null;
        target.tvBusiness = null;
        target.etRCount = null;
        target.tvMoney = null;
        target.llMoney = null;
        target.tvMoneyVip = null;
        target.etRemarks = null;

        // Detaching each listener drops the anonymous listener's hold on the activity; the view
        // field is nulled only after its listener is removed.
        tvYTimeView.setOnClickListener(null);
        tvYTimeView = null;
        tvYETimeView.setOnClickListener(null);
        tvYETimeView = null;
        tvTimesView.setOnClickListener(null);
        tvTimesView = null;
        tvSeatView.setOnClickListener(null);
        tvSeatView = null;
        tvMoneyVipView.setOnClickListener(null);
        tvMoneyVipView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
