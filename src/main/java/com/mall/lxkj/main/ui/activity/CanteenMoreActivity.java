/*
 * Shows a dine-in shop category screen that binds a title, two lists and three sort labels;
 * initView only sets an empty title, and of the handled clicks only the back view acts, closing
 * the activity through ViewManager.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;

/**
 * 堂食店铺分类
 */
public class CanteenMoreActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_class)
    RecyclerView rvClass;
    @BindView(R2.id.tv_sales)
    TextView tvSales;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_distance)
    TextView tvDistance;
    @BindView(R2.id.rv_canteen)
    RecyclerView rvCanteen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_canteen_more;
    }

    @Override
    protected void initView() {
        titleText.setText("");
    }

    @OnClick({R2.id.ll_back, R2.id.tv_sales, R2.id.tv_price, R2.id.tv_distance})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Closes the current activity the same way CanteenActivity's back button does.
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_sales) {

        } else if (id == R.id.tv_price) {

        } else if (id == R.id.tv_distance) {

        }
    }
}
