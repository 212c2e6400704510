/*
 * Connects a BargainingActivity to its layout through ButterKnife. The constructor looks up seven
 * views by id and stores them in the activity's fields. It also hooks four views (ll_back,
 * tv_friend, tv_sao, tv_look) to the activity's onViewClicked through debouncing listeners. Those
 * four views are kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run once after construction: it clears the activity's fields and the listeners, and a
 * second call throws.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class BargainingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which the guard in unbind
   * checks.
   */
  private BargainingActivity target;

  private View viewLlBack;

  private View viewTvFriend;

  private View viewTvSao;

  private View viewTvLook;

  @UiThread
  public BargainingActivity_ViewBinding(BargainingActivity target) {
    // Searches from the window's decor view, so every bound id may sit anywhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingActivity_ViewBinding(final BargainingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvInfo0 = Utils.findRequiredViewAsType(source, R.id.tv_info0, "field 'tvInfo0'", TextView.class);
    target.pbBargain = Utils.findRequiredViewAsType(source, R.id.pb_bargain, "field 'pbBargain'", ProgressBar.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener ignores clicks that come before it re-enables itself on the main
    // thread after a handled click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views forward to the same method with the tapped view, so the activity must
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "method 'onViewClicked'");
    viewTvFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sao, "method 'onViewClicked'");
    viewTvSao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    viewTvLook = view;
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
    BargainingActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.tvGoodsPrice = null;
    target.tvInfo0 = null;
    target.pbBargain = null;
    target.tvInfo = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the anonymous listener, which captures the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvFriend.setOnClickListener(null);
    viewTvFriend = null;
    viewTvSao.setOnClickListener(null);
    viewTvSao = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
  }
}
