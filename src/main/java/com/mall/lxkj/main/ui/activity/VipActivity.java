/*
 * Shows two membership pages in a swipeable pager under a sliding tab strip. initView fills
 * classList with the two tab titles before it attaches the adapter, because the adapter takes its
 * page count and titles from that same list. It then ties the tab strip to the pager and picks the
 * starting page. Page 0 is a VipItem0Fragment, and any later page comes from
 * VipItemFragment.getInstance with its position.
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
import com.mall.lxkj.main.ui.fragment.VipItem0Fragment;
import com.mall.lxkj.main.ui.fragment.VipItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台会员: the online and offline membership pages of the VIP tab as a screen of its own; the
 * "type" extra picks the page shown first (0 online, 1 offline).
 */
public class VipActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.stl_signUp)
    SlidingTabLayout stlSignUp;
    @BindView(R.id.vp_signUp)
    ViewPager vpSignUp;

    /**
     * Holds the tab titles; its size is the page count, so it must be filled before the adapter is
     * set.
     */
    private List<String> classList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        titleText.setText("平台会员");
        int type = getIntent().getIntExtra("type", 0);

        classList.add("线上会员");
        classList.add("线下会员");

        stlSignUp.setTabSpaceEqual(true);
        vpSignUp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The offscreen limit equals the page count, here 2, so both pages stay created while the
        // user swipes.
        vpSignUp.setOffscreenPageLimit(classList.size());
        stlSignUp.setViewPager(vpSignUp);
        // Any type other than 1, including the default 0 for a missing extra, opens on the first
        // page.
        vpSignUp.setCurrentItem(type == 1 ? 1 : 0);
    }

    @OnClick(R.id.ll_back)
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
            // For example, position 1 gives VipItemFragment.getInstance(1).
            if (position == 0) {
                return new VipItem0Fragment();
            }
            return VipItemFragment.getInstance(position);
        }

        /**
         * Overridden without calling super, so the adapter never removes a page it has created or
         * saves that page's state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
