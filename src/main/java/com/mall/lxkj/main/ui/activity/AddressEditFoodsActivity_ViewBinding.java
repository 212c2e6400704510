/*
 * Binds AddressEditFoodsActivity's annotated view fields and sends clicks on seven views to its
 * onViewClicked. The constructor looks up each view by id under the given root, assigns the
 * activity fields and keeps each clickable view in its own field. unbind then clears the target,
 * nulls the bound fields and removes every click listener, and calling it a second time throws.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.ClearEditText;
import com.mall.lxkj.main.R;

public class AddressEditFoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound, held until unbind, where null marks the bindings as cleared.
     */
    private AddressEditFoodsActivity target;

    /**
     * Each of these fields holds one clickable view so unbind can detach its listener. Four of
     * them (back, background, address row and locate icon) have a listener but no matching
     * activity field.
     */
    private View view2131427723;
    private View view2131428458;
    private View view2131427813;
    private View view2131427811;
    private View view2131427809;
    private View view2131428466;
    private View view2131427720;

    @UiThread
    public AddressEditFoodsActivity_ViewBinding(AddressEditFoodsActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressEditFoodsActivity_ViewBinding(final AddressEditFoodsActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // findRequiredView throws if the layout has no view with this id. Here the same view
        // becomes both the tvRight field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131428458 = view;
        // The debouncing listener ignores extra taps that arrive right after one is handled, and
        // every source forwards to the same onViewClicked, which switches on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etSsqAddress = Utils.findRequiredViewAsType(source, R.id.et_ssq_address, "field 'etSsqAddress'", ClearEditText.class);
        target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", ClearEditText.class);
        target.etDetailedGps = Utils.findRequiredViewAsType(source, R.id.et_detailed_gps, "field 'etDetailedGps'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
        target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        view2131427720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131428466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131427813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
        view2131427811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        view2131427809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dingwei, "method 'onViewClicked'");
        view2131427723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddressEditFoodsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.tvRight = null;
        target.etNickname = null;
        target.etPhone = null;
        target.etSsqAddress = null;
        target.etDetailedAddress = null;
        target.etDetailedGps = null;
        target.ivDefault = null;
        target.tvSave = null;

        // Detaching each listener drops the anonymous listener objects, which reference the
        // activity, before the view fields are nulled.
        view2131428458.setOnClickListener(null);
        view2131428458 = null;
        view2131427720.setOnClickListener(null);
        view2131427720 = null;
        view2131428466.setOnClickListener(null);
        view2131428466 = null;
        view2131427813.setOnClickListener(null);
        view2131427813 = null;
        view2131427811.setOnClickListener(null);
        view2131427811 = null;
        view2131427809.setOnClickListener(null);
        view2131427809 = null;
        view2131427723.setOnClickListener(null);
        view2131427723 = null;
    }
}
