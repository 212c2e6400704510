/*
 * Shows one dish of a shop for takeout or dine-in: a media pager, the dish's title, sales and
 * prices, a tabbed detail and comment pager, and a bottom cart bar. onResume calls
 * getGoodsDetails, which fills the views and takes the shop id from the response. It then calls
 * getCartList, which recounts the cart, redraws the bar, runs setPrice and finally calls
 * getShopDetails. addCart, delCart and editCart each call getCartList again on success, so the bar
 * is redrawn from the server's cart. Two popups share this state: the spec chooser sets skuId for
 * addCart, and the cart popup edits quantities or deletes items.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.animation.Animation;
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
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.FoodsCartAdapter;
import com.mall.lxkj.main.adapter.FoodsChooseAdapter;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.entity.FoodShopDetailsBean;
import com.mall.lxkj.main.entity.FoodsCartListBean;
import com.mall.lxkj.main.entity.FoodsGoodsDetailsBean;
import com.mall.lxkj.main.ui.fragment.Comment2Fragment;
import com.mall.lxkj.main.ui.fragment.ShopBannerFragment;
import com.mall.lxkj.main.ui.fragment.VideoFragment;
import com.mall.lxkj.main.ui.fragment.WebFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 外卖店铺商品详情
 */
public class FoodsGoodsDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    /**
     * Top media pager that gets the video and carousel fragments from setGoodsData.
     */
    @BindView(2131428566)
    ViewPager viewpager;
    private ViewPagerAdatper viewPagerAdatper;
    /**
     * Tab titles for vpDetails; MyPagerAdapter reads this list for both its page count and its
     * titles, so it must be filled before that adapter is set.
     */
    private List<String> classList = new ArrayList<>();//顶部标签
    /**
     * Dish id from the intent, sent by getGoodsDetails and addCart and handed to the comment tab.
     */
    private String gid = "";
    /**
     * Shop id; it stays empty until a details response sets it, and the cart, shop and delete
     * requests all send it.
     */
    private String sid = "";
    /**
     * The same list backs the banner's image loader and the full-screen preview, and it is cleared
     * and refilled on every successful details load.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private String type = "0";
    /**
     * Quantity sent by addCart; the shown code never changes it, so each confirm adds one unit.
     */
    private String amount = "1";

    @BindView(2131427826)
    LinearLayout llDifference;
    /**
     * One selected option index per spec group, in group order; the chooser joins these with "_"
     * to find the matching SKU, and the list is cleared whenever the chooser closes.
     */
    private List<String> TagList = new ArrayList<>();
    private String inventory = null;
    private FoodsChooseAdapter chooseAdapter;
    private RecyclerView popupRecycle;
    private TextView tv_del, tv_name;
    private SmartRefreshLayout popupSmart;
    private ImageView im_close;
    private RecyclerView cartRecycle;
    /**
     * SKU sent by addCart; Choose sets it to the first SKU, and a full spec match replaces it.
     */
    private String skuId;
    private String animImgUrl;
    private LinearLayout ll_all_item;
    /**
     * Spec chooser popup; Choose builds a new one each time the add button is tapped.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_all_item2;
    private RelativeLayout ll_all2;
    private FoodsGoodsDetailsBean goodsDetailsBean;
    private PopupWindow popupWindow2;
    private FoodsCartAdapter foodsCartAdapter;
    /**
     * Replaced by each successful cart response, and the first dataList entry is treated as this
     * shop's cart everywhere in the activity.
     */
    private FoodsCartListBean foodsCartListBean = new FoodsCartListBean();
    private String minDeliveryCost = "";
    @BindView(2131428174)
    SmartRefreshLayout srlHome;
    @BindView(2131427402)
    Banner bannerHome;
    @BindView(2131428191)
    SlidingTabLayout stlDetails;
    @BindView(2131428574)
    ViewPager vpDetails;
    @BindView(2131428517)
    TextView tvTitle;
    @BindView(2131428462)
    TextView tvSale;
    @BindView(2131428351)
    TextView tvGoodsPrice;
    @BindView(2131428512)
    TextView tvTip;//包装费
    @BindView(2131428434)
    TextView tvPrice;
    @BindView(2131428321)
    TextView tvCount;
    @BindView(2131427708)
    ImageView ivBottom;
    @BindView(2131428496)
    TextView tvSubmit;
    @BindView(2131428352)
    TextView tvGoodsPrice2;
    @BindView(2131428341)
    TextView tvFee;//配送费
    @BindView(2131428332)
    TextView tvDifference;//差额
    /**
     * Takeout price of the dish last shown in the chooser.
     */
    private String price = "";
    /**
     * Total quantity over all cart lines, summed in getCartList; submitting is blocked while it is
     * zero.
     */
    private int count = 0;
    /**
     * "1" means dine-in and any other value means takeout; it picks the bar layout, the cart type
     * sent to the server and the confirm screen.
     */
    private String typeG = "1";
    /**
     * Table from the intent; when it is non-empty it is sent with cart requests.
     */
    private String tableId = "";
    private String phone = "";
    @BindView(2131428503)
    TextView tvTable;
    @BindView(2131428474)
    TextView tvSelf;
    /**
     * Cart amount shown in the bar; for takeout it includes the total packing charge, and submit
     * compares it with the shop's minimum delivery amount.
     */
    double money = 0.0;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the dish and, through the callback chain, the cart
        // and shop state after coming back from the table or order screens.
        getGoodsDetails();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foods_goods_details;
    }

    @Override
    protected void initView() {
        minDeliveryCost = getIntent().getStringExtra("gid");
        gid = getIntent().getStringExtra("gid");
        typeG = getIntent().getStringExtra("typeG");
        tableId = getIntent().getStringExtra("tableId");
        // In dine-in mode the delivery fee and shortfall row are hidden and tvSelf becomes a link
        // to the table list; tvTable is shown only when a table was passed in.
        if (typeG.equals("1")) {//1堂食0外卖
            if (!tableId.equals("")) {
                tvTable.setVisibility(View.VISIBLE);
                tvSelf.setText("查看可用餐桌");
                tvSelf.setTextSize(18);
                tvSelf.setTextColor(getResources().getColor(R.color.price));
                tvSelf.setVisibility(View.VISIBLE);
                tvFee.setVisibility(View.GONE);
                llDifference.setVisibility(View.GONE);
            } else {
                tvSelf.setText("查看可用餐桌");
                tvSelf.setVisibility(View.VISIBLE);
                tvSelf.setTextColor(getResources().getColor(R.color.price));
                tvFee.setVisibility(View.GONE);
                llDifference.setVisibility(View.GONE);
            }
        }
        // Load-more is turned off, so pull-to-refresh is the only gesture that reloads the page.
        srlHome.setEnableLoadmore(false);
        //设置广告图片
        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(6);//指示器位置
        bannerHome.setImages(bannerImages);
        // Slides change every 4000 ms.
        bannerHome.setDelayTime(4000);
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping a slide opens a full-screen preview of all banner images, starting at
                // the tapped position.
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(mContext).
                        saveImgDir(null);
                builder.previewPhotos(bannerImages).currentPosition(position);
                startActivity(builder.build());
            }
        });
        bannerHome.start();
    }

    @OnClick({2131428291, 2131427817, 2131428503, 2131428474, 2131428047, 2131428496, 2131427813})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_addCart0) {//加入购物车
            // Choose rebuilds the chooser from the latest goodsDetailsBean, so the popup and
            // ll_all_item exist before the slide-in animation and showAtLocation use them.
            Choose(goodsDetailsBean);
            Animation show = AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom);
            ll_all_item.startAnimation(show);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.ll_call) {
            callPhone(phone);
        } else if (id == R.id.tv_table) {
            // The table button only reloads the cart, which also refreshes the bar and shop state.
            getCartList();
        } else if (id == R.id.tv_self) {
            // The table list is opened only in dine-in mode, with type 0 and the current shop id.
            if (typeG.equals("1")) {
                startActivity(new Intent(new Intent(mContext, TableActivity.class).
                        putExtra("type", 0).putExtra("sid", sid)));
            }
        } else if (id == R.id.rl_cart) {//购物车
            // The cart popup opens only when the first shop entry has at least one line; an empty
            // cart ignores the tap.
            if (foodsCartListBean.getDataList().size() > 0) {
                if (foodsCartListBean.getDataList().get(0).getGoodsCartList().size() > 0) {
                    ChooseCart(foodsCartListBean.getDataList().get(0).getGoodsCartList());
                    Animation show2 = AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom);
                    ll_all_item2.startAnimation(show2);
                    popupWindow2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
            }
        } else if (id == R.id.tv_submit) {//去结算
            // Submitting an empty cart only shows a toast.
            if (count == 0) {
                ToastUtils.showLongToast("请点餐");
                return;
            }
            // Takeout needs the cart amount to reach the shop's minimum delivery amount; for
            // example, with a minimum of 20 and money of 18.5 the toast appears and nothing opens.
            if (!typeG.equals("1") && money < Double.parseDouble(foodsCartListBean.getDataList().get(0).getShop().getMinDeliveryAmount())) {
                ToastUtils.showLongToast("配送金额不足，请继续添加商品");
                return;
            }
            // Both confirm screens get the first cart entry as a Serializable extra, with the
            // totals that setPrice wrote into it, plus the shop id.
            if (typeG.equals("1")) {
                startActivity(new Intent(mContext, OrderOkFoods2Activity.class).
                        putExtra("bean", (Serializable) foodsCartListBean.getDataList().get(0)).putExtra("sid", sid));
            } else {
                startActivity(new Intent(mContext, OrderOkFoodsActivity.class).
                        putExtra("bean", (Serializable) foodsCartListBean.getDataList().get(0)).putExtra("sid", sid));
            }
        } else if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * Builds a full-screen cart popup over goodList; each quantity change is applied to the list
     * first and then sent to the server, whose success reloads the cart.
     */
    public void ChooseCart(List<FoodsCartListBean.DataListBean.GoodsCartListBean> goodList) {
        popupWindow2 = new PopupWindow(mContext);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 60% while the popup is open; every close path calls lighton
        // to put it back.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // 设置View
        View inflate = getLayoutInflater().inflate(
                R.layout.popup_cart_foods, null);
        tv_del = inflate.findViewById(R.id.tv_del);
        ll_all_item2 = inflate.findViewById(R.id.ll_all_item);
        ll_all2 = inflate.findViewById(R.id.ll_all);
        popupWindow2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow2.setFocusable(true);
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setContentView(inflate);
        popupWindow2.setAnimationStyle(R.style.ani_bottom);
        cartRecycle = inflate.findViewById(R.id.cartRecycle);
        cartRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        foodsCartAdapter = new FoodsCartAdapter(mContext, goodList, new FoodsCartAdapter.OnCountClickListener() {
            @Override
            public void OnCountClickListener(String argId, String argCount, int argPosition) {
                // A count of "0" removes the row from the list, closes the popup if no rows
                // remain, and deletes that one cart line on the server; any other count is stored
                // on the row and sent as an edit.
                if (argCount.equals("0")) {
                    goodList.remove(argPosition);
                    foodsCartAdapter.notifyDataSetChanged();
                    if (goodList.size() == 0) {
                        popupWindow2.dismiss();
                        lighton();
                    }
                    delCart(argId);
                } else {
                    goodList.get(argPosition).setCount(argCount);
                    editCart(argId, argCount);
                }
            }
        });
        cartRecycle.setAdapter(foodsCartAdapter);
        ll_all2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
                lighton();
            }
        });
        // Clearing the cart calls delCart with an empty id, which deletes every line of this shop
        // rather than a single line.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delCart("");
                popupWindow2.dismiss();
                lighton();
            }
        });
        // The dismiss listener also restores brightness, which covers closing by an outside touch
        // or the back key.
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }

    /**
     * Builds the spec chooser for resultBean; the chosen option indexes pick a SKU, and the
     * confirm button adds that SKU to the cart.
     */
    public void Choose(FoodsGoodsDetailsBean resultBean) {
        popupWindow = new PopupWindow(mContext);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // 设置View
        View inflate = getLayoutInflater().inflate(
                R.layout.popup_choose_foods, null);
        ll_all_item = inflate.findViewById(R.id.ll_all_item);
        tv_name = inflate.findViewById(R.id.tv_name);
        tv_name.setText(resultBean.getName());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(inflate);
        popupWindow.setAnimationStyle(R.style.ani_bottom);
        im_close = inflate.findViewById(R.id.im_close);
        popupRecycle = inflate.findViewById(R.id.popupRecycle);
        TextView tvPrice0 = inflate.findViewById(R.id.tvPrice0);
        TextView tvEnter = inflate.findViewById(R.id.tvEnter);//确定按钮
        // The chooser always shows the dish's takeout price, and a SKU match sets that same value
        // again.
        price = resultBean.getTakeoutPrice();
        tvPrice0.setText("¥" + resultBean.getTakeoutPrice());
        // Every spec group starts at option index 0, so the chooser begins on the SKU whose
        // indexes are all zeros.
        for (int i = 0; i < resultBean.getSpecs().size(); i++) {
            TagList.add("0");
        }
        // Needs at least one SKU; the first SKU is the default until a full selection matches
        // another.
        skuId = resultBean.getSkuList().get(0).getId();
        inventory = resultBean.getSkuList().get(0).getInventory();
        popupRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        chooseAdapter = new FoodsChooseAdapter(mContext, resultBean.getSpecs());
        popupRecycle.setAdapter(chooseAdapter);
        //设置样式接口
        chooseAdapter.setOnItemClickListener(new FoodsChooseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int fpos, int cpos) {
                // On an empty list the index is appended; otherwise the slot for group fpos is
                // overwritten.
                if (TagList.size() == 0) {
                    TagList.add(String.valueOf(cpos));
                } else {
                    TagList.set(fpos, cpos + "");
                }
                // Matching runs only when every group has an entry; for example, picks 1 and 0
                // give "1_0_", which is trimmed to "1_0" and compared with each SKU's indexes.
                if (TagList.size() == resultBean.getSpecs().size()) {
                    String str = "";
                    for (int i = 0; i < TagList.size(); i++) {
                        str = str + TagList.get(i) + "_";
                    }
                    str = str.substring(0, str.length() - 1);
                    for (int j = 0; j < resultBean.getSkuList().size(); j++) {
                        // On a match the SKU's id, stock and image replace the current ones; with
                        // no match the previous SKU stays selected.
                        if (str.equals(resultBean.getSkuList().get(j).getIndexes())) {
                            animImgUrl = resultBean.getSkuList().get(j).getImage();
                            tvPrice0.setText("¥" + resultBean.getTakeoutPrice());
                            inventory = resultBean.getSkuList().get(j).getInventory();
                            skuId = resultBean.getSkuList().get(j).getId();
                            price = resultBean.getTakeoutPrice();
                        }
                    }

                }
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the add request and closes the popup; the dismiss listener then clears the
                // selection and restores brightness.
                addCart();
                popupWindow.dismiss();
            }
        });
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing here as well as in the dismiss listener leaves no stale indexes for the
                // next Choose call.
                TagList.clear();
                popupWindow.dismiss();
                lighton();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TagList.clear();
                lighton();
            }
        });
    }

    /**
     * Restores full window opacity after a popup has dimmed it.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    /**
     * 店铺详情
     */
    private void getShopDetails() {
        // isView is sent as "0" with the user and shop ids.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSid(sid);
        bean.setIsView("0");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopDetail")
                .bodyType(3, FoodShopDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<FoodShopDetailsBean>() {
                    @Override
                    public void onSuccess(FoodShopDetailsBean bean) {
                        // Only result "0" counts as success; any other result shows the server's
                        // note.
                        if ("0".equals(bean.getResult())) {

                            // When opening is "0" the shop is resting, so the submit button is
                            // disabled and relabelled.
                            if (bean.getOpening().equals("0")) {//营业状态（0休息）
                                tvSubmit.setEnabled(false);
                                tvSubmit.setText("休息中");
                            }
                            // With an empty cart the shortfall row shows the shop's minimum
                            // delivery cost in full.
                            if (foodsCartListBean.getDataList().size() == 0) {
                                tvDifference.setText(bean.getMinDeliveryCost() + "元");
                            }
                            // Kept for the call button.
                            phone = bean.getPhone();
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

    /**
     * 商品详情
     */
    private void getGoodsDetails() {
        UidJsonBean bean = new UidJsonBean();
        // The request carries only the user id and dish id.
        bean.setUid(GlobalInfo.getUserId());
        bean.setGid(gid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopGoodsDetail")
                .bodyType(3, FoodsGoodsDetailsBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<FoodsGoodsDetailsBean>() {
                    @Override
                    public void onSuccess(FoodsGoodsDetailsBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // Kept for the chooser, setGoodsData and the detail tab, all of which
                            // read it later.
                            goodsDetailsBean = bean;
                            // The shop id must be set here, before getCartList below sends it.
                            sid = bean.getShop().getId();
                            tvTitle.setText(bean.getName());
                            tvSale.setText("已售" + bean.getSaleCount());
                            tvGoodsPrice.setText("￥" + bean.getTakeoutPrice());
                            tvTip.setText("包装费¥" + bean.getPackingCharge() + "元一个");
                            // zhekouNum is parsed as an integer; the discount line appears only
                            // when it is above zero, for example "3" gives a discount price
                            // limited to three pieces.
                            if (Integer.parseInt(bean.getZhekouNum()) > 0) {
                                tvGoodsPrice2.setText("折扣价￥" + bean.getZhekouPrice() + "    限购" + bean.getZhekouNum() + "件");
                            }
                            // The preview list is refilled in place, while the banner gets a
                            // separate copy for its update.
                            bannerImages.clear();
                            bannerImages.addAll(bean.getCarousel());
                            List<String> list = new ArrayList<>();
                            list.addAll(bean.getCarousel());
                            bannerHome.update(list);
                            classList.clear();
                            classList.add("商品详情");
                            classList.add("评价" + bean.getCommentCount());
                            // A new adapter on every load rebuilds both tabs, and the comment
                            // tab's title carries the latest comment count.
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            vpDetails.setAdapter(mAdapter);
                            // The limit equals the tab count, two, so both tab fragments stay
                            // alive while switching tabs.
                            vpDetails.setOffscreenPageLimit(classList.size());
                            stlDetails.setViewPager(vpDetails);
                            vpDetails.setCurrentItem(0);

                            // Media fragments are set before the cart is fetched, and the cart
                            // fetch goes on to fetch the shop details.
                            setGoodsData();
                            getCartList();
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

    private void setGoodsData() {
        // The video fragment, if any, comes first and the carousel fragment second; with neither,
        // the top pager gets an adapter with no pages.
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsDetailsBean.getVideo())) {
            // The second argument is the video URL with a fixed query suffix appended.
            fragments.add(VideoFragment.newInstance(goodsDetailsBean.getVideo(), goodsDetailsBean.getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast"));
        }
        if (goodsDetailsBean.getCarousel().size() > 0) {
            fragments.add(ShopBannerFragment.newInstance(goodsDetailsBean.getCarousel()));
        }
        viewPagerAdatper = new ViewPagerAdatper(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(viewPagerAdatper);
    }

    /**
     * Works out the first cart entry's packing total, goods total, chosen coupon, delivery fee and
     * grand total and writes them back into that entry for the confirm screens.
     */
    public void setPrice() {
        double zongBz = 0;//包装费总金额
        double zongGoodsMoney = 0;//商品总金额(普通用户）
        double zongGoodsVipMoney = 0;//vip价格总金额
        for (int i = 0; i < foodsCartListBean.getDataList().get(0).getGoodsCartList().size(); i++) {
            // Each line is split into discounted units, at most zhekouNum, charged at zhekouPrice,
            // and the rest at the takeout price, or at vipDineInPrice for the VIP total.
            int count = Integer.parseInt(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getCount());//商品购买数量
            int zhuxCount = Integer.parseInt(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getZhekouNum());//折扣数量
            int noZhuxCount = count;//非折扣数量
            // For example, count 5 with zhekouNum 2 gives 2 discounted and 3 regular units; count
            // 1 with zhekouNum 2 gives 1 discounted and 0 regular; zhekouNum 0 leaves every unit
            // regular.
            if (zhuxCount > 0) {
                if (count > zhuxCount) {
                    noZhuxCount = count - zhuxCount;
                } else {
                    zhuxCount = count;
                    noZhuxCount = 0;
                }
            }
            double zhuxAmount = DoubleTool.mul(Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getZhekouPrice()), Double.parseDouble(zhuxCount + "")); //商品折扣价总金额
            // The running totals are folded into this line's amounts here, so the assignments
            // below carry them forward.
            double zhuxVipAmount = DoubleTool.add(zhuxAmount, zongGoodsVipMoney);//折扣金额加上已累计的vip总金额
            zhuxAmount = DoubleTool.add(zhuxAmount, zongGoodsMoney);//折扣金额加上已累计的普通总金额
            double noZhuxAmount = DoubleTool.mul(Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getTakeoutPrice()), Double.parseDouble(noZhuxCount + ""));//商品非折扣总金额
            double noZhuxVipAmount = DoubleTool.mul(Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getVipDineInPrice()), Double.parseDouble(noZhuxCount + ""));//vip商品非折扣总金额
            zhuxAmount = DoubleTool.add(noZhuxAmount, zhuxAmount);//加上商品非折扣总金额（普通用户）
            zhuxVipAmount = DoubleTool.add(noZhuxVipAmount, zhuxVipAmount);//加上vip商品非折扣总金额（vip用户）
            // The packing charge is charged on every unit, discounted or not.
            double bzAmount = DoubleTool.mul(Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getPackingCharge()),
                    Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getCount())); //包装费(单商品）乘以数量总价
            zongBz = DoubleTool.add(zongBz, bzAmount);//总包装费
            // Traced: a line with goods 10 and packing 1 gives 11; a next line with goods 5 and
            // packing 1 gives 5 + 11 + 1 = 17.
            zongGoodsMoney = DoubleTool.add(bzAmount, zhuxAmount);//商品总金额（普通用户）
            zongGoodsVipMoney = DoubleTool.add(bzAmount, zhuxVipAmount);//vip商品总金额（vip用户）

        }
        foodsCartListBean.getDataList().get(0).setMoneyBz(zongBz + "");
        foodsCartListBean.getDataList().get(0).setMoneyGoods(zongGoodsMoney + "");
        double zongGoods = DoubleTool.add(zongGoodsMoney, 0);
        //优惠券
        String couponId = "";//最后选择的优惠券
        List<CouponBagBean> couponBagBeans = new ArrayList<>();
        // A coupon is eligible when its amountLimit is at most the total; VIP users, meaning
        // platform or dine-in VIP state "1", are measured against the VIP total.
        for (int i = 0; i < foodsCartListBean.getDataList().get(0).getMyCouponList().size(); i++) {
            double limit;
            if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getDineInVipState().equals("1")) {//如果为vip用户
                limit = zongGoodsVipMoney;
            } else {//如果不为vip用户
                limit = zongGoods;
            }
            double limit2 = limit;
            if (Double.parseDouble(foodsCartListBean.getDataList().get(0).getMyCouponList().get(i).getAmountLimit()) <= limit2) {//若满足使用条件
                CouponBagBean obj = new CouponBagBean();
                obj.setCid(foodsCartListBean.getDataList().get(0).getMyCouponList().get(i).getId());
                obj.setPrice(Double.parseDouble(foodsCartListBean.getDataList().get(0).getMyCouponList().get(i).getMoney()));
                couponBagBeans.add(obj);
            }
        }
        double couponMoney = 0;
        // Eligible coupons are sorted by value, highest first, and only the top one is used; for
        // example, coupons of 3 and 5 give 5. With none, the id stays empty and the discount is 0.
        if (couponBagBeans.size() > 0) {
            sortCoupon(couponBagBeans);
            couponId = couponBagBeans.get(0).getCid();
            couponMoney = couponBagBeans.get(0).getPrice();
        }
        foodsCartListBean.getDataList().get(0).setCouponId(couponId);
        foodsCartListBean.getDataList().get(0).setMoneyCoupon(couponMoney + "");
        double cha = DoubleTool.sub(zongGoods, couponMoney);//合计金额
        double zongPs = 0;
        // A total of zero or less after the coupon charges no delivery fee, and moneyPs is not
        // written in that case.
        if (!(cha > 0)) {//配送费
            zongPs = 0;
        } else {//存在配送费
            double post = Double.parseDouble(foodsCartListBean.getDataList().get(0).getShop().getDeliveryCost());//普通配送费
            double free = Double.parseDouble(foodsCartListBean.getDataList().get(0).getShop().getMinFreeDeliveryAmount());//免配送费起步金额
            // For example, a total of 30 with a free-delivery threshold of 25 charges nothing,
            // while 20 charges the shop's deliveryCost; this runs in both dine-in and takeout
            // modes.
            if (cha >= free) {//若合计金额达到免配送费起步金额
                zongPs = 0;
            } else {
                zongPs = post;
            }
            foodsCartListBean.getDataList().get(0).setMoneyPs(zongPs + "");
            cha = DoubleTool.add(cha, zongPs);//加上配送费
        }
        foodsCartListBean.getDataList().get(0).setMoneyAll(cha + "");
    }

    //按金额从高到低排序
    private void sortCoupon(List<CouponBagBean> promotionBeanList) {
        Collections.sort(promotionBeanList, new Comparator<CouponBagBean>() {
            public int compare(CouponBagBean arg0, CouponBagBean arg1) {
                return arg1.getPrice().compareTo(arg0.getPrice());
            }
        });
    }

    /**
     * 购物车列表
     */

    private void getCartList() {
        // Fetches this shop's cart for the current mode, resets the bar, recounts lines and
        // amounts, runs setPrice and then fetches the shop details.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setSid(sid);
        bean.setType(typeG);
        // A table id is sent only in dine-in mode, and only when one was passed in.
        if (typeG.equals("1")) {//1堂食0外卖
            if (!tableId.equals("")) {
                bean.setTableId(tableId);
            }
        }
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCart")
                .bodyType(3, FoodsCartListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<FoodsCartListBean>() {
                    @Override
                    public void onSuccess(FoodsCartListBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // The bar is first reset to its empty state, so a response with no
                            // lines leaves it empty.
                            tvCount.setVisibility(View.GONE);
                            ivBottom.setVisibility(View.GONE);
                            tvPrice.setText("￥" + "0.0");
                            tvDifference.setText(minDeliveryCost + "元");
                            // The new cart replaces the old one before the onClick and setPrice
                            // reads.
                            foodsCartListBean = bean;
                            if (bean.getDataList().size() > 0) {
                                money = 0;
                                // A shop with supportSelfPick "0" hides tvSelf, which in dine-in
                                // mode is the table-list link.
                                if (bean.getDataList().get(0).getShop().getSupportSelfPick().equals("0")) {//不支持自取
                                    tvSelf.setVisibility(View.GONE);
                                }
                                double goodsMoney = 0;
                                if (bean.getDataList().get(0).getGoodsCartList().size() > 0) {
                                    if (bean.getDataList().get(0).getGoodsCartList().size() > 0) {
                                        // The count field is reset and resummed over all lines, so
                                        // it follows the server cart after each reload.
                                        count = 0;
                                        for (int i = 0; i < bean.getDataList().get(0).getGoodsCartList().size(); i++) {
                                            count += Integer.parseInt(bean.getDataList().get(0).getGoodsCartList().get(i).getCount());
                                        }
                                        tvCount.setText(count + "");
                                        // The first line's image becomes the cart thumbnail, with
                                        // corner rounding 3 and a placeholder on load or error.
                                        Glide.with(mContext)
                                                .load(bean.getDataList().get(0).getGoodsCartList().get(0).getImage())
                                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(getApplicationContext(), 3))
                                                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                                                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                                                .into(ivBottom);
                                        ivBottom.setVisibility(View.VISIBLE);
                                        tvCount.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCount.setVisibility(View.GONE);
                                        ivBottom.setVisibility(View.GONE);
                                    }
                                    // Same discount split as setPrice, but only regular and
                                    // discount prices are summed here, with no packing or VIP
                                    // prices.
                                    for (int i = 0; i < bean.getDataList().get(0).getGoodsCartList().size(); i++) {
                                        int count = Integer.parseInt(bean.getDataList().get(0).getGoodsCartList().get(i).getCount());//商品购买数量
                                        int zhuxCount = Integer.parseInt(bean.getDataList().get(0).getGoodsCartList().get(i).getZhekouNum());//折扣数量
                                        int noZhuxCount = count;//非折扣数量
                                        if (zhuxCount > 0) {
                                            if (count > zhuxCount) {
                                                noZhuxCount = count - zhuxCount;
                                            } else {
                                                zhuxCount = count;
                                                noZhuxCount = 0;
                                            }
                                        }
                                        double zhuxAmount = DoubleTool.mul(Double.parseDouble(bean.getDataList().get(0).getGoodsCartList().get(i).getZhekouPrice()), Double.parseDouble(zhuxCount + "")); //商品折扣价总金额
                                        double noZhuxAmount = DoubleTool.mul(Double.parseDouble(bean.getDataList().get(0).getGoodsCartList().get(i).getTakeoutPrice()), Double.parseDouble(noZhuxCount + ""));//商品非折扣总金额
                                        goodsMoney = goodsMoney + zhuxAmount + noZhuxAmount;
                                    }
                                }
                                if (!typeG.equals("1")) {//1堂食0外卖
                                    // For example, a minimum of 20 with goods of 15.5 shows a
                                    // shortfall of 4.5; a shortfall of zero or less hides the row.
                                    double lack = DoubleTool.sub(Double.parseDouble(bean.getDataList().get(0).getShop().getMinDeliveryAmount()), goodsMoney);//差额
                                    if (lack > 0) {
                                        llDifference.setVisibility(View.VISIBLE);
                                        tvDifference.setText(lack + "元");
                                    } else {
                                        llDifference.setVisibility(View.GONE);
                                    }

                                    // For takeout the bar amount adds the cart's total packing
                                    // charge; dine-in shows goods only.
                                    money = DoubleTool.add(goodsMoney, Double.parseDouble(bean.getDataList().get(0).getTotalPackingCharge()));//包装费加总额
                                    tvFee.setText("另需配送费￥" + bean.getDataList().get(0).getShop().getDeliveryCost());
                                } else {

                                    money = goodsMoney;

                                }
                                tvPrice.setText("￥" + String.format("%.2f", money));
                                // setPrice runs after money is set so the first cart entry holds
                                // fresh totals before it can be submitted.
                                setPrice();


                            }
                            // Shop details are fetched after every successful cart load, so the
                            // empty-cart check there sees the new cart.
                            getShopDetails();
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

    /**
     * 加入购物车
     */
    private void addCart() {
        // Adds amount units of the selected skuId; a non-empty table id is sent in either mode.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setGid(gid);
        bean.setType(typeG);
        if (!tableId.equals("")) {
            bean.setTableId(tableId);
        }
        bean.setCount(amount);
        bean.setSkuId(skuId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/addShopCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            ToastUtils.showShortToast("添加成功！");
                            // A successful add reloads the cart so the bar shows the new line.
                            getCartList();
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

    /**
     * 删除购物车
     */
    private void delCart(String cid) {
        // An empty cid deletes the whole shop's cart by sending sids; otherwise cids removes one
        // line.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setTableId(tableId);
        bean.setType(typeG);
        if (cid.equals("")) {
            bean.setSids(sid);
        } else {
            bean.setCids(cid);
        }
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/delShopCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // Reloading after a delete recounts the bar and totals.
                            getCartList();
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

    /**
     * 编辑购物车
     */
    private void editCart(String cid, String count) {
        // The edit sends only the line id and its new count, with no shop, type or table.
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCount(count);
        bean.setCid(cid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/editShopCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            getCartList();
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
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more is disabled in initView, but if it fires it reloads the same way as a refresh.
        getGoodsDetails();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGoodsDetails();
        // The refresh indicator stops as soon as the request is sent, without waiting for the
        // callback.
        refreshLayout.finishRefresh();
    }

    /**
     * Two tabs whose titles and count come from classList; position 0 is the web detail page at
     * the dish's detailUrl and position 1 is the comments for gid.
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
                return WebFragment.getInstance(goodsDetailsBean.getDetailUrl());
            } else if (position == 1) {
                Comment2Fragment commentFragment = new Comment2Fragment();
                return Comment2Fragment.getInstance(gid);
            }
            // Positions past 1 return null; classList holds two titles, so the pager never asks
            // for them.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 移除旧页面
            super.destroyItem(container, position, object);
        }
    }
}
