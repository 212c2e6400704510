/*
 * Lists the user's bill records page by page, with pull-to-refresh and load-more. It uses the same
 * endpoint, request bean and BillAdapter as the balance details screen, but with the item_bill row
 * layout and no balance header. autoRefresh in initView triggers onRefresh, which starts at page
 * 1. Each "0" response other than an empty first page appends to the shared list, advances page,
 * and stops load-more once page passes totalPage. isLoading keeps load-more from overlapping an
 * outstanding request.
 */
package com.mall.lxkj.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.adapter.BillAdapter;
import com.mall.lxkj.mine.entity.BillListBean;
import com.mall.lxkj.mine.entity.IntegralListJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/bill")
public class BillActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    private BillAdapter billAdapter;
    /**
     * The adapter holds this same list, so rows are cleared and added in place and then
     * notifyDataSetChanged is called.
     */
    private List<BillListBean.DataListBean> billLists = new ArrayList<>();
    /**
     * Next page to request, starting at 1, sent as a string with a fixed page size of 10.
     */
    private int page = 1;
    /**
     * Turned off when the last page is passed and back on only by onRefresh.
     */
    private Boolean isUpdate = true;
    /**
     * Guards onLoadmore only; every callback resets it, including onError.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_mine;
    }

    @Override
    protected void initView() {
        titleText.setText("账单");
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(manager);
        billAdapter = new BillAdapter(R.layout.item_bill, billLists);
        rvRecycle.setAdapter(billAdapter);
        srlRecycle.autoRefresh();
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    private void getBillList() {
        isLoading = true;
        IntegralListJsonBean integraljson = new IntegralListJsonBean();
        integraljson.setUid(GlobalInfo.getUserId());
        integraljson.setPageNo(page + "");
        integraljson.setPageSize("10");
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/billBalanceList")
                .bodyType(3, BillListBean.class)
                .paramsJson(new Gson().toJson(integraljson))
                .build()
                .postJson(new OnResultListener<BillListBean>() {
                    @Override
                    public void onSuccess(BillListBean bean) {
                        isLoading = false;
                        if ("0".equals(bean.getResult())) {
                            if (bean.getResult() != null) {
                                // With no rows on page 1, the list is emptied and the placeholder
                                // shown. The order differs from the balance screen, but the end
                                // state is the same.
                                if (page == 1 && bean.getDataList().size() == 0) {
                                    billLists.clear();
                                    billAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    // Page 1 replaces the existing rows; any later page appends to
                                    // them.
                                    if (page == 1) {
                                        billLists.clear();
                                    }
                                    for (int i = 0; i < bean.getDataList().size(); i++) {
                                        billLists.add(bean.getDataList().get(i));
                                    }
                                    billAdapter.notifyDataSetChanged();
                                    page++;
                                    // Example: with totalPage "1", the first load makes page 2,
                                    // and 1 < 2 clears isUpdate, so later load-more calls send
                                    // nothing.
                                    if (Integer.parseInt(bean.getTotalPage()) < page) {
                                        isUpdate = false;
                                    }
                                }
                            }
                        } else {
                            // A non-"0" result leaves page, isUpdate and the list unchanged and
                            // shows the server's note.
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading = false;
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Both flags must allow the request; otherwise this call only closes the indicator.
        if (isUpdate && !isLoading) {
            getBillList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page and isUpdate together lets a list that reached its end load more pages
        // again. The request is sent even if another is still in flight.
        page = 1;
        isUpdate = true;
        getBillList();
        refreshLayout.finishRefresh();
    }
}
