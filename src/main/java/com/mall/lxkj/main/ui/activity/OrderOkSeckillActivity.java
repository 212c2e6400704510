/*
 * Builds and places an order for one seckill item whose details arrive in the "order" bundle
 * extra. initView fills the goods rows from that bundle, applies pickup-only mode, then asks the
 * server for the user's address list. When the first address returned is flagged as default, aid
 * is set and setFreight picks one of three freight tiers by province and city, then calls
 * setCount, which recomputes the goods total, the order total and their labels. The string fields
 * selfPick, invoice, price, priceFreight and priceCoupon carry the state that setCount and
 * addOrder read. Submitting posts the order, and a state of "1" opens PayActivity with priceOrder
 * before this screen is finished.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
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
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddOrderShopJsonBean;
import com.mall.lxkj.main.entity.AddressListBean;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.entity.CouponListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 确认订单
 *
 */
public class OrderOkSeckillActivity extends BaseActivity {

    /**
     * Each bound field is looked up with findRequiredView in OrderOkSeckillActivity_ViewBinding,
     * so a view missing from the layout makes binding throw.
     */
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rl_address)
    RelativeLayout rlAddress;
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
    @BindView(R2.id.et_coupon)
    EditText etCoupon;
    @BindView(R2.id.ll_coupon)
    RelativeLayout llCoupon;
    @BindView(R2.id.tv_price_order)
    TextView tvPriceOrder;
    @BindView(R2.id.tv_count0)
    TextView tvCount0;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.ll_money)
    LinearLayout llMoney;
    @BindView(R2.id.et_remarks)
    TextView etRemarks;
    @BindView(R2.id.toggle)
    ToggleButton toggle;
    @BindView(R2.id.iv_kpOk)
    ImageView ivKpOk;
    @BindView(R2.id.iv_kpNo)
    ImageView ivKpNo;
    @BindView(R2.id.tv_remarks_shop)
    TextView tvRemarksShop;
    /**
     * Extra read throughout the screen (deliverWay, pinkage, supportInvoice, freight tiers);
     * several getString results are dereferenced with equals, so those keys must be present.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok2;
    }

    /**
     * setFreight reads its province and city, so it must be assigned before setFreight runs; both
     * callers assign it first.
     */
    private AddressListBean.DataListBean addressBean;

    /**
     * Id of the chosen address. Unless the item is pickup-only, submit is refused while this is
     * empty, so it must be set by the default-address load or the address picker.
     */
    private String aid = "";
    /**
     * Coupon id, set together with priceCoupon by the coupon picker result or by getCouponList.
     */
    private String counponId = "";
    private String invoice = "0";//是否需要发票  0不需要，1需要
    private String selfPick = "0";//是否自提 0否，1是
    /**
     * These three strings are parsed with Double.parseDouble in setCount, so each must hold
     * numeric text.
     */
    private String price = "0.00";
    private String priceFreight = "0.00";
    private String priceCoupon = "0.00";
    /**
     * prices is unit price times count; priceOrder is the payable total, shown to the user, passed
     * to PayActivity and used as the coupon threshold.
     */
    private double prices = 0d;
    private double priceOrder = 0d;
    private String count = "1";

    @Override
    protected void initView() {
        // The coupon row starts hidden, so priceCoupon stays "0.00" unless a coupon result or
        // getCouponList changes it.
        llCoupon.setVisibility(View.GONE);
        titleText.setText("确认订单");
        bundle = getIntent().getBundleExtra("order");
        tvRemarksShop.setText(bundle.getString("carriageRemarks"));
        // The toggle is forced on before its listener is attached below, so this setChecked
        // triggers no callback and no setCount.
        if (bundle.getString("deliverWay").equals("2")) {//仅支持自提
            rlAddress.setVisibility(View.GONE);
            toggle.setChecked(true);
            toggle.setBackgroundResource(R.mipmap.kg_on);
            selfPick = "1";
        }
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While pickup-only, switching pickup off is rejected here: the toast shows and the
                // toggle is put back on, so selfPick stays "1".
                if (!isChecked && bundle.getString("deliverWay").equals("2")) {
                    ToastUtils.showShortToast("该商品仅支持自提");
                    toggle.setChecked(true);
                    return;
                }

                // The background is swapped by hand; the following setChecked passes the value the
                // button already has, so CompoundButton does not fire this listener again.
                toggle.setBackgroundResource(isChecked ? R.mipmap.kg_on : R.mipmap.kg_off);
                toggle.setChecked(isChecked);
                if (isChecked) {//自提
                    selfPick = "1";
                } else {
                    selfPick = "0";
                }
                // Switching pickup changes whether freight is counted, so totals are recomputed at
                // once.
                setCount();
            }
        });

        // Loads the goods image with a rounded transform, using the same placeholder while loading
        // and on error.
        Glide.with(mContext).load(bundle.getString("glogo"))
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2))
                        .placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into(ivGoods);
        tvShop.setText(bundle.getString("sname"));
        tvGoods.setText(bundle.getString("gname"));
        tvSpecs.setText(bundle.getString("skuName"));
        // Values taken as text from the bundle; price and count must parse as numbers for
        // setCount.
        price = bundle.getString("price");
        priceFreight = bundle.getString("priceFreight");
        count = bundle.getString("count");

        tvPrice.setText("￥" + price);
        tvCount0.setText("X" + count);

        // Totals are computed here only for pickup-only items, which may have no address. Otherwise
        // setCount runs after an address is loaded or picked, or when the toggle or coupon changes.
        if (selfPick.equals("1")) {
            setCount();
        }
        // Asynchronous; the address row and freight are filled in when the response arrives.
        getAddressList();
    }

    /**
     * Recomputes totals from the shared string fields. Example: price "9.90", count "2",
     * priceFreight "5.00", priceCoupon "1.00" gives prices 19.8 and, for delivery, priceOrder 19.8
     * + 5.0 - 1.0 = 23.8; with pickup on it is 19.8 - 1.0 = 18.8.
     */
    private void setCount() {
        // When pinkage is "1" priceFreight is reset to "0.00" on every call, overriding whatever
        // tier setFreight chose.
        if (bundle.getString("pinkage").equals("1")) {//商品包邮
            priceFreight = "0.00";
            tvFreight.setText("包邮");
        } else {
            tvFreight.setText("￥" + priceFreight);
        }
        etCoupon.setText("￥" + priceCoupon);

        prices = DoubleTool.mul(Double.parseDouble(price), Double.parseDouble("" + count));
        // Pickup only changes the label and the sum; priceFreight keeps its value, so turning
        // pickup off restores the freight charge.
        if (selfPick.equals("1")) {
            tvFreight.setText("￥0.00");
            priceOrder = prices;
        } else {
            priceOrder = DoubleTool.add(prices, Double.parseDouble(priceFreight));
        }
        // The coupon is subtracted last, after freight has been added.
        priceOrder = DoubleTool.sub(priceOrder, Double.parseDouble(priceCoupon));
        tvPriceGoods.setText("￥" + prices);
        tvPriceOrder.setText("￥" + priceOrder);
        tvPriceOrder.setText("￥" + priceOrder);
        tvMoney.setText("￥" + priceOrder);
    }


    /**
     * The annotation uses R2 ids, but the body compares against R ids, the runtime values of the
     * same views.
     */
    @OnClick({R2.id.ll_back, R2.id.rl_address,R2.id.ll_coupon, R2.id.ll_kpOk, R2.id.ll_kpNo, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_address) {
            // Request code 0 is matched in onActivityResult, which only accepts result code 2.
            startActivityForResult(new Intent(mContext, AddressListActivity.class).putExtra("type", 1), 0);
        } else if (id == R.id.ll_coupon) {//优惠卷选择
            // Request code 1 returns cid and cprice under result code 2.
            startActivityForResult(new Intent(mContext, CouponSActivity.class), 1);
        } else if (id == R.id.ll_kpOk) {
            // Choosing an invoice is refused with a toast unless supportInvoice is "1", and
            // invoice keeps its value.
            if (!bundle.getString("supportInvoice").equals("1")) {
                ToastUtils.showShortToast("该商品不支持开发票");
                return;
            }

            // Only a change from "0" swaps the icons, so repeated taps on the same option do
            // nothing.
            if (invoice.equals("0")) {
                invoice = "1";
                ivKpOk.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                ivKpNo.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
            }
        } else if (id == R.id.ll_kpNo) {
            // Without invoice support this tap is ignored silently.
            if (!bundle.getString("supportInvoice").equals("1")) {
                return;
            }

            if (invoice.equals("1")) {
                invoice = "0";
                ivKpOk.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                ivKpNo.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            }
        } else if (id == R.id.tv_submit) {
            // An empty aid blocks submission, except for pickup-only items, whose address row is
            // hidden.
            if (aid.equals("") && !bundle.getString("deliverWay").equals("2")) {
                ToastUtils.showLongToast("请选择收货地址");
                return;
            }
            addOrder();
        }
    }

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
            // setFreight chooses the tier for the new address and then calls setCount.
            setFreight();
        } else if (requestCode == 1 && resultCode == 2) {
            counponId = data.getStringExtra("cid");
            // cprice is later parsed by setCount, so it must be numeric text.
            priceCoupon = data.getStringExtra("cprice");
            setCount();
        }
    }

    /**
     * Picks the coupon worth most among those usable at the current total. Example: with
     * priceOrder 50 and coupons (limit 30, money 5), (limit 60, money 10), (limit 0, money 3),
     * only 5 and 3 qualify, sorting puts 5 first, so priceCoupon becomes "5.0".
     */
    private void getCouponList() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSid(bundle.getString("sid"));
        bean.setState("1");
        bean.setPageNo("1");
        bean.setPageSize("10");

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/couponList")
                .bodyType(3, CouponListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean data) {
                        // A result of "0" marks success; anything else shows the server note and
                        // leaves the coupon unchanged.
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }

                        List<CouponListBean.DataListBean> dataList = new ArrayList<>();
                        dataList.clear();
                        dataList.addAll(data.getDataList());
                        if (dataList.size() > 0) {
                            List<CouponBagBean> couponBagBeans = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++) {
                                if (Double.parseDouble(dataList.get(i).getAmountLimit()) <= priceOrder) {
                                    CouponBagBean bean = new CouponBagBean();
                                    bean.setCid(dataList.get(i).getId());
                                    bean.setPrice(Double.parseDouble(dataList.get(i).getMoney()));
                                    couponBagBeans.add(bean);
                                }
                            }
                            if (couponBagBeans.size() > 0) {
                                sortCoupon(couponBagBeans);
                                double ds = couponBagBeans.get(0).getPrice();
                                counponId = couponBagBeans.get(0).getCid();
                                priceCoupon = ds + "";
                                etCoupon.setText("￥" + ds);
                            }
                        }
                        // Runs even when no coupon qualifies, so the previous priceCoupon is kept
                        // and totals are still refreshed.
                        setCount();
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
     * Comparing o2 to o1 gives descending order, so index 0 holds the largest amount.
     */
    private void sortCoupon(List<CouponBagBean> couponBagBeans) {
        //按金额降序排列
        Collections.sort(couponBagBeans, new Comparator<CouponBagBean>() {
            @Override
            public int compare(CouponBagBean o1, CouponBagBean o2) {
                return o2.getPrice().compareTo(o1.getPrice());
            }
        });
    }

    /**
     * Only the first entry of the list is examined; if it is not flagged default, aid stays "" and
     * the user must pick an address before submitting.
     */
    private void getAddressList() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeAddressList")
                .bodyType(3, AddressListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean data) {
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }

                        // getDefaults() must be non-null on the first entry, since equals is
                        // called on it.
                        if (data.getDataList() != null && data.getDataList().size() > 0 && data.getDataList().get(0).getDefaults().equals("1")) {
                            addressBean = data.getDataList().get(0);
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
     * Count is sent straight from the bundle; aid may be "" for pickup-only items.
     */
    private void addOrder() {
        AddOrderShopJsonBean bean = new AddOrderShopJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setAid(aid);
        bean.setCount(bundle.getString("count"));
        bean.setSkuId(bundle.getString("skuId"));
        bean.setSelfPick(selfPick);
        bean.setGid(bundle.getString("gid"));
        // The invoice flag is always added to the request.
        bean.setInvoice(invoice);
        // Free-text remarks are sent exactly as typed, including an empty string.
        bean.setMemberRemarks(etRemarks.getText().toString());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeSeckillGoodsPlaceOrder")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AddOrderShopBean>() {
                    @Override
                    public void onSuccess(AddOrderShopBean data) {
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }

                        // Both state "1", which opens payment with priceOrder as text, and state
                        // "2", which shows a success toast, end with this screen being finished.
                        if (data.getState().equals("1")) {//去支付
                            startActivity(new Intent(mContext, PayActivity.class)
                                    .putExtra("typeGoods", 3)
                                    .putExtra("typePay", 1)
                                    .putExtra("orderMoney", priceOrder + "")
                                    .putExtra("oid", data.getOid()));
                            ViewManager.getInstance().finishActivity();
                        } else if (data.getState().equals("2")) {
                            ToastUtils.showLongToast("成功！");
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
     * Chooses the freight tier by substring match of the bundle's province and city inside the
     * address fields: same province and city gives priceFreight3, same province but another city
     * gives priceFreight2, any other province gives priceFreight. Each branch then calls setCount.
     */
    private void setFreight() {
        if (addressBean.getProvince().contains(bundle.getString("province"))) {
            if (addressBean.getCity().contains(bundle.getString("city"))) {//第三级运费
                priceFreight = bundle.getString("priceFreight3");
                setCount();
            } else {//第二级运费
                priceFreight = bundle.getString("priceFreight2");
                setCount();
            }
        } else {//第一级运费
            priceFreight = bundle.getString("priceFreight");
            setCount();
        }
    }
}
