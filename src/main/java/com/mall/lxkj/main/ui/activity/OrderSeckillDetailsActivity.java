/*
 * Shows one seckill store order loaded from the server and lets the user act on it. initView reads
 * the orderId extra and builds the state-label list and the goods adapter. Every onResume calls
 * getOrderDetails; its success callback stores the response in orderDetailsShopBean, refills
 * goodsList and sets texts and button visibility from orderState. onViewClicked then reads that
 * stored bean to open the store, pickup-code, logistics or comment screens, and the confirm button
 * posts a receipt confirmation through toOrderOk, which closes the screen on success. Until the
 * first good response arrives, the stored bean is an empty object.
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
import com.mall.lxkj.main.adapter.OrderSeckillDetailsGoodsAdapter;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.entity.OrderSeckillDetailsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderSeckillDetailsActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_logisticsNo)
    TextView tvLogisticsNo;
    @BindView(R.id.tv_fhTime)
    TextView tvFhTime;
    @BindView(R.id.tv_qdTime)
    TextView tvQdTime;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_price_order)
    TextView tvPriceOrder;
    @BindView(R.id.tv_money_order)
    TextView tvMoneyOrder;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_ps)
    TextView tvPs;

    /**
     * Sent as oid in every request and passed to CommentActivity. getStringExtra replaces the ""
     * default in initView, and it returns null when the intent carries no "orderId" extra.
     */
    private String orderId = "";
    private int orderStatus = 0;

    private OrderSeckillDetailsGoodsAdapter orderDetailsGoodsAdapter;
    /**
     * The adapter keeps this same list instance. getOrderDetails therefore clears and refills it
     * in place rather than assigning a new list, so notifyDataSetChanged sees the new rows.
     */
    private List<OrderSeckillDetailsBean.OrderGoodsListBean> goodsList = new ArrayList<>();

    /**
     * Holds state labels by position: a server orderState of n is shown with the entry at index n
     * - 1.
     */
    private List<String> statesList = new ArrayList<>();

    /**
     * Replaced only when a details response has result "0". The click handlers read whatever is
     * stored here, so before loading finishes its store and goods list can still be null.
     */
    private OrderSeckillDetailsBean orderDetailsShopBean = new OrderSeckillDetailsBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_shop2;
    }

    @Override
    protected void initView() {
        titleText.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");

        // Order matters because getOrderDetails indexes this list by orderState - 1. For example,
        // state 3 reads index 2, the third label. The sixth and seventh entries are the same text,
        // so states 6 and 7 display identically.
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
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(linearLayoutManager1);
        // Rows are drawn from goodsList, which getOrderDetails fills later.
        orderDetailsGoodsAdapter = new OrderSeckillDetailsGoodsAdapter(R.layout.item_order_details_goods, goodsList);
        rvGoods.setAdapter(orderDetailsGoodsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are fetched on every resume, not once in initView, so the screen shows the
        // server's current state each time it returns to the foreground, for example after
        // CommentActivity or LogisticsActivity.
        getOrderDetails();
    }

    @OnClick({R.id.ll_back, R.id.tv_shop, R.id.tv_look, R.id.tv_logistics, R.id.tv_ok, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.tv_shop:
                // The store is absent before the details load, or when the response has none, so
                // the tap is ignored instead of opening a store with no id.
                if (orderDetailsShopBean.getStore() == null) {
                    break;
                }
                startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("sid", orderDetailsShopBean.getStore().getId()));
                break;
            case R.id.tv_look:
                // Only reachable when orderState is 3, the only state that shows tv_look. The
                // handler builds four display lines from the first goods item and the store's
                // province, city, district and location. It sends them as a Serializable list,
                // with type 2, the order id and the store name and logo, to ShopQrcodeActivity. It
                // assumes at least one goods item and a loaded store.
                List<String> lists = new ArrayList<>();
                lists.add("商品名字：" + orderDetailsShopBean.getOrderGoodsList().get(0).getName());
                lists.add("规格：" + orderDetailsShopBean.getOrderGoodsList().get(0).getSkuName());
                lists.add("数量：" + orderDetailsShopBean.getOrderGoodsList().get(0).getCount());
                lists.add("门店地址：" + orderDetailsShopBean.getStore().getProvince() + orderDetailsShopBean.getStore().getCity() + orderDetailsShopBean.getStore().getDistrict() + orderDetailsShopBean.getStore().getLocation());
                startActivity(new Intent(mContext, ShopQrcodeActivity.class).putExtra("type", 2).putExtra("oid", orderDetailsShopBean.getId()).putExtra("name", orderDetailsShopBean.getStore().getName()).putExtra("img", orderDetailsShopBean.getStore().getLogo()).putExtra("lists", (Serializable) lists));
                break;
            case R.id.tv_logistics:
                // Only shown in state 5. Delivery way "1" opens LogisticsActivity with the first
                // item's name and image plus the logistics name, code and number. Way "3" only
                // shows a toast. Any other value does nothing.
                if (orderDetailsShopBean.getDeliverWay().equals("1")) {
                    startActivity(new Intent(mContext, LogisticsActivity.class)
                            .putExtra("goodsname", orderDetailsShopBean.getOrderGoodsList().get(0).getName())
                            .putExtra("goodsimage", orderDetailsShopBean.getOrderGoodsList().get(0).getImage())
                            .putExtra("logisticscompany", orderDetailsShopBean.getLogisticsName())
                            .putExtra("logisticsnum", orderDetailsShopBean.getLogisticsCode())
                            .putExtra("logistics", orderDetailsShopBean.getLogisticsNo())
                    );
                } else if (orderDetailsShopBean.getDeliverWay().equals("3")) {
                    ToastUtils.showShortToast("商家配送！");
                }
                break;
            case R.id.tv_ok:
                // Asks for confirmation first. The positive button dismisses the dialog and then
                // posts through toOrderOk; the negative button only dismisses it.
                new OkDialog.Builder(mContext)
                        .setMessage("确认收货？")
                        .setTitle("确认")
                        .setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                toOrderOk(orderId);
                            }
                        }).setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.tv_comment:
                // Builds one CommentTBean per goods row, prefilled with that row's gid, image,
                // name and price, with empty content and images and a score of "0". For example,
                // two goods give two beans in the same order. The list goes with the order id to
                // CommentActivity, and this screen then finishes, so Back does not return to it.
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
                startActivity(new Intent(mContext, CommentActivity.class).putExtra("oid", orderId).putExtra("comment", (Serializable) comment));
                ViewManager.getInstance().finishActivity();
                break;
        }
    }


    /**
     * Posts a JSON body holding the current user id and orderId, and parses the reply as
     * OrderSeckillDetailsBean. Only a result of "0" updates the stored bean and the views.
     */
    private void getOrderDetails() {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeSeckillOrderDetail")
                .bodyType(3, OrderSeckillDetailsBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<OrderSeckillDetailsBean>() {
                    @Override
                    public void onSuccess(OrderSeckillDetailsBean response) {
                        // Any other result only shows resultNote, leaving the previous bean, list
                        // and views as they were.
                        if ("0".equals(response.getResult())) {
                            orderDetailsShopBean = response;
                            // Only "1", "2" and "3" set a delivery label. Any other value leaves
                            // tvPs with its previous text.
                            switch (response.getDeliverWay()) {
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
                            tvType.setText("秒杀成功");
                            // orderState must be numeric, because parseInt throws on anything
                            // else. State 3 shows only tv_look, state 5 shows tv_logistics and
                            // tv_ok, and state 6 hides all three and shows tv_comment. This code
                            // only ever makes tvComment visible and never hides it again.
                            if (Integer.parseInt(response.getOrderState()) == 3) {
                                tvLogistics.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvLook.setVisibility(View.VISIBLE);
                            } else if (Integer.parseInt(response.getOrderState()) == 5) {
                                tvLogistics.setVisibility(View.VISIBLE);
                                tvOk.setVisibility(View.VISIBLE);
                                tvLook.setVisibility(View.GONE);
                            } else if (Integer.parseInt(response.getOrderState()) == 6) {
                                tvLogistics.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvLook.setVisibility(View.GONE);
                                tvComment.setVisibility(View.VISIBLE);
                            } else {
                                tvLogistics.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvLook.setVisibility(View.GONE);
                            }
                            tvAddress.setText("收货地址：" + response.getLocation());
                            tvInfo.setText("联系方式：" + response.getPhone() + "  " + response.getName());
                            // The list is cleared before the add so that a reload on resume
                            // replaces the rows rather than appending duplicates.
                            goodsList.clear();
                            goodsList.addAll(response.getOrderGoodsList());
                            orderDetailsGoodsAdapter.notifyDataSetChanged();
                            // Adds each row's count string as an int. For example, counts "2" and
                            // "3" give a total of 5 in the text. A non-numeric count makes
                            // parseInt throw.
                            int count = 0;//商品总数
                            for (int i = 0; i < goodsList.size(); i++) {
                                count += Integer.parseInt(goodsList.get(i).getCount());
                            }
                            tvCount.setText("共" + count + "件商品");
                            tvPriceOrder.setText("￥" + response.getTotalGoodsAmount());
                            tvFreight.setText("￥" + response.getCarriage());
                            tvMoneyOrder.setText("￥" + response.getPayAmount());
                            // Only the value "1" changes tvInvoice. Other values keep whatever
                            // text it already had.
                            if (response.getInvoice().equals("1")) {
                                tvInvoice.setText("是");
                            }
                            tvRemarks.setText(response.getMemberRemarks());
                            tvShop.setText(response.getStore().getName() + ">");

                            tvId.setText(response.getId());
                            tvTime.setText(response.getPlaceDate());
                            // The label index is orderState - 1. For example, "5" gives index 4,
                            // the fifth entry. States outside 1 to 12 fall outside the
                            // twelve-entry list and make get throw.
                            tvState.setText(statesList.get(Integer.parseInt(response.getOrderState()) - 1));
                            tvLogisticsNo.setText(response.getLogisticsNo());
                            tvFhTime.setText(response.getSendDate());
                            tvQdTime.setText(response.getTakeDate());
                        } else {
                            // Server-side refusals surface as a toast; transport failures and
                            // errors below show their message the same way.
                            ToastUtils.showShortToast(response.getResultNote());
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
     * Sends the same uid and oid body to the confirm endpoint. On result "0" it finishes this
     * screen, so the user returns to the previous one; otherwise it shows resultNote. onFailure
     * shows the message.
     */
    private void toOrderOk(String orderId) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if ("0".equals(response.getResult())) {
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(response.getResultNote());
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
     * Builds the same uid and oid request as toOrderOk but posts it to the cancel endpoint,
     * closing the screen when the result is "0".
     */
    private void toOrderDel(String orderId) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOid(orderId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/cancelStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if ("0".equals(response.getResult())) {
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(response.getResultNote());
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
