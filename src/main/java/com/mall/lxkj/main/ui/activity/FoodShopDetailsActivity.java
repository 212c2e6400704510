/*
 * Shows one food shop's page and keeps it in step with the user's cart for that shop, using server
 * requests for details, cart contents, cart edits, cart deletes and collecting. initView reads the
 * shop id and a mode string from the launching intent and wires the banner, image strip, coupon
 * row and pager touch handling. It then calls getShopDetails, whose response fills the header, the
 * coupons and images, and a three-tab pager. onResume, and each successful cart edit or delete,
 * calls getCartList; its response sets the bottom bar (item count, price, minimum-delivery
 * shortfall) and then calls setPrice to store discount, coupon, delivery and grand totals on the
 * first cart entry. The submit button hands that same entry to one of three order screens, chosen
 * by the mode and by whether a table arrived with the intent.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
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

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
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
import com.mall.lxkj.common.view.SelectedDialog;
import com.mall.lxkj.common.widget.GlideImageLoader0;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.CouponFoodsShopAdapter;
import com.mall.lxkj.main.adapter.FoodsCartAdapter;
import com.mall.lxkj.main.adapter.FoodsClassAdapter;
import com.mall.lxkj.main.entity.CanZhuo_Code_Bean;
import com.mall.lxkj.main.entity.CouponBagBean;
import com.mall.lxkj.main.entity.FoodShopDetailsBean;
import com.mall.lxkj.main.entity.FoodsCartListBean;
import com.mall.lxkj.main.ui.fragment.Foods2Fragment;
import com.mall.lxkj.main.ui.fragment.WebFragment;
import com.mall.lxkj.myapplication.Utils.NavigationUtils;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * description ：美食店铺详情
 */
