/*
 * Shows a list of names with a single highlighted row, binding the same item_class2 layout the
 * same way as Menu2Adapter. The row at selectItem gets a visible indicator, a white background and
 * darker text; the rest get the indicator hidden and lighter colours. The caller sets the index
 * and must refresh the list to see it.
 */
package com.mall.lxkj.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mall.lxkj.main.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted by default; an out-of-range index leaves every
     * row unhighlighted.
     */
    private int selectItem = 0;
    public MenuAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }
    public int getSelectItem() {
        return selectItem;
    }
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever the list changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // The holder is created once per inflated row and kept in the tag; recycled views reuse it
        // without any further lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_class2, null);
            holder.tv_name = view.findViewById(R.id.tv_class);
            holder.v = view.findViewById(R.id.v);
            holder.rl_class = view.findViewById(R.id.rl_class);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Every branch resets the indicator, background and text colour, so no styling leaks from
        // a recycled row.
        if (position == selectItem) {
            holder.v.setVisibility(View.VISIBLE);
            holder.rl_class.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.gray_33));
        } else {
            holder.v.setVisibility(View.GONE);
            holder.rl_class.setBackgroundColor(context.getResources().getColor(R.color.bg_line));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.gray_66));
        }
        holder.tv_name.setText(list.get(position));
        return view;
    }

    static class ViewHolder {
        private TextView tv_name;
        private View v;
        private RelativeLayout rl_class;
    }

}
