/*
 * Connects PeopleActivity's annotated fields and its onViewClicked handler to views in a given
 * layout root. The constructor finds each required view and assigns the fields. It gives the nine
 * clickable views a debouncing listener that forwards the view to onViewClicked, and keeps each of
 * those views in a field so unbind can detach the listener later. unbind may run only once;
 * afterwards the activity's bound fields are null.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PeopleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private PeopleActivity target;

  /**
   * Each of these view fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131428046;

  private View view2131427813;

  private View view2131427820;

  private View view2131427821;

  private View view2131427822;

  private View view2131427823;

  private View view2131427709;

  private View view2131427710;

  private View view2131427711;

  @UiThread
  public PeopleActivity_ViewBinding(PeopleActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleActivity_ViewBinding(final PeopleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has a different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.bannerPeople = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPeople'", Banner.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    // iv_btn3 is both a field and a click target. It is found untyped, cast separately and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_btn3, "field 'ivBtn3' and method 'onViewClicked'");
    target.ivBtn3 = Utils.castView(view, R.id.iv_btn3, "field 'ivBtn3'", ImageView.class);
    view2131427711 = view;
    // The debouncing listener drops clicks that follow an earlier one too quickly, then calls
    // doClick. doClick hands the view to onViewClicked, where the id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    // Views bound only for clicks get no activity field and are kept only in this class.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131427813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class1, "method 'onViewClicked'");
    view2131427820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class2, "method 'onViewClicked'");
    view2131427821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class3, "method 'onViewClicked'");
    view2131427822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class4, "method 'onViewClicked'");
    view2131427823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn1, "method 'onViewClicked'");
    view2131427709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn2, "method 'onViewClicked'");
    view2131427710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
    view2131428046 = view;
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
    PeopleActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the layout's views.
    target.titleText = null;
    target.bannerPeople = null;
    target.vpBanner = null;
    target.ivBtn3 = null;
    target.srlHome = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the activity.
    view2131427711.setOnClickListener(null);
    view2131427711 = null;
    view2131427813.setOnClickListener(null);
    view2131427813 = null;
    view2131427820.setOnClickListener(null);
    view2131427820 = null;
    view2131427821.setOnClickListener(null);
    view2131427821 = null;
    view2131427822.setOnClickListener(null);
    view2131427822 = null;
    view2131427823.setOnClickListener(null);
    view2131427823 = null;
    view2131427709.setOnClickListener(null);
    view2131427709 = null;
    view2131427710.setOnClickListener(null);
    view2131427710 = null;
    view2131428046.setOnClickListener(null);
    view2131428046 = null;
  }
}
