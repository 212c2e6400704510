/*
 * Shows the signed-in user's exchange orders, fetched from the exchangeOrderList endpoint, as a
 * paged list with pull-to-refresh and load-more. Paging works as in the canteen list: onRefresh
 * resets page and isUpdate, getOrderList posts the page number, and the callback appends results
 * and advances page until the total page count is passed. Tapping a row or its look button opens
 * OrderJfDetailsActivity with the order id. The list reloads on every onResume and after an
 * activity result with request code 1 and result code 2.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.OrderExchageAdapter;
import com.mall.lxkj.main.entity.OrderExchangListBean;
import com.mall.lxkj.main.ui.activity.OrderJfDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderExchangeFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;


    private OrderExchageAdapter orderShopAdapter;
    /**
     * List handed to the adapter; it is changed in place and followed by notifyDataSetChanged.
     */
    private List<OrderExchangListBean.DataListBean> orderLists = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; it advances after each accepted response except
     * an empty first page.
     */
    private int page     = 1;
    /**
     * Becomes false once the total page count is passed, so onLoadmore skips the request;
     * onRefresh sets it back to true.
     */
    private Boolean isUpdate = true;
    private int position = 0;

    public static OrderExchangeFragment getInstance(int position) {
        OrderExchangeFragment fg = new OrderExchangeFragment();
        fg.position = position;
        return fg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes; initView does not start a load, so
        // this also gives the first load.
        srlRecycle.autoRefresh();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_main;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);
        orderShopAdapter = new OrderExchageAdapter(R.layout.item_order_activite, orderLists);

        // A row tap and the look button both open the same details screen with the order id.
        orderShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), OrderJfDetailsActivity.class).putExtra("orderId",orderLists.get(position).getId()));
            }
        });

        orderShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_look:
                        startActivity(new Intent(getActivity(), OrderJfDetailsActivity.class).putExtra("orderId",orderLists.get(position).getId()));
                        break;
                }
            }
        });

        rvRecycle.setAdapter(orderShopAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 2 reloads the list; other results are
        // ignored.
        if (requestCode == 1 && resultCode == 2) {
            srlRecycle.autoRefresh();
        }
    }

    /**
     * 获取兑换单列表
     */
    private void getOrderList() {
        // Unlike the canteen list, the body carries no keyword or state filter: just uid, page
        // number and a page size of 10.
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setPageNo(page+"");
        jsonBean.setPageSize("10");
        // Captures the requested page so a response is dropped if a refresh has reset page while
        // it was in flight.
        final int requestPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/exchangeOrderList")
                .bodyType(3, OrderExchangListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<OrderExchangListBean>() {
                    @Override
                    public void onSuccess(OrderExchangListBean orderListBean) {
                        if (requestPage != page) {
                            return;
                        }
                        // A result of "0" means success; anything else shows the server's note and
                        // keeps the current list.
                        if (!"0".equals(orderListBean.getResult())) {
                            ToastUtils.showShortToast(orderListBean.getResultNote());
                            return;
                        }
                        if (orderListBean.getDataList() == null) {
                            return;
                        }

                        // An empty first page clears the list and shows the empty placeholder
                        // without advancing page.
                        if ((page == 1) && (orderListBean.getDataList().size() == 0)) {
                            orderLists.clear();
                            orderShopAdapter.notifyDataSetChanged();
                            rlNull.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            rlNull.setVisibility(View.GONE);
                        }

                        // Page 1 replaces the list, later pages are appended in server order.
                        if (page == 1) {
                            orderLists.clear();
                        }
                        for (int i = 0; i < orderListBean.getDataList().size(); i++) {
                            orderLists.add(orderListBean.getDataList().get(i));
                        }
                        orderShopAdapter.notifyDataSetChanged();
                        page++;
                        // Example: with totalPage "2", loading page 2 moves page to 3, and 2 < 3
                        // stops further loads. totalPage must parse as an int, or parseInt throws
                        // NumberFormatException.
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


    @Override
    public void onLoadmore(RefreshLayout layout) {
        // Fetches the next page only while more remain; the indicator is closed at once, before
        // any response arrives.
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
        // the request is sent.
        page = 1;
        isUpdate = true;
        getOrderList();
        layout.finishRefresh();
    }

    /**
     * The lazy-visibility hooks stay empty; loading is driven by onResume instead.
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
