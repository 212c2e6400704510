/*
 * Loads one restaurant order from the server by the "orderId" intent extra, shows its details and
 * lets the user act on it. initView fills a fixed list of status labels and binds the goods list
 * to its adapter. Every onResume calls getOrderDetails, which stores the response in
 * orderDetailsShopBean, fills the text views and picks which action buttons are visible for the
 * order state. onViewClicked reads that stored bean to open the shop, payment, comment or dine-in
 * code screens, or to cancel or confirm the order through toOrderDel and toOrderOk. Both of those
 * finish the screen and post an OrderRefreshEvent when the server accepts the request.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.EditContentDialog;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.OrderDetailsFoods1Adapter;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.entity.OrderFoods1DetailsBean;
import com.mall.lxkj.main.event.OrderRefreshEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderFoods2DetailsActivity extends BaseActivity {


    /**
     * Price summary rows. getOrderDetails fills them with the original goods total, the coupon
     * deduction and the amount paid, each prefixed with "￥".
     */
    @BindView(R.id.tv_aPrice)
    TextView tvAPrice;
    @BindView(R.id.tv_cPrice)
    TextView tvCPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Action buttons whose visibility getOrderDetails sets per order state. tvLogistics is the
     * exception: it is never shown or hidden here, so it keeps the visibility from the layout.
     */
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_yTime)
    TextView tvYTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_rCount)
    TextView tvRCount;
    @BindView(R.id.tv_seat)
    TextView tvSeat;
    @BindView(R.id.tv_yyTime)
    TextView tvYyTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_zP)
    TextView tvZP;
    /**
     * Read from the "orderId" extra in initView. It is sent as oid by getOrderDetails and
     * toOrderOk, and passed on to the pay and comment screens.
     */
    private String orderId = "";
    private int orderStatus = 0;
    /**
     * Shared with orderDetailsGoodsAdapter. It is cleared and refilled in place, never reassigned,
     * so the adapter keeps seeing the same list object.
     */
    private List<OrderFoods1DetailsBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    private OrderDetailsFoods1Adapter orderDetailsGoodsAdapter;
    /**
     * Status labels filled once in initView and indexed by orderState - 1.
     */
    private List<String> statesList = new ArrayList<>();
    /**
     * Collects the text that toOrderDel sends as the cancel reason.
     */
    private EditContentDialog editContentDialog;
    /**
     * Starts as an empty bean, so clicks before the first response read an empty object instead of
     * null. It is replaced only when a detail response returns result "0".
     */
    private OrderFoods1DetailsBean orderDetailsShopBean = new OrderFoods1DetailsBean();
    /**
     * Member discount row, filled from the response's vipYouhuiAmount field.
     */
    @BindView(R.id.tv_vipYouhuiAmount)
    TextView tvVipYouhuiAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_foods2;
    }

    @Override
    protected void initView() {
        titleText.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // Fourteen labels in server state order: position i holds the label for orderState i+1.
        // For example, state 8 reads index 7, "待评价".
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
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(layoutManager2);
        // The adapter is built over the still-empty goodsList. It shows rows only after
        // getOrderDetails fills the list and notifies it.
        orderDetailsGoodsAdapter = new OrderDetailsFoods1Adapter(R.layout.item_order_details_goods, goodsList);
        rvGoods.setAdapter(orderDetailsGoodsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initView reloads the details every time the user comes
        // back to this screen.
        getOrderDetails();
    }

    @OnClick({R.id.ll_back, R.id.tv_shop, R.id.tv_del, R.id.tv_pay, R.id.tv_logistics, R.id.tv_ok, R.id.tv_comment, R.id.tv_look})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id. Several branches read orderDetailsShopBean, so what
        // they send depends on the last successful detail response.
        int id = view.getId();
        // tv_logistics has no action
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_shop) {
            // Before the first response the bean has no shop, so the tap is ignored instead of
            // opening the shop page.
            if (orderDetailsShopBean.getShop() == null) {
                return;
            }
            // The shop order type is passed as a String by appending "" to it, together with the
            // shop id as "sid".
            startActivity(new Intent(mContext, FoodShopDetailsActivity.class).putExtra("type",
                    orderDetailsShopBean.getShopOrderType() + "").putExtra("sid", orderDetailsShopBean.getShop().getId()));
        } else if (id == R.id.tv_del) {
            // The dialog's listener passes the entered text and the order's own id to toOrderDel.
            // An empty entry still goes through, just without a reason.
            editContentDialog = new EditContentDialog(mContext, new EditContentDialog.EditContentListener() {
                @Override
                public void setActivityText(String content) {
                    toOrderDel(orderDetailsShopBean.getId(), content);
                }
            }, R.style.custom_dialog);
            // Requested before show so the dialog opens without a title bar.
            editContentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            editContentDialog.show();
        } else if (id == R.id.tv_pay) {
            // Sends the shop name, fixed typeGoods and typePay codes, the pay amount and the order
            // id to PayActivity. This screen then finishes, so it is not left behind the payment
            // screen.
            startActivity(new Intent(mContext, PayActivity.class).putExtra("shop", orderDetailsShopBean.getShop().getName()).
                    putExtra("typeGoods", 8).
                    putExtra("typePay", 2).
                    putExtra("orderMoney", orderDetailsShopBean.getPayAmount()).
                    putExtra("oid", orderId));
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_ok) {
            // Only the positive button calls toOrderOk. Both buttons dismiss the dialog first.
            new OkDialog.Builder(mContext).setMessage("确认收货？")
                    .setTitle("确认")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            toOrderOk(orderId);
                        }
                    })
                    .setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else if (id == R.id.tv_comment) {
            // Builds one CommentTBean per ordered item, with empty content and images and both
            // scores preset to "5". The goods image, name and price are copied for display. Three
            // goods give three beans, and the ArrayList goes to Comment2Activity as a Serializable
            // extra.
            List<CommentTBean> list = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                CommentTBean commentTBean = new CommentTBean();
                commentTBean.setId(goodsList.get(i).getId());
                commentTBean.setContent("");
                commentTBean.setImages("");
                commentTBean.setScore("5");
                commentTBean.setScoreS("5");
                commentTBean.setGoodsImage(goodsList.get(i).getImage());
                commentTBean.setGoodsName(goodsList.get(i).getName());
                commentTBean.setGoodsPrice(goodsList.get(i).getPrice());
                list.add(commentTBean);
            }
            startActivity(new Intent(mContext, Comment2Activity.class).putExtra("oid", orderId).putExtra("comment", (Serializable) list));
        } else if (id == R.id.tv_look) {
            // Four display lines for the dine-in code screen, each a label plus a value. For
            // example, dinersNumber "4" gives "就餐人数：4". The store address joins province, city,
            // district and location with no separators.
            ArrayList<String> lists = new ArrayList<>();
            lists.add("就餐人数：" + orderDetailsShopBean.getDinersNumber());
            lists.add("桌号：" + orderDetailsShopBean.getDiningTableNumber());
            lists.add("预约时间：" + orderDetailsShopBean.getDiningTableBeginTime());
            lists.add("门店地址：" + orderDetailsShopBean.getShop().getProvince() + orderDetailsShopBean.getShop().getCity() + orderDetailsShopBean.getShop().getDistrict() + orderDetailsShopBean.getShop().getLocation());
            startActivity(new Intent(mContext, ShopQrcodeActivity.class).
                    putExtra("type", 4).
                    putExtra("oid", orderDetailsShopBean.getId()).
                    putExtra("name", orderDetailsShopBean.getShop().getName()).
                    putExtra("img", orderDetailsShopBean.getShop().getLogo()).
                    putExtra("lists", lists));
        }
    }

    /**
     * Posts the user id and orderId as JSON to the shop order detail endpoint and parses the reply
     * as OrderFoods1DetailsBean.
     */
    private void getOrderDetails() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(orderId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopOrderDetail")
                .bodyType(3, OrderFoods1DetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<OrderFoods1DetailsBean>() {
            @Override
            public void onSuccess(OrderFoods1DetailsBean data) {
                // Result "0" marks success; any other value shows the server's resultNote. Putting
                // the constant first keeps a null result from throwing here.
                if ("0".equals(data.getResult())) {
                    orderDetailsShopBean = data;
                    tvVipYouhuiAmount.setText("￥" + data.vipYouhuiAmount);//会员优惠
                    tvAPrice.setText("￥" + data.totalYuanjia);//商品原价合计
                    tvZP.setText("￥" + data.getZhekouYouhuiAmount());//折扣优惠
                    tvCPrice.setText("￥" + data.getCouponValue());//优惠券抵扣
                    tvMoney.setText("￥" + data.getPayAmount());//实付款
                    // Each branch sets all five buttons, so nothing from an earlier load carries
                    // over. State 1 shows cancel and pay; 2 or 3 shows cancel and look; 5 shows
                    // confirm; 8 shows comment. State 6 and every other state show none.
                    if (Integer.parseInt(data.getOrderState()) == 1) {
                        //待付款
                        tvDel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(data.getOrderState()) == 2 || Integer.parseInt(data.getOrderState()) == 3) {
                        //待接单/待使用
                        tvDel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.getOrderState()) == 5) {
                        //骑手待接单
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.VISIBLE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(data.getOrderState()) == 6) {
                        //骑手待取餐
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    } else if (Integer.parseInt(data.getOrderState()) == 8) {
                        //待评价
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.VISIBLE);
                        tvLook.setVisibility(View.GONE);
                    } else {
                        tvDel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvLook.setVisibility(View.GONE);
                    }
                    // Shop order type "4" hides the cancel button whatever the state. For example,
                    // state 2 with type 4 leaves only the look button visible.
                    if (data.getShopOrderType().equals("4")) {
                        tvDel.setVisibility(View.GONE);
                    }
                    // Maps the numeric state to its label, e.g. orderState "3" reads index 2,
                    // "待使用".
                    tvType.setText(statesList.get(Integer.parseInt(data.getOrderState()) - 1));
                    tvYTime.setText(data.getDiningTableBeginTime());//预约时间
                    tvAddress.setText(data.getLocation());//地址

                    // Name and phone share one row, separated by four spaces.
                    tvName.setText(data.getName() + "    " + data.getPhone());
                    // Runs after the assignment above, so the address row ends up showing the
                    // shop's location.
                    tvAddress.setText(data.getShop().getLocation());
                    tvRCount.setText(data.getDinersNumber());
                    tvSeat.setText(data.getDiningTableNumber() + "号桌");
                    // Shop opening hours rendered as "begin--end".
                    tvYyTime.setText(data.getShop().getBeginOpenTime() + "--" + data.getShop().getEndOpenTime());
                    tvRemarks.setText(data.getMemberRemarks());

                    // Clear, refill and notify, in that order, so the adapter redraws from the new
                    // goods on each reload without keeping old rows.
                    goodsList.clear();
                    goodsList.addAll(data.getOrderGoodsList());
                    orderDetailsGoodsAdapter.notifyDataSetChanged();//商品列表

                    tvShop.setText(data.getShop().getName() + ">");
                    tvId.setText(data.getId());//订单编号
                    tvTime.setText(data.getPlaceDate());//下单时间
                    tvPayTime.setText(data.getPayDate());//支付时间
                    // Same label as tvType, taken from the same state index.
                    tvState.setText(statesList.get(Integer.parseInt(data.getOrderState()) - 1));//订单状态
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Network failures only show a toast, and the views keep their previous content.
                // onError below does nothing.
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Posts the user id and order id to the order confirm endpoint.
     */
    private void toOrderOk(String oid) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if ("0".equals(data.getResult())) {
                    // On success the screen is closed and OrderRefreshEvent(0) is posted for any
                    // subscriber to reload its order list. On a non-zero result only a toast is
                    // shown.
                    ViewManager.getInstance().finishActivity();
                    EventBus.getDefault().post(new OrderRefreshEvent(0));
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * Posts the user id and the given order id to the cancel endpoint. The caller passes
     * orderDetailsShopBean's id here rather than the orderId field.
     */
    private void toOrderDel(String oid, String reason) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        // An empty reason leaves refundReason at whatever UidJsonBean holds by default, so only a
        // typed reason is set on the request.
        if (!reason.equals("")) {
            bean.setRefundReason(reason);
        }
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/cancelShopOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Handled the same way as toOrderOk: close and post OrderRefreshEvent(0) on result
                // "0", otherwise toast the server's note.
                if ("0".equals(data.getResult())) {
                    ViewManager.getInstance().finishActivity();
                    EventBus.getDefault().post(new OrderRefreshEvent(0));
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures show the message and keep the screen open, so the user can try the
                // cancel again.
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }
}
