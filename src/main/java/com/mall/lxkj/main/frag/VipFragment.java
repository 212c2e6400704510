/*
 * Membership tab screen with two pages in a ViewPager, driven by a SlidingTabLayout: getInstance
 * picks the starting page, initView builds the titles and adapter, and a sticky GoVipEvent can
 * switch the page later. The adapter reads classList for its count and titles, so the list must be
 * filled before the adapter is attached. Like the order screen, it tints the host status bar white
 * when shown again.
 */
package com.mall.lxkj.main.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.GoVipEvent;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.fragment.VipItem0Fragment;
import com.mall.lxkj.main.ui.fragment.VipItemFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipFragment extends BaseLazyFragment {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.stl_signUp)
    SlidingTabLayout stlSignUp;
    @BindView(R.id.vp_signUp)
    ViewPager vpSignUp;

    /**
     * Index of the page to open first; 0 selects the first tab, so getInstance(1) opens the
     * second.
     */
    private int toType = 0;

    private List<String> classList = new ArrayList<>();

    private MyPagerAdapter mAdapter;

    public static VipFragment getInstance(int toType) {
        VipFragment f = new VipFragment();
        f.toType = toType;

        return f;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MainActivity mainActivity = (MainActivity) getActivity();
        if (!hidden) {
            mainActivity.setStatusBar(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_vip;
    }

    @Override
    protected void initView() {
        llBack.setVisibility(View.GONE);
        titleText.setText("平台会员");

        // Cleared before filling because the list is a field; if initView runs again for a new
        // view, the titles would otherwise double to four.
        classList.clear();
        classList.add("线上会员");
        classList.add("线下会员");

        stlSignUp.setTabSpaceEqual(true);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpSignUp.setAdapter(mAdapter);
        // With two titles the limit is 2, more than the one neighbour needed, so both pages stay
        // created while the user swipes.
        vpSignUp.setOffscreenPageLimit(classList.size());
        stlSignUp.setViewPager(vpSignUp);

        // Set after the tab strip is bound to the pager, so the strip follows the chosen page.
        vpSignUp.setCurrentItem(toType);

        // Registered last, once the pager and tab strip are set up, because a sticky event is
        // delivered at once; unregistered in onDestroyView, keeping registration tied to the view
        // that the event handler touches.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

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
            // Position 0 gets its own fragment type; every other position is built with its index,
            // which with two titles means only position 1.
            if (position == 0) {
                return new VipItem0Fragment();
            } else {
                new VipItemFragment();
                return VipItemFragment.getInstance(position);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoVipEvent event) {
        vpSignUp.setCurrentItem(event.getI());
        stlSignUp.setCurrentTab(event.getI());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
