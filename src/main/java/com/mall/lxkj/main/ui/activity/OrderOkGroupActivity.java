/*
 * Shows a confirm-order screen for a group-buy item and posts the order. initView reads product,
 * price and freight values from the "order" bundle extra, fills the views and requests the user's
 * address list. A default address from that list, or one picked in AddressListActivity, sets aid
 * and then picks a freight tier through setFreight. setCount recomputes the goods total and the
 * order total from the string fields price, count, priceFreight, priceCoupon and selfPick, so
 * callers change those fields first and then call it. Submitting needs an address unless the item
 * is pick-up only; addOrder then posts the order and opens PayActivity with the computed total.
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
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddOrderShopJsonBean;
import com.mall.lxkj.main.entity.AddressListBean;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.entity.CouponListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderOkGroupActivity extends BaseActivity {


    @BindView(R.id.tv_address_null)
    TextView tvAddressNull;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.et_coupon)
    EditText etCoupon;
    @BindView(R.id.ll_coupon)
    RelativeLayout llCoupon;

    @BindView(R.id.tv_count0)
    TextView tvCount0;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_remarks)
    TextView etRemarks;
    @BindView(R.id.toggle)
    ToggleButton toggle;
    @BindView(R.id.iv_kpOk)
    ImageView ivKpOk;
    @BindView(R.id.iv_kpNo)
    ImageView ivKpNo;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Chosen delivery address. It stays null until the address list returns a default entry or the
     * user picks one, and setFreight dereferences it, so setFreight may only run after it is set.
     */
    private AddressListBean.DataListBean addressBean;
    private Bundle bundle;
    /**
     * Order state is held as strings. price, priceFreight and priceCoupon are parsed with
     * Double.parseDouble in setCount, so they must hold numeric text. aid stays empty until an
     * address is chosen, selfPick and invoice are "1"/"0" flags, and counponId stays empty unless
     * a coupon is applied.
     */
    private String aid = "", counponId = "", invoice = "0", selfPick = "0", price = "0.00", vipprice = "0.00", priceFreight = "0.00", priceCoupon = "0.00";
    /**
     * prices is the unit price times the count. priceOrder is prices plus freight (skipped for
     * self pick-up) minus the coupon, and only setCount assigns it.
     */
    private double prices = 0.00, priceOrder = 0.00;
    private String count = "1";
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_price_goods)
    TextView tvPriceGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_order)
    TextView tvPriceOrder;
    @BindView(R.id.tv_remarks_shop)
    TextView tvRemarksShop;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok2;
    }

    @Override
    protected void initView() {
        // The coupon row starts hidden, so its click branch in onViewClicked cannot be reached
        // while it stays hidden.
        llCoupon.setVisibility(View.GONE);
        titleText.setText("确认订单");
        // Every later bundle.getString(...).equals call assumes its key is present; a missing key
        // returns null and the call throws a NullPointerException.
        bundle = getIntent().getBundleExtra("order");
        tvRemarksShop.setText(bundle.getString("carriageRemarks"));
        // deliverWay "2" marks a pick-up-only item: the address block is hidden, the toggle is
        // forced on and selfPick becomes "1" before the first setCount.
        if (bundle.getString("deliverWay").equals("2")) {
            rlAddress.setVisibility(View.GONE);
            toggle.setChecked(true);
            toggle.setBackgroundResource(R.mipmap.kg_on);
            selfPick = "1";
        }
        // If the user turns the toggle off on a pick-up-only item, the handler shows a toast and
        // re-checks it. That re-check fires this listener again with isChecked true, which takes
        // the else branch and keeps selfPick at "1".
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked && bundle.getString("deliverWay").equals("2")) {
                    ToastUtils.showShortToast("该商品仅支持自提");
                    toggle.setChecked(true);
                } else {
                    toggle.setBackgroundResource(isChecked ? R.mipmap.kg_on : R.mipmap.kg_off);
                    toggle.setChecked(isChecked);
                    if (isChecked) {
                        selfPick = "1";
                    } else {
                        selfPick = "0";
                    }
                    setCount();
                }
            }
        });
        // Loads the goods image with rounded corners and shows the same placeholder while loading
        // and on error.
        Glide.with(mContext)
                .load(bundle.getString("glogo"))
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2)).placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0))
                .into(ivGoods);
        tvShop.setText(bundle.getString("sname"));
        tvGoods.setText(bundle.getString("gname"));
        tvSpecs.setText(bundle.getString("skuName"));
        // The base priceFreight read here is also the out-of-province tier that setFreight falls
        // back to.
        price = bundle.getString("price");
        priceFreight = bundle.getString("priceFreight");
        count = bundle.getString("count");
        tvPrice.setText("￥" + price);
        tvCount0.setText("X" + count);
        // The first totals use the base freight, because no address has been resolved yet.
        setCount();
        getAddressList();
    }


    /**
     * Example: price "12.50", count "2", priceFreight "6.00", priceCoupon "0.00" and selfPick "0"
     * give prices 25.0 and priceOrder 25.0 + 6.0 - 0.0 = 31.0, shown as "￥25.0" and "￥31.0". With
     * selfPick "1", priceOrder is 25.0 and the freight label reads ￥0.00.
     */
    private void setCount() {

        // Free shipping overwrites the priceFreight field itself, so each call zeroes it again
        // even after setFreight assigns a tier.
        if (bundle.getString("pinkage").equals("1")) {
            priceFreight = "0.00";
            tvFreight.setText("包邮");
        } else {
            tvFreight.setText("￥" + priceFreight);
        }
        etCoupon.setText("￥" + priceCoupon);
        prices = DoubleTool.mul(Double.parseDouble(price), Double.parseDouble("" + count));
        // Self pick-up only leaves freight out of the sum and keeps priceFreight unchanged, so
        // turning the toggle off adds the freight back.
        if (selfPick.equals("1")) {
            tvFreight.setText("￥0.00");
            priceOrder = prices;
        } else {
            priceOrder = DoubleTool.add(prices, Double.parseDouble(priceFreight));
        }
        priceOrder = DoubleTool.sub(priceOrder, Double.parseDouble(priceCoupon));
        tvPriceGoods.setText("￥" + prices);
        tvPriceOrder.setText("￥" + priceOrder);
        tvPriceOrder.setText("￥" + priceOrder);
        tvMoney.setText("￥" + priceOrder);
    }

    /**
     * A single handler serves all six views bound in the binding class and dispatches on the view
     * id.
     */
    @OnClick({R.id.ll_back, R.id.rl_address, R.id.ll_coupon, R.id.ll_kpOk, R.id.ll_kpNo, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_address) {
            // Request code 0 is the address picker. onActivityResult accepts its answer only with
            // result code 2.
            startActivityForResult(new Intent(mContext, AddressListActivity.class)
                    .putExtra("type", 1), 0);
        } else if (id == R.id.ll_coupon) {
            // Request code 1 is the coupon picker, also answered with result code 2.
            startActivityForResult(new Intent(mContext, CouponSActivity.class), 1);
        } else if (id == R.id.ll_kpOk) {
            // Selecting an invoice only works when the bundle's supportInvoice is "1"; clicking it
            // while invoice is already "1" changes nothing.
            if (bundle.getString("supportInvoice").equals("1")) {
                if (invoice.equals("0")) {
                    invoice = "1";
                    ivKpOk.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                    ivKpNo.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                }
            } else {
                ToastUtils.showShortToast("该商品不支持开发票");
            }
        } else if (id == R.id.ll_kpNo) {
            // Sets invoice back to "0" and swaps the two check icons; when invoices are not
            // supported the click does nothing.
            if (bundle.getString("supportInvoice").equals("1")) {
                if (invoice.equals("1")) {
                    invoice = "0";
                    ivKpOk.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                    ivKpNo.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                }
            } else {
                return;
            }
        } else if (id == R.id.tv_submit) {
            // Only deliverWay "2" waives the address. A user who only switches the toggle to self
            // pick-up on a normal item still has to choose one.
            if (aid.equals("") && !bundle.getString("deliverWay").equals("2")) {
                ToastUtils.showLongToast("请选择收货地址");
            } else {
                addOrder();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 means success for both requests; any other code leaves the state
        // unchanged.
        if (requestCode == 0 && resultCode == 2) {
            addressBean = (AddressListBean.DataListBean) data.getSerializableExtra("address");
            tvAddressNull.setVisibility(View.GONE);
            // The address parts are joined with no separators.
            tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getLocation());
            tvInfo.setText(addressBean.getName() + addressBean.getPhone());
            aid = addressBean.getId();
            tvAddress.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvAddressNull.setVisibility(View.GONE);
            // A new address can change the freight tier, so freight and totals are recomputed.
            setFreight();
        } else if (requestCode == 1 && resultCode == 2) {
            counponId = data.getStringExtra("cid");
            // cprice feeds Double.parseDouble in setCount, so the coupon screen must return
            // numeric text.
            priceCoupon = data.getStringExtra("cprice");
            setCount();
        }

    }


    /**
     * Fetches the first 10 coupons in state "1" for the shop sid. It keeps those whose amountLimit
     * is at most the current priceOrder and applies the one with the largest money. Example: with
     * priceOrder 31.0 and coupons (limit 30, money 5) and (limit 50, money 10), only the first
     * qualifies, so priceCoupon becomes "5.0" and the total becomes 26.0.
     */
    private void getCouponList() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setSid(bundle.getString("sid"));
        uidJsonBean.setState("1");
        uidJsonBean.setPageNo("1");
        uidJsonBean.setPageSize("10");
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.baseUrl("http://203.0.113.10")
                .url("apiService/member/couponList")
                .bodyType(3, CouponListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build().postJson(new OnResultListener<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean result) {
                // A result of "0" means success; any other value shows resultNote and stops.
                if (!"0".equals(result.getResult())) {
                    ToastUtils.showShortToast(result.getResultNote());
                    return;
                }
                List<CouponListBean.DataListBean> data = new ArrayList<>();
                data.clear();
                data.addAll(result.getDataList());
                if (data.size() > 0) {
                    List<CouponBagBean> list = new ArrayList<>();


                    // The threshold test uses priceOrder, which already has any earlier coupon
                    // subtracted.
                    for (int i = 0; i < data.size(); i++)
                        if (Double.parseDouble(data.get(i).getAmountLimit()) <= priceOrder) {
                            CouponBagBean bean = new CouponBagBean();
                            bean.setCid(data.get(i).getId());
                            bean.setPrice(Double.parseDouble(data.get(i).getMoney()));
                            list.add(bean);
                        }
                    if (list.size() > 0) {
                        // After the descending sort, index 0 holds the largest discount.
                        sortCoupon(list);
                        double price = list.get(0).getPrice();
                        counponId = list.get(0).getCid();
                        priceCoupon = price + "";
                        etCoupon.setText("￥" + price);

                    }
                }

                // Runs whether or not a coupon qualified, so the displayed totals are refreshed in
                // both cases.
                setCount();

            }

            @Override
            public void onFailure(String data) {
                ToastUtils.showShortToast(data);
            }

            @Override
            public void onError(int error, String msg) {

            }
        });

    }

    /**
     * Sorts in place with the largest price first, because the comparator compares o2 with o1.
     */
    private void sortCoupon(List<CouponBagBean> data) {
        Collections.sort(data, new Comparator<CouponBagBean>() {
            @Override
            public int compare(CouponBagBean o1, CouponBagBean o2) {
                return o2.getPrice().compareTo(o1.getPrice());
            }

        });
    }

    /**
     * Only the first entry of the list is checked. It is applied only when its defaults flag is
     * "1"; otherwise no address is set and the user must pick one.
     */
    private void getAddressList() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.loader(this).baseUrl("http://203.0.113.10")
                .url("apiService/member/storeAddressList")
                .bodyType(3, AddressListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build().postJson(new OnResultListener<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean result) {
                if (!"0".equals(result.getResult())) {
                    ToastUtils.showShortToast(result.getResultNote());
                    return;
                }
                if (result.getDataList() != null && result.getDataList().size() > 0) {
                    if (result.getDataList().get(0).getDefaults().equals("1")) {
                        addressBean = result.getDataList().get(0);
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
            }

            @Override
            public void onFailure(String data) {
                ToastUtils.showShortToast(data);
            }

            @Override
            public void onError(int error, String msg) {

            }
        });
    }

    /**
     * The request takes count, skuId, gid and type from the bundle and selfPick, aid and the
     * coupon from the current state. groupOrderId and the coupon id are sent only when they are
     * non-empty.
     */
    private void addOrder() {
        AddOrderShopJsonBean jsonBean = new AddOrderShopJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setType(bundle.getString("type"));
        jsonBean.setAid(aid);
        jsonBean.setCount(bundle.getString("count"));
        jsonBean.setSkuId(bundle.getString("skuId"));
        jsonBean.setSelfPick(selfPick);
        jsonBean.setGid(bundle.getString("gid"));
        if (!bundle.getString("groupOrderId").equals("")) {
            jsonBean.setGroupOrderId(bundle.getString("groupOrderId"));
        }
        if (!counponId.equals("")) {
            jsonBean.setCouponId(counponId);
        }
        // invoice is always "0" or "1" in this class, so this field is always sent.
        if (!invoice.equals("")) {
            jsonBean.setInvoice(invoice);
        }
        jsonBean.setMemberRemarks(etRemarks.getText().toString());
        HttpClient.Builder json = new HttpClient.Builder();
        json.loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeGroupGoodsPlaceOrder")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build().postJson(new OnResultListener<AddOrderShopBean>() {
            @Override
            public void onSuccess(AddOrderShopBean result) {
                if (!"0".equals(result.getResult())) {
                    ToastUtils.showShortToast(result.getResultNote());
                    return;
                }
                // State "1" opens PayActivity with the computed priceOrder as text: typeGoods is 1
                // for bundle type "3" and 4 otherwise. State "2" only shows a success toast. The
                // screen is finished in every case once the result is "0".
                if (result.getState().equals("1")) {
                    if (bundle.getString("type").equals("3")) {
                        startActivity(new Intent(mContext, PayActivity.class)
                                .putExtra("typeGoods", 1)
                                .putExtra("typePay", 1)
                                .putExtra("orderMoney", "" + priceOrder)
                                .putExtra("oid", result.getOid()));
                    } else {
                        startActivity(new Intent(mContext, PayActivity.class)
                                .putExtra("typeGoods", 4)
                                .putExtra("typePay", 1)
                                .putExtra("orderMoney", "" + priceOrder)
                                .putExtra("oid", result.getOid()));
                    }
                    ViewManager.getInstance().finishActivity();
                } else if (result.getState().equals("2")) {
                    ToastUtils.showLongToast("成功！");
                }
                ViewManager.getInstance().finishActivity();
            }

            @Override
            public void onFailure(String data) {
                ToastUtils.showShortToast(data);
            }

            @Override
            public void onError(int error, String msg) {
            }
        });
    }

    /**
     * Chooses one of three freight tiers by substring match against the bundle's region. An
     * address whose province contains the bundle province and whose city contains the bundle city
     * uses priceFreight3. A matching province with another city uses priceFreight2, and any other
     * province uses the base priceFreight. Each branch then calls setCount.
     */
    private void setFreight() {
        if (addressBean.getProvince().contains(bundle.getString("province")
        )) {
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
}
