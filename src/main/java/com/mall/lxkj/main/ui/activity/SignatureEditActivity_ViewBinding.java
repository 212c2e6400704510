/*
 * Finds qmV as a SignatureView under the source view and gives b1 and b2 debouncing click
 * listeners that forward to onViewClicked. unbind nulls qmV, detaches both listeners, and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.view.SignatureView;
import com.mall.lxkj.main.R;

public class SignatureEditActivity_ViewBinding implements Unbinder {
  private SignatureEditActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity holds no field for this view.
   */
  private View b1View;

  private View b2View;

  @UiThread
  public SignatureEditActivity_ViewBinding(SignatureEditActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureEditActivity_ViewBinding(final SignatureEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the layout holds another view
    // type there.
    target.qmV = Utils.findRequiredViewAsType(source, R.id.qm_v, "field 'qmV'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.b1, "method 'onViewClicked'");
    b1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b2, "method 'onViewClicked'");
    b2View = view;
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
    SignatureEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the guard above.
    this.target = null;

    target.qmV = null;

    b1View.setOnClickListener(null);
    b1View = null;
    b2View.setOnClickListener(null);
    b2View = null;
  }
}
