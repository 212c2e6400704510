/*
 * Shows one section per group in FoodsShopGoodsList: a heading with the group name and a grid of
 * that group's goods, drawn by a new HomeItem2Adapter on each getView. Two kinds of event leave
 * the adapter through the caller's GetClassId. A tap on a grid cell sends that goods' id and name
 * to getClassId. An add tap inside a cell travels up from HomeItem2Adapter's OnAdd to addGoods,
 * together with the tapped view.
 */
package com.mall.lxkj.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.FoodsShopGoodsList;
import com.mall.lxkj.main.view.GridViewForScrollView;

import java.util.List;

public class Home2Adapter extends BaseAdapter {
    private Context context;
    private GetClassId getClassId;

    private List<FoodsShopGoodsList.DataListBean> foodDatas;

    public Home2Adapter(Context context, List<FoodsShopGoodsList.DataListBean> foodDatas, GetClassId getClassId) {
        this.context = context;
        this.foodDatas = foodDatas;
        this.getClassId = getClassId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getItem or getView for any
        // position.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHold holder = null;
        FoodsShopGoodsList.DataListBean bean = foodDatas.get(position);
        final List<FoodsShopGoodsList.DataListBean.ShopGoodsListBean> dataList = bean.getShopGoodsList();
        // Child views are looked up only when a row is inflated; a recycled row gets them back
        // from its tag, so item_home must hold both R.id.gridView and R.id.blank.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home2, null);
            holder = new ViewHold();
            holder.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);
            holder.blank = (TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        // The inner adapter and its callback are rebuilt on each bind, so a recycled row always
        // shows and reports the goods of the group now at this position.
        HomeItem2Adapter adapter = new HomeItem2Adapter(context, dataList, new HomeItem2Adapter.OnAdd() {
            @Override
            public void add(String goodsId, View v) {
                getClassId.addGoods(goodsId, v);
            }
        });

        holder.blank.setText(bean.getName());
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes dataList directly, which works because the grid's adapter was built
                // from that same list.
                getClassId.getClassId(dataList.get(i).getId(), dataList.get(i).getName());
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private TextView blank;
        private com.mall.lxkj.main.view.GridViewForScrollView gridView;
    }

    public interface GetClassId {
        void getClassId(String id, String centerName);

        void addGoods(String id, View view);
    }


}
