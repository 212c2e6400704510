/*
 * Binds FangdongRenzhengActivity's title, three edit texts and a checkbox as plain fields, plus
 * seven views that are both fields and click targets: text1, img2, img3, img2_closed, img3_closed,
 * xieyi and tijiao. These seven and the back row, eight in all, forward to the single
 * onViewClicked(View), which has to tell them apart by id. Each click target is also kept here so
 * that unbind, after nulling the activity's fields, can detach its listener. A binding can be
 * unbound only once.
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

public class FangdongRenzhengActivity_ViewBinding implements Unbinder {
  private FangdongRenzhengActivity target;

  /**
   * Back-row view; unlike the other click targets it has no matching activity field, only a
   * listener.
   */
  private View view2131427813;

  /**
   * Keeps the text1 view so unbind can clear its listener; the activity's text1 field points to
   * the same view.
   */
  private View view2131428209;

  private View view2131427667;

  private View view2131427669;

  private View view2131427668;

  private View view2131427670;

  private View view2131428589;

  private View view2131428234;

  @UiThread
  public FangdongRenzhengActivity_ViewBinding(FangdongRenzhengActivity target) {
    // Uses the window's decor view, so every id below must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangdongRenzhengActivity_ViewBinding(final FangdongRenzhengActivity target,
      View source) {
    this.target = target;

    View view;
    // titleText, ed1, ed2 and ed3 are fields only, with no click handler.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    // A view that is both a field and a click target is looked up once, so the same instance backs
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    view2131428209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    // img2 must be an ImageView, or the cast throws.
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view2131427667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view2131427669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img2_closed is a separate view from img2, with its own id, field and listener.
    view = Utils.findRequiredView(source, R.id.img2_closed, "field 'img2_closed' and method 'onViewClicked'");
    target.img2_closed = Utils.castView(view, R.id.img2_closed, "field 'img2_closed'", ImageView.class);
    view2131427668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img3_closed likewise is bound apart from img3.
    view = Utils.findRequiredView(source, R.id.img3_closed, "field 'img3_closed' and method 'onViewClicked'");
    target.img3_closed = Utils.castView(view, R.id.img3_closed, "field 'img3_closed'", ImageView.class);
    view2131427670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkbox is only a field; no listener is attached to it here.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    view2131428589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onViewClicked'");
    // tijiao is cast to Button, so the layout view must be a Button or a subclass of it.
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", Button.class);
    view2131428234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in sequence, so a missing id here throws after the earlier fields have already
    // been assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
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
    FangdongRenzhengActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve activity fields before detaching the listeners.
    target.titleText = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.text1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img2_closed = null;
    target.img3_closed = null;
    target.checkbox = null;
    target.xieyi = null;
    target.tijiao = null;

    // Removes the listeners in the same order they were bound, so no listener keeps a reference to
    // the activity.
    view2131428209.setOnClickListener(null);
    view2131428209 = null;
    view2131427667.setOnClickListener(null);
    view2131427667 = null;
    view2131427669.setOnClickListener(null);
    view2131427669 = null;
    view2131427668.setOnClickListener(null);
    view2131427668 = null;
    view2131427670.setOnClickListener(null);
    view2131427670 = null;
    view2131428589.setOnClickListener(null);
    view2131428589 = null;
    view2131428234.setOnClickListener(null);
    view2131428234 = null;
    // The back row, bound last, is detached last.
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
  }
}
