/*
 * Shows a feedback form and submits its text for the current user. onViewClicked handles back and
 * submit. Submit refuses empty text with a toast; otherwise addFeedBack posts the user id and the
 * content as JSON and closes the screen when the server result is "0".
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
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.entity.FeedbackJsonBean;

@Route(path = "/mine/feedback")
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.et_feedBack)
    EditText etFeedBack;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        titleText.setText("意见反馈");
    }

    @OnClick({R.id.ll_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.btn_submit:
                // Only exactly empty text is blocked; whitespace-only input passes this check and
                // is sent.
                if (etFeedBack.getText().toString().equals("")) {
                    ToastUtils.showLongToast("请输入您要反馈的内容");
                    return;
                }
                addFeedBack();
                break;
        }
    }

    //提交反馈
    private void addFeedBack() {
        // The request body carries only the user id and the text content.
        FeedbackJsonBean bean = new FeedbackJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setContent(etFeedBack.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/feedback")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // A result of "0" means the feedback was accepted; any other value shows
                        // the server's note and keeps the screen open for another try.
                        if ("0".equals(data.getResult())) {
                            ToastUtils.showShortToast("提交成功！");
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int throwable, String error) {

                    }
                });
    }
}
