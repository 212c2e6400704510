package com.mall.lxkj.mine.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.SignDateModel;
import com.mall.lxkj.mine.R;

import java.util.List;

/**
 * Renders the sign-in calendar grid from SignDateModel days.
 */
public class DateAdapter extends BaseQuickAdapter<SignDateModel, BaseViewHolder> {

    public DateAdapter(int layoutResId, @Nullable List<SignDateModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignDateModel item) {
        holder.setText(R.id.tv_date, item.getContent())
                .setText(R.id.tv_coin, "+" + item.getCoin());
        RelativeLayout rlDate = holder.getView(R.id.rl_date);
        if (rlDate.getTag(R.id.rl_date) == null) {
            rlDate.setTag(R.id.rl_date, rlDate.getBackground());
        }
        // The layout's background is kept on the view, cleared for days without status 1 and
        // restored for days with status 1, so a recycled view shows the right background.
        if (item.getStatus() != 1) {
            rlDate.setBackground(null);
        } else {
            rlDate.setBackground((Drawable) rlDate.getTag(R.id.rl_date));
        }
        // Hides spill-over days from the neighbouring months: the first 7 cells showing a day
        // above 7, or cells from index 28 showing a day below 22. For example, cell 2 showing "30"
        // is hidden. The content must parse as an integer.
        if (holder.getAdapterPosition() < 7 && Integer.parseInt(item.getContent()) > 7) {
            holder.setVisible(R.id.rl_qindao, false);
        } else if (holder.getAdapterPosition() >= 28 && Integer.parseInt(item.getContent()) < 22) {
            holder.setVisible(R.id.rl_qindao, false);
        } else {
            holder.setVisible(R.id.rl_qindao, true);
        }
    }
}
