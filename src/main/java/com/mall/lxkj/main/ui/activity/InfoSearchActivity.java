/*
 * Searches local information posts by keyword within the saved city and shows them in a paged list
 * with pull-to-refresh and load-more. Every fetch goes through getInfo, and the refresh and
 * load-more callbacks decide which page it asks for. Typing a search, or opening the screen, sets
 * name and then starts a refresh. That resets paging, and the first page replaces the list. A
 * sequence number drops replies to requests that have since been superseded. Tapping an item opens
 * its details, and its call icon phones the post's number.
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
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.HomeInfoAdapter;
import com.mall.lxkj.main.entity.InfoListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息搜索: local information posts of the saved city whose title or content has the search
 * words (the "name" extra fills the box at the start; empty lists all).
 */
public class InfoSearchActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    /**
     * Search box, pre-filled from the intent's name extra.
     */
    @BindView(R.id.et_search)
    ClearEditText2 etSearch;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    /**
     * Empty-state view, shown when the first page comes back without results.
     */
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    private HomeInfoAdapter homeInfoAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and then notified, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<InfoListBean.DataListBean> infoList = new ArrayList<>();

    /**
     * Next page number to request. It starts at 1 and only advances after a successful page.
     */
    private int page = 1;
    /**
     * Turned off once the server reports no further pages. A refresh turns it back on.
     */
    private Boolean isUpdate = true;
    /**
     * Current keyword sent to the server. An empty keyword is still sent as is.
     */
    private String name = "";
    private String city = "";
    /**
     * Incremented for each request. A reply is applied only if its own number still equals this
     * one.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_search;
    }

    @Override
    protected void initView() {
        // The extra is optional; without it the keyword stays empty.
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
        }
        if (SPUtils.getInstance().getString("city") != null) {
            city = SPUtils.getInstance().getString("city");
        }
        etSearch.setText(name);
        // Pressing the keyboard's search action runs the same path as the search button and
        // consumes the event.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        homeInfoAdapter = new HomeInfoAdapter(R.layout.item_info, infoList);
        homeInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Navigates by route path, passing the tapped post's id as infoId.
                ARouter.getInstance().build("/main/infodetails")
                        .withString("infoId", infoList.get(position).getId())
                        .navigation();
            }
        });
        homeInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the call icon inside an item is acted on; other child views are ignored.
                if (view.getId() == R.id.iv_call) {
                    callPhone(infoList.get(position).getPhone());
                }
            }
        });
        rvRecycle.setAdapter(homeInfoAdapter);

        // Starts the first load through onRefresh, so the initial list follows the same path as a
        // user refresh.
        srlRecycle.autoRefresh();
    }

    @OnClick({R.id.ll_back, R.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_search) {
            search();
        }
    }

    private void search() {
        // The keyword is captured when searching, not while typing, so edits without searching do
        // not change later load-more pages.
        name = etSearch.getText().toString().trim();
        hideKeyboard(etSearch);
        // Triggers onRefresh, which resets the page to 1 so the new results replace the old ones.
        srlRecycle.autoRefresh();
    }

    private void getInfo() {
        UidJsonBean paramsBean = new UidJsonBean();
        paramsBean.setName(name);
        paramsBean.setCity(city);
        paramsBean.setPageNo(page + "");
        paramsBean.setPageSize("10");
        // Captured per request. For example, searching "a" (sequence 1) and then "b" (sequence 2)
        // quickly means a late reply for "a" finds 1 not equal to 2 and is discarded.
        final int seq = ++requestSeq;
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/informationList")
                .bodyType(3, InfoListBean.class)
                .paramsJson(new Gson().toJson(paramsBean))
                .build()
                .postJson(new OnResultListener<InfoListBean>() {
                    @Override
                    public void onSuccess(InfoListBean bean) {
                        // A stale reply is dropped before any state changes, so page and list
                        // reflect only the newest request.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A result other than "0" is an error reply: its note is shown and the
                        // list is left unchanged.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // A null list on page 1 clears old results and shows the empty view. On
                        // later pages it changes nothing, and paging stays where it was.
                        if (bean.getDataList() == null) {
                            if (page == 1) {
                                infoList.clear();
                                homeInfoAdapter.notifyDataSetChanged();
                                rlNull.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        if (page == 1) {
                            infoList.clear();
                        }
                        infoList.addAll(bean.getDataList());
                        homeInfoAdapter.notifyDataSetChanged();
                        // The empty view follows the whole list, not just this page.
                        rlNull.setVisibility(infoList.isEmpty() ? View.VISIBLE : View.GONE);
                        page++;
                        // Example: with totalPage 3, loading page 3 moves page to 4, and 3 < 4
                        // stops further load-more requests.
                        if (bean.getTotalPage() < page) {
                            isUpdate = false;
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failures only show a message. Because page did not advance, the next
                        // load-more asks for the same page again.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtils.showShortToast(error);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When no pages remain, no request is made, but the footer is still closed.
        if (isUpdate) {
            getInfo();
        }
        // The footer is closed right away instead of waiting for the reply.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets paging and re-enables load-more before fetching page 1.
        page = 1;
        isUpdate = true;
        getInfo();
        // Like load-more, the refresh indicator ends immediately while the request is still in
        // flight.
        refreshLayout.finishRefresh();
    }
}
