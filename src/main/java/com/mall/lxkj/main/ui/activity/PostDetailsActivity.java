/*
 * Shows one work post's name, agency, salary and content. initView reads the wpid and type extras,
 * then getPostDetails posts both as a JSON body to the workPostDetail endpoint. A result code of
 * "0" fills the four text views. Any other code shows the server's note as a toast, and so do
 * failures and errors, using their message. The back row hands closing the screen to ViewManager.
 */
package com.mall.lxkj.main.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.entity.WorkPostDetailsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * A work post's details, opened from a row of the work-post list (extras type and wpid).
 */
@Route(path = "/main/post")
public class PostDetailsActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_agency)
    TextView tvAgency;
    @BindView(R2.id.tv_salary)
    TextView tvSalary;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    /**
     * Set once in initView from the launching intent and read only by getPostDetails, so the
     * request must come after these assignments.
     */
    private String wpid = "";
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_details;
    }

    @Override
    protected void initView() {
        titleText.setText("岗位详情");
        wpid = getIntent().getStringExtra("wpid");
        // Falls back to 0 when the launcher passed no type extra.
        type = getIntent().getIntExtra("type", 0);
        getPostDetails();
    }

    private void getPostDetails() {
        // The map holds only strings, so the body serializes as a flat JSON object of two string
        // fields.
        Map<String, String> json = new HashMap<>();
        json.put("wpid", wpid);
        // Sent as text: type 1 becomes "1", and a missing extra becomes "0".
        json.put("type", type + "");
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/user/workPostDetail")
                .bodyType(3, WorkPostDetailsBean.class)
                .paramsJson(new Gson().toJson(json))
                .build()
                .postJson(new OnResultListener<WorkPostDetailsBean>() {
                    @Override
                    public void onSuccess(WorkPostDetailsBean result) {
                        // Comparing from the constant side means a null result code takes the
                        // toast branch instead of throwing.
                        if ("0".equals(result.getResult())) {
                            tvName.setText(result.getWorkname());
                            tvAgency.setText(result.getAgencyName());
                            tvSalary.setText(result.getSalary());
                            tvContent.setText(result.getContent());
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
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
     * Bound to ll_back; no other view reaches this handler.
     */
    @OnClick(R2.id.ll_back)
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }
}
