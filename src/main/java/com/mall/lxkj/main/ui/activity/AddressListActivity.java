/*
 * Shows a paged, pull-to-refresh list of the current user's addresses from the storeAddressList
 * service, with add, edit and delete, and a pick-and-return mode when launched with type 1.
 * Refresh and load-more events call getAddressList, which shares page, isUpdate and isLoading with
 * those handlers to choose the page and detect the last one. Rows live in addressLists, the list
 * the adapter renders. The editor, AddressEditActivity, receives a whole row object rather than an
 * id, and a result code of 2 from it, like a successful delete, reloads from page 1.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.AddressAdapter;
import com.mall.lxkj.main.entity.AddAddressJsonBean;
import com.mall.lxkj.main.entity.AddressListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * Renders addressLists directly, so changes to that list appear only after
     * notifyDataSetChanged.
     */
    private AddressAdapter addressAdapter;

    /**
     * From the "type" extra: 1 makes an item tap return that row with result code 2, and any other
     * value (default 0) ignores taps.
     */
    private int type = 0;

    private List<AddressListBean.DataListBean> addressLists = new ArrayList<>();

    /**
     * 1-based page to request next; reset by onRefresh and advanced after each handled reply
     * except an empty first page.
     */
    private int page = 1;
    /**
     * Cleared when a page has fewer than 10 rows; only onRefresh sets it again.
     */
    private Boolean isUpdate = true;
    /**
     * Blocks load-more while a list request runs; all three callbacks reset it.
     */
    private boolean isLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        titleText.setText("电商地址");

        type = getIntent().getIntExtra("type", 0);

        srlRecycle.setOnRefreshLoadmoreListener(this);

        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(manager);
        addressAdapter = new AddressAdapter(R.layout.item_address, addressLists);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    Intent intent = new Intent();
                    // Returning the row needs its class to be Serializable, or the cast throws.
                    intent.putExtra("address", (Serializable) addressLists.get(position));
                    setResult(2, intent);
                    ViewManager.getInstance().finishActivity();
                }
            }
        });
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_del) {
                    delAddress(position, addressLists.get(position).getId());
                } else if (id == R.id.tv_edit) {
                    // Edit passes the row object itself as "addressBean" with mode 2 and request
                    // code 1, so a result code of 2 triggers a reload.
                    startActivityForResult(new Intent(AddressListActivity.this, AddressEditActivity.class).putExtra("type", 2).putExtra("addressBean", (Serializable) addressLists.get(position)), 1);
                }
            }
        });
        rvRecycle.setAdapter(addressAdapter);

        // Starts the first load through onRefresh, which fetches page 1.
        srlRecycle.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as a cancelled edit, leaves the list unchanged.
        if (requestCode == 1 && resultCode == 2) {
            srlRecycle.autoRefresh();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_add) {
            // Add mode (type 1) gets a new, empty row object in place of an existing one.
            startActivityForResult(new Intent(AddressListActivity.this, AddressEditActivity.class).putExtra("type", 1).putExtra("addressBean", new AddressListBean.DataListBean()), 1);
        }
    }

    /**
     * Sends the user id and page number as JSON. Example: page 1 with 10 rows replaces the list
     * and moves page to 2; page 2 with 3 rows is appended, moves page to 3 and sets isUpdate false
     * so load-more stops.
     */
    private void getAddressList() {
        isLoading = true;
        UidJsonBean stopJsonBean = new UidJsonBean();
        stopJsonBean.setUid(GlobalInfo.getUserId());
        stopJsonBean.setPageNo(page + "");

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeAddressList")
                .bodyType(3, AddressListBean.class)
                .paramsJson(new Gson().toJson(stopJsonBean))
                .build()
                .postJson(new OnResultListener<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean beanData) {
                        isLoading = false;
                        // Only result "0" counts as success; otherwise the server note is shown
                        // and nothing else changes.
                        if (!"0".equals(beanData.getResult())) {
                            ToastUtils.showShortToast(beanData.getResultNote());
                            return;
                        }
                        if (beanData.getDataList() != null) {
                            // An empty first page shows the empty view and clears stale rows
                            // without advancing page; an empty later page adds nothing, advances
                            // page and ends loading.
                            if (page == 1 && beanData.getDataList().size() == 0) {
                                rlNull.setVisibility(View.VISIBLE);
                                addressLists.clear();
                                addressAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                rlNull.setVisibility(View.GONE);
                            }
                            if (page == 1) {
                                addressLists.clear();
                            }
                            for (int i = 0; i < beanData.getDataList().size(); i++) {
                                addressLists.add(beanData.getDataList().get(i));
                            }
                            addressAdapter.notifyDataSetChanged();
                            page++;
                            if (beanData.getDataList().size() < 10) {
                                isUpdate = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        isLoading = false;
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        isLoading = false;
                    }
                });
    }

    /**
     * Sends the id through setIds; on a "0" result it reloads everything from page 1 instead of
     * dropping the row locally.
     */
    private void delAddress(int position, String ids) {
        AddAddressJsonBean stopJsonBean = new AddAddressJsonBean();
        stopJsonBean.setUid(GlobalInfo.getUserId());
        stopJsonBean.setIds(ids);

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/delStoreAddress")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(stopJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean beanData) {
                        if (!"0".equals(beanData.getResult())) {
                            ToastUtils.showShortToast(beanData.getResultNote());
                            return;
                        }
                        srlRecycle.autoRefresh();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Skips the request when the last page was already seen or one is running.
        if (isUpdate && !isLoading) {
            getAddressList();
        }
        // Closes the indicator immediately, before any response.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // No isLoading check here, so a refresh can overlap a running request.
        page = 1;
        isUpdate = true;
        getAddressList();
        refreshLayout.finishRefresh();
    }
}
