/*
 * Collects a refund request for one order and posts it to the server. initView lists the goods
 * passed in, quietly fetches the reason list, and sets up a three-column photo grid. Picked photos
 * go into selectList at once and are uploaded, and the returned URLs are appended to upImgList.
 * Submitting needs a chosen reason and sends the uid, oid, reason, trimmed remarks and the URLs
 * joined by commas. On success it posts an OrderRefreshEvent and closes.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.GridImageAdapter;
import com.mall.lxkj.main.adapter.OrderDetailsGoodsAdapter;
import com.mall.lxkj.main.entity.OrderDetailsShopBean;
import com.mall.lxkj.main.entity.RefundJsonBean;
import com.mall.lxkj.main.entity.RefundReasonListBean;
import com.mall.lxkj.main.entity.myFilesBean;
import com.mall.lxkj.main.event.OrderRefreshEvent;
import com.mall.lxkj.main.utils.myUrl_Interface;
import com.mall.lxkj.main.utils.myUrl_Utils;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款 (mall order): the order's goods, a reason picked from the server's list, remarks and
 * up to three photos. Extras: "oid" and "goods" (List&lt;OrderDetailsShopBean.OrderGoodsListBean&gt;).
 */
public class RefundActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.text1)
    TextView text1;
    @BindView(R2.id.et_remarks)
    EditText etRemarks;
    @BindView(R2.id.myrecycle1)
    RecyclerView myrecycle1;

    private String oid = "";
    /**
     * Filled once from the "goods" extra. The goods adapter is given this same list instance.
     */
    private List<OrderDetailsShopBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    /**
     * Reason texts from the server. While this is empty, a tap on text1 fetches again instead of
     * opening the picker.
     */
    private List<String> reasonList = new ArrayList<>();
    /**
     * Stays empty until a reason is picked in showReasons, and submit refuses to run while it is
     * empty.
     */
    private String refundReason = "";

    private GridImageAdapter imageAdapter;
    /**
     * Local file paths shown in the grid. The adapter holds this list by reference, so every
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Server URLs from finished uploads, in the order they arrive. These, not the local paths, are
     * what applyRefund sends.
     */
    private ArrayList<String> upImgList = new ArrayList<>();
    private static final int MAX_IMAGES = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        titleText.setText("申请退款");
        text1.setText("请选择退款原因");
        etRemarks.setHint("请输入退款说明（选填）");

        oid = getIntent().getStringExtra("oid");
        List<OrderDetailsShopBean.OrderGoodsListBean> goods =
                (List<OrderDetailsShopBean.OrderGoodsListBean>) getIntent().getSerializableExtra("goods");
        // A missing extra leaves the goods list empty instead of failing.
        if (goods != null) {
            goodsList.addAll(goods);
        }

        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(new OrderDetailsGoodsAdapter(R.layout.item_order_details_goods, goodsList));

        myrecycle1.setNestedScrollingEnabled(false);
        // Three columns, matching MAX_IMAGES, so a full selection fills one row.
        myrecycle1.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Asks only for the slots still free: with one photo chosen, count is 3 − 1 = 2.
                // Request code 3 is what onActivityResult checks for.
                MultiImageSelector.create(RefundActivity.this)
                        .showCamera(true)
                        .count(MAX_IMAGES - selectList.size())
                        .multi()
                        .start(RefundActivity.this, 3);
            }
        });
        imageAdapter.setList(selectList);
        imageAdapter.setSelectMax(MAX_IMAGES);
        myrecycle1.setAdapter(imageAdapter);
        imageAdapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Removes the uploaded URL at the same index as the deleted thumbnail, but only if
                // that many URLs have arrived.
                if (upImgList.size() > position) {
                    upImgList.remove(position);
                }
            }
        });
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelector.create(RefundActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, imageAdapter.getmLocalMedia());
            }
        });

        // false loads the reasons quietly, so the first tap on text1 can open the picker at once.
        getReasonList(false);
    }

    @OnClick({R2.id.ll_back, R2.id.text1, R2.id.tijiao})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.text1) {
            // No reasons yet: fetch them and open the picker when they arrive. Otherwise open it
            // now.
            if (reasonList.size() == 0) {
                getReasonList(true);
            } else {
                showReasons();
            }
        } else if (id == R.id.tijiao) {
            // Only the reason is required; remarks and photos are optional.
            if (TextUtils.isEmpty(refundReason)) {
                ToastUtils.showShortToast("请选择退款原因！");
                return;
            }
            applyRefund();
        }
    }

    private void showReasons() {
        // Copied to an array so the dialog's click index maps directly to the chosen text.
        final String[] items = reasonList.toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setTitle("退款原因")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refundReason = items[which];
                        text1.setText(refundReason);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and results without data.
        if (resultCode != RESULT_OK || requestCode != 3 || data == null) {
            return;
        }
        final List<String> mSelectPath = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
        if (mSelectPath == null || mSelectPath.size() == 0) {
            return;
        }
        // The paths show in the grid before the upload finishes.
        selectList.addAll(mSelectPath);
        imageAdapter.notifyDataSetChanged();
        //上传到服务器
        myUrl_Utils.updateHeadImg(this, mSelectPath, new myUrl_Interface<myFilesBean>() {
            @Override
            public void onSuccess(myFilesBean bean) {
                upImgList.addAll(bean.getUrls());
            }

            @Override
            public void onError() {
                // On upload failure, this batch's paths are taken back out of the grid, so they
                // are not shown without a URL.
                selectList.removeAll(mSelectPath);
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * @param show open the picker once the reasons have arrived
     */
    private void getReasonList(final boolean show) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/refundReasonList")
                .bodyType(3, RefundReasonListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<RefundReasonListBean>() {
                    @Override
                    public void onSuccess(RefundReasonListBean result) {
                        if ("0".equals(result.getResult())) {
                            // The list is replaced rather than appended to, so fetching again
                            // gives no duplicates.
                            reasonList.clear();
                            if (result.getDataList() != null) {
                                for (RefundReasonListBean.DataListBean reason : result.getDataList()) {
                                    reasonList.add(reason.getReason());
                                }
                            }
                            // show is true only when the fetch came from a tap on text1, so the
                            // quiet first load never opens a dialog.
                            if (show) {
                                if (reasonList.size() == 0) {
                                    ToastUtils.showShortToast("暂无退款原因");
                                } else {
                                    showReasons();
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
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

    private void applyRefund() {
        RefundJsonBean bean = new RefundJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOid(oid);
        bean.setRefundReason(refundReason);
        bean.setRefundRemarks(etRemarks.getText().toString().trim());
        // Two uploaded URLs give "u1,u2"; with no photos the field is an empty string.
        bean.setImages(TextUtils.join(",", upImgList));

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/applyStoreOrderRefund")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("0".equals(result.getResult())) {
                            ToastUtils.showShortToast("退款申请已提交！");
                            // Posted before the screen finishes, so subscribers of
                            // OrderRefreshEvent can reload the order.
                            EventBus.getDefault().post(new OrderRefreshEvent(0));
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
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
