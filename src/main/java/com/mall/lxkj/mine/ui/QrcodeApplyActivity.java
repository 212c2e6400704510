/*
 * Shows the QR code price held in GlobalInfo and, when the pay button is tapped, posts the user id
 * to the buyQrcode endpoint. A result of "0" records qrcodeState as "1" through UpdataUtils and
 * closes the screen; other results and failures only show a toast.
 */
package com.mall.lxkj.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.http.UpdataUtils;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;

//申请永久二维码
public class QrcodeApplyActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_apply;
    }

    @Override
    protected void initView() {
        titleText.setText("申请永久二维码");
        // The price text comes straight from GlobalInfo with no formatting.
        tvPrice.setText(GlobalInfo.getQrcodePrice());
    }

    /**
     * Back closes the screen; pay starts the purchase request.
     */
    @OnClick({R.id.ll_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_pay) {
            paycode();
        }
    }

    /**
     * Sends the stored user id as JSON and parses the reply as a BaseBean.
     */
    private void paycode() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("api/buyQrcode")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Only "0" means success; any other value shows the server's note and
                        // keeps the screen open.
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast("购买成功！");
                        // The purchase is recorded under the qrcodeState key before the screen
                        // closes.
                        UpdataUtils.setValue("qrcodeState", "1");
                        ViewManager.getInstance().finishActivity();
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
