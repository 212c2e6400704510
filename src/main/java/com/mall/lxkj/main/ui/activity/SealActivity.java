/*
 * Shows seal information as five fixed tabs, each backed by a SealFragment. initView fills the tab
 * titles, attaches a pager adapter that creates one fragment per tab index, and links the sliding
 * tab strip to the pager. Tab count and titles both come from classList.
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
import com.mall.lxkj.main.ui.fragment.SealFragment;

import java.util.ArrayList;
import java.util.List;

public class SealActivity extends BaseActivity {

    private MyPagerAdapter mAdapter;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.stl_signUp)
    SlidingTabLayout stlSignUp;
    @BindView(R.id.vp_signUp)
    ViewPager vpSignUp;
    /**
     * classList drives both the page count and the tab titles of the adapter.
     */
    private List<String> classList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_vip;
    }

    @Override
    protected void initView() {
        titleText.setText("铅封信息");
        // Clearing first keeps a repeated initView from doubling the five titles.
        classList.clear();
        classList.add("首检");
        classList.add("维修调整");
        classList.add("损坏更换");
        classList.add("告警");
        classList.add("验收");
        stlSignUp.setTabSpaceEqual(true);
        // The adapter is given the support fragment manager, so the pages live as support
        // fragments of this activity.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpSignUp.setAdapter(mAdapter);
        // The limit equals the tab count (5), so all pages stay loaded while the user switches
        // tabs.
        vpSignUp.setOffscreenPageLimit(classList.size());
        // This must follow setAdapter, because the tab strip builds its tabs from the adapter's
        // page titles.
        stlSignUp.setViewPager(vpSignUp);
        vpSignUp.setCurrentItem(0);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }

    /**
     * MyPagerAdapter reads the outer classList, so any change to that list changes the page count
     * and the titles.
     */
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
            // The tab index is passed to the fragment, so each page can tell which of the five
            // categories it shows.
            SealFragment fragment = new SealFragment();
            return fragment.getInstance(position);
        }

        // Pages are kept instead of being destroyed.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
