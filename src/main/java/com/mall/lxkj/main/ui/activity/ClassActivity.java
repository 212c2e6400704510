/*
 * Shows product categories as a vertical RecyclerView of names next to a pager holding one
 * ClassItemFragment per category. initView reads the intent extras and wires the list, then
 * getClassList posts the request. Its success callback fills classLists0 and classLists in one
 * loop, and only then creates and attaches the pager adapter. The two lists share indices, so list
 * row i, pager page i and classLists0 entry i all describe the same category, and tapping a row
 * moves the pager to that page.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.NoScrollViewPager;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ClassClassAdapter;
import com.mall.lxkj.main.entity.ClassAllBean;
import com.mall.lxkj.main.entity.ClassCleanBean;
import com.mall.lxkj.main.ui.fragment.ClassItemFragment;

import java.util.ArrayList;

public class ClassActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.vp_class)
    NoScrollViewPager vpClass;

    private String type = "";
    private String className = "";
    private String classId = "";

    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class;
    }

    private ClassClassAdapter allClassAdapter;
    private MyPagerAdapter mAdapter;

    private ArrayList<ClassCleanBean.DataListBean> classLists0 = new ArrayList<>();
    /**
     * classLists holds one name and selection entry per category for the list adapter and the page
     * titles. classLists0 holds the raw entries whose children feed each page.
     */
    private ArrayList<ClassAllBean> classLists = new ArrayList<>();

    @Override
    protected void initView() {

        className = getIntent().getStringExtra("className");
        classId = getIntent().getStringExtra("classId");
        selectedIndex = getIntent().getIntExtra("a", 0);
        titleText.setText("商品分类");

        // A non-empty classId hides the category list, leaving only the pager, and the title shows
        // className.
        if (!classId.equals("")) {
            rvClass.setVisibility(View.GONE);
            titleText.setText(className);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvClass.setLayoutManager(layoutManager);
        allClassAdapter = new ClassClassAdapter(R.layout.item_class, classLists);

        allClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one row
                // selected.
                for (int i = 0; i < classLists.size(); i++) {
                    classLists.get(i).setSelected(false);
                }
                classLists.get(position).setSelected(true);
                allClassAdapter.notifyDataSetChanged();
                // The page index equals the row index because both are positions in classLists.
                vpClass.setCurrentItem(position);
            }
        });

        rvClass.setAdapter(allClassAdapter);

        getClassList();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
        }
    }

    private void getClassList() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setProductType(classId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeGoodsCategoryList")
                .bodyType(3, ClassCleanBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<ClassCleanBean>() {
                    @Override
                    public void onSuccess(ClassCleanBean result) {
                        if ("0".equals(result.getResult())) {
                            classLists0.clear();
                            classLists0.addAll(result.getDataList());
                            classLists.clear();
                            // Each server item adds one entry to both lists, keeping their sizes
                            // equal, as MyPagerAdapter relies on.
                            for (int i = 0; i < result.getDataList().size(); i++) {
                                ClassAllBean classAllBean = new ClassAllBean();
                                classAllBean.setCid(result.getDataList().get(i).getId());
                                classAllBean.setName(result.getDataList().get(i).getName());
                                classAllBean.setSelected(false);
                                if (i == selectedIndex) {
                                    classAllBean.setSelected(true);
                                }

                                classLists.add(classAllBean);
                            }
                            allClassAdapter.notifyDataSetChanged();
                            // The adapter is created only after the data is present, so getCount
                            // and getItem never see a half-filled list. Each successful reply
                            // builds a fresh adapter.
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            vpClass.setAdapter(mAdapter);
                            // A limit equal to the category count keeps every page alive: with 6
                            // categories, every page is within 6 of any current page, so none is
                            // released.
                            vpClass.setOffscreenPageLimit(classLists.size());
                            // ViewPager clamps an index past the last page to the last page,
                            // although no row is then flagged in the list.
                            vpClass.setCurrentItem(selectedIndex);
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });

    }

    /**
     * Reads classLists and classLists0 at call time, so both must have the same length whenever
     * the pager asks for pages.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return classLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classLists.get(position).getName();
        }


        @Override
        public Fragment getItem(int position) {
            // Each page receives the child list of the raw category at the same index.
            return ClassItemFragment.getInstance(classLists0.get(position).getChildren());
        }

        /**
         * Skipping super bypasses FragmentStatePagerAdapter's removal and state saving, so a
         * page's fragment stays attached after it leaves the window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不重新加载Fragment
        }

    }

}
