/*
 * Shows shop orders as swipeable tabs. A ViewPager's adapter creates one OrderShopFragment per
 * entry in classList, and a SlidingTabLayout draws those entries as tab titles. The list's size
 * sets the tab count and each position is passed to its fragment, so adding, removing or
 * reordering labels shifts which state each tab requests.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.ui.fragment.OrderShopFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商城订单: one OrderShopFragment per tab; tab i lists the orders of state i (0 = all).
 */
public class OrderShopActivity extends BaseActivity {

    /**
     * The annotations use R2 ids because annotation values must be compile-time constants, which R
     * ids in a library module are not.
     */
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_order)
    SlidingTabLayout stlOrder;
    @BindView(R2.id.vp_order)
    ViewPager vpOrder;

    private MyPagerAdapter mAdapter;

    // index = orderState, as OrderShopAdapter labels them
    private List<String> classList = new ArrayList<>(Arrays.asList("全部", "待付款", "待接单", "待取货",
            "待发货", "待收货", "待评价", "已完成", "已取消", "已拒单", "退款待审核", "审核通过", "审核不通过"));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_mall;
    }

    @Override
    protected void initView() {
        titleText.setText("商城订单");

        // The adapter is attached before setViewPager because the tab layout reads the page count
        // and titles from it.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(mAdapter);
        stlOrder.setViewPager(vpOrder);
        vpOrder.setCurrentItem(0);
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return classList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Called when a page is first needed. Because destroyItem is empty, a fragment created
            // for a position stays with the adapter and is reused, so each of the thirteen
            // positions builds its fragment at most once while this adapter lives.
            return OrderShopFragment.getInstance(position);
        }

        // pages are kept: OrderShopFragment registers on EventBus once per instance
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
