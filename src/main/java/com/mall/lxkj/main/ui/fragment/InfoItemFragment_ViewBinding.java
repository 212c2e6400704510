/*
 * Binds the refresh layout, list and empty-state view of InfoItemFragment from its layout and sets
 * those fields back to null on unbind, so code that runs after unbind sees null views. Each lookup
 * fails if the id is absent or the view has another type.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoItemFragment_ViewBinding implements Unbinder {
    private InfoItemFragment target;

    @UiThread
    public InfoItemFragment_ViewBinding(InfoItemFragment target, View source) {
        this.target = target;

        target.srlRegistration = Utils.findRequiredViewAsType(source, R.id.srl_registration, "field 'srlRegistration'", SmartRefreshLayout.class);
        target.rvRegistration = Utils.findRequiredViewAsType(source, R.id.rv_registration, "field 'rvRegistration'", RecyclerView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoItemFragment target = this.target;
        // Unbinding twice throws; target is cleared first, so a second call finds null and is
        // stopped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRegistration = null;
        target.rvRegistration = null;
        target.rlNull = null;
    }
}
