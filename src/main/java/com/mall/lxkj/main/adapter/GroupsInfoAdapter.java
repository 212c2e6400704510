/*
 * Lists open group-buy records for a product, each showing the member's avatar and nickname, how
 * many people are still needed, and a join button. Each row also runs a countdown to that record's
 * end time. When a countdown finishes, its adapter position is passed to the OnDataRemove
 * listener, if one is set.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.GroupDetailsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupsInfoAdapter extends BaseQuickAdapter<GroupDetailsBean.GroupRecordListBean, BaseViewHolder> {

    public GroupsInfoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailsBean.GroupRecordListBean item) {
        // getMember() must be non-null; tv_goGroup is delivered through BaseQuickAdapter's child
        // click listener.
        helper.setText(R.id.tv_name, item.getMember().getNickname()) //会员名称
                .setText(R.id.tv_info, "还差" + item.getRemainNumber() + "人成团") //会员信息
                .addOnClickListener(R.id.tv_goGroup);  //去拼团

        //头像
        Glide.with(mContext).load(item.getMember().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.head).error(R.mipmap.head))
                .into((ImageView) helper.getView(R.id.iv_head));

        //倒计时显示

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        long diff;
        try {
            // Milliseconds left, parsed in the device's default time zone; an end time ten minutes
            // ahead gives 600000.
            diff = formatter.parse(item.getEndTime()).getTime() - date.getTime();
            CountdownView mCv = helper.getView(R.id.calendarView);
            mCv.start(diff);

            for (int i = 0; i < 1000; i++) {
                mCv.updateShow(i);
            }

            // Stores the bound position on the countdown view under the R.id.name key.
            mCv.setTag(R.id.name, helper.getAdapterPosition());
            mCv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if (listener != null)
                        listener.onRemoved(helper.getAdapterPosition()); // 移除条目
                }
            });
        } catch (ParseException e) {
            // If the end time cannot be parsed, this row's countdown is not started and it gets no
            // end listener.
            e.printStackTrace();
        }
    }

    public OnDataRemove listener;

    public void setListener(OnDataRemove listener) {
        this.listener = listener;
    }

    //定义一个接口方法
    public interface OnDataRemove {
        void onRemoved(int position);
    }
}
