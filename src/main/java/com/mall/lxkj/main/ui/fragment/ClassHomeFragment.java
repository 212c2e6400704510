/*
 * Shows one page of up to fifteen home categories in a five-column grid and opens a different
 * screen for each tapped category. getInstance stores the page selector, the full category list
 * and the city. initView then copies that page's slice into classList, which backs the adapter.
 * The click listener turns the tapped position back into a category number across both pages, so
 * the routing depends on classList0 keeping its given order. Refresh and load-more are switched
 * off, and their callbacks only close the indicator.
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
import com.mall.lxkj.main.adapter.ClassHomeAdapter;
import com.mall.lxkj.main.entity.HomeBean;
import com.mall.lxkj.main.ui.activity.CanteenActivity;
import com.mall.lxkj.main.ui.activity.Class2Activity;
import com.mall.lxkj.main.ui.activity.InfoActivity;
import com.mall.lxkj.main.ui.activity.MarketActivity;
import com.mall.lxkj.main.ui.activity.OnlineActivity;
import com.mall.lxkj.main.ui.activity.PeopleActivity;
import com.mall.lxkj.main.ui.activity.VipActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/*
 *餐饮 */
public class ClassHomeFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {


    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    private ClassHomeAdapter classHomeAdapter;
    /**
     * Full category list passed to getInstance and held as that same object; only indices 0 to 29
     * are ever read from it.
     */
    private List<HomeBean.ProductTypeListBean> classList0 = new ArrayList<>();
    /**
     * The slice shown on this page, which backs the adapter; initView fills it by appending, so a
     * second initView call would add the slice again.
     */
    private List<HomeBean.ProductTypeListBean> classList = new ArrayList<>();
    /**
     * Page selector: initView treats 0 as the first page and any other value as the second, while
     * the click routing adds the offset only when it is exactly 1.
     */
    private int type = 0;
    /**
     * Passed to InfoActivity for the categories routed there.
     */
    private String city = "";

    /**
     * Assigns the fields directly rather than through an arguments bundle.
     */
    public static ClassHomeFragment getInstance(int type, List<HomeBean.ProductTypeListBean> classList, String city) {
        ClassHomeFragment sf = new ClassHomeFragment();
        sf.type = type;
        sf.classList0 = classList;
        sf.city = city;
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

        // type 0 shows the first 15 categories, otherwise the next 15
        if (type == 0) {
            // Page 0 reads indices 0 to 14, stopping early if classList0 holds fewer entries.
            for (int i = 0; i < 15 && i < classList0.size(); i++) {
                classList.add(classList0.get(i));
            }
        } else {
            // Page 1 reads indices 15 to 29, stopping early if classList0 holds fewer entries.
            for (int i = 15; i < 30 && i < classList0.size(); i++) {
                classList.add(classList0.get(i));
            }
        }

        // Both pull gestures are off, but the listener is still set so the autoRefresh call below
        // has a callback to close it.
        srlRecycle.setEnableRefresh(false);
        srlRecycle.setEnableLoadmore(false);
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        // Five columns, so a full fifteen-item page lays out as three rows.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 5);
        rvRecycle.setLayoutManager(manager);
        classHomeAdapter = new ClassHomeAdapter(R.layout.item_class_canteen, classList);
        classHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 1-based category number across both pages
                int index = position + 1;
                if (type == 1) {
                    index = index + 15;
                }
                // Every number from 1 to 30 has a case; a number outside that range matches
                // nothing and the tap does nothing.
                switch (index) {
                    case 1:
                        startActivity(new Intent(getActivity(), CanteenActivity.class));
                        break;
                    case 2:
                    case 5:
                        startActivity(new Intent(getActivity(), MarketActivity.class));
                        break;
                    case 3:
                    case 4:
                    case 13:
                    case 16:
                    case 18:
                    case 21:
                    case 7:
                    case 8:
                    case 9:
                    case 17:
                    case 19:
                    case 22:
                    case 23:
                    case 25:
                    case 26:
                    case 27:
                    case 30:
                        // Only this branch reads the tapped item itself, passing its name and id;
                        // the other branches choose a screen from the number alone.
                        Intent intent = new Intent(getActivity(), Class2Activity.class)
                                .putExtra("className", classList.get(position).getName())
                                .putExtra("classId", classList.get(position).getId());
                        startActivity(intent);
                        break;
                    case 6:
                    case 10:
                        startActivity(new Intent(getActivity(), OnlineActivity.class));
                        break;
                    case 12:
                        startActivity(new Intent(getActivity(), CanteenActivity.class).putExtra("tag",1));
                        break;
                    case 14:
                        startActivity(new Intent(getActivity(), VipActivity.class).putExtra("type", 0));
                        break;
                    case 15:
                        startActivity(new Intent(getActivity(), PeopleActivity.class));
                        break;
                    case 11:
                    case 20:
                    case 24:
                    case 28:
                    case 29:
                        startActivity(new Intent(getActivity(), InfoActivity.class)
                                .putExtra("city", city));
                        break;
                }

            }
        });
        rvRecycle.setAdapter(classHomeAdapter);
        // Only fires onRefresh, which finishes at once; the list was already filled above.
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
