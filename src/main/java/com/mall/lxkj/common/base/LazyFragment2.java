/*
 * Visibility is recomputed on each event that can change it: resume, pause, page hint, hide and
 * view teardown. Only a change is reported, and it is tracked in shown. initialized guards the
 * one-time initView() call and is reset whenever a new view is created, so a page whose view was
 * destroyed and rebuilt is set up again.
 */
package com.mall.lxkj.common.base;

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
 * Lazily filled page (e.g. of a banner ViewPager): the layout setContentView() names is inflated
 * and bound at once, but initView(view) runs only when the user first sees the page. Then
 * onUserVisible() each time it is seen and onUserInvisible() each time it stops being seen.
 */
public abstract class LazyFragment2 extends Fragment {
    protected Context mContext;
    private View rootView;
    private Unbinder unbinder;
    private boolean resumed;
    private boolean shown;
    private boolean initialized;

    protected abstract int setContentView();

    protected abstract void initView(View view);

    protected abstract void onUserVisible();

    protected void onUserInvisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Reset for each new view, so initView(view) runs again on the rebuilt view after an
        // onDestroyView.
        initialized = false;
        return rootView;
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
        // Cleared before dispatching, so a page being seen reports onUserInvisible while its bound
        // views are still set, before unbind.
        rootView = null;
        dispatchVisibility();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void dispatchVisibility() {
        // All four must hold. For example, a resumed, unhidden page that is not the current
        // ViewPager page has a false hint, so it stays unseen. Parent fragments are not checked.
        boolean now = rootView != null && resumed && getUserVisibleHint() && !isHidden();
        if (now == shown) {
            return;
        }
        shown = now;
        if (now) {
            // initView runs before the first onUserVisible, so the visible hook can rely on its
            // setup.
            if (!initialized) {
                initialized = true;
                initView(rootView);
            }
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }
}
