/*
 * Shows one bargain order's details, loaded from the server, and offers the follow-up actions that
 * fit the order's state. initView reads the order id from the intent, fills the state-label list
 * and attaches the goods adapter to goodsList. onResume then calls getOrderDetails, which on
 * success stores the response in orderDetailsShopBean, refills goodsList, sets the texts and
 * chooses which action buttons are shown. onViewClicked reads from that stored bean and from
 * goodsList, so its branches depend on a load having finished. Confirming receipt goes through a
 * dialog to toOrderOk, which finishes the screen on success; the comment action hands the goods to
 * CommentActivity and finishes at once.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.OrderBarDetailsGoodsAdapter;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.entity.OrderBarDetailsShopBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBarDetailsActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    private OrderBarDetailsGoodsAdapter orderDetailsGoodsAdapter;
    /**
     * Read from the "orderId" intent extra in initView and sent as oid in every request;
     * getStringExtra gives null when that extra is absent.
     */
    private String orderId = "";//订单id
    private int orderStatus = 0;
    /**
     * Shared with the adapter as its data list: it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<OrderBarDetailsShopBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    /**
     * Status labels indexed by order state minus one; filled once in initView.
     */
    private List<String> statesList = new ArrayList<>();
    /**
     * Starts as an empty bean so click handlers have something to read before the first load; each
     * successful load replaces it with the response.
     */
    private OrderBarDetailsShopBean orderDetailsShopBean = new OrderBarDetailsShopBean();
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_shop)
    TextView tvShop;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.tv_id)
    TextView tvId;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_logisticsNo)
    TextView tvLogisticsNo;
    @BindView(R2.id.tv_fhTime)
    TextView tvFhTime;
    @BindView(R2.id.tv_qdTime)
    TextView tvQdTime;
    @BindView(R2.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R2.id.tv_ok)
    TextView tvOk;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_look)
    TextView tvLook;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_price_order)
    TextView tvPriceOrder;
    @BindView(R2.id.tv_ps)
    TextView tvPs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_activite;
    }

    @Override
    protected void initView() {
        titleText.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // Insertion order matters, because a label's position is orderState − 1: state 1 takes the
        // first entry and state 12 the last, and states 6 and 7 get the same text.
        statesList.add("待付款");
        statesList.add("待接单");
        statesList.add("待取货");
        statesList.add("待发货");
        statesList.add("待收货");
        statesList.add("已完成");
        statesList.add("已完成");
        statesList.add("已取消");
        statesList.add("已拒单");
        statesList.add("退款待审核");
        statesList.add("审核通过");
        statesList.add("审核不通过");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(linearLayoutManager);
        // The adapter is built over goodsList itself, so getOrderDetails can refresh the rows with
        // notifyDataSetChanged after changing that list.
        orderDetailsGoodsAdapter = new OrderBarDetailsGoodsAdapter(R.layout.item_order_details_goods, goodsList);
        rvGoods.setAdapter(orderDetailsGoodsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once, means the state and buttons are fetched again
        // each time this screen comes back to the foreground.
        getOrderDetails();
    }

    @OnClick({R2.id.ll_back, R2.id.tv_shop, R2.id.tv_comment, R2.id.tv_look, R2.id.tv_logistics, R2.id.tv_ok})
    public void onViewClicked(View view) {
        // Branches are chosen by the clicked view's id; only the views bound to this method in the
        // binding class reach it.
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (view.getId() == R.id.tv_shop) {
            // Before a successful load the placeholder bean has no store, so a tap on the shop
            // name is ignored.
            if (orderDetailsShopBean.getStore() == null) {
                return;
            }
            startActivity(new Intent(mContext, ShopDetailsActivity.class)
                    .putExtra("sid", orderDetailsShopBean.getStore().getId()));
        } else if (view.getId() == R.id.tv_look) {
            // The QR page gets the first goods row's name, spec and count, plus a store address
            // made by joining province, city, district and location with no separators.
            List<String> lists = new ArrayList<>();
            lists.add("商品名字：" + orderDetailsShopBean.getOrderGoodsList().get(0).getName());
            lists.add("规格：" + orderDetailsShopBean.getOrderGoodsList().get(0).getSkuName());
            lists.add("数量：" + orderDetailsShopBean.getOrderGoodsList().get(0).getCount());
            lists.add("门店地址：" + orderDetailsShopBean.getStore().getProvince() + orderDetailsShopBean.getStore().getCity()
                    + orderDetailsShopBean.getStore().getDistrict() + orderDetailsShopBean.getStore().getLocation());
            startActivity(new Intent(mContext, ShopQrcodeActivity.class)
                    .putExtra("type", 2)
                    .putExtra("oid", orderDetailsShopBean.getId())
                    .putExtra("name", orderDetailsShopBean.getStore().getName())
                    .putExtra("img", orderDetailsShopBean.getStore().getLogo())
                    .putExtra("lists", (Serializable) lists));
        } else if (view.getId() == R.id.tv_logistics) {
            // Delivery way "1" opens the tracking page with the first goods row and the logistics
            // fields; "3" only shows a toast; any other value does nothing.
            if (orderDetailsShopBean.getDeliverWay().equals("1")) {
                startActivity(new Intent(mContext, LogisticsActivity.class)
                        .putExtra("goodsname", orderDetailsShopBean.getOrderGoodsList().get(0).getName())
                        .putExtra("goodsimage", orderDetailsShopBean.getOrderGoodsList().get(0).getImage())
                        .putExtra("logisticscompany", orderDetailsShopBean.getLogisticsName())
                        .putExtra("logisticsnum", orderDetailsShopBean.getLogisticsCode())
                        .putExtra("logistics", orderDetailsShopBean.getLogisticsNo()));
            } else if (orderDetailsShopBean.getDeliverWay().equals("3")) {
                ToastUtils.showShortToast("商家配送！");
            }
        } else if (view.getId() == R.id.tv_ok) {
            // Receipt is confirmed only when the user accepts the dialog; the negative button just
            // closes it.
            new OkDialog.Builder(mContext)
                    .setMessage("确认收货？")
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
                    })
                    .create()
                    .show();
        } else if (view.getId() == R.id.tv_comment) {
            // Builds one comment entry per goods row, starting with empty content and images and a
            // score of "0", for CommentActivity to fill in.
            List<CommentTBean> list=new ArrayList<>();
            for (int i=0;i<goodsList.size();i++){
                CommentTBean commentTBean=new CommentTBean();
                commentTBean.setId(goodsList.get(i).getGid());
                commentTBean.setContent("");
                commentTBean.setImages("");
                commentTBean.setScore("0");
                commentTBean.setGoodsImage(goodsList.get(i).getImage());
                commentTBean.setGoodsName(goodsList.get(i).getName());
                commentTBean.setGoodsPrice(goodsList.get(i).getPrice());
                list.add(commentTBean);
            }
            startActivity(new Intent(mContext, CommentActivity.class)
                    .putExtra("oid", orderId)
                    .putExtra("comment", (Serializable) list));
            // finishActivity is called straight after startActivity, without waiting for the
            // comment page to return a result.
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        // The request body is the JSON form of a UidJsonBean carrying the logged-in user id and
        // this order id.
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeBargainOrderDetail")
                .bodyType(3, OrderBarDetailsShopBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<OrderBarDetailsShopBean>() {
                    @Override
                    public void onSuccess(OrderBarDetailsShopBean data) {
                        // A result of "0" counts as success; any other result shows the server's
                        // resultNote and leaves the screen unchanged.
                        if ("0".equals(data.getResult())) {
                            orderDetailsShopBean=data;
                            String type=data.getDeliverWay();
                            // Delivery ways 1, 2 and 3 each set their own label; any other value
                            // leaves tvPs showing its previous text.
                            switch (type) {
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
                            tvType.setText("已砍成功");
                            // Buttons by state: 3 shows only tv_look, 5 shows tv_logistics and
                            // tv_ok, 6 shows only tv_comment, and every other state hides all
                            // four.
                            if (Integer.parseInt(data.getOrderState())==3){
                                tvLogistics.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvLook.setVisibility(View.VISIBLE);
                                tvComment.setVisibility(View.GONE);
                            }else if (Integer.parseInt(data.getOrderState())==5){
                                tvLogistics.setVisibility(View.VISIBLE);
                                tvOk.setVisibility(View.VISIBLE);
                                tvLook.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                            }else if (Integer.parseInt(data.getOrderState())==6){
                                tvLogistics.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvLook.setVisibility(View.GONE);
                                tvComment.setVisibility(View.VISIBLE);
                            }else {
                                tvLogistics.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvLook.setVisibility(View.GONE);
                            }
                            tvAddress.setText("收货地址：" + data.getLocation());
                            tvInfo.setText("联系方式：" + data.getPhone() + "  " + data.getName());
                            // clear and addAll keep the list instance the adapter holds, and
                            // notifyDataSetChanged then redraws the rows.
                            goodsList.clear();
                            goodsList.addAll(data.getOrderGoodsList());
                            orderDetailsGoodsAdapter.notifyDataSetChanged();
                            // The item total is the sum of each row's count parsed as an int; for
                            // example, rows with counts "2" and "3" show 5.
                            int num = 0;
                            for (int i = 0; i < goodsList.size(); i++) {
                                num = num + Integer.parseInt(goodsList.get(i).getCount());
                            }
                            tvCount.setText("共" + num + "件商品");
                            tvPriceOrder.setText("￥" + data.getPayAmount());
                            tvShop.setText(data.getStore().getName() + ">");
                            tvId.setText(data.getId());
                            tvTime.setText(data.getPlaceDate());
                            // The label comes from index orderState − 1; state 5 reads index 4,
                            // the fifth label added in initView.
                            tvState.setText(statesList.get(Integer.parseInt(data.getOrderState()) - 1));
                            tvLogisticsNo.setText(data.getLogisticsNo());
                            tvFhTime.setText(data.getSendDate());
                            tvQdTime.setText(data.getTakeDate());
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    /**
     * 确认收货
     */
    private void toOrderOk(String orderId) {
        // Posts the user id and order id; on result "0" the screen is finished, on any other
        // result the resultNote is toasted, onFailure toasts its message, and onError does
        // nothing.
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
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
     * 取消订单
     */
    private void toOrderDel(String orderId) {
        // Builds the same request body as toOrderOk but posts it to a different path, handling the
        // result the same way: finish on "0", toast the resultNote otherwise.
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/cancelStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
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
