/*
 * Attaches a Class2Activity to its layout by finding the back row, both title views and the two
 * ListViews by id and storing them in the activity's fields. The back row is also a click source
 * that forwards to onViewClicked. It is kept separately so unbind, which runs once, can clear its
 * listener along with the fields.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class Class2Activity_ViewBinding implements Unbinder {
  private Class2Activity target;

  private View llBackView;

  @UiThread
  public Class2Activity_ViewBinding(Class2Activity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Class2Activity_ViewBinding(final Class2Activity target, View source) {
    this.target = target;

    View view;
    // The description names both uses of this view, so a missing id reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'lv_menu'", ListView.class);
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'lv_home'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Class2Activity target = this.target;
    // Nulling target first makes unbind single-use; a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.titleText = null;
    target.tvTitle = null;
    target.lv_menu = null;
    target.lv_home = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
