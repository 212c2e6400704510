/*
 * Lists the spec groups of a group-buy detail. Each row shows the group name over a TagFlowLayout
 * of its attribute names, with the first tag preselected. Each bind creates a new TagAdapter for
 * the row. A tag tap is reported as a group row and tag index pair through OnItemClickListener.
 * That listener has to be registered with setOnItemClickListener before taps arrive, because
 * onTagClick calls it without a check. Which option is chosen is left to the caller.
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
import com.mall.lxkj.main.entity.GroupDetailsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseGAdapter  extends RecyclerView.Adapter<ChooseGAdapter.MyHolder>{

    private Context context;

    /**
     * Spec groups shown one per row; null counts as empty in getItemCount.
     */
    private List<GroupDetailsBean.SpecsBean> list;

    public ChooseGAdapter(Context context, List<GroupDetailsBean.SpecsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_popupchoose,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.guigename.setText(list.get(position).getName());

        // A fresh hot_list is created and filled on every bind and then handed to the new
        // TagAdapter.
        hot_list = new ArrayList<>();
        // Attribute names are added in list order, keeping tag positions aligned with attribute
        // indices.
        for (int i = 0; i < list.get(position).getAttributes().size(); i++) {
            hot_list.add(list.get(position).getAttributes().get(i).getName());
        }
        adapter = new TagAdapter<String>(hot_list) {
            @Override
            public View getView(FlowLayout parent, int position, String labelBean) {
                TextView textView = (TextView)LayoutInflater.from(context).inflate(R.layout.item_choose,
                        parent, false);
                textView.setText(labelBean);
                return textView;

            }
        };
        // Each bind marks tag 0 as selected, so a rebind resets the visible choice to the group's
        // first attribute.
        adapter.setSelectedList(0);
        holder.flowHot.setAdapter(adapter);
        holder.flowHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position2, FlowLayout parent) {
                // position is the final bind-time group index and position2 the tag index. Tapping
                // the first tag of the fourth group reports (3, 0). Returning true marks the tap
                // as handled.
                onItemClickListener.OnItemClickListener(position, position2);
                return true;
            }
        });
    }

            /**
             * Reassigned on every bind; after binding they refer to the last bound row only.
             */
            TagAdapter<String> adapter;
    List<String>hot_list=new ArrayList<>();

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    public class MyHolder extends RecyclerView.ViewHolder{
        private TagFlowLayout flowHot;
        private TextView guigename;
        public MyHolder(View itemView) {
            super(itemView);
            flowHot=(TagFlowLayout)itemView.findViewById(R.id.flowHot);
            guigename=(TextView)itemView.findViewById(R.id.guigename);
        }
    }

    /**
     * Receives the spec group row and the chosen attribute index.
     */
    public interface OnItemClickListener {
        void OnItemClickListener(int position, int position2);
    }
    private ChooseGAdapter.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(ChooseGAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
