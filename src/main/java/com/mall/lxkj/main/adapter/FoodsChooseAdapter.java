/*
 * Shows one row per spec group of a food item: the group name, plus its attribute names as
 * tappable tags in a TagFlowLayout. Each bind builds a TagAdapter from that row's attributes and
 * preselects the first tag. A tag tap is passed to the listener from setOnItemClickListener as the
 * row position and the tag index. That listener is called without a null check, so it must be set
 * before any tag is tapped.
 */
package com.mall.lxkj.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.FoodsGoodsDetailsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FoodsChooseAdapter extends RecyclerView.Adapter<FoodsChooseAdapter.MyHolder> {

    private List<FoodsGoodsDetailsBean.SpecsBean> list;
    /**
     * These hold only the tag names and adapter of the row bound most recently; each bind
     * overwrites them.
     */
    List<String> hot_list = new ArrayList<>();
    TagAdapter<String> adapter;

    /**
     * Keeps the caller's list by reference, so changes the caller makes to it show up after a
     * notify call.
     */
    public FoodsChooseAdapter(Context context, List<FoodsGoodsDetailsBean.SpecsBean> list) {
        this.context = context;
        this.list = list;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TagFlowLayout flowHot;
        private TextView guigename;

        public MyHolder(View itemView) {
            super(itemView);
            flowHot = (TagFlowLayout) itemView.findViewById(R.id.flowHot);
            guigename = itemView.findViewById(R.id.guigename);
        }
    }

    private Context context;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popupchoose, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.guigename.setText(list.get(position).getName());


        // hot_list and adapter are rebuilt on every bind; each bind makes a new list, so each row's
        // TagAdapter keeps its own list of attribute names.
        hot_list = new ArrayList<>();
        for (int i = 0; i < list.get(position).getAttributes().size(); i++) {
            hot_list.add(list.get(position).getAttributes().get(i).getName());
        }
        adapter = new TagAdapter<String>(hot_list) {
            @Override
            public View getView(FlowLayout parent, int postion, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false);
                tv.setText(s);
                return tv;
            }
        };

        // Marks the tag at index 0 as selected, so each group starts with its first attribute
        // chosen.
        adapter.setSelectedList(0);

        holder.flowHot.setAdapter(adapter);
        holder.flowHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int postions, FlowLayout flowLayout) {
                // Reports the spec group row and the tapped tag index, e.g. row 1, tag 2 for the
                // third attribute of the second group.
                onItemClickListener.OnItemClickListener(position, postions);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of an exception.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
