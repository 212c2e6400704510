/*
 * Shows one product whose id arrives in the "gid" intent extra. One POST fetches the details, and
 * its success callback fills the header texts, image banner, labels, a media pager and a two-tab
 * pager holding the detail page and the comments. The fetched bean is kept in goodsDetailsBean,
 * and the click actions that read it do nothing until a fetch has succeeded. Add-to-cart and
 * buy-now both open a spec popup built by Choose; its confirm button either posts the chosen SKU
 * to the cart or packs the order data into a Bundle for the order screen. The collect button flips
 * the shared type flag, posts it, and flips it back when the server refuses or the call fails.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.view.AmountView2;
import com.mall.lxkj.common.widget.AutoHeightViewPager;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.ChooseAdapter;
import com.mall.lxkj.main.adapter.GoodsLabelAdapter;
import com.mall.lxkj.main.entity.GoodsDetailsBean;
import com.mall.lxkj.main.ui.fragment.Comment1Fragment;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.mall.lxkj.main.ui.fragment.WebFragment;
import com.mall.lxkj.main.utils.PsfUtils;
import com.mall.lxkj.myapplication.UmengShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh listener so that the pull-down on srlHome refetches the details;
 * load-more is switched off in initView.
 */
public class GoodsDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Tab titles for vpDetails. MyPagerAdapter takes its page count and titles from this list, so
     * the list must be filled before that adapter is set.
     */
    private List<String> classList = new ArrayList<>();
    /**
     * Product id from the intent; it goes into every request and into the first share link.
     */
    private String gid = "";
    @BindView(R2.id.tv_price)
    TextView tvPrice;

    @BindView(R2.id.tv_limit_count)
    TextView tvLimitCount;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sale)
    TextView tvSale;
    @BindView(R2.id.tv_stock)
    TextView tvStock;
    @BindView(R2.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R2.id.stl_details)
    SlidingTabLayout stlDetails;
    @BindView(R2.id.vp_details)
    AutoHeightViewPager vpDetails;
    @BindView(R2.id.rv_label)
    RecyclerView rvLabel;

    @BindView(R2.id.banner_home)
    Banner bannerHome;
    /**
     * Carousel URLs that a banner click opens in the photo preview; each successful fetch clears
     * and refills this list.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Null until the first successful fetch. The click guard, Choose and the pager's getItem all
     * read it.
     */
    private GoodsDetailsBean goodsDetailsBean;

    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    private ViewPagerAdatper viewPagerAdatper;

    @BindView(R2.id.tv_goShop)
    TextView tvGoShop;

    @BindView(R2.id.iv_collection)
    ImageView ivCollection;

    @BindView(R2.id.tv_collection)
    TextView tvCollection;

    @BindView(R2.id.tv_number)
    TextView tvNumber;

    @BindView(R2.id.tv_jf)
    TextView tvJf;

    @BindView(R2.id.tv_pricff)
    TextView tvPriceOld;
    @BindView(R2.id.tv_addCar)
    TextView tvAddCar;
    @BindView(R2.id.srl_home)
    SmartRefreshLayout srlHome;

    /**
     * Collection state as the server's string flag, where "1" means collected. It is set by the
     * fetch, flipped by toggleCollection and sent by collection(). Inside Choose, the parameter
     * with the same name hides this field.
     */
    private String type = "0";
    /**
     * Purchase quantity kept as text. The amount listener writes it, and confirm re-reads it from
     * the amount field before using it.
     */
    private String amount = "1";
    /**
     * Id of the SKU currently chosen in the popup. Choose starts it at the first SKU.
     */
    private String skuId;

    private LinearLayout ll_all_item;
    private RecyclerView popupRecycle;
    private PopupWindow popupWindow;
    private ImageView im_close;
    private ChooseAdapter chooseAdapter;
    /**
     * One selected option index per spec, kept as text; joined with underscores it is compared
     * with each SKU's indexes string. Every popup close path clears it.
     */
    private List<String> TagList = new ArrayList<>();
    private RelativeLayout ll_all;
    /**
     * Stock of the chosen SKU. It stays null while the product has no SKUs, and confirm returns
     * before reading it in that case.
     */
    private String inventory = null;
    /**
     * Image of the chosen SKU, which the popup's icon opens in the preview.
     */
    private String animImgUrl;
    /**
     * Prices of the chosen SKU; only the buy-now path reads them, passing them to the order
     * screen.
     */
    private String price = "";
    private String oldprice = "";
    private String vipprice = "";
    private SmartRefreshLayout popupSmart;
    private String weight;
    private GoodsLabelAdapter goodsLabelAdapter;
    private List<String> labelLists = new ArrayList<>();
    private MyPagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        gid = getIntent().getStringExtra("gid");

        // Only the pull-down is used, and it refetches the details.
        srlHome.setEnableLoadmore(false);
        srlHome.setOnRefreshLoadmoreListener(this);
        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(6);
        bannerHome.setImages(bannerImages);
        bannerHome.setDelayTime(4000);
        // A tap opens the full carousel in the photo preview, starting at the tapped image.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(null);
                photoPreviewIntentBuilder.previewPhotos(bannerImages).currentPosition(position); // 当前预览图片的索引
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        // The banner starts with an empty list; the images arrive later through update() in the
        // fetch callback.
        bannerHome.start();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(layoutManager);
        // The adapter is bound to labelLists, which the fetch refills before calling
        // notifyDataSetChanged.
        goodsLabelAdapter = new GoodsLabelAdapter(R.layout.item_label_goods, labelLists);
        rvLabel.setAdapter(goodsLabelAdapter);

        // The rest of the screen is filled from this call's success callback.
        getGoodsDetails();

    }

    /**
     * Builds the top media pager: a video page first when there is a video URL, then a carousel
     * page when there are images, so it holds zero, one or two pages. It runs after each
     * successful fetch and replaces the adapter each time.
     */
    private void setGoodsData() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsDetailsBean.getVideo())) {
            // The second argument is the same video URL with a snapshot-processing query appended.
            fragmentList.add(VideoFragment.newInstance(goodsDetailsBean.getVideo(), goodsDetailsBean.getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));

        }
        if (goodsDetailsBean.getCarousel().size() > 0) {
            fragmentList.add(ShopBannerFragment.newInstance(goodsDetailsBean.getCarousel()));
        }

        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerAdatper);
    }

    @OnClick({R2.id.tv_goShop, R2.id.ll_back, R2.id.ll_share, R2.id.ll_collection, R2.id.tv_addCar, R2.id.tv_pay, R2.id.ll_share2, R2.id.iv_top, R2.id.iv_cart, R2.id.rl_specifications})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Store, share, cart and buy actions need the fetched bean, so they are ignored until a
        // fetch succeeds.
        if (goodsDetailsBean == null && (id == R.id.tv_goShop || id == R.id.ll_share || id == R.id.ll_share2
                || id == R.id.tv_addCar || id == R.id.tv_pay)) {
            return;
        }
        if (id == R.id.tv_goShop) {
            startActivity(new Intent(mContext, ShopDetailsActivity.class)
                    .putExtra("sid", goodsDetailsBean.getStore().getId()));
        } else if (id == R.id.ll_collection) {
            // The icon and flag flip before the request so the screen reacts at once; collection()
            // then sends the new state and flips it back on refusal or failure.
            toggleCollection();
            collection();

        } else if (id == R.id.ll_share) {
            // The product share link is built from gid.
            String url = "http://app.shop.example/h5/#/?gid=" + gid + "&gidType=1";
            UmengShare.shareWeb2(this, goodsDetailsBean.getImage(), url, goodsDetailsBean.getName(), "");

        } else if (id == R.id.ll_share2) {
            // The second share sends an invite link built from the store id.
            String url = "http://app.shop.example/h5/#/pages/registe/index?inviteType=2&inviteId=" + goodsDetailsBean.getStore().getId();

            UmengShare.shareWeb2(this, goodsDetailsBean.getImage(), url, "示例商铺", "");

        } else if (id == R.id.tv_addCar) {
            // "0" makes confirm add to the cart. Choose builds a new popup and sets ll_all_item
            // and popupWindow, so the animation and show must come after it.
            Choose(goodsDetailsBean, "0");
            ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.tv_pay) {
            // Buy-now is blocked when a limit is set and nothing is left of it. With limit 5 and 5
            // already bought, 5 - 5 = 0 < 1, so the toast shows and no popup opens. A non-numeric
            // count throws NumberFormatException.
            if (Integer.parseInt(goodsDetailsBean.getLimitCount()) > 0) {
                if ((Integer.parseInt(goodsDetailsBean.getLimitCount()) - Integer.parseInt(goodsDetailsBean.getBuyCount())) < 1) {
                    ToastUtils.showShortToast("已达到限购数量，不能再购买！");
                    return;
                }
            }
            Choose(goodsDetailsBean, "1");
            ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();

        } else if (id == R.id.iv_top) {
            // Expanding the app bar brings the collapsed header back into view.
            appBarLayout.setExpanded(true);
        } else if (id == R.id.iv_cart) {
            startActivity(new Intent(mContext, CartOnlineActivity.class));
        }
    }

    /**
     * Builds and wires a new full-screen spec popup for resultBean, with the first SKU
     * preselected; type decides what confirm does. Callers must show the popup afterwards.
     */
    public void Choose(final GoodsDetailsBean resultBean, final String type) {
        popupWindow = new PopupWindow(mContext);
        // 始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window behind the popup; lighton undoes this on every close path.
        lp.alpha = 0.60f;
        getWindow().setAttributes(lp);
        View view = getLayoutInflater().inflate(R.layout.popup_choose, null);
        ll_all_item = view.findViewById(R.id.ll_all_item);


        // 设置宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background set, a focusable, outside-touchable popup is dismissed by outside
        // taps, which runs the dismiss listener below.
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

        // Caps the amount at the remaining allowance. With limit 5 and 3 bought, the cap is 2.
        // With no limit, the view keeps its own default cap.
        if (Integer.parseInt(goodsDetailsBean.getLimitCount()) > 0) {
            amountview.setGoods_storage(Integer.parseInt(goodsDetailsBean.getLimitCount()) - Integer.parseInt(goodsDetailsBean.getBuyCount()));
        }

        // Preselects the first SKU. Its image, price, stock and name fill the header, and its id,
        // weight, stock and prices become the current choice.
        if (resultBean.getSkuList().size() > 0) {
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.ic_placeholder).
                    placeholder(R.mipmap.ic_placeholder)).load(resultBean.getSkuList().get(0).getImage()).into(riIcon);
            animImgUrl = resultBean.getSkuList().get(0).getImage();
            price = resultBean.getSkuList().get(0).getPrice();
            oldprice = resultBean.getSkuList().get(0).getLinePrice();
            vipprice = resultBean.getSkuList().get(0).getVipPrice();
            tvPrice.setText("¥" + resultBean.getSkuList().get(0).getPrice());
            tvInventory.setText("库存" + resultBean.getSkuList().get(0).getInventory() + "件");
            tvspecNames.setText(resultBean.getSkuList().get(0).getName());
            // Starts at index 0 for each spec; with 3 specs the list is ["0","0","0"]. It only
            // matches a SKU if that SKU's indexes read "0_0_0".
            for (int x = 0; x < resultBean.getSpecs().size(); x++) {
                TagList.add("0");
            }
            skuId = resultBean.getSkuList().get(0).getId();
            weight = resultBean.getSkuList().get(0).getWeight();
            inventory = resultBean.getSkuList().get(0).getInventory();
        }
        // The preview uses animImgUrl, so it shows the image of the latest matched SKU.
        riIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultBean.getSkuList().size() > 0) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(animImgUrl);
                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                            .saveImgDir(null);
                    photoPreviewIntentBuilder.previewPhotos(photos).currentPosition(0); // 当前预览图片的索引
                    startActivity(photoPreviewIntentBuilder.build());
                }

            }
        });

        popupRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        chooseAdapter = new ChooseAdapter(mContext, resultBean.getSpecs());
        popupRecycle.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new ChooseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position, int checktag) {
                // Without SKUs the list starts empty, so the first tap appends instead of
                // replacing at its position.
                if (TagList.size() == 0) {
                    TagList.add(String.valueOf(checktag));
                } else {
                    TagList.set(position, checktag + "");
                }
                // A SKU is only looked up once there is an index for every spec.
                if (TagList.size() == resultBean.getSpecs().size()) {
                    String ids = "";
                    for (int x = 0; x < TagList.size(); x++) {
                        ids = ids + TagList.get(x) + "_";
                    }
                    // Drops the trailing underscore: ["1","0"] builds "1_0_" and becomes "1_0".
                    ids = ids.substring(0, ids.length() - 1);

                    // Scans all SKUs. On a match, the header and every current-choice field move
                    // to that SKU; with no match, the previous choice stays.
                    for (int i = 0; i < resultBean.getSkuList().size(); i++) {
                        if (ids.equals(resultBean.getSkuList().get(i).getIndexes())) {
                            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.ic_placeholder).
                                    placeholder(R.mipmap.ic_placeholder)).load(resultBean.getSkuList().get(i).getImage()).into(riIcon);
                            animImgUrl = resultBean.getSkuList().get(i).getImage();

                            tvPrice.setText("¥" + resultBean.getSkuList().get(i).getPrice());
                            tvInventory.setText("库存" + resultBean.getSkuList().get(i).getInventory() + "件");
                            tvspecNames.setText(resultBean.getSkuList().get(i).getName());
                            inventory = resultBean.getSkuList().get(i).getInventory();
                            skuId = resultBean.getSkuList().get(i).getId();
                            weight = resultBean.getSkuList().get(i).getWeight();
                            price = resultBean.getSkuList().get(i).getPrice();
                            oldprice = resultBean.getSkuList().get(i).getLinePrice();
                            vipprice = resultBean.getSkuList().get(i).getVipPrice();
                        }
                    }
                }
            }
        });
        amountview.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amounts) {

                amount = String.valueOf(amounts);
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field directly, so the value shown at confirm time is what gets
                // checked and sent.
                amount = amountview.etAmount.getText().toString();
                // The checks run in order: no SKUs, zero stock, then quantity above stock. For
                // example, amount 3 with inventory 2 stops at the third check.
                if (resultBean.getSkuList().size() == 0) {
                    ToastUtils.showLongToast("库存不足");
                    return;
                }
                if (inventory.equals("0")) {
                    ToastUtils.showLongToast("库存不足");
                    return;
                }
                if (Integer.parseInt(amount) > Integer.parseInt(inventory)) {
                    ToastUtils.showLongToast("库存不足");
                    return;
                }
                // Here type is Choose's parameter, not the collection flag.
                if (type.equals("0")) {
                    addCart();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", goodsDetailsBean.getStore().getId());
                    bundle.putString("skuId", skuId);
                    bundle.putString("pinkage", goodsDetailsBean.getPinkage());
                    bundle.putString("deliverWay", goodsDetailsBean.getDeliverWay());
                    bundle.putString("enableCoupon", goodsDetailsBean.getEnableCoupon());
                    bundle.putString("supportInvoice", goodsDetailsBean.getStore().getSupportInvoice());
                    bundle.putString("gid", gid);
                    bundle.putString("count", amount);
                    // This replaces the enableCoupon value put above, so the order screen gets "1"
                    // only when the store's coupon list is not empty.
                    if (goodsDetailsBean.getStore().getCouponList().size() > 0) {
                        bundle.putString("enableCoupon", "1");
                    } else {
                        bundle.putString("enableCoupon", "0");
                    }
                    bundle.putString("gname", goodsDetailsBean.getName());
                    bundle.putString("glogo", goodsDetailsBean.getImage());
                    bundle.putString("sname", goodsDetailsBean.getStore().getName());
                    bundle.putString("skuName", tvspecNames.getText().toString());
                    bundle.putString("price", price);
                    bundle.putString("oldprice", oldprice);
                    bundle.putString("vipprice", vipprice);
                    bundle.putString("carriageRemarks", resultBean.getStore().getCarriageRemarks());
                    // The total weight comes from the quantity and the SKU weight. The three fees
                    // below share it along with the store's base weight and over-weight fee, and
                    // differ only in the carriage rate: out-of-province, province, then city.
                    Double weights = PsfUtils.jsW(amount,weight);
                    String sp = PsfUtils.jsPsf(weights,Double.parseDouble(resultBean.getStore().getBaseWeight()),Double.parseDouble(resultBean.getStore().getBeyondWeightFee()),Double.parseDouble(resultBean.getStore().getOutProvinceCarriage()));
                    bundle.putString("priceFreight", sp);
                    String sp2 = PsfUtils.jsPsf(weights,Double.parseDouble(resultBean.getStore().getBaseWeight()),Double.parseDouble(resultBean.getStore().getBeyondWeightFee()),Double.parseDouble(resultBean.getStore().getProvinceCarriage()));
                    bundle.putString("priceFreight2", sp2);
                    String sp3 = PsfUtils.jsPsf(weights,Double.parseDouble(resultBean.getStore().getBaseWeight()),Double.parseDouble(resultBean.getStore().getBeyondWeightFee()),Double.parseDouble(resultBean.getStore().getCityCarriage()));
                    bundle.putString("priceFreight3", sp3);
                    bundle.putString("province", resultBean.getStore().getProvince());
                    bundle.putString("city", resultBean.getStore().getCity());
                    bundle.putString("district", resultBean.getStore().getDistrict());

                    startActivity(new Intent(mContext, OrderOkActivity.class).putExtra("order", bundle));
                }

                // Resets the spec choice so the next Choose starts with a fresh list of zeros.
                // Without this, they would be appended after the old entries, and the size check
                // against the specs would never pass.
                TagList.clear();
                popupWindow.dismiss();
                ll_all.clearAnimation();
                lighton();
            }
        });
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagList.clear();
                popupWindow.dismiss();
                ll_all.clearAnimation();
                lighton();
            }
        });
        // 设置PopupWindow被关闭时的监听器
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs on every dismissal, including outside taps, and resets the choice and the
            // dimming.
            @Override
            public void onDismiss() {
                TagList.clear();
                lighton();
            }
        });
    }

    /**
     * Restores full window opacity after the 0.60 dimming set in Choose.
     */
    private void lighton() {
        WindowManager.LayoutParams lp;
        lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Flips the collection flag between "1" and "0" and swaps the icon to match; collection()
     * calls it again to roll back.
     */
    private void toggleCollection() {
        if (type.equals("1")) {
            type = "0";
            ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
        } else {
            type = "1";
            ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
        }
    }

    /**
     * Sends the flag that onViewClicked has already flipped, so the request asks for the new
     * state.
     */
    private void collection() {
        UidJsonBean collectionBean = new UidJsonBean();
        collectionBean.setUid(GlobalInfo.getUserId());
        collectionBean.setType(type);
        collectionBean.setGid(gid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/collectStoreGoods")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(collectionBean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // A result of "0" means the server accepted; the toast reflects the state that was
                // just sent.
                if ("0".equals(result.getResult())) {
                    if (type.equals("1")) {
                        ToastUtils.showShortToast("已收藏");
                    } else {
                        ToastUtils.showShortToast("取消收藏");
                    }
                } else {
                    // On refusal the flip is undone so the icon matches the server again, and the
                    // server's note is shown.
                    toggleCollection();
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                toggleCollection();
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                // Errors also roll back the flip, but without a toast.
                toggleCollection();
            }
        });
    }

    /**
     * Posts the user id and gid. On success, every detail view, the collection state and both
     * pagers are refreshed from the result; otherwise the result note is shown.
     */
    private void getGoodsDetails() {
        UidJsonBean paramsBean = new UidJsonBean();
        paramsBean.setUid(GlobalInfo.getUserId());
        paramsBean.setGid(gid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeGoodsDetail")
                .bodyType(3, GoodsDetailsBean.class)
                .paramsJson(new Gson().toJson(paramsBean))
                .build().postJson(new OnResultListener<GoodsDetailsBean>() {
            @Override
            public void onSuccess(GoodsDetailsBean result) {
                if ("0".equals(result.getResult())) {
                    // The bean must be stored before the pager adapter is created below, because
                    // getItem reads it.
                    goodsDetailsBean = result;
                    // The collection flag follows the server on every fetch, so a refresh replaces
                    // any local state.
                    type = result.getCollected();
                    if (goodsDetailsBean.getCollected().equals("1")) {
                        ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                    } else {
                        ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
                    }
                    // Points text is set only for a non-empty, positive value; "0" leaves tvJf
                    // unchanged.
                    if (!goodsDetailsBean.getGiveUserpoint().equals("")) {
                        if (Integer.parseInt(goodsDetailsBean.getGiveUserpoint()) > 0) {
                            tvJf.setText("可得" + goodsDetailsBean.getGiveUserpoint() + "积分");
                        }
                    }
                    // A purchase limit hides add-to-cart, so limited goods can only be bought
                    // through buy-now, where the limit is checked.
                    if (Integer.parseInt(result.getLimitCount()) > 0) {
                        tvLimitCount.setText("限购" + result.getLimitCount() + "件");
                        tvAddCar.setVisibility(View.GONE);
                    } else {
                        tvLimitCount.setText("");
                        tvAddCar.setVisibility(View.VISIBLE);
                    }

                    tvPrice.setText("￥" + result.getPrice());
                    tvPriceOld.setText("￥" + result.getLinePrice());
                    // Strikes through the line price.
                    tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvTitle.setText(result.getName());
                    tvSale.setText("月销" + result.getSaleCount());
                    tvStock.setText("库存" + result.getInventory());
                    // Refills the list that the banner click previews, then hands the banner its
                    // own list of the same URLs.
                    bannerImages.clear();
                    bannerImages.addAll(result.getCarousel());

                    List<String> images = new ArrayList<>();
                    images.addAll(result.getCarousel());
                    bannerHome.update(images);

                    labelLists.clear();
                    labelLists.addAll(result.getLabels());
                    goodsLabelAdapter.notifyDataSetChanged();


                    classList.clear();
                    classList.add("商品详情");
                    classList.add("评价" + result.getCommentCount());

                    // A new adapter is set on each fetch after classList is refilled. The
                    // offscreen limit equals the two tabs, so both pages stay alive.
                    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                    vpDetails.setAdapter(mAdapter);
                    vpDetails.setOffscreenPageLimit(classList.size());
                    stlDetails.setViewPager(vpDetails);
                    vpDetails.setCurrentItem(0);

                    setGoodsData();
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

            }
        });


    }


    /**
     * Posts the SKU and quantity chosen in the popup; a result of "0" means the item was added.
     */
    private void addCart() {
        UidJsonBean addBean = new UidJsonBean();
        addBean.setUid(GlobalInfo.getUserId());
        addBean.setGid(gid);
        addBean.setCount(amount);
        addBean.setSkuId(skuId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/addStoreCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(addBean))
                .build().postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if ("0".equals(result.getResult())) {
                    ToastUtils.showShortToast("添加成功！");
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

            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more is disabled in initView; this simply refetches.
        getGoodsDetails();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starts the fetch and ends the refresh animation at once, without waiting for the
        // response.
        getGoodsDetails();
        refreshlayout.finishRefresh();
    }

    /**
     * Serves the two detail tabs, counting and titling them from classList.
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

        /**
         * Pages are built when first requested, reading goodsDetailsBean at that moment. Position
         * 0 is the detail web page and position 1 is the comments for gid. No other position is
         * requested, because the count is two after a successful fetch.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                WebFragment webFragment = new WebFragment();
                return webFragment.getInstance(goodsDetailsBean.getDetailUrl());
            } else if (position == 1) {
                Comment1Fragment comment1Fragment = new Comment1Fragment();
                return comment1Fragment.getInstance(gid);
            } else {
                return null;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
