/*
 * Connects InfoDetailsActivity's annotated view fields and its onViewClicked handler to the
 * layout. Eight views are found by id and assigned. iv_ad, ll_back and ll_collection get listeners
 * that forward to onViewClicked, and they are kept in fields so unbind can remove those listeners.
 * unbind nulls the activity's view fields and listeners, and throws if it is called a second time.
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

public class InfoDetailsActivity_ViewBinding implements Unbinder {
    private InfoDetailsActivity target;

    private View view2131427701;
    private View view2131427813;
    private View view2131427824;

    @UiThread
    public InfoDetailsActivity_ViewBinding(InfoDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoDetailsActivity_ViewBinding(final InfoDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // Layout id iv_collection2 is bound to the field ivCollection0. The activity uses that
        // field for the collection icon.
        target.ivCollection0 = Utils.findRequiredViewAsType(source, R.id.iv_collection2, "field 'ivCollection0'", ImageView.class);
        // iv_ad serves both as the ivAd field and as a click target, so it is found once, cast,
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        view2131427701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
        // ll_back and ll_collection are click targets only, so they are kept just so their
        // listeners can be removed.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131427813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
        view2131427824 = view;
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
        InfoDetailsActivity target = this.target;
        // Guards against a second unbind. target is cleared before the fields so the guard holds
        // on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvDate = null;
        target.ivCollection0 = null;
        target.ivAd = null;
        target.tvContent = null;
        target.rvImages = null;

        // Detaching each listener releases the activity reference it captured.
        view2131427701.setOnClickListener(null);
        view2131427701 = null;
        view2131427813.setOnClickListener(null);
        view2131427813 = null;
        view2131427824.setOnClickListener(null);
        view2131427824 = null;
    }
}
