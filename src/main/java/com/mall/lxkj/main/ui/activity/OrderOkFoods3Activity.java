/*
 * Confirms a dine-in order for one table and submits it. initView reads the shop id, a cart entry
 * and a table from the launching intent, fills the goods list and computes totals with setPrice.
 * setPrice splits each item's quantity into discount-price and regular units, builds a regular
 * total and a member total, and subtracts the coupon amount from both. The coupon screen's result
 * and the cart refresh both update the shared cart bean or coupon fields and run setPrice again.
 * On submit, addOrder posts the cart item ids, diner count, table and coupon, then opens the
 * payment screen with the member or regular total according to the two global member flags.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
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
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.OrderOkFoodsGoodsAdapter;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddOrderShopJsonBean;
import com.mall.lxkj.main.entity.AddressFoodsListBean;
import com.mall.lxkj.main.entity.CanZhuo_Code_Bean;
import com.mall.lxkj.main.entity.FoodsCartListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderOkFoods3Activity extends BaseActivity {


    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_shop)
    TextView tvShop;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.tv_table)
    TextView tvTable;
    @BindView(R2.id.et_rCount)
    EditText etRCount;
    @BindView(R2.id.et_coupon)
    EditText etCoupon;
    @BindView(R2.id.ll_money)
    LinearLayout llMoney;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_money_vip)
    TextView tvMoneyVip;
    @BindView(R2.id.et_remarks)
    TextView etRemarks;
    private AddressFoodsListBean.DataListBean addressBean;
    /**
     * Taken from the "sid" intent extra and passed on to the cart request and the coupon screen.
     */
    private String sid = "";
    private String aid = "";
    /**
     * An empty string means no coupon is chosen; addOrder sends a coupon id only when this is
     * non-empty.
     */
    private String counponId = "";
    private String invoice = "0";
    private String selfPick = "0";
    private String price = "0.00";
    private String priceFreight = "0.00";//运费
    /**
     * Kept as a string and parsed by setPrice on every run, so it must hold a number.
     */
    private String priceCoupon = "0.00";//优惠券
    private double prices = 0.00;//商品总额
    /**
     * Regular total after the coupon; sent as the payment amount when neither member flag is "1".
     */
    private double priceOrder = 0.00;//合计
    /**
     * Member total after the coupon; sent as the payment amount when either member flag is "1".
     */
    private double vippriceOrder = 0.00;//会员
    /**
     * Member goods total before the coupon, sent as the amount to the coupon screen for members.
     */
    private double vipGoodsPriceOrder = 0.00;//会员商品合计
    /**
     * Diner count sent with the order, kept in step by the watcher on etRCount; it stays 1 until
     * the field is edited.
     */
    private int count = 1;
    private String yTime = "";
    private String yETime = "";


    private TimePickerView timePickerView, timePickerView2;

    private OrderOkFoodsGoodsAdapter orderOkFoodsGoodsAdapter;

    /**
     * Replaced by the intent's "bean" extra in initView and later by the first entry of a cart
     * refresh.
     */
    private FoodsCartListBean.DataListBean orderFoodsBean = new FoodsCartListBean.DataListBean();
    /**
     * Backs the goods adapter; it is cleared and refilled in place so the adapter keeps the same
     * list reference.
     */
    private List<FoodsCartListBean.DataListBean.GoodsCartListBean> goodsCartList = new ArrayList<>();

    private String tid = "";

    private List<String> counts = new ArrayList<>();

    /**
     * Overwritten by the "table" extra; its number is shown and its id is sent as the table id.
     */
    private CanZhuo_Code_Bean table = new CanZhuo_Code_Bean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok_foods3;
    }

    @Override
    protected void initView() {


        titleText.setText("确认订单");
        sid = getIntent().getStringExtra("sid");
        orderFoodsBean = (FoodsCartListBean.DataListBean) getIntent().getSerializableExtra("bean");
        table = (CanZhuo_Code_Bean) getIntent().getSerializableExtra("table");
        tvTable.setText(table.getNumber());

        counts.add("2");
        counts.add("3");
        counts.add("4");


        // Copies the intent bean's items into the adapter's list rather than replacing the list
        // object.
        goodsCartList.clear();
        goodsCartList.addAll(orderFoodsBean.getGoodsCartList());


        etRCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An emptied field sets count to 0 instead of parsing an empty string; the submit
                // check stops an empty count from reaching addOrder.
                if (s.toString().equals("")) {
                    OrderOkFoods3Activity.this.count = 0;
                } else {
                    OrderOkFoods3Activity.this.count = Integer.parseInt(s.toString());
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(linearLayoutManager);
        // The adapter reads goodsCartList directly, so refills elsewhere show after
        // notifyDataSetChanged.
        orderOkFoodsGoodsAdapter = new OrderOkFoodsGoodsAdapter(R.layout.item_order_foods_goods, goodsCartList, 2);
        rvGoods.setAdapter(orderOkFoodsGoodsAdapter);
        // Starts with the cart's own coupon, so the first setPrice already subtracts it.
        counponId = orderFoodsBean.getCouponId();
        priceCoupon = orderFoodsBean.getMoneyCoupon();
        setPrice();


    }

    /**
     * Total from the bean's total amount plus freight minus coupon, e.g. 50 + 0.00 − 5 = 45. It
     * then requests the cart again, and that success path runs setPrice, which overwrites
     * priceOrder.
     */
    private void setCount() {
        priceOrder = DoubleTool.add(Double.parseDouble(orderFoodsBean.getTotalAmount()), Double.parseDouble(priceFreight + ""));


        priceOrder = DoubleTool.sub(priceOrder, Double.parseDouble(priceCoupon + ""));


        tvShop.setText(orderFoodsBean.getShop().getName());
        etCoupon.setText("￥" + priceCoupon);
        tvMoney.setText("￥" + priceOrder);
        getCartList();

    }

    public void setPrice() {
        priceOrder = 0;
        vippriceOrder = 0;

        for (int i = 0; i < orderFoodsBean.getGoodsCartList().size(); i++) {


            // Each item's quantity and discount quantity come as strings and are parsed per item.
            int countDinerGoods =Integer.parseInt(orderFoodsBean.getGoodsCartList().get(i).getCount());
            int zhekouDinerGoods =Integer.parseInt(orderFoodsBean.getGoodsCartList().get(i).getZhekouNum());
            // items charged at the discount price
            int countTakeGoods=zhekouDinerGoods;
            // Caps discount units at the item count. For count 5 and discount 2: two units are
            // discounted and three are regular. For count 1 and discount 2: one discounted, zero
            // regular. For discount 0: all units are regular.
            if(zhekouDinerGoods>0){
                if(countDinerGoods>zhekouDinerGoods){
                    countDinerGoods = countDinerGoods - zhekouDinerGoods;
                }else{
                    countTakeGoods=countDinerGoods;
                    countDinerGoods=0;
                }

            }
            double zhekouGoodsPrice = DoubleTool.mul(Double.parseDouble(orderFoodsBean.getGoodsCartList().get(i).getZhekouPrice()), Double.parseDouble(countTakeGoods + ""));
            double priceGoods = DoubleTool.mul(Double.parseDouble(orderFoodsBean.getGoodsCartList().get(i).getDineInPrice()), Double.parseDouble(countDinerGoods + ""));
            // The member price applies only to regular units; discount units add the same amount
            // to both totals.
            double vipPriceGoods = DoubleTool.mul(Double.parseDouble(orderFoodsBean.getGoodsCartList().get(i).getVipDineInPrice()), Double.parseDouble(countDinerGoods + ""));


            priceOrder = DoubleTool.add(priceGoods, priceOrder);
            // Example item: dine-in 10, member 8, discount 6, count 5, discount count 2 gives 12 +
            // 30 = 42 regular and 12 + 24 = 36 member.
            priceOrder = DoubleTool.add(zhekouGoodsPrice, priceOrder);


            vippriceOrder = DoubleTool.add(vipPriceGoods, vippriceOrder);
            vippriceOrder = DoubleTool.add(zhekouGoodsPrice, vippriceOrder);

        }
        // Saved before the coupon is subtracted: 36 in the example, whatever the coupon.
        vipGoodsPriceOrder = vippriceOrder;

        priceOrder = DoubleTool.sub(priceOrder, Double.parseDouble(priceCoupon + ""));
        // With a coupon of 5, the example totals become 37 regular and 31 member.
        vippriceOrder = DoubleTool.sub(vippriceOrder, Double.parseDouble(priceCoupon + ""));


        tvMoney.setText("￥" + priceOrder);
        tvMoneyVip.setText("会员价￥" + vippriceOrder);
        tvShop.setText(orderFoodsBean.getShop().getName());
        etCoupon.setText("￥" + priceCoupon);


    }

    @OnClick({R2.id.ll_back,  R2.id.ll_coupon, R2.id.tv_money_vip, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();

        }  else if (id == R.id.ll_coupon) {
            // Members are sent the pre-coupon member goods total; others are sent the bean's goods
            // money. Request code 1 matches the check in onActivityResult.
            Double moneyGoods = Double.parseDouble((orderFoodsBean.getMoneyGoods()));
            Double money;
            if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getDineInVipState().equals("1")) {
                money = Double.valueOf(vipGoodsPriceOrder);
            } else {
                money = moneyGoods;
            }
            startActivityForResult(new Intent(mContext, CouponSActivity.class).putExtra("sid", sid).putExtra("money", money), 1);
        } else if (id == R.id.tv_money_vip) {
            startActivity(new Intent(mContext, VipActivity.class).putExtra("type", 0));
        } else if (id == R.id.tv_submit) {

            // An empty diner field blocks submission with a toast.
            if (etRCount.getText().toString().equals("")) {
                ToastUtils.showLongToast("请输入就餐人数");
            } else {
                addOrder();
            }


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 is handled; the result must carry "cid" and "cprice".
        if (requestCode == 1 && resultCode == 2) {
            counponId = data.getStringExtra("cid");
            priceCoupon = data.getStringExtra("cprice");

            // Recomputes both totals with the new coupon amount.
            setPrice();
        }
    }

    /**
     * Posts the user id and sid as JSON. A result other than "0" shows the server note; an empty
     * data list changes nothing.
     */
    private void getCartList() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSid(sid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCart")
                .bodyType(3, FoodsCartListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<FoodsCartListBean>() {
                    @Override
                    public void onSuccess(FoodsCartListBean bean) {

                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        if (bean.getDataList().size() > 0) {
                            orderFoodsBean = bean.getDataList().get(0);
                            // setPrice reads only orderFoodsBean, so it can run before the adapter
                            // list is refilled.
                            setPrice();
                            goodsCartList.clear();
                            goodsCartList.addAll(bean.getDataList().get(0).getGoodsCartList());
                            orderOkFoodsGoodsAdapter.notifyDataSetChanged();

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



    private void addOrder() {
        String cids = "";
        // Joins the cart item ids with commas, e.g. ids a, b, c become "a,b,c".
        for (int i = 0; i < orderFoodsBean.getGoodsCartList().size(); i++) {
            if (i > 0) {
                cids = cids + ",";
            }
            cids = cids + orderFoodsBean.getGoodsCartList().get(i).getId();
        }


        AddOrderShopJsonBean bean = new AddOrderShopJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCids(cids);
        // Sends the diner count the watcher last stored.
        bean.setDinersNumber(count + "");
        bean.setShopOrderType("4");//堂食
        bean.setTableId(table.getId());
        if (!counponId.equals("")) {
            bean.setCouponId(counponId);
        }

        bean.setMemberRemarks(etRemarks.getText().toString());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCartInPlaceOrder")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AddOrderShopBean>() {
                    @Override
                    public void onSuccess(AddOrderShopBean bean) {

                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }

                        // State "1" opens the payment screen with the member or regular total,
                        // depending on the same member flags used for the coupon amount. State "2"
                        // shows a success toast. Either way the screen is then finished.
                        if (bean.getState().equals("1")) {
                            if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getDineInVipState().equals("1")) {
                                startActivity(
                                        new Intent(mContext, PayActivity.class)
                                                .putExtra("shop", orderFoodsBean.getShop().getName())
                                                .putExtra("typeGoods", 8)
                                                .putExtra("typePay",2)
                                                .putExtra("orderMoney", vippriceOrder + "")
                                                .putExtra("oid", bean.getOid())
                                );
                                ViewManager.getInstance().finishActivity();
                            } else {
                                startActivity(
                                        new Intent(mContext, PayActivity.class)
                                                .putExtra("shop", orderFoodsBean.getShop().getName())
                                                .putExtra("typeGoods", 8)
                                                .putExtra("typePay",2)
                                                .putExtra("orderMoney", priceOrder + "")
                                                .putExtra("oid", bean.getOid())
                                );
                                ViewManager.getInstance().finishActivity();
                            }
                        } else if (bean.getState().equals("2")) {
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
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
