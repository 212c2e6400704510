/*
 * Shows a bargain product's details and lets the user start a bargain for a chosen SKU and
 * delivery address. initView reads the goods id, sets up the image banner and requests the
 * details. A successful reply fills the header, the banner, a two-tab pager (web detail page and
 * comments) and a media pager (video and carousel). It also unlocks the click handlers, which
 * ignore everything but back while goodsDetailsBean is null. The buy button builds a spec popup
 * that dims the window and tracks the chosen option of each spec in TagList to resolve a SKU.
 * Confirming checks stock, then opens an address dialog whose confirm posts the join request and
 * hands over to BargainingActivity.
 */
package com.mall.lxkj.main.ui.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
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
import android.view.Window;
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
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.ChooseAdapter;
import com.mall.lxkj.main.entity.AddOrderShopBean;
import com.mall.lxkj.main.entity.AddressListBean;
import com.mall.lxkj.main.entity.GoodsDetailsBean;
import com.mall.lxkj.main.ui.fragment.Comment1Fragment;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.mall.lxkj.main.ui.fragment.WebFragment;
import com.mall.lxkj.main.view.AddressSelectDialog;
import com.mall.lxkj.myapplication.UmengShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 砍价商品详情
 */

public class BargainDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R2.id.banner_home)
    Banner bannerHome;
    @BindView(R2.id.vp_details)
    ViewPager vpDetails;
    @BindView(R2.id.stl_details)
    SlidingTabLayout stlDetails;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R2.id.srl_home)
    SmartRefreshLayout srlHome;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sale)
    TextView tvSale;
    @BindView(R2.id.tv_stock)
    TextView tvStock;
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab titles for MyPagerAdapter: their count sets the page count, and each title labels the
     * page at the same position. The list is cleared and refilled on every successful load.
     */
    private List<String> classList = new ArrayList<>();
    /**
     * Goods id taken from the launching intent. It is sent with each request and put into the
     * share link and the extras passed to BargainingActivity.
     */
    private String gid = "";
    /**
     * Shared by the banner and the full-screen preview, so a tapped banner position indexes
     * straight into this list. It is cleared and refilled on every successful load.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Starts as "0" and is replaced by the collected flag of the loaded goods.
     */
    private String type = "0";
    /**
     * Null until the first successful details reply. onViewClicked returns early for every view
     * but back while it is null.
     */
    private GoodsDetailsBean goodsDetailsBean;
    private ViewPagerAdatper viewPagerAdatper;

    private PopupWindow popupWindow;
    private ChooseAdapter chooseAdapter;
    private ImageView im_close;
    private RelativeLayout ll_all;
    private RecyclerView popupRecycle;
    private SmartRefreshLayout popupSmart;
    /**
     * Animated panel inside the spec popup. It is assigned in Choose, so Choose must run before
     * the buy click starts its animation.
     */
    private LinearLayout ll_all_item;
    //选择尺码数据
    private List<String> TagList = new ArrayList<>();
    private AddressSelectDialog addressSelectDialog;
    /**
     * Quantity to buy, fixed at one. The confirm button compares it with the chosen SKU's stock.
     */
    private String amount = "1";
    /**
     * Stock of the selected SKU as a string. It stays null when the goods have no SKUs, and null
     * or "0" makes confirm show the sold-out toast.
     */
    private String inventory = null;
    private String price = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargain_details;
    }

    @Override
    protected void initView() {
        // Must be read before getGoodsDetails below, which sends it.
        gid = getIntent().getStringExtra("gid");
        // Load-more is switched off, leaving pull-to-refresh as the way to reload.
        srlHome.setEnableLoadmore(false);

        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(6);
        // Bound to the still-empty field list; images arrive later through update() in the details
        // callback.
        bannerHome.setImages(bannerImages);
        bannerHome.setDelayTime(4000);
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {        //查看大图
                // Opens the whole carousel in the photo viewer, starting at the tapped image.
                BGAPhotoPreviewActivity.IntentBuilder previewIntent = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(null);
                previewIntent.previewPhotos(bannerImages)
                        .currentPosition(position);
                startActivity(previewIntent.build());
            }
        });
        bannerHome.start();


        //获取数据
        getGoodsDetails();
    }

    /**
     * Image URL currently shown in the popup's icon. It follows the selected SKU, so tapping the
     * icon previews that SKU's picture.
     */
    private String animImgUrl;

    //设置视频，轮播图
    private void setGoodsData() {
        // Builds the media pager: a video page first when a video URL exists, then one carousel
        // page when there are carousel images. With neither, the pager gets an empty adapter.
        List<Fragment> list = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsDetailsBean.getVideo())) {//如果有视频
            // The second argument is the same video URL with an object-storage processing query
            // asking for a JPEG frame at 1000 ms, used as the video's cover image.
            Fragment itemFragment = VideoFragment.newInstance(goodsDetailsBean.getVideo(), goodsDetailsBean.getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast");
            list.add(itemFragment);
        }
        if (goodsDetailsBean.getCarousel().size() > 0) {//轮播图
            Fragment itemFragment = ShopBannerFragment.newInstance(goodsDetailsBean.getCarousel());
            list.add(itemFragment);
        }

        // A new adapter is built on every load, replacing the previous pages.
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), list);
        viewpager.setAdapter(viewPagerAdatper);
    }


    @OnClick({R2.id.ll_share, R2.id.ll_share2, R2.id.rl_specifications, R2.id.tv_pay, R2.id.ll_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Until details arrive, only back responds, so the popup and share branches never read a
        // null bean.
        if (goodsDetailsBean == null && id != R.id.ll_back) {
            return;
        }
        if (id == R.id.tv_pay) {//立即购买
            // Choose creates the popup and ll_all_item, so it must come before the animation and
            // showAtLocation calls below.
            Choose(goodsDetailsBean, "1");
            //开启动画
            ll_all_item.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));
            //显示规格弹窗
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.ll_share) {//分享商品
            // Shares a web page link that carries the goods id, using the goods image and name.
            String url = "http://app.mall.example/h5/#/?gid=" + gid + "&gidType=3";
            UmengShare.shareWeb2(this, goodsDetailsBean.getImage(), url, goodsDetailsBean.getName(), "");
        } else if (id == R.id.ll_share2) {//分享商户
            // Shares a registration link whose invite id is the store's id.
            String url2 = "http://app.mall.example/h5/#/pages/registe/index?inviteType=2&inviteId=" + goodsDetailsBean.getStore().getId();
            UmengShare.shareWeb2(this, goodsDetailsBean.getImage(), url2, "示范集市", "");
        } else if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * Pager for the detail and comment tabs. Position 0 is a web page loaded from the goods'
     * detail URL, and position 1 is the comment list for gid.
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
            if (position == 0) {
                WebFragment webFragment = new WebFragment();
                webFragment = WebFragment.getInstance(goodsDetailsBean.getDetailUrl());
                return webFragment;
            } else if (position == 1) {
                Comment1Fragment comment1Fragment = new Comment1Fragment();
                comment1Fragment = Comment1Fragment.getInstance(gid);
                return comment1Fragment;
            }
            return null;
        }

        //页面不销毁
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the address list started from the address dialog. Result code 2
        // carries the picked address in the "address" extra.
        if (requestCode == 0 && resultCode == 2) {
            addressBean = (AddressListBean.DataListBean) data.getSerializableExtra("address");
            // Reopens the address dialog showing the full address, with province, city, district
            // and location joined without separators.
            setAddress(addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getLocation());
        }
    }

    /**
     * Chosen delivery address. It stays null until the address list returns one, and the dialog's
     * confirm refuses to proceed without it.
     */
    private AddressListBean.DataListBean addressBean;

    private void setAddress(String s) {
        // Builds a new dialog on each call, showing the text s. The callback receives "1" to pick
        // an address or "0" to confirm and start the bargain.
        addressSelectDialog = new AddressSelectDialog(mContext, new AddressSelectDialog.AddressSelectListener() {
            @Override
            public void setActivityText(String area) {
                if (area.equals("1")) {//跳转选择收货地址页面
                    // Extra type 1 and request code 0 pair with onActivityResult, which opens a
                    // fresh dialog with the address. This dialog is dismissed here.
                    startActivityForResult(new Intent(mContext, AddressListActivity.class).putExtra("type", 1), 0);
                    addressSelectDialog.dismiss();
                } else if (area.equals("0")) {//确认地址，发起砍价
                    // Blocks the request when no address has been chosen or its id is empty,
                    // keeping the dialog open.
                    if (addressBean == null || "".equals(addressBean.getId())) {
                        ToastUtils.showLongToast("请选择收货地址");
                        return;
                    }
                    addBargaining();
                    addressSelectDialog.dismiss();
                }
            }
        }, R.style.custom_dialog, s);
        // Must be called before show(), since window features cannot be requested once the dialog
        // is displayed.
        addressSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addressSelectDialog.show();
    }

    /**
     * Id of the selected SKU, defaulting to the first SKU. addBargaining sends it.
     */
    private String skuId;

    public void Choose(GoodsDetailsBean resultBean, String type) {
        // A new popup is made on every buy click. All its views and listeners are bound to
        // resultBean.
        popupWindow = new PopupWindow(mContext);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 60% opacity behind the popup. lighton restores it on close, confirm
        // or dismiss.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        View view = getLayoutInflater().inflate(R.layout.popup_choose0, null);
        ll_all_item = view.findViewById(R.id.ll_all_item);
        popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        //全透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Being focusable and touchable outside with a background set, the popup closes on an
        // outside tap or back. That close runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.ani_bottom);
        ll_all = view.findViewById(R.id.ll_all);
        im_close = view.findViewById(R.id.im_close);
        popupRecycle = view.findViewById(R.id.popupRecycle);
        final ImageView riIcon = view.findViewById(R.id.riIcon);
        final TextView tvPrice = view.findViewById(R.id.tvPrice);
        final TextView tvInventory = view.findViewById(R.id.tvInventory);
        final TextView tvspecNames = view.findViewById(R.id.tvspecNames);
        TextView tvEnter = view.findViewById(R.id.tvEnter);

        // Preselects the first SKU: its image, price, stock, name and id become the current
        // selection.
        if (resultBean.getSkuList().size() > 0) {
            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                    .error(R.mipmap.ic_placeholder)
                    .placeholder(R.mipmap.ic_placeholder))
                    .load(resultBean.getSkuList().get(0).getImage()).into(riIcon);
            animImgUrl = resultBean.getSkuList().get(0).getImage();
            price = resultBean.getSkuList().get(0).getPrice();
            tvPrice.setText("¥" + resultBean.getSkuList().get(0).getPrice());
            tvInventory.setText("库存" + resultBean.getSkuList().get(0).getInventory() + "件");
            tvspecNames.setText(resultBean.getSkuList().get(0).getName());
            //设置一个默认值
            for (int i = 0; i < resultBean.getSpecs().size(); i++) {
                TagList.add("0");
            }
            skuId = resultBean.getSkuList().get(0).getId();
            inventory = resultBean.getSkuList().get(0).getInventory();
        }

        // Previews whichever image the current SKU selection last set.
        riIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultBean.getSkuList().size() > 0) {
                    ArrayList<String> path1 = new ArrayList<>();
                    path1.add(animImgUrl);
                    BGAPhotoPreviewActivity.IntentBuilder previewIntent = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                            .saveImgDir(null);
                    previewIntent.previewPhotos(path1)
                            .currentPosition(0);
                    startActivity(previewIntent.build());
                }
            }
        });

        popupRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        //规格列表
        chooseAdapter = new ChooseAdapter(mContext, resultBean.getSpecs());
        popupRecycle.setAdapter(chooseAdapter);
        // The adapter reports the spec row index and the option index picked in that row.
        chooseAdapter.setOnItemClickListener(new ChooseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int tagposition, int pos) {
                if (TagList.size() == 0) {
                    TagList.add(String.valueOf(pos));//初次赋值
                } else {
                    TagList.set(tagposition, pos + "");//多次赋值
                }
                // Resolves a SKU once every spec has an index. For example, ["1","0","2"] becomes
                // "1_0_2_", is trimmed to "1_0_2", and is compared with each SKU's indexes. A
                // match replaces the shown image, price, stock and name, and the stored skuId,
                // inventory and price; with no match, the previous selection stays.
                if (TagList.size() == resultBean.getSpecs().size()) {
                    String Tag = "";
                    for (int i = 0; i < TagList.size(); i++) {
                        Tag = Tag + TagList.get(i) + "_";
                    }
                    Tag = Tag.substring(0, Tag.length() - 1);
                    for (int j = 0; j < resultBean.getSkuList().size(); j++) {
                        if (Tag.equals(resultBean.getSkuList().get(j).getIndexes())) {
                            Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                                    .error(R.mipmap.ic_placeholder)
                                    .placeholder(R.mipmap.ic_placeholder))
                                    .load(resultBean.getSkuList().get(j).getImage()).into(riIcon);
                            animImgUrl = resultBean.getSkuList().get(j).getImage();
                            tvPrice.setText("¥" + resultBean.getSkuList().get(j).getPrice());
                            tvInventory.setText("库存" + resultBean.getSkuList().get(j).getInventory() + "件");
                            tvspecNames.setText(resultBean.getSkuList().get(j).getName());
                            inventory = resultBean.getSkuList().get(j).getInventory();
                            skuId = resultBean.getSkuList().get(j).getId();
                            price = resultBean.getSkuList().get(j).getPrice();
                        }
                    }
                }
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inventory == null || inventory.equals("0")){
                    ToastUtils.showLongToast("该商品已被抢空");
                    return;
                }
                // With amount "1", this rejects any stock below one, for example "0" or a negative
                // count.
                if (Integer.parseInt(amount) > Integer.parseInt(inventory)) {
                    ToastUtils.showLongToast("该商品已被抢空");
                    return;
                }
                // Opens the address dialog first, then closes the popup. The dismiss also fires
                // onDismiss, which clears TagList and restores brightness again.
                setAddress("没有收货地址，商品不知道去哪了");
                TagList.clear();
                popupWindow.dismiss();
                ll_all.clearAnimation();
                lighton();
            }

        });

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the spec choices so the next Choose starts from fresh defaults, then
                // undoes the dimming.
                TagList.clear();
                popupWindow.dismiss();
                ll_all.clearAnimation();
                lighton();
            }
        });
        // Covers closes not made by the buttons, such as an outside tap or back, so the selection
        // is reset and the dimming undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//Popwindow消失监听方法
            @Override
            public void onDismiss() {
                TagList.clear();
                lighton();
            }
        });
    }

    private void lighton() {
        // Sets window opacity back to 1, undoing the 0.6 set in Choose.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    //砍价
    private void addBargaining() {
        // Needs a non-null addressBean, which the dialog has checked, and the skuId chosen in the
        // popup.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setAid(addressBean.getId());
        bean.setGid(gid);
        bean.setSkuId(skuId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/joinStoreBargainGoods")
                .bodyType(3, AddOrderShopBean.class)//返回类型
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<AddOrderShopBean>() {
                    @Override
                    public void onSuccess(AddOrderShopBean bean) {
                        // A result of "0" means the bargain was created. Its returned oid is
                        // passed to BargainingActivity with the goods id, name, price and image.
                        if ("0".equals(bean.getResult())) {
                            startActivity(new Intent(mContext, BargainingActivity.class)
                                    .putExtra("gid", gid)
                                    .putExtra("oid", bean.getOid())
                                    .putExtra("name", goodsDetailsBean.getName())
                                    .putExtra("price", goodsDetailsBean.getPrice())
                                    .putExtra("img", goodsDetailsBean.getImage()));
                            // Resets the popup state and brightness before this screen is closed.
                            TagList.clear();
                            popupWindow.dismiss();
                            ll_all.clearAnimation();
                            lighton();
                            // Removes this details screen once the bargaining screen has been
                            // started.
                            ViewManager.getInstance().finishActivity();
                        } else {
                            // Any other result code shows the server's note.
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    // Errors reported here produce no message for the user.
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }


    //添加收藏
    private void collection() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setType(type);
        bean.setGid(gid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/collectStoreGoods")
                .bodyType(3, BaseBean.class)//返回类型
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            if (type.equals("1")) {
                                ToastUtils.showShortToast("已收藏");
                            } else {
                                ToastUtils.showShortToast("取消收藏");
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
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

    //获取商品数据
    private void getGoodsDetails() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setGid(gid);
        bean.setType("4");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("apiService/member/storeGoodsDetail")
                .bodyType(3, GoodsDetailsBean.class)//返回类型
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<GoodsDetailsBean>() {
                    @Override
                    public void onSuccess(GoodsDetailsBean bean) {
                        // On success the stored bean unlocks the click handlers, and the collected
                        // flag replaces type.
                        if ("0".equals(bean.getResult())) {
                            goodsDetailsBean = bean;
                            type = bean.getCollected();
                            tvPrice.setText("￥" + bean.getPrice());
                            tvPriceOld.setText("￥" + bean.getLinePrice());
                            // The OR keeps the view's existing paint flags while adding the
                            // strike-through for the old price.
                            tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                            tvTitle.setText(bean.getName());
                            tvSale.setText("月销" + bean.getSaleCount());
                            tvStock.setText("库存" + bean.getInventory());
                            //banner设置
                            bannerImages.clear();
                            bannerImages.addAll(bean.getCarousel());
                            List<String> images = new ArrayList<>();
                            images.addAll(bean.getCarousel());
                            bannerHome.update(images);
                            classList.clear();
                            classList.add("商品详情");
                            // The second tab shows the comment count after its label; for example,
                            // 12 comments gives "评价12".
                            classList.add("评价" + bean.getCommentCount());
                            //滑动Fragment
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            vpDetails.setAdapter(mAdapter);
                            vpDetails.setOffscreenPageLimit(classList.size());
                            stlDetails.setViewPager(vpDetails);
                            vpDetails.setCurrentItem(0);
                            // Runs last because it reads the freshly stored goodsDetailsBean.
                            setGoodsData();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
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
        // Reloads the same details. finishLoadmore is called right after the request is issued,
        // not from its callback.
        getGoodsDetails();
        refreshlayout.finishLoadmore();    //加载完成
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the details. The refresh indicator is closed right away rather
        // than when the reply arrives.
        getGoodsDetails();
        refreshlayout.finishRefresh();//刷新完成
    }
}
