/*
 * Shows a paged list of JiFenListBean records in a pull-to-refresh RecyclerView, using
 * JiFenAdapter. initView wires the refresh layout and adapter and fetches page 1. getVipList posts
 * the user id, page number, a page size of 10 and type as JSON, and its callback fills the shared
 * jfList. The page, isUpdate and isLoading fields carry paging between the refresh and load-more
 * callbacks: refresh goes back to page 1, and load-more fetches the next page only when more pages
 * remain and no request is pending.
 */
package com.mall.lxkj.main.ui.fragment;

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
import com.mall.lxkj.main.adapter.JiFenAdapter;
import com.mall.lxkj.main.entity.JiFenListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class JiFenItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {


    @BindView(R2.id.srl_registration)
    SmartRefreshLayout srlRegistration;
    @BindView(R2.id.rv_registration)
    RecyclerView rvRegistration;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    private JiFenAdapter jiFenAdapter;
    /**
     * Shared with the adapter and changed in place by the callback, so it must remain this one
     * list object.
     */
    private List<JiFenListBean.DataListBean> jfList = new ArrayList<>();
    /**
     * Next page to request; it moves on only after a successful page that is not the last.
     */
    private int page = 1;
    /**
     * Turns false after the last page and blocks onLoadmore until a refresh sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * Set for each request and cleared on every callback path; only onLoadmore checks it.
     */
    private boolean isLoading = false;
    /**
     * Sent as the request's type; it stays -1 unless getInstance sets it.
     */
    private int type = -1;

    /**
     * type is kept only in the field; no arguments Bundle is set, and initView reads none.
     */
    public static JiFenItemFragment getInstance(int type) {
        JiFenItemFragment sf = new JiFenItemFragment();
        sf.type = type;
        return sf;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_registration_item;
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
    protected void initView() {
        srlRegistration.setOnRefreshLoadmoreListener(this);

        rvRegistration.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRegistration.setLayoutManager(manager);
        // JiFenAdapter draws each record with the item_vip row layout over the shared jfList.
        jiFenAdapter = new JiFenAdapter(R.layout.item_vip, jfList);
        jiFenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        rvRegistration.setAdapter(jiFenAdapter);

        // The first page is fetched as soon as the views are set up; the visibility callbacks do
        // nothing.
        getVipList();
    }

    private void getVipList() {
        isLoading = true;
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        bean.setType(type + "");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/billUserpointList")
                .bodyType(3, JiFenListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<JiFenListBean>() {
                    @Override
                    public void onSuccess(JiFenListBean bean) {
                        isLoading = false;
                        // A result other than "0" shows the server's note and changes neither the
                        // rows nor the paging state.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        // An empty first page shows the empty view and clears stale rows.
                        if (page == 1 && bean.getDataList().size() == 0) {
                            // After the bindings are cleared rlNull is null, and a late response
                            // skips these updates.
                            if (rlNull != null) {
                                rlNull.setVisibility(View.VISIBLE);
                                jfList.clear();
                                jiFenAdapter.notifyDataSetChanged();
                            }

                            return;
                        }
                        if (rlNull != null) {
                            rlNull.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the rows; any later page is appended after them.
                        if (page == 1) {
                            jfList.clear();
                        }
                        for (int i = 0; i < bean.getDataList().size(); i++) {
                            jfList.add(bean.getDataList().get(i));
                        }
                        jiFenAdapter.notifyDataSetChanged();

                        // totalPage must parse as an int. Example with totalPage "1": the first
                        // response matches at once, isUpdate turns false and page stays at 1, so
                        // load-more does nothing until a refresh.
                        if (page == Integer.parseInt(bean.getTotalPage())) {
                            //加载完成
                            isUpdate = false;
                        } else {
                            page++;
                            isUpdate = true;
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        isLoading = false;
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Only the loading flag is reset here; unlike onFailure, no toast is
                        // shown.
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout layout) {
        // Nothing is fetched when the last page is loaded or a request is pending.
        if (isUpdate && !isLoading) {
            getVipList();
        }

        // The footer closes at once; rows arrive later through the callback.
        layout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Refresh always restarts from page 1, whatever isLoading holds.
        page = 1;
        isUpdate = true;
        getVipList();

        layout.finishRefresh();
    }
}
