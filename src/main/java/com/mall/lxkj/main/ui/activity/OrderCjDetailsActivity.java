/*
 * Shows the details of an order obtained through a lottery draw. initView reads the order id from
 * the intent and posts the user id and order id as JSON to lotteryOrderDetail. A successful
 * response is stored in orderDetailsShopBean and written into the views. The click handlers for
 * the store QR page and the phone dialer read that stored bean. toOrderOk and toOrderDel post the
 * same uid/oid body to the confirm and cancel endpoints and finish the activity when the result is
 * "0".
 */
package com.mall.lxkj.main.ui.activity;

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
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.OrderBarDetailsShopBean;
import com.mall.lxkj.main.entity.OrderCjDetailsBean;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖获得的订单详情
 */
public class OrderCjDetailsActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_look)
    TextView tvLook;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_goods)
    TextView tvGoods;
    @BindView(R2.id.tv_specs)
    TextView tvSpecs;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.iv_goods)
    ImageView ivGoods;
    @BindView(R2.id.tv_id)
    TextView tvId;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R2.id.tv_fh_time)
    TextView tvFhTime;
    @BindView(R2.id.tv_qd_time)
    TextView tvQdTime;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;

    /**
     * Replaced in initView by the "orderId" intent extra, which is null if the extra is absent.
     */
    private String orderId = "";
    private List<OrderBarDetailsShopBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    /**
     * Until a successful response replaces it, the click handlers read this freshly built bean.
     */
    private OrderCjDetailsBean orderDetailsShopBean = new OrderCjDetailsBean();

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_cj;
    }

    @Override
    protected void initView() {
        titleText.setText("抽奖获得");

        orderId = getIntent().getStringExtra("orderId");

        // The detail request is sent during initView, so the views show layout defaults until the
        // response arrives.
        getOrderDetails();
    }

    @OnClick({R2.id.ll_back, R2.id.tv_look, R2.id.tv_phone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_look) {
            // One line of text made by joining province, city, district and location, with no
            // separators between them.
            List<String> lists = new ArrayList<>();
            lists.add("门店地址：" + orderDetailsShopBean.getStore().getProvince() + orderDetailsShopBean.getStore()
                    .getCity() + orderDetailsShopBean.getStore().getDistrict() + orderDetailsShopBean.getStore()
                    .getLocation());
            // The cast works because lists was created as an ArrayList. The QR screen gets type 1,
            // the order id, the store name, the logo and this list.
            startActivity(new Intent(mContext, ShopQrcodeActivity.class).putExtra("type", 1).putExtra("oid", orderId)
                    .putExtra("name", orderDetailsShopBean.getStore().getName()).putExtra("img", orderDetailsShopBean
                            .getStore().getLogo()).putExtra("lists", (ArrayList<String>) lists));
        } else if (id == R.id.tv_phone) {
            // Without a store phone number, only a toast is shown and no permission is requested.
            if (orderDetailsShopBean.getStore().getPhone() != null) {
                // The dial intent is sent only once CALL_PHONE is granted; a denial shows a toast
                // instead.
                AndPermission.with(this).runtime().permission(Permission.CALL_PHONE).onGranted(permissions -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + orderDetailsShopBean.getStore().getPhone()));
                    startActivity(intent);
                }).onDenied(permissions -> ToastUtils.showShortToast("权限被拒绝，无法使用此功能")).start();
            } else {
                ToastUtils.showShortToast("暂时没有电话信息！");
            }
        }
    }

    private void getOrderDetails() {
        UidJsonBean bean = new UidJsonBean();
        // The request body is this bean as JSON, carrying the logged-in user id and the order id.
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(orderId);
        new HttpClient.Builder()
                .loader(mContext)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/lotteryOrderDetail")
                .bodyType(3, OrderCjDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<OrderCjDetailsBean>() {
                    @Override
                    public void onSuccess(OrderCjDetailsBean bean) {
                        // Only a result of "0" counts as success. Any other value shows resultNote
                        // and leaves the views untouched. Putting the literal first means a null
                        // result takes the error path.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        // Stored before the views are filled, so later clicks use the same data
                        // the screen shows.
                        orderDetailsShopBean = bean;


                        // Order state "6" adds the written-off suffix to the status text. Both
                        // branches hide tvLook, so they differ only in that text.
                        if (orderDetailsShopBean.getOrderState().equals("6")) {
                            tvType.setText("兑换成功--已核销");

                            tvLook.setVisibility(View.GONE);
                        } else {
                            tvType.setText("兑换成功");
                            tvLook.setVisibility(View.GONE);
                        }

                        tvAddress.setText("收货地址：" + bean.getLocation());
                        tvInfo.setText("联系方式：" + bean.getPhone() + "  " + bean.getName());
                        tvGoods.setText(bean.getGoodsName());
                        tvSpecs.setText(bean.getGoodsSkuName());
                        // Price, shipping time and sign time are set to empty strings, not to
                        // values from the response.
                        tvPrice.setText("");

                        // Loads the goods image through GlideRoundTransform2, with the same
                        // placeholder used while loading and on error.
                        Glide.with(mContext).load(bean.getGoodsImage()).apply(RequestOptions.bitmapTransform(
                                new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                                .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                                .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into(ivGoods);
                        tvId.setText(bean.getId());
                        tvTime.setText(bean.getPlaceDate());
                        // The state text is fixed to the lottery label whatever orderState holds.
                        tvState.setText("抽奖获得");
                        tvLogisticsNo.setText(bean.getLogisticsNo());
                        tvFhTime.setText("");
                        tvQdTime.setText("");
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure and error both just show the message, and the views keep their
                        // earlier contents.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    /**
     * Posts uid and oid to confirmStoreOrderComment with no loader. A result of "0" finishes the
     * activity; any other result shows resultNote.
     */
    private void toOrderOk(String oid) {
        UidJsonBean b = new UidJsonBean();
        b.setUid(GlobalInfo.getUserId());
        b.setOid(oid);
        new HttpClient.Builder().baseUrl("http://203.0.113.10").url("apiService/member/confirmStoreOrderComment")
                .bodyType(3, BaseBean.class).paramsJson(new Gson().toJson(b)).build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        ViewManager.getInstance().finishActivity();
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
     * Same flow as toOrderOk but posts to cancelStoreOrderComment, finishing the activity only on
     * result "0".
     */
    private void toOrderDel(String oid) {
        UidJsonBean b = new UidJsonBean();
        b.setUid(GlobalInfo.getUserId());
        b.setOid(oid);
        new HttpClient.Builder().baseUrl("http://203.0.113.10").url("apiService/member/cancelStoreOrderComment")
                .bodyType(3, BaseBean.class).paramsJson(new Gson().toJson(b)).build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        ViewManager.getInstance().finishActivity();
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
     * Opens the dialer with the given number directly, with no CALL_PHONE request as in the
     * tv_phone click.
     */
    @Override
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
