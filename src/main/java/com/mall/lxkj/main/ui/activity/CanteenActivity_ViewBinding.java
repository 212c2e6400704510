/*
 * Connects CanteenActivity's annotated fields and click handler to the views of its layout. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each view by id, throws through Utils if a required view is missing or has the wrong
 * type, and routes clicks on six views to onViewClicked. Each clickable view is also kept in a
 * field here so unbind can detach its listener. unbind clears the activity's fields and may run
 * only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CanteenActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private CanteenActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View view7f0b03d9;
    private View view7f0b01c4;
    private View view7f0b0178;
    private View view7f0b0430;
    private View view7f0b01f4;
    private View view7f0b0181;

    @UiThread
    public CanteenActivity_ViewBinding(CanteenActivity target) {
        // The layout root is the decor view, so every bound id must be somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanteenActivity_ViewBinding(final CanteenActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view7f0b03d9 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap starts one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
        target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        view7f0b01c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call.
        target.bannerCanteen = Utils.findRequiredViewAsType(source, R.id.banner_canteen, "field 'bannerCanteen'", Banner.class);
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        target.stlCanteen = Utils.findRequiredViewAsType(source, R.id.stl_canteen, "field 'stlCanteen'", SegmentTabLayout.class);
        target.vpCanteen = Utils.findRequiredViewAsType(source, R.id.vp_canteen, "field 'vpCanteen'", ViewPager.class);
        target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
        // The back view gets only a click listener and no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0b0178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
        view7f0b0430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
        view7f0b01f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
        view7f0b0181 = view;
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
        CanteenActivity target = this.target;
        // A second call throws, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCity = null;
        target.ivVip = null;
        target.bannerCanteen = null;
        target.vpBanner = null;
        target.stlCanteen = null;
        target.vpCanteen = null;
        target.srlHome = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view7f0b03d9.setOnClickListener(null);
        view7f0b03d9 = null;
        view7f0b01c4.setOnClickListener(null);
        view7f0b01c4 = null;
        view7f0b0178.setOnClickListener(null);
        view7f0b0178 = null;
        view7f0b0430.setOnClickListener(null);
        view7f0b0430 = null;
        view7f0b01f4.setOnClickListener(null);
        view7f0b01f4 = null;
        view7f0b0181.setOnClickListener(null);
        view7f0b0181 = null;
    }
}
