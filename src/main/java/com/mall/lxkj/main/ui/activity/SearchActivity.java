/*
 * Searches for tips that match a keyword and a city, lists them, and opens a screen chosen by the
 * type of a tapped tip. The keyword comes first from the launching intent and later from the
 * search box; the city comes from stored preferences. Every search goes through the refresh
 * layout: autoRefresh triggers onRefresh, which resets paging and calls getEnterpriseList, and
 * that method's callback fills the shared tipLists that the adapter displays. The page counter and
 * the isUpdate flag carry paging state from one callback to the next.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.SearchTipsAdapter;
import com.mall.lxkj.main.entity.SearchTipListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.et_search)
    ClearEditText2 etSearch;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * Stored city, read once in initView and sent with every request.
     */
    private String city = "";
    /**
     * Current keyword, first taken from the intent and replaced on each non-empty submit from the
     * keyboard or the search button.
     */
    private String search = "";

    private SearchTipsAdapter searchTipsAdapter;
    /**
     * Backing list shared with searchTipsAdapter; it is only cleared and appended to, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<SearchTipListBean.DataListBean> tipLists = new ArrayList<>();
    /**
     * Next page to load; reset to 1 by onRefresh and advanced after each reply that has rows.
     */
    private int page = 1;
    /**
     * Whether more pages may exist; cleared when a page returns fewer than 10 rows and checked by
     * onLoadmore.
     */
    private Boolean isUpdate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        search = getIntent().getStringExtra("search");
        etSearch.setText(search);
        city = SPUtils.getInstance().getString("city");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false on an empty box leaves the key to the default editor handling;
                // returning true consumes it once a search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().equals("")) {
                        ToastUtils.showShortToast("请输入关键字搜索");
                        return false;
                    } else {
                        search = etSearch.getText().toString();
                        // autoRefresh runs the search through onRefresh, so paging is reset before
                        // the request goes out.
                        srlRecycle.autoRefresh();
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });

        // Load-more is switched off, so the refresh path is what fetches results.
        srlRecycle.setEnableLoadmore(false);
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(manager);
        searchTipsAdapter = new SearchTipsAdapter(R.layout.item_search_tip, tipLists);
        searchTipsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by the tip's type string: 1 opens the mall screen, 2 the food screen and
                // 3 the info search screen, each given the tip's name; any other type does
                // nothing.
                switch (tipLists.get(position).getType()) {
                    case "1":
                        startActivity(new Intent(mContext, MallActivity.class).putExtra("name", tipLists.get(position).getName()));
                        break;
                    case "2":
                        startActivity(new Intent(mContext, FoodActivity.class).putExtra("name", tipLists.get(position).getName()));
                        break;
                    case "3":
                        startActivity(new Intent(mContext, InfoSearchActivity.class).putExtra("name", tipLists.get(position).getName()));
                        break;
                }
            }
        });
        rvRecycle.setAdapter(searchTipsAdapter);

        // Starts the first search as soon as the screen is built, using the keyword from the
        // intent.
        srlRecycle.autoRefresh();
    }

    /**
     * Posts the keyword and city as JSON to the search tips endpoint and merges the reply into
     * tipLists according to page.
     */
    private void getEnterpriseList() {
        UidJsonBean bean = new UidJsonBean();
        bean.setName(search);
        bean.setCity(city);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/searchTips")
                .bodyType(3, SearchTipListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<SearchTipListBean>() {
                    @Override
                    public void onSuccess(SearchTipListBean bean) {
                        // Any result other than "0" is shown to the user, and the list is left as
                        // it was.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // A null data list leaves the list, page and isUpdate untouched.
                        if (bean.getDataList() != null) {
                            // A first page with no rows clears the old tips, shows the empty view
                            // and leaves the page number unchanged.
                            if (page == 1 && bean.getDataList().size() == 0) {
                                tipLists.clear();
                                searchTipsAdapter.notifyDataSetChanged();
                                rlNull.setVisibility(View.VISIBLE);
                                return;
                            }

                            rlNull.setVisibility(View.GONE);
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                tipLists.clear();
                            }

                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                tipLists.add(bean.getDataList().get(i));
                            }
                            searchTipsAdapter.notifyDataSetChanged();

                            page += 1;
                            // A short page ends paging: for example, 7 rows on page 1 leave page
                            // at 2 and isUpdate false, so later load-more calls fetch nothing.
                            if (bean.getDataList().size() < 10) {
                                isUpdate = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate) {
            getEnterpriseList();
        }
        // The load-more indicator is finished at once, without waiting for the reply.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page and isUpdate makes the reply replace the list rather than append to it.
        page = 1;
        isUpdate = true;
        getEnterpriseList();
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.ll_back, R.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_search) {
            // Same empty check as the keyboard's search action, so both paths submit the same way.
            if (etSearch.getText().toString().equals("")) {
                ToastUtils.showShortToast("请输入关键字搜索");
                return;
            }
            search = etSearch.getText().toString();
            srlRecycle.autoRefresh();
        }
    }
}
