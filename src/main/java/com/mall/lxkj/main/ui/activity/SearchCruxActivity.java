/*
 * Lets the user pick a search keyword by typing it, by tapping a hot keyword or by tapping a past
 * search, and opens the search results screen with it as the search extra. Hot keywords are
 * fetched for the stored city once in initView; history is read from SearchUtils and reloaded on
 * every onResume. Typed searches are saved to SearchUtils and also pushed to the front of
 * listHistory, and each list change is followed by notifyDataChanged on the matching adapter.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.SearchUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.ClearEditText2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.CruxAdapter;
import com.mall.lxkj.main.entity.KeywordsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCruxActivity extends BaseActivity {

    @BindView(R.id.et_search)
    ClearEditText2 etSearch;
    @BindView(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;

    /**
     * Tag adapters that draw listHot and listHistory; each must be notified after its list
     * changes.
     */
    private CruxAdapter cruxAdapterHot;
    private CruxAdapter cruxAdapterHistory;
    private List<String> listHot = new ArrayList<>();
    /**
     * Replaced in initView by the list from SearchUtils before its adapter is built, then changed
     * in place.
     */
    private List<String> listHistory = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_crux;
    }

    @Override
    protected void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; it mirrors the search icon
                // branch of onViewClicked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString();
                    // An empty box shows a prompt and returns false, leaving the key unconsumed.
                    if (search.isEmpty()) {
                        ToastUtils.showShortToast("请输入搜索内容");
                        return false;
                    }
                    SearchUtils.saveSearchHistory(search);
                    // Inserting at index 0 shows the new search first right away, without waiting
                    // for onResume to reload the history.
                    listHistory.add(0, search);
                    cruxAdapterHistory.notifyDataChanged();
                    hideKeyboard(etSearch);/*关闭软键盘*/
                    startActivity(new Intent(SearchCruxActivity.this, SearchActivity.class).putExtra("search", search));
                    return true;
                }
                return false;
            }
        });
        // Must run before the history adapter is built, so that the adapter and the tag click
        // handler read the same list; the editor listener above reads the adapter only when it
        // fires, after initView has assigned it.
        listHistory = SearchUtils.getSearchHistory();

        cruxAdapterHot = new CruxAdapter(this, listHot);
        tflHot.setAdapter(cruxAdapterHot);
        tflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true marks the tap as handled.
                startActivity(new Intent(SearchCruxActivity.this, SearchActivity.class).putExtra("search", listHot.get(position)));
                return true;
            }
        });

        cruxAdapterHistory = new CruxAdapter(this, listHistory);
        tflHistory.setAdapter(cruxAdapterHistory);
        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                startActivity(new Intent(SearchCruxActivity.this, SearchActivity.class).putExtra("search", listHistory.get(position)));
                return true;
            }
        });

        getHot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the displayed history from what SearchUtils has stored.
        listHistory.clear();
        for (int i = 0; i < SearchUtils.getSearchHistory().size(); i++) {
            listHistory.add(SearchUtils.getSearchHistory().get(i));
        }
        cruxAdapterHistory.notifyDataChanged();
    }

    @OnClick({R.id.ll_back, R.id.tv_close, R.id.iv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_right) {
            String search = etSearch.getText().toString();
            if (search.isEmpty()) {
                ToastUtils.showShortToast("请输入搜索内容");
                return;
            }
            SearchUtils.saveSearchHistory(search);
            listHistory.add(0, search);
            cruxAdapterHistory.notifyDataChanged();
            hideKeyboard(etSearch);/*关闭软键盘*/
            startActivity(new Intent(this, SearchActivity.class).putExtra("search", search));
        } else if (id == R.id.tv_close) {
            // Clears the stored history first, then rebuilds listHistory from SearchUtils so the
            // tags match what is stored.
            SearchUtils.emptySearchHistory();
            listHistory.clear();
            for (int i = 0; i < SearchUtils.getSearchHistory().size(); i++) {
                listHistory.add(SearchUtils.getSearchHistory().get(i));
            }
            cruxAdapterHistory.notifyDataChanged();
        }
    }

    private void getHot(){
        // The request sends the stored city under the key district.
        Map<String, Object> map = new HashMap<>();
        map.put("district", SPUtils.getInstance().getString("city"));

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/hotKeywords")
                .bodyType(3, KeywordsBean.class)
                .paramsJson(new Gson().toJson(map))
                .build()
                .postJson(new OnResultListener<KeywordsBean>() {
                    @Override
                    public void onSuccess(KeywordsBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // The old hot tags are cleared only after a result of "0", so an error
                        // reply keeps the previous tags.
                        listHot.clear();
                        // A null data list with result "0" leaves the hot tags empty.
                        if (bean.getDataList() != null) {
                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                listHot.add(bean.getDataList().get(i).getName());
                            }
                        }
                        cruxAdapterHot.notifyDataChanged();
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
}
