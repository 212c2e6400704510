/*
 * Connects IdcardDetailsActivity's view fields and its single click handler to the views in its
 * layout, and undoes that in unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor finds each view by id and throws with the quoted description
 * if a required view is missing or has the wrong type. It then wires tv_right, ll_back and
 * btn_submit to onViewClicked through debouncing listeners, keeping those three views in fields so
 * unbind can detach them.
 */
package com.mall.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.mine.R;

public class IdcardDetailsActivity_ViewBinding implements Unbinder {
  private IdcardDetailsActivity target;

  /**
   * The activity's tvRight field holds the same view; this copy lets unbind clear the listener
   * after that field has been nulled.
   */
  private View tvRightView;

  private View llBackView;

  private View btnSubmitView;

  @UiThread
  public IdcardDetailsActivity_ViewBinding(IdcardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcardDetailsActivity_ViewBinding(final IdcardDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // tv_right is both a bound field and a click target, so it is found once as a plain View, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the tapped view to
    // onViewClicked, so submit is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.tvIssuetime = Utils.findRequiredViewAsType(source, R.id.tv_issuetime, "field 'tvIssuetime'", TextView.class);
    target.tvInvalidtime = Utils.findRequiredViewAsType(source, R.id.tv_invalidtime, "field 'tvInvalidtime'", TextView.class);
    // ll_back and btn_submit have no field in the activity; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    IdcardDetailsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvRight = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvNation = null;
    target.tvBirth = null;
    target.tvAddress = null;
    target.tvIdcard = null;
    target.tvIssue = null;
    target.tvIssuetime = null;
    target.tvInvalidtime = null;

    // Removing the listeners drops each view's reference to the activity held through the
    // anonymous listener classes.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
