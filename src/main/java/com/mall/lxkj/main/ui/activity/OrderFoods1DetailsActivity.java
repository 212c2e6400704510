/*
 * Loads one takeaway order from the server and shows its prices, goods, address, times and state,
 * with the action buttons that fit that state. initView builds the state labels and the goods
 * list, and initData sets up the map. Each onResume calls getOrderDetails, which stores the
 * response in orderDetailsShopBean. The click handlers and toQishou read that stored bean later.
 * While the order is in state 6 or 7, getOrderDetails prepares the shop or address marker in
 * markerOption and calls toQishou, which draws that marker and the rider's marker and fits the
 * camera around both. The cancel and confirm requests close the screen when the server reports
 * success.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.EditContentDialog;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.common.widget.MapContainer;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.OrderDetailsFoods1Adapter;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.entity.OrderFoods1DetailsBean;
import com.mall.lxkj.main.entity.QishouStateBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单详情
 */
public class OrderFoods1DetailsActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_y_time)
    TextView tvYTime;
    @BindView(R.id.tv_a_price)
    TextView tvAPrice;
    @BindView(R.id.tv_vip_youhui_amount)
    TextView tvVipYouhuiAmount;
    @BindView(R.id.tv_z_p)
    TextView tvZP;
    @BindView(R.id.tv_c_p)
    TextView tvCP;
    @BindView(R.id.tv_ps_price)
    TextView tvPsPrice;
    @BindView(R.id.tv_bz_price)
    TextView tvBzPrice;
    @BindView(R.id.tv_c_price)
    TextView tvCPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_cj_count)
    TextView tvCjCount;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.nsv_food1)
    NestedScrollView nsvFood1;
    @BindView(R.id.mc_map)
    MapContainer mcMap;
    @BindView(R.id.tv_call2)
    TextView tvCall2;
    @BindView(R.id.rl_can_ju)
    RelativeLayout rlCanJu;
    @BindView(R.id.cv_s_time)
    CardView cvSTime;
    @BindView(R.id.countdownView)
    CountdownView countdownView;

    public AMapLocationClient mlocationClient;
    private EditContentDialog editContentDialog;
    /**
     * Read from the "orderId" intent extra in initView and sent as the oid field in the detail,
     * rider, confirm and pay requests. The cancel request instead uses the id from the loaded
     * bean.
     */
    private String orderId = "";
    private int orderStatus = 0;
    private AMap aMap = null;
    public AMapLocationClientOption mLocationOption = null;
    private Location location;
    /**
     * Built by getOrderDetails for states 6 and 7 and re-added by toQishou after each map clear,
     * so getOrderDetails must set it before toQishou draws.
     */
    private MarkerOptions markerOption;
    private OrderDetailsFoods1Adapter orderDetailsGoodsAdapter;
    /**
     * This one list instance backs the adapter, so it is refilled in place and never replaced;
     * otherwise the adapter would keep showing the old list.
     */
    private List<OrderFoods1DetailsBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    /**
     * Position i holds the label for order state i + 1. For example, state "6" reads index 5,
     * "骑手待取餐". The server's state must therefore lie between 1 and 14 or get() throws.
     */
    private List<String> statesList = new ArrayList<>();
    /**
     * Starts as an empty bean so the shop-click null check has something to test before the first
     * response arrives. It is replaced on each successful detail fetch.
     */
    private OrderFoods1DetailsBean orderDetailsShopBean = new OrderFoods1DetailsBean();
    /**
     * Holds the delayed rider refresh posted in getOrderDetails; onDestroy clears it.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_foods;
    }

    @Override
    protected void initView() {
        // Links the map container to the scroll view that holds it.
        mcMap.setScrollView(nsvFood1);
        // TextureMapView needs the activity lifecycle forwarded to it; onResume, onPause and
        // onDestroy below do the same.
        mMapView.onCreate(savedInstanceState);
        titleText.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");

        // The order of these adds fixes the state-to-label mapping used by tvType and tvState, so
        // an insertion would shift every later label.
        statesList.add("待付款");
        statesList.add("待接单");
        statesList.add("待使用");
        statesList.add("待自取");
        statesList.add("骑手待接单");
        statesList.add("骑手待取餐");
        statesList.add("骑手配送中");
        statesList.add("待评价");
        statesList.add("已完成");
        statesList.add("已取消");
        statesList.add("已拒单");
        statesList.add("退款审核中");
        statesList.add("退款审核通过");
        statesList.add("退款审核未通过");
        // The goods list scrolls vertically inside the page and is filled later by
        // getOrderDetails.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(manager);
        orderDetailsGoodsAdapter = new OrderDetailsFoods1Adapter(R.layout.item_order_details_goods, goodsList);
        rvGoods.setAdapter(orderDetailsGoodsAdapter);
    }

    @Override
    protected void initData() {

        // The map object is fetched once and reused by every later marker and camera call.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The style, the transparent colours and showMyLocation(false) hide the user's own
        // position, so the map shows only the order markers added in toQishou.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位的类型
        myLocationStyle.myLocationType(5);
        //连续定位的间隔时间
        myLocationStyle.interval(2000000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(false);//不显示定位小蓝点
        // Zoom 15 is only the starting view; toQishou replaces it with a bounds fit once rider
        // data arrives.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);// 设置默认缩放按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The order is fetched again on every resume, so a return from the pay, comment or QR
        // screens shows the current state and buttons.
        getOrderDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending rider refresh so it cannot run against the map after the map view is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.ll_back, R.id.tv_shop, R.id.tv_call, R.id.tv_call2, R.id.tv_del, R.id.tv_pay, R.id.tv_logistics, R.id.tv_ok, R.id.tv_comment, R.id.tv_look})
    public void onViewClicked(View view) {
        // A single handler serves all bound clicks, branching on the clicked view id.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_shop) {
            // Before the first successful response the bean has no shop, so the click does
            // nothing.
            if (orderDetailsShopBean.getShop() == null) {
                return;
            }
            // The shop screen gets the order's shop type as a string plus the shop id.
            startActivity(new Intent(mContext, FoodShopDetailsActivity.class).putExtra("type", "" + orderDetailsShopBean.getShopOrderType()).putExtra("sid", orderDetailsShopBean.getShop().getId()));
        } else if (id == R.id.tv_call) {
            // Reads the shop's phone from the last loaded response.
            callPhone(orderDetailsShopBean.getShop().getPhone());
        } else if (id == R.id.tv_call2) {
            // Reads the rider's mobile from the loaded response. Its button is shown only in
            // states 6, 7 and 8.
            callPhone(orderDetailsShopBean.getRider().getMobile());
        } else if (id == R.id.tv_del) {
            // The dialog returns the typed text to toOrderDel, which sends it as the refund reason
            // only when it is not empty.
            editContentDialog = new EditContentDialog(mContext, new EditContentDialog.EditContentListener() {
                @Override
                public void setActivityText(String text) {
                    toOrderDel(orderDetailsShopBean.getId(), text);
                }
            }, R.style.custom_dialog);

            editContentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            editContentDialog.show();
        } else if (id == R.id.tv_pay) {
            // Passes the shop name, the pay amount from the loaded bean and this order id to the
            // payment screen, together with the fixed typeGoods and typePay extras.
            startActivity(
                    new Intent(mContext, PayActivity.class)
                            .putExtra("shop", orderDetailsShopBean.getShop().getName())//商家名称
                            .putExtra("typeGoods", 7)
                            .putExtra("typePay", 2)
                            .putExtra("orderMoney", orderDetailsShopBean.getPayAmount())//订单金额
                            .putExtra("oid", orderId));
        } else if (id == R.id.tv_ok) {
            // Only the positive button sends the confirm request; the negative one just closes the
            // dialog.
            new OkDialog.Builder(mContext).setMessage("确认收货？").setTitle("确认").setPositiveButton(
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            toOrderOk(orderId);
                        }
                    }).setNegativeButton(
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            ).create().show();
        } else if (id == R.id.tv_comment) {
            // Builds one comment entry per ordered goods line, prefilled with score "5" for both
            // scores and empty text and images. The ArrayList is passed as a Serializable extra.
            List<CommentTBean> comments = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                CommentTBean comment = new CommentTBean();
                comment.setId(goodsList.get(i).getId());
                comment.setContent("");
                comment.setImages("");
                comment.setScore("5");
                comment.setScoreS("5");
                comment.setGoodsImage(goodsList.get(i).getImage());
                comment.setGoodsName(goodsList.get(i).getName());
                comment.setGoodsPrice(goodsList.get(i).getPrice());
                comments.add(comment);
            }
            startActivity(new Intent(mContext, Comment2Activity.class).putExtra("oid", orderId).putExtra("comment", (Serializable) comments));
        } else if (id == R.id.tv_look) {
            // Concatenates province, city, district and street with no separators after the
            // "门店地址：" prefix. This single line goes to the QR screen as "lists".
            ArrayList<String> list = new ArrayList<>();
            list.add("门店地址：" + orderDetailsShopBean.getShop().getProvince() + orderDetailsShopBean.getShop().getCity() + orderDetailsShopBean.getShop().getDistrict() + orderDetailsShopBean.getShop().getLocation());
            startActivity(new Intent(mContext, ShopQrcodeActivity.class).putExtra("type", 3).putExtra("oid", orderDetailsShopBean.getId()).putExtra("name", orderDetailsShopBean.getShop().getName()).putExtra("img", orderDetailsShopBean.getShop().getLogo()).putExtra("lists", list));
        }
    }

    /**
     * Posts the uid and order id as JSON to shopOrderDetail. A result of "0" counts as success;
     * any other result shows the server's note as a toast.
     */
    private void getOrderDetails() {

        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);

        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient httpClient = builder.baseUrl("http://203.0.113.10").url("apiService/member/shopOrderDetail")
                .bodyType(3, OrderFoods1DetailsBean.class)
                .paramsJson(new Gson().toJson(jsonBean)).build();
        httpClient.postJson(new OnResultListener<OrderFoods1DetailsBean>() {
            @Override
            public void onSuccess(OrderFoods1DetailsBean bean) {
                if ("0".equals(bean.getResult())) {
                    // Stored before any view work, so later clicks and toQishou see this response
                    // even if a later step throws.
                    orderDetailsShopBean = bean;
                    // Shop order type "3" hides the tableware count row.
                    if (bean.getShopOrderType().equals("3")) {
                        rlCanJu.setVisibility(View.GONE);
                    }
                    // Each state sets which action buttons show. Cancel shows in states 1, 3, 5
                    // and 6, and pay only in state 1. The QR view shows in state 4, the rider call
                    // in states 6 to 8, and comment in state 8. States above 8 hide them all.
                    if (Integer.parseInt(bean.getOrderState()) == 1) {
                        tvCall2.setVisibility(View.GONE);
                        tvDel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(bean.getOrderState()) == 2) {
                        tvCall2.setVisibility(View.GONE);
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(bean.getOrderState()) == 3) {
                        tvCall2.setVisibility(View.GONE);
                        tvDel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(bean.getOrderState()) == 4) {
                        tvCall2.setVisibility(View.GONE);
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(bean.getOrderState()) == 5) {
                        tvCall2.setVisibility(View.GONE);
                        tvDel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(bean.getOrderState()) == 6) {
                        tvCall2.setVisibility(View.VISIBLE);
                        tvDel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(bean.getOrderState()) == 7) {
                        tvCall2.setVisibility(View.VISIBLE);
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(bean.getOrderState()) == 8) {
                        tvCall2.setVisibility(View.VISIBLE);
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.VISIBLE);
                        tvLook.setVisibility(View.GONE);
                    } else {
                        tvCall2.setVisibility(View.GONE);
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    }
                    // These two fields are read directly from the bean rather than through
                    // getters.
                    tvAPrice.setText("￥" + bean.totalYuanjia);
                    tvVipYouhuiAmount.setText("￥" + bean.vipYouhuiAmount);
                    tvZP.setText("￥" + bean.getZhekouYouhuiAmount());
                    tvCP.setText("￥" + bean.getOverweightDeliveryCost());
                    // Both strings go through Double.parseDouble, so a missing or non-numeric
                    // delivery cost throws here. The overweight part is shown on its own in tvCP.
                    double p = DoubleTool.sub(Double.parseDouble(bean.getDeliveryCost()), Double.parseDouble(bean.getOverweightDeliveryCost()));
                    tvPsPrice.setText("￥" + p + "");
                    tvBzPrice.setText("￥" + bean.getPackingCharge());
                    tvCPrice.setText("￥" + bean.getCouponValue());
                    tvMoney.setText("￥" + bean.getPayAmount());
                    // State 1 indexes label 0, so a state of 0 or above 14 throws
                    // IndexOutOfBoundsException. A non-numeric state makes parseInt throw.
                    tvType.setText(statesList.get(Integer.parseInt(bean.getOrderState()) - 1));
                    // A selfPick of "1" chooses the pickup wording 自提; any other value uses the
                    // delivery wording 送达.
                    if (bean.getSelfPick().equals("1")) {
                        tvYTime.setText("预计" + bean.getPredictDeliveryTime() + "自提");
                    } else {
                        tvYTime.setText("预计" + bean.getPredictDeliveryTime() + "送达");
                    }
                    tvAddress.setText(bean.getLocation());
                    tvPhone.setText(bean.getPhone());
                    tvRemarks.setText(bean.getMemberRemarks());
                    tvCjCount.setText(bean.getTablewareCount());
                    // Refills the shared list the adapter already holds, then tells the adapter to
                    // redraw.
                    goodsList.clear();
                    goodsList.addAll(bean.getOrderGoodsList());
                    orderDetailsGoodsAdapter.notifyDataSetChanged();
                    // The trailing ">" marks the shop name as the link to the shop screen.
                    tvShop.setText(bean.getShop().getName() + ">");
                    tvId.setText(bean.getId());
                    tvTime.setText(bean.getPlaceDate());
                    tvPayTime.setText(bean.getPayDate());
                    tvState.setText(statesList.get(Integer.parseInt(bean.getOrderState()) - 1));
                    // Only unpaid orders, state 1, show the payment countdown card. The remaining
                    // duration must be a numeric string, or parseLong throws.
                    if (bean.getOrderState().equals("1")) {
                        cvSTime.setVisibility(View.VISIBLE);
                        long l = Long.parseLong(orderDetailsShopBean.getPayRemainDuration());
                        //执行刷新时间
                        countdownView.start(l);
                        for (int i = 0; i < 1000; i++) {
                            countdownView.updateShow(i);
                        }
                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                            }
                        });
                    }

                    // The map is shown only while a rider is involved, in states 6 and 7. Any
                    // other state hides it and returns, so no marker is built and no rider polling
                    // starts.
                    if (bean.getOrderState().equals("6") || bean.getOrderState().equals("7")) {
                        mMapView.setVisibility(View.VISIBLE);
                    } else {
                        mMapView.setVisibility(View.GONE);
                        return;
                    }
                    // Starts with the shop icon. State 7 swaps in the address icon, and the
                    // position is set to the shop coordinates for state 6 or the customer's for
                    // state 7.
                    markerOption = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_map_shop)))
                            .draggable(false)
                            .setFlat(false);
                    if (bean.getOrderState().equals("6")) {
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_map_shop)));
                    } else if (bean.getOrderState().equals("7")) {
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_city_address)));
                    }
                    if (bean.getOrderState().equals("6")) {
                        markerOption.position(new LatLng(Double.parseDouble(orderDetailsShopBean.getShop().getLat()), Double.parseDouble(orderDetailsShopBean.getShop().getLng())));
                    } else if (bean.getOrderState().equals("7")) {
                        markerOption.position(new LatLng(Double.parseDouble(orderDetailsShopBean.getLat()), Double.parseDouble(orderDetailsShopBean.getLng())));
                    }

                    // Fetches the rider position now and once more after 60 × 1000 = 60000 ms. The
                    // runnable does not repost itself, so later updates come only from another
                    // resume.
                    toQishou();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toQishou();
                        }
                    }, (60 * 1000));
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 扩散动画
     *
     * @param marker
     */
    private void startGrowAnimation(Marker marker) {
        if (null != marker) {
            Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f);
            animation.setInterpolator(new LinearInterpolator());
            //整个移动所需要的时间
            animation.setDuration(1000);
            animation.setFillMode(1);
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
            marker.showInfoWindow();
        }
    }

    /**
     * Posts the uid and order id to getShopOrderRiderStatus. On success it redraws the state
     * marker from markerOption, adds the rider marker at the returned coordinates, and fits the
     * camera around both.
     */
    private void toQishou() {

        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);

        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient httpClient = builder.baseUrl("http://203.0.113.10").url("apiService/member/getShopOrderRiderStatus")
                .bodyType(3, QishouStateBean.class)
                .paramsJson(new Gson().toJson(jsonBean)).build();
        httpClient.postJson(new OnResultListener<QishouStateBean>() {
            @Override
            public void onSuccess(QishouStateBean result) {
                if ("0".equals(result.getResult())) {
                    // The delayed refresh can come after the order has left states 6 and 7; then
                    // there is no rider route to draw.
                    if (!"6".equals(result.getOrderState()) && !"7".equals(result.getOrderState())) {
                        return;
                    }
                    // Clearing first keeps repeated calls, the immediate one and the delayed one,
                    // from stacking duplicate markers.
                    aMap.clear();//清理该图层上所有覆盖物
                    Marker marker = aMap.addMarker(markerOption);
                    //开始动画
                    startGrowAnimation(marker);
                    marker.showInfoWindow();

                    // Picks the same coordinates markerOption was placed at, but keys on the state
                    // in this response, so the camera frames the current target.
                    LatLng l1 = null;
                    if (result.getOrderState().equals("6")) {
                        l1 = new LatLng(Double.parseDouble(orderDetailsShopBean.getShop().getLat()), Double.parseDouble(orderDetailsShopBean.getShop().getLng()));
                    } else if (result.getOrderState().equals("7")) {
                        l1 = new LatLng(Double.parseDouble(orderDetailsShopBean.getLat()), Double.parseDouble(orderDetailsShopBean.getLng()));
                    }

                    LatLngBounds.Builder builder_bound = LatLngBounds.builder();
                    // The rider's coordinates come as strings in the response and are parsed here
                    // and again for the rider marker.
                    LatLng l2 = new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng()));
                    builder_bound.include(l1);
                    builder_bound.include(l2);

                    LatLngBounds mBounds = builder_bound.build();
                    // Fits both points on screen with 100 pixels of padding.
                    CameraUpdate update = CameraUpdateFactory.newLatLngBounds(mBounds, 100);
                    aMap.moveCamera(update);

                    MarkerOptions markerOption2 = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_qishou)))
                            .draggable(false)
                            .setFlat(false);
                    markerOption2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_qishou)));
                    markerOption2.position(new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng())));
                    Marker marker2 = aMap.addMarker(markerOption2);
                    //开始动画
                    startGrowAnimation(marker2);
                    // The adapter keeps a reference to this response, so its distance text stays
                    // until a later call installs a new adapter. The view is inflated once and
                    // reused.
                    aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                        View vs; // 为了避免重复创建，方便再次利用，这里先创建成员变量的View

                        @Override
                        public View getInfoWindow(Marker arg0) {
                            if (vs == null) //如果为空的话在创建,不为空的话节约内存不创建新的View
                                vs = LayoutInflater.from(mContext).inflate(R.layout.infoview1, null);
                            TextView tv_address = (TextView) vs.findViewById(R.id.tv_info);
                            // The wording depends on the state stored from the detail fetch:
                            // distance to the shop in state 6, or to the customer in state 7,
                            // followed by getTem().
                            if (orderDetailsShopBean.getOrderState().equals("6")) {
                                tv_address.setText("骑手距离商家" + result.getShopDistance() + "m\n" + result.getTem());
                            } else if (orderDetailsShopBean.getOrderState().equals("7")) {
                                tv_address.setText("骑手距离用户" + result.getMemberDistance() + "m\n" + result.getTem());
                            }
                            return vs;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            // Returning null here leaves getInfoWindow's custom view as the whole
                            // window.
                            return null;
                        }
                    });
                    // Opens the rider's distance window after the adapter that fills it is set.
                    marker2.showInfoWindow();
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            // Error callbacks carrying a code are ignored, with no toast.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 确认评价
     *
     * @param orderId
     */
    private void toOrderOk(String orderId) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);

        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient httpClient = builder.baseUrl("http://203.0.113.10").url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean)).build();
        httpClient.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0".equals(bean.getResult())) {
                    ViewManager.getInstance().finishActivity();
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Posts the uid and order id to cancelShopOrderComment and closes the screen on success. The
     * refund reason field is set only when the dialog text is not empty.
     */
    private void toOrderDel(String id, String msgTui) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(id);

        // Empty input leaves the reason unset, so no reason from the dialog goes with the request.
        if (!msgTui.equals("")) {
            jsonBean.setRefundReason(msgTui);
        }

        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient httpClient = builder.baseUrl("http://203.0.113.10").url("apiService/member/cancelShopOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean)).build();
        httpClient.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0".equals(bean.getResult())) {
                    ViewManager.getInstance().finishActivity();
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
