/*
 * Shows one flash-sale item and lets the user pick a spec, quantity and sale order. initView reads
 * the item id and starts getGoodsDetails. Its success callback stores the response in
 * goodsDetailsBean, fills the header, carousel, countdown and favourite icon, and builds the
 * detail and comment tabs. Most click handlers do nothing until that bean exists. The buy button
 * first calls Choose, which builds a popup, seeds the selected-SKU fields from the first SKU and
 * updates them as spec options are chosen. Its confirm button packs those fields, the store data
 * and three freight prices into a Bundle for OrderOkSeckillActivity.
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
import cn.iwgang.countdownview.CountdownView;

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
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.ChooseSAdapter;
import com.mall.lxkj.main.entity.SeckillDetailsBean;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//.商品详情
public class SeckillDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.srlHome)
    SmartRefreshLayout srlHome;
    @BindView(R.id.bannerHome)
    Banner bannerHome;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceOld)
    TextView tvPriceOld;
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.tvStock)
    TextView tvStock;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.stlDetails)
    SlidingTabLayout stlDetails;
    @BindView(R.id.vpDetails)
    ViewPager vpDetails;
    @BindView(R.id.tv_goShop)
    TextView tvGoShop;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(2131428410)
    TextView tvNumber;
    @BindView(R.id.tv_jf2)
    TextView tvJf;
    @BindView(R.id.countdown_view2)
    CountdownView countdownView;

    /**
     * Tab titles for vpDetails; MyPagerAdapter reads its size and entries, so it must be filled
     * before a new adapter is set.
     */
    private List<String> classList = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    private PopupWindow popupWindow;
    @BindView(2131428489)
    TextView tvSpecifications;
    private ChooseSAdapter chooseAdapter;
    /**
     * Item id from the launching Intent; it is sent in the detail and favourite requests and goes
     * into the share link and the order Bundle.
     */
    private String gid = "";
    /**
     * Image URL of the currently selected SKU, used as the single image when the popup thumbnail
     * is tapped.
     */
    private String animImgUrl;
    /**
     * The same list object is handed to the banner in initView and to the photo preview, so it is
     * cleared and refilled in place, not replaced.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private SeckillDetailsBean goodsDetailsBean;
    private ViewPagerAdatper viewPagerAdatper;
    /**
     * Favourite state as the server string, "1" for collected; it is flipped before the request is
     * sent and flipped back if that request fails.
     */
    private String type= "0";
    /**
     * Purchase quantity as text; the confirm button reads it again from the amount view's text, so
     * the change listener's value is overwritten there.
     */
    private String amount = "1";
    /**
     * One entry per spec group holding the chosen option index as a string. Choose fills it with
     * "0"s, and it is cleared whenever the popup closes so the next Choose starts from an empty
     * list.
     */
    private List<String> TagList = new ArrayList<>();
    private RelativeLayout ll_all;
    private ImageView im_close;
    private RecyclerView popupRecycle;
    private SmartRefreshLayout popupSmart;
    /**
     * skuId, weight, inventory and price describe the SKU that is selected now. Choose seeds them
     * from the first SKU, and the spec listener overwrites them only when the joined indexes match
     * a SKU.
     */
    private String skuId;//商品规格id
    private String weight;//商品重量
    private String inventory = null;//商品规格库存
    private String price = "";
    private LinearLayout ll_all_item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill_details;
    }

    @Override
    protected void initView() {
        // Can be null if the caller passed no "gid" extra; it is used as is in every request.
        gid = getIntent().getStringExtra("gid");

        // Load-more is off, so in practice only pull-to-refresh fires; both handlers just reload
        // the details.
        srlHome.setEnableLoadmore(false);
        srlHome.setOnRefreshLoadmoreListener(this);

        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(6);
        // Starts empty; the images appear once getGoodsDetails refills bannerImages and calls
        // update.
        bannerHome.setImages(bannerImages);
        bannerHome.setDelayTime(4000);
        // Tapping a banner page opens a full-screen preview of all carousel images, starting at
        // the tapped index.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(null); // 不传保存目录则不显示右上角保存按钮
                photoPreviewIntentBuilder.previewPhotos(bannerImages).currentPosition(position); // 当前预览图片的索引
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        bannerHome.start();

        // The first and only automatic load; later loads come from refresh.
        getGoodsDetails();
    }


    /**
     * Builds the top media pager. A video page comes first if the item has a video, and a carousel
     * page follows if there are carousel images. With neither, the pager gets an empty list.
     */
    private void setGoodsData() {
        ArrayList fragmentList = new ArrayList<>();
        // The second argument is the video URL with a snapshot query appended, passed as the
        // page's still image.
        if (!TextUtils.isEmpty(goodsDetailsBean.getVideo()))
            fragmentList.add(VideoFragment.newInstance(goodsDetailsBean.getVideo(), goodsDetailsBean.getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));

        if (goodsDetailsBean.getCarousel().size() > 0) {
            fragmentList.add(ShopBannerFragment.newInstance(goodsDetailsBean.getCarousel()));
        }
        // A new adapter is made on each successful load, so a refresh rebuilds the pages rather
        // than adding to them.
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerAdatper);
    }

    @OnClick({R.id.tv_goShop,
            R.id.rl_specifications,
            R.id.ll_collection,
            R.id.ll_share,
            R.id.ll_share2,
            R.id.rl_call,
            R.id.tv_pay,
            R.id.ll_back})
    public void onViewClicked(View view) {
        // Until details have loaded, every button except back is ignored, because each other case
        // reads goodsDetailsBean.
        if (goodsDetailsBean == null && view.getId() != R.id.ll_back) return;
        switch (view.getId()) {

            case R.id.ll_back://返回
                ViewManager.getInstance().finishActivity();
                break;
            case R.id.tv_goShop://查看商铺
                startActivity(new Intent(mContext, ShopDetailsActivity.class)
                        .putExtra("sid", goodsDetailsBean.getStore().getId()));
                break;
            case R.id.rl_specifications://选择规格
                break;
            case R.id.rl_call://联系客服
                callPhone(goodsDetailsBean.getStore().getPhone());
                break;
            // The icon and type change at once, before the server answers; collection() sends the
            // new type, and its error path undoes this change.
            case R.id.ll_collection://点击收藏
                if (type.equals("1")) {
                    type = "0";
                    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
                } else {
                    type = "1";
                    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                }

                // Must run after type is flipped, since the request and the result toast both read
                // the new value.
                collection();
                break;
            case R.id.ll_share://分享

                // The link carries gid and a fixed gidType, and the item image and name go into
                // the shared card.
                String shareUrl2 = "http://app.mall.example/h5/#/?gid=" + gid + "&gidType=3";

                UmengShare.shareWeb2(this, goodsDetailsBean.getImage(), shareUrl2, goodsDetailsBean.getName(), "");
                break;
            // Shares the store's invite page, keyed by the store id, using the item image and a
            // fixed title.
            case R.id.ll_share2://分享商铺
                String shareUrl3 = "http://app.mall.example/h5/#/pages/registe/index?inviteType=2&inviteId=" + goodsDetailsBean.getStore().getId();
                UmengShare.shareWeb2(this, goodsDetailsBean.getImage(), shareUrl3, "好物集市", "");

                break;
            // Choose must run first: it creates popupWindow and ll_all_item, which the next two
            // lines use.
            case R.id.tv_pay://点击立即秒杀
                Choose(goodsDetailsBean);
                ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Builds a fresh full-screen popup on each call, dims the activity, shows the first SKU and
     * wires the spec, quantity, preview, confirm and close handlers. resultBean and
     * goodsDetailsBean are the same object here.
     */
    public void Choose(SeckillDetailsBean resultBean) {
        // With no SKUs the popup is not built and the user only sees an out-of-stock toast.
        if (resultBean.getSkuList().size() == 0) {
            ToastUtils.showLongToast("库存不足");
            return;
        }
        popupWindow = new PopupWindow(mContext);
        // Keeps the keyboard hidden while the popup, which holds a quantity input, is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window behind the popup; lighton sets it back to 1.0 when the
        // popup closes.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // 设置layout在PopupWindow中显示的布局
        View view = getLayoutInflater().inflate(
                R.layout.popup_choose, null);
        ll_all_item = view.findViewById(R.id.ll_all_item);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the screen with a transparent background; the dimming comes from the
        // window alpha above.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.ani_bottom);
        ll_all = view.findViewById(R.id.ll_all);

        im_close = (ImageView) view.findViewById(R.id.im_close);
        popupRecycle = view.findViewById(R.id.popupRecycle);
        ImageView riIcon = view.findViewById(R.id.riIcon);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        TextView tvInventory = view.findViewById(R.id.tvInventory);
        TextView tvspecNames = view.findViewById(R.id.tvspecNames);
        TextView tvEnter = (TextView) view.findViewById(R.id.tvEnter);
        AmountView2 amountview = (AmountView2) view.findViewById(R.id.amount);

        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .error(R.mipmap.ic_placeholder)
                .placeholder(R.mipmap.ic_placeholder))
                .load(resultBean.getSkuList().get(0).getImage())
                .into(riIcon);
        // Until the user makes a full choice, the popup shows and will order the first SKU in the
        // list.
        animImgUrl = resultBean.getSkuList().get(0).getImage();
        price = resultBean.getSkuList().get(0).getPrice();
        tvPrice.setText("¥" + resultBean.getSkuList().get(0).getPrice());
        tvInventory.setText("库存" + resultBean.getSkuList().get(0).getInventory() + "件");
        tvspecNames.setText(resultBean.getSkuList().get(0).getName());
        // Starts every spec group at option 0, so a TagList of ["0","0"] for two groups means the
        // first option of each.
        if (resultBean.getSpecs().size() > 0) {
            for (int i = 0; i < resultBean.getSpecs().size(); i++) {
                TagList.add("0");
            }
        }
        skuId = resultBean.getSkuList().get(0).getId();
        weight = resultBean.getSkuList().get(0).getWeight();
        inventory = resultBean.getSkuList().get(0).getInventory();

        popupRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        chooseAdapter = new ChooseSAdapter(mContext, resultBean.getSpecs());
        popupRecycle.setAdapter(chooseAdapter);
        // position is the spec group and posx is the option tapped in it. After each tap the
        // choices are joined and compared with each SKU's indexes.
        chooseAdapter.setOnItemClickListener(new ChooseSAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position, int posx) {
                // Only happens if Choose added nothing, that is, when the item has no spec groups.
                // The tap index is then stored as the first entry.
                if (TagList.size() == 0) {
                    TagList.add(String.valueOf(posx));
                } else {
                    TagList.set(position, "" + posx);
                }

                // Only looks for a SKU once every group has a value. With two groups, picking
                // option 1 in group 0 gives ["1","0"].
                if (TagList.size() == resultBean.getSpecs().size()) {
                    String str = "";
                    String indexes = "";
                    for (int i = 0; i < TagList.size(); i++) {
                        str += TagList.get(i) + "_";

                    }
                    // Drops the trailing "_", so "1_0_" becomes "1_0", the form compared with
                    // getIndexes().
                    indexes = str.substring(0, str.length() - 1);
                    for (int k = 0; k < resultBean.getSkuList().size(); k++) {
                        // On a match, the thumbnail, price, stock, name and all selected-SKU
                        // fields switch to that SKU. With no match, the previous SKU stays
                        // selected.
                        if (indexes.equals(resultBean.getSkuList().get(k).getIndexes())) {
                            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.ic_placeholder)
                                    .placeholder(R.mipmap.ic_placeholder))
                                    .load(resultBean.getSkuList().get(k).getImage())
                                    .into(riIcon);
                            animImgUrl = resultBean.getSkuList().get(k).getImage();
                            tvPrice.setText("¥" + resultBean.getSkuList().get(k).getPrice());
                            tvInventory.setText("库存" + resultBean.getSkuList().get(k).getInventory() + "件");
                            tvspecNames.setText(resultBean.getSkuList().get(k).getName());
                            inventory = resultBean.getSkuList().get(k).getInventory();
                            skuId = resultBean.getSkuList().get(k).getId();
                            weight = resultBean.getSkuList().get(k).getWeight();
                            price = resultBean.getSkuList().get(k).getPrice();
                        }
                    }

                }


            }
        });

        // Previews only the current SKU image, tracked in animImgUrl.
        riIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultBean.getSkuList().size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(animImgUrl);
                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                            .saveImgDir(null); // 不传保存目录则不显示右上角保存按钮
                    photoPreviewIntentBuilder.previewPhotos(list).currentPosition(0); // 当前预览图片的索引
                    startActivity(photoPreviewIntentBuilder.build());
                }
            }
        });

        // Keeps amount in step while the user taps plus or minus. The confirm handler re-reads the
        // text anyway.
        amountview.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount2) {
                amount = String.valueOf(amount2);
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is parsed as an int below, so the amount view must hold digits only.
                amount = amountview.etAmount.getText().toString();
                // A stock of "0" stops the order with the out-of-stock toast before any number is
                // parsed.
                if (inventory.equals("0")) {
                    ToastUtils.showLongToast("库存不足");
                    return;
                }
                // Compares quantity with the selected SKU's stock: a quantity of 3 against a stock
                // of 2 shows the toast and keeps the popup open.
                if (Integer.parseInt(amount) > Integer.parseInt(inventory)) {
                    ToastUtils.showLongToast("库存不足");
                    return;
                }

                Bundle bundle = new Bundle();

                bundle.putString("skuId", skuId);
                // Shipping flags and the store's invoice setting go to the order screen along with
                // the item and SKU data.
                bundle.putString("pinkage", goodsDetailsBean.getPinkage());
                bundle.putString("deliverWay", goodsDetailsBean.getDeliverWay());
                bundle.putString("supportInvoice", goodsDetailsBean.getStore().getSupportInvoice());

                bundle.putString("gid", gid);
                bundle.putString("count", amount);
                bundle.putString("gname", goodsDetailsBean.getName());
                bundle.putString("glogo", goodsDetailsBean.getImage());
                bundle.putString("sname", goodsDetailsBean.getStore().getName());

                bundle.putString("skuName", tvspecNames.getText().toString());
                bundle.putString("price", price);
                bundle.putString("carriageRemarks", resultBean.getStore().getCarriageRemarks());//配送描述
                // The quantity and the SKU weight are combined by PsfUtils.jsW. Its result feeds
                // all three freight figures below.
                Double w_weight = PsfUtils.jsW(amount, weight);
                // The three freight prices share the store's base weight and extra-weight fee.
                // They differ only in the carriage fee: out-of-province here, in-province next,
                // same-city last. All four store values must parse as doubles.
                bundle.putString("priceFreight", PsfUtils.jsPsf(w_weight,
                        Double.parseDouble(resultBean.getStore().getBaseWeight()),
                        Double.parseDouble(resultBean.getStore().getBeyondWeightFee()),
                        Double.parseDouble(resultBean.getStore().getOutProvinceCarriage())));
                bundle.putString("priceFreight2", PsfUtils.jsPsf(w_weight,
                        Double.parseDouble(resultBean.getStore().getBaseWeight()),
                        Double.parseDouble(resultBean.getStore().getBeyondWeightFee()),
                        Double.parseDouble(resultBean.getStore().getProvinceCarriage())));
                bundle.putString("priceFreight3", PsfUtils.jsPsf(w_weight,
                        Double.parseDouble(resultBean.getStore().getBaseWeight()),
                        Double.parseDouble(resultBean.getStore().getBeyondWeightFee()),
                        Double.parseDouble(resultBean.getStore().getCityCarriage())));


                bundle.putString("province", resultBean.getStore().getProvince());
                bundle.putString("city", resultBean.getStore().getCity());
                bundle.putString("district", resultBean.getStore().getDistrict());

                startActivity(new Intent(mContext, OrderOkSeckillActivity.class)
                        .putExtra("order", bundle));
                // Clears the spec choices, closes the popup and restores brightness after the
                // order screen starts. The dismiss listener repeats the clear and restore, which
                // leaves the same state.
                TagList.clear();
                popupWindow.dismiss();
                ll_all.clearAnimation();
                lighton();

            }
        });
        // Closing without ordering resets in the same way as after an order.
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagList.clear();
                popupWindow.dismiss();
                ll_all.clearAnimation();
                lighton();
            }
        });

        // Also runs when the popup closes by an outside touch or back press, so TagList and the
        // window alpha are reset on every way out.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TagList.clear();
                lighton();
            }
        });


    }

    /**
     * Undoes the 0.6 dimming set in Choose.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Sends the current type with the user and item ids. The icon already shows the new state, so
     * success only shows a toast.
     */
    private void collection() {

        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setType(type);
        jsonBean.setGid(gid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/collectStoreGoods")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean object) {
                        // A non-"0" result shows the server note and leaves type and the icon as
                        // they were flipped.
                        if (!"0".equals(object.getResult())) {
                            ToastUtils.showShortToast(object.getResultNote());
                            return;
                        }

                        // type still holds the value that was sent, so the toast matches the
                        // request.
                        if (type.equals("1")) {
                            ToastUtils.showShortToast("已收藏");
                        } else {
                            ToastUtils.showShortToast("取消收藏");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Transport failures go through onError, so they also flip the state back.
                        onError(0, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShortToast(msg);
                        // Undoes the flip made in onViewClicked and sets the matching icon.
                        type = type.equals("1") ? "0" : "1";
                        ivCollection.setImageDrawable(getResources().getDrawable(type.equals("1") ? R.mipmap.iv_collection_on : R.mipmap.iv_collection_off));
                    }
                });

    }


    /**
     * Compares now with the begin and end times, both "yyyy-MM-dd HH:mm:ss". The begin time is
     * inclusive and the end time exclusive: for 10:00 to 12:00, 11:00 is in progress and 12:00 is
     * ended.
     */
    public static String checktime2(String time1, String time2) {
        // 根据开始、结束时间判断秒杀状态
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date1 = format.parse(time1);
            Date date2 = format.parse(time2);
            // Formatting and re-parsing the current time drops the milliseconds, so all three
            // values are whole seconds.
            Date date_s = format.parse(format.format(new Date()));

            long s = date_s.getTime();
            long d1 = date1.getTime();
            long d2 = date2.getTime();
            // The three branches cover every ordering of s, d1 and d2, so a label is always
            // returned once both times parse.
            if (s < d1) {
                return "即将开始";
            } else if (s >= d1 && s < d2) {
                return "抢购中";
            } else if (s >= d2) {
                return "已结束";
            }

        } catch (Exception e) {

        }

        // Reached only when a time fails to parse, for example a null or badly formatted value.
        // The caller then matches none of its branches.
        return "";
    }

    /**
     * Posts the user id and gid and, on a "0" result, fills the whole screen. A non-"0" result
     * only shows the server note and leaves the last loaded data on screen.
     */
    private void getGoodsDetails() {

        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setGid(gid);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeSeckillGoodsDetail")
                .bodyType(3, SeckillDetailsBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<SeckillDetailsBean>() {
                    @Override
                    public void onSuccess(SeckillDetailsBean object) {
                        if (!"0".equals(object.getResult())) {
                            ToastUtils.showShortToast(object.getResultNote());
                            return;
                        }

                        // Set first, because the click guard, the tab adapter and setGoodsData all
                        // read this field.
                        goodsDetailsBean = object;

                        // The points line is shown only for a non-empty value above zero, and the
                        // value must then be an integer string.
                        if (!goodsDetailsBean.getGiveUserpoint().equals("")) {
                            if (Integer.parseInt(goodsDetailsBean.getGiveUserpoint()) > 0) {
                                tvJf.setText("可得" + goodsDetailsBean.getGiveUserpoint() + "积分");
                            }
                        }

                        // The countdown runs only while the sale is in progress. The other two
                        // states leave it untouched.
                        String datatime = checktime2(goodsDetailsBean.getBeginTime(), goodsDetailsBean.getEndTime());
                        if (datatime.equals("抢购中")) {
                            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date start = sdf.parse(object.getEndTime());
                                // Milliseconds left until the end time: an end 90 seconds away
                                // gives about 90000.
                                long time = start.getTime() - System.currentTimeMillis();
                                countdownView.start(time); // 开始倒计时
                                for (int i = 0; i < 1000; i++) {
                                    countdownView.updateShow(i);
                                }

                                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                    @Override
                                    public void onEnd(CountdownView cv) {
                                    }
                                });

                            } catch (
                                    ParseException e) {
                                e.printStackTrace();
                            }

                        } else if (datatime.equals("已结束")) {

                        } else if (datatime.equals("即将开始")) {

                        }


                        // Seeds the toggle state from the server so the next tap flips the right
                        // way.
                        type = object.getCollected();

                        if (goodsDetailsBean.getCollected().equals("1")) {
                            ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                        } else {
                            ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
                        }


                        // Fills the header, with the list price struck through below the sale
                        // price.
                        tvPrice.setText("￥" + object.getPrice());
                        tvPriceOld.setText("￥" + object.getLinePrice());
                        tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //给原价添加删除线
                        tvTitle.setText(object.getName());
                        tvSale.setText("月销" + object.getSaleCount());
                        tvStock.setText("库存" + object.getInventory());

                        // Refills the shared list used by the preview, then updates the banner
                        // from a separate copy.
                        bannerImages.clear();
                        bannerImages.addAll(object.getCarousel());
                        List<String> images = new ArrayList<>();
                        images.addAll(object.getCarousel());
                        bannerHome.update(images);

                        // Cleared first so a refresh does not add a second pair of tabs. The
                        // comment tab title includes the comment count.
                        classList.clear();
                        classList.add("商品详情");
                        classList.add("评价" + object.getCommentCount());

                        // A new adapter reads classList, which now holds two titles, and the
                        // offscreen limit keeps both pages alive.
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                        vpDetails.setAdapter(mAdapter);
                        vpDetails.setOffscreenPageLimit(classList.size());
                        stlDetails.setViewPager(vpDetails);
                        vpDetails.setCurrentItem(0);
                        // Rebuilds the top video and carousel pager from the same response.
                        setGoodsData();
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
     * Reloads the details, but the request is asynchronous, so the footer is finished at once
     * rather than when the response arrives.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getGoodsDetails();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The header likewise closes right away, before the reload's callback runs.
        getGoodsDetails();
        refreshlayout.finishRefresh();
    }

    /**
     * Serves the two tabs named in classList. Page content comes from goodsDetailsBean, so this
     * adapter is only made after a successful load.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The page count follows classList, so titles and pages stay in step.
            return classList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 shows the item's detail web page and page 1 its comments for gid. Any other
            // index returns null, which the two-entry classList never asks for.
            if (position == 0) {
                WebFragment fragment = new WebFragment();
                return fragment.getInstance(goodsDetailsBean.getDetailUrl());
            } else if (position == 1) {
                Comment1Fragment fragment = new Comment1Fragment();
                return fragment.getInstance(gid);
            } else {
                return null;
            }
        }

        /**
         * Only calls the parent, which drops the page's fragment once it leaves the kept range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 移除旧页面
            super.destroyItem(container, position, object);
        }
    }


}
