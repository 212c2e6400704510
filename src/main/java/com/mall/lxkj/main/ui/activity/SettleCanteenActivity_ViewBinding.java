/*
 * Looks up the canteen form's views in an activity's layout, stores them in that activity's
 * fields, and routes every click to its single clickView handler. The constructor does the lookups
 * and must run once the layout is inflated. It also keeps the twelve clickable views in this
 * object's own fields. unbind later clears the activity's references, detaches each listener and
 * marks the binding as spent, so it may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class SettleCanteenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  private SettleCanteenActivity target;

  /**
   * These View fields exist only so unbind can detach the listeners. The activity's matching
   * fields are nulled first, and ll_back has no activity field at all.
   */
  private View text1View;

  private View text2View;

  private View text3View;

  private View mentouImgView;

  private View mentouClosedView;

  private View yyzzImgView;

  private View yyzzClosedView;

  private View xieyiView;

  private View tijiaoView;

  private View text4View;

  private View but1View;

  private View llBackView;

  /**
   * Searches the whole window's decor view. setContentView must already have run, or every
   * required lookup below fails.
   */
  @UiThread
  public SettleCanteenActivity_ViewBinding(SettleCanteenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted descriptions appear only in the exception that Utils throws when an id is absent
   * from source or the view has the wrong type. Binding then stops at the first failure.
   */
  @UiThread
  public SettleCanteenActivity_ViewBinding(final SettleCanteenActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    // Clickable views take two steps: find the raw view once, cast it into the activity field,
    // remember it here for unbind, then attach the listener. One lookup serves both field and
    // handler.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a double tap does not run clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the clicked view. clickView must
        // therefore tell them apart by p0's id, and a new clickable id needs a branch there.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'clickView'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'clickView'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound only as a reference. No listener is attached, so unbind merely nulls the activity
    // field.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mentou_img, "field 'mentou_img' and method 'clickView'");
    target.mentou_img = Utils.castView(view, R.id.mentou_img, "field 'mentou_img'", ImageView.class);
    mentouImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mentou_closed, "field 'mentou_closed' and method 'clickView'");
    target.mentou_closed = Utils.castView(view, R.id.mentou_closed, "field 'mentou_closed'", ImageView.class);
    mentouClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Only the RecyclerView reference is bound. Any layout manager or adapter must be set by the
    // activity after binding.
    target.img_recycle = Utils.findRequiredViewAsType(source, R.id.img_recycle, "field 'img_recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.yyzz_img, "field 'yyzz_img' and method 'clickView'");
    target.yyzz_img = Utils.castView(view, R.id.yyzz_img, "field 'yyzz_img'", ImageView.class);
    yyzzImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yyzz_closed, "field 'yyzz_closed' and method 'clickView'");
    target.yyzz_closed = Utils.castView(view, R.id.yyzz_closed, "field 'yyzz_closed'", ImageView.class);
    yyzzClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.img_recycle2 = Utils.findRequiredViewAsType(source, R.id.img_recycle2, "field 'img_recycle2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'clickView'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The checkbox gets no click handler here. The activity holds only the reference.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'clickView'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", Button.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'clickView'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    text4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed55 = Utils.findRequiredViewAsType(source, R.id.ed55, "field 'ed55'", EditText.class);
    target.ed555 = Utils.findRequiredViewAsType(source, R.id.ed555, "field 'ed555'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // ll_back has no activity field, which is why the description mentions only the method.
    // llBackView is the sole reference kept, and it is used to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'clickView'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleCanteenActivity target = this.target;
    // A second call reaches here with target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as spent even if a later step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity outlives its
    // layout.
    target.titleText = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.line1 = null;
    target.mentou_img = null;
    target.mentou_closed = null;
    target.img_recycle = null;
    target.yyzz_img = null;
    target.yyzz_closed = null;
    target.img_recycle2 = null;
    target.xieyi = null;
    target.checkbox = null;
    target.tijiao = null;
    target.text4 = null;
    target.ed55 = null;
    target.ed555 = null;
    target.but1 = null;

    // Each stored view is non-null here: the constructor would have thrown before finishing if any
    // lookup failed. Each listener is removed before its reference is dropped, so no view keeps
    // calling back into the activity.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    text3View.setOnClickListener(null);
    text3View = null;
    mentouImgView.setOnClickListener(null);
    mentouImgView = null;
    mentouClosedView.setOnClickListener(null);
    mentouClosedView = null;
    yyzzImgView.setOnClickListener(null);
    yyzzImgView = null;
    yyzzClosedView.setOnClickListener(null);
    yyzzClosedView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    text4View.setOnClickListener(null);
    text4View = null;
    but1View.setOnClickListener(null);
    but1View = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
