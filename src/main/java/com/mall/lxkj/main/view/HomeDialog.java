/*
 * Shows a centred, full-width home-page dialog with two tap areas. v_close dismisses it, and v_ok
 * sends "1" to the HomeListener without dismissing. Views and click handlers are bound in
 * onCreate, so vOk and vClose stay null until the dialog is first shown.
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

import com.mall.lxkj.main.R;

/**
 * 描述：首页提示弹框
 */
public class HomeDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public HomeListener listener;
    /**
     * Plain Views used only as tap targets; nothing is read from or drawn into them here.
     */
    public View vOk;
    public View vClose;

    public HomeDialog(Context context, HomeListener listener, int themeResId) {
        super(context, themeResId);//themeResId是个样式 代表显示dialog的样式
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home);
        initView();
    }

    public interface HomeListener {
        void setActivityText(String type);
    }

    //这里也可以写点击事件监听。
    private void initView() {
        vClose = findViewById(R.id.v_close);
        vOk = findViewById(R.id.v_ok);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.y = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        vClose.setOnClickListener(this);
        vOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.v_close) {
            dismiss();
        } else if (i == R.id.v_ok) {
            getPayType();
        }
    }


    /**
     * Always sends the fixed code "1". The listener must be non-null when v_ok is tapped, and the
     * dialog stays open afterwards.
     */
    public void getPayType() {
        listener.setActivityText("1");
    }
}
