/*
 * Shows the help center: a vertical list of entries fetched from the server once, when the view is
 * set up. Each tap opens that entry's URL in the webview route, with its title. helpList is the
 * same list object the adapter renders, so filling it and notifying the adapter is how results
 * reach the screen.
 */
package com.mall.lxkj.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.R2;
import com.mall.lxkj.mine.adapter.HelpAdapter;
import com.mall.lxkj.mine.entity.HelpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：帮助中心
 */
@Route(path = "/mine/help")
public class HelpActivity extends BaseActivity {

    @BindView(R2.id.rv_help)
    RecyclerView rvHelp;

    @BindView(R2.id.title_text)
    TextView titleText;
    private String phone = "";

    private HelpAdapter helpAdapter;
    /**
     * Shared with helpAdapter; the item click reads title and url from it by position.
     */
    private List<HelpBean.DataListBean> helpList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        titleText.setText("帮助中心");

        rvHelp.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHelp.setLayoutManager(layoutManager);
        helpAdapter = new HelpAdapter(R.layout.item_help, helpList);
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes to /main/webview, passing the tapped entry's title and url as string
                // extras.
                ARouter.getInstance().build("/main/webview")
                        .withString("title", helpList.get(position).getTitle())
                        .withString("url", helpList.get(position).getUrl())
                        .navigation();
            }
        });
        rvHelp.setAdapter(helpAdapter);
        // Runs after the adapter is attached, so the list is ready to show results whenever the
        // request returns.
        getHelpList();
    }

    @OnClick({R2.id.ll_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * Posts an empty JSON object to the help list endpoint while showing a loader. On result "0"
     * the returned entries are appended, not replaced, so each call adds to what is already shown.
     * Any other result shows the server's note as a toast.
     */
    private void getHelpList() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getengineerhelplist")
                .bodyType(3, HelpBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build().postJson(new OnResultListener<HelpBean>() {
            @Override
            public void onSuccess(HelpBean bean) {
                if("0".equals(bean.getResult())){
                    helpList.addAll(bean.getDataList());
                    helpAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(bean.getResultNote());
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToast(error);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
