/*
 * Shows a store's goods in a two-column grid, loading ten items per page from a POST JSON
 * endpoint, and opens a details screen when an item is tapped. The factory stores its arguments
 * both in fields and in the arguments Bundle, and initView reads them back before it wires up the
 * refresh layout and adapter. Every onResume and onRefresh resets page to 1 and calls getGoods,
 * and onLoadmore calls it again while isUpdate is true. getGoods stamps each request with a
 * sequence number, so only the newest response changes goodsList, page and isUpdate.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.GoodsShopAdapter;
import com.mall.lxkj.main.entity.GoodsListBean;
import com.mall.lxkj.main.ui.activity.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsShopFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener{
    @BindView(R2.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;

    private GoodsShopAdapter goodsAdapter;
    /**
     * The adapter is built over this exact list instance, so it must be changed in place with
     * clear and add, never reassigned, and each change must be followed by notifyDataSetChanged.
     */
    private List<GoodsListBean.DataListBean> goodsList = new ArrayList<>();
    /**
     * Next page number to request; it advances only after a successful response that is not the
     * last page.
     */
    private int page = 1;
    /**
     * Set to false once the server reports the current page as the last one, which makes
     * onLoadmore skip further requests.
     */
    private boolean isUpdate = true;
    /**
     * Chooses the filter getGoods sends: 2 and 3 set different recommend values, 1 sets the
     * classify id, and any other value sends only sid.
     */
    private int position = 0;
    private String sid = "";
    private String classId = "";
    /**
     * Incremented for every request, and a response whose captured seq no longer matches is
     * dropped. For example, if a resume sends request 1 and a load-more sends request 2 before 1
     * returns, request 1's result is ignored.
     */
    private int requestSeq = 0;

    /**
     * Arguments are also kept in the arguments Bundle, so a fragment the system recreates reads
     * them back in initView.
     */
    public static GoodsShopFragment getInstance(int position, String sid, String classId) {
        GoodsShopFragment fragment = new GoodsShopFragment();
        fragment.position = position;
        fragment.sid = sid;
        fragment.classId = classId;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("sid", sid);
        args.putString("classId", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, which replaces the list.
        page = 1;
        isUpdate = true;
        getGoods();

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The values the factory put in the fields act as defaults, so a Bundle missing a key
            // keeps them.
            position = getArguments().getInt("position", position);
            sid = getArguments().getString("sid", sid);
            classId = getArguments().getString("classId", classId);
        }
        srlComment.setOnRefreshLoadmoreListener(this);
        srlComment.setNestedScrollingEnabled(false);
        // The pull gesture is off, so page-1 reloads come from onResume, while load-more stays
        // available at the bottom.
        srlComment.setEnableRefresh(false);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvComment.setLayoutManager(manager);
        goodsAdapter = new GoodsShopAdapter(R.layout.item_goods_shop, goodsList);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                startActivity(new Intent(getActivity(), GoodsDetailsActivity.class)
                        .putExtra("gid", goodsList.get(i).getId()));
            }
        });
        rvComment.setAdapter(goodsAdapter);

    }

    private void getGoods() {
        UidJsonBean paramsBean = new UidJsonBean();
        if (position == 2) {
            paramsBean.setRecommend("1");
        } else if (position == 3) {
            paramsBean.setRecommend("2");
        } else if (position == 1) {
            paramsBean.setGoodsClassifyId(classId);
        }
        paramsBean.setSid(sid);
        // The page number and page size are sent as strings.
        paramsBean.setPageNo(page + "");
        paramsBean.setPageSize("10");
        // Held in a final local so the callback can compare it with requestSeq when the response
        // arrives.
        final int seq = ++requestSeq;

        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeGoodsList")
                .bodyType(3, GoodsListBean.class)
                .paramsJson(new Gson().toJson(paramsBean))
                .build();

        httpClient.postJson(new OnResultListener<GoodsListBean>() {
            @Override
            public void onSuccess(GoodsListBean beanResult) {
                // A newer request has started since this one, so this data is stale.
                if (seq != requestSeq) {
                    return;
                }
                if (!"0".equals(beanResult.getResult())) {
                    ToastUtils.showShortToast(beanResult.getResultNote());
                    return;
                }
                // An empty first page means there are no goods, so the empty-state view is shown
                // and the list cleared. Both steps are skipped when rlNull is null, which is the
                // state unbind leaves behind.
                if (page == 1 && beanResult.getDataList().size() == 0) {
                    if (rlNull != null) {
                        rlNull.setVisibility(View.VISIBLE);
                        goodsList.clear();
                        goodsAdapter.notifyDataSetChanged();
                    }
                    return;
                } else {
                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                    }
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    goodsList.clear();
                }
                for (int i = 0; i < beanResult.getDataList().size(); i++) {
                    goodsList.add(beanResult.getDataList().get(i));
                }
                goodsAdapter.notifyDataSetChanged();
                // totalPage arrives as a string and is parsed here. With a total of 3, pages 1 and
                // 2 advance page and page 3 sets isUpdate to false. A non-numeric value makes
                // parseInt throw NumberFormatException.
                if (page == Integer.parseInt(beanResult.getTotalPage()))
                    isUpdate = false;
                else {
                    isUpdate = true;
                    page++;
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // finishLoadmore runs whether the request was sent or skipped, so the indicator stops
        // before any response arrives.
        if (isUpdate)
            getGoods();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Same reset as in onResume, so the response replaces the list.
        page = 1;
        isUpdate = true;
        getGoods();
        refreshlayout.finishRefresh();
    }
}
