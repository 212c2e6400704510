/*
 * Fills the goods grid inside one Home2Adapter section, where each cell shows the goods name,
 * rating, monthly sales, a price and a rounded image. The discount count decides the price: the
 * discount price when the count is above zero, the takeout price otherwise. Both the text button
 * and the plus icon send the goods id and the tapped view to the OnAdd given at construction, and
 * Home2Adapter passes these on to its own caller.
 */
package com.mall.lxkj.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.FoodsShopGoodsList;

import java.util.List;

public class HomeItem2Adapter extends BaseAdapter {
    private Context context;
    private OnAdd onAdd;

    private List<FoodsShopGoodsList.DataListBean.ShopGoodsListBean> foodDatas;

    public HomeItem2Adapter(Context context, List<FoodsShopGoodsList.DataListBean.ShopGoodsListBean> foodDatas, OnAdd onAdd) {
        this.context = context;
        this.foodDatas = foodDatas;
        this.onAdd = onAdd;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so getItem is never reached.
        if (foodDatas != null) {
            return foodDatas.size();
        }
        return 0;
    }


    @Override
    public Object getItem(int position) {
        return foodDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold holder = null;
        final FoodsShopGoodsList.DataListBean.ShopGoodsListBean subcategory = foodDatas.get(position);
        // Child views are found only on inflation and kept in the tag, so item_foods_goods must
        // contain every id looked up below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_foods_goods, null);
            holder = new ViewHold();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_star = (TextView) convertView.findViewById(R.id.tv_star);
            holder.tv_sales = (TextView) convertView.findViewById(R.id.tv_sales);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_ok = (TextView) convertView.findViewById(R.id.tv_ok);
            holder.iv_jia = (ImageView) convertView.findViewById(R.id.iv_jia);
            holder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        holder.tv_name.setText(subcategory.getName());
        // Values are joined into the labels as they are, e.g. a ratio of 98 gives "评分98" and 120
        // sales give "月销120".
        holder.tv_star.setText("评分" + subcategory.getGoodCommentRatio());
        holder.tv_sales.setText("月销" + subcategory.getSaleCount());
        // getZhekouNum must hold an integer string, or parseInt throws and the cell cannot be
        // bound. For example "2" shows the discount price, while "0" or "-1" shows the takeout
        // price.
        if (Integer.parseInt(subcategory.getZhekouNum()) > 0) {
            holder.tv_price.setText("￥" + subcategory.getZhekouPrice());
        } else {
            holder.tv_price.setText("￥" + subcategory.getTakeoutPrice());
        }
        holder.tv_name.setText(subcategory.getName());
        Glide.with(context).load(subcategory.getImage()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(context
                .getApplicationContext(), 2))
                .error(R.mipmap.ic_placeholder)).into(holder.iv_goods);
        // Both listeners are set again on each bind so a recycled cell reports the id of the goods
        // it now shows; the clicked view goes along so the receiver knows which view was tapped.
        holder.tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd.add(subcategory.getId(), v);
            }
        });
        holder.iv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd.add(subcategory.getId(), v);
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_goods, iv_jia;
        private TextView tv_name, tv_star, tv_sales, tv_price, tv_ok;
    }

    public interface OnAdd {
        void add(String goodsId, View view);
    }


}
