/*
 * Connects FoodActivity's annotated fields and click handler to the views of its layout.
 * Construction looks up each id under a root view, requiring it to exist with the expected type,
 * and assigns it into the activity's fields. Five clickable containers get listeners that all
 * forward to onViewClicked, which then tells them apart by id. unbind undoes this: it nulls the
 * fields, removes the listeners and allows only one call.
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

public class FoodActivity_ViewBinding implements Unbinder {
  private FoodActivity target;

  /**
   * The five click views are kept only so that unbind can remove their listeners.
   */
  private View llBackView;
  private View llHomeSearchView;
  private View llSort1View;
  private View llSort2View;
  private View llSort3View;

  /**
   * Uses the window's decor view as the root, so every id in the activity's layout can be found.
   */
  @UiThread
  public FoodActivity_ViewBinding(FoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodActivity_ViewBinding(final FoodActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view is of another type, with the
    // quoted text naming the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvSort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.iv_sort1, "field 'ivSort1'", ImageView.class);
    target.tvSort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.iv_sort2, "field 'ivSort2'", ImageView.class);
    target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
    target.ivSort3 = Utils.findRequiredViewAsType(source, R.id.iv_sort3, "field 'ivSort3'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlFood = Utils.findRequiredViewAsType(source, R.id.srl_food, "field 'srlFood'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice, for example flipping the sort direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This container is wired like the others, but onViewClicked has no branch for its id, so a
    // tap on it does nothing.
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort1, "method 'onViewClicked'");
    llSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort2, "method 'onViewClicked'");
    llSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort3, "method 'onViewClicked'");
    llSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvSort1 = null;
    target.ivSort1 = null;
    target.tvSort2 = null;
    target.ivSort2 = null;
    target.tvSort3 = null;
    target.ivSort3 = null;
    target.etSearch = null;
    target.rvFood = null;
    target.rlNull = null;
    target.srlFood = null;

    // Listeners are removed before the references are dropped so the views stop holding callbacks
    // into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    llSort1View.setOnClickListener(null);
    llSort1View = null;
    llSort2View.setOnClickListener(null);
    llSort2View = null;
    llSort3View.setOnClickListener(null);
    llSort3View = null;
  }
}
