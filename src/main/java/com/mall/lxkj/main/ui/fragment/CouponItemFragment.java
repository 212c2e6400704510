/*
 * Shows the user's coupons for one use scope from the couponList endpoint, ten per page, with an
 * empty-state view when the first page is empty. initView reads the scope type from the arguments,
 * wires the adapter and its pay button, then loads page 1 once. The network callback fills
 * couponList in place and advances page. onLoadmore and onRefresh share the page, isUpdate and
 * isLoading fields with it to fetch more or start over. onResume does not reload.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.CouponAdapter;
import com.mall.lxkj.main.entity.CouponListBean;
import com.mall.lxkj.main.ui.activity.CanteenActivity;
import com.mall.lxkj.main.ui.activity.OnlineActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class CouponItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.srl_registration)
    SmartRefreshLayout srlRegistration;
    @BindView(R2.id.rv_registration)
    RecyclerView rvRegistration;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Built around couponList, so updates must change that same list instance.
     */
    private CouponAdapter couponAdapter;
    private List<CouponListBean.DataListBean> couponList = new ArrayList<>();

    /**
     * Next page to request; it only moves forward after an accepted response that is not the last
     * page.
     */
    private int page = 1;
    /**
     * False once the reported last page has arrived, which stops further load-more requests.
     */
    private Boolean isUpdate = true;
    /**
     * True from sending a request until any of the three callbacks runs; onLoadmore skips while it
     * is set.
     */
    private boolean isLoading = false;
    /**
     * Sent as couponUseScope and also chooses which screen the pay button opens.
     */
    private int type = 1;

    /**
     * The type is kept in the arguments Bundle; it defaults to 1 when not given.
     */
    public static CouponItemFragment getInstance(int type) {
        CouponItemFragment fragment = new CouponItemFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_registration_item;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Restores the type from the arguments after recreation and keeps the current value if
            // the key is absent.
            type = getArguments().getInt("type", type);
        }
        srlRegistration.setOnRefreshLoadmoreListener(this);
        // Nested scrolling is turned off on the list itself, leaving scrolling to the refresh
        // layout.
        rvRegistration.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRegistration.setLayoutManager(manager);

        couponAdapter = new CouponAdapter(R.layout.item_coupon, couponList);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the pay button reacts. Type 1 opens OnlineActivity and type 2 opens
                // CanteenActivity, each followed by ViewManager's finishActivity; any other type
                // does nothing.
                if (view.getId() == R.id.tv_pay) {
                    if (type == 1) {
                        startActivity(new Intent(mActivity, OnlineActivity.class));
                        ViewManager.getInstance().finishActivity();
                    } else if (type == 2) {
                        startActivity(new Intent(mActivity, CanteenActivity.class));
                        ViewManager.getInstance().finishActivity();
                    }
                }
            }
        });
        rvRegistration.setAdapter(couponAdapter);
        // The one automatic load; later loads come only from the refresh and load-more gestures.
        getCouponList();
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

    /**
     * Sends the user id from GlobalInfo, the scope type, state "1" and the current page, and
     * handles the answer in the listener below.
     */
    private void getCouponList() {
        isLoading = true;
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCouponUseScope(type + "");
        bean.setState("1");
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/couponList")
                .bodyType(3, CouponListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean bean) {
                        isLoading = false;
                        // A result other than "0" shows resultNote and leaves the list and paging
                        // untouched.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        // An empty first page clears the list and shows the empty view while views
                        // are bound, and returns in every case.
                        if (page == 1 && bean.getDataList().size() == 0) {
                            if (rlNull != null) {
                                rlNull.setVisibility(View.VISIBLE);

                                couponList.clear();
                                couponAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        if (rlNull != null) {
                            rlNull.setVisibility(View.GONE);
                        }

                        // Page 1 replaces the list, and later pages are appended.
                        if (page == 1) {
                            couponList.clear();
                        }

                        for (int i = 0; i < bean.getDataList().size(); i++) {
                            couponList.add(bean.getDataList().get(i));
                        }

                        couponAdapter.notifyDataSetChanged();

                        // Example with totalPage "2": the page 1 answer sets page to 2 and keeps
                        // isUpdate true, then the page 2 answer matches and turns isUpdate false.
                        if (page == Integer.parseInt(bean.getTotalPage())) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                            page++;
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        // page is unchanged, so the next load-more retries the same page.
                        isLoading = false;
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Shows no message, unlike onFailure.
                        isLoading = false;
                    }

                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A request is sent only when more pages remain and none is pending; otherwise the gesture
        // just ends.
        if (isUpdate && !isLoading) {
            getCouponList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting again at page 1 makes the next accepted response replace the list, and
        // finishRefresh runs before that response arrives.
        page = 1;
        isUpdate = true;
        getCouponList();
        refreshLayout.finishRefresh();
    }

}
