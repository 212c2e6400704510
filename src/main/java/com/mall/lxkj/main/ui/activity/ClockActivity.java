/*
 * Shows one user's sign-up details for a single day in a RecyclerView. initView sets the title,
 * reads the optional "date" extra and attaches a SignAdapter over signLists. signUpDetails then
 * posts the user id and the day, and on a successful reply it replaces the list contents.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.SignAdapter;
import com.mall.lxkj.main.entity.SignUpDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClockActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock;
    }

    private SignAdapter signAdapter;
    private List<SignUpDetails.DataListBean> signLists = new ArrayList<>();
    /**
     * The day sent as the datetime field; when no extra supplies it, it becomes today's date.
     */
    private String date = "";

    @Override
    protected void initView() {

        titleText.setText("打卡详情");

        date = getIntent().getStringExtra("date");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(layoutManager);
        signAdapter = new SignAdapter(R.layout.item_clock, signLists);
        rvRecycle.setAdapter(signAdapter);

        signUpDetails();

    }

    /**
     * Bound only to ll_back, so the method takes no view argument and always closes the current
     * activity through ViewManager.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }


    private void signUpDetails() {
        // A missing or empty extra falls back to the current date, formatted as a four-digit year,
        // month and day in the default locale and time zone.
        if (date == null || date.equals("")) {
            Date date0 = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.format(date0);
        }

        UidJsonBean uidJsonBean = new UidJsonBean();
        // The body pairs the user id held by GlobalInfo with the chosen day.
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setDatetime(date);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("api/user/signUpDetail")
                .bodyType(3, SignUpDetails.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<SignUpDetails>() {
                    @Override
                    public void onSuccess(SignUpDetails result) {
                        // On "0", the list is cleared and refilled in place so signAdapter, built
                        // over signLists, redraws the new rows. Any other result shows resultNote
                        // as a toast.
                        if ("0".equals(result.getResult())) {
                            signLists.clear();
                            signLists.addAll(result.getDataList());
                            signAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                    }
                });

    }

}
