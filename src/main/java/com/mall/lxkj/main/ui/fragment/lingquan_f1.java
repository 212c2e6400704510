/*
 * Lists coupons 10 per page and acts on the one the user taps. getdataList requests a page
 * filtered by type and type2. It merges the result into datalist, which youhuiquanAdapter
 * displays, then sets page, isUpdate and the empty view. Pull-to-refresh starts again from page 1;
 * load-more fetches the next page until the last one is reached. Tapping a coupon opens a
 * confirmation dialog. Confirming sends an exchange, buy or claim request chosen by couponType; a
 * buy may then open PayActivity. Every success triggers a refresh.
 */
package com.mall.lxkj.main.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.youhuiquanAdapter;
import com.mall.lxkj.main.entity.myOrderBean2;
import com.mall.lxkj.main.entity.youhuiquanBean;
import com.mall.lxkj.main.entity.youhuiquanListBean;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.main.utils.myUrl_Interface;
import com.mall.lxkj.main.utils.myUrl_Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class lingquan_f1 extends BaseLazyFragment implements OnRefreshLoadmoreListener {


    @BindView(R2.id.srl_registration)
    SmartRefreshLayout srlRegistration;
    @BindView(R2.id.rv_registration)
    RecyclerView rvRegistration;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    private youhuiquanAdapter mAdapter;
    /**
     * The adapter holds this same list, so changing it and calling notifyDataSetChanged updates
     * the screen.
     */
    private List<youhuiquanBean> datalist = new ArrayList<>();
    /**
     * The page to request next. It advances only after a successful response that was not the last
     * page.
     */
    private int page = 1;
    /**
     * Whether more pages remain. It is only ever set to true or false, so unboxing it in
     * onLoadmore never meets null.
     */
    private Boolean isUpdate = true;
    /**
     * True while a list request is in flight; onLoadmore checks it so load-more requests do not
     * overlap.
     */
    private boolean isLoading = false;

    /**
     * type and type2 go into the list request as "type" and "couponUseScope"; they are kept in the
     * arguments Bundle as well.
     */
    public static lingquan_f1 getInstance(int type, String type2) {
        lingquan_f1 sf = new lingquan_f1();
        sf.type = type;
        sf.type2 = type2;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("type2", type2);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.lingquan_fragment_layout;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // If a key is missing, the current field value is kept; for a fragment not made by
            // getInstance that is -1 and "1".
            type = getArguments().getInt("type", type);
            type2 = getArguments().getString("type2", type2);
        }
        srlRegistration.setOnRefreshLoadmoreListener(this);
        rvRegistration.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvRegistration.setLayoutManager(linearLayoutManager);
        mAdapter = new youhuiquanAdapter(datalist);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final youhuiquanBean bean = (youhuiquanBean) adapter.getItem(position);
                if (bean != null) {
                    String text = "";
                    // couponType 2, 3 and 4 map to exchange, buy and claim. Any other type leaves
                    // the text empty, so the title becomes "确定吗？".
                    if (bean.getCouponType() == 2) {
                        text = "兑换";
                    } else if (bean.getCouponType() == 3) {
                        text = "购买";
                    } else if (bean.getCouponType() == 4) {
                        text = "领取";
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setTitle("确定"+text+"吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, int i) {
                            String url = null;
                            // Picks the endpoint with the same couponType mapping as the title;
                            // any other type passes a null url to getData.
                            if (bean.getCouponType() == 2) {
                                url = "apiService/member/exchangeCoupon";
                            } else if (bean.getCouponType() == 3) {
                                url = "apiService/member/couponPlaceOrder";
                            } else if (bean.getCouponType() == 4) {
                                url = "apiService/member/getCoupon";
                            } else {
                                url = null;
                            }
                            myUrl_Utils.getData(getContext(), url, new myOrderBean2(), Utils.getmp(
                                    "uid", GlobalInfo.getUserId(), "couponId", bean.getId()), new myUrl_Interface<myOrderBean2>() {
                                @Override
                                public void onSuccess(myOrderBean2 bean1) {
                                    // A buy whose returned state is 2 counts as already paid; any
                                    // other state opens PayActivity for the returned order id
                                    // while the fragment is still attached.
                                    if (bean.getCouponType() == 3) {
                                        // bean is the tapped coupon and bean1 is the order
                                        // response; couponType comes from the coupon and state
                                        // from the response.
                                        if (bean1.getState() == 2) {
                                            ToastUtils.showLongToast("购买成功");
                                        } else if (isAdded()) {
                                            startActivity(new Intent(getActivity(), PayActivity.class).putExtra("typeGoods", 0)
                                                    .putExtra("typePay", 3)
                                                    .putExtra("orderMoney", bean.getPrice() + "") // 总价格
                                                    .putExtra("oid", bean1.getOid())
                                            );
                                        }
                                    } else if (bean.getCouponType() == 2) {
                                        ToastUtils.showLongToast("兑换成功");
                                    } else if (bean.getCouponType() == 4) {
                                        ToastUtils.showLongToast("领取成功");
                                    }
                                    // Reloads from the first page so the list shows the coupon's
                                    // new status, unless the views were unbound meanwhile.
                                    if (srlRegistration != null) {
                                        // autoRefresh reaches onRefresh, which resets page to 1
                                        // and reloads.
                                        srlRegistration.autoRefresh();
                                    }
                                    dialogInterface.dismiss();
                                }

                                @Override
                                public void onError() {
                                    // Only closes the dialog; the list is not refreshed on
                                    // failure.
                                    dialogInterface.dismiss();
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });
        rvRegistration.setAdapter(mAdapter);

        getdataList();
    }

    private int type = -1;
    private String type2 = "1";
    private void getdataList() {
        isLoading = true;
        // The page captured here lets a stale response be recognised. For example, a request for
        // page 3 is in flight, the user refreshes, and page becomes 1. When the page-3 response
        // arrives, 3 != 1, so it is dropped.
        final int requestPage = page;

        myUrl_Utils.getData(getContext(), "apiService/member/proprietaryCouponDepotList", new youhuiquanListBean(), Utils
                .getmp("uid", GlobalInfo.getUserId(), "pageNo", page + "", "pageSize", "10", "couponUseScope", type2, "type", type + ""), new myUrl_Interface<youhuiquanListBean>() {
            @Override
            public void onSuccess(youhuiquanListBean bean) {
                isLoading = false;
                // isLoading is cleared before this return, so a dropped response does not block
                // later loads.
                if (requestPage != page) {
                    return;
                }
                if (page == 1) {
                    datalist.clear();
                }
                // Items already in the list, as judged by equals, are skipped, so overlapping
                // pages do not show duplicates.
                for (int i = 0; i < bean.getDataList().size(); i++) {
                    if (!datalist.contains(bean.getDataList().get(i))) {
                        datalist.add(bean.getDataList().get(i));
                    }
                }
                mAdapter.notifyDataSetChanged();
                // With totalPage 3, loading page 2 sets page to 3. Loading page 3 then sets
                // isUpdate to false and leaves page at 3.
                if (page == bean.getTotalPage()) {
                    isUpdate = false;
                } else {
                    isUpdate = true;
                    page++;
                }
                // An empty result shows rlNull; the null checks cover a response that arrives
                // after the views were unbound.
                if (mAdapter.getItemCount() == 0) {
                    if (rlNull != null) {
                        rlNull.setVisibility(View.VISIBLE);
                        datalist.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError() {
                isLoading = false;
            }
        }, false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Only requests when more pages remain and no request is running.
        if (isUpdate && !isLoading) {
            getdataList();
        }
        // The load-more indicator closes at once, without waiting for the response.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page makes the response clear the list, and resetting isUpdate allows
        // load-more again.
        page = 1;
        isUpdate = true;
        getdataList();
        refreshLayout.finishRefresh();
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
}
