/*
 * Shows identity-card fields recognized on an earlier screen and lets the user either submit them
 * or go back and recognize the card again. initView reads two image strings and a serializable
 * IdcardInfoBean from the launching Intent, then fills each label. subInfo later copies the same
 * bean, the images and the current user id into a SubIdcardBean and posts it as JSON. On a "0"
 * result it stores the "authentication" flag and closes the screen. Both steps share the bean
 * field, so initView must run before any submit click.
 */
package com.mall.lxkj.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mall.lxkj.mine.entity.IdcardInfoBean;
import com.mall.lxkj.mine.entity.SubIdcardBean;

public class IdcardDetailsActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.tv_nation)
    TextView tvNation;
    @BindView(R2.id.tv_birth)
    TextView tvBirth;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R2.id.tv_issue)
    TextView tvIssue;
    @BindView(R2.id.tv_issuetime)
    TextView tvIssuetime;
    @BindView(R2.id.tv_invalidtime)
    TextView tvInvalidtime;

    /**
     * The launching Intent must carry the "idcardInfo" extra: initView and subInfo call its
     * getters with no null check.
     */
    private IdcardInfoBean idcardInfoBean;
    /**
     * These are forwarded unchanged into the submit request; initView replaces the empty initial
     * values with the "img1"/"img2" extras, which are null if the extras are absent.
     */
    private String img1="",img2="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idcard_details;
    }

    @Override
    protected void initView() {
        titleText.setText("身份证信息");
        tvRight.setText("重新识别");
        // Makes the tv_right action visible so the user can tap it to recognize the card again.
        tvRight.setVisibility(View.VISIBLE);
        img1 = getIntent().getStringExtra("img1");
        img2 = getIntent().getStringExtra("img2");
        idcardInfoBean = (IdcardInfoBean) getIntent().getSerializableExtra("idcardInfo");
        // Each label is a fixed caption joined to the bean value, so a null getter result shows as
        // the text "null".
        tvName.setText("姓名："+ idcardInfoBean.getName());
        tvSex.setText("性别："+ idcardInfoBean.getSex());
        tvNation.setText("民族："+ idcardInfoBean.getNation());
        tvBirth.setText("出生："+idcardInfoBean.getBirth());
        tvAddress.setText("住址："+ idcardInfoBean.getAddress());
        tvIdcard.setText("公民身份证号："+ idcardInfoBean.getIdcard());
        tvIssue.setText("签发机关："+ idcardInfoBean.getIssue());
        tvIssuetime.setText("签发日期："+ idcardInfoBean.getIssuetime());
        tvInvalidtime.setText("失效日期："+ idcardInfoBean.getInvalidtime());
    }

    /**
     * One handler serves all three clickable views and branches on the id of the view that was
     * tapped.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_right, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (i == R.id.tv_right) {
            // Opens IdcardActivity to capture the card again, then asks ViewManager to finish the
            // current activity.
            startActivity(new Intent(mContext, IdcardActivity.class));
            ViewManager.getInstance().finishActivity();
        }else if(i == R.id.btn_submit){
            subInfo();
        }
    }

    private void subInfo() {
        // The request body is filled from the same bean that fed the labels, so the values sent
        // match what the user saw.
        SubIdcardBean subIdcardBean = new SubIdcardBean();
        subIdcardBean.setUid(GlobalInfo.getUserId());
        subIdcardBean.setImg1(img1);
        subIdcardBean.setImg2(img2);
        subIdcardBean.setName(idcardInfoBean.getName());
        subIdcardBean.setSex(idcardInfoBean.getSex());
        subIdcardBean.setNation(idcardInfoBean.getNation());
        subIdcardBean.setAddress(idcardInfoBean.getAddress());
        subIdcardBean.setIdcard(idcardInfoBean.getIdcard());
        subIdcardBean.setBirth(idcardInfoBean.getBirth());
        subIdcardBean.setIssue(idcardInfoBean.getIssue());
        subIdcardBean.setInvalidtime(idcardInfoBean.getInvalidtime());
        subIdcardBean.setIssuetime(idcardInfoBean.getIssuetime());
        // The reply is parsed as BaseBean, and the request body is the Gson JSON of subIdcardBean.
        HttpClient.Builder httpbuilder = new HttpClient.Builder();
        HttpClient client = httpbuilder
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("api/user/subIdCardInfo")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(subIdcardBean))
                .build();
        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Only "0" counts as success; a null or any other result falls to the else branch,
                // and both branches toast the server's note.
                if ("0".equals(data.getResult())) {
                    ToastUtils.showShortToast(data.getResultNote());
                    // Records the user as authenticated before closing, so screens that read this
                    // "authentication" value see "1".
                    UpdataUtils.setValue("authentication", "1");
                    ViewManager.getInstance().finishActivity();
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request only toasts the message and leaves the screen open, so the user
                // can submit again.
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
