/*
 * Lets the user pick a VIP card length and a payment method, then buys the card with two server
 * calls. initView parses the month/price options from the JSON string injected as vipMonthListS
 * and shows the first one. The popup and the three method rows change month, price and type. The
 * pay button posts an order carrying the user id, cid and month; on success it keeps the returned
 * oid in orderNum and sends a second request to the pay endpoint for the chosen method. Wallet
 * payments hand the server's body to PayUtils and finish through the PayResultListener callbacks,
 * while balance payment finishes from its own response.
 */
package com.mall.lxkj.main.ui.activity;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.mall.lxkj.main.entity.PayJsonBean;
import com.mall.lxkj.main.entity.VipMonthListBean;
import com.mall.lxkj.main.utils.Utils;
import com.mall.lxkj.myapplication.data.WeChatData;
import com.mall.lxkj.myapplication.payUtils.PayResultListener;
import com.mall.lxkj.myapplication.payUtils.PayUtils;

import java.util.ArrayList;

/**
 * Route path under which ARouter opens this screen; callers pass the vipMonthListS and cid extras
 * that the Autowired fields receive.
 */
@Route(path = "/offline/pay")
public class VipRechargeOfflineActivity extends BaseActivity implements PayResultListener {


    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    /**
     * JSON array of VipMonthListBean supplied by the caller; initView turns it into vipMonthList,
     * which also feeds the month popup.
     */
    @Autowired
    String vipMonthListS;
    private ArrayList<VipMonthListBean> vipMonthList = new ArrayList<>();
    @BindView(R2.id.iv_wxPay)
    ImageView ivWxPay;
    @BindView(R2.id.iv_aliPay)
    ImageView ivAliPay;
    @BindView(R2.id.iv_balance)
    ImageView ivBalance;


