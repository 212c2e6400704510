/*
 * Shows the user's store orders for one order state as a paged, pull-to-refresh list, and lets the
 * user open, cancel, confirm receipt of, track or pay for each order. Every load goes through
 * getOrderList. It posts the uid, an optional state, the page number and a page size of 10, then
 * replaces or appends to orderLists, which is the list the adapter renders. The page and isUpdate
 * fields carry the paging cursor between the refresh and load-more callbacks. Cancel and
 * confirm-receipt post to the server. On success, each refreshes this list and broadcasts an
 * OrderRefreshEvent, so every registered instance reloads as well.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.OrderShopAdapter;
import com.mall.lxkj.main.entity.OrderShopListBean;
import com.mall.lxkj.main.event.OrderRefreshEvent;
import com.mall.lxkj.main.ui.activity.LogisticsActivity;
import com.mall.lxkj.main.ui.activity.OrderShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderShopFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * The adapter receives this same list instance, and the code only mutates it in place before
     * calling notifyDataSetChanged. Reassigning the field would leave the adapter rendering a
     * different list from the one clicks index into.
     */
    private List<OrderShopListBean.DataListBean> orderLists = new ArrayList<>();
    private OrderShopAdapter orderShopAdapter;
    /**
     * One-based page to request next. onRefresh resets it to 1, and it advances only after a
     * successful response with a data list.
     */
    private int page = 1;
    /**
     * While false, onLoadmore requests nothing. Only onRefresh sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * Order state used as the filter. Values of 0 or less leave the state field out of the
     * request.
     */
    private int position = 0;


    /**
     * Puts position in the arguments Bundle as well as the field, so initView can read it back if
     * the fragment is recreated without this factory.
     */
    public static OrderShopFragment getInstance(int position) {
        OrderShopFragment sf = new OrderShopFragment();
        sf.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView, so no event reaches the fragment after its
        // bound views are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_main;
    }

    @Override
    protected void initView() {
        // The current field value is the fallback if the arguments lack the key.
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
        }
        // Registering only once the views are bound lets onOrderRefresh use srlRecycle straight
        // away.
        EventBus.getDefault().register(this);
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);
        orderShopAdapter = new OrderShopAdapter(R.layout.item_order_shop, orderLists);
        orderShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes orderLists directly, because the adapter renders that
                // same list.
                startActivity(new Intent(getActivity(), OrderShopDetailsActivity.class).putExtra("orderId", orderLists.get(position).getId()));
            }
        });
        orderShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // R.id values are not constant in this module, so no switch
                int id = view.getId();
                // Cancelling needs a confirmation first. Only the positive button calls
                // toOrderDel, with the id of the order at the clicked position.
                if (id == R.id.tv_del) {
                    new OkDialog.Builder(getActivity())
                            .setMessage("确认取消订单吗？")
                            .setTitle("确认")
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    toOrderDel(orderLists.get(position).getId());
                                }
                            })
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                } else if (id == R.id.tv_logistics) {
                    // A non-empty logistics number opens LogisticsActivity with the goods name,
                    // image, company, code and number. Otherwise only a short toast is shown.
                    if (!orderLists.get(position).getLogisticsNo().equals("")) {
                        startActivity(new Intent(getActivity(), LogisticsActivity.class)
                                .putExtra("goodsname", orderLists.get(position).getGoodsName())
                                .putExtra("goodsimage", orderLists.get(position).getGoodsImage())
                                .putExtra("logisticscompany", orderLists.get(position).getLogisticsName())
                                .putExtra("logisticsnum", orderLists.get(position).getLogisticsCode())
                                .putExtra("logistics", orderLists.get(position).getLogisticsNo()));
                    } else {
                        ToastUtils.showShortToast("商家配送！");
                    }

                } else if (id == R.id.tv_ok) {
                    // Confirming receipt follows the same dialog pattern. The positive button
                    // calls toOrderOk with the clicked order's id.
                    new OkDialog.Builder(getActivity())
                            .setMessage("确认收货？")
                            .setTitle("确认")
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    toOrderOk(orderLists.get(position).getId());
                                }
                            })
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                } else if (id == R.id.tv_pay) {
                    // Payment sends typeGoods 1, typePay 1, the order's pay amount and its id as
                    // oid.
                    startActivity(new Intent(getActivity(), PayActivity.class)
                            .putExtra("typeGoods", 1)
                            .putExtra("typePay", 1)
                            .putExtra("orderMoney", orderLists.get(position).getPayAmount())
                            .putExtra("oid", orderLists.get(position).getId()));
                }
            }
        });


        rvRecycle.setAdapter(orderShopAdapter);
        // autoRefresh runs onRefresh through the listener set above, so the first page is loaded
        // from here and not from onResume.
        srlRecycle.autoRefresh();

    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        // Only a positive position is sent as the state, as a string. For example, 2 becomes "2".
        if (position > 0) {
            uidJsonBean.setState(position + "");
        }
        // Page and size travel as strings. The third page sends pageNo "3" and pageSize "10".
        uidJsonBean.setPageNo(page + "");
        uidJsonBean.setPageSize("10");
        // Records which page this request was for. If a refresh resets page to 1 while a page-3
        // request is still in flight, the page-3 response fails the check below and is dropped.
        final int requestPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeOrderList")
                .bodyType(3, OrderShopListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<OrderShopListBean>() {
                    @Override
                    public void onSuccess(OrderShopListBean bean) {
                        if (requestPage != page) {
                            return;
                        }
                        // Only result "0" changes the list. Any other result shows its resultNote
                        // and leaves the list and page unchanged.
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataList() != null) {
                                // An empty first page clears any old rows and shows the empty
                                // view, rlNull. In that case page is not advanced.
                                if (page == 1 && bean.getDataList().size() == 0) {
                                    orderLists.clear();
                                    orderShopAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    // Page 1 replaces the list, and later pages append to it.
                                    if (page == 1) {
                                        orderLists.clear();
                                    }
                                    for (int i = 0; i < bean.getDataList().size(); i++) {
                                        orderLists.add(bean.getDataList().get(i));
                                    }
                                    orderShopAdapter.notifyDataSetChanged();
                                    // page now points at the next page to fetch. totalPage is
                                    // parsed from a string, so a non-numeric value throws
                                    // NumberFormatException here.
                                    page++;

                                    // With totalPage "2", loading page 1 makes page 2, and 2 < 2
                                    // is false, so more can load. Loading page 2 makes page 3, and
                                    // 2 < 3 stops further loads.
                                    if (Integer.parseInt(bean.getTotalPage()) < page) {
                                        isUpdate = false;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Failures only show a toast. The list and paging state stay as they were.
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    /**
     * 确认收货
     */
    private void toOrderOk(String id) {

        // Sends only the uid and the order id as oid to the confirm-receipt endpoint.
        UidJsonBean uidjsonBean = new UidJsonBean();

        uidjsonBean.setUid(GlobalInfo.getUserId());
        uidjsonBean.setOid(id);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidjsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean msg) {
                        // On success, this list reloads from page 1. The posted event also reaches
                        // this fragment's own onOrderRefresh, as well as any other registered
                        // order list.
                        if ("0".equals(msg.getResult())) {
                            srlRecycle.autoRefresh();
                            EventBus.getDefault().post(new OrderRefreshEvent(0));
                        } else {
                            ToastUtils.showShortToast(msg.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * 取消订单
     */
    private void toOrderDel(String id) {

        // Cancelling sends the same uid-and-oid body, to the cancel endpoint.
        UidJsonBean uidjsonBean = new UidJsonBean();

        uidjsonBean.setUid(GlobalInfo.getUserId());
        uidjsonBean.setOid(id);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/cancelStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidjsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean msg) {
                        // Success triggers the same local refresh and broadcast as confirming
                        // receipt. A non-"0" result shows the server's note.
                        if ("0".equals(msg.getResult())) {
                            srlRecycle.autoRefresh();
                            EventBus.getDefault().post(new OrderRefreshEvent(0));
                        } else {
                            ToastUtils.showShortToast(msg.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // No request is made once the last page has loaded. The load-more indicator is closed
        // straight away, without waiting for the response.
        if (isUpdate) {
            getOrderList();
        }
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page and isUpdate before fetching makes the response replace the list, not
        // append to it. The refresh indicator closes before the data arrives.
        page = 1;
        isUpdate = true;
        getOrderList();
        refreshlayout.finishRefresh();
    }

    /**
     * Delivered on the main thread, so the refresh layout can be driven directly. Any
     * OrderRefreshEvent, whatever its value, triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefresh(OrderRefreshEvent orderRefreshEvent) {
        srlRecycle.autoRefresh();
    }

    /**
     * Visibility hooks are left empty. Loading is driven by autoRefresh calls instead.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
