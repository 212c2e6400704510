/*
 * Shows a two-tab screen: initView fills classList with two tab titles, gives a fragment-state
 * adapter to the pager and ties the sliding tab strip to that pager. The adapter reads classList
 * for both the page count and the titles, so the list must be filled before the pager asks for
 * pages. Each page is a MyInfoItemFragment built for a 1-based position.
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
import com.mall.lxkj.main.ui.fragment.MyInfoItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity{
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_signUp)
    SlidingTabLayout stlSignUp;
    @BindView(R2.id.vp_signUp)
    ViewPager vpSignUp;


    private MyPagerAdapter mAdapter;
    /**
     * Shared with MyPagerAdapter; its size drives the page count and the offscreen limit.
     */
    private List<String> classList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        titleText.setText("我的发布");

        // Cleared first so that running initView again does not grow the tab list past two.
        classList.clear();
        classList.add("上架信息");
        classList.add("下架信息");

        stlSignUp.setTabSpaceEqual(true);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpSignUp.setAdapter(mAdapter);
        // With two tabs the limit is 2, so both pages stay attached while swiping.
        vpSignUp.setOffscreenPageLimit(classList.size());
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
            new MyInfoItemFragment();
            // Shifts the position to 1-based: position 0 gives 1 and position 1 gives 2.
            return MyInfoItemFragment.getInstance(position + 1);
        }

        // Pages are kept instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
