/*
 * Lets the user pay one order by WeChat, Alipay or account balance, then moves on to a success
 * screen. initView reads the order details from the Intent and picks the pay endpoint from
 * typePay. onViewClicked stores the chosen method in type and redraws the check marks through
 * getPayType. The pay button then calls one of three request methods that share urlPay and
 * orderNum. The WeChat and Alipay replies are handed to PayUtils, and the PayResultListener
 * methods handle their result; the balance path decides success from the server reply alone, and
 * typePay 6 shows a review notice instead of the success screen.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mall.lxkj.main.entity.PayJsonBean;
import com.mall.lxkj.main.event.OrderRefreshEvent;
import com.mall.lxkj.main.view.HintDialog;
import com.mall.lxkj.myapplication.data.WeChatData;
import com.mall.lxkj.myapplication.payUtils.PayResultListener;
import com.mall.lxkj.myapplication.payUtils.PayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付
 */
public class PayActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_wxPay)
    ImageView ivWxPay;
    @BindView(R.id.iv_aliPay)
    ImageView ivAliPay;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;


    /**
     * Order category passed on unchanged to PaySuccessActivity as "typeGoods", where it chooses
     * the order page to open.
     */
    private int typeGoods = 0;
    /**
     * 1-based index into typePayList; the value 6 also switches both success handlers to the
     * review notice.
     */
    private int typePay = 0;
    private String orderNum = "";
    private String orderMoney = "";
    private String shop = "";
    /**
     * Relative endpoint chosen once in initView and used by all three pay requests.
     */
    private String urlPay = "";

    private List<String> typePayList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }


    @Override
    protected void initView() {
        // typePay 从 1 开始，依次对应下列支付接口
        typePayList.add("apiService/member/storeOrderPay");
        typePayList.add("apiService/member/shopOrderPay");
        typePayList.add("apiService/member/couponOrderPay");
        typePayList.add("apiService/member/userpointGoodsOrderPay");
        typePayList.add("apiService/member/storeBargainOrderPay");
        typePayList.add("apiService/member/informationOrderPay");
        typePayList.add("apiService/member/rewardRiderPay");

        // Both ints default to 0 when the extra is missing; typePay must arrive in 1..7, or the
        // list lookup at the end of initView throws IndexOutOfBoundsException.
        typeGoods = getIntent().getIntExtra("typeGoods", 0);
        typePay = getIntent().getIntExtra("typePay", 0);
        orderNum = getIntent().getStringExtra("oid");
        orderMoney = getIntent().getStringExtra("orderMoney");
        shop = getIntent().getStringExtra("shop");

        titleText.setText("付款");

        // With no shop name passed, the layout's default text stays.
        if (shop != null && !shop.equals("")) {
            tvName.setText(shop);
        }

        // Concatenating "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        tvPrice.setText(orderMoney + "");


        // Worked example: typePay 6 gives index 5, the informationOrderPay endpoint; typePay 1
        // gives index 0, storeOrderPay.
        urlPay = typePayList.get(typePay - 1);
    }


    @OnClick({R.id.ll_back, R.id.ll_wxPay, R.id.ll_aliPay, R.id.ll_balance, R.id.btn_pay})
    public void onViewClicked(View view) {
        // The three method rows only change the selection; nothing is sent until btn_pay is
        // pressed.
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.ll_wxPay:
                type = "2";
                getPayType();
                break;
            case R.id.ll_aliPay:
                type = "1";
                getPayType();
                break;
            case R.id.ll_balance:
                type = "0";
                getPayType();
                break;
            case R.id.btn_pay:
                // These local type codes differ from the payChannel codes sent to the server:
                // Alipay "1" sends "2", WeChat "2" sends "3", and balance "0" sends "1".
                if (type.equals("1")) {//支付宝
                    addVipOrderALi();
                } else if (type.equals("2")) {//微信
                    addVipOrderWX();
                } else if (type.equals("0")) {
                    // A "0" flag sends the user to the pay-password setup route instead of opening
                    // the password dialog.
                    if ("0".equals(GlobalInfo.getHasPayPassword())) {
                        ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
                        return;
                    } else {
                        payPwdDialog = new PayPwdDialog(PayActivity.this, new PayPwdDialog.PayPwdListener() {
                            @Override
                            public void setActivityText(String edit) {
                                // An entered value of "0" also goes to password setup and is not
                                // submitted as a password.
                                if ("0".equals(edit)) {
                                    ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
                                } else {
                                    addVipOrderBalance(edit);
                                }
                            }
                        }, R.style.custom_dialog);

                        // Requested before show(), because a window feature has to be set before
                        // the dialog's content is created.
                        payPwdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        payPwdDialog.show();
                    }
                }
                break;


        }
    }

    /**
     * Defaults to "2", so pressing pay without touching a row uses WeChat.
     */
    private String type = "2";

    /*
     * 刷新支付方式的选中状态
     * */
    public void getPayType() {
        if (type.equals("1")) {//支付宝
            ivAliPay.setImageResource(R.mipmap.ok_on);
            ivWxPay.setImageResource(R.mipmap.ok_off);
            ivBalance.setImageResource(R.mipmap.ok_off);
        } else if (type.equals("2")) {//微信
            ivWxPay.setImageResource(R.mipmap.ok_on);
            ivAliPay.setImageResource(R.mipmap.ok_off);
            ivBalance.setImageResource(R.mipmap.ok_off);
        } else if (type.equals("0")) {//余额
            ivBalance.setImageResource(R.mipmap.ok_on);
            ivWxPay.setImageResource(R.mipmap.ok_off);
            ivAliPay.setImageResource(R.mipmap.ok_off);
        }
    }


    /**
     * 支付
     */
    private void addVipOrderALi() {

        // Alipay request: payChannel "2" with the user id and order id, serialized by Gson and
        // posted as JSON to urlPay.
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setPayChannel("2");
        payJsonBean.setOid(orderNum);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://203.0.113.10")
                .url(urlPay)
                .bodyType(3, AliPayData0.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build()
                .postJson(new OnResultListener<AliPayData0>() {
                    @Override
                    public void onSuccess(AliPayData0 result) {
                        // A result of "0" means the server accepted the order, and its body is
                        // passed to PayUtils to start Alipay; any other result shows the server's
                        // note, and the user stays on this screen.
                        if ("0".equals(result.getResult())) {
                            PayUtils.getInstance(PayActivity.this).payAli("", result.getBody());
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    // Failures only show a toast, so the screen stays open and the user can retry
                    // or pick another method.
                    @Override
                    public void onFailure(String resultNote) {
                        ToastUtils.showShortToast(resultNote);
                    }

                    // onError shows the error message to the user.
                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }


    private void addVipOrderWX() {

        // Same request as the Alipay one, except that it sends payChannel "3" and parses
        // WeChatData, whose body goes to payWX.
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setPayChannel("3");
        payJsonBean.setOid(orderNum);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://203.0.113.10")
                .url(urlPay)
                .bodyType(3, WeChatData.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build()
                .postJson(new OnResultListener<WeChatData>() {
                    @Override
                    public void onSuccess(WeChatData result) {
                        if ("0".equals(result.getResult())) {
                            PayUtils.getInstance(PayActivity.this).payWX("", result.getBody());
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String resultNote) {
                        ToastUtils.showShortToast(resultNote);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtils.showShortToast(errorMsg);
                    }
                });

    }

    private PayPwdDialog payPwdDialog;

    /**
     * Balance payment calls no outside payment app, so the server reply alone decides what happens
     * next.
     */
    private void addVipOrderBalance(String payPwd) {//支付

        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setPayChannel("1");
        payJsonBean.setOid(orderNum);
        // The password is sent only as its MD5 hash, never as plain text.
        payJsonBean.setPayPassword(MD5Utils.MD5(payPwd));

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://203.0.113.10")
                .url(urlPay)
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // Both conditions must hold for the notice; a failed reply with typePay 6
                        // falls through to the else branch and shows its note.
                        if (typePay == 6 && "0".equals(result.getResult())) {
                            HintDialog alertDialog = new HintDialog(mContext, "温馨提示", "发布成功，请等待平台审核!", "确定");
                            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    ViewManager.getInstance().finishActivity();
                                }
                            });
                            alertDialog.show();
                        } else {
                            if ("0".equals(result.getResult())) {
                                ToastUtils.showShortToast("购买成功");
                                // Sends typeGoods and the order number so PaySuccessActivity can
                                // open the matching order page.
                                startActivity(new Intent(mContext, PaySuccessActivity.class)
                                        .putExtra("typeGoods", typeGoods)
                                        .putExtra("orderId", orderNum));
                                // Notifies EventBus subscribers to OrderRefreshEvent, and only
                                // after a successful reply.
                                EventBus.getDefault().post(new OrderRefreshEvent(0));
                                ViewManager.getInstance().finishActivity();
                            } else {
                                ToastUtils.showShortToast(result.getResultNote());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String resultNote) {
                        ToastUtils.showShortToast(resultNote);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtils.showShortToast(errorMsg);
                    }
                });
    }

    @Override
    public void onPaySuccess() {
        if (typePay == 6) {
            HintDialog alertDialog = new HintDialog(mContext, "温馨提示", "发布成功，请等待平台审核!", "确定");
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ViewManager.getInstance().finishActivity();
                }
            });
            alertDialog.show();
        } else {
            ToastUtils.showShortToast("支付成功");

            startActivity(new Intent(mContext, PaySuccessActivity.class)
                    .putExtra("typeGoods", typeGoods)
                    .putExtra("orderId", orderNum));
            ViewManager.getInstance().finishActivity();
            EventBus.getDefault().post(new OrderRefreshEvent(0));
        }

    }

    @Override
    public void onPayError() {
        // Error and cancel both close the screen without any message.
        ViewManager.getInstance().finishActivity();
    }

    @Override
    public void onPayCancel() {

        ViewManager.getInstance().finishActivity();
    }


}
