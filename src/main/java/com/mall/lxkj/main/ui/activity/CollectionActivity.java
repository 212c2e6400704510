/*
 * Shows the favourites screen as six tabs in a ViewPager linked to a SlidingTabLayout, with titles
 * taken from classList. The adapter turns each tab position into a fragment. The first three
 * positions share one fragment class with types 1 to 3, and each later position gets its own class
 * and is passed its own index. Every page stays alive once created, because the offscreen limit
 * equals the tab count.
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
import com.mall.lxkj.main.ui.fragment.Collection1Fragment;
import com.mall.lxkj.main.ui.fragment.Collection2Fragment;
import com.mall.lxkj.main.ui.fragment.Collection3Fragment;
import com.mall.lxkj.main.ui.fragment.Collection4Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏: food shops by kind (Collection1Fragment with type 1 takeout, 2 dine-in, 3 supermarket),
 * then stores, goods and info posts.
 */
public class CollectionActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.stl_collection)
    SlidingTabLayout stlCollection;
    @BindView(R2.id.vp_collection)
    ViewPager vpCollection;

    private MyPagerAdapter mAdapter;

    /**
     * This order sets both the tab titles and the positions getItem maps to fragments. A title
     * added at the end falls to the default case and gets Collection4Fragment.
     */
    private List<String> classList = new ArrayList<>(Arrays.asList("美食", "堂食", "超市", "店铺", "商品", "信息"));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        titleText.setText("我的收藏");

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpCollection.setAdapter(mAdapter);
        // The limit is 6 here, so no tab's page is dropped when switching tabs.
        vpCollection.setOffscreenPageLimit(classList.size());
        // The tab strip reads the tab count and titles from the pager's adapter, so the adapter
        // must be set first.
        stlCollection.setViewPager(vpCollection);
        vpCollection.setCurrentItem(0);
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
            // Positions 0 to 2 give Collection1Fragment the types 1 to 3 (0→1, 1→2, 2→3). Position
            // 3 passes 3 to Collection2Fragment and 4 passes 4 to Collection3Fragment. Position 5
            // or higher goes to Collection4Fragment.
            switch (position) {
                case 0:
                case 1:
                case 2:
                    return Collection1Fragment.getInstance(position + 1);
                case 3:
                    return Collection2Fragment.getInstance(position);
                case 4:
                    return Collection3Fragment.getInstance(position);
                default:
                    return Collection4Fragment.getInstance(position);
            }
        }

        /**
         * This override is empty, so the adapter removes nothing when the pager asks to destroy a
         * page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
