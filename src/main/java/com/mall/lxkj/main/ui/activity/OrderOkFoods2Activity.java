/*
 * Shows a dine-in order confirmation screen for the cart group passed in through the intent. The
 * user picks a start time, an end time or duration, a table and a coupon, and the screen then
 * posts the order and opens payment. initView reads the intent bean, fills the goods list and
 * calls setPrice, which recomputes the regular and VIP totals from the cart items minus the
 * current coupon amount. A start time must be chosen before the end time, duration or table, and a
 * table id must be set before submitting. Coupon and table choices come back through
 * onActivityResult, and a successful order hands the matching total to PayActivity.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.mall.lxkj.main.adapter.OrderOkFoodsGoodsAdapter;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddOrderShopJsonBean;
import com.mall.lxkj.main.entity.AddressFoodsListBean;
import com.mall.lxkj.main.entity.FoodsCartListBean;
import com.mall.lxkj.main.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen state is kept in plain fields; yTime, yETime, tid, counponId, priceCoupon and count are
 * filled by user actions and read by addOrder.
 */
public class OrderOkFoods2Activity extends BaseActivity {


    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_rCount)
    EditText etRCount;

    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.et_remarks)
    TextView etRemarks;

    @BindView(R.id.et_coupon)
    EditText etCoupon;

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_seat)
    TextView tvSeat;
    @BindView(R.id.tv_money_vip)
    TextView tvMoneyVip;
    @BindView(R.id.tv_yTime)
    TextView tvYTime;
    @BindView(R.id.tv_yETime)
    TextView tvYETime;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;


    /**
     * Taken from the "sid" extra and sent with the cart request, the table picker and the coupon
     * picker.
     */
    private String sid = "";
    private String aid = "";//地址id
    /**
     * Coupon id from the intent bean or from CouponSActivity; addOrder leaves it off the request
     * when it is empty.
     */
    private String counponId = "";
    private String invoice = "0";
    private String selfPick = "0";//自提
    private String price = "0.00";
    private String priceFreight = "0.00";//配送费
    /**
     * Coupon amount kept as text; setPrice parses it and subtracts it from both totals, so it must
     * stay a parseable number.
     */
    private String priceCoupon = "0.00";//优惠券
    private double prices;
    /**
     * Regular total after the coupon, as computed by setPrice; passed to PayActivity when neither
     * VIP flag is "1".
     */
    private double priceOrder = 0.00;//计算订单总价

    /**
     * VIP-priced total after the coupon; passed to PayActivity when either VIP flag is "1".
     */
    private double vippriceOrder = 0.00;//计算订单会员价
    /**
     * Kept so the coupon picker can be given the VIP goods total before any coupon is taken off.
     */
    private double vipGoodsPriceOrder = 0.00;//会员价的商品总价格（未减优惠券）

    /**
     * Diners count sent with the order, kept in step with et_rCount by the text watcher; it stays
     * 1 until the field is edited.
     */
    private int count = 1;


    private OrderOkFoodsGoodsAdapter orderOkFoodsGoodsAdapter;
    private AddressFoodsListBean.DataListBean addressBean;
    private FoodsCartListBean.DataListBean orderFoodsBean = new FoodsCartListBean.DataListBean();
    private List<FoodsCartListBean.DataListBean.GoodsCartListBean> goodsCartList = new ArrayList<>();

    /**
     * Table id returned by TableActivity; submit is blocked while it is empty.
     */
    private String tid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_ok_foods2;
    }

    private TimePickerView timePickerView;
    private TimePickerView timePickerView2;
    /**
     * Start and end of the meal as "yyyy-MM-dd HH:mm:ss" strings, where empty means not chosen
     * yet. yTime always ends in ":00:00" because the start picker offers only year to hour.
     */
    private String yTime = "", yETime = "";

    /**
     * Hour choices shown by the duration popup.
     */
    private List<String> counts = new ArrayList<>();

    @Override
    protected void initView() {
        titleText.setText("确认订单");
        sid = getIntent().getStringExtra("sid");
        // The "bean" extra must be present, because initView uses it straight away for its goods
        // list, coupon and shop.
        orderFoodsBean = (FoodsCartListBean.DataListBean) getIntent().getSerializableExtra("bean");

        counts.add("2");
        counts.add("3");
        counts.add("4");


        goodsCartList.clear();
        goodsCartList.addAll(orderFoodsBean.getGoodsCartList());

        etRCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field gives 0 diners. Submit rejects an empty field separately, so an
                // empty field never reaches addOrder.
                if (editable.toString().equals("")) {
                    count = 0;
                } else {
                    count = Integer.parseInt(editable.toString());
                }


            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(linearLayoutManager);
        orderOkFoodsGoodsAdapter = new OrderOkFoodsGoodsAdapter(R.layout.item_order_foods_goods, goodsCartList, 2);
        rvGoods.setAdapter(orderOkFoodsGoodsAdapter);

        // Starts from the coupon already attached to the cart bean; a later coupon pick overwrites
        // both values before setPrice runs again.
        counponId = orderFoodsBean.getCouponId();
        priceCoupon = orderFoodsBean.getMoneyCoupon();
        setPrice();
    }

    private void setCount() {


        // Total here is the bean's totalAmount plus priceFreight minus priceCoupon. The cart is
        // then refetched, and that fetch calls setPrice, which replaces tvMoney.
        priceOrder = DoubleTool.add(Double.parseDouble(orderFoodsBean.getTotalAmount()), Double.parseDouble(priceFreight + ""));
        priceOrder = DoubleTool.sub(priceOrder, Double.parseDouble(priceCoupon + ""));
        tvBusiness.setText(orderFoodsBean.getShop().getBeginOpenTime() + "-" + orderFoodsBean.getShop().getEndOpenTime());
        tvShop.setText(orderFoodsBean.getShop().getName());
        etCoupon.setText("￥" + priceCoupon);

        tvMoney.setText("￥" + priceOrder);

        getCartList();
    }

    /**
     * Rebuilds both totals from zero on each call, splitting each item's count into units billed
     * at getZhekouPrice and units billed at the dine-in price. Example: count 5, zhekouNum 2,
     * dine-in 10, VIP 8, zhekou 6 gives regular 3×10 + 2×6 = 42 and VIP 3×8 + 2×6 = 36. With a
     * coupon of 5 the labels show 37 and 31.
     */
    public void setPrice() {
        priceOrder = 0;
        vippriceOrder = 0;
        for (int j = 0; j < orderFoodsBean.getGoodsCartList().size(); j++) {
            int originalPriceCount = Integer.parseInt(orderFoodsBean.getGoodsCartList().get(j).getCount());//原价商品数量
            int priceCount = Integer.parseInt(orderFoodsBean.getGoodsCartList().get(j).getZhekouNum());//折扣商品数量
            if (priceCount > 0) {
                // When zhekouNum is not below count, every unit is billed at the zhekou price. For
                // example, count 2 with zhekouNum 3 gives 2 zhekou units and 0 units at the
                // dine-in price.
                if (originalPriceCount > priceCount) {
                    originalPriceCount -= priceCount;
                } else {
                    priceCount = originalPriceCount;
                    originalPriceCount = 0;
                }
            }
            double discountPriceTotal = DoubleTool.mul(Double.parseDouble(orderFoodsBean.getGoodsCartList().get(j).getZhekouPrice()), Double.parseDouble(priceCount + ""));
            double originalPriceTotal = DoubleTool.mul(Double.parseDouble(orderFoodsBean.getGoodsCartList().get(j).getDineInPrice()), Double.parseDouble(originalPriceCount + ""));

            // The VIP figure uses the VIP dine-in price only for the units not billed at the
            // zhekou price; the zhekou units are added at the same price to both totals.
            double vipPtice = DoubleTool.mul(Double.parseDouble(orderFoodsBean.getGoodsCartList().get(j).getVipDineInPrice()), Double.parseDouble(originalPriceCount + ""));

            priceOrder = DoubleTool.add(originalPriceTotal, priceOrder);//正个订单的实际折扣价
            priceOrder = DoubleTool.add(discountPriceTotal, priceOrder);//正个订单的实际折扣价

            vippriceOrder = DoubleTool.add(vipPtice, vippriceOrder);//订单会员价
            vippriceOrder = DoubleTool.add(discountPriceTotal, vippriceOrder);//订单会员价
        }

        // Captured before the coupon is removed; this is the amount the coupon picker receives for
        // VIP users.
        vipGoodsPriceOrder = vippriceOrder;
        priceOrder = DoubleTool.sub(priceOrder, Double.parseDouble(priceCoupon + ""));
        vippriceOrder = DoubleTool.sub(vippriceOrder, Double.parseDouble(priceCoupon + ""));
        tvMoney.setText("￥" + priceOrder);
        tvMoneyVip.setText("会员价￥" + vippriceOrder);
        tvBusiness.setText(orderFoodsBean.getShop().getBeginOpenTime() + "-" + orderFoodsBean.getShop().getEndOpenTime());
        tvShop.setText(orderFoodsBean.getShop().getName());
        etCoupon.setText("￥" + priceCoupon);
        tvAddress.setText("就餐地址：" + orderFoodsBean.getShop().getLocation());
    }


    /**
     * Single handler for all bound clicks, dispatched by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit, R.id.tv_seat, R.id.tv_yETime, R.id.tv_yTime, R.id.tv_money_vip, R.id.ll_coupon, R.id.tv_times})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_yTime) {//开始就餐时间
            setTime();
        } else if (id == R.id.tv_yETime) {//结束就餐的时间
            setETime();
        } else if (id == R.id.tv_times) {//就餐时长
            // Duration popup: picking N hours sets the end time to yTime plus N hours, so 18:00:00
            // with "3" gives 21:00:00. If yTime is still empty, parsing throws and the user is
            // told to pick a start time first.
            Utils.showPopupWindow(mContext, tvTimes, counts, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    String js = (String) adapterView.getItemAtPosition(i);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date d = sdf.parse(yTime);
                        long s = d.getTime() + (Integer.parseInt(js) * 60 * 60 * 1000);
                        yETime = sdf.format(new Date(s));
                        tvTimes.setText(js + "小时");
                        tvYETime.setText(yETime);

                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("请先选择开始时间");
                    }
                    // The popup is read back from the tag on tvTimes and dismissed on both the
                    // success path and the error path.
                    PopupWindow popupWindow = (PopupWindow) tvTimes.getTag();
                    popupWindow.dismiss();
                }
            }, null);

        } else if (id == R.id.tv_seat) {//选择座位
            // A table is looked up for a time span, so both ends of the span must be set first.
            if (yTime.equals("")) {
                ToastUtils.showShortToast("请输入就餐开始时间");
                return;
            }
            if (yETime.equals("")) {
                ToastUtils.showShortToast("请输入就餐时间");
                return;
            }
            // Request code 0 marks the table result in onActivityResult.
            startActivityForResult(new Intent(new Intent(mContext, TableActivity.class))
                    .putExtra("sT", yTime)
                    .putExtra("eT", yETime)
                    .putExtra("type", 1)
                    .putExtra("sid", sid), 0);

        } else if (id == R.id.ll_coupon) {//优惠券
            // The coupon picker is given the goods amount from the bean, except that VIP users get
            // the pre-coupon VIP total instead. Request code 1 marks the coupon result.
            Double money = Double.parseDouble(orderFoodsBean.getMoneyGoods());
            if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getDineInVipState().equals("1")) {
                money = vipGoodsPriceOrder;
            }
            startActivityForResult(new Intent(mContext, CouponSActivity.class)
                    .putExtra("sid", sid)
                    .putExtra("money", money), 1);
        } else if (id == R.id.tv_money_vip) {//会员
            startActivity(new Intent(mContext, VipActivity.class)
                    .putExtra("type", 0));
        } else if (id == R.id.tv_submit) {//提交订单
            // Checks run in order and stop at the first missing value, each with its own toast;
            // the order is posted only when all of them pass.
            if (etName.getText().toString().equals("")) {
                ToastUtils.showLongToast("请输入预约人姓名");
                return;
            }
            if (etPhone.getText().toString().equals("")) {
                ToastUtils.showLongToast("请输入预约人电话");
                return;
            }
            if (yTime.equals("")) {
                ToastUtils.showLongToast("请选择就餐开始时间");
                return;
            }

            if (yETime.equals("")) {
                ToastUtils.showLongToast("请选择就餐结束时间");
                return;
            }
            if (etRCount.getText().toString().equals("")) {
                ToastUtils.showLongToast("请输入就餐人数");
                return;
            }
            if (tid.equals("")) {
                ToastUtils.showLongToast("请选择座位");
                return;
            }

            addOrder();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers report success with result code 2; any other code leaves the current state
        // unchanged.
        if (requestCode == 0 && resultCode == 2) {
            tid = data.getStringExtra("tid");
            tvSeat.setText(data.getStringExtra("tname") + "号桌（最低消费" + data.getStringExtra("minConsume") + "）");
        } else if (requestCode == 1 && resultCode == 2) {// 优惠券
            counponId = data.getStringExtra("cid");
            priceCoupon = data.getStringExtra("cprice");
            // Recomputes both totals with the new coupon amount, so the labels and the amount
            // later sent to PayActivity follow the chosen coupon.
            setPrice();

        }
    }

    private void setTime() {
        // Built once and reused; its range runs from the moment it is built to the fixed upper
        // bound.
        if (timePickerView == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 1 here is February.
            endDate.set(2050, 1, 1);

            timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
                    // Minutes and seconds are fixed to zero because the picker shows only year to
                    // hour.
                    yTime = sdf.format(date) + ":00:00";
                    tvYTime.setText(yTime);
                    // Drops the end picker so its allowed range is rebuilt from the new start time
                    // the next time it opens.
                    timePickerView2 = null;

                }
            }).setTitleText("就餐开始时间")
                    .setType(new boolean[]{true, true, true, true, false, false})
                    .setRangDate(startDate, endDate)
                    .setDividerColor(getResources().getColor(R.color.app_color))
                    .setSubmitColor(getResources().getColor(R.color.app_color))
                    .setCancelColor(getResources().getColor(R.color.gray_66))
                    .setTextColorCenter(getResources().getColor(R.color.app_color))
                    .setContentTextSize(20)
                    .build();
        }

        timePickerView.show();
    }

    private void setETime() {
        // The end picker's range is derived from yTime, so a start time must exist first.
        if (yTime.equals("")) {
            ToastUtils.showShortToast("请先选择开始时间");
            return;
        }
        if (timePickerView2 == null) {
            // Parses only the date-and-hour prefix of yTime, which is enough because the minutes
            // and seconds of yTime are always zero.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");//24小时制
            Date date3 = null;
            try {
                date3 = sdf.parse(yTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(date3);
            final long timet = date3.getTime();
            // The end picker's range is capped at four hours after the start.
            long time = date3.getTime() + 1000 * 60 * 60 * 4;
            final Date date2 = new Date(time);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(date2);
            timePickerView2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//24小时制


                    // Rejects any end time not strictly inside the four hours. For a start of
                    // 18:00, times from 18:00:01 to 21:59:59 are accepted, while 18:00 itself or
                    // 22:00 shows the toast and keeps the previous yETime.
                    if (date.getTime() - timet >= 1000 * 60 * 60 * 4 || date.getTime() - timet <= 0) {
                        ToastUtils.showShortToast("请选择4小时内的时间");


                    } else {
                        yETime = sdf.format(date);
                        tvYETime.setText(yETime);
                    }

                }
            }).setTitleText("就餐结束时间")
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setRangDate(startDate, endDate)
                    .setDividerColor(getResources().getColor(R.color.app_color))
                    .setSubmitColor(getResources().getColor(R.color.app_color))
                    .setCancelColor(getResources().getColor(R.color.gray_66))
                    .setTextColorCenter(getResources().getColor(R.color.app_color))
                    .setContentTextSize(20)
                    .build();
        }

        timePickerView2.show();
    }

    /**
     * Reloads the cart for this user and sid and takes the first returned group as the new order
     * bean. A result of "0" means success; otherwise the server's note is shown.
     */
    private void getCartList() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setSid(sid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCart")
                .bodyType(3, FoodsCartListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build().postJson(new OnResultListener<FoodsCartListBean>() {
            @Override
            public void onSuccess(FoodsCartListBean entity) {
                if ("0".equals(entity.getResult())) {
                    if (entity.getDataList().size() > 0) {
                        orderFoodsBean = entity.getDataList().get(0);

                        // setPrice reads the new bean, but priceCoupon keeps its current value
                        // rather than taking one from the refreshed bean.
                        setPrice();
                        goodsCartList.clear();
                        goodsCartList.addAll(entity.getDataList().get(0).getGoodsCartList());
                        orderOkFoodsGoodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-"0" result leaves the previous bean and totals in place and shows the
                    // server's note.
                    ToastUtils.showShortToast(entity.getResultNote());
                }
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showShortToast(e);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    private void addOrder() {
        // Cart item ids are joined with commas, so items 7 and 9 give "7,9".
        String cids = "";
        for (int i = 0; i < orderFoodsBean.getGoodsCartList().size(); i++) {
            if (i > 0) {
                cids += ",";
            }
            cids += orderFoodsBean.getGoodsCartList().get(i).getId();
        }


        AddOrderShopJsonBean addOrderJsonBean = new AddOrderShopJsonBean();
        addOrderJsonBean.setUid(GlobalInfo.getUserId());
        addOrderJsonBean.setName(etName.getText().toString());
        addOrderJsonBean.setPhone(etPhone.getText().toString());
        addOrderJsonBean.setCids(cids);

        // count comes from the text watcher; submit has already rejected an empty field.
        addOrderJsonBean.setDinersNumber(count + "");
        addOrderJsonBean.setBeginPreDate(yTime);
        addOrderJsonBean.setEndPreDate(yETime);

        addOrderJsonBean.setShopOrderType("1");//就餐订单
        addOrderJsonBean.setTableId(tid);

        // The coupon field is sent only when a coupon id is held.
        if (!counponId.equals("")) {
            addOrderJsonBean.setCouponId(counponId);
        }
        addOrderJsonBean.setMemberRemarks(etRemarks.getText().toString());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCartInPlaceOrder")
                .bodyType(3, AddOrderShopBean.class)
                .paramsJson(new Gson().toJson(addOrderJsonBean))
                .build().postJson(new OnResultListener<AddOrderShopBean>() {
            @Override
            public void onSuccess(AddOrderShopBean entity) {
                if ("0".equals(entity.getResult())) {
                    // State "1" opens PayActivity with the VIP total when either VIP flag is "1"
                    // and with the regular total otherwise. State "2" only shows a toast.
                    if (entity.getState().equals("1")) {
                        if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getDineInVipState().equals("1")) {
                            startActivity(new Intent(mContext, PayActivity.class)
                                    .putExtra("shop", orderFoodsBean.getShop().getName())
                                    .putExtra("typeGoods", 8)
                                    .putExtra("typePay", 2)
                                    .putExtra("orderMoney", vippriceOrder + "")
                                    .putExtra("oid", entity.getOid()));
                            ViewManager.getInstance().finishActivity();

                        } else {
                            startActivity(new Intent(mContext, PayActivity.class)
                                    .putExtra("shop", orderFoodsBean.getShop().getName())
                                    .putExtra("typeGoods", 8)
                                    .putExtra("typePay", 2)
                                    .putExtra("orderMoney", priceOrder + "")
                                    .putExtra("oid", entity.getOid()));
                            ViewManager.getInstance().finishActivity();
                        }

                    } else if (entity.getState().equals("2")) {
                        ToastUtils.showLongToast("成功！");
                    }
                    // Whatever the state, a "0" result closes this screen.
                    ViewManager.getInstance().finishActivity();
                } else {
                    // On a non-"0" result the screen stays open with all entered values, so the
                    // user can submit again.
                    ToastUtils.showShortToast(entity.getResultNote());
                }
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showShortToast(e);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
