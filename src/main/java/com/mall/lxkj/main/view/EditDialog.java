/*
 * Bottom-sheet comment panel for one video that pages comments from the server ten at a time into
 * commentList and shows them through CommentAdapter. It also lets the user like or unlike a
 * comment and post a new one. onCreate binds the views and immediately requests page 1.
 * Pull-to-refresh and a successful post reset page and isUpdate and request page 1 again, while
 * load-more requests the next page until the last one arrives. page, isUpdate and commentList are
 * shared by these callbacks, and list responses for a page other than the current one are dropped.
 */
package com.mall.lxkj.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.CommentAdapter;
import com.mall.lxkj.main.entity.AddCommentJsonBean;
import com.mall.lxkj.main.entity.CommentListBean;
import com.mall.lxkj.main.entity.CommentListJsonBean;
import com.mall.lxkj.main.entity.LikeJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：评论弹框
 */
public class EditDialog extends Dialog implements View.OnClickListener, OnRefreshLoadmoreListener {
    public EditListener listener;
    private TextView tvSend;
    private TextView tvCount;
    public SmartRefreshLayout srlComment;
    public EditText etContent;
    public ImageView ivClose;
    public RelativeLayout rlNull;
    public RecyclerView rvComment;
    public CommentAdapter commentAdapter;
    public List<CommentListBean.DataListBean> commentList = new ArrayList<>();
    /**
     * Used only as the hint text of the input box.
     */
    public String type;
    /**
     * Sent as the video id in every list and add-comment request.
     */
    private String videoId = "";
    /**
     * Next page number to request. It starts at 1, is reset to 1 by refresh and by a successful
     * post, and grows by one after each page that is not the last.
     */
    private int page = 1;
    /**
     * True while more pages remain; load-more requests nothing once this turns false.
     */
    private Boolean isUpdate = true;

    public EditDialog(Context context, EditListener listener, int themeResId, String type, String videoId) {
        super(context, themeResId);//themeResId是个样式 代表显示dialog的样式
        this.listener = listener;
        this.type = type;
        this.videoId = videoId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        initView();
    }

    public interface EditListener {
        void setActivityText(String type);
    }

