/*
 * Order confirmation screen. It binds the address, info, goods list and money views but only sets
 * the title. It sends all four click targets to one handler, which tells them apart by view id.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

/**
 * 确认订单
 */
public class OrderCarOkActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_address_null)
    TextView tvAddressNull;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.ll_money)
    LinearLayout llMoney;
    @BindView(R2.id.tv_money_old)
    TextView tvMoneyOld;
    @BindView(R2.id.tv_money_vip)
    TextView tvMoneyVip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_car_ok;
    }

    @Override
    protected void initView() {
        // The other bound views keep whatever the layout gives them, since nothing here fills
        // them.
        titleText.setText("确认订单");

    }

    /**
     * The four ids share this one method, so the clicked view's id is the only way to tell which
     * one fired.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_address_null, R2.id.tv_money_vip, R2.id.tv_submit})
    public void onViewClicked(View view) {
        // Only the back button has an action; the other clicks are ignored
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }
}
