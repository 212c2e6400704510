package com.mall.lxkj.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base for pages of a ViewPager or tabs of a show/hide host: shows
 * getLayoutResourceId(), binds its views, calls initView() and initData(), then tells the page
 * when the user sees it. onFirstUserVisible() comes the first time, onUserVisible() each later
 * time, onUserInvisible() whenever it stops being seen (swiped away, hidden, screen paused).
 */
public abstract class BaseLazyFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;
    private boolean viewReady;
    private boolean resumed;
    private boolean shown;
    private boolean firstShown = true;

    protected abstract int getLayoutResourceId();

    protected abstract void initView();

    protected void initData() {
    }

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        dispatchVisibility();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Seen by the user: view made, resumed, the current page, not hidden, and so are its parents.
     */
    private boolean isShownToUser() {
        if (!viewReady || !resumed || !getUserVisibleHint() || isHidden()) {
            return false;
        }
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (!parent.getUserVisibleHint() || parent.isHidden()) {
                return false;
            }
        }
        return true;
    }

    private void dispatchVisibility() {
        boolean now = isShownToUser();
        if (now == shown) {
            return;
        }
        shown = now;
        if (now) {
            if (firstShown) {
                firstShown = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            onUserInvisible();
        }
        // Pages nested in this one (a ViewPager of its own) are seen only while this one is.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseLazyFragment) {
                    ((BaseLazyFragment) child).dispatchVisibility();
                }
            }
        }
    }
}
