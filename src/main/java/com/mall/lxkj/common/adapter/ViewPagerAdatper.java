/*
 * Serves a ViewPager one page per fragment of the list it holds; the list is kept by reference,
 * not copied.
 */
package com.mall.lxkj.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order.
 */
public class ViewPagerAdatper extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ViewPagerAdatper(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount() returns 0 for a null list, so the pager never calls this then; otherwise
        // position must be in range.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
