/*
 * Shows one goods item that is redeemed with points, and lets the user pick a variant and quantity
 * before going on to order confirmation. initView sets up the carousel and then requests the
 * details. On success the callback stores the response in goodsDetailsBean and fills the header
 * text, the carousel, the one-tab detail pager and the top video/banner pager. Tapping the pay
 * view builds a popup from that stored response. In the popup, spec choices kept in TagList are
 * matched against each SKU's index string to update the selected skuId, price, inventory and
 * weight, and confirming checks stock and sends the choice in a Bundle to OrderOkJfActivity.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.mall.lxkj.common.adapter.ViewPagerAdatper;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.AmountView2;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ChooseJAdapter;
import com.mall.lxkj.main.entity.JfGoodsDetailsBean;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.mall.lxkj.main.ui.fragment.WebFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换商品详情页
 */
public class JfGoodsDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {


    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.stl_details)
    SlidingTabLayout stlDetails;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.vp_details)
    ViewPager vpDetails;
    /**
     * mAdapter serves the detail tabs listed in classList, while viewPagerAdatper serves the top
     * media pager built in setGoodsData.
     */
    private MyPagerAdapter mAdapter;
    private ViewPagerAdatper viewPagerAdatper;
    /**
     * Tab titles of the detail pager; MyPagerAdapter reads its page count and titles from this
     * list, so it must be filled before the adapter is attached.
     */
    private List<String> classList = new ArrayList<>();
    /**
     * Goods id taken from the launching intent; it is sent both in the details request and in the
     * order bundle.
     */
    private String gid = "";
    /**
     * Carousel URLs shared with the banner click handler, which previews this same list;
     * getGoodsDetails refills it in place so the handler always sees the latest images.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jf_goods_details;
    }

    @Override
    protected void initView() {
        gid = getIntent().getStringExtra("gid");
        // Only pull-to-refresh is used on this page; load-more stays switched off.
        srlHome.setEnableLoadmore(false);
        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(6);
        // The list is still empty here; the real images arrive later through bannerHome.update in
        // the request callback.
        bannerHome.setImages(bannerImages);
        bannerHome.setDelayTime(4000);
        // Opens a full-screen preview of every carousel image, starting at the tapped position.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.
                        IntentBuilder(mContext)
                        .saveImgDir(null);
                photoPreviewIntentBuilder.previewPhotos(bannerImages).currentPosition(position);
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        bannerHome.start();

        // The request is sent last, so the views its callback fills are already configured.
        getGoodsDetails();
    }


    /**
     * 设置顶部视频和轮播图
     */
    private void setGoodsData() {
        // The top pager gets a video page first when a video URL exists, then the carousel page
        // when there are images; with neither, the adapter is given an empty page list.
        List<Fragment> fragment = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsDetailsBean.getVideo())) {
            // The second argument is the video URL with a processing query string appended, passed
            // to the fragment as its cover image URL.
            fragment.add(VideoFragment.newInstance(goodsDetailsBean.getVideo(), goodsDetailsBean.getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));
        }
        if (goodsDetailsBean.getCarousel().size() > 0) {
            fragment.add(ShopBannerFragment.newInstance(goodsDetailsBean.getCarousel()));
        }
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragment);
        viewpager.setAdapter(viewPagerAdatper);
    }


    @OnClick({R.id.rl_specifications, R.id.tv_pay, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back closes the current activity through the shared ViewManager.
                ViewManager.getInstance().finishActivity();

                break;
            // Tapping the specification row has no action.
            case R.id.rl_specifications:
                break;
            case R.id.tv_pay:
                // Before the first successful response there is no data for the popup, so the tap
                // is ignored.
                if (goodsDetailsBean == null) {
                    break;
                }
                // Choose builds a new popup on each tap and assigns ll_all_item, so the animation
                // and showAtLocation must run after it.
                Choose(goodsDetailsBean, "1");
                ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext,
                        R.anim.in_from_bottom));
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Popup views and selection state; the views are reassigned every time Choose runs.
     */
    private PopupWindow popupWindow;
    private ImageView im_close;
    private RecyclerView popupRecycle;
    private String animImgUrl;
    private LinearLayout ll_all_item;
    private RelativeLayout ll_all;
    private String type = "0";
    private ChooseJAdapter chooseAdapter;
    private String amount = "1";
    /**
     * One selected option index per spec group, stored as strings; it is cleared whenever the
     * popup closes, so each opening starts from the defaults.
     */
    private List<String> TagList = new ArrayList<>();
    /**
     * Stays null until a SKU is selected, and the confirm button refuses to order while it is
     * null.
     */
    private String inventory = null;
    private String weight;
    private String skuId;
    /**
     * Points needed for the selected SKU, passed on as the order price.
     */
    private String price = "";

    /**
     * Builds the selection popup from the goods response, preselects the first SKU, and wires the
     * image preview, spec taps, amount changes, confirm and close.
     */
    public void Choose(JfGoodsDetailsBean resultBean, String type) {
        popupWindow = new PopupWindow(mContext);
        // Dims the activity window to 0.6 alpha while the popup is open; lighton sets it back to
        // 1.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().setAttributes(params);

        View view = getLayoutInflater().inflate(R.layout.popup_choose_jf, null);
        ll_all_item = view.findViewById(R.id.ll_all_item);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside close the popup, which fires the dismiss listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.ani_bottom);


        ll_all = view.findViewById(R.id.ll_all);
        im_close = view.findViewById(R.id.im_close);
        popupRecycle = view.findViewById(R.id.popupRecycle);
        ImageView riIcon = view.findViewById(R.id.riIcon);
        TextView tvPrice = view.findViewById(R.id.tvPrice);
        TextView tvInventory = view.findViewById(R.id.tvInventory);
        TextView tvspecNames = view.findViewById(R.id.tvspecNames);
        TextView tvEnter = view.findViewById(R.id.tvEnter);
        AmountView2 amountview = view.findViewById(R.id.amount);

        // Preselects the first SKU. With an empty SKU list, TagList stays empty and the selected
        // fields keep whatever values they already had.
        if (resultBean.getSkuList().size() > 0) {
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                    .error(R.mipmap.ic_placeholder)
                    .placeholder(R.mipmap.ic_placeholder)).load(resultBean.getSkuList().get(0).getImage()).into(riIcon);
            animImgUrl = resultBean.getSkuList().get(0).getImage();
            price = resultBean.getSkuList().get(0).getUserpoint();
            tvPrice.setText(resultBean.getSkuList().get(0).getUserpoint() + "积分");
            tvInventory.setText("库存" + resultBean.getSkuList().get(0).getInventory() + "件");
            tvspecNames.setText(resultBean.getSkuList().get(0).getName());
            // Adds one "0" per spec group, so two groups give ["0","0"], which marks the first
            // option of each group.
            for (int i = 0; i < resultBean.getSpecs().size(); i++) {
                TagList.add("0");
            }
            skuId = resultBean.getSkuList().get(0).getId();
            weight = resultBean.getSkuList().get(0).getWeight();
            inventory = resultBean.getSkuList().get(0).getInventory();
        }

        // Previews only the image of the currently selected SKU, which is tracked in animImgUrl.
        riIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultBean.getSkuList().size() > 0) {
                    ArrayList<String> imglist = new ArrayList<>();
                    imglist.add(animImgUrl);
                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.
                            IntentBuilder(mContext)
                            .saveImgDir(null);
                    photoPreviewIntentBuilder.previewPhotos(imglist).currentPosition(0);
                    startActivity(photoPreviewIntentBuilder.build());
                }
            }
        });

        popupRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        chooseAdapter = new ChooseJAdapter(mContext, resultBean.getSpecs());
        popupRecycle.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new ChooseJAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int parentposition, int position) {
                // An empty TagList (no SKUs at open time) gets the tapped index appended;
                // otherwise the entry for that spec group is replaced.
                if (TagList.size() == 0) {
                    TagList.add(String.valueOf(position));
                } else {
                    TagList.set(parentposition, position + "");
                }

                // A SKU lookup runs only when every spec group has a selection.
                if (TagList.size() == resultBean.getSpecs().size()) {
                    String code = "";

                    // Example: selections ["1","0"] build "1_0_", and dropping the trailing
                    // underscore gives "1_0", which is compared with each SKU's index string.
                    for (int j = 0; j < TagList.size(); j++) {
                        code += TagList.get(j) + "_";
                    }

                    String indexes = code.substring(0,
                            code.length() - 1);
                    // The loop does not stop at a match; each matching SKU overwrites the shown
                    // image, points, stock and name and the selected fields. With no match, the
                    // previous selection stays in place.
                    for (int j = 0; j < resultBean.getSkuList().size(); j++) {
                        if (indexes.equals(resultBean.getSkuList().get(j).getIndexes())) {
                            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.ic_placeholder)
                                    .placeholder(R.mipmap.ic_placeholder)).load(resultBean.getSkuList().get(j).getImage()).into(riIcon);
                            animImgUrl = resultBean.getSkuList().get(j).getImage();

                            tvPrice.setText(resultBean.getSkuList().get(j).getUserpoint() + "积分");
                            tvInventory.setText("库存" + resultBean.getSkuList().get(j).getInventory() + "件");
                            tvspecNames.setText(resultBean.getSkuList().get(j).getName());
                            inventory = resultBean.getSkuList().get(j).getInventory();
                            skuId = resultBean.getSkuList().get(j).getId();
                            weight = resultBean.getSkuList().get(j).getWeight();
                            price = resultBean.getSkuList().get(j).getUserpoint();


                        }
                    }

                }


            }
        });
        amountview.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amounts) {
                // Tracks changes, but the confirm handler reads the amount text field again before
                // using it.
                amount = String.valueOf(amounts);
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amount = amountview.etAmount.getText().toString();
                // Example: a null inventory or "0" is refused before any parsing; an amount of "3"
                // with inventory "2" shows the same shortage toast.
                if (inventory == null || inventory.equals("0")) {
                    ToastUtils.showLongToast("库存不足");
                    return;
                }
                if (Integer.parseInt(amount) > Integer.parseInt(inventory)) {
                    ToastUtils.showLongToast("库存不足");
                    return;
                }


                // Goods-level values come from goodsDetailsBean and SKU-level values from the
                // popup selection; the bundle travels under the extra key "order".
                Bundle order = new Bundle();
                order.putString("skuId", skuId);
                order.putString("gid", gid);
                order.putString("count", amount);
                order.putString("carriageRemarks", "");
                order.putString("priceFreight", goodsDetailsBean.getCarriage());
                order.putString("userpoint", goodsDetailsBean.getUserpoint());
                order.putString("gname", goodsDetailsBean.getName());
                order.putString("glogo", goodsDetailsBean.getImage());
                order.putString("skuName", tvspecNames.getText().toString());
                order.putString("price", price);//兑换所需积分

                startActivity(new Intent(mContext,
                        OrderOkJfActivity.class).putExtra("order", order));

                // Resets the selections and closes the popup after leaving for the order screen.
                TagList.clear();
                popupWindow.dismiss();

                ll_all.clearAnimation();

                lighton();

            }
        });

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagList.clear();

                popupWindow.dismiss();

                ll_all.clearAnimation();

                lighton();
            }
        });
        // Runs on every dismissal, including taps outside the popup, so the window alpha is
        // restored however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TagList.clear();
                lighton();
            }
        });
    }


    /**
     * Undoes the dimming applied in Choose by setting the window alpha back to fully opaque.
     */
    private void lighton() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }


    /**
     * Null until the first successful response; onViewClicked checks it, and MyPagerAdapter,
     * setGoodsData and Choose read it.
     */
    private JfGoodsDetailsBean goodsDetailsBean;

    /**
     * Posts the current user id and gid as JSON and parses the reply into JfGoodsDetailsBean.
     */
    private void getGoodsDetails() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setGid(gid);
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/userpointGoodsDetail")
                .bodyType(3, JfGoodsDetailsBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build();
        client.postJson(new OnResultListener<JfGoodsDetailsBean>() {
            @Override
            public void onSuccess(JfGoodsDetailsBean result) {
                // In this code, a result of "0" means success; any other value shows the server's
                // resultNote and leaves the page unchanged.
                if ("0".equals(result.getResult())) {
                    goodsDetailsBean = result;
                    tvPrice.setText(result.getUserpoint() + "积分兑换");
                    tvPriceOld.setText("原价￥" + result.getPrice());
                    // Uses OR to add the strike-through flag while keeping the existing paint
                    // flags.
                    tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvTitle.setText(result.getName());
                    tvSale.setText("已兑换" + result.getSaleCount());
                    tvStock.setText("库存" + result.getInventory());

                    bannerImages.clear();
                    bannerImages.addAll(result.getCarousel());
                    List<String> stringList = new ArrayList<>();
                    // The banner receives a separate copy, so bannerImages and the banner's own
                    // list are different objects holding the same URLs.
                    stringList.addAll(result.getCarousel());
                    bannerHome.update(stringList);


                    classList.clear();
                    classList.add("商品详情");
                    // A fresh tab adapter is attached on each successful response, with the single
                    // tab title added just above.
                    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    vpDetails.setAdapter(mAdapter);
                    //设置viewpager的预加载页面
                    vpDetails.setOffscreenPageLimit(classList.size());
                    //绑定标签栏
                    stlDetails.setViewPager(vpDetails);
                    vpDetails.setCurrentItem(0);
                    // Runs after goodsDetailsBean is assigned, because setGoodsData reads the
                    // video and carousel from it.
                    setGoodsData();
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the message is shown; the views keep their previous content.
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * Reloads the details and closes the load-more indicator right away, without waiting for the
     * response.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getGoodsDetails();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Same as load-more: the refresh indicator closes as soon as the request is sent.
        getGoodsDetails();
        refreshlayout.finishRefresh();
    }

    /**
     * Detail-tab adapter whose count and titles come from classList.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return classList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 0 gets a page: a WebFragment showing the detail URL from
            // goodsDetailsBean. Any other position returns null.
            Fragment fragment = null;
            if (position == 0) {
                fragment = new WebFragment();
                fragment = WebFragment.getInstance(goodsDetailsBean.getDetailUrl());
            }
            return fragment;
        }

        /**
         * Overridden with an empty body, so the base class's destroy logic does not run for pages
         * that leave the window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
