/*
 * Shows a paged list of seckill goods for one time slot. Items come from the storeSeckillGoodsList
 * endpoint ten at a time and are appended to a list that backs the adapter. getSeckill is the only
 * request path: onResume, load-more and refresh call it, and isLoading blocks the first two while
 * a request is pending. page holds the next page to fetch and isUpdate says whether more pages
 * remain; only a successful response changes either of them. Tapping an item opens the details
 * screen with that item's id.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.SeckillsAdapter;
import com.mall.lxkj.main.entity.SeckillListBean;
import com.mall.lxkj.main.ui.activity.SeckillDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Seckill2Fragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    private SeckillsAdapter seckillsAdapter;
    /**
     * Backing list handed to the adapter. Responses change it in place and then notify the
     * adapter, so it must not be replaced with a new list.
     */
    private List<SeckillListBean.DataListBean> seckillsList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and goes up by one after each successful page that is
     * not the last.
     */
    private int page = 1;
    /**
     * True while more pages remain. It is set false when the page just loaded equals the server's
     * totalPage.
     */
    private boolean isUpdate = true;
    /**
     * Set before each request and cleared in every callback, so onResume and onLoadmore skip while
     * a response is pending.
     */
    private boolean isLoading = false;
    private String city = "";
    private String timeId = "";
    /**
     * timeId is kept in the arguments and reread in initView, so it survives the fragment being
     * recreated. city, by contrast, is replaced in initView by the stored "city" preference.
     */
    public static Seckill2Fragment getInstance(String city, String timeId) {
        Seckill2Fragment seckillFragment = new Seckill2Fragment();
        seckillFragment.city = city;
        seckillFragment.timeId = timeId;
        Bundle args = new Bundle();
        args.putString("timeId", timeId);
        seckillFragment.setArguments(args);
        return seckillFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While more pages remain, a resume sends a request with the current page, so after pages
        // have been loaded a resume fetches the next page rather than reloading page 1.
        if (isUpdate && !isLoading) {
            getSeckill();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_comment;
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
        if (getArguments() != null) {
            timeId = getArguments().getString("timeId", timeId);
        }
        city = SPUtils.getInstance().getString("city");
        // Refresh is turned off below, so onLoadmore is the only listener method the layout
        // drives.
        srlComment.setOnRefreshLoadmoreListener(this);
        srlComment.setNestedScrollingEnabled(false);
        srlComment.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvComment.setLayoutManager(linearLayoutManager);
        seckillsAdapter = new SeckillsAdapter(R.layout.item_seckill, seckillsList);
        seckillsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position can index seckillsList directly because the adapter was built on that
                // same list.
                startActivity(new Intent(getActivity(), SeckillDetailsActivity.class)
                        .putExtra("gid", seckillsList.get(position).getId()));
            }
        });
        rvComment.setAdapter(seckillsAdapter);
    }

    /**
     * Builds a JSON body with city, timeId, the current page and a page size of 10, then posts it.
     */
    private void getSeckill() {
        isLoading = true;
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        uidJsonBean.setTimeId(timeId);
        uidJsonBean.setPageNo(String.valueOf(page));
        uidJsonBean.setPageSize("10");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeSeckillGoodsList")
                .bodyType(3, SeckillListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<SeckillListBean>() {
                    @Override
                    public void onSuccess(SeckillListBean result) {
                        isLoading = false;
                        // Result "0" means success. Any other value shows the server's resultNote
                        // as a toast and leaves page and isUpdate unchanged.
                        if ("0".equals(result.getResult())) {
                            // An empty first page shows the empty view, clears any old rows and
                            // returns early, so page stays at 1.
                            if (page == 1 && result.getDataList().size() == 0) {
                                // rlNull is null after the views are unbound, so a late response
                                // skips both the empty view and the list clear.
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    seckillsList.clear();
                                    seckillsAdapter.notifyDataSetChanged();
                                }
                                return;
                            } else {
                                if (rlNull != null)
                                    rlNull.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the list contents; later pages are appended.
                            if (page == 1)
                                seckillsList.clear();
                            for (int i = 0; i < result.getDataList().size(); i++) {
                                seckillsList.add(result.getDataList().get(i));
                            }
                            seckillsAdapter.notifyDataSetChanged();

                            // Example: with totalPage "3", loading page 2 moves page to 3, and
                            // loading page 3 sets isUpdate false while page stays 3. totalPage
                            // must parse as an integer, or parseInt throws NumberFormatException.
                            if (page == Integer.parseInt(result.getTotalPage())) {
                                isUpdate = false;
                            } else {
                                isUpdate = true;
                                page++;
                            }
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Page is not advanced on failure, so the next trigger asks for the same
                        // page again.
                        isLoading = false;
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only release the loading flag and show no message.
                        isLoading = false;
                    }
                });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No request is sent once the last page is reached or while one is pending. The load-more
        // indicator is finished right away in every case, not when the response arrives.
        if (isUpdate && !isLoading) {
            getSeckill();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the next response replaces the list from page 1. This path does not
        // check isLoading.
        page = 1;
        isUpdate = true;
        getSeckill();
        refreshLayout.finishRefresh();
    }
}
