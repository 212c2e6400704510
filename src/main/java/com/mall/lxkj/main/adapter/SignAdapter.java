/*
 * Lists sign-in records: each SignUpDetails entry's sign time and address are written as text into
 * tv_time and tv_address of the given row layout.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.SignUpDetails;

import java.util.List;

/*
签到记录
 */
public class SignAdapter extends BaseQuickAdapter<SignUpDetails.DataListBean, BaseViewHolder> {
    public SignAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpDetails.DataListBean item) {
        // Both values are shown as received, without formatting.
        helper.setText(R.id.tv_time, item.getSigntime())
        .setText(R.id.tv_address, item.getAddress());

    }
}
