/*
 * Binds MallActivity's title, sort labels and icons, search box, list, empty-state layout and
 * refresh layout by ID, and wires seven clickable areas to its onViewClicked. Each click view is
 * kept in a field so unbind can detach its listener and drop the reference. unbind also nulls
 * every bound field on the activity, which is why the activity checks rlNull for null before using
 * it in callbacks.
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

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  /**
   * Kept only so unbind can remove these click listeners.
   */
  private View llBackView;
  private View llHomeSearchView;
  private View llSort1View;
  private View llSort2View;
  private View llSort3View;
  private View llSort4View;
  private View llSort5View;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the ID is missing or the view is not of the
    // given type.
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
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'srlShop'", SmartRefreshLayout.class);
    // The local view is reused for each click target; the field assignment keeps the reference
    // after the local moves on.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a rapid double tap on sort2 or sort4 flips order once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Required like the others: a layout without ll_home_search makes binding throw, even though
    // this click does nothing.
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
    view = Utils.findRequiredView(source, R.id.ll_sort4, "method 'onViewClicked'");
    llSort4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // sort5 toggles the list/grid mode in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_sort5, "method 'onViewClicked'");
    llSort5View = view;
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
    // Throws if called twice, since the first call nulls target.
    MallActivity target = this.target;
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
    target.etSearch = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlShop = null;

    // Removing listeners stops clicks from reaching an activity whose bound fields are now null.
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
    llSort4View.setOnClickListener(null);
    llSort4View = null;
    llSort5View.setOnClickListener(null);
    llSort5View = null;
  }
}
