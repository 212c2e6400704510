/*
 * Lists shops for dine-in or takeaway, with a five-column grid of goods categories and five sort
 * buttons above the list. initView reads inOut, lat and lon from the arguments and the city from
 * SPUtils, wires both adapters, then requests categories (getClassT) and the first shop page
 * (getShop). A category tap, a sort tap or a refresh resets paging to page 1 and refetches, while
 * load-more asks for the next page as long as isUpdate is true. getShop tags each request with a
 * counter, so only the newest reply changes shopsList, page and isUpdate.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ClassCanteenAdapter;
import com.mall.lxkj.main.adapter.HomeShopAdapter;
import com.mall.lxkj.main.entity.CanteenClassListBean;
import com.mall.lxkj.main.entity.ShopListBean;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：食堂
 */
public class Canteen2Fragment extends BaseFragment implements OnRefreshLoadmoreListener {
    private ClassCanteenAdapter classCanteenAdapter;
    private HomeShopAdapter homeShopAdapter;

    private List<CanteenClassListBean.DataListBean> classList = new ArrayList<>();
    private List<ShopListBean.DataListBean> shopsList = new ArrayList<>();

    /**
     * The next page to request. After page 1 is accepted it becomes 2, and each reset sets it back
     * to 1 so the reply replaces the list instead of appending to it.
     */
    private int page = 1;
    /**
     * Set to false once the server's totalPage is below page, after which onLoadmore stops sending
     * requests.
     */
    private Boolean isUpdate = true;
    private String inOut = "1";//本店或打包（外卖）in_out    1：堂食  2外卖（包含打包和外送）
    private String goodsCategoryId = "";//分类id
    private String name = "";
    /**
     * The sort direction sent with each shop request: "0" until a sort button is tapped, then
     * toggled between "1" and "2".
     */
    private String order = "0";
    /**
     * Marks which sort button is active: "3" for sort1, "1" for sort3, "4" for sort4, "2" for
     * sort5, and "0" after the coupon button.
     */
    private String orderBy = "0";
    private String coupon = "0";//优惠券，0全部1有优惠券
    private String city="";//城市
    private String lat = "";
    private String lon = "";//经纬度
    /**
     * Counts shop requests. Each getShop call takes the next value, and a reply carrying an older
     * value is ignored.
     */
    private int shopRequest = 0;

