/*
 * Shows a list of frequently asked questions and is reached through the "/main/novice" route.
 * initView sets the title, gives the list a vertical layout and an adapter over noviceList, and
 * then starts one POST request. The request's success callback appends the returned entries and
 * refreshes the adapter. Tapping an entry opens the "/main/webview" route with that entry's title
 * and content URL. Both the click handler and the request callback use noviceList and
 * noviceAdapter, so the adapter must exist before getNovice runs, and initView's order makes sure
 * of that.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.NullJsonBean;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.NoviceAdapter;
import com.mall.lxkj.main.entity.NoviceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/novice")
public class NoviceActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * This list backs the adapter and only ever grows by appending, so an adapter position indexes
     * straight into it.
     */
    List<NoviceBean.DataListBean> noviceList = new ArrayList<>();
    private NoviceAdapter noviceAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }

    @Override
    protected void initView() {
        titleText.setText("常见问题");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(linearLayoutManager);

        // The adapter holds noviceList itself, so new rows appear only when the list is changed
        // and notifyDataSetChanged is called; the last argument is passed to the adapter as it is.
        noviceAdapter = new NoviceAdapter(R.layout.item_novice, noviceList, 1);
        noviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter over noviceList. For example, tapping the
                // third row sends the title and content URL of noviceList.get(2).
                ARouter.getInstance()
                        .build("/main/webview")
                        .withString("title", noviceList.get(position).getTitle())
                        .withString("url", noviceList.get(position).getContentUrl())
                        .navigation();
            }
        });
        rvRecycle.setAdapter(noviceAdapter);

        // Called last, so the adapter is already attached when the response arrives.
        getNovice();
    }

    @OnClick({R2.id.ll_back})
    public void onViewClicked() {
        ViewManager.getInstance().finishActivity();
    }

    private void getNovice() {
        // The request body is whatever Gson produces for a new NullJsonBean.
        String paramsJson = new Gson().toJson(new NullJsonBean());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("api/user/faqList")
                .bodyType(3, NoviceBean.class)
                .paramsJson(paramsJson)
                .build()
                .postJson(new OnResultListener<NoviceBean>() {
                    @Override
                    public void onSuccess(NoviceBean noviceBean) {
                        // A result of "0" counts as success. Any other value shows the server's
                        // resultNote as a toast and leaves the list unchanged.
                        if ("0".equals(noviceBean.getResult())) {
                            // addAll appends, so each call to getNovice adds its entries after the
                            // existing ones; only initView calls it.
                            noviceList.addAll(noviceBean.getDataList());
                            noviceAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(noviceBean.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Both error paths only show the message; the list and adapter stay as
                        // they were.
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
