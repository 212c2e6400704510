/*
 * Shows the goods in a takeout cart with a hand-written RecyclerView adapter. Each row shows the
 * name, price, rounded image and an AmountView0 quantity stepper. When the stepper changes, the
 * adapter passes the item id, the new count as a string and the row position to
 * OnCountClickListener. The goods list is held by reference from the caller and read directly for
 * binding and counting. Rows follow the caller's list once the adapter is notified.
 */
package com.mall.lxkj.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.view.AmountView0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.FoodsCartListBean;

import java.util.List;

public class FoodsCartAdapter extends RecyclerView.Adapter<FoodsCartAdapter.MyHolder> {

    /**
     * Context used to inflate rows and to load images with Glide.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Stored as given, not copied, so changes the owner makes to this list decide what is bound.
     */
    private List<FoodsCartListBean.DataListBean.GoodsCartListBean> list;
    /**
     * Set at construction and replaceable through setOnCountClickListener.
     */
    private OnCountClickListener onCountClickListener;

    public FoodsCartAdapter(Context context,
                            List<FoodsCartListBean.DataListBean.GoodsCartListBean> list, OnCountClickListener onCountClickListener) {
        this.context = context;
        this.list = list;
        this.onCountClickListener = onCountClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses item_cart_foods, whatever the view type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart_foods, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        viewHolder.tvGoods.setText(list.get(position).getName());
        // The price is shown with a leading currency sign, so "12.5" displays as "￥12.5".
        viewHolder.tvPrice.setText("￥"+list.get(position).getTakeoutPrice());

        Glide.with(context).load(list.get(position).getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(context.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into(viewHolder.ivGoods);

        // Shows the item's stored quantity on the stepper before the change listener is attached.
        viewHolder.amount.setGoodsNubber(list.get(position).getCount());
        // A new listener replaces the previous one on each bind, so a recycled stepper reports for
        // the row it now shows.
        viewHolder.amount.setOnAmountChangeListener(new AmountView0.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The amount is sent as text: 3 becomes "3", along with the id and position of the
                // row captured at bind time.
                String count = String.valueOf(amount);
                onCountClickListener.OnCountClickListener(list.get(position).getId(),count,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnCountClickListener(OnCountClickListener onCountClickListener) {
        this.onCountClickListener = onCountClickListener;
    }

    public interface OnItemClickListener {
        public void OnItemClickListener(int position, int id);
    }

    public interface OnCountClickListener {
        /**
         * Receives the cart item id, the new quantity as a string and the row position.
         */
        void OnCountClickListener(String id, String count, int position);
    }

    /**
     * viewHolder
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once in the constructor and reused on every bind.
         */
        private ImageView ivGoods;
        private TextView tvGoods;
        private TextView tvPrice;
        private AmountView0 amount;

        /**
         * Finds the image, name, price and stepper views in item_cart_foods.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoods = itemView.findViewById(R.id.tv_goods);
            tvPrice = itemView.findViewById(R.id.tv_price);
            amount = itemView.findViewById(R.id.amount);
        }
    }
}
