/*
 * Shows a paged list of goods fetched from a server and opens JfGoodsDetailsActivity for a tapped
 * item. initView wires the list and requests the first page; getGoods posts the current page with
 * size 10, and its callback fills goodsList, which the adapter also holds, and then advances the
 * page. page and isUpdate are the shared paging state: onLoadmore fetches only while isUpdate is
 * true, and onRefresh resets both to start again from page 1. The back view finishes the screen
 * and tv_cj opens ChoujiangActivity.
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
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.JfGoodsAdapter;
import com.mall.lxkj.main.entity.JfGoodsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class JfMallActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.srl_shop)
    SmartRefreshLayout srlShop;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.title_text)
    TextView titleText;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<JfGoodsListBean.DataListBean> goodsList = new ArrayList<>();
    private JfGoodsAdapter goodsAdapter;
    /**
     * Next page to request, counted from 1; it advances only after a successful response that was
     * not the last page.
     */
    private int page = 1;
    /**
     * Becomes false once the last page arrives, which stops onLoadmore from sending further
     * requests.
     */
    private Boolean isUpdate = true;
    /**
     * True while a page request is waiting for its answer, so onLoadmore does not send it again.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_jf;
    }

    @Override
    protected void initView() {
        titleText.setText("商品列表");
        srlShop.setOnRefreshLoadmoreListener(this);
        // Pull-to-refresh is turned off, so only load-more at the bottom of the list triggers the
        // listener here.
        srlShop.setEnableRefresh(false);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(manager);
        goodsAdapter = new JfGoodsAdapter(R.layout.item_shop_jf, goodsList);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsList directly, which matches because the adapter shows
                // that same list; the item's id travels under the key "gid".
                startActivity(new Intent(mContext, JfGoodsDetailsActivity.class).putExtra("gid", goodsList.get(position).getId()));
            }
        });
        rvRecycle.setAdapter(goodsAdapter);
        getGoods();
    }

    @OnClick({R2.id.ll_back, R2.id.tv_cj})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_cj) {
            //跳到抽奖
            startActivity(new Intent(mContext, ChoujiangActivity.class));
        }
    }

    private void getGoods() {
        isLoading = true;
        UidJsonBean bean = new UidJsonBean();
        bean.setPageNo(page + "");
        bean.setPageSize("10");
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/userpointGoodsList")
                .bodyType(3, JfGoodsListBean.class).paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<JfGoodsListBean>() {
            @Override
            public void onSuccess(JfGoodsListBean data) {
                isLoading = false;
                // Only a result of "0" counts as success; any other value shows resultNote and
                // leaves the list and paging state untouched.
                if ("0".equals(data.getResult())) {
                    // An empty first page shows the empty view and clears the list, while an empty
                    // later page takes the else branch and appends nothing.
                    if (page == 1 && data.getDataList().size() == 0) {
                        // unbind sets rlNull to null, and this callback can arrive after that
                        // happens.
                        if (rlNull != null) {
                            rlNull.setVisibility(View.VISIBLE);
                            goodsList.clear();
                            goodsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (rlNull != null) {
                            rlNull.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the earlier rows and later pages append. For example,
                        // with totalPage "3", a successful page 1 leaves page at 2 and isUpdate
                        // true, while page 3 leaves page at 3 and isUpdate false.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        for (int i = 0; i < data.getDataList().size(); i++) {
                            goodsList.add(data.getDataList().get(i));
                        }
                        goodsAdapter.notifyDataSetChanged();
                        // totalPage comes as a string, so a non-numeric value makes parseInt throw
                        // NumberFormatException inside this callback.
                        if (page == Integer.parseInt(data.getTotalPage())) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                            page++;
                        }
                    }
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String error) {
                isLoading = false;
                // Only a toast is shown; page is unchanged, so the next load-more asks for the
                // same page again.
                ToastUtils.showShortToast(error);
            }

            @Override
            public void onError(int code, String msg) {
                isLoading = false;
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate && !isLoading) {
            getGoods();
        }
        // Runs right away, without waiting for the asynchronous request, so the spinner ends even
        // while the fetch is still running or when nothing is left to load.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting both values makes the next successful response replace the list, starting
        // again from page 1.
        page = 1;
        isUpdate = true;
        getGoods();
        refreshLayout.finishRefresh();
    }
}
