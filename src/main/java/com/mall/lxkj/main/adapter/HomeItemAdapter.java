/*
 * Fills the grid inside one HomeAdapter section with child categories, each cell showing a name
 * and a circle-cropped image. It does no click handling of its own; HomeAdapter sets the grid's
 * item listener and reads the tapped child from the same list.
 */
package com.mall.lxkj.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.ClassCleanBean;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    private Context context;

    private List<ClassCleanBean.DataListBean.ChildrenBean> foodDatas;

    public HomeItemAdapter(Context context, List<ClassCleanBean.DataListBean.ChildrenBean> foodDatas) {
        this.context = context;
        this.foodDatas = foodDatas;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid.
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
        final ClassCleanBean.DataListBean.ChildrenBean subcategory = foodDatas.get(position);
        // Lookups run only on inflation, and later binds reuse the ViewHold from the tag. The
        // image view is found by R.id.iv_img but stored as iv_icon.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_class_item, null);
            holder = new ViewHold();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        holder.tv_name.setText(subcategory.getName());
        // A failed load shows ic_placeholder; no placeholder is set for while the image loads.
        Glide.with(context).load(subcategory.getImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.ic_placeholder))
                .into(holder.iv_icon);
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_icon;
        private TextView tv_name;
    }


}
