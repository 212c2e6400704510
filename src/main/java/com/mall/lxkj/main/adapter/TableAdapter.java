/*
 * Binds table entries from TableListBean into rows: convert toggles a tab label by the enable
 * flag, writes seating and minimum-spend text, and loads a transformed image through Glide.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.base.BaseApplication;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.TableListBean;

import java.util.List;

public class TableAdapter extends BaseQuickAdapter<TableListBean.DataListBean, BaseViewHolder> {

    public TableAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableListBean.DataListBean item) {
        // The enable value is compared as a string; "1" hides tv_tab and any other value shows it,
        // and both branches set visibility so a recycled row does not keep the previous row's
        // state.
        if (item.getEnable().equals("1")) {
            helper.setVisible(R.id.tv_tab, false);
        } else {
            helper.setVisible(R.id.tv_tab, true);
        }
        // With personNumber 4 and minConsume 200 the text reads "可坐4人，最低消费200元".
        helper.setText(R.id.tv_table, "可坐" + item.getPersonNumber() + "人，最低消费" + item.getMinConsume() + "元");

        // Glide is scoped to the application instance rather than the row's context; the image
        // passes through GlideRoundTransform2 with 2 and uses the common module's placeholder
        // while loading and on failure.
        Glide.with(BaseApplication.getIns())
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_table));
    }
}
