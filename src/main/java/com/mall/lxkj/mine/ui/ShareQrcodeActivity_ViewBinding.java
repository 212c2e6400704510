/*
 * Connects ShareQrcodeActivity's bound fields to views in its layout and sends taps on the apply
 * button, the share icon and the back area to onViewClicked. The constructor looks up each id in
 * the source view and fails if a view is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can detach their listeners. unbind clears every field and
 * listener, and throws IllegalStateException if it is called a second time.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareQrcodeActivity_ViewBinding implements Unbinder {
  private ShareQrcodeActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View btnApplyView;

  private View ivShareView;

  private View llBackView;

  @UiThread
  public ShareQrcodeActivity_ViewBinding(ShareQrcodeActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareQrcodeActivity_ViewBinding(final ShareQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // The debouncing listener filters out rapid repeat taps and passes the tapped view on, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    // The back area is bound only for its click and has no field, so it is looked up without a
    // type cast.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    ShareQrcodeActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.btnApply = null;
    target.ivShare = null;
    target.llQrcode = null;
    target.ivQrcode = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInvitation = null;
    target.rvRecycle = null;
    target.rlNull = null;
    target.srlRecycle = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
