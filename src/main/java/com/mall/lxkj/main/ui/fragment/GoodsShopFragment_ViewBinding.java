/*
 * Binds the three views of GoodsShopFragment from its inflated layout and sets them back to null
 * on unbind, so callbacks that outlive the view see null fields. Each findRequiredViewAsType call
 * fails if the id is missing or the view has another type.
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

public class GoodsShopFragment_ViewBinding implements Unbinder {
    private GoodsShopFragment target;

    @UiThread
    public GoodsShopFragment_ViewBinding(GoodsShopFragment target, View source) {
        this.target = target;

        target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsShopFragment target = this.target;
        // A second unbind throws; target is cleared before the fields, so a repeat call is caught
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlComment = null;
        target.rvComment = null;
        target.rlNull = null;
    }
}
