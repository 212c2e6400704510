/*
 * Connects BargainActivity's eleven annotated view fields and its onViewClicked handler to the
 * layout. The constructor resolves each field from the source hierarchy. It also attaches
 * debounced listeners to the back, search and three sort-header views, all forwarding to the same
 * onViewClicked, which tells them apart by view id. unbind clears the fields and listeners and may
 * run once; a second call throws.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private BargainActivity target;

    /**
     * The five listener views are kept only so unbind can detach their listeners.
     */
    private View view7f0b01e5;
    private View view7f0b01f4;
    private View view7f0b020d;
    private View view7f0b020e;
    private View view7f0b020f;

    @UiThread
    public BargainActivity_ViewBinding(BargainActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BargainActivity_ViewBinding(final BargainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another class; the
        // quoted text names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
        target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.iv_sort1, "field 'ivSort1'", ImageView.class);
        target.tvSort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
        target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.iv_sort2, "field 'ivSort2'", ImageView.class);
        target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
        target.ivSort3 = Utils.findRequiredViewAsType(source, R.id.iv_sort3, "field 'ivSort3'", ImageView.class);
        target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'srlShop'", SmartRefreshLayout.class);
        view7f0b01e5 = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        // The debouncing listener suppresses rapid repeat clicks, so quick double taps on a sort
        // header are less likely to flip the order twice.
        view7f0b01e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_home_search must exist in the layout and gets a listener even though onViewClicked
        // takes no action for it.
        view7f0b01f4 = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
        view7f0b01f4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0b020d = Utils.findRequiredView(source, R.id.ll_sort1, "method 'onViewClicked'");
        view7f0b020d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0b020e = Utils.findRequiredView(source, R.id.ll_sort2, "method 'onViewClicked'");
        view7f0b020e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0b020f = Utils.findRequiredView(source, R.id.ll_sort3, "method 'onViewClicked'");
        view7f0b020f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BargainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so any later call fails at the check above.
        this.target = null;

        // The activity's view fields become null, so code that runs after unbinding has to check
        // them, as getGroup does for rlNull.
        target.titleText = null;
        target.etSearch = null;
        target.tvSort1 = null;
        target.ivSort1 = null;
        target.tvSort2 = null;
        target.ivSort2 = null;
        target.tvSort3 = null;
        target.ivSort3 = null;
        target.rvRecycle = null;
        target.rlNull = null;
        target.srlShop = null;

        // Removing listeners drops the references to the activity held by the anonymous listener
        // classes.
        view7f0b01e5.setOnClickListener(null);
        view7f0b01e5 = null;
        view7f0b01f4.setOnClickListener(null);
        view7f0b01f4 = null;
        view7f0b020d.setOnClickListener(null);
        view7f0b020d = null;
        view7f0b020e.setOnClickListener(null);
        view7f0b020e = null;
        view7f0b020f.setOnClickListener(null);
        view7f0b020f = null;
    }
}
