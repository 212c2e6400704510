/*
 * Shows a group-buy product page and turns the user's choice into an order screen. initView wires
 * the banner, the open-group list and the refresh layout, then starts two requests: one for the
 * plain goods detail, kept in goodsDetailsBeanNormal, and one for the group detail, kept in
 * goodsDetailsBean, which fills the texts, banner, tab pager and media pager. The three buying
 * paths (start a group, join a listed group, buy outright) all open the same bottom popup through
 * Choose, tagged "1", "2" or "3", and that tag decides which price is shown and which order
 * activity receives the Bundle. Fields such as skuId, price, inventory, weight, amount and TagList
 * are shared between the popup's listeners and are overwritten or cleared each time the popup is
 * built or closed.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.mall.lxkj.main.adapter.ChooseGAdapter;
import com.mall.lxkj.main.adapter.GroupsInfoAdapter;
import com.mall.lxkj.main.entity.GoodsDetailsBean;
import com.mall.lxkj.main.entity.GroupDetailsBean;
import com.mall.lxkj.main.ui.fragment.Comment1Fragment;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.mall.lxkj.main.utils.PsfUtils;
import com.mall.lxkj.myapplication.UmengShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/*
 *拼团详情
 */
public class GroupDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    /**
     * Tab pager for the detail page and the comment list; its adapter is built only after the
     * group detail loads.
     */
    @BindView(R.id.vp_details)
    ViewPager vpDetails;

    /**
     * Tab titles for vpDetails; MyPagerAdapter takes both its page count and its titles from this
     * list, so it has to be filled before the adapter is set.
     */
    private List<String> classList = new ArrayList<>();
    private String gid = "";//商品id
    /**
     * Image URLs shared by the banner and its full-screen preview; the banner click reads this
     * same list, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Group-detail response, set only by a successful getGroupGoodsDetails call; the click
     * handlers, the pager adapter and setGoodsData all read it.
     */
    private GroupDetailsBean goodsDetailsBean;
    /**
     * Plain goods-detail response; the buy-now path takes store, coupon and name data from it, and
     * the popup takes old and VIP prices from its SKU list.
     */
    private GoodsDetailsBean goodsDetailsBeanNormal;
    /**
     * Starts at "0", then takes the server's collected flag; the collection button flips it before
     * sending and a failed request flips it back.
     */
    private String type = "0";//1收藏商品，0取消收藏商品
    /**
     * Backing list of open groups for groupsAdapter; it is cleared and refilled so the adapter
     * keeps the same list reference.
     */
    private List<GroupDetailsBean.GroupRecordListBean> groupList = new ArrayList<>();
    private GroupsInfoAdapter groupsAdapter;
    //选择规格
    private PopupWindow popupWindow;
    private RelativeLayout ll_all;
    private LinearLayout ll_all_item;
    private ImageView im_close;
    private RecyclerView popupRecycle;
    /**
     * Quantity as text; defaults to "1", follows the amount view listener, and is read again from
     * the amount edit box at confirm time.
     */
    private String amount = "1";
    /**
     * One entry per spec row holding the chosen option index as text; Choose seeds it with "0" per
     * spec, and every close path clears it so the next popup starts again from exactly that many
     * entries.
     */
    private List<String> TagList = new ArrayList<>();
    /**
     * Stock of the selected SKU as text; stays null until a SKU is set, and the confirm handler
     * treats null like "0".
     */
    private String inventory = null;
    /**
     * Price of the selected SKU: the line price in mode "3", the group price in modes "1" and "2".
     */
    private String price = "";
    /**
     * Id of the group being joined; set from the tapped row for mode "2", emptied for mode "1",
     * and sent only to the group order screen.
     */
    private String groupOrderId = "";
    /**
     * Old and VIP prices come from the plain goods detail: the first SKU on load, then the SKU at
     * the matched index in the popup.
     */
    private String oldprice = "";
    private String vipprice = "";
    /**
     * Media pager filled by setGoodsData with the video and carousel pages; separate from the tab
     * pager vpDetails.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ViewPagerAdatper viewPagerAdatper;
    private String weight;
    @BindView(R.id.srl_home)
    SmartRefreshLayout srlHome;
    private ChooseGAdapter chooseAdapter;
    private String skuId;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_goShop)
    TextView tvGoShop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_groups)
    TextView tvGroups;
    @BindView(R.id.stl_details)
    SlidingTabLayout stlDetails;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    /**
     * Image URL of the SKU currently shown in the popup icon, updated together with it.
     */
    private String animImgUrl;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details;
    }

    @Override
    protected void initView() {
        // The goods id comes from the launching intent and is sent with every request and
        // forwarded to the order screens.
        gid = getIntent().getStringExtra("gid");

        // Pull-to-refresh stays on while load-more is switched off; onRefresh reloads both
        // details.
        srlHome.setEnableLoadmore(false);
        srlHome.setOnRefreshLoadmoreListener(this);

        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(6);
        // The banner is given the shared list while it is still empty; the group-detail response
        // later fills it and calls update.
        bannerHome.setImages(bannerImages);
        bannerHome.setDelayTime(4000);
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the full-screen preview over every banner image, starting at the tapped
                // index.
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(null);
                photoPreviewIntentBuilder.previewPhotos(bannerImages) // 当前预览的图片路径集合
                        .currentPosition(position); // 当前预览图片的索引
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        bannerHome.start();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvGroup.setLayoutManager(layoutManager);
        groupsAdapter = new GroupsInfoAdapter(R.layout.item_group_info, groupList);
        groupsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_goGroup:
                        // Joining uses the tapped row's id as groupOrderId and opens the popup in
                        // mode "2"; Choose must run first because it creates popupWindow and
                        // ll_all_item, which the next two lines use.
                        groupOrderId = groupList.get(position).getId();
                        Choose(goodsDetailsBean, "2");
                        ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));//底部向上的动画效果
                        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        break;
                }
            }
        });
        rvGroup.setAdapter(groupsAdapter);

        // Both requests run at the same time and may answer in either order; the group paths need
        // goodsDetailsBean, while the buy-now confirm also reads goodsDetailsBeanNormal.
        getGoodsDetails();
        getGroupGoodsDetails();
    }

    /**
     * Builds the media pager from the group detail: a video page first when a video URL is
     * present, then one carousel page when the carousel has images, so the pager ends up with
     * zero, one or two pages.
     */
    private void setGoodsData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsDetailsBean.getVideo())) {
            fragments.add(VideoFragment.newInstance(goodsDetailsBean.getVideo(), goodsDetailsBean.getVideo()
                    + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));//截图
        }
        if (goodsDetailsBean.getCarousel().size() > 0) {
            fragments.add(ShopBannerFragment.newInstance(goodsDetailsBean.getCarousel()));
        }
        // A new adapter on each load replaces the pages built by the previous response, so a
        // refresh does not stack pages.
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(viewPagerAdatper);
    }

    @OnClick({R.id.tv_goShop, R.id.rl_call, R.id.ll_collection, R.id.ll_share, R.id.ll_share2, R.id.ll_group
            , R.id.ll_pay, R.id.ll_back})
    public void onViewClicked(View view) {
        // Every case except back reads goodsDetailsBean, so these taps rely on the group detail
        // having loaded.
        switch (view.getId()) {
            case R.id.tv_goShop:
                startActivity(new Intent(mContext, ShopDetailsActivity.class)
                        .putExtra("sid", goodsDetailsBean.getStore().getId()));
                break;
            case R.id.rl_call:
                callPhone(goodsDetailsBean.getStore().getPhone());
                break;
            case R.id.ll_collection:
                // The icon and type flip before the request so the screen reacts at once; for
                // example type "0" becomes "1", the filled icon shows, and collection sends "1".
                // Its error path flips both back.
                if (type.equals("1")) {
                    type = "0";
                    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));

                } else {
                    type = "1";
                    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                }
                collection();
                break;
            case R.id.ll_share:
                // Shares a page link carrying the goods id, using the product image and name, with
                // an empty description.
                UmengShare.shareWeb2(this, goodsDetailsBean.getImage(),
                        "http://app.mall.example/h5/#/?gid=" + gid + "&gidType=2",
                        goodsDetailsBean.getName(),
                        "");
                break;
            case R.id.ll_share2:
                // Shares an invite link keyed by the store id with a fixed title and the product
                // image.
                UmengShare.shareWeb2(this, goodsDetailsBean.getImage(),
                        "http://app.mall.example/h5/#/pages/registe/index?inviteType=2&inviteId=" + goodsDetailsBean.getStore().getId(),
                        "演示店铺",
                        "");
                break;
            case R.id.ll_group://我要开团
                // Clearing groupOrderId makes the order start a new group instead of joining a row
                // tapped earlier.
                groupOrderId = "";
                Choose(goodsDetailsBean, "1");
                ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));//底部向上的动画效果
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_pay://一键购买
                // Mode "3" leaves groupOrderId as it is, but the buy-now branch in Choose never
                // puts it in the Bundle.
                Choose(goodsDetailsBean, "3");
                ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));//底部向上的动画效果
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_back:
                // Back closes the page through the shared ViewManager rather than by calling
                // finish directly.
                ViewManager.getInstance().finishActivity();
                break;

        }
    }


    //底部弹出框
    public void Choose(GroupDetailsBean ResultBean, String name) {
        // Each call builds a fresh full-screen popup and rebinds popupWindow, ll_all_item, ll_all,
        // im_close and popupRecycle to its views; name is the mode: "1" start a group, "2" join a
        // group, "3" buy outright.
        popupWindow = new PopupWindow(mContext);
        // 设置软键盘不自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 0.6 opacity while the popup is up; lighton puts it
        // back to 1 on every close path.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);

        View view = getLayoutInflater().inflate(R.layout.popup_choose, null);
        ll_all_item = view.findViewById(R.id.ll_all_item);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//窗口宽度
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//窗口高度
        // A background drawable is set so outside touches and back can dismiss the popup, which
        // then runs the dismiss listener set at the end.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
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

        // Preselects the first SKU's image, price, stock, name, id and weight; with an empty SKU
        // list these fields keep whatever the last popup left and TagList is not seeded. Example:
        // first SKU price "99" and line price "129" shows ¥99 in modes "1" and "2" and ¥129 in
        // mode "3".
        if (ResultBean.getSkuList().size() > 0) {
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.ic_placeholder).placeholder
                    (R.mipmap.ic_placeholder)).load(ResultBean.getSkuList().get(0).getImage()).into(riIcon);
            animImgUrl = ResultBean.getSkuList().get(0).getImage();
            if (name.equals("3")) {
                price = ResultBean.getSkuList().get(0).getLinePrice();
                tvPrice.setText("¥" + ResultBean.getSkuList().get(0).getLinePrice());
            } else {
                price = ResultBean.getSkuList().get(0).getPrice();
                tvPrice.setText("¥" + ResultBean.getSkuList().get(0).getPrice());
            }
            tvInventory.setText("库存" + ResultBean.getSkuList().get(0).getInventory() + "件");
            tvspecNames.setText(ResultBean.getSkuList().get(0).getName());
            // Seeds one "0" per spec row, for example ["0","0"] for two specs, so the key built
            // below has one part per spec even before every row is tapped.
            for (int i = 0; i < ResultBean.getSpecs().size(); i++) {
                TagList.add("0");
            }
            skuId = ResultBean.getSkuList().get(0).getId();
            weight = ResultBean.getSkuList().get(0).getWeight();
            inventory = ResultBean.getSkuList().get(0).getInventory();
        }
        riIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview always shows the first SKU's image, whichever SKU is selected.
                if (ResultBean.getSkuList().size() > 0) {
                    // 图片预览
                    ArrayList<String> images = new ArrayList<>();
                    images.add(ResultBean.getSkuList().get(0).getImage());
                    BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                            .saveImgDir(null);
                    photoPreviewIntentBuilder.previewPhotos(images) // 当前预览的图片路径集合
                            .currentPosition(0); // 当前预览图片的索引
                    startActivity(photoPreviewIntentBuilder.build());
                }
            }
        });

        popupRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The listener below uses flag as the spec row index into TagList and posi as the chosen
        // option index in that row.
        chooseAdapter = new ChooseGAdapter(mContext, ResultBean.getSpecs());
        popupRecycle.setAdapter(chooseAdapter);

        chooseAdapter.setOnItemClickListener(new ChooseGAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int flag, int posi) {
                // When TagList was never seeded, the first tap appends its index instead of
                // setting a slot.
                if (TagList.size() == 0) {
                    TagList.add(String.valueOf(posi));
                } else {
                    TagList.set(flag, posi + "");
                }
                // Once there is one entry per spec, the entries are joined with "_" and the
                // trailing "_" dropped; specs [colour, size] with picks 1 and 0 give "1_0", which
                // is compared with each SKU's indexes string.
                if (TagList.size() == ResultBean.getSpecs().size()) {
                    String edtv = "";
                    for (int j = 0; j < TagList.size(); j++) {
                        edtv += TagList.get(j) + "_";
                    }
                    String s1 = edtv.substring(0, edtv.length() - 1);
                    // Every SKU is checked; a match updates the icon, stock, name, skuId and
                    // weight, while no match leaves the previous SKU's values and price in place.
                    for (int k = 0; k < ResultBean.getSkuList().size(); k++) {
                        if (s1.equals(ResultBean.getSkuList().get(k).getIndexes())) {
                            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.ic_placeholder).placeholder
                                    (R.mipmap.ic_placeholder)).load(ResultBean.getSkuList().get(k).getImage()).into(riIcon);
                            animImgUrl = ResultBean.getSkuList().get(k).getImage();
                            tvInventory.setText("库存" + ResultBean.getSkuList().get(k).getInventory() + "件");
                            tvspecNames.setText(ResultBean.getSkuList().get(k).getName());
                            inventory = ResultBean.getSkuList().get(k).getInventory();
                            skuId = ResultBean.getSkuList().get(k).getId();
                            weight = ResultBean.getSkuList().get(k).getWeight();
                            // Old and VIP prices are taken from the plain goods' SKU at the same
                            // index k, only when that response has arrived and has an entry at k.
                            if (goodsDetailsBeanNormal != null && k < goodsDetailsBeanNormal.getSkuList().size()) {
                                oldprice = goodsDetailsBeanNormal.getSkuList().get(k).getLinePrice();
                                vipprice = goodsDetailsBeanNormal.getSkuList().get(k).getVipPrice();
                            }
                            if (name.equals("3")) {
                                price = ResultBean.getSkuList().get(k).getLinePrice();
                                tvPrice.setText("¥" + ResultBean.getSkuList().get(k).getLinePrice());
                            } else {
                                price = ResultBean.getSkuList().get(k).getPrice();
                                tvPrice.setText("¥" + ResultBean.getSkuList().get(k).getPrice());
                            }
                        }

                    }
                }
            }
        });
        // Keeps amount current as the amount view's buttons change it.
        amountview.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amounts) {
                amount = String.valueOf(amounts);
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the edit box again so a typed quantity counts; with inventory "5", an
                // amount of "6" shows the stock toast and "5" proceeds. Integer.parseInt throws on
                // empty or non-numeric text.
                amount = amountview.etAmount.getText().toString();
                if (inventory == null || inventory.equals("0")) {
                    ToastUtils.showLongToast("库存不足");
                } else if (Integer.parseInt(amount) > Integer.parseInt(inventory)) {
                    ToastUtils.showLongToast("库存不足");
                } else {

                    // Buy-now reads the plain goods detail and opens OrderOkActivity; the group
                    // modes read goodsDetailsBean and open OrderOkGroupActivity with the mode and
                    // groupOrderId. Both pass the Bundle as the "order" extra.
                    Bundle bundle = new Bundle();
                    if (name.equals("3")) {
                        bundle.putString("sid", goodsDetailsBeanNormal.getStore().getId());
                        bundle.putString("skuId", skuId);
                        bundle.putString("pinkage", goodsDetailsBeanNormal.getPinkage());
                        bundle.putString("deliverWay", goodsDetailsBeanNormal.getDeliverWay());
                        bundle.putString("enableCoupon", goodsDetailsBeanNormal.getEnableCoupon());
                        bundle.putString("supportInvoice", goodsDetailsBeanNormal.getStore().getSupportInvoice());
                        bundle.putString("gid", gid);
                        bundle.putString("count", amount);
                        // This put replaces the earlier enableCoupon value: "1" when the store's
                        // coupon list has entries, otherwise "0".
                        if (goodsDetailsBeanNormal.getStore().getCouponList().size() > 0) {
                            bundle.putString("enableCoupon", "1");
                        } else {
                            bundle.putString("enableCoupon", "0");
                        }
                        bundle.putString("gname", goodsDetailsBeanNormal.getName());
                        bundle.putString("glogo", goodsDetailsBeanNormal.getImage());
                        bundle.putString("sname", goodsDetailsBeanNormal.getStore().getName());
                        bundle.putString("skuName", tvspecNames.getText().toString());
                        bundle.putString("price", price);
                        bundle.putString("oldprice", oldprice);
                        bundle.putString("vipprice", vipprice);
                        bundle.putString("carriageRemarks", ResultBean.getStore().getCarriageRemarks());
                        // jsW gets the count text and the SKU weight; its result goes to jsPsf
                        // three times with the same base weight and beyond-weight fee but
                        // out-of-province, in-province and city carriage, giving priceFreight,
                        // priceFreight2 and priceFreight3. Double.parseDouble throws on null or
                        // non-numeric store values.
                        Double weightJs = PsfUtils.jsW(amount, weight);
                        bundle.putString("priceFreight", PsfUtils.jsPsf(weightJs,
                                Double.parseDouble(ResultBean.getStore().getBaseWeight()),
                                Double.parseDouble(ResultBean.getStore().getBeyondWeightFee()),
                                Double.parseDouble(ResultBean.getStore().getOutProvinceCarriage())));
                        bundle.putString("priceFreight2", PsfUtils.jsPsf(weightJs,
                                Double.parseDouble(ResultBean.getStore().getBaseWeight()),
                                Double.parseDouble(ResultBean.getStore().getBeyondWeightFee()),
                                Double.parseDouble(ResultBean.getStore().getProvinceCarriage())));
                        bundle.putString("priceFreight3", PsfUtils.jsPsf(weightJs,
                                Double.parseDouble(ResultBean.getStore().getBaseWeight()),
                                Double.parseDouble(ResultBean.getStore().getBeyondWeightFee()),
                                Double.parseDouble(ResultBean.getStore().getCityCarriage())));
                        bundle.putString("province", ResultBean.getStore().getProvince());
                        bundle.putString("city", ResultBean.getStore().getCity());
                        bundle.putString("district", ResultBean.getStore().getDistrict());
                        startActivity(new Intent(mContext, OrderOkActivity.class).putExtra("order", bundle));
                    } else {
                        // The mode tag is passed on as "type", so the group order screen can tell
                        // starting a group from joining one.
                        bundle.putString("type", name);
                        bundle.putString("pinkage", goodsDetailsBean.getPinkage());
                        bundle.putString("deliverWay", goodsDetailsBean.getDeliverWay());
                        bundle.putString("supportInvoice", goodsDetailsBean.getStore().getSupportInvoice());
                        bundle.putString("groupOrderId", groupOrderId);
                        bundle.putString("skuId", skuId);
                        bundle.putString("gid", gid);
                        bundle.putString("count", amount);
                        bundle.putString("gname", goodsDetailsBean.getName());
                        bundle.putString("glogo", goodsDetailsBean.getImage());
                        bundle.putString("sname", goodsDetailsBean.getStore().getName());
                        bundle.putString("skuName", tvspecNames.getText().toString());
                        bundle.putString("price", price);
                        bundle.putString("carriageRemarks", ResultBean.getStore().getCarriageRemarks());
                        // Same three freight values as the buy-now branch, built from the group
                        // response's store fields.
                        Double weightJs = PsfUtils.jsW(amount, weight);
                        bundle.putString("priceFreight", PsfUtils.jsPsf(weightJs,
                                Double.parseDouble(ResultBean.getStore().getBaseWeight()),
                                Double.parseDouble(ResultBean.getStore().getBeyondWeightFee()),
                                Double.parseDouble(ResultBean.getStore().getOutProvinceCarriage())));
                        bundle.putString("priceFreight2", PsfUtils.jsPsf(weightJs,
                                Double.parseDouble(ResultBean.getStore().getBaseWeight()),
                                Double.parseDouble(ResultBean.getStore().getBeyondWeightFee()),
                                Double.parseDouble(ResultBean.getStore().getProvinceCarriage())));
                        bundle.putString("priceFreight3", PsfUtils.jsPsf(weightJs,
                                Double.parseDouble(ResultBean.getStore().getBaseWeight()),
                                Double.parseDouble(ResultBean.getStore().getBeyondWeightFee()),
                                Double.parseDouble(ResultBean.getStore().getCityCarriage())));
                        bundle.putString("province", ResultBean.getStore().getProvince());
                        bundle.putString("city", ResultBean.getStore().getCity());
                        bundle.putString("district", ResultBean.getStore().getDistrict());
                        startActivity(new Intent(mContext, OrderOkGroupActivity.class).putExtra("order", bundle));

                    }

                    // After the order screen starts, the selection is reset, the popup closed and
                    // the window brightened; the dismiss listener repeats the reset and the
                    // brightening.
                    TagList.clear();
                    popupWindow.dismiss();
                    ll_all.clearAnimation();
                    lighton();
                }
            }
        });
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button runs the same reset as a confirmed order.
                TagList.clear();
                popupWindow.dismiss();
                ll_all.clearAnimation();
                lighton();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Outside touches and back dismiss without the buttons, so this listener also
                // clears TagList and restores brightness.
                TagList.clear();
                lighton();
            }
        });
    }

    /**
     * Sets window opacity back to 1, undoing the 0.6 dim applied in Choose.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    //收藏商品
    private void collection() {
        // Posts the user id, the already flipped type and gid; a result of "0" means the server
        // accepted it.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setType(type);
        uidJsonBean.setGid(gid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/collectStoreGoods")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean)).build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // The toast follows the new type: "1" reports collected, "0" reports
                        // removed.
                        if ("0".equals(result.getResult())) {
                            if (type.equals("1")) {
                                ToastUtils.showShortToast("已收藏");
                            } else {
                                ToastUtils.showShortToast("取消收藏");
                            }
                        } else ToastUtils.showShortToast(result.getResultNote());

                    }

                    @Override
                    public void onFailure(String failure) {
                        // Network failure is routed through onError so the optimistic toggle is
                        // undone.
                        onError(0, failure);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Flips type back, "1" to "0" or "0" to "1", and sets the matching icon
                        // before showing the message.
                        type = type.equals("1") ? "0" : "1";
                        ivCollection.setImageDrawable(getResources().getDrawable(type.equals("1")
                                ? R.mipmap.iv_collection_on : R.mipmap.iv_collection_off));
                        ToastUtils.showShortToast(errMsg);
                    }
                });
    }

    //拼团商品详情
    private void getGroupGoodsDetails() {
        // Posts the user id and gid; on result "0" it stores the response and repopulates the
        // whole page, otherwise only the server note is shown.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setGid(gid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeGroupGoodsDetail")
                .bodyType(3, GroupDetailsBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean)).build()
                .postJson(new OnResultListener<GroupDetailsBean>() {
                    @Override
                    public void onSuccess(GroupDetailsBean result) {
                        if ("0".equals(result.getResult())) {
                            goodsDetailsBean = result;
                            // type adopts the server flag so the next collection tap toggles from
                            // the real state.
                            type = result.getCollected();
                            // Points text is set only for a non-empty value above zero, for
                            // example "20"; "0" or "" leaves the view as it was. parseInt throws
                            // on non-numeric values.
                            if (!goodsDetailsBean.getGiveUserpoint().equals("") && Integer.parseInt(goodsDetailsBean.getGiveUserpoint()) > 0) {
                                tvJf.setText("可得" + goodsDetailsBean.getGiveUserpoint() + "积分");
                            }
                            // Clear and addAll keep groupsAdapter on the same list before it is
                            // told to redraw.
                            groupList.clear();
                            groupList.addAll(goodsDetailsBean.getGroupRecordList());
                            groupsAdapter.notifyDataSetChanged();
                            // The count shown is the number of open group records in this
                            // response.
                            tvGroups.setText(goodsDetailsBean.getGroupRecordList().size() + "人正在拼单可直接参与");
                            tvGroup.setText("￥" + goodsDetailsBean.getPrice());
                            tvPay.setText("￥" + goodsDetailsBean.getLinePrice());
                            if (goodsDetailsBean.getCollected().equals("1")) {
                                ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                            } else {
                                ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
                            }

                            tvPrice.setText("￥" + result.getPrice());
                            tvPriceOld.setText("￥" + result.getLinePrice());
                            tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                            tvTitle.setText(result.getName());
                            tvSale.setText("月销" + result.getSaleCount());
                            tvStock.setText("库存" + result.getInventory());
                            // bannerImages is refilled in place so the preview click sees the new
                            // URLs, while the banner itself gets a separate copy through update.
                            bannerImages.clear();
                            bannerImages.addAll(result.getCarousel());
                            List<String> images = new ArrayList<>();
                            images.addAll(result.getCarousel());
                            bannerHome.update(images);


                            // Two tabs: the detail page and the comments, the second title
                            // carrying the comment count.
                            classList.clear();
                            classList.add("商品详情");
                            classList.add("评价" + result.getCommentCount());

                            // A new adapter on each success rebuilds both tabs on refresh; an
                            // offscreen limit equal to the tab count keeps both pages alive.
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            vpDetails.setAdapter(mAdapter);
                            vpDetails.setOffscreenPageLimit(classList.size());
                            stlDetails.setViewPager(vpDetails);
                            vpDetails.setCurrentItem(0);
                            // Runs last because it reads goodsDetailsBean, which is set at the top
                            // of this branch.
                            setGoodsData();
                        } else ToastUtils.showShortToast(result.getResultNote());
                    }

                    @Override
                    public void onFailure(String failure) {
                        ToastUtils.showShortToast(failure);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        ToastUtils.showShortToast(errMsg);
                    }
                });
    }

    //商品详情
    private void getGoodsDetails() {
        // Posts the user id and gid; a successful response is kept for the buy-now path, and its
        // first SKU gives the default old and VIP prices.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setGid(gid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeGoodsDetail")
                .bodyType(3, GoodsDetailsBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean)).build()
                .postJson(new OnResultListener<GoodsDetailsBean>() {
                    @Override
                    public void onSuccess(GoodsDetailsBean result) {
                        if ("0".equals(result.getResult())) {
                            goodsDetailsBeanNormal = result;
                            if (result.getSkuList().size() > 0) {
                                oldprice = result.getSkuList().get(0).getLinePrice();
                                vipprice = result.getSkuList().get(0).getVipPrice();
                            }
                        } else ToastUtils.showShortToast(result.getResultNote());

                    }

                    @Override
                    public void onFailure(String failure) {
                        ToastUtils.showShortToast(failure);
                    }

                    // onError does nothing here, so only failures reported through onFailure reach
                    // the user.
                    @Override
                    public void onError(int errCode, String errMsg) {

                    }
                });
    }

    /**
     * Posts user id, gid, current amount and skuId to the cart endpoint and shows a toast when the
     * result is "0".
     */
    private void addCart() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setGid(gid);
        uidJsonBean.setCount(amount);
        uidJsonBean.setSkuId(skuId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/addStoreCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean)).build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("0".equals(result.getResult())) {
                            ToastUtils.showShortToast("添加成功！");
                        } else ToastUtils.showShortToast(result.getResultNote());
                    }

                    @Override
                    public void onFailure(String failure) {
                        ToastUtils.showShortToast(failure);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {

                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getGoodsDetails();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGoodsDetails();
        getGroupGoodsDetails();
        refreshLayout.finishRefresh();
    }


    private void addOrder() {
    }


    /**
     * Supplies the two tab pages; the count and titles come from classList, and the pages read
     * goodsDetailsBean and gid from the activity.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Tied to classList, so the tabs appear only after the group detail fills that list.
            return classList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the web detail page for the detail URL and position 1 the comment list
            // for gid; getCount is 2, so the null return is never reached.
            if (position == 0) {
                WebFragmentG webFragmentGroups = new WebFragmentG();
                return webFragmentGroups.getInstance(goodsDetailsBean.getDetailUrl());
            } else if (position == 1) {
                Comment1Fragment comment1Fragment = new Comment1Fragment();
                return comment1Fragment.getInstance(gid);
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
