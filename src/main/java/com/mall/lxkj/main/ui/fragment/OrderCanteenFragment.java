/*
 * Shows the signed-in user's canteen orders as a paged list with pull-to-refresh and load-more,
 * and lets the user open, pay for, cancel or confirm an order. Paging state lives in page and
 * isUpdate: onRefresh resets them, getOrderList posts the page number, and its success callback
 * appends the results, advances page and clears isUpdate once the server's total page count is
 * passed. The optional status filter and keyword come from the fragment arguments. Cancel and
 * confirm post to the server, then reload this list and post an OrderRefreshEvent over EventBus,
 * which this fragment and any other subscriber answer by reloading.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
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
import com.mall.lxkj.common.view.EditContentDialog;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.OrderCanteenAdapter;
import com.mall.lxkj.main.entity.OrderCanteenListBean;
import com.mall.lxkj.main.event.OrderRefreshEvent;
import com.mall.lxkj.main.ui.activity.OrderFoods1DetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderFoods2DetailsActivity;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCanteenFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    private OrderCanteenAdapter orderShopAdapter;
    /**
     * List handed to the adapter; getOrderList changes it in place and then calls
     * notifyDataSetChanged, and the click handlers index into it with adapter positions.
     */
    private List<OrderCanteenListBean.DataListBean> orderLists = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; it advances after each accepted response except
     * an empty first page.
     */
    private int page = 1;
    /**
     * Becomes false once the total page count is passed, which makes onLoadmore skip the request;
     * onRefresh sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * Order status filter, sent as state only when above 0, so 0 lists orders of every status.
     */
    private int position = 0;
    /**
     * Search keyword, sent only when not empty.
     */
    private String name        = "";
    /**
     * Cancel-reason dialog, built again on each tap of the cancel button.
     */
    private EditContentDialog editContentDialog;

    /**
     * Stores the filters both in fields and in the arguments Bundle; initView reads the Bundle
     * back, so the values survive when Android recreates the fragment through its no-argument
     * constructor and restores its arguments.
     */
    public static OrderCanteenFragment getInstance(int position, String name) {
        OrderCanteenFragment fg = new OrderCanteenFragment();
        fg.position = position;
        fg.name = name;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("name", name);
        fg.setArguments(args);
        return fg;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_main;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A missing key falls back to the value already in the field.
            position = getArguments().getInt("position", position);
            name = getArguments().getString("name", name);
        }
        // Paired with the unregister in onDestroyView, so onOrderRefresh is only called while the
        // views exist.
        EventBus.getDefault().register(this);
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);
        orderShopAdapter = new OrderCanteenAdapter(R.layout.item_order_canteen, orderLists);

        orderShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (orderLists.get(position).getShopOrderType().equals("1") || orderLists.get(position).getShopOrderType().equals("4")) {
                    startActivity(new Intent(getActivity(), OrderFoods2DetailsActivity.class).putExtra("orderId", orderLists.get(position).getId()));
                } else if (orderLists.get(position).getShopOrderType().equals("2") || orderLists.get(position).getShopOrderType().equals("3")){
                    startActivity(new Intent(getActivity(), OrderFoods1DetailsActivity.class).putExtra("orderId", orderLists.get(position).getId()));
                }
            }
        });

        orderShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_del:
                        // The dialog hands its entered text back through setActivityText, which
                        // cancels the tapped order with that text as the reason.
                        editContentDialog = new EditContentDialog(getActivity(),
                                new EditContentDialog.EditContentListener() {
                                    @Override
                                    public void setActivityText(String text) {
                                        toOrderDel(orderLists.get(position).getId(), text);
                                    }
                                }, R.style.custom_dialog);
                        editContentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        editContentDialog.show();
                        break;
                    case R.id.tv_pay:
                        // typeGoods maps shopOrderType "1" to 8 and "2" to 7; any other type
                        // leaves it 0. This screen always sends typePay 2.
                        int type = 0;
                        if (orderLists.get(position).getShopOrderType().equals("1")) {
                            type = 8;
                        } else if (orderLists.get(position).getShopOrderType().equals("2")) {
                            type = 7;
                        }
                        startActivity(new Intent(getActivity(), PayActivity.class)
                                .putExtra("shop", orderLists.get(position).getShop().getName())
                                .putExtra("typeGoods", type)
                                .putExtra("typePay", 2)
                                .putExtra("orderMoney", orderLists.get(position).getPayAmount())
                                .putExtra("oid", orderLists.get(position).getId()));
                        break;
                    case R.id.tv_logistics:
                        break;
                    case R.id.tv_comment:
                        break;
                    case R.id.tv_ok:
                        // Asks for confirmation first; only the positive button calls toOrderOk,
                        // and both buttons close the dialog.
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

                        break;
                }
            }
        });
        rvRecycle.setAdapter(orderShopAdapter);
        // autoRefresh makes the layout call onRefresh, which loads page 1 and so performs the
        // first load.
        srlRecycle.autoRefresh();
    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        // Request body: uid always, keyword and state only when set, then page number and a fixed
        // page size of 10, serialized to JSON with Gson.
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        if (!name.equals("")) {
            jsonBean.setKeyword(name);
        }
        if (position > 0) {
            jsonBean.setState(position + "");
        }
        jsonBean.setPageNo(page + "");
        jsonBean.setPageSize("10");
        // Captures the page this request asked for, so a response is dropped if page has changed
        // meanwhile; for example a refresh resets page to 1 while page 3 is still loading, and the
        // late page-3 response is ignored.
        final int requestPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopOrderList")
                .bodyType(3, OrderCanteenListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<OrderCanteenListBean>() {
                    @Override
                    public void onSuccess(OrderCanteenListBean orderListBean) {
                        if (requestPage != page) {
                            return;
                        }
                        // A result of "0" means success; anything else shows the server's note and
                        // leaves the list as it is.
                        if (!"0".equals(orderListBean.getResult())) {
                            ToastUtils.showShortToast(orderListBean.getResultNote());
                            return;
                        }
                        // A null data list leaves the list and paging unchanged.
                        if (orderListBean.getDataList() == null) {
                            return;
                        }

                        // An empty first page clears the list and shows the empty placeholder;
                        // page stays 1 and isUpdate is left as it is.
                        if ((page == 1) && (orderListBean.getDataList().size() == 0)) {
                            orderLists.clear();
                            orderShopAdapter.notifyDataSetChanged();
                            rlNull.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            rlNull.setVisibility(View.GONE);
                        }

                        // Page 1 replaces the list, later pages are appended to it.
                        if (page == 1) {
                            orderLists.clear();
                        }
                        orderLists.addAll(orderListBean.getDataList());
                        orderShopAdapter.notifyDataSetChanged();
                        // Example: with totalPage "3", loading page 3 moves page to 4, and 3 < 4
                        // stops further loads. totalPage must parse as an int, or parseInt throws
                        // NumberFormatException.
                        page++;
                        if (Integer.parseInt(orderListBean.getTotalPage()) < page) {
                            isUpdate = false;
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * 确认收货
     */
    private void toOrderOk(String oid) {
        // Sends only the user id and the order id.
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(oid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (!"0".equals(baseBean.getResult())) {
                            ToastUtils.showShortToast(baseBean.getResultNote());
                            return;
                        }
                        // On success reloads this list and posts an OrderRefreshEvent, which
                        // reaches subscribers including this fragment's onOrderRefresh.
                        srlRecycle.autoRefresh();
                        EventBus.getDefault().post(new OrderRefreshEvent(0));
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void toOrderDel(String oid, String reason) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(oid);
        // An empty reason is left out of the request body.
        if (!reason.equals("")) {
            jsonBean.setRefundReason(reason);
        }

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/cancelShopOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (!"0".equals(baseBean.getResult())) {
                            ToastUtils.showShortToast(baseBean.getResultNote());
                            return;
                        }
                        srlRecycle.autoRefresh();
                        EventBus.getDefault().post(new OrderRefreshEvent(0));
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // Fetches the next page only while more remain; the load-more indicator is closed at once
        // either way, before any response arrives.
        if (isUpdate) {
            getOrderList();
        }
        layout.finishLoadmore();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resets paging so the coming response replaces the list; finishRefresh runs right after
        // the request is sent, not after the response.
        page = 1;
        isUpdate = true;
        getOrderList();
        layout.finishRefresh();
    }

    /**
     * Runs on the main thread because it drives the refresh layout; any OrderRefreshEvent triggers
     * it, whatever value it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefresh(OrderRefreshEvent orderRefreshEvent) {
        srlRecycle.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are released, so events stop reaching a fragment with no
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The lazy-visibility hooks stay empty; loading starts from autoRefresh in initView.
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
