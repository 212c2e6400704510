/*
 * Shows a paged, sortable list of work posts fetched as JSON from a remote endpoint, with an
 * empty-state view when the first page has no rows. initView wires the adapter to a shared list
 * and starts the first load. Sort tabs, refresh and load-more each reset or advance the shared
 * paging state (page, isUpdate, type) and then call getEnterpriseList. Each request takes a
 * sequence number, so only the newest successful response changes the list. Tapping a row opens
 * the post route with that row's wpid.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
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

public class EnterpriseFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R2.id.tv_distance)
    TextView tvDistance;
    @BindView(R2.id.tv_new)
    TextView tvNew;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    private EnterpriseAdapter enterpriseAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so reassigning it would detach it from the adapter.
     */
    private List<EnterpriseListBean.DataListBean> enterpriseLists = new ArrayList<>();
    /**
     * Next 1-based page to request. It is advanced only after a successful response that reaches
     * the append branch.
     */
    private int page = 1;
    /**
     * Becomes false once the server's total page count has been passed. onLoadmore then skips
     * requests until a tab click or refresh sets it back to true.
     */
    private Boolean isUpdate = true;
    /**
     * Incremented by every list request; a success response whose captured number no longer
     * matches is dropped.
     */
    private int listRequest = 0;
    private int position = 0;
    /**
     * Sort code sent to the server. While it is empty (before any tab click), no sort type is set
     * on the request.
     */
    private String type = "";

    /**
     * Creates a fragment and stores the given position on it.
     */
    public static EnterpriseFragment getInstance(int position) {
        EnterpriseFragment sf = new EnterpriseFragment();
        sf.position = position;
        return sf;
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
    protected int getLayoutResourceId() {
        return R.layout.fragment_enterprise;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        // Pull-down refresh is disabled, so only load-more gestures from this layout reach the
        // listener.
        srlRecycle.setEnableRefresh(false);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(manager);
        enterpriseAdapter = new EnterpriseAdapter(R.layout.item_enterprise, enterpriseLists);
        enterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes enterpriseLists directly, which matches the rows
                // shown because the adapter was built over that same list.
                ARouter.getInstance().build("/main/post").withInt("type",0).withString("wpid", enterpriseLists.get(position).getWpid()).navigation();

            }
        });
        rvRecycle.setAdapter(enterpriseAdapter);

        // The first load uses page 1 and no sort type.
        getEnterpriseList();
    }

    /**
     * Each tab sets its sort code and marks only itself selected. It resets paging so the next
     * response replaces the list instead of appending.
     */
    @OnClick({R2.id.tv_popularity, R2.id.tv_distance, R2.id.tv_new})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_popularity) {
            type = "0";
            tvPopularity.setSelected(true);
            tvDistance.setSelected(false);
            tvNew.setSelected(false);
            page = 1;
            isUpdate = true;
            getEnterpriseList();
        } else if (i == R.id.tv_distance) {
            type = "1";
            tvPopularity.setSelected(false);
            tvDistance.setSelected(true);
            tvNew.setSelected(false);
            page = 1;
            isUpdate = true;
            getEnterpriseList();
        } else if (i == R.id.tv_new) {
            type = "2";
            tvPopularity.setSelected(false);
            tvDistance.setSelected(false);
            tvNew.setSelected(true);
            page = 1;
            isUpdate = true;
            getEnterpriseList();
        }
    }

    /**
     * Builds the request from the current sort, stored location, city and page, then posts it. The
     * result is applied only if no newer request started in the meantime.
     */
    private void getEnterpriseList() {
        EnterpriseJsonBean jsonBean = new EnterpriseJsonBean();
        if (!type.equals("")) {
            jsonBean.setSortType(type);
        }
        // Coordinates are read from the "location" preferences file, while the city comes from the
        // default preferences.
        jsonBean.setLat(SPUtils.getInstance("location").getString("lat"));
        jsonBean.setLon(SPUtils.getInstance("location").getString("log"));
        jsonBean.setCity(SPUtils.getInstance().getString("city"));
        jsonBean.setPageNo(page + "");
        jsonBean.setPageSize("10");
        // Captured so the callback can compare it with the latest counter. For example, clicking
        // two tabs quickly sends requests 2 and 3, and a late reply to request 2 is ignored.
        final int request = ++listRequest;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/user/workpostList")
                .bodyType(3, EnterpriseListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<EnterpriseListBean>() {
                    @Override
                    public void onSuccess(EnterpriseListBean result) {
                        if (request != listRequest) {
                            return;
                        }
                        // A result code of "0" means success; any other code shows the server's
                        // note instead.
                        if ("0".equals(result.getResult())) {
                            if (result.getDataList() != null) {
                                // An empty first page shows the empty view and leaves page at 1.
                                // An empty later page goes through the else branch, adds nothing
                                // and still advances page.
                                if (page == 1 && result.getDataList().size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    // On page 1 the existing rows are replaced, which is how tab
                                    // changes and refresh discard the old ordering.
                                    if (page == 1) {
                                        enterpriseLists.clear();
                                    }
                                    for (int i = 0; i < result.getDataList().size(); i++) {
                                        enterpriseLists.add(result.getDataList().get(i));
                                    }
                                    enterpriseAdapter.notifyDataSetChanged();
                                    page++;
                                    // Example: with totalPage 3, loading page 3 makes page 4.
                                    // Because 3 < 4, further load-more calls stop.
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

                    // Errors that come with a code show nothing to the user.
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When every page is loaded the request is skipped, but the footer is still closed so the
        // gesture does not hang. It is closed right away, not when the response arrives.
        if (isUpdate) {
            getEnterpriseList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Performs the same reset as a tab click but keeps the current sort type.
        page = 1;
        isUpdate = true;
        getEnterpriseList();
        refreshLayout.finishRefresh();
    }

}
