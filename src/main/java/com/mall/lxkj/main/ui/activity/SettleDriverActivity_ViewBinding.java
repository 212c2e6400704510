/*
 * Binds the driver application form's views into an activity and sends every tap to that
 * activity's onViewClicked. The constructor must run after the layout exists. It assigns the
 * activity's fields and keeps fourteen clickable views locally. unbind, allowed once only, nulls
 * the activity's fields, then strips each kept view's listener, leaving the form's views free of
 * references to this binding.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SettleDriverActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private SettleDriverActivity target;

  /**
   * Fourteen View fields follow, one per clickable view. They let unbind remove listeners after
   * the activity's fields have been nulled. ll_back's view is held only here.
   */
  private View text1View;

  private View img1View;

  private View img2View;

  private View img3View;

  private View img4View;

  private View img5View;

  private View img1ClosedView;

  private View img2ClosedView;

  private View img3ClosedView;

  private View img4ClosedView;

  private View img5ClosedView;

  private View xieyiView;

  private View tijiaoView;

  private View llBackView;

  /**
   * Uses the window's decor view as the search root. It fails on any required id if called before
   * setContentView.
   */
  @UiThread
  public SettleDriverActivity_ViewBinding(SettleDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or wrong widget type throws IllegalStateException
   * quoting the description string, so the layout and these ids must stay in step.
   */
  @UiThread
  public SettleDriverActivity_ViewBinding(final SettleDriverActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    // Each clickable view is looked up once, cast into its activity field, saved locally for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    // The debouncing listener drops a tap arriving right after another one, which protects
    // handlers such as the submit button from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to one handler. onViewClicked must branch on p0's
        // id, for example to tell img1 from img1_closed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five *_closed images get their own listeners. Taps on them reach onViewClicked
    // separately from taps on img1 to img5.
    view = Utils.findRequiredView(source, R.id.img1_closed, "field 'img1_closed' and method 'onViewClicked'");
    target.img1_closed = Utils.castView(view, R.id.img1_closed, "field 'img1_closed'", ImageView.class);
    img1ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2_closed, "field 'img2_closed' and method 'onViewClicked'");
    target.img2_closed = Utils.castView(view, R.id.img2_closed, "field 'img2_closed'", ImageView.class);
    img2ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3_closed, "field 'img3_closed' and method 'onViewClicked'");
    target.img3_closed = Utils.castView(view, R.id.img3_closed, "field 'img3_closed'", ImageView.class);
    img3ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4_closed, "field 'img4_closed' and method 'onViewClicked'");
    target.img4_closed = Utils.castView(view, R.id.img4_closed, "field 'img4_closed'", ImageView.class);
    img4ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5_closed, "field 'img5_closed' and method 'onViewClicked'");
    target.img5_closed = Utils.castView(view, R.id.img5_closed, "field 'img5_closed'", ImageView.class);
    img5ClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound without a listener. The activity only holds the reference.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onViewClicked'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", Button.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 is only referenced, not clickable.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    // No activity field exists for ll_back, so the description names only the method. Removing
    // this binding would also drop the only stored reference used at unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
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
    SettleDriverActivity target = this.target;
    // Guards against a second call, which would otherwise hit already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding cleared before any other work, so a later failure still leaves it
    // unusable.
    this.target = null;

    // Drops the activity's view references so the layout can be collected while the activity
    // remains.
    target.titleText = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.text1 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img1_closed = null;
    target.img2_closed = null;
    target.img3_closed = null;
    target.img4_closed = null;
    target.img5_closed = null;
    target.checkbox = null;
    target.xieyi = null;
    target.tijiao = null;
    target.line1 = null;

    // The constructor either set all fourteen views or threw, so none is null here. Clearing each
    // listener before its reference stops the views from calling onViewClicked after unbind.
    text1View.setOnClickListener(null);
    text1View = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img5View.setOnClickListener(null);
    img5View = null;
    img1ClosedView.setOnClickListener(null);
    img1ClosedView = null;
    img2ClosedView.setOnClickListener(null);
    img2ClosedView = null;
    img3ClosedView.setOnClickListener(null);
    img3ClosedView = null;
    img4ClosedView.setOnClickListener(null);
    img4ClosedView = null;
    img5ClosedView.setOnClickListener(null);
    img5ClosedView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
