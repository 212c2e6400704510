/*
 * Shows one goods id's comments from the storeGoodsCommentList endpoint, ten per page, and shows
 * an empty-state view when the first page has none. initView reads the goods id from the arguments
 * and gives the adapter commentList, which the network callback fills in place before notifying
 * the adapter. Paging runs on the shared fields page, isUpdate and isLoading. onResume and
 * onRefresh reset to page 1, each accepted response advances page until it reaches the reported
 * total, and onLoadmore sends a request only when more pages remain and none is pending.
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
import com.mall.lxkj.main.adapter.Comment1Adapter;
import com.mall.lxkj.main.entity.Comment1ListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class Comment1Fragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    /**
     * The adapter is built around commentList itself, so the list must be changed in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private Comment1Adapter comment1Adapter;
    private List<Comment1ListBean.DataListBean> commentList = new ArrayList<>();

    /**
     * Number of the next page to request; it only grows after an accepted response that was not
     * the last page.
     */
    private int page = 1;
    /**
     * Becomes false once the last page has arrived, which stops onLoadmore from asking for more.
     */
    private Boolean isUpdate = true;
    /**
     * Set while a page request is outstanding, so load-more does not ask for the same page twice.
     */
    private boolean isLoading = false;
    /**
     * Stays empty until getInstance or the arguments supply a goods id, and is sent as-is in every
     * request.
     */
    private String gid = "";

    /**
     * The goods id is set here and kept in the arguments Bundle; it stays an empty string on any
     * instance built another way.
     */
    public static Comment1Fragment getInstance(String gid) {
        Comment1Fragment fragment = new Comment1Fragment();
        fragment.gid = gid;
        Bundle args = new Bundle();
        args.putString("gid", gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so the response replaces the whole list.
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
        // The arguments Bundle survives when the fragment is recreated, but the field set in
        // getInstance does not, so the id is read back here; the current value is the fallback
        // when the key is absent.
        if (getArguments() != null) {
            gid = getArguments().getString("gid", gid);
        }
        srlComment.setOnRefreshLoadmoreListener(this);
        srlComment.setNestedScrollingEnabled(false);
        // Pull-to-refresh is switched off, so of the two gestures only load-more reaches this
        // listener.
        srlComment.setEnableRefresh(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvComment.setLayoutManager(manager);
        comment1Adapter = new Comment1Adapter(R.layout.item_comment, commentList);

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
     * Builds the request from gid and the current page and posts it; the listener below runs when
     * the answer comes back.
     */
    private void getCommentList() {
        isLoading = true;
        UidJsonBean bean = new UidJsonBean();
        bean.setGid(gid);
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        // Captures the page this request is for, so the response can be checked against page as it
        // stands when the response arrives.
        final int requestPage = page;


        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeGoodsCommentList")
                .bodyType(3, Comment1ListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<Comment1ListBean>() {
                    @Override
                    public void onSuccess(Comment1ListBean bean) {
                        isLoading = false;
                        // Example: page 2 is in flight, then onResume resets page to 1; the page 2
                        // response has requestPage 2, which is not 1, so it is dropped instead of
                        // being appended to the reloaded list.
                        if (requestPage != page) {
                            return;
                        }
                        // Any result other than "0" only shows resultNote, and the list and paging
                        // state stay as they were.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        // When rlNull is null the views are unbound, so the list is left alone and
                        // the method still returns.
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

                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            commentList.clear();
                        }

                        for (int i = 0; i < bean.getDataList().size(); i++) {
                            commentList.add(bean.getDataList().get(i));
                        }

                        comment1Adapter.notifyDataSetChanged();

                        // Example with totalPage "3": the page 1 answer moves page to 2, page 2
                        // moves it to 3, and the page 3 answer matches, so isUpdate turns false
                        // and load-more stops.
                        if (page == Integer.parseInt(bean.getTotalPage())) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                            page++;
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        isLoading = false;
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Unlike onFailure, this shows nothing and only clears the pending flag.
                        isLoading = false;
                    }

                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate && !isLoading) {
            getCommentList();
        }
        // Ends the load-more indicator at once instead of waiting for the response.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as onResume; finishRefresh is also called before the response arrives.
        page = 1;
        isUpdate = true;
        getCommentList();
        refreshLayout.finishRefresh();
    }

}
