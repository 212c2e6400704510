/*
 * Binds ShopQrcodeActivity's annotated fields to views found by id under a source view, the
 * window's decor view by default. Clicks on btn_apply and ll_back are routed to onViewClicked
 * through debouncing listeners. unbind undoes this by nulling the activity's view fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class ShopQrcodeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ShopQrcodeActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for ll_back.
   */
  private View llBackView;

  private View btnApplyView;

  @UiThread
  public ShopQrcodeActivity_ViewBinding(ShopQrcodeActivity target) {
    // Every bound id must therefore sit inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopQrcodeActivity_ViewBinding(final ShopQrcodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // btn_apply is both a field and a click target, so it is looked up once, cast, and then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier one is still
    // being handled, so one double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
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
    ShopQrcodeActivity target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.btnApply = null;
    target.llQrcode = null;
    target.ivQrcode = null;
    target.ivShop = null;
    target.tvName = null;
    target.tvId = null;
    target.rvList = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
