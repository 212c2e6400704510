/*
 * Shows the child categories of one group in a three-column grid and opens MallActivity for the
 * tapped child. getInstance stores the child list, and initView hands that same list to the
 * adapter, so a tapped position indexes cList directly. Refresh and load-more are disabled, and
 * their callbacks only close the indicator.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ClassItemAdapter;
import com.mall.lxkj.main.entity.ClassCleanBean;
import com.mall.lxkj.main.ui.activity.MallActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/*
 *清洁 */
public class ClassItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {


    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    private ClassItemAdapter classItemAdapter;
    /**
     * Replaced by the list given to getInstance, so this starts empty only when no list is
     * supplied.
     */
    private List<ClassCleanBean.DataListBean.ChildrenBean> cList = new ArrayList<>();


    /**
     * Keeps the given list object itself, which the adapter later shares.
     */
    public static ClassItemFragment getInstance(List<ClassCleanBean.DataListBean.ChildrenBean> classList) {
        ClassItemFragment sf = new ClassItemFragment();
        sf.cList = classList;
        return sf;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_gird_white;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initView() {
        srlRecycle.setEnableRefresh(false);
        srlRecycle.setEnableLoadmore(false);
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        // Three columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvRecycle.setLayoutManager(manager);
        classItemAdapter = new ClassItemAdapter(R.layout.item_class_item, cList);
        classItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is valid for cList because the adapter was built on that same list.
                Intent intent = new Intent(getActivity(), MallActivity.class)
                        .putExtra("className", cList.get(position).getName())
                        .putExtra("classId",cList.get(position).getId());
                startActivity(intent);
            }
        });
        rvRecycle.setAdapter(classItemAdapter);
        // Only runs onRefresh, which finishes at once; no data is loaded here.
        srlRecycle.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();

    }
}
