/*
 * Binds InfoActivity's four display views to its layout: the title, the head image, and the sex
 * and nickname texts. It routes taps on the back, head, sex, nickname and submit views to the
 * activity's onViewClicked. When only the activity is given, the search starts from its decor
 * view. A required id missing from the layout makes the constructor throw with the quoted field or
 * method description. unbind clears the fields and listeners in one pass and throws if it is
 * called twice.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View llBackView;

  private View rlHeadView;

  private View rlSexView;

  private View rlNickView;

  private View btnSubmitView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // ivHead is the only field that is not a TextView; its type is checked against ImageView here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    // Each clickable view is stored only for unbind; onViewClicked receives the tapped view
    // itself, for example the rl_sex row rather than the tv_sex text inside it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    rlNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    InfoActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivHead = null;
    target.tvSex = null;
    target.tvNickName = null;

    // All five stored click views have their listener removed and their reference dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlNickView.setOnClickListener(null);
    rlNickView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
