/*
 * Shows an address in a centred, full-width dialog and reports the user's choice to an
 * AddressSelectListener. Tapping the address sends "1", tapping OK sends "0", and the close icon
 * dismisses. The listener calls do not dismiss the dialog, so the caller decides whether to close
 * it. Views are bound and listeners set in onCreate, so the view fields stay null until the dialog
 * is first shown.
 */
package com.mall.lxkj.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mall.lxkj.common.R;

/**
 * 描述：地址选择弹框
 */
public class AddressSelectDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public AddressSelectListener listener;
    public TextView tvOk;
    public TextView tvAddress;
    public ImageView ivClose;
    /**
     * Set once in the constructor and copied into tvAddress when the views are bound, so later
     * changes to this field are not shown.
     */
    public String text;

    public AddressSelectDialog(Context context, AddressSelectListener listener, int themeResId, String text) {
        super(context, themeResId);//themeResId是个样式 代表显示dialog的样式
        this.context = context;
        this.listener = listener;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and view ids resolve through the common module's R class, not this module's.
        setContentView(R.layout.dialog_address_select);
        initView();
    }

    //这里也可以写点击事件监听。
    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        tvOk = findViewById(R.id.tv_ok);
        tvAddress = findViewById(R.id.tv_address);

        tvAddress.setText(text);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.y = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        tvAddress.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.tv_address) {
            getPayType("1");
        } else if (i == R.id.tv_ok) {
            getPayType("0");
        }
    }

    /**
     * Forwards the choice code unchanged. The listener must be non-null, or a tap on the address
     * or OK throws.
     */
    public void getPayType(String type) {
        listener.setActivityText(type);
    }

    public interface AddressSelectListener {
        void setActivityText(String type);
    }
}
