/*
 * Wires AliActivity's title and two EditText fields to the views under a root. Clicks on both the
 * back control and the OK button go to the single onViewClicked handler, each through its own
 * debouncing listener. Both clicked views are kept in fields so unbind can remove their listeners.
 * unbind is one-shot: it clears the target reference first, so a second call throws, then nulls
 * the activity's fields and detaches both listeners.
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

public class AliActivity_ViewBinding implements Unbinder {
  private AliActivity target;

  private View view7f0b0158;

  private View view7f0b005a;

  @UiThread
  public AliActivity_ViewBinding(AliActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliActivity_ViewBinding(final AliActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0b0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0b005a = view;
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
    AliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etAccount = null;
    target.etName = null;

    view7f0b0158.setOnClickListener(null);
    view7f0b0158 = null;
    view7f0b005a.setOnClickListener(null);
    view7f0b005a = null;
  }
}
