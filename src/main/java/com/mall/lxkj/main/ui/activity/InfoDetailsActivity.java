/*
 * Shows one information post, loaded by id, and lets the user collect or uncollect it. initView
 * sets up the image list and fetches the details; the response fills the author, date, HTML
 * content, images and ad, and sets the collection state. The string field type holds that state as
 * "1" for collected and "0" for not. The click handler, the collect request and its callbacks all
 * share it. A click flips type and the icon at once and then posts the new value; if the request
 * fails, the callback flips both back.
 */
package com.mall.lxkj.main.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ImageInfoAdapter;
import com.mall.lxkj.main.entity.InfoDetailsBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/infodetails")
public class InfoDetailsActivity extends BaseActivity {
    /**
     * Post id read from the "infoId" extra by the router's injector and sent with both requests.
     */
    @Autowired
    String infoId;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_collection2)
    ImageView ivCollection0;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    /**
     * Collection state, "1" or "0". It stays "0" until the details response replaces it.
     */
    private String type = "0";

    /**
     * Backing list shared with imageInfoAdapter. It is filled in place so the adapter sees the new
     * items.
     */
    private List<String> images = new ArrayList<>();
    private ImageInfoAdapter imageInfoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    @Override
    protected void initView() {
        // Lets the list scroll with its parent instead of scrolling on its own.
        rvImages.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvImages.setLayoutManager(layoutManager);
        imageInfoAdapter = new ImageInfoAdapter(R.layout.item_image_info, images);
        rvImages.setAdapter(imageInfoAdapter);

        getInfoDetails();
    }

    @OnClick({R.id.ll_back, R.id.ll_collection, R.id.iv_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.ll_collection:
                // The toggle happens before the server answers. For example, "0" becomes "1" and
                // the on icon shows, then collection() sends "1".
                if (type.equals("1")) {
                    type = "0";
                    ivCollection0.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
                } else {
                    type = "1";
                    ivCollection0.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                }
                collection();
                break;
            case R.id.iv_ad:

                break;
        }
    }

    /**
     * Posts the user id and infoId as JSON. A result of "0" means success; any other result shows
     * resultNote in a toast.
     */
    private void getInfoDetails() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setInfoId(infoId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/informationDetail")
                .bodyType(3, InfoDetailsBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<InfoDetailsBean>() {
                    @Override
                    public void onSuccess(InfoDetailsBean data) {
                        if ("0".equals(data.getResult())) {
                            // The server's collected flag becomes the local state, so the next
                            // click flips from that value.
                            type = data.getCollected();
                            if (type.equals("1")) {
                                ivCollection0.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                            } else {
                                ivCollection0.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
                            }

                            // The avatar is cropped to a circle, and a failed load shows the
                            // default head image.
                            Glide.with(mContext).load(data.getMember().getAvatar())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                            .error(R.mipmap.head))
                                    .into(ivHead);

                            Glide.with(mContext)
                                    .load(data.getAdImage())
                                    .apply(RequestOptions
                                            .bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 5))
                                            .placeholder(R.mipmap.ic_placeholder0)
                                            .error(R.mipmap.ic_placeholder0))
                                    .into(ivAd);

                            titleText.setText(data.getTitle());
                            tvName.setText(data.getMember().getNickname());
                            tvDate.setText(data.getCreateDate());
                            tvContent.setText(Html.fromHtml(data.getContent()));
                            // Appends to the list shared with the adapter, then tells the adapter
                            // to redraw.
                            images.addAll(data.getImages());
                            imageInfoAdapter.notifyDataSetChanged();
                            // An empty ad image path hides the ad view; any other value shows it.
                            if (data.getAdImage().equals("")) {
                                ivAd.setVisibility(View.GONE);
                            } else {
                                ivAd.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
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
     * Sends the already flipped type, so "1" asks to collect and "0" asks to uncollect, together
     * with the user and post ids.
     */
    private void collection() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setType(type);
        uidJsonBean.setInfoId(infoId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/collectInformation")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {
                            // type still holds the value that was sent, so the toast matches the
                            // requested change.
                            if (type.equals("1")) {
                                ToastUtils.showShortToast("已收藏");
                            } else {
                                ToastUtils.showShortToast("取消收藏");
                            }
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure goes through onError with code 0, so both failure paths undo the
                        // toggle.
                        onError(0, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Undoes the early flip. For example, a failed request to collect ("1")
                        // returns type to "0" and shows the off icon.
                        type = "1".equals(type) ? "0" : "1";
                        ivCollection0.setImageDrawable(getResources().getDrawable("1".equals(type) ? R.mipmap.iv_collection_on : R.mipmap.iv_collection_off));
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
