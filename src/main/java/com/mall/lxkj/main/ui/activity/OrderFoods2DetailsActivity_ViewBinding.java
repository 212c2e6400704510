/*
 * Wires the order-details screen of OrderFoods2DetailsActivity to its layout. The constructor
 * looks up each view by id and stores it in the activity's fields. It attaches one click handler
 * to eight views, and every handler forwards to the activity's onViewClicked. The clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind must run once, after the views are no longer used: it nulls every activity field it set
 * and every listener, and a second call throws.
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

/**
 * Implements Unbinder so the owner can release all these bindings through a single unbind call.
 */
public class OrderFoods2DetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private OrderFoods2DetailsActivity target;

    /**
     * References to the clickable views, held only so unbind can remove their listeners. The
     * activity's fields are cleared separately, and llBackView has no matching activity field.
     */
    private View tvShopView;
    private View tvDelView;
    private View tvPayView;
    private View tvLogisticsView;
    private View tvOkView;
    private View tvCommentView;
    private View tvLookView;
    private View llBackView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's current content. The activity's layout must already be set when this runs.
     */
    @UiThread
    public OrderFoods2DetailsActivity_ViewBinding(OrderFoods2DetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Resolves each id under source in the order written. findRequiredView and
     * findRequiredViewAsType throw IllegalStateException when an id is absent, and the quoted
     * string names the field in that message. The AsType and castView steps throw when the view is
     * not the requested class. A layout change that drops or retypes a view therefore fails here
     * rather than later with a null.
     */
    @UiThread
    public OrderFoods2DetailsActivity_ViewBinding(final OrderFoods2DetailsActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Clickable views are fetched untyped first so the same View object can be cast into the
        // activity field, remembered for unbind and given the listener.
        View view     = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
        target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
        this.tvShopView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being dispatched, so a quick double tap triggers onViewClicked once. The handler
        // receives the tapped view, which lets one activity method branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYTime = Utils.findRequiredViewAsType(source, R.id.tv_yTime, "field 'tvYTime'", TextView.class);
        target.tvRCount = Utils.findRequiredViewAsType(source, R.id.tv_rCount, "field 'tvRCount'", TextView.class);
        target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
        target.tvYyTime = Utils.findRequiredViewAsType(source, R.id.tv_yyTime, "field 'tvYyTime'", TextView.class);
        // rvGoods is the only lookup that is not a TextView, so its class argument must change if
        // the layout element changes.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // tvDel, tvPay, tvLogistics, tvOk, tvComment and tvLook follow the same three steps as
        // tvShop: cast into the field, keep for unbind, attach the forwarding listener.
        View view2    = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = Utils.castView(view2, R.id.tv_del, "field 'tvDel'", TextView.class);
        this.tvDelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3    = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view3, R.id.tv_pay, "field 'tvPay'", TextView.class);
        this.tvPayView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4         = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
        target.tvLogistics = Utils.castView(view4, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        this.tvLogisticsView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view5, R.id.tv_ok, "field 'tvOk'", TextView.class);
        this.tvOkView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6     = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view6, R.id.tv_comment, "field 'tvComment'", TextView.class);
        this.tvCommentView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7     = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
        target.tvLook = Utils.castView(view7, R.id.tv_look, "field 'tvLook'", TextView.class);
        this.tvLookView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvCPrice = Utils.findRequiredViewAsType(source, R.id.tv_cPrice, "field 'tvCPrice'", TextView.class);
        target.tvAPrice = Utils.findRequiredViewAsType(source, R.id.tv_aPrice, "field 'tvAPrice'", TextView.class);
        target.tvVipYouhuiAmount = Utils.findRequiredViewAsType(source, R.id.tv_vipYouhuiAmount, "field 'tvVipYouhuiAmount'", TextView.class);
        target.tvZP = Utils.findRequiredViewAsType(source, R.id.tv_zP, "field 'tvZP'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // ll_back is bound for its click only. The activity has no field for it, so llBackView
        // holds the only reference.
        View view8     = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        this.llBackView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, so the bindings
     * are still released.
     */
    @CallSuper
    public void unbind() {
        OrderFoods2DetailsActivity activity = target;
        if (activity != null) {
            // Clearing target first makes any later unbind call take the else branch and throw.
            target = null;

            // Nulling the view fields lets the activity drop its references to the view tree.
            // Activity code that touches these fields after unbind sees null.
            activity.titleText = null;
            activity.tvType = null;
            activity.tvName = null;
            activity.tvAddress = null;
            activity.tvShop = null;
            activity.tvYTime = null;
            activity.tvRCount = null;
            activity.tvSeat = null;
            activity.tvYyTime = null;
            activity.rvGoods = null;
            activity.tvId = null;
            activity.tvTime = null;
            activity.tvPayTime = null;
            activity.tvState = null;
            activity.tvDel = null;
            activity.tvPay = null;
            activity.tvLogistics = null;
            activity.tvOk = null;
            activity.tvComment = null;
            activity.tvLook = null;
            activity.tvRemarks = null;
            activity.tvCPrice = null;
            activity.tvAPrice = null;
            activity.tvVipYouhuiAmount = null;
            activity.tvZP = null;
            activity.tvMoney = null;

            // Removing each listener breaks the link from the view to the anonymous listener,
            // which captures target. Without this step, a view that outlives the activity would
            // keep the activity reachable.
            this.tvShopView.setOnClickListener((View.OnClickListener) null);
            this.tvShopView = null;
            this.tvDelView.setOnClickListener((View.OnClickListener) null);
            this.tvDelView = null;
            this.tvPayView.setOnClickListener((View.OnClickListener) null);
            this.tvPayView = null;
            this.tvLogisticsView.setOnClickListener((View.OnClickListener) null);
            this.tvLogisticsView = null;
            this.tvOkView.setOnClickListener((View.OnClickListener) null);
            this.tvOkView = null;
            this.tvCommentView.setOnClickListener((View.OnClickListener) null);
            this.tvCommentView = null;
            this.tvLookView.setOnClickListener((View.OnClickListener) null);
            this.tvLookView = null;

            this.llBackView.setOnClickListener((View.OnClickListener) null);
            this.llBackView = null;
        } else {
            // Reached on a second unbind, because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
