/*
 * Shows product categories as two linked ListViews: a menu of category names and a content list of
 * the same categories, with row i in one matching row i in the other. initView reads the intent
 * extras, wires both adapters and their listeners, and then calls getClassList. That call's
 * asynchronous reply fills classLists0, classs and showTitle and scrolls to the requested
 * category. Tapping a menu entry scrolls the content list, and scrolling the content list moves
 * the menu highlight, with currentItem holding the last index synced from scrolling. When
 * homeAdapter reports a class id and title, MallActivity is opened with them.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.HomeAdapter;
import com.mall.lxkj.main.adapter.MenuAdapter;
import com.mall.lxkj.main.entity.ClassAllBean;
import com.mall.lxkj.main.entity.ClassCleanBean;

import java.util.ArrayList;
import java.util.List;

public class Class2Activity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_class)
    ListView lv_menu;
    @BindView(R.id.rv_shop)
    ListView lv_home;

    private String type = "";
    private String className = "";
    private String classId = "";

    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class2;
    }

    private MenuAdapter menuAdapter;
    private HomeAdapter homeAdapter;

    /**
     * Maps a menu index to the content row where that category starts. getClassList adds i for row
     * i, so the mapping is the identity: menu entry 2 scrolls to content row 2.
     */
    private List<Integer> showTitle = new ArrayList<>();


    /**
     * Holds the server's categories that homeAdapter displays. It is refilled in place and never
     * reassigned, so the list object passed to the adapter is the one that changes.
     */
    private ArrayList<ClassCleanBean.DataListBean> classLists0 = new ArrayList<>();
    private ArrayList<ClassAllBean> classLists = new ArrayList<>();
    /**
     * Category names in menu order; tvTitle shows the entry at the selected index.
     */
    private ArrayList<String> classs = new ArrayList<>();

    /**
     * Menu index last synced from content scrolling. It starts at 0 and changes only when the
     * first visible row maps to a different category.
     */
    private int currentItem;

    @Override
    protected void initView() {

        className = getIntent().getStringExtra("className");
        classId = getIntent().getStringExtra("classId");
        // Extra "a" is the category to preselect once the list arrives. It defaults to 0 and is
        // applied in getClassList's success callback.
        selectedIndex = getIntent().getIntExtra("a", 0);
        titleText.setText("商品分类");
        tvTitle.setText(className);

        // A non-empty classId hides the menu and titles the screen with className, leaving only
        // the content list visible.
        if (!classId.equals("")) {
            lv_menu.setVisibility(View.GONE);
            titleText.setText(className);
        }

        menuAdapter = new MenuAdapter(this, classs);
        lv_menu.setAdapter(menuAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                menuAdapter.setSelectItem(i);
                // Invalidating makes the menu rebuild its rows so the highlight set by
                // setSelectItem is drawn.
                menuAdapter.notifyDataSetInvalidated();
                tvTitle.setText(classs.get(i));
                lv_home.setSelection(showTitle.get(i));
            }
        });

        homeAdapter = new HomeAdapter(this, classLists0, new HomeAdapter.GetClassId() {
            @Override
            public void getClassId(String classId, String title) {
                startActivity(new Intent(mContext, MallActivity.class)
                        .putExtra("className", title)
                        .putExtra("classId", classId));
            }
        });
        lv_home.setAdapter(homeAdapter);
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // scrollState starts at 0, which is SCROLL_STATE_IDLE, so onScroll calls that
                // arrive while idle are ignored. Examples are calls after layout or after the
                // setSelection jump from a menu tap, which therefore cannot override the tapped
                // entry.
                if (this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    return;
                }
                // indexOf returns -1 when the first visible row starts no category; with the
                // identity mapping, firstVisibleItem 3 gives position 3.
                int position = showTitle.indexOf(firstVisibleItem);
                if (currentItem != position && position >= 0) {
                    currentItem = position;
                    tvTitle.setText(classs.get(currentItem));
                    menuAdapter.setSelectItem(currentItem);
                    menuAdapter.notifyDataSetInvalidated();
                    // Posting runs the smooth scroll on a later pass of the UI loop rather than
                    // inside this scroll callback.
                    lv_menu.post(new Runnable() {
                        @Override
                        public void run() {
                            lv_menu.smoothScrollToPosition(currentItem);
                        }
                    });
                }
            }
        });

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
        // classId travels as the productType field of the JSON request body.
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
                        // A result of "0" is the success path; any other value shows the server's
                        // resultNote as a toast and leaves the lists untouched.
                        if ("0".equals(result.getResult())) {
                            classLists0.clear();
                            classLists0.addAll(result.getDataList());
                            classLists.clear();
                            for (int i = 0; i < result.getDataList().size(); i++) {
                                ClassAllBean classAllBean = new ClassAllBean();
                                classAllBean.setCid(result.getDataList().get(i).getId());
                                classAllBean.setName(result.getDataList().get(i).getName());
                                classAllBean.setSelected(false);
                                // Only the entry at selectedIndex is flagged; if selectedIndex is
                                // past the end, no entry is.
                                if (i == selectedIndex) {
                                    classAllBean.setSelected(true);
                                }

                                classs.add(result.getDataList().get(i).getName());
                                classLists.add(classAllBean);
                                showTitle.add(i);
                            }
                            // The highlight is set before both notifications so the refreshed menu
                            // rows show the preselected entry.
                            menuAdapter.setSelectItem(selectedIndex);
                            menuAdapter.notifyDataSetInvalidated();
                            menuAdapter.notifyDataSetChanged();
                            homeAdapter.notifyDataSetChanged();
                            // Guards the jump: with 3 categories and an extra "a" of 5,
                            // showTitle.get(5) would throw, so the content list is left where it
                            // is.
                            if (selectedIndex < showTitle.size()) {
                                lv_home.setSelection(showTitle.get(selectedIndex));
                            }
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
}
