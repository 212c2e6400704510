/*
 * Coupon centre screen. Two parallel lists fill a ViewPager under a SlidingTabLayout, and each
 * page is a lingquan_f1 built for coupon type 0 and one scope code. The back row closes the
 * activity through ViewManager.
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
import com.mall.lxkj.main.ui.fragment.lingquan_f1;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心: the coupon depot, one lingquan_f1 page per use scope (1 mall, 2 food shops), each
 * listing every coupon kind (type 0) to claim, buy or exchange.
 */
public class lingquan_Activity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.stl_signUp)
    SlidingTabLayout stlSignUp;
    @BindView(R.id.vp_signUp)
    ViewPager vpSignUp;

    /**
     * classList holds the tab titles and scopeList the scope code at the same index, so they must
     * grow together; for example, index 1 is "美食券" with scope "2".
     */
    private List<String> classList = new ArrayList<>();
    private List<String> scopeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lingquan;
    }

    @Override
    protected void initView() {
        titleText.setText("领券中心");

        classList.add("商城券");
        scopeList.add("1");
        classList.add("美食券");
        scopeList.add("2");

        stlSignUp.setTabSpaceEqual(true);
        vpSignUp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so with two tabs both pages stay loaded and switching
        // never rebuilds either one.
        vpSignUp.setOffscreenPageLimit(classList.size());
        // setViewPager must come after setAdapter, because the tab layout reads the titles from
        // the pager's adapter.
        stlSignUp.setViewPager(vpSignUp);
        vpSignUp.setCurrentItem(0);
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
            return lingquan_f1.getInstance(0, scopeList.get(position));
        }

        /**
         * Does not call super, so a page's fragment is never removed when it leaves the offscreen
         * range; with the limit set above, no page leaves that range anyway.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
