/*
 * Lists the seckill orders of the user id from GlobalInfo in pages of ten, loaded from the
 * storeSeckillOrderList endpoint with pull-to-refresh and load-more. Each resume, and an activity
 * result with codes 1 and 2, calls autoRefresh, which reaches onRefresh; it resets page and
 * isUpdate and calls getOrderList, while onLoadmore calls it only while isUpdate is true. The
 * reply handler refills or extends orderLists, advances page and turns isUpdate off after
 * totalPage is passed. Taps on a row or its tv_look child open OrderSeckillDetailsActivity with
 * the row's id as "orderId".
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
import com.mall.lxkj.main.adapter.OrderSeckillAdapter;
import com.mall.lxkj.main.entity.OrderSeckillListBean;
import com.mall.lxkj.main.ui.activity.OrderSeckillDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderSackillFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener{

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    /**
     * Set up in initView; after the reply handler changes orderLists it calls notifyDataSetChanged
     * here.
     */
    private OrderSeckillAdapter orderShopAdapter;
    /**
     * Rows loaded so far, in server order; emptied only by a page 1 reply.
     */
    private List<OrderSeckillListBean.DataListBean> orderLists = new ArrayList<>();
    /**
     * The page the next request asks for, starting at 1; raised after each accepted reply except
     * an empty first page.
     */
    private int page = 1;
    /**
     * True while more pages may exist; only onRefresh makes it true again after the reply handler
     * turns it off.
     */
    private Boolean isUpdate = true;
    private int position = 0;


    public static OrderSackillFragment getInstance(int position) {
        OrderSackillFragment orderFragment = new OrderSackillFragment();
        orderFragment.position = position;
        return orderFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes.
        srlRecycle.autoRefresh();
    }

    @Override
    protected int getLayoutResourceId() {
        // rv_recycle, rl_null and srl_recycle must all be in this layout, since the view binding
        // requires each one.
        return R.layout.fragment_recycle_main;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        // Turns off nested scroll dispatch from the list to its parents.
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(linearLayoutManager);
        orderShopAdapter = new OrderSeckillAdapter(R.layout.item_order_activite, orderLists);
        orderShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click's position parameter shadows the field position; it indexes the tapped
                // row in orderLists.
                startActivity(new Intent(getActivity(), OrderSeckillDetailsActivity.class)
                        .putExtra("orderId", orderLists.get(position).getId()));
            }
        });
        orderShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_look child opens the details screen.
                if (view.getId() == R.id.tv_look) {
                    startActivity(new Intent(getActivity(), OrderSeckillDetailsActivity.class)
                            .putExtra("orderId", orderLists.get(position).getId()));
                }
            }
        });
        rvRecycle.setAdapter(orderShopAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Just request code 1 with result code 2 triggers a reload.
        if (requestCode == 1) {
            if (resultCode == 2) {
                srlRecycle.autoRefresh();
            }
        }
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
     * Posts uid, page number and page size as JSON and merges the reply into orderLists; after a
     * failure page is unchanged, so load-more retries the same page.
     */
    private void getOrderList() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setPageNo(page + "");
        uidJsonBean.setPageSize("10");
        // Saved so onSuccess can tell whether page moved on while this request was out.
        final int requestPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeSeckillOrderList")
                .bodyType(3, OrderSeckillListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<OrderSeckillListBean>() {
                    @Override
                    public void onSuccess(OrderSeckillListBean bean) {
                        // A refresh that sets page to 1 while page 2 is loading makes requestPage
                        // 2 mismatch, so the late page 2 reply is ignored.
                        if (requestPage != page) {
                            return;
                        }
                        // A result other than "0" only shows the note; rows and page stay as they
                        // were.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // With a null dataList nothing changes.
                        if (bean.getDataList() != null) {
                            // An empty page 1 clears the rows and shows rl_null; an empty later
                            // page hides it, adds no rows and still advances page.
                            if (page == 1&&bean.getDataList().size() == 0) {
                                orderLists.clear();
                                orderShopAdapter.notifyDataSetChanged();
                                rlNull.setVisibility(View.VISIBLE);
                            } else {
                                rlNull.setVisibility(View.GONE);
                                // A page 1 reply replaces the rows; other pages are added after
                                // them.
                                if (page == 1) {
                                    orderLists.clear();
                                }
                                for (int j = 0; j < bean.getDataList().size(); j++) {
                                    orderLists.add(bean.getDataList().get(j));
                                }
                                orderShopAdapter.notifyDataSetChanged();
                                page++;
                                // With totalPage "1", the first page moves page to 2 and 1 < 2
                                // stops load-more; a non-numeric totalPage makes parseInt throw
                                // NumberFormatException.
                                if (Integer.parseInt(bean.getTotalPage()) < page) {
                                    isUpdate = false;
                                }
                            }


                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate)
            getOrderList();
        // The footer closes immediately, whether or not a request was sent.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset first so page 1 is requested and replies still pending for later pages are
        // rejected by the requestPage check.
        page = 1;
        isUpdate = true;
        getOrderList();
        refreshLayout.finishRefresh();
    }

}
