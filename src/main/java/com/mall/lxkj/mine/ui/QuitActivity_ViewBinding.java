/*
 * Connects QuitActivity to its inflated layout. The constructor finds the title, the reason input
 * and the image grid by id and stores them in the activity's fields. It then attaches click
 * listeners to the back and submit views, and both forward to onViewClicked. unbind reverses this
 * once: it clears the fields, detaches both listeners and drops its references, and a second call
 * throws.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class QuitActivity_ViewBinding implements Unbinder {
  private QuitActivity target;

  private View llBackView;

  private View btnSubmitView;

  @UiThread
  public QuitActivity_ViewBinding(QuitActivity target) {
    // Uses the window's decor view as the search root, so the whole content is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuitActivity_ViewBinding(final QuitActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is absent or the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feedBack, "field 'etFeedBack'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Debouncing means a rapid double tap reaches onViewClicked once, so one submit sends one
    // request.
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
    QuitActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etFeedBack = null;
    target.rvImage = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
