/*
 * Shows a centred, full-width dialog with a vertical list of coupons supplied by the caller. The
 * list is drawn through NewCouponAdapter using the item_youhuiquan_layout2 row layout. The close
 * icon dismisses, while OK sends "0" to the CouponListener and leaves the dialog open. The list,
 * adapter and click handlers are set up in onCreate, so they exist only after the dialog is first
 * shown.
 */
package com.mall.lxkj.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.NewCouponAdapter;
import com.mall.lxkj.main.entity.NewCouponListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：优惠券领取弹框
 */
public class CouponDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public CouponListener listener;
    public TextView tvOk;
    public ImageView ivClose;
    public RecyclerView rvCoupon;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, and that
     * list is what the adapter is built from.
     */
    private List<NewCouponListBean.DataListBean> newCouponList = new ArrayList<>();

    public CouponDialog(Context context, CouponListener listener, int themeResId, List<NewCouponListBean.DataListBean> newCouponList) {
        super(context, themeResId);//themeResId是个样式 代表显示dialog的样式
        this.context = context;
        this.listener = listener;
        this.newCouponList = newCouponList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        initView();
    }

    public interface CouponListener {
        void setActivityText(String type);
    }

    //这里也可以写点击事件监听。
    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        tvOk = findViewById(R.id.tv_ok);
        rvCoupon = findViewById(R.id.rv_coupon);

        // A RecyclerView lays out no rows until it has a layout manager, so this vertical one must
        // be set before the adapter is useful.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvCoupon.setLayoutManager(linearLayoutManager);

        // The adapter is built once here, and nothing in this class refreshes it afterwards, so
        // the rows reflect the list given at construction.
        NewCouponAdapter newCouponAdapter = new NewCouponAdapter(R.layout.item_youhuiquan_layout2, newCouponList);
        rvCoupon.setAdapter(newCouponAdapter);


        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.y = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.tv_ok) {
            getPayType("0");
        }
    }

    /**
     * Passes the code straight to the listener, which must be non-null when OK is tapped.
     */
    public void getPayType(String type) {
        listener.setActivityText(type);
    }
}
