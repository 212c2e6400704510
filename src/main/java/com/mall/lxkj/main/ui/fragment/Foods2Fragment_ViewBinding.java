/*
 * ButterKnife binding for Foods2Fragment: the constructor looks up the four bound views by id in
 * source and assigns them to the fragment's fields, failing with an exception if one is missing or
 * of another type. unbind nulls those fields, and clearing target first makes a second unbind
 * throw.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.lxkj.common.widget.MyListView;
import com.mall.lxkj.main.R;

public class Foods2Fragment_ViewBinding implements Unbinder {
  private Foods2Fragment target;

  @UiThread
  public Foods2Fragment_ViewBinding(Foods2Fragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'lv_menu'", ListView.class);
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'lv_home'", MyListView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Foods2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lv_menu = null;
    target.lv_home = null;
    target.nsv = null;
  }
}
