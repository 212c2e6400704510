/*
 * Shows the user's store cart grouped by store and moves the ticked goods on to checkout. The user
 * can tick single goods, whole stores or everything, change counts and delete goods. getCart fills
 * the shared lists at start. The adapter calls back into setCount, delGods and isSelect, and these
 * and the click handlers change lists in place, refresh the adapter and call setPrice to recount
 * the totals from the ticked goods. Three selection levels are kept in step: each good's flag,
 * each store's flag, and isAll with its icon and label. Count edits and deletions are sent to the
 * server by editCart and delCart, while the local list changes at once without waiting for the
 * reply.
 */
package com.mall.lxkj.main.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseActivity;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.adapter.CartOnlineAdapter;
import com.mall.lxkj.main.entity.AgencyJsonBean;
import com.mall.lxkj.main.entity.CartOnlineListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartOnlineActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.iv_isAll)
    ImageView ivIsAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_price_vip)
    TextView tvPriceVip;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;


    /**
     * Store groups, each holding its goods. The adapter is built on this same list object, which
     * is only cleared and refilled, never reassigned, so adapter and activity always see the same
     * data.
     */
    private List<CartOnlineListBean.DataListBean> lists = new ArrayList<>();
    private CartOnlineAdapter cartOnlineAdapter;
    /**
     * True while every store is ticked. It decides the select-all icon and whether the label reads
     * "全选" or "全不选".
     */
    private Boolean isAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart_online;
    }

    @Override
    protected void initView() {
        titleText.setText("购物车");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvRecycle.setLayoutManager(layoutManager);
        cartOnlineAdapter = new CartOnlineAdapter(R.layout.item_cart_online_shop, lists, this);
        // Store-level tick box: toggling a store ticks or unticks all of its goods, and then
        // select-all is recomputed from the store flags.
        cartOnlineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.iv_isSelect) {
                    // Unticking a store means not every store is ticked, so the scan below always
                    // finds this store, turns select-all off and returns.
                    if (lists.get(i).getSeleck()) {
                        lists.get(i).setSeleck(false);
                        for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {
                            lists.get(i).getGoodsCartList().get(j).setSeleck(false);
                        }

                        for (int j = 0; j < lists.size(); j++) {
                            if (!lists.get(j).getSeleck()) {
                                isAll = false;
                                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                                tvAll.setText("全选");

                                cartOnlineAdapter.notifyDataSetChanged();
                                setPrice();
                                return;
                            }
                        }
                    } else {
                        lists.get(i).setSeleck(true);
                        for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {
                            lists.get(i).getGoodsCartList().get(j).setSeleck(true);
                        }

                        // Select-all turns on only if no store is left unticked. The first
                        // unticked store found ends the handler early.
                        for (int j = 0; j < lists.size(); j++) {
                            if (!lists.get(j).getSeleck()) {
                                isAll = false;
                                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                                tvAll.setText("全选");

                                cartOnlineAdapter.notifyDataSetChanged();
                                setPrice();
                                return;
                            }
                        }

                        isAll = true;
                        ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                        tvAll.setText("全不选");

                        cartOnlineAdapter.notifyDataSetChanged();
                        setPrice();
                    }
                }
            }
        });
        rvRecycle.setAdapter(cartOnlineAdapter);

        // Loads the cart after the adapter is attached, so the reply only has to notify it.
        getCart();
    }

    @OnClick({R.id.ll_back, R.id.iv_isAll, R.id.tv_all, R.id.tv_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_isAll || id == R.id.tv_all) {
            // isAll is flipped first, then its new value is pushed down to every store and every
            // good, so the whole cart follows the button.
            if (isAll) {
                isAll = false;
                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                tvAll.setText("全选");
            } else {
                isAll = true;
                ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
                tvAll.setText("全不选");
            }

            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).setSeleck(isAll);
                for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {
                    lists.get(i).getGoodsCartList().get(j).setSeleck(isAll);
                }
            }

            cartOnlineAdapter.notifyDataSetChanged();
            setPrice();
        } else if (id == R.id.tv_pay) {
            // Builds a new group per store holding only that store's ticked goods, so unticked
            // goods stay out of the order while lists itself is left unchanged.
            List<CartOnlineListBean.DataListBean> orderList = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                CartOnlineListBean.DataListBean dataListBean = new CartOnlineListBean.DataListBean();
                List<CartOnlineListBean.DataListBean.GoodsCartListBean> goodsCartList = new ArrayList<>();
                for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {
                    if (lists.get(i).getGoodsCartList().get(j).getSeleck()) {
                        goodsCartList.add(lists.get(i).getGoodsCartList().get(j));
                    }
                }
                if (goodsCartList.size() > 0) {
                    dataListBean.setGoodsCartList(goodsCartList);
                    dataListBean.setMyCouponList(lists.get(i).getMyCouponList());
                    dataListBean.setSeleck(lists.get(i).getSeleck());
                    dataListBean.setStore(lists.get(i).getStore());
                    dataListBean.setTotalAmount(lists.get(i).getTotalAmount());
                    // KP always starts false. Zt turns true only when at least one chosen good has
                    // deliverWay "2".
                    dataListBean.setKP(false);
                    dataListBean.setZt(false);
                    for (int k = 0; k < goodsCartList.size(); k++) {
                        if (goodsCartList.get(k).getDeliverWay().equals("2")) {
                            dataListBean.setZt(true);
                            break;
                        }
                    }
                    // The coupon id and coupon price are reset for every order group rather than
                    // copied from the cart group.
                    dataListBean.setCouponId("");
                    dataListBean.setCouponPrice("0.00");

                    orderList.add(dataListBean);
                }
            }

            // Stores with no ticked goods are skipped, so an empty orderList means nothing is
            // ticked anywhere.
            if(orderList.size()==0){
                ToastUtils.showLongToast("请选择结算商品");
                return;
            }

            // The list travels as a Serializable extra, so every object it holds must be
            // serializable. This screen closes right after.
            startActivity(new Intent(mContext, OrderOkCartActivity.class).putExtra("order", (Serializable) orderList));
            ViewManager.getInstance().finishActivity();
        }
    }

    /**
     * Called by the adapter with a store index, a good index and the new count as text. The count
     * is sent to the server and written into the good at once, then the totals are recounted. A
     * failed request only shows a toast, so the local count stays as edited.
     */
    public void setCount(int firstPosition, int secondPosition, String result) {
        editCart(lists.get(firstPosition).getGoodsCartList().get(secondPosition).getId(), result);

        for (int i = 0; i < lists.size(); i++) {
            lists.get(firstPosition).getGoodsCartList().get(secondPosition).setCount(result);
        }

        cartOnlineAdapter.notifyDataSetChanged();
        setPrice();
    }

    /**
     * Deletes one good by store and good index. The request goes out first and the local list
     * changes without waiting for its reply. When the good is its store's last, the whole store
     * group is removed instead, and an empty cart shows the empty view.
     */
    public void delGods(int groupPosition, int childPosition) {
        delCart(lists.get(groupPosition).getGoodsCartList().get(childPosition).getId());

        if (lists.get(groupPosition).getGoodsCartList().size() > 1) {
            lists.get(groupPosition).getGoodsCartList().remove(childPosition);
        } else {
            lists.remove(groupPosition);
            if (lists.size() == 0) {
                rlNull.setVisibility(View.VISIBLE);
            }
        }

        cartOnlineAdapter.notifyDataSetChanged();
        setPrice();
    }

    /**
     * Toggles one good, then settles its store's flag and select-all. Unticking a good always
     * unticks its store, so select-all always turns off on that path. Ticking a good ticks the
     * store only when all its goods are now ticked. For example, with A ticked and B unticked,
     * ticking B ticks the store, and select-all turns on if every other store is ticked too.
     */
    public void isSelect(int groupPosition, int childPosition) {
        if (lists.get(groupPosition).getGoodsCartList().get(childPosition).getSeleck()) {
            lists.get(groupPosition).setSeleck(false);

            lists.get(groupPosition).getGoodsCartList().get(childPosition).setSeleck(false);

            for (int i = 0; i < lists.size(); i++) {
                if (!lists.get(i).getSeleck()) {
                    isAll = false;
                    ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                    tvAll.setText("全选");

                    cartOnlineAdapter.notifyDataSetChanged();
                    setPrice();
                    return;
                }
            }
        } else {
            lists.get(groupPosition).getGoodsCartList().get(childPosition).setSeleck(true);

            boolean isSelect = true;
            for (int i = 0; i < lists.get(groupPosition).getGoodsCartList().size(); i++) {
                if (!lists.get(groupPosition).getGoodsCartList().get(i).getSeleck()) {
                    isSelect = false;
                    break;
                }
            }
            lists.get(groupPosition).setSeleck(isSelect);

            for (int j = 0; j < lists.size(); j++) {
                if (!lists.get(j).getSeleck()) {
                    isAll = false;
                    ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
                    tvAll.setText("全选");

                    cartOnlineAdapter.notifyDataSetChanged();
                    setPrice();
                    return;
                }
            }

            // The totals do not depend on isAll, so recounting before the flag and icon change
            // gives the same result.
            setPrice();
            isAll = true;
            ivIsAll.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            tvAll.setText("全不选");

            cartOnlineAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Sums price, line price and VIP price, each times count, over ticked goods only, using
     * DoubleTool for each product and running sum. Prices and counts are text parsed by
     * Double.parseDouble, which throws on text that is not a number. For example, goods at 10 × 2
     * and 3.5 × 1 add up to 23.5. Each total is printed as a raw double, with no fixed number of
     * decimals.
     */
    public void setPrice() {
        double price = 0.0;
        double priceOld = 0.0;
        double priceVip = 0.0;
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.get(i).getGoodsCartList().size(); j++) {
                if (lists.get(i).getGoodsCartList().get(j).getSeleck()) {
                    price = DoubleTool.add(DoubleTool.mul(Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getPrice()), Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getCount())), price);
                    priceOld = DoubleTool.add(DoubleTool.mul(Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getLinePrice()), Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getCount())), priceOld);
                    priceVip = DoubleTool.add(DoubleTool.mul(Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getVipPrice()), Double.parseDouble(lists.get(i).getGoodsCartList().get(j).getCount())), priceVip);
                }
            }
        }

        tvMoney.setText("￥" + price);
        tvPriceOld.setText("市场价￥" + priceOld);
        // OR keeps the existing paint flags while adding the strike-through to the market price.
        tvPriceOld.setPaintFlags(tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceVip.setText("会员价￥" + priceVip);
    }


    /**
     * Posts the user id as JSON. On a result of "0" a non-empty list replaces the contents of
     * lists and hides the empty view. An empty list shows the empty view and leaves lists as it
     * was, and a null list changes nothing. Any other result shows the server's note as a toast.
     */
    private void getCart() {
        AgencyJsonBean agencyJsonBean = new AgencyJsonBean();
        agencyJsonBean.setUid(GlobalInfo.getUserId());

        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/storeCart")
                .bodyType(3, CartOnlineListBean.class)
                .paramsJson(new Gson().toJson(agencyJsonBean))
                .build()
                .postJson(new OnResultListener<CartOnlineListBean>() {
                    @Override
                    public void onSuccess(CartOnlineListBean result) {
                        if ("0".equals(result.getResult())) {
                            if (result.getDataList() != null) {
                                if (result.getDataList().size() == 0) {
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);

                                    lists.clear();
                                    lists.addAll(result.getDataList());
                                    cartOnlineAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
    }

    /**
     * Asks the server to delete one cart entry, with its id sent in the cids field. Only a non-"0"
     * result or a failure is shown, as a toast, and local state is not touched here.
     */
    private void delCart(String cid) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCids(cid);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/delStoreCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
    }

    /**
     * Sends the new count for one cart entry. The reply changes no local state, so the list keeps
     * the edited count whatever the server answers.
     */
    private void editCart(String cid, String count) {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setCount(count);
        bean.setCid(cid);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/editStoreCart")
                .bodyType(3, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
    }


}
