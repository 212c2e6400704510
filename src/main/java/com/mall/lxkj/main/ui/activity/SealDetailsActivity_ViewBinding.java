/*
 * Binds the seal details screen's views to its activity: the constructor looks up ten required
 * views by id into the activity's fields and hooks the back row to the activity's no-argument
 * click handler, and unbind clears them again. Building with only the activity uses its window's
 * decor view as the root, so the activity's layout must already be set.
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

public class SealDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    private SealDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener from the back row.
     */
    private View llBack;

    @UiThread
    public SealDetailsActivity_ViewBinding(SealDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SealDetailsActivity_ViewBinding(final SealDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // type, so the layout and these fields must stay in step.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvPersonnel = Utils.findRequiredViewAsType(source, R.id.tv_personnel, "field 'tvPersonnel'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
        target.rvReplace = Utils.findRequiredViewAsType(source, R.id.rv_replace, "field 'rvReplace'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBack = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SealDetailsActivity target = this.target;
        // A second unbind fails here rather than touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.tvDate = null;
        target.tvTitle = null;
        target.tvPlace = null;
        target.tvPersonnel = null;
        target.tvPhone = null;
        target.tvEquipment = null;
        target.tvPosition = null;
        target.tvReplace = null;
        target.rvReplace = null;

        // Removing the listener releases the anonymous class that still refers to the activity.
        llBack.setOnClickListener(null);
        llBack = null;
    }
}
