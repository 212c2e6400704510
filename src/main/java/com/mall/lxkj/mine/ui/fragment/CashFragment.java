/*
 * Shows the user's withdrawal log in pages of ten. It posts to api/user/withdrawLog and fills a
 * list shared with CashAdapter. Pull to refresh goes back to page 1 and replaces the list.
 * Load-more appends the next page while more pages remain and no request is in flight. The fields
 * page, isUpdate and isLoading link the refresh layout callbacks to the response handler. The
 * empty view shows whenever a successful load leaves the list empty.
 */
package com.mall.lxkj.mine.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.adapter.CashAdapter;
import com.mall.lxkj.mine.entity.CashListBean;
import com.mall.lxkj.mine.entity.IntegralListJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录 tab of WalletActivity: the withdrawal requests and their review state, paged.
 */
public class CashFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    private CashAdapter cashAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged. Replacing the field would leave the adapter showing the old list.
     */
    private List<CashListBean.DataListBean> cashLists = new ArrayList<>();
    /**
     * The next page to request. It moves forward only after a page has been added.
     */
    private int page = 1;
    /**
     * Goes false once the last page has arrived and blocks further load-more until a refresh sets
     * it back.
     */
    private Boolean isUpdate = true;
    /**
     * Set before each request and cleared in every callback, so load-more cannot start a second
     * request while one is pending.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_main;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        rvRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        cashAdapter = new CashAdapter(R.layout.item_cash, cashLists);
        rvRecycle.setAdapter(cashAdapter);
        // autoRefresh fires onRefresh, which makes the first page load here; the visibility hooks
        // below do no loading.
        srlRecycle.autoRefresh();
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

    private void getCashList() {
        isLoading = true;
        IntegralListJsonBean bean = new IntegralListJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPageNo(page + "");
        bean.setPageSize("10");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/user/withdrawLog")
                .bodyType(3, CashListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<CashListBean>() {
                    @Override
                    public void onSuccess(CashListBean result) {
                        isLoading = false;
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        // A null list returns before page advances, so the next load-more asks for
                        // the same page again.
                        if (result.getDataList() == null) {
                            return;
                        }
                        // Only page 1 clears the list, so a refresh replaces old rows while later
                        // pages append.
                        if (page == 1) {
                            cashLists.clear();
                        }
                        cashLists.addAll(result.getDataList());
                        cashAdapter.notifyDataSetChanged();
                        rlNull.setVisibility(cashLists.size() == 0 ? View.VISIBLE : View.GONE);
                        page++;
                        // For example, with totalPage "3", loading page 3 makes page 4; 3 < 4
                        // stops loading more. A null totalPage stops after the first page that
                        // arrives.
                        if (result.getTotalPage() == null || Integer.parseInt(result.getTotalPage()) < page) {
                            isUpdate = false;
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        isLoading = false;
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate && !isLoading) {
            getCashList();
        }
        // The spinner is closed at once, not when the answer comes, so it also closes when nothing
        // was requested.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets paging and always sends a request; it does not wait for the response
        // before closing the spinner.
        page = 1;
        isUpdate = true;
        getCashList();
        refreshLayout.finishRefresh();
    }
}
