/*
 * Lets the user submit an account and a name to be stored on the server. The form opens prefilled
 * from GlobalInfo. Pressing OK checks that both fields are non-empty, then posts them with the
 * user id as a PhoneJsonBean. On a "0" result, the same two values are written through UpdataUtils
 * under "username" and "account" and the screen closes; otherwise the server's note is shown.
 */
package com.mall.lxkj.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.http.UpdataUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.PhoneJsonBean;

@Route(path = "/mine/ali")
public class AliActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_account)
    EditText etAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali;
    }

    @Override
    protected void initView() {
        titleText.setText("支付宝认证");
        etAccount.setText(GlobalInfo.getAccount());
        etName.setText(GlobalInfo.getUsername());
    }

    @OnClick({R2.id.ll_back, R2.id.btn_ok})
    public void onViewClicked(View view) {
        // Back and OK share this handler, so the view id picks the action; back skips validation
        // entirely.
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_ok) {
            // The account is checked before the name, so with both empty only the account message
            // appears. Whitespace-only input passes as non-empty.
            if ("".equals(etAccount.getText().toString())) {
                ToastUtils.showLongToast("账号不能为空！");
            } else if ("".equals(etName.getText().toString())) {
                ToastUtils.showShortToast("姓名不能为空！");
            } else {
                ali();
            }
        }
    }

    private void ali() {
        // The EditTexts are read here for the request and read again in the success callback, so
        // text edited while the request is pending is what gets saved locally.
        PhoneJsonBean phonejson = new PhoneJsonBean();
        phonejson.setUid(GlobalInfo.getUserId());
        phonejson.setAccount(etAccount.getText().toString());
        phonejson.setUsername(etName.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/addAlipay")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(phonejson))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            ToastUtils.showShortToast("成功！");
                            UpdataUtils.setValue("username", etName.getText().toString());
                            UpdataUtils.setValue("account", etAccount.getText().toString());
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
}
