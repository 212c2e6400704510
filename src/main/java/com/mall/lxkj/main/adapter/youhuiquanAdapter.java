/*
 * Renders coupon rows in a fixed layout: convert picks the validity text by duration limit type,
 * shows the amount and spending threshold, and labels the action button by coupon type.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.youhuiquanBean;

import java.util.List;

public class youhuiquanAdapter extends BaseQuickAdapter<youhuiquanBean, BaseViewHolder> {

    public youhuiquanAdapter(@Nullable List<youhuiquanBean> data) {
        super(R.layout.item_youhuiquan_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, youhuiquanBean item) {
        // Type 1 shows the remaining days, so 7 gives "有效期还剩：7天"; any other type shows each date
        // cut at its first space, keeping only the part before it.
        if (item.getCouponDurationLimitType() == 1) {
            //指定天数可用
            helper.setText(R.id.text1, "有效期还剩：" + item.getDurationLimit() + "天");
        } else {
            //指定日期范围内可用
            helper.setText(R.id.text1, "有效期：" + item.getEffectDate().split(" ")[0] + " —— " + item.getExpireDate().split(" ")[0]);
        }
        // Appending "" turns the money value into its string form for setText.
        helper.setText(R.id.text2, item.getMoney() + "");
        helper.setText(R.id.text3, "满" + item.getAmountLimit() + "元可用");
        TextView but1 = helper.getView(R.id.but1);
        // Types 2, 3 and 4 set a label on but1; other types show the layout's "领取".
        if (item.getCouponType() == 2) {
            // Math.round gives the nearest whole number, so a price of 12.5 shows "13积分兑换", while
            // type 3 shows the price unrounded.
            but1.setText( Math.round(item.getPrice())+ "积分兑换");
        }else if (item.getCouponType() == 3) {
            but1.setText( item.getPrice() + "元购买");
        }else if (item.getCouponType() == 4) {
            but1.setText( "领取" + item.getAvailableCount() + "次");
        }else {
            but1.setText("领取");
        }
    }
}