    /**
     * Starts at "2", so WeChat is the preset method; getPayType must be called after any change so
     * the check icons stay in step.
     */
    private String type = "2";//支付方式 2微信  1支付宝  0余额
    private PayPwdDialog payPwdDialog;
    /**
     * Order id returned by offlineVipPlaceOrder; every pay request sends it as oid, so it must be
     * set before any of the pay methods run.
     */
    private String orderNum = "";
    /**
     * Month and price of the chosen option, kept as strings; they stay empty if the option list
     * was empty, and the order is then placed with an empty monthly.
     */
    private String month = "";
    private String price = "";
    @Autowired
    String cid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge;
    }

    @Override
    protected void initView() {
        titleText.setText("会员开卡");
        // TypeToken keeps the generic ArrayList<VipMonthListBean> type so Gson builds beans rather
        // than maps; the first option is preselected, e.g. a first entry with month 3 and price 99
        // shows "3个月" and "99".
        vipMonthList = new Gson().fromJson(vipMonthListS, new TypeToken<ArrayList<VipMonthListBean>>() {
        }.getType());
        if (vipMonthList.size() > 0) {
            month = vipMonthList.get(0).getMonth();
            price = vipMonthList.get(0).getPrice();
            tvVip.setText(month + "个月");
            tvPrice.setText(price);
        }
    }


    @OnClick({R2.id.ll_back, R2.id.tv_vip, R2.id.ll_wxPay, R2.id.ll_aliPay, R2.id.ll_balance, R2.id.btn_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_vip) {
            // Opens the option list anchored at tvVip; the item handler copies the tapped option
            // into month and price, then dismisses the popup it reads back from tvVip's tag, so
            // showPopupWindow must have stored the popup there.
            Utils.showPopupWindow(mContext, tvVip, vipMonthList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final VipMonthListBean vipMonth = (VipMonthListBean) parent
                            .getItemAtPosition(position);
                    month = vipMonth.getMonth();
                    price = vipMonth.getPrice();
                    tvVip.setText(month + "个月");
                    tvPrice.setText(price);
                    PopupWindow popupWindow = (PopupWindow) tvVip.getTag();
                    popupWindow.dismiss();
                }
            }, null);
        } else if (id == R.id.ll_wxPay) {
            // Each payment row only records the method and refreshes the check icons; nothing is
            // sent until btn_pay is pressed.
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

    public void getPayType() {
        // Exactly one of the three icons gets ok_on, matching type; any other value would leave
        // the icons unchanged.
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

    //生成VIP订单
    private void addVipOrder() {
        // First step: places the order without a payment channel; the payment itself is a separate
        // request keyed by the returned oid.
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setCid(cid);
        payJsonBean.setMonthly(month);
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/offlineVipPlaceOrder")
                .bodyType(3, AddVipOnlineBean.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build();
        httpClient.postJson(new OnResultListener<AddVipOnlineBean>() {
            @Override
            public void onSuccess(AddVipOnlineBean data) {
                // Result "0" means success here and in the pay calls; any other result shows
                // resultNote to the user.
                if ("0".equals(data.getResult())) {
                    orderNum = data.getOid();
                    if (type.equals("1")) {
                        addVipOrderALi();
                    } else if (type.equals("2")) {
                        addVipOrderWX();
                    } else if (type.equals("0")) {
                        // Balance payment needs a pay password: if the account has none ("0"), the
                        // user is sent to the set-password screen instead of the dialog, and no
                        // pay request is made.
                        if ("0".equals(GlobalInfo.getHasPayPassword())) {
                            ARouter.getInstance()
                                    .build("/mine/set/pay/pwd")
                                    .navigation();
                        } else {
                            payPwdDialog = new PayPwdDialog(VipRechargeOfflineActivity.this, new PayPwdDialog.PayPwdListener() {
                                @Override
                                public void setActivityText(String pwd) {
                                    // The dialog can also report "0", which is handled the same
                                    // way as having no password.
                                    if ("0".equals(pwd)) {
                                        ARouter.getInstance()
                                                .build("/mine/set/pay/pwd")
                                                .navigation();
                                    } else {
                                        addVipOrderBalance(pwd);
                                    }
                                }
                            }, R.style.custom_dialog);
                            payPwdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            payPwdDialog.show();

                        }
                    }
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
                ToastUtils.showShortToast(msg);
            }

        });
    }


    private void addVipOrderALi() {
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        // payChannel codes differ from the type codes: Alipay sends "2", WeChat sends "3" and
        // balance sends "1".
        payJsonBean.setPayChannel("2");
        payJsonBean.setOid(orderNum);
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/offlineVipOrderPay")
                .bodyType(3, AliPayData0.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build();
        httpClient.postJson(new OnResultListener<AliPayData0>() {
            @Override
            public void onSuccess(AliPayData0 data) {
                if ("0".equals(data.getResult())) {
                    // getInstance receives this activity, which implements PayResultListener,
                    // before payAli starts the Alipay flow with the body the server returned; the
                    // outcome comes back through onPaySuccess, onPayError or onPayCancel.
                    PayUtils.getInstance(VipRechargeOfflineActivity.this);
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

    private void addVipOrderWX() {
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setPayChannel("3");
        payJsonBean.setOid(orderNum);
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/offlineVipOrderPay")
                .bodyType(3, WeChatData.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build();
        httpClient.postJson(new OnResultListener<WeChatData>() {
            @Override
            public void onSuccess(WeChatData data) {
                if ("0".equals(data.getResult())) {
                    // Same hand-off as the Alipay path, with the body passed to the WeChat flow
                    // instead.
                    PayUtils.getInstance(VipRechargeOfflineActivity.this);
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

    private void addVipOrderBalance(String pwd) {
        PayJsonBean payJsonBean = new PayJsonBean();
        payJsonBean.setUid(GlobalInfo.getUserId());
        payJsonBean.setPayChannel("1");
        payJsonBean.setOid(orderNum);
        // The password is MD5-hashed before it is put into the JSON body.
        payJsonBean.setPayPassword(MD5Utils.MD5(pwd));
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/offlineVipOrderPay")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(payJsonBean))
                .build();
        httpClient.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if ("0".equals(data.getResult())) {
                    // Balance payment completes with this response alone, so success is reported
                    // and the screen is closed here rather than in onPaySuccess.
                    ToastUtils.showShortToast("购买成功");
                    ViewManager.getInstance().finishActivity();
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
                ToastUtils.showShortToast(msg);
            }
        });
    }


    /**
     * Callbacks for the wallet payments: every outcome closes the screen, but only success shows
     * the purchase message.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.showShortToast("购买成功");
        ViewManager.getInstance().finishActivity();
    }

    @Override
    public void onPayError() {
        ViewManager.getInstance().finishActivity();
    }

    @Override
    public void onPayCancel() {
        ViewManager.getInstance().finishActivity();
    }

}
