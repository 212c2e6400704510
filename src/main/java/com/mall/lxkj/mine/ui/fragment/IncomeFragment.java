/*
 * Lists the user's income records in pages of ten from api/user/IncomeLog, held in a list shared
 * with IncomeAdapter. A refresh starts over at page 1 and replaces the rows. Load-more appends the
 * following page, but only while pages remain and no request is pending. page, isUpdate and
 * isLoading carry that state between the refresh layout callbacks and the response handler. After
 * each successful load the empty view shows only if the list holds no rows.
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
import com.mall.lxkj.mine.adapter.IncomeAdapter;
import com.mall.lxkj.mine.entity.IncomeListBean;
import com.mall.lxkj.mine.entity.IntegralListJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 总收入 tab of WalletActivity: the income records, paged.
 */
public class IncomeFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    private IncomeAdapter incomeAdapter;
    /**
     * IncomeAdapter was given this exact list, so rows are added and cleared in place and then
     * announced with notifyDataSetChanged.
     */
    private List<IncomeListBean.DataListBean> incomeLists = new ArrayList<>();
    /**
     * Page number sent with the next request; it grows only after a page's rows are added.
     */
    private int page = 1;
    /**
     * False once the server's last page has been loaded; only onRefresh turns it back on.
     */
    private Boolean isUpdate = true;
    /**
     * True from sending a request until any callback returns, so a load-more cannot overlap a
     * request still pending.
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
        incomeAdapter = new IncomeAdapter(R.layout.item_income, incomeLists);
        rvRecycle.setAdapter(incomeAdapter);
        // The first load comes from this autoRefresh calling onRefresh; the lazy visibility hooks
        // stay empty.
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

    private void getIncomeList() {
        isLoading = true;
        IntegralListJsonBean bean = new IntegralListJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPageNo(page + "");
        bean.setPageSize("10");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/user/IncomeLog")
                .bodyType(3, IncomeListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<IncomeListBean>() {
                    @Override
                    public void onSuccess(IncomeListBean result) {
                        isLoading = false;
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        // With no list in the answer nothing changes and page stays put, so the
                        // same page is asked for again next time.
                        if (result.getDataList() == null) {
                            return;
                        }
                        // Only the first page clears earlier rows; later pages are added after
                        // them.
                        if (page == 1) {
                            incomeLists.clear();
                        }
                        incomeLists.addAll(result.getDataList());
                        incomeAdapter.notifyDataSetChanged();
                        rlNull.setVisibility(incomeLists.size() == 0 ? View.VISIBLE : View.GONE);
                        page++;
                        // For example, totalPage "2" with page now 3 after loading page 2 stops
                        // paging. If totalPage is missing, paging stops after any successful page.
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
            getIncomeList();
        }
        // finishLoadmore runs straight away, whether or not a request went out, rather than
        // waiting for the answer.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh sets paging back to the first page and always sends a request, then closes its
        // spinner before the answer arrives.
        page = 1;
        isUpdate = true;
        getIncomeList();
        refreshLayout.finishRefresh();
    }
}
