/*
 * Connects FeedbackActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up the title and the two text fields, and routes clicks on the back area and
 * the submit button to onViewClicked through a debouncing listener. unbind nulls the fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View llBackView;
  private View btnSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // When no root view is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feedBack, "field 'etFeedBack'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only carry a click handler are kept in fields solely so that unbind can remove
    // their listeners.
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
    FeedbackActivity target = this.target;
    // target also serves as the bound flag: it is set to null before anything is cleared, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etFeedBack = null;
    target.etMobile = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
