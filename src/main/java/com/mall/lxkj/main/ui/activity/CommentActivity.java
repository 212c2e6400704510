/*
 * Collects a rating, text and photos for each goods in an order, then posts them all as one JSON
 * request. The rows come from the "comment" extra into commentList, which the adapter shows and
 * writes back into through setRat, setContent and setA. Picked photos return to onActivityResult,
 * which uploads them and stores their URLs on the row that opened the picker. On submit,
 * addComment checks the rows in order and posts an OrderCommentJsonBean to commentUrl().
 * Subclasses change the adapter, endpoint and score rules by overriding createAdapter, commentUrl
 * and putScores.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.Comment0Adapter;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.entity.OrderCommentJsonBean;
import com.mall.lxkj.main.entity.myFilesBean;
import com.mall.lxkj.main.event.OrderRefreshEvent;
import com.mall.lxkj.main.utils.myUrl_Interface;
import com.mall.lxkj.main.utils.myUrl_Utils;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import org.greenrobot.eventbus.EventBus;

/**
 * 评价 (mall order): one row per goods with a star rating, text and up to nine photos.
 * Extras: "oid" (order id) and "comment" (List&lt;CommentTBean&gt;, one per goods).
 */
public class CommentActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;

    /**
     * initView replaces this with the "oid" extra, which is null if the extra is absent.
     */
    private String oid = "";
    /**
     * This list is protected so subclasses share the same rows. The adapter holds this exact list
     * instance, so rows are added in place and the list is never reassigned.
     */
    protected List<CommentTBean> commentList = new ArrayList<>();
    private RecyclerView.Adapter<?> commentAdapter;
    /** The row whose image grid asked for photos (request code 3). */
    private int a = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        titleText.setText("发表评价");

        oid = getIntent().getStringExtra("oid");
        // The cast is unchecked. A missing extra leaves the list empty, and then submit posts an
        // empty comments list.
        List<CommentTBean> list = (List<CommentTBean>) getIntent().getSerializableExtra("comment");
        if (list != null) {
            commentList.addAll(list);
        }

        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only after commentList is filled, because it is built from that
        // list and this activity.
        commentAdapter = createAdapter();
        rvComment.setAdapter(commentAdapter);
    }

    /** The rows' adapter; Comment2Activity (food order) has its own. */
    protected RecyclerView.Adapter<?> createAdapter() {
        return new Comment0Adapter(R.layout.item_comment_goods, commentList, this);
    }

    /** Where the comments are posted. */
    protected String commentUrl() {
        return "apiService/member/addStoreOrderComment";
    }

    /** Checks the row's rating and puts it on the comment; false (after a toast) when it is missing. */
    protected boolean putScores(CommentTBean item, OrderCommentJsonBean.CommentBean comment) {
        // A score of null, "" or "0" counts as unrated. A score such as "4" passes and is copied
        // unchanged.
        if (TextUtils.isEmpty(item.getScore()) || "0".equals(item.getScore())) {
            ToastUtils.showShortToast("请给商品评分！");
            return false;
        }
        comment.setScore(item.getScore());
        return true;
    }

    public void setRat(int position, String score) {
        // Rows call this with their position, and any position outside 0..size-1 is ignored, so an
        // old position cannot throw.
        if (position >= 0 && position < commentList.size()) {
            commentList.get(position).setScore(score);
        }
    }

    public void setContent(int position, String content) {
        // Out-of-range positions are ignored here in the same way as in setRat.
        if (position >= 0 && position < commentList.size()) {
            commentList.get(position).setContent(content);
        }
    }

    public void setA(int position) {
        // Records which row opened the picker; onActivityResult later attaches the returned photos
        // to this row.
        a = position;
    }

    @OnClick({R2.id.ll_back, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_submit) {
            addComment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 3 and result data is handled; a cancelled pick
        // returns here.
        if (resultCode != RESULT_OK || requestCode != 3 || data == null) {
            return;
        }
        List<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
        // Also stops when nothing was picked or a no longer points at a row.
        if (mSelectPath == null || mSelectPath.size() == 0 || a < 0 || a >= commentList.size()) {
            return;
        }
        CommentTBean item = commentList.get(a);
        // Local paths are shown at once. The submit request uses upImgList instead, which is
        // filled only after the upload succeeds.
        item.getSelectList().addAll(mSelectPath);
        commentAdapter.notifyDataSetChanged();
        //上传到服务器
        myUrl_Utils.updateHeadImg(this, mSelectPath, new myUrl_Interface<myFilesBean>() {
            @Override
            public void onSuccess(myFilesBean bean) {
                // Server URLs go into upImgList, and selectList keeps the local paths for display.
                item.getUpImgList().addAll(bean.getUrls());
            }

            @Override
            public void onError() {
                // If the upload fails, the paths just added are removed so the grid matches what
                // was uploaded.
                item.getSelectList().removeAll(mSelectPath);
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addComment() {
        List<OrderCommentJsonBean.CommentBean> comments = new ArrayList<>();
        // Rows are checked in order. The first invalid row shows a toast and stops, so nothing is
        // posted until every row passes.
        for (CommentTBean item : commentList) {
            OrderCommentJsonBean.CommentBean comment = new OrderCommentJsonBean.CommentBean();
            if (!putScores(item, comment)) {
                return;
            }
            // Text that is only whitespace counts as empty. For example, "  " is refused and "
            // good " is sent as "good".
            if (TextUtils.isEmpty(item.getContent()) || item.getContent().trim().isEmpty()) {
                ToastUtils.showShortToast("请填写评价内容！");
                return;
            }
            comment.setGid(item.getId());
            comment.setContent(item.getContent().trim());
            // Uploaded URLs are joined with commas, so [u1, u2] becomes "u1,u2". A row with no
            // uploads sends an empty string.
            comment.setImages(TextUtils.join(",", item.getUpImgList()));
            comments.add(comment);
        }

        OrderCommentJsonBean bean = new OrderCommentJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        bean.setComments(comments);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url(commentUrl())
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // A result of "0" means success: an OrderRefreshEvent is posted on
                        // EventBus before this screen closes. Any other result shows the server's
                        // note.
                        if ("0".equals(result.getResult())) {
                            ToastUtils.showShortToast("评价成功！");
                            EventBus.getDefault().post(new OrderRefreshEvent(0));
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
