/*
 * Shows one information category as swipeable tabs, with one page per subcategory passed in the
 * launching Intent, and offers a certification shortcut for the first six categories. initView
 * reads the saved city and the Intent extras className, classId and classList, and only then
 * builds the pager. MyPagerAdapter reads classList and city each time it makes a page, so both
 * must be set before setAdapter runs. The right-hand button text and the click handler both key
 * off classId parsed as an integer.
 */
package com.mall.lxkj.main.ui.activity;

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

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.InfoClassListBean;
import com.mall.lxkj.main.ui.fragment.InfoItemFragment;

import java.util.ArrayList;
import java.util.List;

public class InfoClassActivity extends BaseActivity {

    private MyPagerAdapter mAdapter;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.stl_signUp)
    SlidingTabLayout stlSignUp;
    @BindView(R.id.vp_signUp)
    ViewPager vpSignUp;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Subcategories shown as tabs. initView replaces this list with the one from the Intent, so
     * that list's size sets the page count.
     */
    private List<InfoClassListBean.DataListBean.SubCategoryListBean> classList = new ArrayList<>();
    private String classId = "";
    private String className = "";
    /**
     * Labels for the right-hand button, indexed by classId minus one. Entries 0 and 1 serve
     * classId 1 and 2, which both open the driver screen in onViewClicked.
     */
    private List<String> type = new ArrayList<>();
    private String city = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_class;
    }

    @Override
    protected void initView() {

        // City saved in shared preferences, passed to every page fragment through getInstance.
        city = SPUtils.getInstance().getString("city");

        className = getIntent().getStringExtra("className");
        titleText.setText(className);

        type.add("司机认证");
        type.add("司机认证");
        type.add("房东认证");
        type.add("跑腿认证");
        type.add("店主认证");
        type.add("雇主认证");

        classId = getIntent().getStringExtra("classId");

        classList = (List<InfoClassListBean.DataListBean.SubCategoryListBean>) getIntent().getSerializableExtra("classList");

        // Only classId 1 to 6 set the button text and show it. For example, "3" shows type.get(2)
        // and opens FangdongRenzhengActivity on tap, while "7" or higher leaves the button as the
        // layout sets it.
        if (Integer.parseInt(classId) < 7) {
            tvRight.setText(type.get(Integer.parseInt(classId) - 1));
            tvRight.setVisibility(View.VISIBLE);
        }

        stlSignUp.setTabSpaceEqual(true);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpSignUp.setAdapter(mAdapter);
        // Keeps every page alive off screen, so switching tabs does not rebuild a page; with 5
        // subcategories the limit is 5.
        vpSignUp.setOffscreenPageLimit(classList.size());
        // Binds the tab strip to the pager after the pager has its adapter, so tab titles come
        // from getPageTitle.
        stlSignUp.setViewPager(vpSignUp);
        vpSignUp.setCurrentItem(0);
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.ll_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.tv_right:
                // Code 2 differs from code 1 only by the extra type=1 sent to the same screen;
                // codes outside 1 to 6 match no case and do nothing.
                switch (Integer.parseInt(classId)) {
                    case 1:
                        startActivity(new Intent(mContext, SettleDriverActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(mContext, SettleDriverActivity.class).putExtra("type", 1));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, FangdongRenzhengActivity.class));//房东认证
                        break;
                    case 4:
                        startActivity(new Intent(mContext, SettleRunningActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(mContext, dianzhuRenzhengActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(mContext, GuzhuRenzhengActivity.class));
                        break;
                }
                break;
            case R.id.ll_home_search:
                // Opens search with an empty name extra.
                startActivity(new Intent(mContext, InfoSearchActivity.class).putExtra("name", ""));
                break;
        }
    }

    /**
     * Supplies one page per classList entry and titles each tab with that entry's name.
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
            return classList.get(position).getName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }

        /**
         * Builds a new fragment from the subcategory id and the saved city each time the pager
         * asks for a page.
         */
        @Override
        public Fragment getItem(int position) {
            InfoItemFragment infoItemFragment = new InfoItemFragment();
            infoItemFragment = infoItemFragment.getInstance(classList.get(position).getId(), city);
            return infoItemFragment;
        }
    }
}
