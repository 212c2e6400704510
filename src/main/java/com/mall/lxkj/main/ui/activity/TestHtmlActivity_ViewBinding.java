/*
 * Connects TestHtmlActivity's view fields and its two click targets to views in the layout, and
 * undoes that in unbind. The constructor looks up each view under a source view. A missing or
 * wrongly typed view fails at once with the quoted field or method name. The clicked views are
 * kept so that unbind can detach their listeners later. The back row and the right-hand title text
 * both call the same onViewClicked and pass the view that fired, and unbind may run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.fuhtml.FontStylePanel;
import com.mall.lxkj.main.fuhtml.RichEditText;

public class TestHtmlActivity_ViewBinding implements Unbinder {
  private TestHtmlActivity target;

  private View viewLlBack;

  private View viewTvRight;

  @UiThread
  public TestHtmlActivity_ViewBinding(TestHtmlActivity target) {
    // The one-argument form searches the window's whole decor view, so it has to run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestHtmlActivity_ViewBinding(final TestHtmlActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    target.fontStylePanel = Utils.findRequiredViewAsType(source, R.id.fontStylePanel, "field 'fontStylePanel'", FontStylePanel.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is both a bound field and a click target, so it is found once untyped and then
    // cast, and the cast fails if the layout holds anything other than a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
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
    TestHtmlActivity target = this.target;
    // Clearing target on the first call makes any later call throw here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvRight = null;
    target.richEditText = null;
    target.fontStylePanel = null;
    target.setting = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
