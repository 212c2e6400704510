/*
 * Shows a read-only screen of contact and company details fetched from the server. When the base
 * activity calls initView, the title is set and one JSON POST is sent with an empty body object.
 * On a result code of "0", each TextView is filled from the response, all with a fixed label
 * prefix except the phone line. Any other code shows the server's note as a toast. The back
 * control closes the screen through the shared ViewManager.
 */
package com.mall.lxkj.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.NullJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.entity.AboutBean;

@Route(path = "/mine/about")
public class AboutActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_company)
    TextView tvCompany;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_em)
    TextView tvEm;
    @BindView(R2.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R2.id.tv_web)
    TextView tvWeb;
    @BindView(R2.id.tv_address)
    TextView tvAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        titleText.setText("关于我们");
        getAbout();
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }


    /**
     * Posts a Gson-serialized empty NullJsonBean, since this endpoint takes no fields. AboutBean
     * is both the class handed to bodyType and the listener's type parameter, so the callback
     * receives it directly.
     */
    private void getAbout() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/user/aboutUs")
                .bodyType(3, AboutBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<AboutBean>() {
                    @Override
                    public void onSuccess(AboutBean bean) {
                        // Comparing from the literal side means a missing result code falls to the
                        // toast branch instead of throwing.
                        if ("0".equals(bean.getResult())) {
                            tvCompany.setText("版权所有：" + bean.getCompanyname());
                            // The phone line is the only one set without a label prefix.
                            tvPhone.setText(bean.getCustomer());
                            tvEm.setText("企业邮箱：" + bean.getEmail());
                            tvWeixin.setText("微信客服：" + bean.getWx());
                            tvWeb.setText("网址：" + bean.getWww());
                            tvAddress.setText("地址：" + bean.getAddress());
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