public class FoodShopDetailsActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    /**
     * Butter Knife fills these view fields from the layout; each one is used by initView or by the
     * request callbacks below.
     */
    @BindView(R2.id.srl_home)
    SmartRefreshLayout srlHome;
    //轮播图
    @BindView(R2.id.banner_home)
    Banner bannerHome;
    //商品分类
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * The tab strip and pager are linked only after the shop details arrive, because the pager
     * adapter needs the shop's announcement and intro URLs.
     */
    @BindView(R2.id.stl_details)
    SlidingTabLayout stlDetails;
    @BindView(R2.id.vp_details)
    ViewPager vpDetails;
    @BindView(R2.id.iv_shop)
    ImageView ivShop;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.mrb_shop)
    MaterialRatingBar mrbShop;
    @BindView(R2.id.tv_score)
    TextView tvScore;
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    /**
     * In mode "1", tvTable is shown and tvSelf either names the current table or becomes a link to
     * the table list; in other modes getCartList hides tvSelf when the shop does not support self
     * pick-up.
     */
    @BindView(R2.id.tv_table)
    TextView tvTable;
    @BindView(R2.id.tv_self)
    TextView tvSelf;
    /**
     * Cleared on every cart response and, outside mode "1", set to the shop's delivery cost; it is
     * hidden in mode "1".
     */
    @BindView(R2.id.tv_fee)
    TextView tvFee;

    /**
     * Horizontal strip of the shop images; getShopDetails refills its list goodsLists in place, so
     * the adapter keeps the same list object.
     */
    private FoodsClassAdapter foodsClassAdapter;
    /**
     * Shows couponLists, which getShopDetails sorts from the largest amount down before notifying
     * this adapter.
     */
    private CouponFoodsShopAdapter couponShopAdapter;
    //店铺详情
    private FoodShopDetailsBean shopDetailsBean;
    //导航
    private List<String> navigationList = new ArrayList<>();
    /**
     * Shop coordinates and address used by the navigation dialog; they stay 0.0 and empty until
     * getShopDetails succeeds.
     */
    private Double lat = 0.0;
    private Double lnt = 0.0;
    private String address = "";
    /**
     * A new dialog is built on every tap of the navigation icon.
     */
    private SelectedDialog selectedDialog;

    /**
     * Cart popup and its child views; ChooseCart creates all of them anew, so they are unset until
     * the cart button has been tapped once.
     */
    private PopupWindow popupWindow2;
    private RecyclerView cartRecycle;
    private TextView tv_del;
    private LinearLayout ll_all_item2;
    private RelativeLayout ll_all2;

    //购物车
    private FoodsCartAdapter foodsCartAdapter;
    /**
     * Holds the last cart response and starts as an empty bean. Each successful getCartList
     * replaces it whole, so lists taken from it earlier, such as the popup's goodList, still
     * belong to the older response.
     */
    private FoodsCartListBean foodsCartListBean = new FoodsCartListBean();
    /**
     * The same image URLs as the banner, shown in the horizontal strip and used for its
     * full-screen preview.
     */
    private ArrayList<String> goodsLists = new ArrayList<String>();

    /**
     * Shop id from the intent; it is sent with the details, cart, delete and collection requests
     * and passed to TableActivity, the order screens and Foods2Fragment.
     */
    private String sid = "";
    /**
     * Tab titles; their count also sets the pager's page count and its off-screen limit.
     */
    private List<String> classList = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @BindView(R2.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ll_difference)
    LinearLayout llDifference;
    @BindView(R2.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R2.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R2.id.tv_distance)
    TextView tvDistance;
    @BindView(R2.id.iv_collection)
    ImageView ivCollection;
    @BindView(R2.id.tv_collection)
    TextView tvCollection;
    @BindView(R2.id.tv_difference)
    TextView tvDifference;

    /**
     * Banner image URLs kept for the full-screen preview; the banner itself is handed a separate
     * copy.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    //收藏
    private String type = "0";
    //是否点餐、预约、排队
    private String typeG = "2";
    //购物车件数
    private int count = 0;
    //优惠券
    private ArrayList<FoodShopDetailsBean.CouponListBean> couponLists = new ArrayList<>();

    //禁止嵌套使用viewpager和recyclerview不左右滑动
    /**
     * 按下位置X/Y坐标
     */
    private float posX = 0, posY = 0;
    /**
     * 当前位置X/Y坐标
     */
    private float curPosX = 0, curPosY = 0;
    //花费
    private double price = 0, money = 0;
    //桌码
    private CanZhuo_Code_Bean table = new CanZhuo_Code_Bean();
    /**
     * Stays empty unless a table bean arrives in mode "1"; getCartList sends it only when it is
     * non-empty, delCart always sends it, and Foods2Fragment receives it.
     */
    private String tableId = "";


    /**
     * Re-fetches the cart every time the screen returns to the foreground, so the bottom bar and
     * the totals match the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCartList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_shop_details;
    }

    @Override
    protected void initView() {
        // Exactly three entries, matching the positions 0 to 2 handled in the navigation dialog's
        // callback.
        navigationList.add("高德地图");
        navigationList.add("百度地图");
        navigationList.add("腾讯地图");

        sid = getIntent().getStringExtra("sid");

        //是否点餐、预约、排队
        typeG = getIntent().getStringExtra("type");
        // typeG replaces the "2" default with the intent's "type" extra, and equals is called on
        // it directly, so the extra is expected to be present. In mode "1" with a table bean, the
        // header shows that table's number and hides the fee and the shortfall. Without a table
        // bean, tvSelf becomes a larger, price-coloured link to the table list.
        if (typeG.equals("1")) {
            //桌码
            table = (CanZhuo_Code_Bean) getIntent().getSerializableExtra("table");
            if (table != null) {
                tableId = table.getId();
                tvTable.setVisibility(View.VISIBLE);
                tvSelf.setText("当前位置：" + table.getNumber());
                tvSelf.setVisibility(View.VISIBLE);
                tvSelf.setTextSize(14);
                tvFee.setVisibility(View.GONE);
                llDifference.setVisibility(View.GONE);
            } else {
                tvSelf.setText("查看可用餐桌");
                tvSelf.setTextColor(getResources().getColor(R.color.price));
                tvSelf.setVisibility(View.VISIBLE);
                tvSelf.setTextSize(18);
                tvFee.setVisibility(View.GONE);
                llDifference.setVisibility(View.GONE);
            }
        }

        // Only pull-to-refresh is used; load-more is switched off, so pulling up does not drive
        // onLoadmore.
        srlHome.setEnableLoadmore(false);

        // The banner starts on the still-empty bannerImages list and is filled later by
        // bannerHome.update in getShopDetails.
        bannerHome.setImageLoader(new GlideImageLoader0());
        bannerHome.setIndicatorGravity(6);
        bannerHome.setImages(bannerImages);
        bannerHome.setDelayTime(4000);
        // Tapping a slide opens a full-screen preview of all banner images, starting at the tapped
        // slide; the builder is given a null save directory.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(null);
                photoPreviewIntentBuilder.previewPhotos(bannerImages) // 当前预览的图片路径集合
                        .currentPosition(position); // 当前预览图片的索引
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        bannerHome.start();

        // The strip scrolls horizontally; tapping an image previews the whole goodsLists starting
        // at that position.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoods.setLayoutManager(manager);
        foodsClassAdapter = new FoodsClassAdapter(R.layout.item_foods_class, goodsLists);
        foodsClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //图片预览
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(null);
                photoPreviewIntentBuilder.previewPhotos(goodsLists) // 当前预览的图片路径集合
                        .currentPosition(position); // 当前预览图片的索引
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        rvGoods.setAdapter(foodsClassAdapter);

        // The coupon row also scrolls horizontally and is backed directly by couponLists.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoupon.setLayoutManager(manager1);
        couponShopAdapter = new CouponFoodsShopAdapter(R.layout.item_coupons, couponLists);
        rvCoupon.setAdapter(couponShopAdapter);

        //禁止嵌套使用viewpager和recyclerview不左右滑动
        vpDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        posX = event.getX();
                        posY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        curPosX = event.getX();
                        curPosY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Both horizontal branches are empty, so a sideways swipe changes nothing
                        // here.
                        if (curPosX - posX > 0
                                && (Math.abs(curPosX - posX) > 25)) {
                            //向右滑动
                        } else if (curPosX - posX < 0
                                && (Math.abs(curPosX - posX) > 25)) {
                            //向左滑动
                        }

                        // The choice is made only when the finger lifts, so it governs how the
                        // parent treats the next gesture rather than the current one.
                        if (curPosY - posY > 0
                                && (Math.abs(curPosY - posY) > 25)) {
                            //向下滑动
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (curPosY - posY < 0
                                && (Math.abs(curPosY - posY) > 25)) {
                            //向上滑动
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                }
                // Returning true consumes every event, so the pager's own touch handling never
                // runs and a sideways swipe does not change pages; pages change through the tab
                // strip instead.
                return true;
            }
        });

        // Details are requested once here; pull-to-refresh requests them again.
        getShopDetails();
    }

    /**
     * The annotation lists R2 ids, as Butter Knife requires in library modules, while getId
     * returns the runtime R ids, so the branches below compare against R.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_table, R2.id.tv_self, R2.id.iv_navigation,
            R2.id.ll_collection, R2.id.ll_call, R2.id.rl_cart, R2.id.tv_zizhi, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back closes the screen through ViewManager.
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_table) {
            // Tapping tvTable only re-fetches the cart.
            getCartList();
        } else if (id == R.id.tv_self) {
            // Acts only in mode "1" without a table, the case in which initView turned tvSelf into
            // a "view tables" link; it opens TableActivity with type 0 and this shop's id.
            if (typeG.equals("1") && table == null) {
                startActivity(new Intent(
                        new Intent(mContext, TableActivity.class)
                                .putExtra("type", 0)
                                .putExtra("sid", sid)
                ));
            }
        } else if (id == R.id.tv_zizhi) {
            // Sends the licence images from the last details response to ZiZhiActivity under the
            // "images" extra.
            startActivity(new Intent(mContext, ZiZhiActivity.class).putExtra("images", (Serializable) shopDetailsBean.getOtherLicenses()));
        } else if (id == R.id.iv_navigation) {
            //打开导航
            if (navigationList.size() > 0) {
                selectedDialog = new SelectedDialog(mContext, new SelectedDialog.SelectedListener() {
                    @Override
                    public void setActivityText(int position) {
                        if (position == 0) {
                            NavigationUtils.goToGaode(lat, lnt, address);
                        } else if (position == 1) {
                            NavigationUtils.goToBaidu(lat, lnt, address);
                        } else if (position == 2) {
                            NavigationUtils.goToTencent(lat, lnt, address);
                        }
                    }
                }, R.style.custom_dialog, navigationList);
                selectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                selectedDialog.show();
            }
        } else if (id == R.id.ll_collection) {
            //收藏店铺
            if (type.equals("1")) {
                // The tap flips the local state and the icon right away; collection() then sends
                // the new value, so "1" asks the server to collect the shop and "0" to remove it.
                type = "0";
                ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
            } else {
                type = "1";
                ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
            }
            collection();
        } else if (id == R.id.ll_call) {
            //打电话
            callPhone(shopDetailsBean.getPhone());
        } else if (id == R.id.rl_cart) {
            //购物车
            if (foodsCartListBean.getDataList().size() > 0) {
                // The popup opens only when the first cart entry has at least one item.
                if (foodsCartListBean.getDataList().get(0).getGoodsCartList().size() > 0) {
                    // ChooseCart has to run before the next two lines, because it creates the
                    // popup and ll_all_item2 that they use.
                    ChooseCart(foodsCartListBean.getDataList().get(0).getGoodsCartList());
                    ll_all_item2.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in_from_bottom));
                    popupWindow2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
            }
        } else if (id == R.id.tv_submit) {
            //提交订单
            if (count == 0) {
                // count is the total quantity summed by the last cart response; zero means there
                // is nothing to order.
                ToastUtils.showLongToast("请选择商品");
                return;
            }

            // Outside mode "1", money (goods plus packing, from getCartList) has to reach the
            // shop's minimum delivery amount. Example: minimum "20" and money 18.5 shows the toast
            // and stops.
            if (!typeG.equals("1") && money < Double.parseDouble(foodsCartListBean.getDataList().get(0).getShop().getMinDeliveryAmount())) {
                ToastUtils.showLongToast("配送金额不足，请继续添加商品");
                return;
            }


            // Mode "1" picks one of two confirmation screens, depending on whether a table arrived
            // with the intent; other modes use OrderOkFoodsActivity. Each one receives the first
            // cart entry, whose totals setPrice has already filled.
            if (typeG.equals("1")) {//预约
                if (table != null) {
                    startActivity(new Intent(mContext, OrderOkFoods3Activity.class)
                            .putExtra("bean", (Serializable) foodsCartListBean.getDataList().get(0))
                            .putExtra("sid", sid)
                            .putExtra("table", table));
                } else {
                    startActivity(new Intent(mContext, OrderOkFoods2Activity.class)
                            .putExtra("bean", (Serializable) foodsCartListBean.getDataList().get(0))
                            .putExtra("sid", sid));
                }

            } else {
                startActivity(new Intent(mContext, OrderOkFoodsActivity.class)
                        .putExtra("bean", (Serializable) foodsCartListBean.getDataList().get(0))
                        .putExtra("sid", sid));
            }


        }
    }


    //打电话
    @Override
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    //购物车弹窗
    public void ChooseCart(List<FoodsCartListBean.DataListBean.GoodsCartListBean> goodList) {
        // Dims the whole window to 60% opacity while the popup is up; lighton restores it, and
        // every way of closing the popup ends by calling it.
        popupWindow2 = new PopupWindow(mContext);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;//0.0-1.0
        getWindow().setAttributes(lp);

        // Inflated with no parent; the popup becomes the content's container through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.popup_cart_foods, null);
        tv_del = (TextView) view.findViewById(R.id.tv_del);
        ll_all_item2 = (LinearLayout) view.findViewById(R.id.ll_all_item);
        ll_all2 = (RelativeLayout) view.findViewById(R.id.ll_all);

        //设置宽
        popupWindow2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高
        popupWindow2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //背景
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置焦点
        popupWindow2.setFocusable(true);
        //点击外界popupwindow消失
        popupWindow2.setOutsideTouchable(true);
        //弹出框的内容
        popupWindow2.setContentView(view);
        //设置动画
        popupWindow2.setAnimationStyle(R.style.ani_bottom);

        // The cart list scrolls vertically and shows the same goodList object that the caller took
        // from foodsCartListBean.
        cartRecycle = (RecyclerView) view.findViewById(R.id.cartRecycle);
        cartRecycle.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter reports a new quantity as a string. "0" removes the row locally, refreshes
        // the list, closes the popup once the list is empty, and then deletes that line on the
        // server. Any other value updates the row's count locally and sends an edit. Either
        // request re-fetches the cart on success, which updates the bottom bar while the open
        // popup keeps working on goodList.
        foodsCartAdapter = new FoodsCartAdapter(mContext, goodList, new FoodsCartAdapter.OnCountClickListener() {
            @Override
            public void OnCountClickListener(String cid, String count, int position) {
                if (count.equals("0")) {
                    goodList.remove(position);
                    foodsCartAdapter.notifyDataSetChanged();
                    if (goodList.size() == 0) {
                        popupWindow2.dismiss();
                        lighton();
                    }
                    delCart(cid);

                } else {
                    goodList.get(position).setCount(count);
                    editCart(cid, count);
                }
            }
        });
        cartRecycle.setAdapter(foodsCartAdapter);

        // A tap on the full-screen root, outside the item panel, closes the popup.
        ll_all2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
                lighton();
            }
        });

        // Clears the whole cart for this shop: an empty id makes delCart send the shop id instead
        // of item ids.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delCart("");
                popupWindow2.dismiss();
                lighton();
            }
        });

        //添加pop窗口关闭事件
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // This also covers outside touches and the back key, which close the focusable popup
            // without going through the click handlers above.
            @Override
            public void onDismiss() {
                lighton();
            }
        });

    }

    //屏幕变亮
    private void lighton() {
        // Puts the window back to full opacity after the dimming done in ChooseCart.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;//0.0-1.0
        getWindow().setAttributes(lp);
    }


    private void collection() {
        // Sends the user id, the toggled type and the shop id. The toast text is chosen from type
        // at the moment the response arrives.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setType(type);
        uidJsonBean.setSid(sid);

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.baseUrl("http://203.0.113.10")
                .url("apiService/member/collectShop")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Result "0" means success in every request in this screen; any other
                        // result shows the server's note.
                        if ("0".equals(data.getResult())) {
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
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }


    //商家详情
    private void getShopDetails() {
        // isView is always "1". Coordinates come from the "location" preferences file, where the
        // longitude is read under the key "log".
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setIsView("1");
        if (SPUtils.getInstance("location") != null) {
            jsonBean.setLat(SPUtils.getInstance("location").getString("lat"));
            jsonBean.setLng(SPUtils.getInstance("location").getString("log"));
        }

        jsonBean.setSid(sid);

        // Outside mode "1", showTable "0" is sent; in mode "1" the field is left unset.
        if (!typeG.equals("1")) {
            jsonBean.setShowTable("0");
        }

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.baseUrl("http://203.0.113.10")
                .url("apiService/member/shopDetail")
                .bodyType(3, FoodShopDetailsBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<FoodShopDetailsBean>() {
                    @Override
                    public void onSuccess(FoodShopDetailsBean data) {
                        if ("0".equals(data.getResult())) {
                            shopDetailsBean = data;
                            // The server's collected flag becomes the local toggle state, so the
                            // next tap flips from the server's value.
                            type = data.getCollected();
                            // The shortfall label is set to the shop's minimum delivery cost only
                            // while the cart is not yet loaded or empty, so it does not overwrite
                            // the shortfall that getCartList computed.
                            if (foodsCartListBean.getDataList() == null || foodsCartListBean.getDataList().size() == 0) {
                                tvDifference.setText(data.getMinDeliveryCost() + "元");
                            }
                            // The VIP badge is only ever made visible here, never hidden again.
                            if (data.getVip().equals(1)) {
                                ivVip.setVisibility(View.VISIBLE);
                            }
                            // A shop with opening "0" gets a disabled submit button labelled as
                            // resting.
                            if (data.getOpening().equals("0")) {
                                tvSubmit.setEnabled(false);
                                tvSubmit.setText("休息中");
                            }
                            // The coordinates are parsed from strings and stored for the
                            // navigation dialog.
                            lat = Double.parseDouble(data.getLat());
                            lnt = Double.parseDouble(data.getLng());
                            address = data.getLocation();
                            tvDistance.setText(data.getDistance());

                            if (shopDetailsBean.getCollected().equals("1")) {
                                ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_on));
                            } else {
                                ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.iv_collection_off));
                            }

                            Glide.with(mContext)
                                    .load(data.getHeadImage())
                                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2))
                                            .placeholder(R.mipmap.ic_placeholder0)
                                            .error(R.mipmap.ic_placeholder0))
                                    .into(ivShop);
                            tvName.setText(data.getName());
                            // The star value arrives as a string and is parsed to a float for the
                            // rating bar.
                            mrbShop.setRating(Float.parseFloat(data.getStar()));
                            tvScore.setText(data.getScore());
                            // Clearing and refilling keeps the same list the adapter holds;
                            // sorting happens before the adapter is notified.
                            couponLists.clear();
                            couponLists.addAll(data.getCouponList());

                            //优惠券排序
                            sortCoupon2(couponLists);

                            couponShopAdapter.notifyDataSetChanged();


                            // The images feed three views: bannerImages for the preview, a new
                            // copy for the banner update, and goodsLists for the strip.
                            bannerImages.clear();
                            bannerImages.addAll(data.getImages());

                            List<String> lists = new ArrayList<>();
                            lists.addAll(data.getImages());
                            bannerHome.update(lists);

                            goodsLists.clear();
                            goodsLists.addAll(data.getImages());
                            foodsClassAdapter.notifyDataSetChanged();

                            // The tabs are rebuilt on every successful response, refreshes
                            // included: three fixed titles, a new adapter, an off-screen limit of
                            // 3 so all pages stay alive, the tab strip re-linked and the first tab
                            // selected.
                            classList.clear();
                            classList.add("商品");
                            classList.add("店铺公告");
                            classList.add("店铺简介");
                            stlDetails.setTabSpaceEqual(true);
                            // The adapter is created here because its getItem reads URLs from
                            // shopDetailsBean, which has just been set.
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            vpDetails.setAdapter(mAdapter);
                            vpDetails.setOffscreenPageLimit(classList.size());
                            stlDetails.setViewPager(vpDetails);
                            vpDetails.setCurrentItem(0);


                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    //优惠券排序
    private void sortCoupon2(List<FoodShopDetailsBean.CouponListBean> couponLists) {
        // Sorts in place from the largest parsed money down, and equal amounts compare as 0.
        // Collections.sort is stable, so ties keep the server's order. Example: "5", "20", "10"
        // becomes "20", "10", "5".
        Collections.sort(couponLists, new Comparator<FoodShopDetailsBean.CouponListBean>() {
            // 进行排序的函数
            @Override
            public int compare(FoodShopDetailsBean.CouponListBean o1, FoodShopDetailsBean.CouponListBean o2) {
                if (Double.parseDouble(o2.getMoney()) < Double.parseDouble(o1.getMoney())) {
                    return -1;
                } else if (Double.parseDouble(o2.getMoney()) > Double.parseDouble(o1.getMoney())) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Public entry that re-fetches the cart; the work happens in getCartList.
     */
    public void getCart() {
        getCartList();
    }

    //计算满减，折扣
    public void setPrice() {
        // Works only on the first cart entry. For each item, up to zhekouNum units get zhekouPrice
        // and the rest are counted as takeoutCount. moneyGoods prices the rest at takeoutPrice,
        // moneyAll prices them at vipDineInPrice, and both add the packing charge per unit.
        // Example: count 5, zhekouNum 2, prices 8/10/9 and packing 1 give zhekou 16, takeout 30,
        // VIP 27 and packing 5, so moneyGoods is 51, moneyAll is 48 and moneyBz is 5.
        double moneyBz = 0;
        double moneyGoods = 0;
        double moneyAll = 0;
        //合计
        for (int i = 0; i < foodsCartListBean.getDataList().get(0).getGoodsCartList().size(); i++) {
            //数量是否>=折扣要求数量
            int count = Integer.parseInt(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getCount());// 家里吃数量
            // Split example: count 5 with zhekouNum 2 gives 2 discounted and 3 others; count 1
            // with zhekouNum 2 gives 1 and 0; zhekouNum 0 leaves every unit in takeoutCount.
            int zhekouCount = Integer.parseInt(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getZhekouNum());// 家里吃折扣数量
            int takeoutCount = count;
            //家里吃可以折扣
            if (zhekouCount > 0) {
                if (count > zhekouCount) {//打包数量
                    takeoutCount = count - zhekouCount;
                } else { //全部数量
                    zhekouCount = count;
                    takeoutCount = 0;
                }
            }

            //家里吃数量价格折扣
            double price = DoubleTool.mul(Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getZhekouPrice()), Double.parseDouble(zhekouCount + ""));
            // priceAll carries the ordinary running total and priceAll2 the VIP one, each seeded
            // from the totals left by the previous item.
            double priceAll = DoubleTool.add(price, moneyGoods);
            double priceAll2 = DoubleTool.add(price, moneyAll);

            //外卖数量价格计算
            double priceTakeout = DoubleTool.mul(Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getTakeoutPrice()), Double.parseDouble(takeoutCount + ""));
            //进店吃vip价格
            double priceVip = DoubleTool.mul(Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getVipDineInPrice()), Double.parseDouble(takeoutCount + ""));

            priceAll = DoubleTool.add(priceTakeout, priceAll);
            priceAll2 = DoubleTool.add(priceVip, priceAll2);

            //计算包装费
            double packingCharge = DoubleTool.mul(Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getPackingCharge()), Double.parseDouble(foodsCartListBean.getDataList().get(0).getGoodsCartList().get(i).getCount()));

            // Each new total is this item's packing plus the running sum already in priceAll or
            // priceAll2, so after the loop both are complete sums over all items.
            moneyBz = DoubleTool.add(moneyBz, packingCharge);
            moneyGoods = DoubleTool.add(packingCharge, priceAll);
            moneyAll = DoubleTool.add(packingCharge, priceAll2);
        }

        //合计,包装费
        foodsCartListBean.getDataList().get(0).setMoneyBz(moneyBz + "");
        //货
        foodsCartListBean.getDataList().get(0).setMoneyGoods(moneyGoods + "");

        //优惠券 最优惠选择
        double huodong = 0;

        // huodong is fixed at 0, so the amount to pay starts equal to moneyGoods.
        double ddjine = DoubleTool.add(moneyGoods, huodong);

        //先优惠券满足，下面使用
        List<CouponBagBean> couponList = new ArrayList<>();
        // A coupon qualifies when its amountLimit does not exceed the order amount; for a user
        // with either VIP state "1", the VIP total moneyAll is compared instead.
        for (int i = 0; i < foodsCartListBean.getDataList().get(0).getMyCouponList().size(); i++) {
            double amountLimit = ddjine;
            //是否是vip
            if (GlobalInfo.getPlatformVipState().equals("1") || GlobalInfo.getDineInVipState().equals("1")) {
                amountLimit = moneyAll;
            }

            if (Double.parseDouble(foodsCartListBean.getDataList().get(0).getMyCouponList().get(i).getAmountLimit()) <= amountLimit) {
                CouponBagBean bagBean = new CouponBagBean();
                bagBean.setCid(foodsCartListBean.getDataList().get(0).getMyCouponList().get(i).getId());
                bagBean.setPrice(Double.parseDouble(foodsCartListBean.getDataList().get(0).getMyCouponList().get(i).getMoney()));
                couponList.add(bagBean);
            }
        }


        String couponId = "";
        double couponPrice = 0.0;
        // After sorting by price from high to low, the single most valuable qualifying coupon is
        // applied. With none, the coupon id stays empty and the amount stays 0.
        if (couponList.size() > 0) {
            sortCoupon(couponList);//从大到小
            couponId = couponList.get(0).getCid();
            couponPrice = couponList.get(0).getPrice();
        }
        // Example: 51 with coupons (limit 50, 5) and (limit 60, 10): only the first qualifies,
        // leaving 46.
        ddjine = DoubleTool.sub(ddjine, couponPrice);

        //优惠券
        foodsCartListBean.getDataList().get(0).setCouponId(couponId);
        foodsCartListBean.getDataList().get(0).setMoneyCoupon(couponPrice + "");

        //计算运费
        if (ddjine > 0) {
            // The delivery cost is added only when something is left to pay, and it drops to 0
            // once the amount reaches minFreeDeliveryAmount. Example: 46 with a free threshold of
            // 40 gives delivery 0 and a total of 46. When nothing is left to pay, MoneyPs is not
            // set at all.
            double deliveryCost = Double.parseDouble(foodsCartListBean.getDataList().get(0).getShop().getDeliveryCost());

            if (ddjine >= Double.parseDouble(foodsCartListBean.getDataList().get(0).getShop().getMinFreeDeliveryAmount())) {
                //运费为0
                deliveryCost = 0;
            }
            foodsCartListBean.getDataList().get(0).setMoneyPs(deliveryCost + "");
            ddjine = DoubleTool.add(ddjine, deliveryCost);// 运费
        }


        //合计
        foodsCartListBean.getDataList().get(0).setMoneyAll(ddjine + "");

    }

    /**
     * Orders by the boxed price from high to low, so index 0 is the largest discount.
     */
    private void sortCoupon(List<CouponBagBean> couponList2) {
        Collections.sort(couponList2, new Comparator<CouponBagBean>() {
            // 进行排序的函数
            @Override
            public int compare(CouponBagBean a, CouponBagBean b) {

                return b.getPrice().compareTo(a.getPrice());
            }
        });
    }

    private void getCartList() {
        // Sends the user id, the shop id and the mode; the table id is added only in mode "1" and
        // only when one is known.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setSid(sid);
        uidJsonBean.setType(typeG);
        if (typeG.equals("1") && !tableId.equals("")) {
            uidJsonBean.setTableId(tableId);
        }

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.baseUrl("http://203.0.113.10")
                .url("apiService/member/shopCart")
                .bodyType(3, FoodsCartListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<FoodsCartListBean>() {
                    @Override
                    public void onSuccess(FoodsCartListBean data) {
                        // The bottom bar is reset to empty first, so an empty dataList leaves a
                        // zero state and skips the totals.
                        if ("0".equals(data.getResult())) {
                            tvFee.setText("");
                            tvCount.setVisibility(View.GONE);
                            ivBottom.setVisibility(View.GONE);
                            tvPrice.setText("￥0.0");
                            foodsCartListBean = data;
                            if (data.getDataList().size() > 0) {
                                price = 0;
                                money = 0;

                                // Self pick-up "0" hides tvSelf, and nothing in this screen shows
                                // it again.
                                if (data.getDataList().get(0).getShop().getSupportSelfPick().equals("0")) {
                                    tvSelf.setVisibility(View.GONE);
                                }

                                if (data.getDataList().get(0).getGoodsCartList().size() > 0) {
                                    if (data.getDataList().get(0).getGoodsCartList().size() > 0) {
                                        // Resets and refills the shared count field that submit
                                        // checks; the loops below declare their own local count.
                                        count = 0;
                                        for (int i = 0; i < data.getDataList().get(0).getGoodsCartList().size(); i++) {
                                            count = count + Integer.parseInt(data.getDataList().get(0).getGoodsCartList().get(i).getCount());
                                        }
                                        tvCount.setText(count + "");
                                        Glide.with(mContext)
                                                .load(data.getDataList().get(0).getGoodsCartList().get(0).getImage())
                                                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                                                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                                                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                                                .into(ivBottom);
                                        ivBottom.setVisibility(View.VISIBLE);
                                        tvCount.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCount.setVisibility(View.GONE);
                                        ivBottom.setVisibility(View.GONE);
                                    }

                                    // The bar price uses the same discounted/other split as
                                    // setPrice, but only the ordinary prices, with no VIP price
                                    // and no packing.
                                    for (int i = 0; i < data.getDataList().get(0).getGoodsCartList().size(); i++) {
                                        //数量是否>=折扣要求数量
                                        int count = Integer.parseInt(data.getDataList().get(0).getGoodsCartList().get(i).getCount());// 家里吃数量
                                        int zhekouCount = Integer.parseInt(data.getDataList().get(0).getGoodsCartList().get(i).getZhekouNum());// 家里吃折扣数量
                                        int takeoutCount = count;
                                        //家里吃可以折扣
                                        if (zhekouCount > 0) {
                                            if (count > zhekouCount) {//打包数量
                                                takeoutCount = count - zhekouCount;
                                            } else { //全部数量
                                                zhekouCount = count;
                                                takeoutCount = 0;
                                            }
                                        }

                                        //数量乘以价格
                                        price = price + DoubleTool.mul(Double.parseDouble(data.getDataList().get(0).getGoodsCartList().get(i).getZhekouPrice()), Double.parseDouble(zhekouCount + ""));
                                        //外卖价格
                                        price = price + DoubleTool.mul(Double.parseDouble(data.getDataList().get(0).getGoodsCartList().get(i).getTakeoutPrice()), Double.parseDouble(takeoutCount + ""));
                                    }
                                }

                                //合计，包装费
                                if (!typeG.equals("1")) {
                                    // Outside mode "1", the shortfall is the minimum delivery
                                    // amount minus price. Example: 20 minus 15 shows "5.0元"; a
                                    // result of zero or less hides the row.
                                    double kouqian = DoubleTool.sub(Double.parseDouble(data.getDataList().get(0).getShop().getMinDeliveryAmount()), price);
                                    if (kouqian > 0) {
                                        llDifference.setVisibility(View.VISIBLE);
                                        tvDifference.setText(kouqian + "元");
                                    } else {
                                        llDifference.setVisibility(View.GONE);
                                    }
                                    //价格+包装费
                                    money = DoubleTool.add(price, Double.parseDouble(data.getDataList().get(0).getTotalPackingCharge()));
                                    tvFee.setText("另需配送费￥" + data.getDataList().get(0).getShop().getDeliveryCost());
                                } else {
                                    money = price;
                                }
                                // Shown with two decimals, for example 23.5 as "￥23.50".
                                tvPrice.setText("￥" + String.format("%.2f", money));

                                // setPrice runs after foodsCartListBean has been replaced, so it
                                // works on the new response.
                                setPrice();
                            }
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    //删除购物车
    private void delCart(String cids) {
        UidJsonBean uidJsonBean = new UidJsonBean();
        // The user id, table id and mode are always sent.
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setTableId(tableId);
        uidJsonBean.setType(typeG);
        // An empty id deletes the whole cart for the shop by sending sids; otherwise the given
        // cart line ids are sent.
        if (cids.equals("")) {
            uidJsonBean.setSids(sid);
        } else {
            uidJsonBean.setCids(cids);
        }

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.baseUrl("http://203.0.113.10")
                .url("apiService/member/delShopCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {
                            // On success the cart is re-fetched so the count, price and totals
                            // follow the deletion.
                            getCartList();
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    //编辑购物车
    private void editCart(String cid, String count) {
        // Sends only the user id, the new quantity and the cart line id; the shop, mode and table
        // are not part of an edit.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setCount(count);
        uidJsonBean.setCid(cid);

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.baseUrl("http://203.0.113.10")
                .url("apiService/member/editShopCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {
                            getCartList();
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    //加载更多
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Reloads the details and ends the load-more animation at once, without waiting for the
        // response.
        getShopDetails();
        refreshlayout.finishLoadmore();
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh spinner is stopped as soon as the request is sent, not when the details
        // arrive.
        getShopDetails();
        refreshlayout.finishRefresh();
    }


    //viewpager adapter
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Backed by classList and shopDetailsBean from the enclosing activity, so it is built only
         * after a details response.
         */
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
            // Page 0 is the goods list for this shop, mode and table; pages 1 and 2 are web pages
            // for the announcement and intro URLs. Any other position returns null, which the
            // three-title classList never requests.
            if (position == 0) {
                Foods2Fragment foods2Fragment = new Foods2Fragment();
                return foods2Fragment.getInstance(sid, typeG, tableId);
            } else if (position == 1) {
                WebFragment webFragment = new WebFragment();
                return webFragment.getInstance(shopDetailsBean.getAnnouncementUrl());
            } else if (position == 2) {
                WebFragment webFragment = new WebFragment();
                return webFragment.getInstance(shopDetailsBean.getIntroDetailUrl());
            }
            return null;
        }

        /**
         * The super call is left out, so pages are not removed when they leave the pager's window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //页面不销毁
        }
    }


}
