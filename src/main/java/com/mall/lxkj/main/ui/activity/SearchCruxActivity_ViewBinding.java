/*
 * Binds the keyword search screen's text box and both tag layouts into its activity fields, and
 * sends clicks on the back row, the search icon and the clear-history control to the shared
 * onViewClicked, which branches on the view id. Unbind nulls the fields and detaches all three
 * listeners.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText2;
import com.mall.lxkj.main.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchCruxActivity_ViewBinding implements Unbinder {
    private SearchCruxActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View llBack;
    private View ivRight;
    private View tvClose;

    @UiThread
    public SearchCruxActivity_ViewBinding(SearchCruxActivity target) {
        // Uses the activity's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCruxActivity_ViewBinding(final SearchCruxActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the named type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText2.class);
        target.tflHot = Utils.findRequiredViewAsType(source, R.id.tfl_hot, "field 'tflHot'", TagFlowLayout.class);
        target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBack = view;
        // Debounced, so a rapid second tap in the same burst is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        tvClose = view;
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
        SearchCruxActivity target = this.target;
        // Calling unbind twice fails here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tflHot = null;
        target.tflHistory = null;

        llBack.setOnClickListener(null);
        llBack = null;
        ivRight.setOnClickListener(null);
        ivRight = null;
        tvClose.setOnClickListener(null);
        tvClose = null;
    }
}
