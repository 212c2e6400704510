/*
 * Binds CartFoodsActivity's title text, tab strip and pager to the views with matching ids. It
 * also routes clicks on the back area to onViewClicked through a debouncing listener. unbind
 * reverses all of this and may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.main.R;

public class CartFoodsActivity_ViewBinding implements Unbinder {
    private CartFoodsActivity target;

    private View llBackView;

    @UiThread
    public CartFoodsActivity_ViewBinding(CartFoodsActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CartFoodsActivity_ViewBinding(final CartFoodsActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.stlCart = Utils.findRequiredViewAsType(source, R.id.stl_cart, "field 'stlCart'", SlidingTabLayout.class);
        target.vpCart = Utils.findRequiredViewAsType(source, R.id.vp_cart, "field 'vpCart'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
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
        CartFoodsActivity target = this.target;
        // A null target means unbind has already run, so a second call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.stlCart = null;
        target.vpCart = null;

        // The back view is held only here, and its listener refers to the target, so the listener
        // is detached before the reference is dropped.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
