/*
 * Shows a paged list of the current user's shop orders and lets the user cancel an order or
 * confirm receipt from buttons on each row. The list can be filtered by a state taken from the
 * position argument. Each resume, and each successful cancel or confirm, calls autoRefresh, which
 * reaches onRefresh through the listener set in initView; onRefresh resets paging and calls
 * getOrderList. Load-more calls getOrderList for the next page while more pages remain and no
 * request is in flight. The response is merged into orderLists, the same list the adapter draws
 * from, so page, isUpdate and isLoading are shared between the refresh handlers and the network
 * callbacks.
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
import com.mall.lxkj.main.adapter.OrderCanteenAdapter;
import com.mall.lxkj.main.entity.OrderCanteenListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderActivites1Fragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Built in initView over orderLists itself, so the list is cleared and appended in place and
     * then followed by notifyDataSetChanged, never replaced.
     */
    private OrderCanteenAdapter orderShopAdapter;
    private List<OrderCanteenListBean.DataListBean> orderLists = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is reset by onRefresh and goes up by one after each
     * successful reply that is not an empty first page.
     */
    private int page = 1;
    /**
     * Becomes false once the reported total page count is below the next page number, which stops
     * onLoadmore from fetching. onRefresh sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * True from the start of getOrderList until any of its three callbacks runs, so load-more
     * cannot start a second list request on top of one still pending.
     */
    private boolean isLoading = false;
    /**
     * State filter sent with the list request; 0 leaves the state unset.
     */
    private int position = 0;

    /**
     * The position is kept both in the field and in the arguments Bundle, and initView reads it
     * back from the arguments. The value therefore survives the system re-creating the fragment
     * through its no-argument constructor.
     */
    public static OrderActivites1Fragment getInstance(int position) {
        OrderActivites1Fragment fragment = new OrderActivites1Fragment();
        fragment.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1.
        srlRecycle.autoRefresh();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_main;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The stored argument takes precedence; the field's current value is only the
            // fallback.
            position = getArguments().getInt("position", position);
        }
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);

        orderShopAdapter = new OrderCanteenAdapter(R.layout.item_order_shop, orderLists);
        // Tapping a row does nothing; only the row's buttons act.
        orderShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        orderShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_del) {
                    // The tv_del button asks for confirmation before cancelling. Only the positive
                    // button sends the request; the negative one just closes the dialog.
                    new OkDialog.Builder(getActivity())
                            .setMessage("确认取消订单吗？")
                            .setTitle("确认")
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The row index captured when the dialog opened is looked up
                                    // in orderLists at confirm time.
                                    toOrderDel(orderLists.get(position).getId());
                                }
                            })
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                } else if (id == R.id.tv_ok) {
                    // The tv_ok button asks the user to confirm receipt, then sends toOrderOk for
                    // that row's order id.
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
                            })
                            .create().show();
                }
            }
        });
        rvRecycle.setAdapter(orderShopAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 reloads the list; any other result is ignored.
        if (requestCode==1&&resultCode==2){
            srlRecycle.autoRefresh();
        }
    }

    /**
     * Posts uid, optional state, pageNo and pageSize (10) as a JSON body of string fields. It then
     * fills orderLists from the reply according to the current page.
     */
    private void getOrderList() {
        isLoading = true;
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        // For example, position 2 sends state "2", while position 0 or below sends no state.
        if (position>0){
            bean.setState(""+position);
        }
        bean.setPageNo("" + page);
        bean.setPageSize("10");
        // This is a snapshot used to drop stale replies. If a refresh resets page from 3 to 1
        // while a page-3 request is pending, that reply arrives with requestPage 3, which differs
        // from page 1, and is discarded.
        final int requestPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopOrderList")
                .bodyType(3, OrderCanteenListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<OrderCanteenListBean>() {
                    @Override
                    public void onSuccess(OrderCanteenListBean bean) {
                        // The flag is cleared before the stale check, so a discarded reply still
                        // unblocks load-more.
                        isLoading = false;
                        if (requestPage != page) {
                            return;
                        }
                        // A result of "0" means success; anything else shows the server's
                        // resultNote. A successful reply with a null dataList changes nothing.
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataList() != null) {
                                // An empty first page clears the list and shows the empty-state
                                // view. An empty later page falls through to the else branch and
                                // still advances page.
                                if (page == 1&& bean.getDataList().size()==0) {
                                    orderLists.clear();
                                    orderShopAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                }else {
                                    rlNull.setVisibility(View.GONE);
                                    // Page 1 replaces the current rows; later pages append to
                                    // them.
                                    if (page == 1) {
                                        orderLists.clear();
                                    }
                                    for (int i = 0; i < bean.getDataList().size(); i++) {
                                        orderLists.add(bean.getDataList().get(i));
                                    }
                                    orderShopAdapter.notifyDataSetChanged();
                                    page += 1;
                                    // Example: with totalPage "3", loading page 3 moves page to 4,
                                    // and because 3 < 4 further load-more is stopped.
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
                    public void onError(int code, String message) {
                        // An error clears the loading flag without showing any message.
                        isLoading = false;
                    }

                    @Override
                    public void onFailure(String message) {
                        isLoading = false;
                        ToastUtils.showShortToast(message);
                    }
                });
    }
    /**
     * 确认收货
     */
    private void toOrderOk(String oid) {
        // Posts uid and the order id. On result "0" it reloads the whole list so the row shows its
        // new state; otherwise it shows resultNote. onError stays silent, while onFailure shows
        // its message.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            srlRecycle.autoRefresh();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * 订单取消
     */
    private void toOrderDel(String oid) {
        // Works like toOrderOk with a different endpoint: on result "0" the list is reloaded from
        // page 1, and other results show resultNote.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/cancelStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            srlRecycle.autoRefresh();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * The lazy-visibility hooks are empty; loading is driven by onResume and the refresh layout
     * instead.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Fetches only while more pages remain and no list request is pending. finishLoadmore runs
        // at once whether or not a request was sent, so the footer does not wait for the reply.
        if (isUpdate && !isLoading) {
            getOrderList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the reply replace the list, and resetting isUpdate re-enables
        // load-more. There is no in-flight check here, so a refresh always sends a request.
        page = 1;
        isUpdate = true;
        getOrderList();
        refreshLayout.finishRefresh();
    }
}
