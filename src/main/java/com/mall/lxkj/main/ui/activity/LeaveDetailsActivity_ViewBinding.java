/*
 * Connects LeaveDetailsActivity's annotated fields to views in its layout and sends clicks on the
 * back area and the navigation icon to onViewClicked. unbind undoes all of this. The one-argument
 * constructor searches the window's decor view, so it needs the content view to be set first. Each
 * lookup throws an error naming the field or method if the id is missing or the view has the wrong
 * type.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class LeaveDetailsActivity_ViewBinding implements Unbinder {
    private LeaveDetailsActivity target;
    /**
     * These references are kept only so unbind can detach the click listeners later.
     */
    private View ivNavigationView;
    private View llBackView;

    @UiThread
    public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaveDetailsActivity_ViewBinding(LeaveDetailsActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        // iv_navigation is both a field and a click target, so it is looked up once, then cast and
        // also given a listener. The description string names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
        target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        ivNavigationView = view;
        // The debouncing listener drops a click that comes too soon after another one, so quick
        // double taps do not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        // ll_back has no field, only a click handler, so it is stored here and not on the target.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveDetailsActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.ivPosition = null;
        target.tvPosition = null;
        target.ivNavigation = null;
        target.tvEnterprise = null;
        target.tvDate = null;
        target.tvContent = null;
        target.tvTime = null;
        target.rvImage = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        ivNavigationView.setOnClickListener(null);
        ivNavigationView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
