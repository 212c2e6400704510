/*
 * Connects HmMallActivity to its layout through ButterKnife. The two-argument constructor looks up
 * fourteen required views under a source root and stores them in the activity's fields. It then
 * attaches debounced click listeners to six more views, and every one of them forwards to
 * target.onViewClicked. The one-argument constructor uses the window's decor view as that root.
 * unbind() undoes all of this once: it nulls the activity's fields and detaches each listener.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HmMallActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled here and cleared in unbind; it is set to null by
   * unbind, which is how a second unbind is detected.
   */
  private HmMallActivity target;

  /**
   * view2131430098 to view2131430103 keep the six clickable views only so that unbind can detach
   * their listeners; they take no part in handling clicks.
   */
  private View view2131430098;

  private View view2131430099;

  private View view2131430100;

  private View view2131430101;

  private View view2131430102;

  private View view2131430103;

  @UiThread
  public HmMallActivity_ViewBinding(HmMallActivity target) {
    // The search covers the whole window from its decor view, so the activity's layout must
    // already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HmMallActivity_ViewBinding(final HmMallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvSort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.iv_sort1, "field 'ivSort1'", ImageView.class);
    target.tvSort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.iv_sort2, "field 'ivSort2'", ImageView.class);
    target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
    target.ivSort3 = Utils.findRequiredViewAsType(source, R.id.iv_sort3, "field 'ivSort3'", ImageView.class);
    target.tvSort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'tvSort4'", TextView.class);
    target.ivSort4 = Utils.findRequiredViewAsType(source, R.id.iv_sort4, "field 'ivSort4'", ImageView.class);
    target.tvSort5 = Utils.findRequiredViewAsType(source, R.id.tv_sort5, "field 'tvSort5'", TextView.class);
    target.ivSort5 = Utils.findRequiredViewAsType(source, R.id.iv_sort5, "field 'ivSort5'", ImageView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'srlShop'", SmartRefreshLayout.class);
    // The local view is reused for all six click targets, and every listener calls the same
    // onViewClicked, which must tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131430098 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // previous one, so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort1, "method 'onViewClicked'");
    view2131430099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort2, "method 'onViewClicked'");
    view2131430100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort3, "method 'onViewClicked'");
    view2131430101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort4, "method 'onViewClicked'");
    view2131430102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort5, "method 'onViewClicked'");
    view2131430103 = view;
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
    HmMallActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvSort1 = null;
    target.ivSort1 = null;
    target.tvSort2 = null;
    target.ivSort2 = null;
    target.tvSort3 = null;
    target.ivSort3 = null;
    target.tvSort4 = null;
    target.ivSort4 = null;
    target.tvSort5 = null;
    target.ivSort5 = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlShop = null;

    // Clearing each listener releases the anonymous instance that captures target, so after unbind
    // these views no longer reach the activity through their listeners.
    view2131430098.setOnClickListener(null);
    view2131430098 = null;
    view2131430099.setOnClickListener(null);
    view2131430099 = null;
    view2131430100.setOnClickListener(null);
    view2131430100 = null;
    view2131430101.setOnClickListener(null);
    view2131430101 = null;
    view2131430102.setOnClickListener(null);
    view2131430102 = null;
    view2131430103.setOnClickListener(null);
    view2131430103 = null;
  }
}
