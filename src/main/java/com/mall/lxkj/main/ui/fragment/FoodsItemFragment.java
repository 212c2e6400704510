/*
 * Shows the goods of one shop category as a list and lets the user add a chosen variant to the
 * cart. initView reads sid, cid and typeG from the arguments and calls getGoods, which loads the
 * category in one request. Tapping a row opens FoodsGoodsDetailsActivity. Tapping tv_ok or iv_jia
 * fetches the goods details instead, and the success handler calls Choose to build a dimmed bottom
 * popup for picking specs, then shows it. The spec picks held in TagList decide skuId, and tvEnter
 * sends that SKU to addCart, which on success asks the hosting FoodShopDetailsActivity to reload
 * its cart.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.FoodsChooseAdapter;
import com.mall.lxkj.main.adapter.FoodsGoodsAdapter;
import com.mall.lxkj.main.entity.FoodsGoodsDetailsBean;
import com.mall.lxkj.main.entity.FoodsGoodsListBean;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.FoodsGoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class FoodsItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    private List<FoodsGoodsListBean.DataListBean> goodsList = new ArrayList<>();
    private FoodsGoodsAdapter foodsGoodsAdapter;

    private String sid = "";
    private String cid = "";
    /**
     * Never reassigned in this class, so every cart addition sends a count of "1".
     */
    private String amount = "1";

    /**
     * Choose recreates the popup and its views each time it runs. getGoodsDetails uses ll_all_item
     * and popupWindow only after Choose has set them.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_all_item;
    private TextView tv_name;
    private ImageView im_close;
    private RecyclerView popupRecycle;

    private SmartRefreshLayout popupSmart;
    /**
     * Holds one entry per spec group: the index of the choice picked in that group, as a string.
     * Choose fills it, and it is emptied whenever the popup closes.
     */
    private List<String> TagList = new ArrayList<>();
    private String animImgUrl;
    private FoodsChooseAdapter chooseAdapter;
    /**
     * skuId and inventory start at the first SKU in Choose. They change only when the picked
     * indexes match another SKU.
     */
    private String skuId;
    private String inventory = null;
    private String typeG = "1";


    /**
     * Stores the values both in fields and in the arguments, so initView can restore them when the
     * fragment is recreated from its Bundle.
     */
    public static FoodsItemFragment getInstance(String sid, String cid, String typeG) {
        FoodsItemFragment fragment = new FoodsItemFragment();
        Bundle args = new Bundle();
        args.putString("sid", sid);
        args.putString("cid", cid);
        args.putString("typeG", typeG);
        fragment.setArguments(args);
        fragment.sid = sid;
        fragment.cid = cid;
        fragment.typeG = typeG;
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_gird_white;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            sid = getArguments().getString("sid", sid);
            cid = getArguments().getString("cid", cid);
            typeG = getArguments().getString("typeG", typeG);
        }
        // Pull-to-refresh and load-more are both turned off. getGoods requests page 1 of the
        // category in a single call, and nothing here requests later pages.
        srlRecycle.setEnableRefresh(false);
        srlRecycle.setEnableLoadmore(false);
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvRecycle.setLayoutManager(manager);
        foodsGoodsAdapter = new FoodsGoodsAdapter(R.layout.item_foods_goods, goodsList);
        foodsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), FoodsGoodsDetailsActivity.class)
                        .putExtra("typeG", typeG)
                        .putExtra("gid", goodsList.get(position).getId()));
            }
        });
        foodsGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tv_ok and iv_jia child views take the same path: fetch the goods details,
                // then open the spec popup anchored to the tapped view.
                if (view.getId() == R.id.tv_ok) {
                    getGoodsDetails(goodsList.get(position).getId(), view);
                } else if (view.getId() == R.id.iv_jia) {
                    getGoodsDetails(goodsList.get(position).getId(), view);
                }

            }
        });
        rvRecycle.setAdapter(foodsGoodsAdapter);
        getGoods();
    }

    private void getGoods() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setSid(sid);
        uidJsonBean.setCid(cid);
        uidJsonBean.setPageNo("1");
        uidJsonBean.setPageSize("-1");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopGoodsList")
                .bodyType(3, FoodsGoodsListBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<FoodsGoodsListBean>() {
                    @Override
                    public void onSuccess(FoodsGoodsListBean result) {
                        // A result of "0" is handled as success. The list is replaced rather than
                        // appended, and rl_null is shown only when the category has no goods. Any
                        // other result shows its resultNote as a toast.
                        if ("0".equals(result.getResult())) {
                            goodsList.clear();
                            goodsList.addAll(result.getDataList());
                            foodsGoodsAdapter.notifyDataSetChanged();
                            if (goodsList.size() == 0) {
                                rlNull.setVisibility(View.VISIBLE);
                            } else {
                                rlNull.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String desc) {
                        ToastUtils.showShortToast(desc);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
    }


    // 商品详情
    private void getGoodsDetails(final String gid, View view) {
        // Sends the current user id and the goods id. The view parameter is used only as the
        // anchor when the popup is shown.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setGid(gid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopGoodsDetail")
                .bodyType(3, FoodsGoodsDetailsBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<FoodsGoodsDetailsBean>() {
                    @Override
                    public void onSuccess(FoodsGoodsDetailsBean result) {
                        // Choose must run before the next two lines, because it creates
                        // popupWindow and ll_all_item. The content then slides in from the bottom
                        // as the popup appears.
                        if ("0".equals(result.getResult())) {
                            Choose(result, gid);
                            ll_all_item.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_bottom));
                            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String desc) {
                        ToastUtils.showShortToast(desc);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
    }

    /**
     * Builds a new popup for one goods detail and wires its listeners, but does not show it. It
     * dims the activity window to alpha 0.6, which lighton restores. It also fills TagList with
     * one "0" per spec group and starts skuId and inventory at the first SKU, so it needs a
     * non-empty SKU list. Confirming sends skuId through addCart with the given gid.
     */
    public void Choose(FoodsGoodsDetailsBean resultBean, final String gid) {

        popupWindow = new PopupWindow(getActivity());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.6f;
        getActivity().getWindow().setAttributes(params);
        View view = getLayoutInflater().inflate(R.layout.popup_choose_foods, null);
        ll_all_item = view.findViewById(R.id.ll_all_item);
        tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(resultBean.getName());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // With a transparent background set, and focus and outside touches enabled, a tap outside
        // the popup dismisses it and runs the dismiss listener below.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.ani_bottom);
        im_close = view.findViewById(R.id.im_close);
        popupRecycle = view.findViewById(R.id.popupRecycle);

        TextView tvPrice = view.findViewById(R.id.tvPrice0);//价格显示
        TextView tvEnter = view.findViewById(R.id.tvEnter);

        tvPrice.setText("¥" + resultBean.getTakeoutPrice());
        //初始化选择器数据集合
        for (int i = 0; i < resultBean.getSpecs().size(); i++) {
            TagList.add("0");
        }

        // If the user picks no spec, the first SKU in the list is what the cart receives.
        skuId = resultBean.getSkuList().get(0).getId();
        inventory = resultBean.getSkuList().get(0).getInventory();
        popupRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseAdapter = new FoodsChooseAdapter(getActivity(), resultBean.getSpecs());
        popupRecycle.setAdapter(chooseAdapter);

        //选择规格的点击事件
        chooseAdapter.setOnItemClickListener(new FoodsChooseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int fIndex, int cIndex) {
                //判断选择规格的集合中是否是第一次添加该类商品。

                if (TagList.size() == 0) {
                    // Choose normally fills TagList first, so a pick usually overwrites slot
                    // fIndex. Only when TagList is empty is the pick appended as the first slot.
                    TagList.add(String.valueOf(cIndex));
                } else {
                    TagList.set(fIndex, cIndex + "");
                }
                //如果选择的规格组合数量等于商品的规格属性数量那么就对比选择的商品是哪一个
                if (TagList.size() == resultBean.getSpecs().size()) {
                    // Joins the picked indexes with underscores. For example, picks 1 and 0 in two
                    // groups give "1_0", which is compared with each SKU's indexes string.
                    String s = "";
                    for (int i = 0; i < TagList.size(); i++) {
                        s += TagList.get(i) + "_";
                    }
                    // Drops the trailing underscore, so "1_0_" becomes "1_0".
                    s = s.substring(0, s.length() - 1);
                    // Scans every SKU. When the joined string matches, that SKU's image, inventory
                    // and id become current. With no match, the previous skuId and inventory stay.
                    for (int j = 0; j < resultBean.getSkuList().size(); j++) {
                        if (s.equals(resultBean.getSkuList().get(j).getIndexes())) {
                            animImgUrl = resultBean.getSkuList().get(j).getImage();
                            tvPrice.setText("¥" + resultBean.getTakeoutPrice());
                            inventory = resultBean.getSkuList().get(j).getInventory();
                            skuId = resultBean.getSkuList().get(j).getId();
                        }
                    }
                }
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss also fires the dismiss listener, which clears TagList and restores the
                // window brightness.
                addCart(gid);
                popupWindow.dismiss();
            }
        });

        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagList.clear();
                popupWindow.dismiss();
                lighton();

            }
        });

        // Runs however the popup closes, whether by the enter button, the close icon or an outside
        // tap. The next Choose therefore starts from an empty TagList and an undimmed window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TagList.clear();
                lighton();

            }
        });

    }

    /**
     * Resets the window alpha to fully opaque, undoing the 0.6 dimming set in Choose. It needs the
     * fragment to still be attached, because getActivity is dereferenced.
     */
    private void lighton() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        getActivity().getWindow().setAttributes(params);
    }

    // 添加购物车
    private void addCart(String gid) {
        // Sends the user, the goods, typeG, the fixed count and the SKU chosen through the spec
        // picks.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setGid(gid);
        uidJsonBean.setType(typeG);
        uidJsonBean.setCount(amount);
        uidJsonBean.setSkuId(skuId);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/addShopCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result1) {
                        if ("0".equals(result1.getResult())) {
                            ToastUtils.showShortToast("添加成功！");
                            // On success the host must be a FoodShopDetailsActivity, whose getCart
                            // reloads the cart. The null check skips this call when the fragment
                            // has already been detached.
                            if (getActivity() != null) {
                                ((FoodShopDetailsActivity) getActivity()).getCart();
                            }
                        } else {
                            ToastUtils.showShortToast(result1.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String desc) {
                        ToastUtils.showShortToast(desc);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {

                    }
                });
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Only closes the load-more indicator; no further page is requested.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }
}
