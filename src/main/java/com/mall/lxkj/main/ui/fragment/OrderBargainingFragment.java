/*
 * Shows a paged list of the current user's bargaining orders. Tapping a row or its tv_look button
 * opens OrderBarDetailsActivity with that order's id. Each resume calls autoRefresh, which reaches
 * onRefresh; onRefresh resets paging and calls getOrderList. Load-more fetches the next page while
 * isUpdate is true. Replies are merged in place into orderLists, the list backing the adapter, and
 * page and isUpdate are shared between the refresh handlers and the network callbacks.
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
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.OrderBargainingAdapter;
import com.mall.lxkj.main.entity.OrderBargainingListBean;
import com.mall.lxkj.main.ui.activity.OrderBarDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderBargainingFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Built in initView over orderLists itself, so rows are cleared and appended in place before
     * notifyDataSetChanged.
     */
    private OrderBargainingAdapter orderShopAdapter;
    private List<OrderBargainingListBean.DataListBean> orderLists = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is reset on refresh and advanced after each
     * successful reply that is not an empty first page.
     */
    private int page = 1;
    /**
     * Cleared once the reported total page count is below the next page number, which stops
     * load-more; refresh sets it true again.
     */
    private Boolean isUpdate = true;
    private int position = 0;

    public static OrderBargainingFragment getInstance(int position) {
        OrderBargainingFragment fragment = new OrderBargainingFragment();
        fragment.position = position;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the fragment resumes.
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

        orderShopAdapter = new OrderBargainingAdapter(R.layout.item_order_activite, orderLists);
        orderShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The order id is passed under the "orderId" extra. The tv_look child click below
            // opens the same screen with the same extra.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看详情
                startActivity(new Intent(getActivity(), OrderBarDetailsActivity.class)
                        .putExtra("orderId", orderLists.get(position).getId()));
            }
        });
        orderShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_look) {
                    //详情
                    startActivity(new Intent(getActivity(), OrderBarDetailsActivity.class)
                            .putExtra("orderId", orderLists.get(position).getId()));
                }
            }
        });
        rvRecycle.setAdapter(orderShopAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 reloads the list.
        if (requestCode == 1 && resultCode == 2) {
            srlRecycle.autoRefresh();
        }
    }

    /**
     * Posts uid, pageNo and pageSize (10) as JSON, with no state field.
     */
    private void getOrderList() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPageNo("" + page);
        bean.setPageSize("10");
        // A reply whose page no longer matches, for example after a refresh reset page to 1, is
        // dropped.
        final int requestPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeBargainOrderList")
                .bodyType(3, OrderBargainingListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<OrderBargainingListBean>() {
                    @Override
                    public void onSuccess(OrderBargainingListBean bean) {
                        if (requestPage != page) {
                            return;
                        }
                        // On result "0" with a non-null dataList the rows are updated; any other
                        // result shows resultNote.
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataList() != null) {
                                // An empty first page clears the rows and shows the empty-state
                                // view. Otherwise page 1 replaces the rows and later pages append.
                                if (page == 1 && bean.getDataList().size() == 0) {
                                    orderLists.clear();
                                    orderShopAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    if (page == 1) {
                                        orderLists.clear();
                                    }
                                    for (int i = 0; i < bean.getDataList().size(); i++) {
                                        orderLists.add(bean.getDataList().get(i));
                                    }
                                    orderShopAdapter.notifyDataSetChanged();
                                    page += 1;
                                    // Example: with totalPage "2", loading page 2 moves page to 3,
                                    // and because 2 < 3 load-more stops.
                                    if (Integer.parseInt(bean.getTotalPage()) < page) {
                                        isUpdate = false;
                                    }
                                }

                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    // Both onError and onFailure show the message as a toast.
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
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

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Gated only by isUpdate. finishLoadmore runs right away, not when the reply arrives.
        if (isUpdate) {
            getOrderList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page makes the reply replace the list, and resetting isUpdate re-enables
        // load-more.
        page = 1;
        isUpdate = true;
        getOrderList();
        refreshLayout.finishRefresh();
    }
}
