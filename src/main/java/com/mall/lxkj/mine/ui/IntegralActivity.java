/*
 * Shows the user's coin history as a paged list with pull-to-refresh and load-more. onRefresh
 * resets the page and the more-pages flag, then fetches page 1. onLoadmore fetches the next page
 * only while more pages remain and no request is running. getIntegralList posts the user id, page
 * number and a page size of 10 as JSON. Its success callback replaces or extends profitLists, the
 * list the adapter shares, moves page forward, and clears isUpdate once page passes the server's
 * total page count.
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
import com.mall.lxkj.mine.adapter.IntegralAdapter;
import com.mall.lxkj.mine.entity.IntegralListBean;
import com.mall.lxkj.mine.entity.IntegralListJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/integral")
public class IntegralActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    /**
     * The adapter is given this list by reference; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<IntegralListBean.DataListBean> profitLists = new ArrayList<>();
    private IntegralAdapter integralAdapter;
    /**
     * The next page to request, starting at 1; it advances only after rows from a page have been
     * added.
     */
    private int  page = 1;
    /**
     * Cleared once the last page has loaded, which stops load-more requests until onRefresh sets
     * it back to true.
     */
    private Boolean isUpdate=true;
    /**
     * Set before each request and cleared in all three callbacks, so onLoadmore does not start a
     * second request while one is running.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initView() {
        titleText.setText("金币明细");
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(linearLayoutManager);
        integralAdapter = new IntegralAdapter(R.layout.item_integral, profitLists);
        rvRecycle.setAdapter(integralAdapter);
        // autoRefresh triggers onRefresh, which makes the first request.
        srlRecycle.autoRefresh();
    }

    @OnClick({R2.id.ll_back})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    private void getIntegralList() {
        isLoading = true;
        IntegralListJsonBean integralListJsonBean=new IntegralListJsonBean();
        integralListJsonBean.setUid(GlobalInfo.getUserId());
        integralListJsonBean.setPageNo(page+"");
        integralListJsonBean.setPageSize("10");
        HttpClient.Builder httpbuilder = new HttpClient.Builder();
        HttpClient client = httpbuilder
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/pointLogList")
                .bodyType(3, IntegralListBean.class)
                .paramsJson(new Gson().toJson(integralListJsonBean))
                .build();
        client.postJson(new OnResultListener<IntegralListBean>() {
            @Override
            public void onSuccess(IntegralListBean data) {
                isLoading = false;
                if ("0".equals(data.getResult())) {
                    if (data.getResult() != null) {
                        // An empty first page means there are no records: the list is emptied, the
                        // placeholder is shown, and page stays at 1.
                        if (page == 1 && data.getDataList().size() == 0) {
                            profitLists.clear();
                            integralAdapter.notifyDataSetChanged();
                            rlNull.setVisibility(View.VISIBLE);
                        } else {
                            rlNull.setVisibility(View.GONE);
                            // A page-1 response replaces the old rows; later pages append to them.
                            if (page == 1) {
                                profitLists.clear();
                            }
                            for (int i = 0; i < data.getDataList().size(); i++) {
                                profitLists.add(data.getDataList().get(i));
                            }
                            integralAdapter.notifyDataSetChanged();
                            page++;
                            // Example: with totalPage "3", loading page 3 makes page 4, and 3 < 4
                            // sets isUpdate false. With "1" this happens after the first load, and
                            // a non-numeric value makes parseInt throw.
                            if (Integer.parseInt(data.getTotalPage()) < page){
                                isUpdate = false;
                            }
                        }
                    }
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                isLoading = false;
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int error, String msg) {
                isLoading = false;
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With no more pages, or a request still running, the gesture is only ended and nothing is
        // fetched.
        if (isUpdate && !isLoading){
            getIntegralList();
        }
        // The load-more indicator is finished at once rather than when the response arrives.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the success callback clear the old rows before adding the new
        // ones.
        page=1;
        isUpdate=true;
        getIntegralList();
        refreshLayout.finishRefresh();
    }

}
