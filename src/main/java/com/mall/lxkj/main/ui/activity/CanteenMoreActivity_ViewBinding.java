/*
 * Connects CanteenMoreActivity's six annotated fields and its click handler to the layout. Lookups
 * start at the decor view when only the activity is given. A missing view or a view of the wrong
 * type makes Utils throw. The three sort labels and the back view send clicks to onViewClicked,
 * and each of these four views is kept in a field so unbind can clear its listener. unbind nulls
 * the activity's fields and may run only once.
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

public class CanteenMoreActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, so a repeated unbind is detected and throws.
     */
    private CanteenMoreActivity target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View view7f0b046f;
    private View view7f0b0452;
    private View view7f0b03ed;
    private View view7f0b01e5;

    @UiThread
    public CanteenMoreActivity_ViewBinding(CanteenMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanteenMoreActivity_ViewBinding(final CanteenMoreActivity target, View source) {
        this.target = target;

        View view;
        // The title and both lists get no click listener, so they are looked up and cast in one
        // call.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
        target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
        view7f0b046f = view;
        // Repeat clicks are ignored until the main thread re-enables the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view7f0b0452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
        target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        view7f0b03ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvCanteen = Utils.findRequiredViewAsType(source, R.id.rv_canteen, "field 'rvCanteen'", RecyclerView.class);
        // The back view has no field in the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0b01e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CanteenMoreActivity target = this.target;
        // Throws if the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rvClass = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.tvDistance = null;
        target.rvCanteen = null;

        // Detaching the listeners removes their references to the unbound activity.
        view7f0b046f.setOnClickListener(null);
        view7f0b046f = null;
        view7f0b0452.setOnClickListener(null);
        view7f0b0452 = null;
        view7f0b03ed.setOnClickListener(null);
        view7f0b03ed = null;
        view7f0b01e5.setOnClickListener(null);
        view7f0b01e5 = null;
    }
}
