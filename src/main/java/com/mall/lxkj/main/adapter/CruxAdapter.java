/*
 * Supplies tag views for a FlowLayout, one item_crux view per string, with the string shown in
 * tv_tag_flow.
 */
package com.mall.lxkj.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mall.lxkj.main.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CruxAdapter extends TagAdapter<String> {
    /**
     * Kept only to get a LayoutInflater in getView.
     */
    private Context context;
    public CruxAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View convertView = mInflater.inflate(R.layout.item_crux, parent, false);
        TextView tag = convertView.findViewById(R.id.tv_tag_flow);
        tag.setText(s);
        return convertView;
    }



    @SuppressLint("ResourceAsColor")
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }
}
