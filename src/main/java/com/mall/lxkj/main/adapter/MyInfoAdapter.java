/*
 * Binds one posted info entry. The review status ("0", "1", "2") and the listing state ("1", "2")
 * choose fixed label texts. Then the title, date, charge and poster's nickname are filled, the
 * poster's avatar loads circle-cropped, and the entry image loads plainly. Taps on tv_ok go to the
 * adapter's child click listener.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.MyInfoListBean;

import java.util.List;

public class MyInfoAdapter extends BaseQuickAdapter<MyInfoListBean.DataListBean, BaseViewHolder> {
    public MyInfoAdapter(int layoutResId, @Nullable List<MyInfoListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInfoListBean.DataListBean item) {

        // A status other than "0", "1" or "2" sets nothing, so a recycled row keeps the tv_type
        // text of its previous item.
        if (item.getCheckStatus().equals("0")) {
            helper.setText(R.id.tv_type, "待审核");
        } else if (item.getCheckStatus().equals("1")) {
            helper.setText(R.id.tv_type, "已通过");
        } else if (item.getCheckStatus().equals("2")) {
            helper.setText(R.id.tv_type, "已拒绝");
        }

        // Only "1" and "2" set the button label; other states leave whatever text the recycled
        // view already holds.
        if (item.getInfoState().equals("1")) {
            helper.setText(R.id.tv_ok, "下架");
        } else if (item.getInfoState().equals("2")) {
            helper.setText(R.id.tv_ok, "上架");
        }

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_price, item.getInfoCharge())
                .setText(R.id.tv_nick, item.getMember().getNickname())
                .addOnClickListener(R.id.tv_ok);
        // The avatar uses CircleCrop and shows the head drawable only on error; no placeholder is
        // set while it loads.
        Glide.with(mContext).load(item.getMember().getAvatar()).apply(RequestOptions.bitmapTransform
                        (new CircleCrop()).error(R.mipmap.head))
                .into((ImageView) helper.getView(R.id.iv_head));
        // The entry image falls back to ic_placeholder, not ic_placeholder0, and again only on
        // error.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().error(R.mipmap.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_title));
    }
}
