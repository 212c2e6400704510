/*
 * Shows one goods id's comments from the shopGoodsCommentList endpoint, ten per page, with an
 * empty-state view when the first page has none. The arguments carry the goods id to initView,
 * which hands commentList to the adapter. The network callback then changes that same list and
 * notifies the adapter. The fields page, isUpdate and isLoading coordinate paging: onResume and
 * onRefresh start again at page 1, accepted responses advance page up to the reported total, and
 * onLoadmore fetches only when pages remain and no request is pending.
 */
package com.mall.lxkj.main.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.Comment2Adapter;
import com.mall.lxkj.main.entity.Comment2ListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Comment2Fragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    /**
     * Holds a reference to commentList, so the list is only cleared and appended to, never
     * replaced.
     */
    private Comment2Adapter comment1Adapter;
    private List<Comment2ListBean.DataListBean> commentList = new ArrayList<>();

    /**
     * Next page to fetch; it is advanced only by an accepted response that is not the last page.
     */
    private int page = 1;
    /**
     * Set false when the reported last page arrives; onLoadmore then does nothing.
     */
    private Boolean isUpdate = true;
    /**
     * True while a page request has not yet returned.
     */
    private boolean isLoading = false;
    private String gid = "";

    /**
     * Stores the goods id both in the field and in the arguments Bundle, and only the Bundle copy
     * survives recreation.
     */
    public static Comment2Fragment getInstance(String gid) {
        Comment2Fragment fragment = new Comment2Fragment();
        fragment.gid = gid;
        Bundle args = new Bundle();
        args.putString("gid", gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, which replaces the list.
        page = 1;
        isUpdate = true;
        getCommentList();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Reads the id back from the arguments and keeps the current value when the key is
            // missing.
            gid = getArguments().getString("gid", gid);
        }
        srlComment.setOnRefreshLoadmoreListener(this);
        srlComment.setNestedScrollingEnabled(false);
        // Pull-to-refresh is turned off, so the gesture listener is driven only by load-more.
        srlComment.setEnableRefresh(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvComment.setLayoutManager(manager);
        comment1Adapter = new Comment2Adapter(R.layout.item_comment, commentList);

        rvComment.setAdapter(comment1Adapter);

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

    /**
     * Sends gid and the current page number as JSON and handles the answer in the listener below.
     */
    private void getCommentList() {
        isLoading = true;
        UidJsonBean bean = new UidJsonBean();
        bean.setGid(gid);
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        // Remembers which page this request asked for, so the callback can tell whether page has
        // moved since it was sent.
        final int requestPage = page;


        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/shopGoodsCommentList")
                .bodyType(3, Comment2ListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<Comment2ListBean>() {
                    @Override
                    public void onSuccess(Comment2ListBean bean) {
                        isLoading = false;
                        // If onResume or onRefresh reset page while this request was pending,
                        // requestPage no longer matches and the response is ignored. For example,
                        // a late page 3 answer is ignored after page has gone back to 1.
                        if (requestPage != page) {
                            return;
                        }
                        // A result other than "0" shows resultNote and changes neither the list
                        // nor paging.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        // An empty first page clears the list and shows the empty view, but only
                        // while views are bound; the method returns either way.
                        if (page == 1 && bean.getDataList().size() == 0) {
                            if (rlNull != null) {
                                rlNull.setVisibility(View.VISIBLE);

                                commentList.clear();
                                comment1Adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        if (rlNull != null) {
                            rlNull.setVisibility(View.GONE);
                        }

                        // Page 1 starts a fresh list, and later pages add to the end.
                        if (page == 1) {
                            commentList.clear();
                        }

                        for (int i = 0; i < bean.getDataList().size(); i++) {
                            commentList.add(bean.getDataList().get(i));
                        }

                        comment1Adapter.notifyDataSetChanged();

                        // With totalPage "2", the page 1 answer moves page to 2 and the page 2
                        // answer sets isUpdate false. A total that page never equals keeps paging
                        // on.
                        if (page == Integer.parseInt(bean.getTotalPage())) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                            page++;
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        // Leaves page unchanged, so the same page is requested on the next
                        // load-more.
                        isLoading = false;
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {
                        isLoading = false;

                    }

                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate && !isLoading) {
            getCommentList();
        }
        // Closes the load-more indicator immediately, whether or not a request was sent.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isUpdate = true;
        getCommentList();
        refreshLayout.finishRefresh();
    }

}
