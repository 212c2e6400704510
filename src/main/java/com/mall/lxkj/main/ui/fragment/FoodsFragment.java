/*
 * Builds a shop's category screen: a vertical category list beside a pager that holds one
 * FoodsItemFragment per category. getInstance copies the category ids and names into the arguments
 * Bundle, and initView rebuilds the ClassAllBean list from that Bundle, so one list drives both
 * the category adapter and the pager. Tapping a category marks it as the only selected row and
 * moves the pager to the same index. A leading category with id "0" does not get a selected page:
 * tapping it opens TableActivity instead.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.widget.NoScrollViewPager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ClassClassAdapter;
import com.mall.lxkj.main.entity.ClassAllBean;
import com.mall.lxkj.main.entity.FoodShopDetailsBean;
import com.mall.lxkj.main.ui.activity.TableActivity;

import java.util.ArrayList;
import java.util.List;

public class FoodsFragment extends BaseLazyFragment {

    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.vp_class)
    NoScrollViewPager vpClass;

    private String type = "";

    /**
     * Category list as passed to getInstance; initView builds classLists from the Bundle copies,
     * not from this field.
     */
    private List<FoodShopDetailsBean.ClassifyListBean> classLists0=new ArrayList<>();
    /**
     * Shared by the category adapter and MyPagerAdapter, so a row position and a page index always
     * refer to the same category.
     */
    private List<ClassAllBean> classLists = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private ClassClassAdapter allClassAdapter;

    private String sid = "";
    private String typeG = "1";


    /**
     * Sets the fields directly and also stores sid, typeG and parallel id and name lists in the
     * arguments, so the values come back when the fragment is recreated from its Bundle. Index i
     * of ids and of names always belongs to the same category, because both lists are filled in
     * one loop.
     */
    public static FoodsFragment getInstance(String sid, List<FoodShopDetailsBean.ClassifyListBean> classLists, String typeG) {
        FoodsFragment fragment = new FoodsFragment();
        fragment.sid = sid;
        fragment.classLists0 = classLists;
        fragment.typeG = typeG;
        Bundle args = new Bundle();
        args.putString("sid", sid);
        args.putString("typeG", typeG);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (FoodShopDetailsBean.ClassifyListBean item : classLists) {
            ids.add(item.getId());
            names.add(item.getName());
        }
        args.putStringArrayList("ids", ids);
        args.putStringArrayList("names", names);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_foods;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        ArrayList<String> ids = null;
        ArrayList<String> names = null;
        if (args != null) {
            sid = args.getString("sid", sid);
            typeG = args.getString("typeG", typeG);
            ids = args.getStringArrayList("ids");
            names = args.getStringArrayList("names");
        }
        // A missing Bundle or list falls back to empty lists, which leaves no category rows and no
        // pages.
        if (ids == null || names == null) {
            ids = new ArrayList<>();
            names = new ArrayList<>();
        }
        for (int i = 0; i < ids.size(); i++) {
            ClassAllBean bean = new ClassAllBean();
            bean.setCid(ids.get(i));
            bean.setName(names.get(i));
            bean.setSelected(false);
            // With ids ["0", "12", "15"], the row at index 1 starts selected, since index 0 is the
            // TableActivity entry. With ids ["12", "15"], index 0 starts selected. With a single
            // id "0", no row starts selected.
            if (ids.get(0).equals("0")) {
                if(i==1){
                    bean.setSelected(true);
                }
            } else {
                if(i==0){
                    bean.setSelected(true);
                }
            }

            classLists.add(bean);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvClass.setLayoutManager(manager);
        allClassAdapter = new ClassClassAdapter(R.layout.item_class, classLists);
        allClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 of a list led by id "0" opens TableActivity with type 0 and the shop
                // id, then returns before the selection or the page changes.
                if(classLists.get(0).getCid().equals("0")){
                    if(position==0){
                        startActivity(new Intent(new Intent(getActivity(),
                                TableActivity.class)
                                .putExtra("type", 0)
                                .putExtra("sid", sid)));

                        return;
                    }
                }
                // Every flag is cleared before the tapped one is set, so exactly one row shows as
                // selected. notifyDataSetChanged redraws all rows because two of them may have
                // changed.
                for (int i = 0; i <classLists.size(); i++) {
                    classLists.get(i).setSelected(false);
                }
                classLists.get(position).setSelected(true);
                allClassAdapter.notifyDataSetChanged();
                vpClass.setCurrentItem(position);
            }
        });
        rvClass.setAdapter(allClassAdapter);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpClass.setAdapter(mAdapter);
        // The limit equals the category count, so the pager creates and keeps a page for every
        // category rather than only the neighbours of the current one.
        vpClass.setOffscreenPageLimit(classLists.size());
        vpClass.setCurrentItem(0);
        // The first page shown matches the row that starts selected: page 1 when the first id is
        // "0", otherwise page 0. The size check keeps get(0) from running on an empty list.
        if(classLists.size()>0){
            if(classLists.get(0).getCid().equals("0")){
                vpClass.setCurrentItem(1);
            }else {
                vpClass.setCurrentItem(0);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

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

    /**
     * Builds pages from classLists, so getCount, getItem and getPageTitle stay aligned with the
     * category rows.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return classLists.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the shop id, its own category id and typeG. FoodsItemFragment
            // uses them to load that category's goods and to tag cart additions.
            return FoodsItemFragment.getInstance(sid, classLists.get(position).getCid(), typeG);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return classLists.get(position).getName();
        }
    }


}