    /**
     * The arguments are kept in the fragment arguments; lat may be "", and then no position is sent.
     */
    public static Canteen2Fragment getInstance(String inOut, String lat, String lon) {
        Canteen2Fragment fragment = new Canteen2Fragment();
        Bundle args = new Bundle();
        args.putString("inOut", inOut);
        args.putString("lat", lat);
        args.putString("lon", lon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_canteen2;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            inOut = getArguments().getString("inOut", inOut);
            lat = getArguments().getString("lat", lat);
            lon = getArguments().getString("lon", lon);
        }
        // The city saved under "city" is sent with every shop request; if none is stored, city
        // stays "".
        if (SPUtils.getInstance().getString("city") != null) {
            city = SPUtils.getInstance().getString("city");
        }

        stlCanteen.setOnRefreshLoadmoreListener(this);
        // Pull-to-refresh is turned off, which leaves load-more as the gesture that reaches this
        // fragment's listener.
        stlCanteen.setEnableRefresh(false);

        GridLayoutManager gridManager = new GridLayoutManager(mActivity, 5);
        rvClass.setLayoutManager(gridManager);
        classCanteenAdapter = new ClassCanteenAdapter(R.layout.item_class_canteen, classList);
        classCanteenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected category clears the filter. For example, with "7"
                // selected, tapping "7" sets "" and getShop then omits the category, while tapping
                // "9" switches the filter to "9".
                if (!goodsCategoryId.equals(classList.get(position).getId()))
                    goodsCategoryId = classList.get(position).getId();
                else
                    goodsCategoryId = "";
                page = 1;
                isUpdate = true;
                getShop();
            }
        });
        rvClass.setAdapter(classCanteenAdapter);

        LinearLayoutManager linearManager = new LinearLayoutManager(mActivity);
        rvHotel.setLayoutManager(linearManager);
        // inOut goes to the adapter too, and the detail screen receives it as "type" together with
        // the shop id as "sid".
        homeShopAdapter = new HomeShopAdapter(R.layout.item_hotel, shopsList, inOut);
        homeShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), FoodShopDetailsActivity.class)
                        .putExtra("type", inOut).putExtra("sid", shopsList.get(position).getId()));
            }
        });
        rvHotel.setAdapter(homeShopAdapter);

        // The shop request does not use the category reply, so both are sent at once from here.
        getClassT();
        getShop();
    }

    @OnClick({R.id.ll_sort1, R.id.ll_sort2, R.id.ll_sort3, R.id.ll_sort4, R.id.ll_sort5})
    public void onViewClicked(View view) {
        // Every button except the coupon one clears coupon and toggles order: "0" or "2" becomes
        // "1", and "1" becomes "2". The direction carries over between buttons, so tapping sort1
        // once gives "1", and then tapping sort3 gives "2".
        int id = view.getId();
        if (id == R.id.ll_sort1) {
            coupon="0";
            if (order.equals("0") || order.equals("2"))
                order = "1";
            else if (order.equals("1"))
                order = "2";
            orderBy = "3";
            setUI();
        } else if (id == R.id.ll_sort2) {//优惠券
            // The coupon button resets both order and orderBy to "0", so the next sort tap starts
            // again at "1".
            coupon="1";
            order="0";
            orderBy = "0";
            setUI();
        } else if (id == R.id.ll_sort3) {
            coupon="0";
            if (order.equals("0") || order.equals("2"))
                order = "1";
            else if (order.equals("1"))
                order = "2";
            orderBy = "1";
            setUI();
        } else if (id == R.id.ll_sort4) {
            coupon="0";
            if (order.equals("0") || order.equals("2"))
                order = "1";
            else if (order.equals("1"))
                order = "2";
            orderBy = "4";
            setUI();
        } else if (id == R.id.ll_sort5) {
            coupon="0";
            if (order.equals("0") || order.equals("2"))
                order = "1";
            else if (order.equals("1"))
                order = "2";
            orderBy = "2";
            setUI();
        }
    }

    /**
     * 按当前排序条件重新加载商家并设置排序按钮样式
     */
    private void setUI() {
        // The shop list is refetched from page 1 first. setUIMore then greys every button, so that
        // only the matching branch below highlights the active one.
        page = 1;
        isUpdate = true;
        getShop();
        setUIMore();
        // coupon is tested first because the coupon button leaves orderBy at "0", which no other
        // branch matches.
        if (coupon.equals("1")) {
            tvSort2.setTextColor(getResources().getColor(R.color.app_color));
            ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_ok));
        } else if (orderBy.equals("1")) {
            tvSort3.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2"))
                ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            else if (order.equals("1"))
                ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
        } else if (orderBy.equals("2")) {
            tvSort5.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2"))
                ivSort5.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            else if (order.equals("1"))
                ivSort5.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
        } else if (orderBy.equals("3")) {
            tvSort1.setTextColor(getResources().getColor(R.color.app_color));
            if (order.equals("0") || order.equals("2"))
                ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
            else if (order.equals("1"))
                ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
        } else if (orderBy.equals("4")) {
            tvSort4.setTextColor(getResources().getColor(R.color.app_color));
            // Sort4 uses the arrows the other way round: order "1" shows the bottom arrow here but
            // the top arrow on the other buttons.
            if (order.equals("0") || order.equals("2"))
                ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_top));
            else if (order.equals("1"))
                ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_bottom));
        }
    }

    /**
     * Resets all five sort labels to gray and their icons to the neutral sort icon before setUI
     * highlights one button.
     */
    private void setUIMore() {
        tvSort1.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort1.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort2.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort2.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort3.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort3.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort4.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort4.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
        tvSort5.setTextColor(getResources().getColor(R.color.gray_33));
        ivSort5.setImageDrawable(getResources().getDrawable(R.mipmap.iv_sort_no));
    }

    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_hotel)
    RecyclerView rvHotel;
    @BindView(R.id.stl_canteen)
    SmartRefreshLayout stlCanteen;

    @BindView(R.id.tv_sort1)
    TextView tvSort1;
    @BindView(R.id.iv_sort1)
    ImageView ivSort1;
    @BindView(R.id.tv_sort2)
    TextView tvSort2;
    @BindView(R.id.iv_sort2)
    ImageView ivSort2;
    @BindView(R.id.tv_sort3)
    TextView tvSort3;
    @BindView(R.id.iv_sort3)
    ImageView ivSort3;
    @BindView(R.id.tv_sort4)
    TextView tvSort4;
    @BindView(R.id.iv_sort4)
    ImageView ivSort4;
    @BindView(R.id.tv_sort5)
    TextView tvSort5;
    @BindView(R.id.iv_sort5)
    ImageView ivSort5;

    /**
     * Shown only when the first page comes back empty, and hidden again by any accepted non-empty
     * page.
     */
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    /**
     * 商品分类
     */
    public void getClassT() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setInOut(inOut);
        // Takeaway ("2") requests also send product type "1"; dine-in requests send only inOut.
        if (inOut.equals("2"))
            uidJsonBean.setProductType("1");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopGoodsCategoryList")
                .bodyType(3, CanteenClassListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<CanteenClassListBean>() {
                    @Override
                    public void onSuccess(CanteenClassListBean bean) {
                        // Result "0" means success. classList is cleared and refilled rather than
                        // reassigned, because the adapter was constructed with this list object.
                        if ("0".equals(bean.getResult())) {
                            classList.clear();
                            classList.addAll(bean.getDataList());
                            classCanteenAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int what, String error) {
                    }

                    @Override
                    public void onFailure(String failureBean) {
                        ToastUtils.showShortToast(failureBean);
                    }
                });
    }

    /**
     * 商家
     */
    private void getShop() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setCity(city);
        // A position is sent only when lat is non-empty, and lon is sent together with it.
        if (!lat.equals("")) {
            uidJsonBean.setLat(lat);
            uidJsonBean.setLng(lon);
        }
        uidJsonBean.setInOut(inOut);
        uidJsonBean.setCoupon(coupon);
        uidJsonBean.setOrder(order);
        uidJsonBean.setOrderBy(orderBy);
        // The page size is fixed at 10, and the server's totalPage is compared with page after
        // every accepted load.
        uidJsonBean.setPageNo("" + page);
        uidJsonBean.setPageSize("10");
        // An empty goodsCategoryId means no category filter, so the field is left out of the
        // request.
        if (!goodsCategoryId.equals(""))
            uidJsonBean.setGoodsCategoryId(goodsCategoryId);
        // The counter is incremented before the call and captured by the listener. If, for
        // example, a category tap starts a new request while page 2 is still loading, the page-2
        // reply no longer matches shopsRequest and is dropped.
        final int request = ++shopRequest;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopList")
                .bodyType(3, ShopListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean bean) {
                        if (request != shopRequest) {
                            return;
                        }
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataList() != null) {
                                // An empty first page shows the empty view and clears the old
                                // shops. An empty later page goes to the else branch, adds nothing
                                // and still advances page.
                                if (page == 1 && bean.getDataList().size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                    shopsList.clear();
                                    homeShopAdapter.notifyDataSetChanged();
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    if (page == 1)
                                        shopsList.clear();
                                    for (int i = 0; i < bean.getDataList().size(); i++) {
                                        shopsList.add(bean.getDataList().get(i));
                                    }
                                    homeShopAdapter.notifyDataSetChanged();
                                    // page is incremented before the comparison. With totalPage
                                    // "3", loading page 3 makes page 4, and 3 < 4 clears isUpdate.
                                    // A totalPage that is not numeric makes parseInt throw
                                    // NumberFormatException.
                                    page++;
                                    if (Integer.parseInt(bean.getTotalPage()) < page)
                                        isUpdate = false;
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int what, String error) {
                    }

                    @Override
                    public void onFailure(String failureBean) {
                        ToastUtils.showShortToast(failureBean);
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // finishLoadmore is called straight after getShop is issued, not when its reply arrives,
        // and it is still called when no request is sent.
        if (isUpdate)
            getShop();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets paging the same way the category and sort taps do, so the reply
        // replaces shopsList.
        page = 1;
        isUpdate = true;
        getShop();
        refreshLayout.finishRefresh();
    }
}
