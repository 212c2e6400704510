/*
 * Binds VideoActivity's title text and player view and sends a debounced tap on the back row to
 * onViewClicked. Views are looked up under the given source view; the one-argument constructor
 * uses the window's decor view. A missing or wrongly typed view fails with the quoted field name.
 * unbind clears both fields, detaches the listener and may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.utils.MyJzvdStd;
import com.mall.lxkj.main.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View viewLlBack;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", MyJzvdStd.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // target is cleared before the views are, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.myJzvdStd = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
