/*
 * Sells an online membership. The screen loads the terms and prices for the membership kind in
 * pType, lets the user pick a term and a payment method, then places an order and pays it. Data
 * moves from the vipClass reply into vipMonthList, then from the first entry or the popup choice
 * into month and price, and from the order reply into orderNum. Paying follows a fixed order:
 * addVipOrder must succeed first, and then at most one of the three pay methods runs, chosen by
 * type at the moment the order reply arrives.
 */
package com.mall.lxkj.main.ui.activity;

import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.AliPayData0;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.PayPwdDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.AddVipOnlineBean;
import com.mall.lxkj.main.entity.OnlineVipPriceBean;
import com.mall.lxkj.main.entity.PayJsonBean;
import com.mall.lxkj.main.entity.VipMonthListBean;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.myapplication.data.WeChatData;
import com.mall.lxkj.myapplication.payUtils.PayResultListener;
import com.mall.lxkj.myapplication.payUtils.PayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the "/online/pay" route. As a PayResultListener it also receives the outcome of
 * the Alipay and WeChat payments, and each of those three callbacks closes the screen.
 */
@Route(path = "/online/pay")
public class VipRechargeOnlineActivity extends BaseActivity implements PayResultListener {

    @BindView(R2.id.title_text)
    TextView titleText;

