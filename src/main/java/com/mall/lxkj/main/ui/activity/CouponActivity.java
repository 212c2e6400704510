/*
 * Shows two coupon tabs in a ViewPager linked to a SlidingTabLayout, with titles taken from
 * classList. Each position creates a CouponItemFragment with the position plus one, so tab 0 gets
 * 1 and tab 1 gets 2. Both pages stay alive, because the offscreen limit equals the tab count.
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
import com.mall.lxkj.main.ui.fragment.CouponItemFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的优惠券: usable coupons by use scope, 1 mall (电商) and 2 takeout (外卖).
 */
public class CouponActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_signUp)
    SlidingTabLayout stlSignUp;
    @BindView(R2.id.vp_signUp)
    ViewPager vpSignUp;

    private MyPagerAdapter mAdapter;

    /**
     * The title order must match the numbers getItem derives: index 0 gives 1 and index 1 gives 2.
     */
    private List<String> classList = new ArrayList<>(Arrays.asList("电商", "外卖"));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        titleText.setText("我的优惠券");

        // Gives both tabs equal width across the strip.
        stlSignUp.setTabSpaceEqual(true);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpSignUp.setAdapter(mAdapter);
        // The limit is 2 here, so switching between the tabs never rebuilds a page.
        vpSignUp.setOffscreenPageLimit(classList.size());
        // The tab strip reads its titles from the pager's adapter, so setAdapter must come first.
        stlSignUp.setViewPager(vpSignUp);
        vpSignUp.setCurrentItem(0);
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
            // A new fragment is made on each call. For example, position 1 creates
            // CouponItemFragment.getInstance(2).
            return CouponItemFragment.getInstance(position + 1);
        }

        /**
         * This override is empty, so the adapter removes nothing when the pager destroys a page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
