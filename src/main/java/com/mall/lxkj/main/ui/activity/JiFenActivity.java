/*
 * Shows the user's total from GlobalInfo.getUserpoint and a two-tab pager whose pages are
 * JiFen2ItemFragment instances. classList supplies both the tab titles and the page count, so
 * initView fills it before attaching the adapter and the tab strip. The right-hand title view
 * opens a web page through an ARouter route, and the back view finishes the screen.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.ui.fragment.JiFen2ItemFragment;

import java.util.ArrayList;
import java.util.List;

public class JiFenActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_jifen)
    TextView tvJifen;
    @BindView(R2.id.stl_signUp)
    SlidingTabLayout stlSignUp;
    @BindView(R2.id.vp_signUp)
    ViewPager vpSignUp;
    private MyPagerAdapter mAdapter;
    /**
     * Tab titles by position; its size is also the adapter's page count.
     */
    private List<String> classList = new ArrayList<>();
    @BindView(R2.id.ll_back)
    LinearLayout llBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifen;
    }

    @Override
    protected void initView() {
        titleText.setText("我的积分");
        tvRight.setText("积分说明");
        tvRight.setVisibility(View.VISIBLE);
        tvJifen.setText("总积分：" + GlobalInfo.getUserpoint());
        // Cleared first so that running initView again does not add duplicate tabs.
        classList.clear();
        classList.add("积分获取");
        classList.add("使用明细");
        stlSignUp.setTabSpaceEqual(true);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpSignUp.setAdapter(mAdapter);
        // The limit equals the tab count (2), so both pages stay created while the user switches
        // between tabs.
        vpSignUp.setOffscreenPageLimit(classList.size());
        // Attached after the adapter is set, because the tab strip reads its titles and count from
        // the ViewPager's adapter.
        stlSignUp.setViewPager(vpSignUp);
        vpSignUp.setCurrentItem(0);
    }

    @OnClick({R2.id.ll_back, R2.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_right) {
            // Goes through the "/main/webview" route, passing the page title and the url as string
            // extras.
            ARouter.getInstance().build("/main/webview").withString("title", "积分说明").withString("url", "http://203.0.113.10/apiService/common/protocol/20").navigation();
        }
    }

    /**
     * Describe 积分列表适配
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
            // The fragment index counts from 1: position 0 gives getInstance(1) and position 1
            // gives getInstance(2).
            return JiFen2ItemFragment.getInstance(position + 1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
