/*
 * Binds one membership entry. Validity text, remaining days and a click target on tv_pay are set
 * for every row, then vipType decides where the name and picture come from. For vipType "1", the
 * name comes from a fixed four-entry list indexed by onlineVipType and the picture from a bundled
 * drawable. For any other vipType, both come from the entry's offline category fields, with the
 * picture loaded from its source string.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.MyVIpListBean;

import java.util.ArrayList;
import java.util.List;

public class MyVipAdapter extends BaseQuickAdapter<MyVIpListBean.DataListBean, BaseViewHolder> {
    public MyVipAdapter(int layoutResId, @Nullable List<MyVIpListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVIpListBean.DataListBean item) {
        // Both values are concatenated as strings: a remainDuration of "30" shows as 还有30天到期.
        helper.setText(R.id.tv_times, "有效期" + item.getEffectiveDuration()).setText(R.id.tv_days, "还有" + item.getRemainDuration() + "天到期").addOnClickListener(R.id.tv_pay);

        if (item.getVipType().equals("1")) {
            // The list is rebuilt on each bind; its order maps onlineVipType "1" to "4" onto
            // indexes 0 to 3.
            List<String> list = new ArrayList<>();
            list.add("总平台会员");
            list.add("电商会员");
            list.add("堂食会员");
            list.add("信息会员");
            // onlineVipType must parse to an integer from 1 to 4; for example, "3" gives index 2,
            // the third label.
            helper.setText(R.id.tv_name, list.get(Integer.parseInt(item.getOnlineVipType()) - 1));

            // The drawable numbers do not follow the type numbers: "2" uses iv_online1, "3" uses
            // iv_online2, "4" uses iv_online3, and "1" uses iv_online4.
            if (item.getOnlineVipType().equals("2")) {
                Glide.with(mContext).load(R.mipmap.iv_online1).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));
            } else if (item.getOnlineVipType().equals("3")) {
                Glide.with(mContext).load(R.mipmap.iv_online2).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));
            } else if (item.getOnlineVipType().equals("4")) {
                Glide.with(mContext).load(R.mipmap.iv_online3).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));
            } else if (item.getOnlineVipType().equals("1")) {
                Glide.with(mContext).load(R.mipmap.iv_online4).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));
            }

        } else {
            // For non-"1" types, the picture and name come straight from the entry's offline
            // category fields, with the shared placeholder used for loading and error.
            Glide.with(mContext).load(item.getOfflineVipCategoryImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));
            helper.setText(R.id.tv_name, item.getOfflineVipCategoryName());
        }

    }
}
