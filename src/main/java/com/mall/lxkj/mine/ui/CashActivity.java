/*
 * Lets the user request a withdrawal. initView shows the cached balance, onViewClicked dispatches
 * the four tappable views, and submit checks the typed amount against that same balance before
 * posting it. The balance string set in initView is the only shared state. The "all" button copies
 * it into the input, and submit parses it again for the limit check, so both agree with what is
 * displayed.
 */
package com.mall.lxkj.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.CashJsonBean;

/**
 * 提现: withdraw part of the balance to the Alipay account bound through AliActivity (/mine/ali);
 * the request shows up in the wallet's 提现记录.
 */
public class CashActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.et_money)
    EditText etMoney;

    /**
     * Kept as the raw string shown on screen; "0" covers a missing cached balance.
     */
    private String balance = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initView() {
        titleText.setText("提现");
        balance = GlobalInfo.getBalance();
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }
        tvBalance.setText("可提现金额：￥" + balance);
    }

    @OnClick({R2.id.ll_back, R2.id.rl_account, R2.id.tv_all, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_account) {
            ARouter.getInstance().build("/mine/ali").navigation();
        } else if (id == R.id.tv_all) {
            etMoney.setText(balance);
            // Moves the cursor to the end of the filled amount so further typing appends.
            etMoney.setSelection(etMoney.getText().length());
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        String money = etMoney.getText().toString().trim();
        double amount;
        // Empty or non-numeric input, such as "" or "1.2.3", throws here and gets the same prompt
        // as a zero or negative amount.
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast("请输入提现金额");
            return;
        }
        if (amount <= 0) {
            ToastUtils.showShortToast("请输入提现金额");
            return;
        }
        double available;
        try {
            // An unreadable balance counts as 0, which rejects every positive amount. With balance
            // "100.5", input "120" fails the check below and input "100.5" passes.
            available = Double.parseDouble(balance);
        } catch (NumberFormatException e) {
            available = 0;
        }
        if (amount > available) {
            ToastUtils.showShortToast("可提现金额不足");
            return;
        }

        CashJsonBean bean = new CashJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        // The trimmed text is sent as typed, not the parsed double, so "10.00" reaches the server
        // as "10.00".
        bean.setMoney(money);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/user/subwithdraw")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // Result "0" means accepted. The screen closes only then; otherwise the
                        // server's note is shown and the input stays.
                        if ("0".equals(result.getResult())) {
                            ToastUtils.showShortToast("提现申请已提交，请等待审核");
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
