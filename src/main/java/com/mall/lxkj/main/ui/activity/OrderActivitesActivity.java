/*
 * Shows a screen of activity orders as a sliding tab strip over a pager of five fragment pages.
 * classList gives both the page count and the tab titles, while the adapter's getItem maps each
 * position to a fragment class, so the two must stay in the same order. The back control finishes
 * the screen through ViewManager.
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
import com.mall.lxkj.main.ui.fragment.OrderBargainingFragment;
import com.mall.lxkj.main.ui.fragment.OrderExchangeFragment;
import com.mall.lxkj.main.ui.fragment.OrderGroupFragment;
import com.mall.lxkj.main.ui.fragment.OrderPrizeFragment;
import com.mall.lxkj.main.ui.fragment.OrderSackillFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 活动订单: bargain, seckill, group-buy, points-exchange and lottery-prize orders, one tab each.
 */
public class OrderActivitesActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_order)
    SlidingTabLayout stlOrder;
    @BindView(R2.id.vp_order)
    ViewPager vpOrder;

    private MyPagerAdapter mAdapter;

    /**
     * Tab titles in page order; adding or reordering an entry needs a matching case in getItem.
     */
    private List<String> classList = new ArrayList<>(Arrays.asList("砍价", "秒杀", "拼团", "积分兑换", "抽奖"));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_activites;
    }

    @Override
    protected void initView() {
        titleText.setText("活动订单");

        stlOrder.setTabSpaceEqual(true);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(mAdapter);
        // A limit of 5 with five pages keeps every other page in range of the current one, so all
        // five fragments stay created.
        vpOrder.setOffscreenPageLimit(classList.size());
        // Must follow setAdapter, since the tab strip builds its tabs from the adapter's page
        // titles.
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
            // Position 4, and any index past the listed cases, falls to the default; each fragment
            // is given its own position.
            switch (position) {
                case 0:
                    return OrderBargainingFragment.getInstance(position);
                case 1:
                    return OrderSackillFragment.getInstance(position);
                case 2:
                    return OrderGroupFragment.getInstance(position);
                case 3:
                    return OrderExchangeFragment.getInstance(position);
                default:
                    return OrderPrizeFragment.getInstance(position);
            }
        }

        /**
         * Empty override: the parent's removal of a page fragment never runs, so pages stay
         * attached once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
