/*
 * Shows the user's orders as swipeable tabs. The tab titles come from the string array resource
 * order2, and each page is an OrderCanteenFragment built from its tab position and the current
 * search text. Each edit of the search field builds a new adapter, so every page is created again
 * with the new text and the first tab is selected. The back view finishes the activity through
 * ViewManager.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.ui.fragment.OrderCanteenFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 美食订单
 */
public class OrderCanteenActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_search)
    TextView etSearch;
    @BindView(R2.id.stl_order)
    SlidingTabLayout stlOrder;
    @BindView(R2.id.vp_order)
    ViewPager vpOrder;

    private MyPagerAdapter mAdapter;

    /**
     * Tab titles. Its size drives getCount, so there is one page for each entry of the order2
     * array.
     */
    private List<String> classList = new ArrayList<>();

    /**
     * Search text handed to every fragment. It starts empty, so the pages built in initView
     * receive an empty string.
     */
    private String name = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_shop;
    }

    @Override
    protected void initView() {
        titleText.setText("我的订单");

        // Filled before the adapter is first created, because the adapter's getCount and
        // getPageTitle read this list.
        String[] stringArray = getResources().getStringArray(R.array.order2);
        classList.addAll(Arrays.asList(stringArray));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so typing "ab" rebuilds the pages twice: once with "a"
                // and once with "ab".
                name = s.toString();

                // A new adapter makes the pager call getItem again with the new name; otherwise it
                // would keep the existing fragments built with the old text.
                mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                vpOrder.setAdapter(mAdapter);
                vpOrder.setOffscreenPageLimit(4);
                stlOrder.setViewPager(vpOrder);
                // Each edit returns the user to the first tab.
                vpOrder.setCurrentItem(0);
            }
        });

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(mAdapter);
        stlOrder.setViewPager(vpOrder);
        vpOrder.setCurrentItem(0);
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }


    //Adapter 定义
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
            // Reads the outer name field when the page is created, so a page shows the search text
            // that was current when its adapter built it.
            return OrderCanteenFragment.getInstance(position, name);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
