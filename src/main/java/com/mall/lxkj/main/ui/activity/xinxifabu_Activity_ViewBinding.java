/*
 * ButterKnife binding for xinxifabu_Activity. It binds the title, six edit fields, the image
 * RecyclerView and the zhiding_line layout as plain fields. It then binds the back row, three text
 * views and three buttons as click sources that all call onViewClicked(View). References to the
 * seven clickable views are kept so unbind can detach their listeners; unbind clears the fields
 * and may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class xinxifabu_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as spent.
   */
  private xinxifabu_Activity target;

  /**
   * One reference per clickable view, used only by unbind.
   */
  private View viewLlBack;

  private View viewText1;

  private View viewText3;

  private View viewText6;

  private View viewBut1;

  private View viewBut2;

  private View viewBut3;

  @UiThread
  public xinxifabu_Activity_ViewBinding(xinxifabu_Activity target) {
    // Binds against the decor view, so the activity's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public xinxifabu_Activity_ViewBinding(final xinxifabu_Activity target, View source) {
    this.target = target;

    View view;
    // These are plain fields: findRequiredViewAsType throws if an id is absent or the view has
    // another type, and it names the field in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.imgRecycle = Utils.findRequiredViewAsType(source, R.id.img_recycle, "field 'imgRecycle'", RecyclerView.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    // zhiding_line is bound as a LinearLayout and gets no click handler.
    target.zhiding_line = Utils.findRequiredViewAsType(source, R.id.zhiding_line, "field 'zhiding_line'", LinearLayout.class);
    // ll_back is clickable only; no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // Every click passes the clicked view, so onViewClicked must switch on the id to tell the
    // seven sources apart. The debouncing listener ignores further clicks until the main thread
    // has moved past the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    // One lookup serves both uses: the view is cast into the field and then given the listener.
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    viewText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    viewText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text6, "field 'text6' and method 'onViewClicked'");
    target.text6 = Utils.castView(view, R.id.text6, "field 'text6'", TextView.class);
    viewText6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three buttons are cast to Button, so the layout must declare them as buttons or
    // subclasses of Button.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'onViewClicked'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    viewBut1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'onViewClicked'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    viewBut2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but3, "field 'but3' and method 'onViewClicked'");
    target.but3 = Utils.castView(view, R.id.but3, "field 'but3'", Button.class);
    viewBut3 = view;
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
    xinxifabu_Activity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled so it stops referring to the views.
    target.titleText = null;
    target.text1 = null;
    target.ed1 = null;
    target.text3 = null;
    target.ed2 = null;
    target.imgRecycle = null;
    target.ed4 = null;
    target.ed3 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.text6 = null;
    target.but1 = null;
    target.but2 = null;
    target.but3 = null;
    target.zhiding_line = null;

    // Each listener wraps the target, so it is removed before its view reference is dropped.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText3.setOnClickListener(null);
    viewText3 = null;
    viewText6.setOnClickListener(null);
    viewText6 = null;
    viewBut1.setOnClickListener(null);
    viewBut1 = null;
    viewBut2.setOnClickListener(null);
    viewBut2 = null;
    viewBut3.setOnClickListener(null);
    viewBut3 = null;
  }
}
