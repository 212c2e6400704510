/*
 * Wires GuzhuRenzhengActivity's twelve view fields to its layout and attaches a click listener to
 * eight views. Each listener forwards the clicked view to the single onViewClicked(View), so the
 * activity can branch on its id. The required lookups fail at bind time if an id is missing or has
 * the wrong type. unbind nulls the fields and detaches each listener, and must run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class GuzhuRenzhengActivity_ViewBinding implements Unbinder {
  private GuzhuRenzhengActivity target;

  /**
   * One field per clickable view, kept so unbind can remove its listener; there are eight, one
   * more than the clickable fields, because the back container has a listener but no field.
   */
  private View text1ClickView;

  private View img1ClickView;

  private View img2ClickView;

  private View img1ClosedClickView;

  private View img2ClosedClickView;

  private View xieyiClickView;

  private View tijiaoClickView;

  private View llBackClickView;

  @UiThread
  public GuzhuRenzhengActivity_ViewBinding(GuzhuRenzhengActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuzhuRenzhengActivity_ViewBinding(final GuzhuRenzhengActivity target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener: it is looked up
    // once, cast into the field, stored for unbind, then given its listener.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 rather than a fixed id lets one handler serve all eight views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'onViewClicked'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    img1ClosedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_closed, "field 'img2_closed' and method 'onViewClicked'");
    target.img2_closed = Utils.castView(view, R.id.img2_closed, "field 'img2_closed'", ImageView.class);
    img2ClosedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets only a field and no listener, so the activity has to read its state rather
    // than be told through onViewClicked.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onViewClicked'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", Button.class);
    tijiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container is looked up only for its listener; no field is assigned, so the error
    // message names just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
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
    GuzhuRenzhengActivity target = this.target;
    // Clearing target first makes a repeat call hit the exception above instead of failing on the
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.text1 = null;
    target.img1 = null;
    target.img2 = null;
    target.img1_closed = null;
    target.img2_closed = null;
    target.checkbox = null;
    target.xieyi = null;
    target.tijiao = null;

    // Listeners are removed through the stored views, not through the activity fields, which were
    // nulled just above.
    text1ClickView.setOnClickListener(null);
    text1ClickView = null;
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img1ClosedClickView.setOnClickListener(null);
    img1ClosedClickView = null;
    img2ClosedClickView.setOnClickListener(null);
    img2ClosedClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
    tijiaoClickView.setOnClickListener(null);
    tijiaoClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
