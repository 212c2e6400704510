/*
 * Shows one short list of seckill goods for a time slot. Each call to getSeckill asks for page 1
 * with a page size of 5 and replaces the whole list with the result. onResume triggers the request
 * every time the fragment resumes, so the list is reloaded rather than extended. Tapping an item
 * opens the details screen with that item's id.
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

public class SeckillFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    private SeckillsAdapter seckillsAdapter;
    /**
     * Backing list shared with the adapter; each successful response clears and refills it in
     * place.
     */
    private List<SeckillListBean.DataListBean> seckillsList = new ArrayList<>();
    private int page = 1;
    private boolean isUpdate = true;
    private String city = "";
    private String timeId = "";
    /**
     * timeId is kept in the arguments and reread in initView. city is replaced there by the stored
     * "city" preference.
     */
    public static SeckillFragment getInstance(String city, String timeId) {
        SeckillFragment seckillFragment = new SeckillFragment();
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
        // Runs on every resume. Each success clears and refills the list, so repeated responses do
        // not duplicate rows.
        getSeckill();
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
        srlComment.setOnRefreshLoadmoreListener(this);
        srlComment.setNestedScrollingEnabled(false);
        srlComment.setEnableRefresh(false);
        // With both refresh and load-more off, the layout does not call onRefresh or onLoadmore.
        srlComment.setEnableLoadmore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvComment.setLayoutManager(linearLayoutManager);
        seckillsAdapter = new SeckillsAdapter(R.layout.item_seckill, seckillsList);
        seckillsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes seckillsList, the same list the adapter was built on.
                startActivity(new Intent(getActivity(), SeckillDetailsActivity.class)
                        .putExtra("gid", seckillsList.get(position).getId()));
            }
        });
        rvComment.setAdapter(seckillsAdapter);
    }

    /**
     * Builds the JSON body with city, timeId, pageNo "1" and pageSize "5", then posts it.
     */
    private void getSeckill() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        uidJsonBean.setTimeId(timeId);
        uidJsonBean.setPageNo("1");
        uidJsonBean.setPageSize("5");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeSeckillGoodsList")
                .bodyType(3, SeckillListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<SeckillListBean>() {
                    @Override
                    public void onSuccess(SeckillListBean result) {
                        // Result "0" means success. An empty dataList leaves the list empty, and
                        // rl_null is not made visible here. Other results show resultNote as a
                        // toast and keep the current rows.
                        if ("0".equals(result.getResult())) {
                            seckillsList.clear();
                            seckillsList.addAll(result.getDataList());
                            seckillsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure or error the list keeps its last contents; only failure shows
                        // a message.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // isUpdate is never set false in this class, so each call reloads the same first page.
        if (isUpdate) {
            getSeckill();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the paging fields and reloads; the request itself always asks for page 1.
        page = 1;
        isUpdate = true;
        getSeckill();
        refreshLayout.finishRefresh();
    }
}
