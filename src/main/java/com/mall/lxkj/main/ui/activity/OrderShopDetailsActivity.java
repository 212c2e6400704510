/*
 * Shows one store order's details and the actions its current state allows. Each onResume posts
 * the current user id and the order id to the store order detail endpoint. The reply replaces
 * orderDetailsShopBean, refills the goods list, fills the text views and picks which action
 * buttons are visible from the numeric order state. onViewClicked reads that cached bean to open
 * the payment, logistics, review, refund, pickup-code and store screens. Cancel, confirm receipt
 * and buy again first ask for confirmation, then post their own requests and close the screen on
 * success; cancel and confirm also post OrderRefreshEvent(0) on EventBus.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.StringUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.OrderDetailsGoodsAdapter;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.entity.OrderDetailsShopBean;
import com.mall.lxkj.main.event.OrderRefreshEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderShopDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_price_order)
    TextView tvPriceOrder;
    /**
     * The overweight part of the carriage; stays at 0.00 when the order has no overweightCarriage.
     */
    @BindView(R.id.tv_cfreight)
    TextView tvCfreight;
    /**
     * The carriage minus its overweight part, or the whole carriage when there is no overweight
     * part.
     */
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_money_order)
    TextView tvMoneyOrder;
    /**
     * Only ever set to "是" (yes), when invoice is "1"; otherwise the layout's own text stays.
     */
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.tv_fh_time)
    TextView tvFhTime;
    @BindView(R.id.tv_qd_time)
    TextView tvQdTime;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * The action views from tvDel to tvLook are shown or hidden together by order state in
     * getOrderDetails. Each state branch sets every one of the nine, so no visibility is left over
     * from an earlier load.
     */
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_refund2)
    TextView tvRefund2;
    @BindView(R.id.tv_look)
    TextView tvLook;

    @BindView(R.id.title) TextView titleText;

    /**
     * Made visible when the reply carries refund audit remarks and never hidden again by this
     * class.
     */
    @BindView(R.id.rl_reason) RelativeLayout rlReason;
    @BindView(R.id.tvRefundAuditRemarks)
    TextView tvRefundAuditRemarks;

    /**
     * Built once in initView around goodsList, which it keeps showing as that list is refilled.
     */
    private OrderDetailsGoodsAdapter orderDetailsGoodsAdapter;
    /**
     * Replaced in initView by the "orderId" extra, and sent as oid by every request here.
     */
    private String orderId = "";
    private int orderStatus = 0;

    /**
     * Same list instance handed to the adapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<OrderDetailsShopBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    /**
     * State labels where index orderState - 1 gives the label. State 1 maps to index 0, "待付款", and
     * state 12 to index 11, "审核不通过".
     */
    private List<String> statesList = new ArrayList<>();

    /**
     * Starts as an empty bean so click handlers have an object before the first reply arrives;
     * each successful load replaces it.
     */
    private OrderDetailsShopBean orderDetailsShopBean = new OrderDetailsShopBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_shop;
    }

    /**
     * Only reads the intent, builds the labels and wires the list. The order itself is loaded in
     * onResume, which runs after this.
     */
    @Override
    protected void initView() {

        titleText.setText("订单详情");

        // getStringExtra returns null when the extra is absent, so orderId is then null and not
        // the "" default.
        orderId = getIntent().getStringExtra("orderId");


        // The order of these twelve adds is the state mapping: moving or inserting one shifts the
        // label for every later state number.
        statesList.add("待付款");
        statesList.add("待接单");
        statesList.add("待取货");
        statesList.add("待发货");
        statesList.add("待收货");
        statesList.add("待评价");
        statesList.add("已完成");
        statesList.add("已取消");
        statesList.add("已拒单");
        statesList.add("退款待审核");
        statesList.add("审核通过");
        statesList.add("审核不通过");


        // A vertical linear list with one row per ordered goods item.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(manager);
        orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(R.layout.item_order_details_goods, goodsList);
        rvGoods.setAdapter(orderDetailsGoodsAdapter);

    }

    /**
     * Reloads the order every time the screen comes to the front. Returning from payment, refund
     * detail or the QR screen therefore shows the current server state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getOrderDetails();
    }

    /**
     * One handler for all clickable views, told apart by view id. Most branches read
     * orderDetailsShopBean from the last successful load.
     */
    @OnClick({R.id.ll_back, R.id.tv_shop, R.id.tv_del, R.id.tv_pay, R.id.tv_logistics, R.id.tv_ok, R.id.tv_comment, R.id.tv_refund, R.id.tv_refund2, R.id.tv_look, R.id.tv_again})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_shop) {

            // Before the first load the placeholder bean has no store, so a tap on the shop name
            // does nothing instead of opening a store page without an id.
            if (orderDetailsShopBean.getStore() == null) {
                return;
            }
            startActivity(new Intent(mContext, ShopDetailsActivity.class)
                    .putExtra("sid", orderDetailsShopBean.getStore().getId()));
        } else if (id == R.id.tv_del) {
            // The cancel request is sent only after the user confirms; cancelling the dialog just
            // closes it.
            new OkDialog.Builder(this).setMessage("确认取消订单吗？").setTitle("确认")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            toOrderDel(orderId);

                            dialog.dismiss();
                        }
                    }).setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            }).create().show();

        } else if (id == R.id.tv_pay) {

            // Opens the payment screen with the order's payAmount and this order id; typeGoods and
            // typePay are both 1 here. This screen is then finished through ViewManager.
            startActivity(new Intent(mContext, PayActivity.class)
                    .putExtra("typeGoods", 1).putExtra("typePay", 1)
                    .putExtra("orderMoney", orderDetailsShopBean.getPayAmount()).putExtra("oid", orderId));
            ViewManager.getInstance().finishActivity();

            //物流
        } else if (id == R.id.tv_logistics) {

            // deliverWay "1" is express delivery and opens the tracking screen. "3" is merchant
            // delivery and only shows a toast. Any other value does nothing.
            if (orderDetailsShopBean.getDeliverWay().equals("1")) {//快递

                // The tracking screen gets the name and image of the first goods item only,
                // together with the carrier name, the carrier code and the tracking number.
                startActivity(new Intent(mContext, LogisticsActivity.class)
                        .putExtra("goodsname", orderDetailsShopBean.getOrderGoodsList().get(0).getName())
                        .putExtra("goodsimage", orderDetailsShopBean.getOrderGoodsList().get(0).getImage())
                        .putExtra("logisticscompany", orderDetailsShopBean.getLogisticsName())
                        .putExtra("logisticsnum", orderDetailsShopBean.getLogisticsCode())//物流公司编码
                        .putExtra("logistics", orderDetailsShopBean.getLogisticsNo()));
                //物流单号

            } else if (orderDetailsShopBean.getDeliverWay().equals("3")) {//商家配送
                ToastUtils.showShortToast("商家配送！");
            }

        } else if (id == R.id.tv_ok) {
            // The dialog is dismissed before the confirm-receipt request is posted, so the result
            // toast or screen close follows with no dialog left over.
            new OkDialog.Builder(mContext).setMessage("确认收货？").setTitle("确认")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            toOrderOk(orderId);
                        }
                    }).setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            }).create().show();

        } else if (id == R.id.tv_comment) {

            // Builds one blank review per goods item: goods id as id, empty content and images,
            // score "0", plus image, name and price for display. Two items give a list of two
            // reviews for CommentActivity to fill.
            List<CommentTBean> comment = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                CommentTBean commentTBean = new CommentTBean();
                commentTBean.setId(goodsList.get(i).getGid());
                commentTBean.setContent("");
                commentTBean.setImages("");
                commentTBean.setScore("0");
                commentTBean.setGoodsImage(goodsList.get(i).getImage());
                commentTBean.setGoodsName(goodsList.get(i).getName());
                commentTBean.setGoodsPrice(goodsList.get(i).getPrice());
                comment.add(commentTBean);
            }
            startActivity(new Intent(mContext, CommentActivity.class)
                    .putExtra("oid", orderId)
                    .putExtra("comment", (Serializable) comment ));
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_refund) {
            // Hands the refund screen the whole goods list of the order, then closes this screen.
            startActivity(new Intent(mContext, RefundActivity.class)
                    .putExtra("oid", orderId)
                    .putExtra("goods", (Serializable) orderDetailsShopBean.getOrderGoodsList()));
            ViewManager.getInstance().finishActivity();

        } else if (id == R.id.tv_refund2) {

            // Passes the whole loaded order bean to the refund detail screen; this screen stays
            // open and reloads in onResume on return.
            startActivity(new Intent(mContext, RefundDetailsActivity.class)
                    .putExtra("order", orderDetailsShopBean));

        } else if (id == R.id.tv_look) {
            // Text lines for the pickup code screen: the first goods item's name, spec and count,
            // then the store address. A multi-item order shows only its first item here.
            ArrayList<String> lists = new ArrayList<>();
            lists.add("商品名字：" + orderDetailsShopBean.getOrderGoodsList().get(0).getName());
            lists.add("规格：" + orderDetailsShopBean.getOrderGoodsList().get(0).getSkuName());
            lists.add("数量：" + orderDetailsShopBean.getOrderGoodsList().get(0).getCount());
            // The address is province, city, district and location joined with no separators.
            lists.add("门店地址：" + (orderDetailsShopBean.getStore().getProvince() + orderDetailsShopBean.getStore().getCity() + orderDetailsShopBean.getStore().getDistrict() + orderDetailsShopBean.getStore().getLocation()));
            // Type 2 with the order id, store name and store logo; this screen stays open.
            startActivity(new Intent(mContext, ShopQrcodeActivity.class).putExtra("type", 2).
                    putExtra("oid", orderDetailsShopBean.getId()).
                    putExtra("name", orderDetailsShopBean.getStore().getName()).
                    putExtra("img", orderDetailsShopBean.getStore().getLogo())
                    .putExtra("lists", lists));
        } else if (id == R.id.tv_again) {

            // The dialog warns that delisted goods cannot be re-added to the cart; buy again runs
            // only on confirm.
            new OkDialog.Builder(this).setMessage("提示：被下架的商品将无法加入到购物车！").setTitle("再次购买")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            again();
                        }
                    }).setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();

        }
    }


    /**
     * 门店   订单详情
     */
    private void getOrderDetails() {

        // The request body is the current user id plus the order id, turned to JSON by Gson and
        // posted.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setOid(orderId);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeOrderDetail")
                .bodyType(3, OrderDetailsShopBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<OrderDetailsShopBean>() {
                    @Override
                    public void onSuccess(OrderDetailsShopBean o) {

                        // Only result "0" counts as success; any other result shows the server's
                        // note and leaves the screen and the cached bean as they were.
                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                            return;
                        }

                        // Cached before the views are filled so click handlers read the same order
                        // that is on screen.
                        orderDetailsShopBean = o;

                        // deliverWay "1" shows mail, "2" self pickup and "3" merchant delivery;
                        // any other value leaves tvPs unchanged.
                        switch (o.getDeliverWay()){
                            case "1":
                                tvPs.setText("邮寄");
                                break;
                            case "2":
                                tvPs.setText("自提");
                                break;
                            case "3":
                                tvPs.setText("商家配送");
                                break;
                        }

                        // Remarks come with a rejected refund; when they are empty the reason row
                        // keeps its current visibility.
                        if(!StringUtils.isEmpty(o.getRefundAuditRemarks())){
                            //审核不通过理由
                            rlReason.setVisibility(View.VISIBLE);
                            tvRefundAuditRemarks.setText(o.getRefundAuditRemarks());
                        }


                        // State to visible buttons: 1 cancel and pay; 3 refund and pickup code; 4
                        // refund; 5 logistics, confirm receipt and refund; 6 review and buy again;
                        // 10 and 11 refund detail; 12 refund again. Every other state, such as 2,
                        // 7, 8 or 9, hides all of them. The state string is parsed again for each
                        // comparison.
                        if (Integer.parseInt(o.getOrderState()) == 1) {//待付款
                            tvDel.setVisibility(View.VISIBLE);
                            tvPay.setVisibility(View.VISIBLE);
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvComment.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.GONE);
                            tvRefund2.setVisibility(View.GONE);
                            tvLook.setVisibility(View.GONE);
                            tvAgain.setVisibility(View.GONE);

                        }
                        else if(Integer.parseInt(o.getOrderState()) == 3) {//待取货
                            tvDel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvComment.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.VISIBLE);
                            tvRefund2.setVisibility(View.GONE);
                            tvLook.setVisibility(View.VISIBLE);
                            tvAgain.setVisibility(View.GONE);

                        } else if(Integer.parseInt(o.getOrderState()) == 4) {//待发货
                            tvDel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvComment.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.VISIBLE);
                            tvRefund2.setVisibility(View.GONE);
                            tvLook.setVisibility(View.GONE);
                            tvAgain.setVisibility(View.GONE);
                        }
                        else if(Integer.parseInt(o.getOrderState()) == 5) {//待收货   物流+确认收货+退款
                            tvDel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvLogistics.setVisibility(View.VISIBLE);
                            tvOk.setVisibility(View.VISIBLE);
                            tvComment.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.VISIBLE);
                            tvRefund2.setVisibility(View.GONE);
                            tvLook.setVisibility(View.GONE);
                            tvAgain.setVisibility(View.GONE);
                        } else if(Integer.parseInt(o.getOrderState()) == 6) {//待评价   评价+再次购买
                            tvDel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvComment.setVisibility(View.VISIBLE);
                            tvRefund.setVisibility(View.GONE);
                            tvRefund2.setVisibility(View.GONE);
                            tvLook.setVisibility(View.GONE);
                            tvAgain.setVisibility(View.VISIBLE);
                        }
                        else if (Integer.parseInt(o.getOrderState()) == 10) {//退款待审核
                            tvDel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvComment.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.GONE);
                            tvRefund2.setVisibility(View.VISIBLE);
                            tvLook.setVisibility(View.GONE);
                            tvAgain.setVisibility(View.GONE);
                        }

                        else if (Integer.parseInt(o.getOrderState()) == 11) {//审核通过
                            tvDel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvComment.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.GONE);
                            tvRefund2.setVisibility(View.VISIBLE);
                            tvLook.setVisibility(View.GONE);
                            tvAgain.setVisibility(View.GONE);
                        }

                        else if (Integer.parseInt(o.getOrderState()) == 12) {//审核不通过   可再次申请退款
                            tvDel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvComment.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.VISIBLE);
                            tvRefund2.setVisibility(View.GONE);
                            tvLook.setVisibility(View.GONE);
                            tvAgain.setVisibility(View.GONE);
                        }
                        else {//其他一些状态
                            tvDel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                            tvComment.setVisibility(View.GONE);
                            tvRefund.setVisibility(View.GONE);
                            tvRefund2.setVisibility(View.GONE);
                            tvLook.setVisibility(View.GONE);
                            tvAgain.setVisibility(View.GONE);

                        }

                        // orderState must be between 1 and 12 for this lookup; state 5 reads index
                        // 4, "待收货". The same label is also written to tvState below.
                        tvType.setText(statesList.get(Integer.parseInt(o.getOrderState()) - 1));
                        tvAddress.setText("收货地址：" + o.getLocation());
                        tvInfo.setText("联系方式：" + o.getPhone() + "  " + o.getName());

                        // Refills the adapter's own list and then notifies it, so the rows match
                        // the new reply.
                        goodsList.clear();
                        goodsList.addAll(o.getOrderGoodsList());
                        orderDetailsGoodsAdapter.notifyDataSetChanged();

                        // Sums the parsed count of every goods line; counts "2" and "3" give
                        // "共5件商品", five items in all.
                        int count = 0;
                        for (int i = 0; i < goodsList.size(); i++) {
                            count += Integer.parseInt(goodsList.get(i).getCount());
                        }
                        tvCount.setText("共" + count + "件商品");
                        tvPriceOrder.setText("￥" + o.getTotalGoodsAmount());
                        tvCoupon.setText("￥" + o.getCouponValue());

                        // With no overweight part the whole carriage shows as freight. Otherwise
                        // freight is the carriage minus the overweight part: carriage "12.50" and
                        // overweight "2.50" give 10.0, printed as "￥10.0" because a double is
                        // concatenated, beside "￥2.50".
                        if(StringUtils.isEmpty(o.getOverweightCarriage())){
                            tvFreight.setText("￥" + o.getCarriage());
                            tvCfreight.setText("￥" + "0.00");
                        }else{
                            double i = DoubleTool.sub(Double.parseDouble(o.getCarriage()), Double.parseDouble(o.getOverweightCarriage()));

                            tvFreight.setText("￥" + i);
                            tvCfreight.setText("￥" + o.getOverweightCarriage());
                        }

                        tvMoneyOrder.setText("￥" + o.getPayAmount());
                        // Only "1" means an invoice is needed.
                        if (o.getInvoice().equals("1")) {//是否需要发票  1 需要
                            tvInvoice.setText("是");
                        }
                        tvRemarks.setText(o.getMemberRemarks());
                        // The store name ends with ">" to mark it as tappable, leading to the
                        // store page.
                        tvShop.setText(o.getStore().getName() + ">");
                        tvId.setText(o.getId());
                        tvTime.setText(o.getPlaceDate());
                        tvState.setText(statesList.get(Integer.parseInt(o.getOrderState()) - 1));
                        tvLogisticsNo.setText(o.getLogisticsNo());
                        tvFhTime.setText(o.getSendDate());  //发货时间
                        tvQdTime.setText(o.getTakeDate());
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    // Errors show nothing and change nothing.
                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }

    /**
     * 门店   订单   确认收货
     */
    private void toOrderOk(String oid) {
        // Same uid and oid body as the detail request, sent to the confirm-receipt endpoint.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setOid(oid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean o) {

                        // A result other than "0" shows the server note and keeps this screen
                        // open.
                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                            return;
                        }

                        // On success the screen is finished and OrderRefreshEvent(0) goes out, so
                        // EventBus subscribers such as order lists can reload.
                        ViewManager.getInstance().finishActivity();
                        //发送通知
                        EventBus.getDefault().post(new OrderRefreshEvent(0));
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



    /**
     * 再次购买
     */
    private void again(){
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setOid(orderId);

        // Unlike the other requests here, this one also passes mContext to loader before the URL.
        new HttpClient.Builder()
                .loader(mContext)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeBuyAgain")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                        // On a result other than "0" the server note is shown and the user stays
                        // on this screen.
                        if (!"0".equals(baseBean.getResult())) {
                            ToastUtils.showShortToast(baseBean.getResultNote());
                            return;
                        }

                        // On success it opens the online cart screen and then finishes this one.
                        startActivity(new Intent(mContext, CartOnlineActivity.class));
                        ViewManager.getInstance().finishActivity();

                    }

                    @Override
                    public void onFailure(String s) {
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });


    }

    /**
     * 取消订单
     */
    private void toOrderDel(String oid) {
        // Cancels the order with the same uid and oid body; it is reached only from the confirmed
        // cancel dialog.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setOid(oid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/cancelStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean o) {

                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                            return;
                        }

                        // Same success path as confirm receipt: close this screen and post
                        // OrderRefreshEvent(0).
                        ViewManager.getInstance().finishActivity();
                        //发送通知
                        EventBus.getDefault().post(new OrderRefreshEvent(0));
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

}
