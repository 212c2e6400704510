/*
 * Shows a bargaining order from the Intent's "bean" extra with its goods name, original price and
 * image, and lets the user claim the goods with a single request. onViewClicked either closes
 * through ViewManager or calls getGoods. getGoods posts the current user id and the bean's order
 * id as JSON and reports the outcome in a toast. Only a result of "0" counts as success and closes
 * the screen; any other result, a failure or an error only shows a message.
 */
package com.mall.lxkj.main.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.BargainingStateBean;

public class BargainingNoActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_info0)
    TextView tvInfo0;
    @BindView(R.id.v)
    View v;

    /**
     * Read from the Intent but not used by any method here.
     */
    private String gid = "";
    private BargainingStateBean bean = new BargainingStateBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargaining_no;
    }

    @Override
    protected void initView() {
        titleText.setText("");
        gid = getIntent().getStringExtra("gid");
        // The caller must supply a BargainingStateBean under "bean"; without one the field is null
        // and the following getters throw.
        bean = (BargainingStateBean) getIntent().getSerializableExtra("bean");

        tvGoods.setText(bean.getName());
        tvGoodsPrice.setText("原价：￥" + bean.getPrice());
        Glide.with(mContext)
                .load(bean.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0)
                )
                .into(ivGoods);


    }

    @OnClick({R.id.ll_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_pay) {
            getGoods();
        }
    }

    /**
     * Sends one claim request per tap, with nothing blocking a repeat while a request is pending
     * apart from the binding's click debounce.
     */
    private void getGoods() {
        UidJsonBean json = new UidJsonBean();
        json.setUid(GlobalInfo.getUserId());
        // The bean's id is sent as the order id, the same value the in-progress screen forwards as
        // "oid".
        json.setOid(bean.getId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/getStoreBargainOrderGoods")
                .bodyType(3, BargainingStateBean.class)
                .paramsJson(new Gson().toJson(json))
                .build()
                .postJson(new OnResultListener<BargainingStateBean>() {
                    @Override
                    public void onSuccess(BargainingStateBean res) {
                        // Putting "0" first means a null result is treated as a failure instead of
                        // throwing.
                        if ("0".equals(res.getResult())) {
                            ToastUtils.showShortToast("领取成功！");
                            ViewManager.getInstance().finishActivity();
                        } else {
                            // For any other result the server's note is shown and the screen stays
                            // open, so the user can tap again.
                            ToastUtils.showShortToast(res.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String erroMsg) {
                        // Transport failures and error codes are shown the same way, and the code
                        // is not used.
                        ToastUtils.showShortToast(erroMsg);
                    }

                    @Override
                    public void onError(int code, String erroMsg) {
                        ToastUtils.showShortToast(erroMsg);
                    }
                });
    }
}
