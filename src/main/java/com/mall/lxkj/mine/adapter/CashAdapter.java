/*
 * Binds withdrawal records to list rows: the account, the date, the amount as a debit, and a
 * status label.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.entity.CashListBean;

import java.util.List;

public class CashAdapter extends BaseQuickAdapter<CashListBean.DataListBean, BaseViewHolder> {

    public CashAdapter(int layoutResId, @Nullable List<CashListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashListBean.DataListBean item) {
        // The name and account are joined with no separator. The amount always gets a "-" prefix,
        // so a value of "50" shows as "-50".
        holder.setText(R.id.tv_account, item.getZfbname()+item.getZfbaccount())
                .setText(R.id.tv_date, item.getCreateDate())
                .setText(R.id.tv_price, "-"+item.getMoney());
        // Status "0", "1" and "2" show pending review, approved and refused. Any other status
        // leaves the label unchanged, and a null status throws.
        if (item.getStatus().equals("0")){
            holder.setText(R.id.tv_state, "待审核");
        }else if (item.getStatus().equals("1")){
            holder.setText(R.id.tv_state, "已同意");
        }else if (item.getStatus().equals("2")){
            holder.setText(R.id.tv_state, "已拒绝");
        }
    }
}
