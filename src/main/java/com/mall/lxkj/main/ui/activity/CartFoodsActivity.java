/*
 * Shows a cart screen with three tabs in a ViewPager driven by a SlidingTabLayout, each tab
 * holding one fragment. The city and coordinates received through the launching Intent are passed
 * on to every tab's fragment. The first tab gets CartFoods0Fragment and the other two get
 * CartFoodsFragment, each told its 1-based tab number.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.ui.fragment.CartFoods0Fragment;
import com.mall.lxkj.main.ui.fragment.CartFoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class CartFoodsActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.stl_cart)
    SlidingTabLayout stlCart;
    @BindView(R.id.vp_cart)
    ViewPager vpCart;

    private MyPagerAdapter mAdapter;

    /**
     * Tab titles. Its size sets both the page count and the off-screen limit, so it must be filled
     * before the adapter is attached.
     */
    private List<String> classList = new ArrayList<>();
    private String city = "";
    private String lat = "";
    private String lon = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        titleText.setText("购物车");
        // getStringExtra returns null for a missing extra, and null is then handed to the
        // fragments as it is.
        city = getIntent().getStringExtra("city");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");

        // Cleared first so that a repeated initView does not add the titles twice.
        classList.clear();
        classList.add("堂食");
        classList.add("外卖");
        classList.add("超市");

        stlCart.setTabSpaceEqual(true);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpCart.setAdapter(mAdapter);
        // With three titles the limit is 3, so every tab stays alive once it has been created.
        vpCart.setOffscreenPageLimit(classList.size());   //设置2边保留页数
        // Called after setAdapter so that the tab strip can read the titles through getPageTitle.
        stlCart.setViewPager(vpCart);
        vpCart.setCurrentItem(0);

    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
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
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets its own fragment class. Positions 1 and 2 share CartFoodsFragment
            // and are told apart by the number passed, 2 or 3.
            if (position == 0) {
                return CartFoods0Fragment.getInstance(position + 1, city, lat, lon);
            } else {
                return CartFoodsFragment.getInstance(position + 1, city, lat, lon);
            }
        }
    }


}
