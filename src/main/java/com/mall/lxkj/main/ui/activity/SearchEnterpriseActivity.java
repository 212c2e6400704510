/*
 * Searches posts by keyword near the stored location and shows them in a paged pull-to-refresh
 * list. initView puts the intent's "search" extra into the box and starts a refresh. onRefresh
 * resets page and isUpdate, then calls getEnterpriseList; onLoadmore calls it only while isUpdate
 * is true. Each reply either replaces or extends enterpriseLists, the same list the adapter draws
 * from, and then moves page forward. requestSeq makes sure only the reply to the newest request
 * can change that state.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.EnterpriseAdapter;
import com.mall.lxkj.main.entity.EnterpriseJsonBean;
import com.mall.lxkj.main.entity.EnterpriseListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchEnterpriseActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.et_search)
    ClearEditText2 etSearch;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * Holds only the starting keyword from the intent; every request reads the edit box instead,
     * so later typing wins.
     */
    private String search = "";
    private EnterpriseAdapter enterpriseAdapter;
    /**
     * Passed to the adapter by reference, so the reply handler changes this list and then calls
     * notifyDataSetChanged, and item clicks index into it.
     */
    private List<EnterpriseListBean.DataListBean> enterpriseLists = new ArrayList<>();
    /**
     * Next 1-based page to ask for; it goes up only after a successful reply that is not an empty
     * first page.
     */
    private int page = 1;
    /**
     * Turns false once the server's totalPage falls below page, so load-more stops asking until
     * the next refresh sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * Counts requests; each request captures its own number so replies that arrive late can be
     * recognised and dropped.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        search = getIntent().getStringExtra("search");
        etSearch.setText(search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; an empty box shows a toast and
                // returns false so the event is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().equals("")) {
                        ToastUtils.showShortToast("请输入关键字搜索");
                        return false;
                    }
                    // autoRefresh goes through onRefresh, so a new search always restarts from
                    // page 1.
                    srlRecycle.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(layoutManager);
        enterpriseAdapter = new EnterpriseAdapter(R.layout.item_enterprise, enterpriseLists);
        enterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is valid for enterpriseLists because the adapter was built on that same
                // list.
                ARouter.getInstance().build("/main/post").withInt("type", 0).withString("wpid", enterpriseLists.get(position).getWpid()).navigation();
            }
        });
        rvRecycle.setAdapter(enterpriseAdapter);
        // The first load also runs through onRefresh, so page and isUpdate start from their reset
        // values.
        srlRecycle.autoRefresh();
    }

    private void getEnterpriseList() {
        EnterpriseJsonBean enterpriseJsonBean = new EnterpriseJsonBean();
        // Latitude comes from the "location" preferences under "lat" and longitude under "log";
        // page number and size are sent as strings, with size fixed at 10.
        enterpriseJsonBean.setLat(SPUtils.getInstance("location").getString("lat"));
        enterpriseJsonBean.setLon(SPUtils.getInstance("location").getString("log"));
        enterpriseJsonBean.setSearchKey(etSearch.getText().toString());
        enterpriseJsonBean.setPageNo(page + "");
        enterpriseJsonBean.setPageSize("10");
        // Example: two refreshes fire before any reply, giving seq 1 and 2; when reply 1 arrives,
        // 1 != 2, so it is ignored.
        final int seq = ++requestSeq;
        HttpClient build = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/user/searchWorkPost")
                .bodyType(3, EnterpriseListBean.class)
                .paramsJson(new Gson().toJson(enterpriseJsonBean))
                .build();

        build.postJson(new OnResultListener<EnterpriseListBean>() {
            @Override
            public void onSuccess(EnterpriseListBean result) {
                // Only success replies are filtered; failure and error toasts show whatever their
                // sequence number.
                if (seq != requestSeq) {
                    return;
                }
                // "0" marks success; any other code shows the server's resultNote and leaves the
                // list as it was.
                if ("0".equals(result.getResult())) {
                    // A null dataList leaves the list, the page and the placeholder unchanged.
                    if (result.getDataList() != null) {
                        // An empty first page clears old results and shows the rlNull placeholder;
                        // an empty later page falls to the else branch, adds nothing and still
                        // moves page forward.
                        if (page == 1 && result.getDataList().size() == 0) {
                            enterpriseLists.clear();
                            enterpriseAdapter.notifyDataSetChanged();
                            rlNull.setVisibility(View.VISIBLE);
                        } else {
                            rlNull.setVisibility(View.GONE);
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                enterpriseLists.clear();
                            }
                            for (int i = 0; i < result.getDataList().size(); i++) {
                                enterpriseLists.add(result.getDataList().get(i));
                            }
                            enterpriseAdapter.notifyDataSetChanged();
                            // Example: page 1 returns 10 items with totalPage 1, so page becomes
                            // 2, 1 < 2, and isUpdate turns false, so the next load-more sends
                            // nothing.
                            page++;
                            if (result.getTotalPage() < page) {
                                isUpdate = false;
                            }
                        }

                    }
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When isUpdate is false no request is sent, but the loader is still closed below.
        if (isUpdate) {
            getEnterpriseList();
        }
        // The loader is closed at once, without waiting for the reply.
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting before the request makes the reply take the page == 1 path and replace the
        // list.
        page = 1;
        isUpdate = true;
        getEnterpriseList();
        refreshlayout.finishRefresh();
    }

    @OnClick({R2.id.ll_back, R2.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_search) {
            // Applies the same empty-keyword check as the keyboard search action.
            if (etSearch.getText().toString().equals("")) {
                ToastUtils.showShortToast("请输入关键字搜索");
            } else {
                srlRecycle.autoRefresh();
            }
        }
    }
}
