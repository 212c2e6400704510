/*
 * Shows one points-exchange order, fetched from the server by order id, and lets the user track
 * delivery, confirm receipt or phone the store. initView sets the title, reads the order id from
 * the launching Intent and fills a list of state labels. Each onResume posts the user id and order
 * id as JSON. A successful reply is kept in orderDetailsShopBean and written into the bound views;
 * its numeric orderState picks the label shown and decides whether the logistics and confirm
 * buttons appear. The click handler reads that stored bean for the logistics screen and the phone
 * number. Confirming receipt asks in a dialog, posts to another endpoint and closes the screen
 * when the server reports success.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.OrderBarDetailsShopBean;
import com.mall.lxkj.main.entity.OrderJfDetailsBean;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class OrderJfDetailsActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.iv_goods)
    ImageView ivGoods;
    @BindView(R2.id.tv_goods)
    TextView tvGoods;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_specs)
    TextView tvSpecs;
    @BindView(R2.id.tv_count)
    TextView tvCount;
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

    /**
     * Starts as an empty string; initView overwrites it with the "orderId" extra, which is null
     * when the Intent has no such extra, and that value is then sent in every request.
     */
    private String orderId = "";
    private List<OrderBarDetailsShopBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    /**
     * Starts as an empty bean rather than null, so the logistics and phone handlers can read it
     * before the first successful reply; until then they see that bean's default values.
     */
    private OrderJfDetailsBean orderDetailsShopBean = new OrderJfDetailsBean();
    /**
     * State labels in server order: orderState 1 maps to index 0, up to orderState 5 at index 4.
     */
    private List<String> statesList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_jf;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The details are requested again every time the screen resumes, so returning from another
        // screen, such as the logistics one, shows the latest order data.
        getOrderDetails();
    }

    @Override
    protected void initView() {
        titleText.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // The order of these five adds is the mapping used by tvState; inserting or reordering a
        // label shifts what each orderState displays.
        statesList.add("待付款");
        statesList.add("待发货");
        statesList.add("待收货");
        statesList.add("已完成");
        statesList.add("已取消");
    }

    /**
     * The annotation names the R2 ids, while the comparisons below use the runtime R ids of the
     * same views.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_logistics, R2.id.tv_ok, R2.id.tv_phone})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (i == R.id.tv_logistics) {
            // All five extras come from the most recent successful reply, so the logistics screen
            // gets whatever the last fetch returned.
            startActivity(new Intent(mContext, LogisticsActivity.class)
                    .putExtra("goodsname", orderDetailsShopBean.getGoodsName())
                    .putExtra("goodsimage", orderDetailsShopBean.getGoodsImage())
                    .putExtra("logisticscompany", orderDetailsShopBean.getLogisticsName())
                    .putExtra("logisticsnum", orderDetailsShopBean.getLogisticsCode())
                    .putExtra("logistics", orderDetailsShopBean.getLogisticsNo()));
        } else if (i == R.id.tv_ok) {
            // Only the positive button sends the confirmation; the negative button just closes the
            // dialog.
            new OkDialog.Builder(mContext)
                    .setMessage("确认收货？").setTitle("确认")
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
        } else if (i == R.id.tv_phone) {

            // Only a null phone shows the "no phone" toast; any non-null value, even an empty one,
            // goes on to the permission request.
            if (orderDetailsShopBean.storePhone != null) {
                // The CALL_PHONE runtime permission is requested first; if granted, the dialer
                // opens with the store number prefilled as a tel: URI, and if denied a toast is
                // shown.
                AndPermission.with(this)
                        .runtime()
                        .permission("android.permission.CALL_PHONE")
                        .onGranted(permissions -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + orderDetailsShopBean.storePhone)); // 这里传入想要的号码
                            startActivity(intent);
                        })
                        .onDenied(permissions -> {
                            ToastUtils.showShortToast("权限被拒绝，无法使用此功能");
                        })
                        .start();
            } else {
                ToastUtils.showShortToast("暂时没有电话信息！");
            }
        }
    }

    /**
     * The request body is a UidJsonBean carrying the current user's id from GlobalInfo and this
     * screen's orderId, serialized to JSON with Gson.
     */
    private void getOrderDetails() {
        UidJsonBean orderBarDetailsJsonBean = new UidJsonBean();
        orderBarDetailsJsonBean.setUid(GlobalInfo.getUserId());
        orderBarDetailsJsonBean.setOid(orderId);

        new HttpClient.Builder()
                .loader(mContext)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/exchangeOrderDetail")
                .bodyType(3, OrderJfDetailsBean.class)
                .paramsJson(new Gson().toJson(orderBarDetailsJsonBean))
                .build()
                .postJson(new OnResultListener<OrderJfDetailsBean>() {
                    @Override
                    public void onSuccess(OrderJfDetailsBean orderBarBean) {
                        // A result of "0" means success; any other value shows the server's
                        // resultNote and leaves the views and stored bean as they were.
                        if (!"0".equals(orderBarBean.getResult())) {
                            ToastUtils.showShortToast(orderBarBean.getResultNote());
                            return;
                        }

                        // Stored before the views are filled so the click handlers act on the same
                        // data that is displayed.
                        orderDetailsShopBean = orderBarBean;

                        tvType.setText("兑换成功");

                        // orderState arrives as a string and must parse as an integer, or parseInt
                        // throws; only state 3 shows the logistics and confirm buttons, and any
                        // other state hides them.
                        if (Integer.parseInt(orderBarBean.getOrderState()) == 3) {
                            tvLogistics.setVisibility(View.VISIBLE);
                            tvOk.setVisibility(View.VISIBLE);
                        } else {
                            tvLogistics.setVisibility(View.GONE);
                            tvOk.setVisibility(View.GONE);
                        }

                        tvAddress.setText("收货地址：" + orderBarBean.getLocation());
                        tvInfo.setText("联系方式：" + orderBarBean.getPhone() + "  " + orderBarBean.getName());
                        tvGoods.setText(orderBarBean.getGoodsName());
                        tvSpecs.setText(orderBarBean.getGoodsSkuName());
                        tvPrice.setText(orderBarBean.getPrice()+"积分");
                        tvCount.setText("x " + orderBarBean.getCount());
                        // The image is drawn with a rounded-corner transform of radius 3, with the
                        // same placeholder shown while loading and when loading fails.
                        Glide.with(mContext)
                                .load(orderBarBean.getGoodsImage())
                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                                .into(ivGoods);

                        tvId.setText(orderBarBean.getId());
                        tvTime.setText(orderBarBean.getPlaceDate());
                        // Example: orderState "3" gives 3 - 1 = 2, the third label added in
                        // initView; a state outside 1 to 5 makes the list lookup throw.
                        tvState.setText(statesList.get(Integer.parseInt(orderBarBean.getOrderState()) - 1));
                        tvLogisticsNo.setText(orderBarBean.getLogisticsNo());
                        tvFhTime.setText(orderBarBean.getSendDate());
                        tvQdTime.setText(orderBarBean.getTakeDate());
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Posts the same uid/oid body to the confirm endpoint and finishes the screen only when the
     * result is "0"; other results show the server's note.
     */
    private void toOrderOk(String orderId) {
        UidJsonBean orderOkJsonBean = new UidJsonBean();
        orderOkJsonBean.setUid(GlobalInfo.getUserId());
        orderOkJsonBean.setOid(orderId);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/confirmProprietaryOrder")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(orderOkJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean orderBarBean) {
                        if (!"0".equals(orderBarBean.getResult())) {
                            ToastUtils.showShortToast(orderBarBean.getResultNote());
                            return;
                        }

                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Uses the same uid/oid body as toOrderOk with a different endpoint, and on result "0"
     * likewise finishes the screen through ViewManager.
     */
    private void toOrderDel(String orderId) {
        UidJsonBean orderDelJsonBean = new UidJsonBean();
        orderDelJsonBean.setUid(GlobalInfo.getUserId());
        orderDelJsonBean.setOid(orderId);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/cancelStoreOrderComment")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(orderDelJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean orderBarBean) {
                        if (!"0".equals(orderBarBean.getResult())) {
                            ToastUtils.showShortToast(orderBarBean.getResultNote());
                            return;
                        }

                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
    }

}
