/*
 * Shows one order's details and lets the user act on it according to its state. On each resume it
 * posts the user id and order id to the order-detail endpoint. It then fills the text views,
 * refreshes the goods list shown by the RecyclerView adapter, and shows only the action buttons
 * that fit the numeric order state. Cancel and confirm-receipt each open a confirmation dialog,
 * post to their own endpoint and close the screen on success. Pay opens PayActivity with the
 * amount from the last loaded details, and comment opens Comment2Activity with one blank review
 * entry per goods item.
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
import com.mall.lxkj.main.adapter.OrderDetailsFoods1Adapter;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.entity.OrderFoods1DetailsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单详情
 *
 */

public class OrderFoodsDetailsActivity extends BaseActivity {

    /**
     * Filled by ButterKnife binding against R2 ids, and each id must exist in the layout this
     * activity loads.
     */
    @BindView(R2.id.title_text)
    TextView titleText;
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
    @BindView(R2.id.tv_del)
    TextView tvDel;
    @BindView(R2.id.tv_pay)
    TextView tvPay;
    @BindView(R2.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R2.id.tv_ok)
    TextView tvOk;
    @BindView(R2.id.tv_comment)
    TextView tvComment;

    /**
     * Order id read from the launching Intent. It is sent with every request and passed on to the
     * payment and comment screens. initView replaces the empty default, and getStringExtra yields
     * null if the extra is absent.
     */
    private String orderId = "";
    private int orderStatus = 0;
    /**
     * Adapter shown by rvGoods. It reads from goodsList, so refreshing it means changing that list
     * and then notifying it.
     */
    private OrderDetailsFoods1Adapter orderDetailsGoodsAdapter;
    /**
     * The same list instance the adapter was given, so updates must change it in place with clear
     * and addAll, followed by notifyDataSetChanged. Replacing the reference would leave the
     * adapter showing the old list.
     */
    private List<OrderFoods1DetailsBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    /**
     * State labels indexed by orderState minus one. State 1 reads index 0, and state 14 reads the
     * last of the fourteen entries.
     */
    private List<String> statesList = new ArrayList<>();
    /**
     * Latest successful detail response. It starts as an empty bean so the pay handler has a
     * non-null object even before the first load completes.
     */
    private OrderFoods1DetailsBean orderDetailsShopBean = new OrderFoods1DetailsBean();

