/*
 * Shows an order confirmation screen for one goods item, built from the "order" bundle in the
 * launching intent, and submits that order to the server. initView fills the goods views, then
 * setCount works out the goods total, freight and coupon deduction and shows the totals; its first
 * call also fetches the user's coupons and applies the largest usable one. getAddressList loads a
 * default address, and setFreight picks a freight fee from the bundle by comparing province and
 * city, then recomputes. Address and coupon picks from other screens return through
 * onActivityResult, and the submit click posts the order and opens the payment screen when the
 * server reports online payment.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddOrderShopJsonBean;
import com.mall.lxkj.main.entity.AddressListBean;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.entity.CouponListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderOkActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    @BindView(R.id.tv_count0)
    TextView tvCount0;
    @BindView(R.id.tv_address_null)
    TextView tvAddressNull;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.toggle)
    ToggleButton toggle;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_price_goods)
    TextView tvPriceGoods;
    @BindView(R.id.tv_price_order)
    TextView tvPriceOrder;
    @BindView(R.id.iv_kpOk)
    ImageView ivKpOk;
    @BindView(R.id.iv_kpNo)
    ImageView ivKpNo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_old)
    TextView tvMoneyOld;
    @BindView(R.id.tv_money_vip)
    TextView tvMoneyVip;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.et_remarks)
    TextView etRemarks;
    @BindView(R.id.ll_selfPick)
    LinearLayout llSelfPick;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.et_coupon)
    EditText etCoupon;
    @BindView(R.id.tv_remarks_shop)
    TextView tvRemarksShop;

    /**
     * Id of the chosen delivery address; empty means none chosen, which blocks submit unless
     * self-pickup is on.
     */
    private String aid = "";
    /**
     * Coupon id sent with the order; while it is empty addOrder leaves the coupon out.
     */
    private String counponId = "";
    /**
     * Invoice flag, "1" requested and "0" not; only the two invoice rows change it, so it always
     * holds one of these two values.
     */
    private String invoice = "0";
    /**
     * "1" when self-pickup is selected and "0" for delivery; it decides whether freight is added
     * and whether an address is required.
     */
    private String selfPick = "0";

    /**
     * Prices and fees are kept as decimal strings, as read from the bundle or from result intents,
     * and are parsed each time a total is computed.
     */
    private String price = "0.00";
    private String oldprice = "0.00";
    private String vipprice = "0.00";
    private String priceFreight = "0.00";
    private String priceCoupon = "0.00";
    /**
     * prices holds unit price times count; priceOrder holds that plus freight (unless self-pickup)
     * minus the coupon.
     */
    private double prices = 0.0;
    private double priceOrder = 0.0;
    private String count = "1";

    /**
     * Address that freight is based on; set by the default-address load or by the address screen
     * result.
     */
    private AddressListBean.DataListBean addressBean;
    private Bundle bundle;

    /**
     * Lets only the first setCount call fetch coupons; getCouponList calls setCount itself on
     * success, so without this guard each fetch would start another.
     */
    private boolean isOne = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok;
    }

    /**
     * Reads all order data from the "order" bundle, so the activity needs that extra. deliverWay
     * "2" marks pickup-only goods: the address row is hidden and the toggle is set on before the
     * listener is attached, so that first check does not run the listener.
     */
    @Override
    protected void initView() {
        titleText.setText("确认订单");
        bundle = getIntent().getBundleExtra("order");
        tvRemarksShop.setText(bundle.getString("carriageRemarks"));
        if (bundle.getString("deliverWay").equals("2")) {
            rlAddress.setVisibility(View.GONE);
            toggle.setChecked(true);
            toggle.setBackgroundResource(R.mipmap.kg_on);
            selfPick = "1";
        }
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Pickup-only goods cannot switch to delivery; the toggle is set back on and the
                // early return skips the recompute.
                if (!isChecked && bundle.getString("deliverWay").equals("2")) {
                    ToastUtils.showShortToast("该商品仅支持自提");
                    toggle.setChecked(true);
                    return;
                }
                toggle.setBackgroundResource(isChecked ? R.mipmap.kg_on : R.mipmap.kg_off);
                toggle.setChecked(isChecked);
                if (isChecked) {
                    selfPick = "1";
                } else {
                    selfPick = "0";
                }
                // Recomputes because self-pickup drops freight from the order total.
                setCount();
            }
        });

        Glide.with(mContext).load(bundle.getString("glogo"))
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2)).placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0)).into(ivGoods);
        tvShop.setText(bundle.getString("sname"));
        tvGoods.setText(bundle.getString("gname"));
        // These values must parse as numbers, since setCount, getAllPrice and getGoodsPrice pass
        // them to Double.parseDouble.
        price = bundle.getString("price");
        oldprice = bundle.getString("oldprice");
        vipprice = bundle.getString("vipprice");
        count = bundle.getString("count");
        tvPrice.setText("￥" + price);
        tvSpecs.setText(bundle.getString("skuName"));
        tvCount0.setText("X" + count);
        // This first setCount call also starts the coupon fetch through isOne, and the address
        // fetch follows.
        setCount();
        getAddressList();
    }

    /**
     * Recomputes and shows every total from the current fields. deliverWay "1" with pinkage "1"
     * means free shipping and zeroes freight; any deliverWay other than "1" also zeroes it.
     * Example: price "10.00", count "3", freight "5.00", coupon "2.00", delivery: prices 30.0 and
     * priceOrder 30 + 5 - 2 = 33.0. Totals are doubles joined to strings, so 33.0 is shown as
     * "￥33.0".
     */
    private void setCount() {
        if (bundle.getString("deliverWay").equals("1")) {
            if (bundle.getString("pinkage").equals("1")) {
                priceFreight = "0.00";
                tvFreight.setText("包邮");
            } else {
                tvFreight.setText("￥" + priceFreight);
            }
        } else {
            priceFreight = "0.00";
            tvFreight.setText("0.00");
        }
        etCoupon.setText(("￥" + priceCoupon));
        prices = DoubleTool.mul(Double.parseDouble(price), Double.parseDouble(count + ""));
        // Self-pickup shows zero freight but keeps priceFreight, so switching back to delivery
        // adds the same fee again.
        if (selfPick.equals("1")) {
            tvFreight.setText("￥0.00");
            priceOrder = prices;
        } else {
            priceOrder = DoubleTool.add(prices, Double.parseDouble(priceFreight));
        }
        priceOrder = DoubleTool.sub(priceOrder, Double.parseDouble(priceCoupon));
        tvPriceGoods.setText("￥" + prices);
        tvPriceOrder.setText("￥" + priceOrder);
        tvMoney.setText("￥" + priceOrder);

        // The market and member totals go through the same freight and coupon steps in
        // getAllPrice, so all three shown totals line up; the strike-through flag is OR-ed into
        // the existing paint flags.
        tvMoneyOld.setText("市场价￥" + getAllPrice(oldprice));
        tvMoneyOld.setPaintFlags(tvMoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyVip.setText("会员价￥" + getAllPrice(vipprice));

        if (isOne) {
            isOne = false;
            getCouponList();
        }
    }

    /**
     * Total for a given unit-price string: unit times count, plus freight unless self-pickup,
     * minus the coupon. Example: "12.00" with count "2", freight "5.00", coupon "3.00" gives 24 +
     * 5 - 3 = 26.0. addOrder uses it with the member or normal price as the amount to pay.
     */
    private double getAllPrice(String priceOld) {//优惠券抵用
        double prices0 = DoubleTool.mul(Double.parseDouble(priceOld), Double.parseDouble(count + ""));
        if (!selfPick.equals("1")) {
            prices0 = DoubleTool.add(prices0, Double.parseDouble(priceFreight));
        }
        return DoubleTool.sub(prices0, Double.parseDouble(priceCoupon));
    }

    /**
     * Goods total with no freight or coupon, using the member price when either the platform or
     * store membership state is "1"; coupon thresholds are checked against it and it is passed to
     * the coupon screen as the money value.
     */
    private double getGoodsPrice() {//拿到商品总价
        if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getStoreVipState().equals("1")) {
            return DoubleTool.mul(Double.parseDouble(vipprice), Double.parseDouble(count + ""));
        } else {
            return DoubleTool.mul(Double.parseDouble(price), Double.parseDouble(count + ""));
        }
    }

    @OnClick({R.id.ll_back, R.id.rl_address, R.id.ll_coupon, R.id.ll_kpOk, R.id.ll_kpNo, R.id.tv_money_vip, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {//返回
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_address) {//收货地址
            // Request code 0 pairs with the address branch of onActivityResult.
            startActivityForResult(new Intent(mContext, AddressListActivity.class).putExtra("type", 1), 0);
        } else if (id == R.id.ll_coupon) {//优惠券
            // Coupons are offered only when enableCoupon is "1"; request code 1 pairs with the
            // coupon branch of onActivityResult.
            if (!bundle.getString("enableCoupon").equals("1")) {
                ToastUtils.showShortToast("该商品不支持优惠券");
                return;
            }
            startActivityForResult(new Intent(mContext, CouponSActivity.class).putExtra("sid", bundle.getString("sid")).putExtra("money", getGoodsPrice()), 1);
        } else if (id == R.id.ll_kpOk) {//是否开发票，1-是，0-否
            if (!bundle.getString("supportInvoice").equals("1")) {
                ToastUtils.showShortToast("该商品不支持开发票");
                return;
            }
            // The two invoice rows act as a radio pair: each changes state only when not already
            // selected, and both do nothing unless supportInvoice is "1".
            if (invoice.equals("0")) {
                invoice = "1";
                ivKpOk.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                ivKpNo.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
            }
        } else if (id == R.id.ll_kpNo) {
            if (!bundle.getString("supportInvoice").equals("1")) {
                return;
            }
            if (invoice.equals("1")) {
                invoice = "0";
                ivKpOk.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                ivKpNo.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            }
        } else if (id == R.id.tv_money_vip) {
            startActivity(new Intent(mContext, VipActivity.class).putExtra("type", 0));
        } else if (id == R.id.tv_submit) {
            // A delivery order needs an address id; self-pickup orders skip this check and
            // addOrder then leaves the aid out.
            if (selfPick.equals("0") && aid.equals("")) {
                ToastUtils.showLongToast("请选择收货地址");
                return;
            }
            addOrder();
        }
    }

    /**
     * Only result code 2 is handled, so any other result leaves the state as it was. An address
     * result updates the address views and recomputes freight through setFreight; a coupon result
     * replaces the coupon id and amount and recomputes the totals.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 2) {
            addressBean = (AddressListBean.DataListBean) data.getSerializableExtra("address");
            tvAddressNull.setVisibility(View.GONE);
            tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getLocation());
            tvInfo.setText(addressBean.getName() + addressBean.getPhone());
            aid = addressBean.getId();
            tvAddress.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvAddressNull.setVisibility(View.GONE);
            setFreight();
        } else if (requestCode == 1 && resultCode == 2) {
            counponId = data.getStringExtra("cid");
            priceCoupon = data.getStringExtra("cprice");
            setCount();
        }
    }

    /**
     * Requests the first page of up to 10 coupons with state "1" for this user and shop. On
     * success it keeps those whose amountLimit is at most getGoodsPrice, sorts them by value from
     * high to low and applies the first. Example: limits 50 and 100 with values 5 and 20 and a
     * goods total of 80: only the 5 coupon qualifies, so priceCoupon becomes "5.0".
     */
    private void getCouponList() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setSid(bundle.getString("sid"));
        uidJsonBean.setState("1");
        uidJsonBean.setPageNo("1");
        uidJsonBean.setPageSize("10");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/couponList")
                .bodyType(3, CouponListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            List<CouponListBean.DataListBean> list = new ArrayList<>();
                            list.clear();
                            list.addAll(bean.getDataList());
                            if (list.size() > 0) {
                                List<CouponBagBean> list1 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {//筛选满足使用门槛的优惠券
                                    if (Double.parseDouble(list.get(i).getAmountLimit()) <= getGoodsPrice()) {
                                        CouponBagBean bean1 = new CouponBagBean();
                                        bean1.setCid(list.get(i).getId());
                                        bean1.setPrice(Double.parseDouble(list.get(i).getMoney()));
                                        list1.add(bean1);
                                    }
                                }
                                if (list1.size() > 0) {
                                    sortCoupon(list1);
                                    double price0 = list1.get(0).getPrice();//拿到可用价格最大的优惠券
                                    counponId = list1.get(0).getCid();
                                    priceCoupon = price0 + "";
                                    etCoupon.setText("￥" + price0);
                                }
                            }
                            // Runs even when no coupon qualified; isOne is already false here, so
                            // this call does not fetch again.
                            setCount();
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
     * 按优惠金额降序排列
     */
    private void sortCoupon(List<CouponBagBean> sUserList) {
        // Comparing list2 against list1 reverses the natural order, so the largest price comes
        // first and index 0 is the best coupon.
        Collections.sort(sUserList, new Comparator<CouponBagBean>() {
            public int compare(CouponBagBean list1, CouponBagBean list2) {
                return list2.getPrice().compareTo(list1.getPrice());
            }
        });
    }

    /**
     * Fetches the user's addresses, shows a loader tied to this activity, and uses only the first
     * entry, and only if its defaults flag is "1"; otherwise aid stays empty and a delivery order
     * needs an address picked before submit.
     */
    private void getAddressList() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeAddressList")
                .bodyType(3, AddressListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                                if (bean.getDataList().get(0).getDefaults().equals("1")) {
                                    addressBean = bean.getDataList().get(0);
                                    tvAddressNull.setVisibility(View.GONE);
                                    tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getLocation());
                                    tvInfo.setText(addressBean.getName() + addressBean.getPhone());
                                    aid = addressBean.getId();
                                    tvAddress.setVisibility(View.VISIBLE);
                                    tvInfo.setVisibility(View.VISIBLE);
                                    tvAddressNull.setVisibility(View.GONE);
                                    setFreight();
                                }
                            }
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
     * Picks one of three freight fees from the bundle by matching the address against the shop's
     * province and city: same province and city gives priceFreight3, same province but another
     * city gives priceFreight2, and any other province gives priceFreight. Matching uses contains,
     * so a substring is enough. addressBean must be set before this runs.
     */
    private void setFreight() {//收货地址，省市区判断运费
        if (addressBean.getProvince().contains(bundle.getString("province"))) {
            if (addressBean.getCity().contains(bundle.getString("city"))) {
                priceFreight = bundle.getString("priceFreight3");
                setCount();
            } else {
                priceFreight = bundle.getString("priceFreight2");
                setCount();
            }
        } else {
            priceFreight = bundle.getString("priceFreight");
            setCount();
        }
    }

    /**
     * Builds the order request; count is read again from the bundle. On result "0", state "1"
     * means online payment and opens PayActivity with the order id and an amount from getAllPrice,
     * using the member price if either membership state is "1" and the normal price otherwise;
     * state "2" shows a success toast. The activity is finished after either outcome.
     */
    private void addOrder() {
        AddOrderShopJsonBean addOrderShopJsonBean = new AddOrderShopJsonBean();
        addOrderShopJsonBean.setUid(GlobalInfo.getUserId());
        if (selfPick.equals("0")) {
            addOrderShopJsonBean.setAid(aid);
        }
        addOrderShopJsonBean.setCount(bundle.getString("count"));
        addOrderShopJsonBean.setSkuId(bundle.getString("skuId"));
        addOrderShopJsonBean.setSelfPick(selfPick);
        addOrderShopJsonBean.setGid(bundle.getString("gid"));
        // The coupon id is sent only when one was applied, either chosen automatically or picked
        // on the coupon screen.
        if (!counponId.equals("")) {
            addOrderShopJsonBean.setCouponId(counponId);
        }
        // invoice only ever holds "0" or "1", so this check always passes and the flag is always
        // sent.
        if (!invoice.equals("")) {
            addOrderShopJsonBean.setInvoice(invoice);
        }
        // Remarks are sent as typed, including an empty string when the field is left blank.
        addOrderShopJsonBean.setMemberRemarks(etRemarks.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeGoodsPlaceOrder")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(addOrderShopJsonBean))
                .build()
                .postJson(new OnResultListener<AddOrderShopBean>() {
                    @Override
                    public void onSuccess(AddOrderShopBean bean) {
                        if ("0".equals(bean.getResult())) {
                            if (bean.getState().equals("1")) {//在线支付
                                if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getStoreVipState().equals("1")) {
                                    startActivity(new Intent(mContext, PayActivity.class).putExtra("typeGoods", 1).putExtra("typePay", 1)
                                            .putExtra("orderMoney", getAllPrice(vipprice) + "").putExtra("oid", bean.getOid()));
                                    ViewManager.getInstance().finishActivity();
                                } else {
                                    startActivity(new Intent(mContext, PayActivity.class).putExtra("typeGoods", 1).putExtra("typePay", 1)
                                            .putExtra("orderMoney", getAllPrice(price) + "").putExtra("oid", bean.getOid()));
                                    ViewManager.getInstance().finishActivity();
                                }
                            } else if (bean.getState().equals("2")) {
                                ToastUtils.showLongToast("成功！");
                            }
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
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

}
