/*
 * Shows a list of CityBean entries as item_city rows with one city name each, using the shared
 * ViewHolder. A tap reports the row's city name to an optional listener. setDatas replaces the
 * whole list and redraws every row.
 */
package com.mall.lxkj.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.CityBean;

import java.util.List;

/**
 * The city list of the city picker; tapping a city reports its name.
 */
public class CityAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context mContext;
    /**
     * This list may be null; getItemCount then reports 0 and no row is bound.
     */
    private List<CityBean> mDatas;
    private onCityChooseListener mListener;

    public interface onCityChooseListener {
        void onCityChoose(String city);
    }

    public CityAdapter(Context context, List<CityBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setDatas(List<CityBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnCityChooseListener(onCityChooseListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The name is captured at bind time, so a tap reports the name the row showed. A new click
        // listener is set on each bind because rows are reused for other positions.
        final String city = mDatas.get(position).getCity();
        holder.setText(R.id.tvCity, city);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Taps made before setOnCityChooseListener are ignored.
                if (mListener != null) {
                    mListener.onCityChoose(city);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
