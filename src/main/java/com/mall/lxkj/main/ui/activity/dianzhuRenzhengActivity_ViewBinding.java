/*
 * ButterKnife binding for dianzhuRenzhengActivity. The constructor looks up each view in the
 * source tree, stores it in the target's fields and routes ten clickable views to the target's
 * onViewClicked(View), keeping its own reference to each clickable view. unbind later nulls those
 * fields and removes the listeners, so it must follow construction and may run only once. A view
 * that is both a field and a click source is looked up once and then cast, so one lookup feeds
 * both uses.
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

public class dianzhuRenzhengActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private dianzhuRenzhengActivity target;

  /**
   * Kept only so unbind can detach the listeners; there is one such reference per clickable view.
   */
  private View viewLlBack;

  private View viewText1;

  private View viewImg1;

  private View viewImg2;

  private View viewImg3;

  private View viewImg1Closed;

  private View viewImg2Closed;

  private View viewImg3Closed;

  private View viewXieyi;

  private View viewTijiao;

  /**
   * Binds against the window's decor view, so the layout must already be set, or the required
   * lookups below throw.
   */
  @UiThread
  public dianzhuRenzhengActivity_ViewBinding(dianzhuRenzhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public dianzhuRenzhengActivity_ViewBinding(final dianzhuRenzhengActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired* call throws IllegalStateException, quoting the field or method text, if
    // the id is missing or the view has another type, so the layout and the fields must agree.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // ll_back has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread has
    // moved past the first one, and it passes the clicked view on so onViewClicked can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    viewText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo views and their close views all share onViewClicked; the target tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    viewImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'onViewClicked'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    viewImg1Closed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_closed, "field 'img2_closed' and method 'onViewClicked'");
    target.img2_closed = Utils.castView(view, R.id.img2_closed, "field 'img2_closed'", ImageView.class);
    viewImg2Closed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3_closed, "field 'img3_closed' and method 'onViewClicked'");
    target.img3_closed = Utils.castView(view, R.id.img3_closed, "field 'img3_closed'", ImageView.class);
    viewImg3Closed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // xieyi is cast to TextView, so the layout must declare it as one or as a subclass.
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onViewClicked'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", Button.class);
    viewTijiao = view;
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
    dianzhuRenzhengActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.titleText = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.text1 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img1_closed = null;
    target.img2_closed = null;
    target.img3_closed = null;
    target.checkbox = null;
    target.xieyi = null;
    target.tijiao = null;

    // Each listener holds the target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewImg3.setOnClickListener(null);
    viewImg3 = null;
    viewImg1Closed.setOnClickListener(null);
    viewImg1Closed = null;
    viewImg2Closed.setOnClickListener(null);
    viewImg2Closed = null;
    viewImg3Closed.setOnClickListener(null);
    viewImg3Closed = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
  }
}
