/*
 * Shows a confirmation screen for ordering a points-priced item. initView reads the goods details
 * from the "order" bundle of the starting intent, fills the views, works out the totals and asks
 * the server for the user's address list. The shipping address id in aid is shared state: either
 * the list response sets it, when the first entry is the default, or the address picker's result
 * sets it. The submit click refuses to place an order while aid is empty. addOrder posts the order
 * and, depending on the returned state, opens the payment screen for the freight amount or just
 * closes.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddOrderShopJsonBean;
import com.mall.lxkj.main.entity.AddressListBean;

public class OrderOkJfActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_address_null)
    TextView tvAddressNull;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_shop)
    TextView tvShop;
    @BindView(R2.id.tv_specs)
    TextView tvSpecs;
    @BindView(R2.id.iv_goods)
    ImageView ivGoods;
    @BindView(R2.id.tv_goods)
    TextView tvGoods;
    @BindView(R2.id.tv_price_goods)
    TextView tvPriceGoods;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    @BindView(R2.id.tv_price_order)
    TextView tvPriceOrder;
    @BindView(R2.id.tv_count0)
    TextView tvCount0;


    @BindView(R2.id.tv_remarks_shop)
    TextView tvRemarksShop;


    /**
     * Address last chosen, from the server's default entry or from the picker; its id is copied
     * into aid.
     */
    private AddressListBean.DataListBean addressBean;

    /**
     * Kept after initView because addOrder reads count, skuId and gid from it again at submit
     * time.
     */
    private Bundle bundle;

    /**
     * Empty means no address has been chosen yet; the submit handler tests for exactly that value.
     */
    private String aid = "";
    private String counponId = "";
    private String invoice = "0";
    /**
     * Sent as "0" in every order request, since nothing in this class assigns it another value.
     */
    private String selfPick = "0";

    /**
     * These defaults are overwritten in initView by strings from the bundle.
     */
    private String price="0.00";
    private String priceFreight="0.00";
    private double prices=0.00;
    private double priceOrder=0.00;
    private String count="1";
    private String userpoint="0";

    @Override
    protected int getLayoutId() {


        return R.layout.activity_order_ok_jf;
    }

    @Override
    protected void initView() {
        titleText.setText("确认订单");

        bundle = getIntent().getBundleExtra("order");

        // The bundle keys read here must match the ones the starting screen writes into the
        // "order" extra.
        tvRemarksShop.setText(bundle.getString("carriageRemarks"));
        Glide.with(mContext).load(bundle.getString("glogo"))
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2))
                .placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into(ivGoods);
        tvShop.setText(bundle.getString("sname"));
        tvGoods.setText(bundle.getString("gname"));
        tvSpecs.setText(bundle.getString("skuName"));
        // setCount parses userpoint and count as integers and priceFreight as a double, so the
        // bundle must carry them in those forms.
        price=bundle.getString("price");
        priceFreight=bundle.getString("priceFreight");
        count=bundle.getString("count");
        userpoint=bundle.getString("userpoint");

        tvPrice.setText(userpoint+"积分");
        tvFreight.setText("￥"+priceFreight);
        tvCount0.setText("X"+count);

        // Must run after the four fields above are read, because it computes from them.
        setCount();//计算总价

        // May fill in a default address asynchronously once the response arrives.
        getAddressList();

    }

    /**
     * 计算总价
     */
    private void setCount(){
        // Per-item points times quantity in int arithmetic, stored as a double; for example
        // userpoint "150" and count "3" give 450.0, which the long cast below shows as "450"
        // without the ".0".
        prices= Integer.parseInt(userpoint)*Integer.parseInt(count);

        tvPriceGoods.setText((long) prices+"积分");//商品金额
        //订单金额
        if(Double.parseDouble(priceFreight)==0){
            tvPriceOrder.setText((long) prices+"积分");
        }else {
            tvPriceOrder.setText((long) prices+"积分"+"+￥"+priceFreight);
        }
    }

    @OnClick({R2.id.ll_back, R2.id.rl_address, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_address) {
            // Request code 0 here is the only one onActivityResult accepts, and only together with
            // result code 2.
            startActivityForResult(new Intent(mContext, AddressListActivity.class).putExtra("type", 1), 0);
        } else if (id == R.id.tv_submit) {
            // An order is never sent without an address id.
            if (aid.equals("")) {
                ToastUtils.showLongToast("请选择收货地址");
                return;
            }

            addOrder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the picker without choosing, keeps the current address
        // and aid.
        if (requestCode == 0 && resultCode == 2) {

            // A picked address replaces the default one that getAddressList may have set.
            addressBean = (AddressListBean.DataListBean) data.getSerializableExtra("address");
            tvAddressNull.setVisibility(View.GONE);
            // Province, city, district and location are joined with no separators; name and phone
            // likewise below.
            tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getLocation());
            tvInfo.setText(addressBean.getName() + addressBean.getPhone());
            aid = addressBean.getId();
            tvAddress.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvAddressNull.setVisibility(View.GONE);
        }
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        // The request body carries only the user id.
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeAddressList")
                .bodyType(3, AddressListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<AddressListBean>() {

                    @Override
                    public void onSuccess(AddressListBean result) {
                        // A result of "0" means success; any other result shows the server's note
                        // instead.
                        if ("0".equals(result.getResult())) {
                            //地址
                            if (result.getDataList() != null && result.getDataList().size() > 0) {
                                // Only the first entry is checked, and it is used only when its
                                // defaults flag is "1"; otherwise the "no address" prompt stays
                                // and aid remains empty.
                                if(result.getDataList().get(0).getDefaults().equals("1")) {
                                    addressBean = result.getDataList().get(0);
                                    tvAddressNull.setVisibility(View.GONE);
                                    tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getLocation());
                                    tvInfo.setText(addressBean.getName() + addressBean.getPhone());
                                    aid = addressBean.getId();
                                    tvAddress.setVisibility(View.VISIBLE);
                                    tvInfo.setVisibility(View.VISIBLE);
                                    tvAddressNull.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String resultNote) {
                        ToastUtils.showShortToast(resultNote);
                    }

                    @Override
                    public void onError(int code, String resultNote) {

                    }
                });
    }

    /**
     * 提交
     */
    private void addOrder() {
        // Built from the chosen aid plus count, skuId and gid taken from the bundle, not from the
        // displayed text.
        AddOrderShopJsonBean jsonBean = new AddOrderShopJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setAid(aid);
        jsonBean.setCount(bundle.getString("count"));
        jsonBean.setSkuId(bundle.getString("skuId"));
        jsonBean.setSelfPick(selfPick);
        jsonBean.setGid(bundle.getString("gid"));
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/userpointGoodsPlaceOrder")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<AddOrderShopBean>() {

                    @Override
                    public void onSuccess(AddOrderShopBean result) {
                        if ("0".equals(result.getResult())) {
                            // State "1" means money is still owed: the pay screen gets fixed type
                            // codes 5 and 4, the freight string as the amount and the new order
                            // id, since the points are not part of the cash amount.
                            if(result.getState().equals("1")){
                                startActivity(new Intent(mContext, PayActivity.class)
                                        .putExtra("typeGoods", 5)
                                        .putExtra("typePay",4)
                                        .putExtra("orderMoney",priceFreight)
                                        .putExtra("oid", result.getOid()));
                                ViewManager.getInstance().finishActivity();
                            }else if(result.getState().equals("2")){//不需要支付
                                ToastUtils.showLongToast("成功！");
                            }
                            // Reached for every successful result, so this screen closes even when
                            // the state is neither "1" nor "2".
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String resultNote) {
                        // On failure the screen stays open with its address, so the user can
                        // submit again.
                        ToastUtils.showShortToast(resultNote);
                    }

                    @Override
                    public void onError(int code, String resultNote) {

                    }
                });
    }

}
