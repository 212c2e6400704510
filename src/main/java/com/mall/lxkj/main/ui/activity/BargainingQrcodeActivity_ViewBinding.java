/*
 * Binds BargainingQrcodeActivity through ButterKnife. Four views are stored in the activity's
 * fields, and ll_back gets a debouncing listener that calls the no-argument onViewClicked. unbind
 * may run once: it clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;

public class BargainingQrcodeActivity_ViewBinding implements Unbinder {
  private BargainingQrcodeActivity target;

  private View viewLlBack;

  @UiThread
  public BargainingQrcodeActivity_ViewBinding(BargainingQrcodeActivity target) {
    // Searches from the window's decor view, so the ids may be anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainingQrcodeActivity_ViewBinding(final BargainingQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because ll_back is the only view wired to this method.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainingQrcodeActivity target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivGoods = null;
    target.tvName = null;
    target.ivQrcode = null;

    // Removing the listener ends the view's hold on the anonymous listener and, through it, on the
    // activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
