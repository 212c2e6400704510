/*
 * Connects ApplyDetailsActivity's view fields and click handling to its layout. The constructor
 * looks up each required view in the source hierarchy and assigns it to the activity. It also
 * registers debounced listeners on the back and submit views, and both forward to the activity's
 * single onViewClicked method. unbind reverses all of this and may run only once; after it, the
 * activity's view fields are null.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class ApplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the binding as cleared, which makes a second
     * unbind throw.
     */
    private ApplyDetailsActivity target;

    /**
     * Kept only so unbind can detach the listener from the back view.
     */
    private View view7f0b01e5;
    private View view7f0b0071;

    @UiThread
    public ApplyDetailsActivity_ViewBinding(ApplyDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyDetailsActivity_ViewBinding(final ApplyDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RecyclerView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        // Back and submit share one handler, which has to tell them apart by view id.
        view7f0b01e5 = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0b01e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0b0071 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view7f0b0071.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so any later call fails at the check above.
        this.target = null;

        target.titleText = null;
        target.rvPosition = null;
        target.tvAdd = null;
        target.etRemarks = null;
        target.rvImage = null;

        // Removing the listeners drops the references to the activity that the anonymous listener
        // classes hold.
        view7f0b01e5.setOnClickListener(null);
        view7f0b01e5 = null;
        view7f0b0071.setOnClickListener(null);
        view7f0b0071 = null;
    }
}
