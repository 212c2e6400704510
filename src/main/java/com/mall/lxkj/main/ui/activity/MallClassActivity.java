/*
 * Shows a paged list of goods for one category and opens a detail screen when an item is tapped;
 * the category id and title arrive as intent extras. initView sets the title, list and load-more
 * listener, then requests the first page. getGoods posts the category id and current page, and its
 * callback writes the results into the list the adapter shares. The fields page and isUpdate carry
 * paging state between responses and load-more gestures. page advances only after a successful
 * page that is not the last, and isUpdate decides whether the next gesture may send a request.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.GoodsAdapter;
import com.mall.lxkj.main.entity.GoodsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MallClassActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_shop)
    SmartRefreshLayout srlShop;
    private GoodsAdapter goodsAdapter;
    /**
     * goodsList is the same list object passed to GoodsAdapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<GoodsListBean.DataListBean> goodsList = new ArrayList<>();
    /**
     * page is the next page number to request; it starts at 1 and onRefresh resets it.
     */
    private int page = 1;
    /**
     * isUpdate is true when another page may be requested; it is set false while a load-more
     * request is pending and after the last page arrives.
     */
    private Boolean isUpdate = true;
    private int position = 0;
    private String type = "0";
    private String className = "商城";
    private String classId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        className = getIntent().getStringExtra("className");
        classId = getIntent().getStringExtra("classId");
        titleText.setText(className);

        srlShop.setOnRefreshLoadmoreListener(this);
        // Pull-to-refresh is turned off here, so only load-more gestures reach this listener
        // through the layout.
        srlShop.setEnableRefresh(false);

        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(manager);
        goodsAdapter = new GoodsAdapter(R.layout.item_shop_mall, goodsList);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes goodsList directly because the adapter was built on
                // that same list.
                startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("gid", goodsList.get(position).getId()));
            }
        });
        rvRecycle.setAdapter(goodsAdapter);
        // This is the first request, with page still 1, so its response replaces the list
        // contents.
        getGoods();
    }


    @OnClick({R.id.ll_back, R.id.ll_home_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * 获取分类商品列表
     */
    private void getGoods() {
        UidJsonBean bean = new UidJsonBean();
        bean.setGoodsCategoryId(classId + "");
        bean.setPageNo(page + "");
        // Each request asks for ten goods.
        bean.setPageSize("10");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeGoodsList")
                .bodyType(3, GoodsListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // An empty first page shows the empty-state layout, clears any earlier
                            // items and returns before paging state changes, so isUpdate keeps its
                            // current value.
                            if (page == 1 && bean.getDataList().size() == 0) {
                                if (null != rlNull) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    goodsList.clear();
                                    goodsAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            if (null != rlNull) {
                                rlNull.setVisibility(View.GONE);
                            }

                            // On page 1 the old items are dropped so the new page replaces them;
                            // later pages are appended.
                            if (page == 1) {
                                goodsList.clear();
                            }
                            for (int i = 0; i < bean.getDataList().size(); i++) {
                                goodsList.add(bean.getDataList().get(i));
                            }
                            goodsAdapter.notifyDataSetChanged();

                            // totalPage arrives as text and is parsed here. For example, with
                            // totalPage "3", the responses for pages 1 and 2 advance page to 2 and
                            // 3. The page-3 response then sets isUpdate false, so further
                            // load-more gestures send nothing.
                            if (page == Integer.parseInt(bean.getTotalPage())) {
                                isUpdate = false;
                            } else {
                                isUpdate = true;
                                page++;
                            }
                        } else {
                            // A non-zero result turns loading back on without advancing page, so
                            // the next gesture asks for the same page again.
                            isUpdate = true;
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A transport failure likewise sets isUpdate back to true and leaves page
                        // unchanged, so the next gesture retries.
                        isUpdate = true;
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String error) {
                        isUpdate = true;
                        ToastUtils.showShortToast(error);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // `getGoods` is asynchronous, so the indicator is closed right away instead of when the
        // response arrives; `isUpdate` is cleared while the request is pending, so a second
        // gesture before `page` advances sends no request.
        if (isUpdate) {
            isUpdate = false;
            getGoods();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the response clear the list before adding items. isUpdate is
        // forced true so that load-more works again after the last page had been reached.
        page = 1;
        isUpdate = true;
        getGoods();
        refreshLayout.finishRefresh();
    }

}