    //这里也可以写点击事件监听。
    private void initView() {
        tvSend = findViewById(R.id.tv_send);
        tvCount = findViewById(R.id.tv_count);
        srlComment = findViewById(R.id.srl_comment);
        etContent = findViewById(R.id.et_content);
        ivClose = findViewById(R.id.iv_close);
        rvComment = findViewById(R.id.rv_comment);
        rlNull = findViewById(R.id.rl_null);

        etContent.setHint(type);

        srlComment.setOnRefreshLoadmoreListener(this);

        // Nested scrolling is switched off so the list does not dispatch its scroll to a
        // nested-scrolling parent.
        rvComment.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvComment.setLayoutManager(linearLayoutManager);

        commentAdapter = new CommentAdapter(R.layout.dialog_item_comment, commentList);
        // Only taps on a row's ll_like child are handled, and the position is used directly as an
        // index into commentList.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_like) {
                    getFollow(position);
                }
            }
        });
        // The adapter shows dialog_comment_null in place of rows whenever commentList is empty.
        commentAdapter.setEmptyView(R.layout.dialog_comment_null, rvComment);
        rvComment.setAdapter(commentAdapter);

        Window window = this.getWindow();
        // Pinned to the bottom edge at full width; dp2px(0) is 0, so there is no vertical offset.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.y = SizeUtils.dp2px(0);
        window.setAttributes(wl);

        tvSend.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The first page is requested as soon as the views exist, so the dialog fills itself
        // without any call from the caller.
        getComment();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_send) {
            // Only a zero-length input is rejected, so text made of spaces alone is still posted.
            if (etContent.getText().toString().isEmpty()) {
                ToastUtils.showShortToast("评论内容不能为空！");
            } else addComment(etContent.getText().toString());
        } else if (i == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Hands the raw, untrimmed input text to the listener.
     */
    public void getPayType() {
        listener.setActivityText(etContent.getText().toString());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate) {
            getComment();
        }
        // The load-more indicator is closed at once, before the request finishes, and also when
        // there is nothing more to load.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page and isUpdate makes getComment fetch page 1 and reopens paging. The
        // refresh indicator is likewise closed before the response arrives.
        page = 1;
        isUpdate = true;
        getComment();
        refreshLayout.finishRefresh();
    }

    //获取评论信息
    private void getComment() {
        // Snapshot of the page this request is for. If a refresh or a new post resets page to 1
        // while a page-3 request is in flight, the late response sees 3 != 1 and is ignored
        // instead of appending to the fresh list.
        final int requestPage = page;
        CommentListJsonBean commentListJsonBean = new CommentListJsonBean();
        commentListJsonBean.setUid(GlobalInfo.getUserId());
        commentListJsonBean.setVideoId(videoId);
        commentListJsonBean.setPageNo(page);
        // Every request asks for ten items, so the server's totalPage is counted in pages of ten.
        commentListJsonBean.setPageSize(10);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/videoCommentList")
                .bodyType(3, CommentListBean.class)
                .paramsJson(new Gson().toJson(commentListJsonBean))
                .build()
                .postJson(new OnResultListener<CommentListBean>() {
                    @Override
                    public void onSuccess(CommentListBean result) {
                        if (requestPage != page) {
                            return;
                        }
                        if ("0".equals(result.getResult())) {
                            // A page-1 response with no items hides the list and shows rlNull when
                            // the layout has it. In this case page is not advanced.
                            if (page == 1 && result.getDataList().size() == 0) {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                }
                                rvComment.setVisibility(View.GONE);
                            } else {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.GONE);
                                }
                                rvComment.setVisibility(View.VISIBLE);
                                // On page 1 the old items are cleared before appending, and the
                                // header count comes from totalCount, for example "评论25".
                                if (page == 1) {
                                    tvCount.setText("评论" + result.getTotalCount());
                                    commentList.clear();
                                }
                                for (int i = 0; i < result.getDataList().size(); i++) {
                                    commentList.add(result.getDataList().get(i));
                                }
                                commentAdapter.notifyDataSetChanged();
                                // Traced with totalPage 3, the responses for pages 1 and 2 move
                                // page to 2 and then 3. The page-3 response sets isUpdate false
                                // and leaves page at 3, so load-more does nothing until a refresh.
                                if (page == result.getTotalPage()) {
                                    isUpdate = false;
                                } else {
                                    isUpdate = true;
                                    page++;
                                }
                            }
                        } else {
                            // Any result other than "0" shows the server's note and leaves the
                            // list as it was.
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

    //评论点赞
    private void getFollow(int position) {
        // An isHit of "0" means not yet liked, so the request asks to like with type "1". Any
        // other value, including null, asks to unlike with type "0".
        String isHit = commentList.get(position).getIsHit();
        String type;
        if ("0".equals(isHit)) {
            type = "1";
        } else {
            type = "0";
        }
        LikeJsonBean likeJsonBean = new LikeJsonBean();
        likeJsonBean.setUid(GlobalInfo.getUserId());
        likeJsonBean.setCommentId(commentList.get(position).getCommentId());
        likeJsonBean.setType(type);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/hitComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(likeJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("0".equals(result.getResult())) {
                            // The visible row is changed in place instead of notifying the
                            // adapter. If the row is off screen, only the data is updated and the
                            // row shows it when bound again.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rvComment.getLayoutManager().findViewByPosition(position);
                            ImageView ivLike = constraintLayout != null ? constraintLayout.findViewById(R.id.iv_like) : null;
                            TextView tvLike = constraintLayout != null ? constraintLayout.findViewById(R.id.tv_like) : null;
                            // Branches on the isHit value captured at tap time, which matches the
                            // type that was sent.
                            if ("0".equals(isHit)) {
                                commentList.get(position).setIsHit("1");
                                if (ivLike != null) ivLike.setImageResource(R.mipmap.iv_like_on);
                                // Hits is kept as a decimal string, so it is parsed, changed by
                                // one and stored back. For example, "5" becomes "6" here and "4"
                                // in the unlike branch. A value that is not a number makes
                                // Integer.valueOf throw.
                                commentList.get(position).setHits(String.valueOf(Integer.valueOf(commentList.get(position).getHits()) + 1));
                                if (tvLike != null) tvLike.setText(commentList.get(position).getHits());
                                ToastUtils.showShortToast("已点赞");
                            } else {
                                commentList.get(position).setIsHit("0");
                                if (ivLike != null) ivLike.setImageResource(R.mipmap.iv_like);
                                commentList.get(position).setHits(String.valueOf(Integer.valueOf(commentList.get(position).getHits()) - 1));
                                if (tvLike != null) tvLike.setText(commentList.get(position).getHits());
                                ToastUtils.showShortToast("取消点赞");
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
                    }
                });
    }

    //评论
    private void addComment(String content) {
        AddCommentJsonBean addCommentJsonBean = new AddCommentJsonBean();
        addCommentJsonBean.setUid(GlobalInfo.getUserId());
        addCommentJsonBean.setVideoId(videoId);
        addCommentJsonBean.setContent(content);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/addComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(addCommentJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // On success the server's note is shown, the input is cleared, and the
                        // list and count are fetched again from page 1.
                        if ("0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            // page must be reset before getComment, which requests whatever page
                            // holds. Without the reset, the reload would fetch the next page
                            // instead of the first.
                            page = 1;
                            isUpdate = true;
                            etContent.setText("");
                            getComment();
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
                    }
                });
    }
}
