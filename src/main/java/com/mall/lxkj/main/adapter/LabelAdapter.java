/*
 * Supplies tag views to a zhy FlowLayout. Each string becomes a newly inflated item_label view
 * with its text set, using the context given at construction. The selection callbacks are
 * overridden but only forward to TagAdapter.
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

public class LabelAdapter extends TagAdapter<String> {

    private Context context;

    public LabelAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        // Inflated with the parent for layout params but with attachToRoot false, so the returned
        // view is added by the caller, not here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_label, parent, false);
        TextView textView = inflate.findViewById(R.id.tv_label);
        textView.setText(t);
        return inflate;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onSelected(int position, View view) {
        // Only delegates to TagAdapter; no view change is made here on selection or unselection.
        super.onSelected(position, view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }
}
