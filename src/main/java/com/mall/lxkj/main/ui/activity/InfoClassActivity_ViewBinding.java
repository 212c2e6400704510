/*
 * Connects InfoClassActivity's annotated fields and its click handler to the views in its layout.
 * The constructor looks up each required view by id and assigns it. The three clickable views,
 * tv_right, ll_back and ll_home_search, each get a listener that forwards to onViewClicked. They
 * are also kept in fields so unbind can detach them. unbind clears the activity's view fields and
 * these listeners, and may run only once.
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

public class InfoClassActivity_ViewBinding implements Unbinder {
    private InfoClassActivity target;

    private View view2131428458;
    private View view2131427813;
    private View view2131427828;

    @UiThread
    public InfoClassActivity_ViewBinding(InfoClassActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoClassActivity_ViewBinding(final InfoClassActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // tv_right is both a field and a click target, so it is found once, cast and stored, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131428458 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so onViewClicked runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stlSignUp = Utils.findRequiredViewAsType(source, R.id.stl_signUp, "field 'stlSignUp'", SlidingTabLayout.class);
        target.vpSignUp = Utils.findRequiredViewAsType(source, R.id.vp_signUp, "field 'vpSignUp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131427813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
        view2131427828 = view;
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
        InfoClassActivity target = this.target;
        // A second call finds target already null and throws, so the binding can be torn down only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.tvRight = null;
        target.stlSignUp = null;
        target.vpSignUp = null;

        // Removing each listener releases the activity reference that the anonymous listener
        // captured.
        view2131428458.setOnClickListener(null);
        view2131428458 = null;
        view2131427813.setOnClickListener(null);
        view2131427813 = null;
        view2131427828.setOnClickListener(null);
        view2131427828 = null;
    }
}
