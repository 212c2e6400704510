/*
 * Shows an order confirmation screen for cart items grouped by store, keeps each store's invoice,
 * coupon and freight state inside orderLists, and submits every store's items as one order.
 * initView reads the store list from the launching intent, binds it to the adapter and requests
 * the address list; that response, or its failure, triggers the first setPrice run. Choosing an
 * address or a coupon comes back through onActivityResult, and both paths, like the public count
 * and coupon setters, rerun setPrice, which rebuilds freight and all three totals from scratch.
 * Submitting needs a chosen address and passes the matching total to the payment screen.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.OrderOkCartShopAdapter;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddressListBean;
import com.mall.lxkj.main.entity.CartOnlineListBean;
import com.mall.lxkj.main.entity.OrderCartJsonBean;
import com.mall.lxkj.main.utils.PsfUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderOkCartActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_address_null)
    TextView tvAddressNull;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_old)
    TextView tvMoneyOld;
    @BindView(R.id.tv_money_vip)
    TextView tvMoneyVip;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    private Bundle bundle;
    /**
     * One entry per store; each holds its cart items, its store record and the per-store choices
     * (coupon id and price, the KP and Zt flags, freight) that setPrice and addOrder read back.
     */
    private List<CartOnlineListBean.DataListBean> orderLists = new ArrayList<>();
    /**
     * An empty value means no address is chosen yet, and the submit button refuses to place the
     * order.
     */
    private String aid = ""; //地址的id
    private String counponId = "";
    private String invoice = "0";//是否发票：0不需要，1需要
    private String selfPick = "0";//是否自提：0不需要，1需要
    private String price = "0.00";//商品单价
    private String priceFreight = "0.00";
    private String priceCoupon = "0.00";
    private double prices = 0;//合计价格
    private double priceOrder = 0;//订单金额

    private OrderOkCartShopAdapter orderOkCartShopAdapter;


    /**
     * Quantity used only by getAllPrice; the per-item counts live in orderLists.
     */
    private int count = 1;
    private double moneyAll = 0.00;//总金额
    private double oldmoneyAll = 0.00;//原金额
    private double vipmoneyAll = 0.00;//vip金额
    /**
     * Remembers which store opened the coupon picker, so the result from request code 1 is written
     * back to that store.
     */
    private int couponPosition = 0;
    /**
     * Rebuilt on every setPrice run: true once any store has its Zt flag set.
     */
    private boolean hasSelfPick = true;//本页面是否有自提


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok_crat;
    }

    @Override
    protected void initView() {

        titleText.setText("确认订单");
        // Replaces the initial empty list with the intent's "order" extra, which must be a
        // serializable list of store entries. The adapter is built with this same list instance,
        // so the setters below change exactly what the list shows.
        orderLists = (List<CartOnlineListBean.DataListBean>) getIntent().getSerializableExtra("order");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(linearLayoutManager);
        orderOkCartShopAdapter = new OrderOkCartShopAdapter(R.layout.item_order_cart_shop, orderLists, this);

        orderOkCartShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The invoice-yes tap sets KP only when the store's supportInvoice is "1". The
                // test runs inside the item loop, so a store with no cart items always falls
                // through to the toast.
                if (view.getId() == R.id.ll_kpOk) {
                    for (int i = 0; i < orderLists.get(position).getGoodsCartList().size(); i++) {
                        if (orderLists.get(position).getStore().getSupportInvoice().equals("1")) {
                            orderLists.get(position).setKP(true);
                            return;
                        }
                    }
                    ToastUtils.showShortToast("该商品不支持开发票");

                } else if (view.getId() == R.id.ll_kpNo) {
                    orderLists.get(position).setKP(false);
                } else if (view.getId() == R.id.ll_coupon) {

                    // Saved before leaving for the coupon screen because the result arrives later
                    // in onActivityResult without a position.
                    couponPosition = position;
                    double couponsMoney = 0d;
                    // Adds up price × count for this store's items, but only when the store has at
                    // least one coupon. Example: two items at 10 × 2 and 5 × 1 give 25.
                    for (int i = 0; i < orderLists.get(position).getGoodsCartList().size(); i++) {
                        if (orderLists.get(position).getStore().getCouponList().size() > 0) {
                            // Either VIP flag set to "1" switches the subtotal to vipPrice, so the
                            // coupon threshold matches the total the member will pay.
                            if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getStoreVipState().equals("1")) {

                                couponsMoney = DoubleTool.add(DoubleTool.mul(Double.parseDouble(orderLists.get(position).getGoodsCartList().get(i).getVipPrice()), Double.parseDouble(orderLists.get(position).getGoodsCartList().get(i).getCount())), couponsMoney);
                            } else {
                                couponsMoney = DoubleTool.add(DoubleTool.mul(Double.parseDouble(orderLists.get(position).getGoodsCartList().get(i).getPrice()), Double.parseDouble(orderLists.get(position).getGoodsCartList().get(i).getCount())), couponsMoney);
                            }

                        }

                    }
                    // A zero subtotal, from no coupons, no items or free goods, stops the picker
                    // from opening.
                    if (couponsMoney == 0d) {
                        ToastUtils.showShortToast("该商品不支持优惠券");
                        return;
                    }
                    // Collects coupon ids already chosen by any store, including this one, so the
                    // coupon screen receives them under "yC" together with the store id and the
                    // subtotal.
                    ArrayList<String> yC = new ArrayList<>();
                    for (int i = 0; i < orderLists.size(); i++) {
                        if (!orderLists.get(i).getCouponId().equals("")) {
                            yC.add(orderLists.get(i).getCouponId());
                        }
                    }
                    startActivityForResult(new Intent(mContext, CouponSActivity.class).putExtra("sid", orderLists.get(position).getStore().getId()).putExtra("money", couponsMoney).putStringArrayListExtra("yC", yC), 1);
                }
            }
        });
        rvRecycle.setAdapter(orderOkCartShopAdapter);

        getAddressList();
    }

    /**
     * Public entry point that recomputes totals and refreshes the list without changing any data.
     */
    public void refreshPrice(){
       setPrice();
    }

    /**
     * Stores the chosen coupon on one store entry and recomputes totals; cprice must parse as a
     * number, because setPrice subtracts it.
     */
    public void setCounponId(int position, String id, String cprice) {
        orderLists.get(position).setCouponId(id);
        orderLists.get(position).setCouponPrice(cprice);
        setPrice();
    }

    /**
     * Writes the new count, which must be a numeric string, into one cart item of one store, then
     * recomputes every total.
     */
    public void setCount(int position, int countPosition, String count) {
        for (int i = 0; i < orderLists.size(); i++) {
            orderLists.get(position).getGoodsCartList().get(countPosition).setCount(count);
        }
        setPrice();


    }

    /**
     * 总价设置
     */
    public void setPrice() {

        // All accumulators are reset, so each run derives the totals fresh from orderLists rather
        // than adjusting previous values.
        hasSelfPick = false;
        moneyAll = 0.00;//总金额
        oldmoneyAll = 0.00;//原金额
        vipmoneyAll = 0.00;//vip金额

        for (int j = 0; j < orderLists.size(); j++) {
            for (int i = 0; i < orderLists.get(j).getGoodsCartList().size(); i++) {

                // d1, d2 and d3 are the item's price, linePrice and vipPrice times its count.
                // Example: price 10, linePrice 15, vipPrice 8, count 2 give 20, 30 and 16.
                double d1 = DoubleTool.mul(Double.parseDouble(orderLists.get(j).getGoodsCartList().get(i).getPrice())
                        , Double.parseDouble(orderLists.get(j).getGoodsCartList().get(i).getCount()));
                double d2 = DoubleTool.mul(Double.parseDouble(orderLists.get(j).getGoodsCartList().get(i).getLinePrice())
                        , Double.parseDouble(orderLists.get(j).getGoodsCartList().get(i).getCount()));

                double d3 = DoubleTool.mul(Double.parseDouble(orderLists.get(j).getGoodsCartList().get(i).getVipPrice())
                        , Double.parseDouble(orderLists.get(j).getGoodsCartList().get(i).getCount()));
                moneyAll = DoubleTool.add(d1, moneyAll);//总金额
                oldmoneyAll = DoubleTool.add(d2, oldmoneyAll);//原金额
                vipmoneyAll = DoubleTool.add(d3, vipmoneyAll);//vip金额

            }
            // A Zt store adds no freight; adding 0 leaves the totals unchanged, so this branch
            // only marks hasSelfPick.
            if (orderLists.get(j).getZt()) {
                hasSelfPick = true;
                moneyAll = DoubleTool.add(moneyAll, 0d);//总金额
                oldmoneyAll = DoubleTool.add(oldmoneyAll, 0d);//原金额
                vipmoneyAll = DoubleTool.add(vipmoneyAll, 0d);//vip金额

            } else {
                // The freight is also saved on the store entry (setYf) so the list can show it.
                // setFreight is evaluated again for each total and gives the same value every
                // time.
                orderLists.get(j).setYf(String.valueOf(setFreight(j)));//运费
                moneyAll = DoubleTool.add(moneyAll, setFreight(j));//总金额
                oldmoneyAll = DoubleTool.add(oldmoneyAll, setFreight(j));//原金额
                vipmoneyAll = DoubleTool.add(vipmoneyAll, setFreight(j));//vip金额

            }

            // Each store's couponPrice is subtracted from all three totals. Continuing the example
            // with freight 5 and coupon 3: 22, 32 and 18.
            moneyAll = DoubleTool.sub(moneyAll, Double.parseDouble(orderLists.get(j).getCouponPrice()));//总金额
            oldmoneyAll = DoubleTool.sub(oldmoneyAll, Double.parseDouble(orderLists.get(j).getCouponPrice()));//原金额
            vipmoneyAll = DoubleTool.sub(vipmoneyAll, Double.parseDouble(orderLists.get(j).getCouponPrice()));//vip金额

        }
        tvMoney.setText("￥" + moneyAll);
        tvMoneyOld.setText("市场价￥" + oldmoneyAll);
        // OR-ing the strike-through flag keeps the existing paint flags, and repeating it on every
        // run has no further effect.
        tvMoneyOld.setPaintFlags(tvMoneyOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvMoneyVip.setText("会员价￥" + vipmoneyAll);
        // The refresh is posted to run later on the UI thread, so a setPrice call made while the
        // RecyclerView is binding or laying out does not change the list in the middle of that
        // pass.
        rvRecycle.post(new Runnable() {
            @Override
            public void run() {
                orderOkCartShopAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Freight for store j follows the chosen address; with no address it is 0, so totals shown
     * before an address is picked leave freight out.
     */
    private double setFreight(int j) {
        if (addressBean == null) {
            return 0d;
        }
        // Matching uses contains, so an address province or city string only needs to include the
        // store's value.
        if (addressBean.getProvince().contains(orderLists.get(j).getStore().getProvince())) {

            if (addressBean.getCity().contains(orderLists.get(j).getStore().getCity())) {
                //同城
                Double weight = 0d;
                for (int i = 0; i < orderLists.get(j).getGoodsCartList().size(); i++) {
                    // Same city: only items whose pinkage is "0" add their weight, and if none do,
                    // the freight is 0 without calling jsPsf.
                    if (orderLists.get(j).getGoodsCartList().get(i).getPinkage().equals("0")) {
                        Double w = PsfUtils.jsW(orderLists.get(j).getGoodsCartList().get(i).getCount(),
                                orderLists.get(j).getGoodsCartList().get(i).getWeight());
                        weight = DoubleTool.add(weight, w);
                    }

                }
                if (weight == 0) {
                    return 0d;
                }
                // jsPsf gets the total weight, the store's baseWeight and beyondWeightFee, and the
                // carriage for the matched zone, which here is cityCarriage; its string result is
                // parsed back to a double.
                String s = PsfUtils.jsPsf(weight, Double.parseDouble(orderLists.get(j).getStore().getBaseWeight()),
                        Double.parseDouble(orderLists.get(j).getStore().getBeyondWeightFee()),
                        Double.parseDouble(orderLists.get(j).getStore().getCityCarriage()));
                return Double.parseDouble(s);

            } else {
                //同省
                Double weight = 0d;
                // Same province, different city: every item's weight counts whatever its pinkage,
                // and provinceCarriage is used.
                for (int i = 0; i < orderLists.get(j).getGoodsCartList().size(); i++) {
                    Double w = PsfUtils.jsW(orderLists.get(j).getGoodsCartList().get(i).getCount(),
                            orderLists.get(j).getGoodsCartList().get(i).getWeight());
                    weight = DoubleTool.add(weight, w);
                }
                String s = PsfUtils.jsPsf(weight, Double.parseDouble(orderLists.get(j).getStore().getBaseWeight()),
                        Double.parseDouble(orderLists.get(j).getStore().getBeyondWeightFee()),
                        Double.parseDouble(orderLists.get(j).getStore().getProvinceCarriage()));
                return Double.parseDouble(s);
            }
        } else {
            //跨省
            Double weight = 0d;
            // Different province: every item's weight counts, priced with outProvinceCarriage.
            for (int i = 0; i < orderLists.get(j).getGoodsCartList().size(); i++) {
                Double w = PsfUtils.jsW(orderLists.get(j).getGoodsCartList().get(i).getCount(),
                        orderLists.get(j).getGoodsCartList().get(i).getWeight());
                weight = DoubleTool.add(weight, w);
            }
            String s = PsfUtils.jsPsf(weight, Double.parseDouble(orderLists.get(j).getStore().getBaseWeight()),
                    Double.parseDouble(orderLists.get(j).getStore().getBeyondWeightFee()),
                    Double.parseDouble(orderLists.get(j).getStore().getOutProvinceCarriage()));
            return Double.parseDouble(s);
        }

    }

    /**
     * 获取总金额
     */
    private double getAllPrice(String price) {
        // Computes price × count + priceFreight − priceCoupon. Example: "12.50" with count 2,
        // freight "0.00" and coupon "0.00" gives 25.0.
        return DoubleTool.sub(DoubleTool.add(DoubleTool.mul(Double.parseDouble(price), Double.parseDouble(count + "")), Double.parseDouble(priceFreight)), Double.parseDouble(priceCoupon));
    }


    @OnClick({R.id.ll_back, R.id.rl_address, R.id.tv_money_vip, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:

                ViewManager.getInstance().finishActivity();
                break;
            // Request code 0 marks the address picker; onActivityResult accepts its answer only
            // with result code 2.
            case R.id.rl_address:
                //选择地址
                startActivityForResult(new Intent(mContext, AddressListActivity.class).putExtra("type", 1), 0);
                break;
            case R.id.tv_money_vip:
                startActivity(new Intent(mContext, VipActivity.class).putExtra("type", 0));
                break;

            case R.id.tv_submit:
                // An empty aid means no address came from the default lookup or the picker.
                if (aid.equals("")) {
                    ToastUtils.showLongToast("请选择收货地址");
                } else {
                    //提交订单
                    addOrder();
                }
                break;

        }
    }

    private AddressListBean.DataListBean addressBean = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is the only answer accepted from both pickers; any other code leaves the
        // current address and coupon unchanged.
        if (requestCode == 0 && resultCode == 2) {
            // data is read without a null check, so the picker must return an intent carrying an
            // "address" extra.
            addressBean = (AddressListBean.DataListBean) data.getSerializableExtra("address");
            tvAddressNull.setVisibility(View.GONE);
            tvAddress.setText(addressBean.getProvince() + "" + addressBean.getCity() + "" + addressBean.getDistrict() + addressBean.getLocation());
            tvInfo.setText(addressBean.getName() + addressBean.getPhone());

            aid = addressBean.getId();

            tvAddress.setVisibility(View.VISIBLE);
            tvInfo.setVisibility(View.VISIBLE);
            tvAddressNull.setVisibility(View.GONE);
            // Rerun because freight depends on the address's province and city.
            setPrice();
        } else if (requestCode == 1 && resultCode == 2) {
            // The coupon id and price also go into counponId and priceCoupon, the values
            // getAllPrice reads.
            counponId = data.getStringExtra("cid");
            priceCoupon = data.getStringExtra("cprice");
            orderLists.get(couponPosition).setCouponPrice(priceCoupon);
            orderLists.get(couponPosition).setCouponId(counponId);

            setPrice();
        }
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {

        // The request body is just the user id, serialized to JSON with Gson.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());

        HttpClient httpClient = new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeAddressList")
                .bodyType(3, AddressListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();

        httpClient.postJson(new OnResultListener<AddressListBean>() {

            @Override
            public void onSuccess(AddressListBean bean) {
                // A result other than "0" shows the server note and returns before setPrice, so no
                // totals are drawn on that path.
                if (!"0".equals(bean.getResult())) {
                    ToastUtils.showShortToast(bean.getResultNote());
                    return;
                }
                if (bean.getDataList() != null) {
                    if (bean.getDataList().size() > 0) {
                        // Only the first entry is checked, and it is used only when its defaults
                        // flag is "1"; otherwise the "no address" view stays and aid stays empty.
                        if (bean.getDataList().get(0).getDefaults().equals("1")) {
                            addressBean = bean.getDataList().get(0);
                            tvAddressNull.setVisibility(View.GONE);
                            tvAddress.setText(addressBean.getProvince() + "" + addressBean.getCity() + "" + addressBean.getDistrict() + addressBean.getLocation());
                            tvInfo.setText(addressBean.getName() + addressBean.getPhone());
                            aid = addressBean.getId();
                            tvAddress.setVisibility(View.VISIBLE);
                            tvInfo.setVisibility(View.VISIBLE);
                            tvAddressNull.setVisibility(View.GONE);
                        }

                    }
                    // Runs whenever a list came back, with or without a default address, so the
                    // first totals always appear on that path.
                    setPrice();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
                // Totals are still computed on failure, with freight 0 because no address is set.
                setPrice();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortToast(msg);
                setPrice();
            }
        });

    }

    /**
     * 确认订单
     */
    private void addOrder() {
        // Builds one OrdersBean per store in list order, under a single uid and address id.
        OrderCartJsonBean mBean = new OrderCartJsonBean();
        mBean.setUid(GlobalInfo.getUserId());
        mBean.setAid(aid);
        List<OrderCartJsonBean.OrdersBean> lists = new ArrayList<>();
        for (int i = 0; i < orderLists.size(); i++) {
            OrderCartJsonBean.OrdersBean ordersBean = new OrderCartJsonBean.OrdersBean();
            // Cart item ids are joined with commas and no trailing comma; items 11 and 12 give
            // "11,12", and a store with no items sends "".
            String cids = "";
            for (int j = 0; j < orderLists.get(i).getGoodsCartList().size(); j++) {
                if (!cids.equals("")) {
                    cids = cids + ",";
                }

                cids = cids + orderLists.get(i).getGoodsCartList().get(j).getId();
            }

            ordersBean.setCids(cids);
            ordersBean.setCouponId(orderLists.get(i).getCouponId());
            // Invoice is set to "1" only when KP is true; otherwise it is left at whatever
            // OrdersBean holds by default.
            if (orderLists.get(i).getKP()) {
                ordersBean.setInvoice("1");
            }
            ordersBean.setMemberRemarks(orderLists.get(i).getMemberRemarks());
            // Self pickup is sent as "1" or "0" from the store's Zt flag.
            if (orderLists.get(i).getZt()) {
                ordersBean.setSelfPick("1");
            } else {
                ordersBean.setSelfPick("0");
            }
            lists.add(ordersBean);
        }

        mBean.setOrders(lists);


        HttpClient mHttpClient = new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeCartPlaceOrder")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(mBean))
                .build();

        mHttpClient.postJson(new OnResultListener<AddOrderShopBean>() {

            @Override
            public void onSuccess(AddOrderShopBean bean) {
                // A result other than "0" keeps the screen open so the user can try again.
                if (!"0".equals(bean.getResult())) {
                    ToastUtils.showShortToast(bean.getResultNote());
                    return;
                }
                if (bean.getState().equals("1")) {//跳转支付
                    // The amount passed to PayActivity matches the total the buyer sees priced:
                    // vipmoneyAll when either VIP flag is "1", otherwise moneyAll.
                    if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getStoreVipState().equals("1")) {
                        startActivity(new Intent(mContext, PayActivity.class)
                                .putExtra("typeGoods", 9)
                                .putExtra("typePay", 1)
                                .putExtra("orderMoney", vipmoneyAll + "")
                                .putExtra("oid", bean.getOid()));

                        ViewManager.getInstance().finishActivity();
                    } else {
                        startActivity(new Intent(mContext, PayActivity.class)
                                .putExtra("typeGoods", 9)
                                .putExtra("typePay", 1)
                                .putExtra("orderMoney", moneyAll + "")
                                .putExtra("oid", bean.getOid()));

                        ViewManager.getInstance().finishActivity();
                    }


                } else if (bean.getState().equals("2")) {
                    // State "2" only shows a success toast and opens no payment screen.
                    ToastUtils.showLongToast("成功！");
                }
                // Every response with result "0" ends this screen, whatever its state.
                ViewManager.getInstance().finishActivity();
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
