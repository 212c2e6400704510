/*
 * Runs the confirm-order screen for a food-delivery cart: it takes one shop's cart entry from the
 * launching intent, shows its goods and price lines, and lets the user pick an address, coupon,
 * delivery slot, tableware count, invoice, self-pickup and phone masking before posting the order.
 * Every price change goes through setCount, which rebuilds the payable total from the cart bean,
 * the current coupon and the freight. setYTime and the toggle listener both end in setCount, so it
 * must only run after the coupon fields are filled. Addresses come from the server either as a
 * silent default or as a bottom popup built by Choose. Submitting posts the order and then opens
 * the payment screen or just closes.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.AddressFoodsAdapter;
import com.mall.lxkj.main.adapter.OrderOkFoodsGoodsAdapter;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddOrderShopJsonBean;
import com.mall.lxkj.main.entity.AddressFoodsListBean;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.entity.FoodsCartListBean;
import com.mall.lxkj.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * @ Describe 外卖订单确认界面
 */
public class OrderOkFoodsActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.tv_sp)
    TextView tvSp;
    @BindView(R2.id.tv_cp)
    TextView tvCp;
    @BindView(R2.id.tv_zp)
    TextView tvZp;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    @BindView(R2.id.tv_shop)
    TextView tvShop;
    @BindView(R2.id.tv_packing)
    TextView tvPacking;
    @BindView(R2.id.tv_priceOrder)
    TextView tvPriceOrder;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_addressNull)
    TextView tvAddressNull;
    @BindView(R2.id.ll_sTime)
    LinearLayout llSTime;
    @BindView(R2.id.tv_sTime)
    TextView tvSTime;
    @BindView(R2.id.tv_yTime)
    TextView tvYTime;
    @BindView(R2.id.et_cjCount)
    TextView etCjCount;
    @BindView(R2.id.et_remarks)
    TextView etRemarks;
    @BindView(R2.id.toggle)
    ToggleButton toggle;
    @BindView(R2.id.iv_kpOk)
    ImageView ivKpOk;
    @BindView(R2.id.iv_kpNo)
    ImageView ivKpNo;
    @BindView(R2.id.et_coupon)
    EditText etCoupon;
    @BindView(R2.id.ll_money)
    LinearLayout llMoney;//余额抵扣
    @BindView(R2.id.iv_phone)
    ImageView ivPhone;//手机号加密
    /**
     * Shop id from the launching intent; it is passed on to the coupon picker and to the cart
     * request.
     */
    private String sid = "";
    /**
     * Id of the chosen delivery address; an empty string means none is chosen, and submit refuses
     * to post in that case.
     */
    private String aid = "";
    /**
     * Id of the applied coupon; empty means none, which lets setCount auto-pick one and makes
     * addOrder leave the coupon out of the request.
     */
    private String counponId = "";
    private String invoice = "0";//是否开票 0：否；1：是
    private String selfPick = "0";//是否自提 1自提 0不自提
    private String price = "0.00";//商品总额
    private String priceFreight = "0.00";//运费
    private String priceCoupon = "0.00";//优惠
    private double prices = 0;//预扣
    private double priceOrder = 0.00;//订单合计
    private int count = 1;//餐具
    /**
     * Views of the address popup; they are assigned each time Choose builds a new popup.
     */
    private ImageView iv_close;
    private PopupWindow popupWindow;
    private AddressFoodsAdapter addressAdapter;
    private RecyclerView rv_recycle;
    private TextView tv_save;


    /**
     * Cart entry for the one shop being ordered; it supplies the goods, totals, shop rules and
     * usable coupons for every calculation here.
     */
    private FoodsCartListBean.DataListBean orderFoodsBean = new FoodsCartListBean.DataListBean();
    /**
     * Backing list of the goods adapter; it is refilled in place so the adapter keeps the same
     * list instance.
     */
    private List<FoodsCartListBean.DataListBean.GoodsCartListBean> goodsCartList = new ArrayList<>();
    private OrderOkFoodsGoodsAdapter orderOkFoodsGoodsAdapter;

    /**
     * Delivery-slot labels for the time popup: the immediate-delivery entry first, then HH:mm
     * slots 20 minutes apart.
     */
    private List<String> times = new ArrayList<>();
    /**
     * Date plus HH:mm of the chosen slot, set by setYTime; it is sent only when a concrete slot
     * was picked.
     */
    private String deliverTime = "";
    private String deliverTime0 = "";
    private List<String> counts = new ArrayList<>();
    /**
     * Address currently shown on the screen; addressLists holds what the popup adapter displays
     * and is refilled before each popup.
     */
    private AddressFoodsListBean.DataListBean addressBean;
    private List<AddressFoodsListBean.DataListBean> addressLists = new ArrayList<>();
    /**
     * Whether the receiver's phone is masked on the order, "1" yes and "0" no; it is flipped by
     * the phone icon.
     */
    private String isPhone = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok_foods;
    }

    /**
     * Reads the intent extras, builds the slot list and the list adapter, loads the coupon state,
     * then computes the first total and fetches the default address.
     */
    @Override
    protected void initView() {
        titleText.setText("确认订单");

        sid = getIntent().getStringExtra("sid");

        // The "bean" extra must hold the serialized cart entry, because the next lines read its
        // goods list at once.
        orderFoodsBean = (FoodsCartListBean.DataListBean) getIntent().getSerializableExtra("bean");
        goodsCartList.clear();
        goodsCartList.addAll(orderFoodsBean.getGoodsCartList());

        // Tableware choices 1 to 8 for the count popup; the chosen label is parsed back into
        // count.
        counts.add("1");
        counts.add("2");
        counts.add("3");
        counts.add("4");
        counts.add("5");
        counts.add("6");
        counts.add("7");
        counts.add("8");

        // Each value is truncated by a format-then-parse round trip: l1 to the start of the hour,
        // l2 to the minute, l4 to the next midnight.
        Date date = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf4 = new SimpleDateFormat("HH:mm");
        try {
            long l1 = sdf1.parse(sdf1.format(date)).getTime();
            long l2 = sdf2.parse(sdf2.format(date)).getTime();
            long l4 = sdf3.parse(sdf3.format(date)).getTime() + 24 * 60 * 60 * 1000;
            // Minutes already past the hour, in milliseconds. At 14:25 the gap is 25 minutes, so
            // the middle branch makes the first slot 14:40. At 14:50 the first slot is 15:00, and
            // at 14:10 it is 14:20.
            long gap = l2 - l1;
            long l3 = 0;
            // first slot is the next 20-minute mark of the current hour
            if (gap > 20 * 60 * 1000 * 2) {
                l3 = l1 + 1000 * 60 * 60;
            } else if (gap > 20 * 60 * 1000) {
                l3 = l1 + 1000 * 60 * 40;
            } else {
                l3 = l1 + 1000 * 60 * 20;
            }
            times.add("立即配送");
            // Adds at most 72 slots, one every 20 minutes. The stop test is strict and runs after
            // the add, so a slot that falls exactly on midnight is still listed. If a parse fails,
            // the catch leaves the list holding whatever was added so far.
            for (int i = 0; i < 24 * 3; i++) {
                times.add(sdf4.format(new Date(l3)));
                l3 = l3 + 1000 * 60 * 20;
                if (l3 > l4) break;
            }
        } catch (Exception e) {
        }
        // Self-pickup switch: it swaps the switch image, records the choice as "1" or "0", and
        // recalculates so the freight is dropped or added.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggle.setBackgroundResource(isChecked ? R.mipmap.kg_on : R.mipmap.kg_off);
                toggle.setChecked(isChecked);
                if (isChecked) {
                    selfPick = "1";
                } else {
                    selfPick = "0";
                }
                setCount();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(layoutManager);
        orderOkFoodsGoodsAdapter = new OrderOkFoodsGoodsAdapter(R.layout.item_order_foods_goods, goodsCartList, 1);
        rvGoods.setAdapter(orderOkFoodsGoodsAdapter);

        // These coupon fields must be set before setYTime, because setYTime ends in setCount,
        // which parses priceCoupon and tests counponId.
        counponId = orderFoodsBean.getCouponId();
        priceCoupon = orderFoodsBean.getMoneyCoupon();
        tvSp.setText("￥" + orderFoodsBean.getTotalGoodsAmount());
        tvCp.setText("￥" + orderFoodsBean.getOverweightDeliveryCost());
        tvZp.setText("￥" + orderFoodsBean.getZhekouYouhuiAmount());
        // Starts from the current time, so the expected-arrival label shows now plus the shop's
        // delivery duration.
        setYTime(sdf4.format(new Date()));
        // Type 0 only fills in the first saved address as the default and opens no popup.
        getAddressList(0);
    }

    /**
     * Recomputes the payable total: the cart total minus the coupon, plus the shop delivery cost
     * unless self-pickup is on. It writes the total to both total views. When no coupon is set, it
     * auto-selects the best one the new total allows.
     */
    private void setCount() {
        priceOrder = DoubleTool.sub(Double.parseDouble(orderFoodsBean.getTotalAmount()), Double.parseDouble(priceCoupon));
        if (selfPick.equals("1")) {
            tvFreight.setText("￥0.00");
        } else {
            // A zero shop delivery cost shows as free delivery and adds nothing to the total.
            if (Double.parseDouble(orderFoodsBean.getShop().getDeliveryCost()) == 0) {
                priceFreight = "0.00";
                tvFreight.setText("免配送费");
            } else {
                priceFreight = orderFoodsBean.getShop().getDeliveryCost();
                // The freight label shows the delivery cost minus the overweight cost, while the
                // total adds the full delivery cost held in priceFreight. For example, a cost of 5
                // and an overweight cost of 2 shows 3 on the label but adds 5.
                tvFreight.setText("￥" +
                        DoubleTool.sub(Double.parseDouble(orderFoodsBean.getShop().getDeliveryCost()), Double.parseDouble(orderFoodsBean.getOverweightDeliveryCost()))
                );
            }
            // priceFreight is not reset in the self-pickup branch, but it is only added here, so
            // it has no effect while pickup is on.
            priceOrder = DoubleTool.add(priceOrder, Double.parseDouble(priceFreight + ""));
        }
        tvShop.setText(orderFoodsBean.getShop().getName());
        tvPacking.setText("￥" + orderFoodsBean.getMoneyBz());
        tvPriceOrder.setText("￥" + priceOrder);
        tvMoney.setText("￥" + priceOrder);
        // A coupon only qualifies when its spending limit is at most the current total. With
        // limits 20 and 50 and a total of 45, only the first coupon qualifies.
        if (counponId.equals("")) {

            List<CouponBagBean> life = new ArrayList<>();
            for (int i = 0; i < orderFoodsBean.getMyCouponList().size(); i++) {
                if (Double.parseDouble(orderFoodsBean.getMyCouponList().get(i).getAmountLimit()) <= priceOrder) {
                    CouponBagBean one = new CouponBagBean();
                    one.setCid(orderFoodsBean.getMyCouponList().get(i).getId());
                    one.setPrice(Double.parseDouble(orderFoodsBean.getMyCouponList().get(i).getMoney()));

                    life.add(one);
                }
            }
            // The list is sorted by amount, largest first, so the head is the biggest discount.
            // Its amount is not taken off the totals shown above until setCount runs again.
            if (life.size() > 0) {
                sortCoupon(life);
                double priceCou = life.get(0).getPrice(); //设置为优惠金额最大的优惠券
                counponId = life.get(0).getCid();
                priceCoupon = priceCou + "";
                etCoupon.setText("￥" + priceCou);
            }
        } else {
            etCoupon.setText("￥" + priceCoupon);
        }
    }


    /**
     * Sorts the coupon candidates in place by amount, largest first. For example, 3, 8, 5 becomes
     * 8, 5, 3. The comparison uses the boxed Double returned by getPrice.
     */
    private void sortCoupon(List<CouponBagBean> list) {//降序
        Collections.sort(list, new Comparator<CouponBagBean>() {
            @Override
            public int compare(CouponBagBean o1, CouponBagBean o2) {
                return o2.getPrice().compareTo(o1.getPrice());
            }
        });
    }

    /**
     * Takes an HH:mm time, stores today's date plus that time as deliverTime, and shows that time
     * plus the shop's delivery duration in minutes as the expected arrival. For example, 14:40
     * with a duration of "30" shows 15:10.
     */
    private void setYTime(String time) {
        String deliverDuration = orderFoodsBean.getShop().getDeliverDuration();
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf4 = new SimpleDateFormat("HH:mm");
        // deliverTime is set before the try, so it keeps the chosen slot even if the parsing below
        // fails.
        deliverTime = sdf3.format(new Date()) + " " + time;
        try {
            long l1 = sdf2.parse(sdf3.format(new Date()) + " " + time).getTime();//预期送达的提交的时间
            // The duration is parsed as whole minutes. If it is not numeric, the exception is
            // caught and the arrival label keeps its old text.
            l1 = l1 + Integer.parseInt(deliverDuration) * 60 * 1000;
            time = sdf4.format(new Date(l1));
            tvYTime.setText("预计" + time + "送达");
        } catch (Exception e) {
        }
        // This sits outside the try, so the total is recomputed even when the arrival time could
        // not be worked out.
        setCount();
    }

    /**
     * Handles every click on the screen. The annotation takes R2 ids, as ButterKnife needs, while
     * the body compares against R ids.
     */
    @OnClick({R2.id.ll_back, R2.id.rl_address, R2.id.ll_coupon, R2.id.ll_kpOk, R2.id.ll_kpNo, R2.id.ll_sTime, R2.id.iv_phone,
            R2.id.rl_promise, R2.id.et_cjCount, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_address) {
            getAddressList(1);
        } else if (id == R.id.ll_coupon) {
            // Opens the coupon picker with request code 1, passing the shop id and the goods
            // amount as a double. Its result is handled in onActivityResult.
            startActivityForResult(new Intent(mContext, CouponSActivity.class)
                    .putExtra("sid", sid).putExtra("money", Double.parseDouble(orderFoodsBean.getMoneyGoods())), 1);
        } else if (id == R.id.ll_kpOk) {
            // Invoicing is allowed only when the shop's supportInvoice flag is "1"; otherwise a
            // toast is shown and nothing changes.
            if (!orderFoodsBean.getShop().getSupportInvoice().equals("1")) {
                ToastUtils.showShortToast("该商品不支持开发票");
                return;
            }
            // The yes and no rows act as a radio pair: each only acts when the state would change,
            // and each swaps both icons.
            if (invoice.equals("0")) {
                invoice = "1";
                ivKpOk.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                ivKpNo.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
            }
        } else if (id == R.id.ll_kpNo) {
            // When the shop does not support invoices, the no row returns without a toast, because
            // invoice is already "0".
            if (!orderFoodsBean.getShop().getSupportInvoice().equals("1")) {
                return;
            }
            if (invoice.equals("1")) {
                invoice = "0";
                ivKpOk.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                ivKpNo.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            }
        } else if (id == R.id.ll_sTime) {
            // Shows the slot list anchored to the time row. The handler below takes the popup from
            // the anchor's tag to dismiss it.
            Utils.showPopupWindow(mContext, llSTime, times, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String time = (String) parent.getItemAtPosition(position);
                    tvSTime.setText(time);
                    // The immediate-delivery entry is turned into the current HH:mm, so the
                    // expected arrival still gets computed.
                    if (time.equals("立即配送")) {
                        SimpleDateFormat sdf4 = new SimpleDateFormat("HH:mm");
                        setYTime(sdf4.format(new Date()));
                    } else {
                        setYTime(time);
                    }

                    PopupWindow popupWindow = (PopupWindow) llSTime.getTag();
                    popupWindow.dismiss();
                }
            }, null);
        } else if (id == R.id.iv_phone) {
            if (isPhone.equals("0")) {//1是  0否
                isPhone = "1";
                ivPhone.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            } else if (isPhone.equals("1")) {
                isPhone = "0";
                ivPhone.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
            }
        } else if (id == R.id.rl_promise) {
            ARouter.getInstance().build("/main/webview").withString("title", "商家承诺").withString("url", "http://203.0.113.10/apiService/common/protocol/26").navigation();
        } else if (id == R.id.et_cjCount) {
            // Same popup pattern as the slot list: the label is shown as picked and parsed into
            // count, which is sent as the tableware count.
            Utils.showPopupWindow(mContext, etCjCount, counts, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String time = (String) parent.getItemAtPosition(position);
                    etCjCount.setText(time);
                    count = Integer.parseInt(time);
                    PopupWindow popupWindow = (PopupWindow) etCjCount.getTag();
                    popupWindow.dismiss();
                }
            }, null);
        } else if (id == R.id.tv_submit) {
            // An order cannot be posted without an address, so submit stops here with a toast.
            if (aid.equals("")) {
                ToastUtils.showLongToast("请选择收货地址");
                return;
            }
            addOrder();
        }
    }

    /**
     * Result code 2 means the child screen produced a result. From the map screen (request 0) the
     * address popup is reloaded; from the coupon picker (request 1) the chosen coupon replaces the
     * current one and the total is recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 2) {
            getAddressList(1);
        } else if (requestCode == 1 && resultCode == 2) {
            counponId = data.getStringExtra("cid");
            priceCoupon = data.getStringExtra("cprice");
            setCount();
        }
    }

    /**
     * Reloads this shop's cart from the server. The first returned entry replaces orderFoodsBean,
     * the goods list is refreshed, and setYTime recomputes the arrival time and the total.
     */
    private void getCartList() {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setSid(sid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCart")
                .bodyType(3, FoodsCartListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build().postJson(new OnResultListener<FoodsCartListBean>() {
            @Override
            public void onSuccess(FoodsCartListBean bean) {
                // A result of "0" means success; any other value shows the server's note as a
                // toast.
                if ("0".equals(bean.getResult())) {
                    if (bean.getDataList().size() > 0) {
                        orderFoodsBean = bean.getDataList().get(0);
                        setCount();
                        goodsCartList.clear();
                        goodsCartList.addAll(bean.getDataList().get(0).getGoodsCartList());
                        orderOkFoodsGoodsAdapter.notifyDataSetChanged();

                        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
                        setYTime(sdf3.format(new Date()));
                    }
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String message) {
            }
        });

    }

    /**
     * Builds the order request from the screen state and posts it; on success it moves to payment
     * or just closes.
     */
    private void addOrder() {
        String cids = "";
        // Joins the cart item ids with commas and no trailing comma. For example, ids 11, 12 and
        // 13 give "11,12,13".
        for (int i = 0; i < orderFoodsBean.getGoodsCartList().size(); i++) {
            if (i > 0) cids += ",";
            cids += orderFoodsBean.getGoodsCartList().get(i).getId();
        }

        AddOrderShopJsonBean jsonBean = new AddOrderShopJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        // Both the placeholder label and the immediate-delivery entry send an empty deliver time;
        // only a picked slot sends deliverTime.
        if (tvSTime.getText().toString().equals("选择配送时间") || tvSTime.getText().toString().equals("立即配送")) {
            jsonBean.setDeliverTime("");
        } else {
            jsonBean.setDeliverTime(deliverTime);
        }
        jsonBean.setIsEncrypt(isPhone);//字符串，是否加密收货人手机号，1是  0否
        jsonBean.setAid(aid);
        jsonBean.setCids(cids);
        jsonBean.setTablewareCount(count + "");
        jsonBean.setSelfPick(selfPick);
        if (!counponId.equals(""))
            jsonBean.setCouponId(counponId);
        // invoice only ever holds "0" or "1" in this class, so this always sends it.
        if (!invoice.equals("")) jsonBean.setInvoice(invoice);
        jsonBean.setMemberRemarks(etRemarks.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCartOutPlaceOrder")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build().postJson(new OnResultListener<AddOrderShopBean>() {
            @Override
            public void onSuccess(AddOrderShopBean bean) {
                if ("0".equals(bean.getResult())) {
                    // State "1" means the order must be paid, so the payment screen is opened with
                    // the order id and the computed total. State "2" only shows a success toast.
                    // In both cases this screen is then finished.
                    if (bean.getState().equals("1")) {
                        startActivity(new Intent(mContext, PayActivity.class)
                                .putExtra("shop", orderFoodsBean.getShop().getName())
                                .putExtra("typeGoods", 7)
                                .putExtra("typePay", 2)//常量 订单支付
                                .putExtra("orderMoney", priceOrder + "")
                                .putExtra("oid", bean.getOid())
                        );
                        ViewManager.getInstance().finishActivity();
                    } else if (bean.getState().equals("2")) {
                        ToastUtils.showLongToast("成功！");
                    }
                    ViewManager.getInstance().finishActivity();
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Builds the full-screen address popup over addressLists and dims the window to 0.6 alpha. The
     * caller must call showAtLocation afterwards, and lighton must run on each way out that
     * restores the screen.
     */
    public void Choose() {//添加地址
        popupWindow = new PopupWindow(mContext);
        // Keeps the soft keyboard hidden while the popup is built.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        View view = getLayoutInflater().inflate(R.layout.popup_address_list, null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Gives the popup a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.ani_bottom);
        iv_close = view.findViewById(R.id.iv_close);
        rv_recycle = view.findViewById(R.id.rv_recycle);
        tv_save = view.findViewById(R.id.tv_save);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_recycle.setLayoutManager(layoutManager);


        // A new adapter is made on every call, over the shared addressLists that getAddressList
        // has just refilled.
        addressAdapter = new AddressFoodsAdapter(R.layout.item_address_foods, addressLists);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an address copies it to the screen, stores its id in aid for submit, and
                // closes the popup with the brightness restored.
                addressBean = addressLists.get(position);
                tvAddressNull.setVisibility(View.GONE);
                tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getLocation());
                tvInfo.setText(addressBean.getName() + addressBean.getPhone());
                aid = addressBean.getId();
                tvAddress.setVisibility(View.VISIBLE);
                tvInfo.setVisibility(View.VISIBLE);
                tvAddressNull.setVisibility(View.GONE);
                popupWindow.dismiss();
                lighton();
            }
        });
        // The delete button asks for confirmation first. The server delete is then sent, and the
        // row is removed locally right away without waiting for the response.
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_del) {
                    new OkDialog.Builder(mContext)
                            .setMessage("确定删除吗!")
                            .setTitle("确认")
                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The id is read before the remove on the next line, because
                                    // the remove shifts the positions.
                                    delAddressList(addressLists.get(position).getId());
                                    addressLists.remove(position);
                                    addressAdapter.notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
        rv_recycle.setAdapter(addressAdapter);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                lighton();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map screen with request code 0. When it returns result 2,
                // onActivityResult reloads and reshows this popup.
                startActivityForResult(new Intent(mContext, Map2Activity.class), 0);
                popupWindow.dismiss();
                lighton();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //popWindow消失监听方法
            @Override
            public void onDismiss() {
            }
        });


    }

    /**
     * Restores full window opacity after the address popup has dimmed it.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    /**
     * Sends the delete for one address id in the ids field. On success nothing changes on screen,
     * since the row was already removed locally.
     */
    private void delAddressList(String id) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setIds(id);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/delShopAddress")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0".equals(bean.getResult())) {
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Fetches the user's saved addresses. Type 0 shows the first one as the default and leaves aid
     * empty if there are none. Type 1 refills addressLists and opens the popup. A null list does
     * nothing.
     */
    private void getAddressList(int type) {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopAddressList")
                .bodyType(3, AddressFoodsListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build().postJson(new OnResultListener<AddressFoodsListBean>() {
            @Override
            public void onSuccess(AddressFoodsListBean bean) {
                if ("0".equals(bean.getResult())) {
                    if (bean.getDataList() != null) {
                        if (type == 0) {
                            if (bean.getDataList().size() > 0) {
                                addressBean = bean.getDataList().get(0);
                                tvAddressNull.setVisibility(View.GONE);
                                tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getLocation());
                                tvInfo.setText(addressBean.getName() + addressBean.getPhone());
                                aid = addressBean.getId();
                                tvAddress.setVisibility(View.VISIBLE);
                                tvInfo.setVisibility(View.VISIBLE);
                                tvAddressNull.setVisibility(View.GONE);
                            }
                        } else if (type == 1) {
                            addressLists.clear();
                            addressLists.addAll(bean.getDataList());
                            // Choose must run before showAtLocation, because it creates the
                            // popupWindow that is shown here.
                            Choose();
                            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                        }
                    }
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
