/*
 * Shows the wallet screen. It displays the balance read from GlobalInfo, a two-tab pager holding
 * IncomeFragment and CashFragment, and a button that opens CashActivity. initView fills classList
 * with the tab titles before creating the adapter, because the adapter reads that list for both
 * its page count and its titles. The tab layout is attached to the pager last, once the pager has
 * its adapter.
 */
package com.mall.lxkj.mine.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.ui.fragment.CashFragment;
import com.mall.lxkj.mine.ui.fragment.IncomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包
 */
@Route(path = "/mine/wallet")
public class WalletActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.stl_wallet)
    SlidingTabLayout stlWallet;
    @BindView(R2.id.vp_wallet)
    ViewPager vpWallet;

    /**
     * Holds the tab titles. Its size is the page count, and its order must match the fragment
     * order in getItem.
     */
    private List<String> classList = new ArrayList<>();

    private MyPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        titleText.setText("钱包");

        // Clearing first keeps the list at exactly two titles even if initView runs again.
        classList.clear();
        classList.add("总收入");
        classList.add("提现记录");

        // The balance is shown as stored in GlobalInfo when this screen is set up; this class does
        // not refresh it.
        tvBalance.setText("￥" + GlobalInfo.getBalance());

        stlWallet.setTabSpaceEqual(true);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpWallet.setAdapter(mAdapter);
        // Setting the limit to the page count, here 2, keeps both pages alive instead of
        // recreating them on swipe.
        vpWallet.setOffscreenPageLimit(classList.size());
        // The tab layout is attached only after the adapter is set, since it builds its tabs from
        // the pager's titles.
        stlWallet.setViewPager(vpWallet);
        vpWallet.setCurrentItem(0);
    }

    @OnClick({R2.id.ll_back, R2.id.tv_cash})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_cash) {
            // CashActivity opens on top of the wallet, which stays open.
            startActivity(new Intent(mContext, CashActivity.class));
        }
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to IncomeFragment and position 1 to CashFragment, matching the
            // titles at those indices in classList.
            if (position == 0) {
                return new IncomeFragment();
            } else if (position == 1) {
                return new CashFragment();
            } else {
                return null;
            }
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
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
