/*
 * Connects GroupActivity to its layout. The constructor looks up each view by id, stores it in the
 * activity's field of the same name, and routes taps on the back, search and three sort containers
 * to onViewClicked. unbind reverses this by clearing those fields and detaching the click
 * listeners, and it may run only once per binding.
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

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  /**
   * The clickable containers are kept here because the activity has no fields for them, and unbind
   * needs them to remove their listeners.
   */
  private View view2131427813;

  private View view2131427828;

  private View view2131427853;

  private View view2131427854;

  private View view2131427855;

  /**
   * Searches the window's decor view, so it must run after the activity's content view has been
   * set.
   */
  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing from source or has another view type, so a
   * layout lacking any of these views fails here rather than later.
   */
  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so rapid
    // taps do not call onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.ll_sort1, "method 'onViewClicked'");
    view2131427853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort2, "method 'onViewClicked'");
    view2131427854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort3, "method 'onViewClicked'");
    view2131427855 = view;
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
    GroupActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a late network response in GroupActivity finds rlNull null and skips
    // the placeholder update.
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

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131427828.setOnClickListener(null);
    view2131427828 = null;
    view2131427853.setOnClickListener(null);
    view2131427853 = null;
    view2131427854.setOnClickListener(null);
    view2131427854 = null;
    view2131427855.setOnClickListener(null);
    view2131427855 = null;
  }
}