    /**
     * Filled from the "pType" intent extra. It selects which server price list vipClass copies,
     * and only "1" and "4" turn on the extra info rows. It is also sent as the order's type.
     */
    @Autowired
    String pType = "";//4：信息会员 1：平台会员 2：商城会员 3：堂食会员
    /**
     * Filled from the "title" intent extra. When it is non-empty it replaces the default heading.
     */
    @Autowired
    String title = "";

    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.iv_wxPay)
    ImageView ivWxPay;//选择微信支付
    @BindView(R2.id.iv_aliPay)
    ImageView ivAliPay;//选择支付宝支付
    @BindView(R2.id.iv_balance)
    ImageView ivBalance;//余额
    @BindView(R2.id.ll_info)
    LinearLayout llInfo;

    /**
     * A new dialog is created every time a balance-paid order is placed and the user already has a
     * pay password.
     */
    private PayPwdDialog payPwdDialog;//支付密码弹窗

    /**
     * Defaults to "2", so WeChat is preselected. These codes differ from the server's payChannel
     * codes: "0" is sent as channel "1", "1" as "2", and "2" as "3".
     */
    private String type = "2";//1：支付宝；2：微信；0余额；
    /**
     * Set from the server's oid when an order is placed. All three pay methods send it, so it must
     * be set before any of them runs.
     */
    private String orderNum = "";
    private String orderMoney = "";
    /**
     * Starts at "1", is replaced by the first loaded term and then by the popup choice, and is
     * sent as monthly when the order is placed.
     */
    private String month = "1";
    /**
     * Used only for display; the order request does not send a price.
     */
    private String price = "";

    /**
     * Rebuilt by vipClass for the current pType and shown by the term popup. Entry 0 becomes the
     * default selection.
     */
    private List<VipMonthListBean> vipMonthList = new ArrayList<>();
    @BindView(R2.id.tv_times)
    TextView tvTimes;
    @BindView(R2.id.tv_times2)
    TextView tvTimes2;
    @BindView(R2.id.tv_times3)
    TextView tvTimes3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge;
    }


    @Override
    protected void initView() {
        // Sets the default heading first, so an empty title extra leaves it in place.
        titleText.setText("会员开卡");
        if (!title.equals("")) {
            titleText.setText(title);
        }

        // Only platform ("1") and info ("4") memberships show the display, stick and free-count
        // rows. The same check guards every write to those rows.
        if (pType.equals("4") || pType.equals("1")) {
            llInfo.setVisibility(View.VISIBLE);
        }


        // The price request is asynchronous, so month keeps "1" and the price view stays empty
        // until the reply fills them.
        vipClass();
    }

    /**
     * Routes every bound click by view id. The pay button only places the order; the payment
     * method is read later, when the order reply arrives.
     */
    @OnClick({R2.id.ll_wxPay, R2.id.tv_vip, R2.id.ll_aliPay, R2.id.btn_pay, R2.id.ll_back, R2.id.ll_balance})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_vip) {
            // On an item pick, the choice is copied into month and price and the views are
            // refreshed. The popup is then dismissed by reading it back from tvVip's tag, so it
            // must have been stored there before any item can be clicked.
            Utils.showPopupWindow(mContext, tvVip, vipMonthList, (parent, view1, position, itemId) -> {
                VipMonthListBean bean = (VipMonthListBean) parent.getItemAtPosition(position);
                month = bean.getMonth();
                price = bean.getPrice();
                // For example, choosing a 6-month entry shows "6" followed by the month suffix.
                tvVip.setText(month + "个月");
                tvPrice.setText(price);
                if (pType.equals("4") || pType.equals("1")) {
                    tvTimes.setText(bean.getTimes());
                    tvTimes2.setText(bean.getTimesTop());
                    tvTimes3.setText(bean.getCount());
                }
                PopupWindow popupWindow = (PopupWindow) tvVip.getTag();
                popupWindow.dismiss();
            }, null);
        } else if (id == R.id.ll_wxPay) {
            // Choosing a method only sets type and updates the check marks; nothing is sent until
            // the pay button is pressed.
            type = "2";
            getPayType();
        } else if (id == R.id.ll_aliPay) {
            type = "1";
            getPayType();
        } else if (id == R.id.ll_balance) {
            type = "0";
            getPayType();
        } else if (id == R.id.btn_pay) {
            addVipOrder();
        }
    }


    /**
     * 设置支付方式
     */
    public void getPayType() {
        // Exactly one of the three icons is marked on for the codes "1", "2" and "0". Any other
        // value leaves the icons as they were.
        if (type.equals("1")) {
            ivAliPay.setImageResource(R.mipmap.ok_on);
            ivWxPay.setImageResource(R.mipmap.ok_off);
            ivBalance.setImageResource(R.mipmap.ok_off);

        } else if (type.equals("2")) {
            ivWxPay.setImageResource(R.mipmap.ok_on);
            ivAliPay.setImageResource(R.mipmap.ok_off);
            ivBalance.setImageResource(R.mipmap.ok_off);

        } else if (type.equals("0")) {
            ivBalance.setImageResource(R.mipmap.ok_on);
            ivWxPay.setImageResource(R.mipmap.ok_off);
            ivAliPay.setImageResource(R.mipmap.ok_off);
        }
    }

    /**
     * 获取会员价格
     */
    private void vipClass() {
        // The request carries only the user id. The reply holds one price list per membership
        // kind, and pType picks which list to copy.
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/onlineVipPrice")
                .bodyType(3, OnlineVipPriceBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<OnlineVipPriceBean>() {
                    @Override
                    public void onSuccess(OnlineVipPriceBean bean) {
                        // A result of "0" means success; any other result shows the server's
                        // resultNote instead.
                        if ("0".equals(bean.getResult())) {

                            // Each branch clears the list before filling it, so a repeated load
                            // does not duplicate terms. Store ("2") and dine-in ("3") entries copy
                            // only the term and the price.
                            if (pType.equals("2")) {
                                vipMonthList.clear();
                                for (int i = 0; i < bean.getStoreVipPriceList().size(); i++) {
                                    VipMonthListBean vipMonthListBean = new VipMonthListBean();
                                    vipMonthListBean.setMonth(bean.getStoreVipPriceList().get(i).getMonthly());
                                    vipMonthListBean.setPrice(bean.getStoreVipPriceList().get(i).getPrice());
                                    vipMonthList.add(vipMonthListBean);
                                }
                            } else if (pType.equals("3")) {
                                vipMonthList.clear();
                                for (int i = 0; i < bean.getDineInVipPriceList().size(); i++) {
                                    VipMonthListBean vipMonthListBean = new VipMonthListBean();
                                    vipMonthListBean.setMonth(bean.getDineInVipPriceList().get(i).getMonthly());
                                    vipMonthListBean.setPrice(bean.getDineInVipPriceList().get(i).getPrice());
                                    vipMonthList.add(vipMonthListBean);
                                }
                            } else if (pType.equals("1")) {
                                vipMonthList.clear();
                                for (int i = 0; i < bean.getPlatformVipPriceList().size(); i++) {
                                    VipMonthListBean vipMonthListBean = new VipMonthListBean();
                                    vipMonthListBean.setMonth(bean.getPlatformVipPriceList().get(i).getMonthly());
                                    vipMonthListBean.setPrice(bean.getPlatformVipPriceList().get(i).getPrice());

                                    // Platform and info entries also carry display duration, stick
                                    // duration and free times, which feed the three extra rows.
                                    vipMonthListBean.setTimes(bean.getPlatformVipPriceList().get(i).getInfoVipDisplayDuration());
                                    vipMonthListBean.setTimesTop(bean.getPlatformVipPriceList().get(i).getInfoVipStickDuration());
                                    vipMonthListBean.setCount(bean.getPlatformVipPriceList().get(i).getInfoVipFreeTimes());

                                    vipMonthList.add(vipMonthListBean);
                                }
                            } else if (pType.equals("4")) {
                                vipMonthList.clear();
                                for (int i = 0; i < bean.getInfoVipPriceList().size(); i++) {
                                    VipMonthListBean vipMonthListBean = new VipMonthListBean();
                                    vipMonthListBean.setMonth(bean.getInfoVipPriceList().get(i).getMonthly());
                                    vipMonthListBean.setPrice(bean.getInfoVipPriceList().get(i).getPrice());

                                    vipMonthListBean.setTimes(bean.getInfoVipPriceList().get(i).getInfoVipDisplayDuration());
                                    vipMonthListBean.setTimesTop(bean.getInfoVipPriceList().get(i).getInfoVipStickDuration());
                                    vipMonthListBean.setCount(bean.getInfoVipPriceList().get(i).getInfoVipFreeTimes());
                                    vipMonthList.add(vipMonthListBean);
                                }
                            }
                            // An empty list leaves month at "1" and the views unchanged. For a
                            // list of 3 months at 30 and 12 months at 100, the first entry is
                            // chosen, so the term shows 3 and the price shows 30.
                            if (vipMonthList.size() > 0) {
                                month = vipMonthList.get(0).getMonth();
                                price = vipMonthList.get(0).getPrice();
                                tvVip.setText(month + "个月");
                                tvPrice.setText(price);
                                if (pType.equals("4") || pType.equals("1")) {
                                    tvTimes.setText(vipMonthList.get(0).getTimes());
                                    tvTimes2.setText(vipMonthList.get(0).getTimesTop());
                                    tvTimes3.setText(vipMonthList.get(0).getCount());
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

    /**
     * 会员开卡提交订单
     */
    private void addVipOrder() {
        // Sends pType as type, meaning the membership kind rather than the payment method,
        // together with the chosen month. The reply's oid identifies the order for the pay call
        // that follows.
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setType(pType);
        bean.setMonthly(month);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/onlineVipPlaceOrder")
                .bodyType(3, AddVipOnlineBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AddVipOnlineBean>() {
                    @Override
                    public void onSuccess(AddVipOnlineBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // Stored before branching because each pay method reads orderNum
                            // instead of taking it as an argument.
                            orderNum = bean.getOid();

                            if (type.equals("1")) {//支付宝支付，
                                addVipOrderALi();
                            } else if (type.equals("2")) {//微信支付
                                addVipOrderWX();
                            } else if (type.equals("0")) {//余额支付
                                // A value of "0" means no pay password is set. The user is sent to
                                // set one instead of paying, and the order just placed stays
                                // unpaid.
                                if ("0".equals(GlobalInfo.getHasPayPassword())) {
                                    //设置或修改支付密码
                                    ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
                                } else {
                                    payPwdDialog = new PayPwdDialog(VipRechargeOnlineActivity.this, password -> {
                                        // A password of "0" from the dialog also leads to the
                                        // set-password screen; any other value is used to pay.
                                        if ("0".equals(password)) {
                                            //设置或修改支付密码
                                            ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
                                        } else {
                                            addVipOrderBalance(password);
                                        }
                                    }, R.style.custom_dialog);
                                    // The title feature is requested before show, because window
                                    // features must be set before the dialog is displayed.
                                    payPwdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    payPwdDialog.show();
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

    /**
     * 会员开卡支付宝支付
     */
    private void addVipOrderALi() {
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        // Channel "2" here, "3" for WeChat and "1" for balance all use the same pay endpoint with
        // the stored oid.
        bean.setPayChannel("2");
        bean.setOid(orderNum);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/onlineVipOrderPay")
                .bodyType(3, AliPayData0.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AliPayData0>() {
                    @Override
                    public void onSuccess(AliPayData0 data) {
                        if ("0".equals(data.getResult())) {
                            // getInstance is called with this activity just before the static
                            // payAli call, and its return value is not kept. The reply body is
                            // handed to payAli with an empty first argument.
                            PayUtils.getInstance(VipRechargeOnlineActivity.this);
                            PayUtils.payAli("", data.getBody());
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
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
     * 会员开卡微信支付
     */
    private void addVipOrderWX() {
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        // The reply body is handed to payWX, and the outcome comes back through the
        // PayResultListener callbacks.
        bean.setPayChannel("3");
        bean.setOid(orderNum);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/onlineVipOrderPay")
                .bodyType(3, WeChatData.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<WeChatData>() {
                    @Override
                    public void onSuccess(WeChatData data) {
                        if ("0".equals(data.getResult())) {
                            PayUtils.getInstance(VipRechargeOnlineActivity.this);
                            PayUtils.payWX("", data.getBody());
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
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
     * 会员开卡余额支付
     */
    private void addVipOrderBalance(String payPassword) {
        PayJsonBean bean = new PayJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setPayChannel("1");
        bean.setOid(orderNum);
        // The typed password is passed through MD5Utils.MD5 and sent in that form.
        bean.setPayPassword(MD5Utils.MD5(payPassword));
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/onlineVipOrderPay")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Balance payment finishes here rather than through PayResultListener: a
                        // success shows the purchase message and closes the screen.
                        if ("0".equals(bean.getResult())) {
                            ToastUtils.showShortToast("购买成功");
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
                    }
                });
    }

    /**
     * Called for Alipay and WeChat payments. It shows the purchase message and closes the screen.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.showShortToast("购买成功");
        ViewManager.getInstance().finishActivity();
    }

    /**
     * Closes the screen without any message, just as a cancel does.
     */
    @Override
    public void onPayError() {

        ViewManager.getInstance().finishActivity();
    }

    @Override
    public void onPayCancel() {

        ViewManager.getInstance().finishActivity();
    }
}
