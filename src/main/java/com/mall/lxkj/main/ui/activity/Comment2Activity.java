package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.Comment02Adapter;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.entity.OrderCommentJsonBean;

/**
 * 评价 (food order): one row per goods with a goods rating (scoreS), a shop rating (score),
 * text and up to nine photos. Same screen and extras as CommentActivity; ButterKnife binds it
 * through CommentActivity_ViewBinding.
 */
public class Comment2Activity extends CommentActivity {

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new Comment02Adapter(R.layout.item_comment_foods, commentList, this);
    }

    @Override
    protected String commentUrl() {
        return "apiService/member/addShopOrderComment";
    }

    public void setRatS(int position, String score) {
        if (position >= 0 && position < commentList.size()) {
            commentList.get(position).setScoreS(score);
        }
    }

    @Override
    protected boolean putScores(CommentTBean item, OrderCommentJsonBean.CommentBean comment) {
        if (TextUtils.isEmpty(item.getScoreS()) || "0".equals(item.getScoreS())) {
            ToastUtils.showShortToast("请给商品评分！");
            return false;
        }
        if (TextUtils.isEmpty(item.getScore()) || "0".equals(item.getScore())) {
            ToastUtils.showShortToast("请给商家评分！");
            return false;
        }
        // the goods bar (mrb_goods) writes scoreS, the shop bar (mrb_shops) writes score
        comment.setScore(item.getScoreS());
        comment.setShopScore(item.getScore());
        return true;
    }
}
