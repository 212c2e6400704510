/*
 * Shows one section per category in ClassCleanBean: a heading with the category name and a grid of
 * its child categories, drawn by a new HomeItemAdapter on each getView. A tap on a grid cell
 * passes that child's id and name to the caller's GetClassId. Rows reuse their views through a
 * ViewHold stored as the view's tag.
 */
package com.mall.lxkj.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.ClassCleanBean;
import com.mall.lxkj.main.view.GridViewForScrollView;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private Context context;
    private GetClassId getClassId;

    private List<ClassCleanBean.DataListBean> foodDatas;

    public HomeAdapter(Context context, List<ClassCleanBean.DataListBean> foodDatas, GetClassId getClassId) {
        this.context = context;
        this.foodDatas = foodDatas;
        this.getClassId = getClassId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never called for it.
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
        ClassCleanBean.DataListBean bean = foodDatas.get(position);
        final List<ClassCleanBean.DataListBean.ChildrenBean> dataList = bean.getChildren();
        // Views are found only when a row is inflated; a recycled row returns them from its tag,
        // so item_home must hold both R.id.gridView and R.id.blank.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            holder = new ViewHold();
            holder.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);
            holder.blank = (TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        HomeItemAdapter adapter = new HomeItemAdapter(context, dataList);

        holder.blank.setText(bean.getName());
        holder.gridView.setAdapter(adapter);
        // The listener is set again on each bind, so it closes over this position's child list
        // rather than the list the recycled row showed before.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getClassId.getClassId(dataList.get(i).getId(), dataList.get(i).getName());
            }
        });
        return convertView;
    }

    private static class ViewHold {
        private TextView blank;
        private GridViewForScrollView gridView;
    }

    public interface GetClassId {
        void getClassId(String id, String centerName);
    }


}
