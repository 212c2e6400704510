/*
 * Binds LocationActivity's city tag flow from a root view, after the parent binding has bound its
 * own fields from the same view, and undoes both in unbind.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LocationActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tflCity = Utils.findRequiredViewAsType(source, R.id.tfl_city, "field 'tflCity'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind throws here, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflCity = null;

    // Parent bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