    /**
     * The layout must contain every R2 id bound above, including tv_info, tv_logisticsNo,
     * tv_fhTime and tv_qdTime.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_shop;
    }

    @Override
    protected void initView() {
        titleText.setText("订单详情");

        // Read once here and reused by every request and button for the life of the screen.
        orderId = getIntent().getStringExtra("orderId");

        // The order of these additions defines the mapping from state code to label used in
        // onSuccess. Inserting or removing an entry shifts every later code.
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

        // The adapter is created over goodsList before any data arrives, so it starts empty and is
        // refreshed by getOrderDetails.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(manager);
        orderDetailsGoodsAdapter = new OrderDetailsFoods1Adapter(R.layout.item_order_details_goods, goodsList);
        rvGoods.setAdapter(orderDetailsGoodsAdapter);

    }

    /**
     * Reloading on every resume means that returning from PayActivity or Comment2Activity shows
     * the updated state and buttons without extra wiring.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetails();
    }

    /**
     * One handler serves all the bound click ids and branches on the view id. The annotation uses
     * R2 ids, while the comparisons use R ids.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_del, R2.id.tv_pay, R2.id.tv_logistics, R2.id.tv_ok, R2.id.tv_comment})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_del) {
            // Cancellation is sent only from the positive button. toOrderDel starts before the
            // dialog is dismissed, and the screen closes later only if the server reports success.
            new OkDialog.Builder(OrderFoodsDetailsActivity.this)
                    .setMessage("确认取消订单吗？")
                    .setTitle("确认")
                    .setPositiveButton((dialog, which) -> {
                        toOrderDel(orderId);
                        dialog.dismiss();
                    })
                    .setNegativeButton((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        } else if (id == R.id.tv_pay) {
            // The amount comes from orderDetailsShopBean, so it reflects the most recent
            // successful load. typeGoods 0 and typePay 2 are fixed values for PayActivity to read.
            startActivity(new Intent(mContext, PayActivity.class)
                    .putExtra("typeGoods", 0)
                    .putExtra("typePay", 2)
                    .putExtra("orderMoney", orderDetailsShopBean.getPayAmount())
                    .putExtra("oid", orderId));
        } else if (id == R.id.tv_logistics) {
            // logistics button has no action here
        } else if (id == R.id.tv_ok) {//确认收货

            // This dialog is dismissed before the request starts, the reverse of the cancel
            // dialog. Either way the request runs asynchronously.
            new OkDialog.Builder(mContext)
                    .setMessage("确认收货？")
                    .setTitle("确认")
                    .setPositiveButton((dialog, which) -> {
                        dialog.dismiss();
                        toOrderOk(orderId);

                    })
                    .setNegativeButton((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();

        } else if (id == R.id.tv_comment) {
            // Builds one CommentTBean per goods item in display order, copying id, image, name and
            // price. Each entry starts with score "0" and empty content and images, so two goods
            // items give two blank entries. ArrayList is Serializable, which the cast relies on
            // for the Intent extra.
            List<CommentTBean> list = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                CommentTBean bean = new CommentTBean();
                bean.setId(goodsList.get(i).getId());
                bean.setContent("");
                bean.setImages("");
                bean.setScore("0");
                bean.setGoodsImage(goodsList.get(i).getImage());
                bean.setGoodsName(goodsList.get(i).getName());
                bean.setGoodsPrice(goodsList.get(i).getPrice());
                list.add(bean);
            }
            startActivity(new Intent(mContext, Comment2Activity.class).putExtra("oid", orderId).putExtra("comment", (Serializable) list));
        }
    }

    /**
     * The request body is the JSON of a UidJsonBean holding the stored user id and orderId, and
     * the response is parsed into OrderFoods1DetailsBean.
     */
    private void getOrderDetails() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(orderId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopOrderDetail")
                .bodyType(3, OrderFoods1DetailsBean.class)//数据bean
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<OrderFoods1DetailsBean>() {
                    @Override
                    public void onSuccess(OrderFoods1DetailsBean bean) {
                        // A result of "0" is the only case treated as success. Any other value
                        // shows resultNote and leaves the screen as it was.
                        if ("0".equals(bean.getResult())) {
                            // Kept so the pay button later sends the amount from this response.
                            orderDetailsShopBean = bean;

                            // orderState must be a numeric string from 1 to 14, because it is
                            // parsed here for the button choice and again below as a list index.
                            // "1" shows cancel and pay, "7" shows logistics and confirm-receipt,
                            // and "8" shows only comment. Any other valid state hides all five
                            // buttons.
                            if (Integer.parseInt(bean.getOrderState()) == 1) {
                                tvDel.setVisibility(View.VISIBLE);
                                tvPay.setVisibility(View.VISIBLE);
                                tvLogistics.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                            } else if (Integer.parseInt(bean.getOrderState()) == 7) {
                                tvDel.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                tvLogistics.setVisibility(View.VISIBLE);
                                tvOk.setVisibility(View.VISIBLE);
                                tvComment.setVisibility(View.GONE);
                            } else if (Integer.parseInt(bean.getOrderState()) == 8) {
                                tvDel.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                tvLogistics.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvComment.setVisibility(View.VISIBLE);
                            } else {
                                tvDel.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                tvLogistics.setVisibility(View.GONE);
                                tvOk.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                            }

                            // For orderState "7" this reads statesList.get(6), the seventh label.
                            // The same label is shown again in tvState.
                            tvType.setText(statesList.get(Integer.parseInt(bean.getOrderState()) - 1));
                            tvAddress.setText("收货地址：" + bean.getLocation());
                            tvInfo.setText("联系方式：" + bean.getPhone() + "  " + bean.getName());

                            // Clearing before addAll makes repeated resumes replace the list
                            // instead of appending duplicates.
                            goodsList.clear();
                            goodsList.addAll(bean.getOrderGoodsList());
                            orderDetailsGoodsAdapter.notifyDataSetChanged();

                            // getShop must be non-null in a successful response, since its name is
                            // read directly.
                            tvShop.setText(bean.getShop().getName());
                            tvId.setText(bean.getId());
                            tvTime.setText(bean.getPlaceDate());
                            tvState.setText(statesList.get(Integer.parseInt(bean.getOrderState()) - 1));
                            // The logistics number view is always blanked. The send and take dates
                            // come straight from the response.
                            tvLogisticsNo.setText("");
                            tvFhTime.setText(bean.getSendDate());
                            tvQdTime.setText(bean.getTakeDate());


                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    // Failures only show the message. orderDetailsShopBean and the views keep
                    // their previous contents.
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
     * Posts the same uid and oid body to the confirm endpoint. On result "0" the screen is
     * finished through ViewManager. Otherwise the server note is shown and the screen stays open.
     */
    private void toOrderOk(String oid) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class)//数据bean
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // Finishing here means the next visible screen reloads on its own;
                            // this activity does not refresh its views after confirming.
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
     * Sends the same request shape as toOrderOk but to the cancel endpoint, with the same success
     * and failure handling.
     */
    private void toOrderDel(String oid) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/cancelStoreOrderComment")
                .bodyType(3, BaseBean.class)//数据bean
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // On a successful cancel the screen closes instead of reloading, so
                            // the cancelled state is never shown here.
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
