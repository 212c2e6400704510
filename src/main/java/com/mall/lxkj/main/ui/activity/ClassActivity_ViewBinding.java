/*
 * Attaches a ClassActivity to its layout by finding the back row, the title, the category
 * RecyclerView and the pager by id and storing them in the activity's fields. The back row also
 * forwards clicks to onViewClicked and is kept separately. unbind can then clear its listener
 * together with the fields, and it can run only once.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.common.widget.NoScrollViewPager;
import com.mall.lxkj.main.R;

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  private View llBackView;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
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
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.vpClass = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vpClass'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivity target = this.target;
    // Nulling target first makes unbind single-use; a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.titleText = null;
    target.rvClass = null;
    target.vpClass = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
