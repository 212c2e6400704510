/*
 * Shows a shop's food menu as two linked lists, a category list beside a goods list inside a
 * NestedScrollView, plus a popup for picking a spec before adding goods to the cart. getGoods
 * loads every category with its goods and fills the shared name list, the ClassAllBean list and a
 * table of cumulative scroll offsets in showTitle2. Tapping a category scrolls the goods to its
 * offset, and on API 23+ scrolling the goods moves the highlighted category through
 * currentSection. Adding goods runs getGoodsDetails, then Choose, which builds the popup and
 * tracks the matched sku in skuId, then addCart. sid, typeG and tableId come from the fragment
 * arguments and feed every request.
 */
package com.mall.lxkj.main.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.base.BaseBean;
import com.mall.lxkj.common.base.BaseLazyFragment;
import com.mall.lxkj.common.bean.UidJsonBean;
import com.mall.lxkj.common.http.GlobalInfo;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.ToastUtils;
import com.mall.lxkj.common.widget.MyListView;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.R2;
import com.mall.lxkj.main.adapter.FoodsChooseAdapter;
import com.mall.lxkj.main.adapter.Home2Adapter;
import com.mall.lxkj.main.adapter.Menu2Adapter;
import com.mall.lxkj.main.entity.ClassAllBean;
import com.mall.lxkj.main.entity.FoodsGoodsDetailsBean;
import com.mall.lxkj.main.entity.FoodsShopGoodsList;
import com.mall.lxkj.main.entity.TagBean;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.FoodsGoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Foods2Fragment extends BaseLazyFragment {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rv_class)
    ListView lv_menu;
    @BindView(R2.id.rv_shop)
    MyListView lv_home;
    @BindView(R2.id.nsv)
    NestedScrollView nsv;
    private PopupWindow popupWindow;
    private ImageView im_close;
    private RecyclerView popupRecycle;
    private SmartRefreshLayout popupSmart;
    private TextView tv_name;

    private LinearLayout ll_all_item;
    private Menu2Adapter menuAdapter;
    private Home2Adapter homeAdapter;
    private FoodsChooseAdapter chooseAdapter;
    private int currentItem;
    private String type = "";
    private String className = "";
    private String classId = "";

    /**
     * Category index that getGoods highlights and jumps the goods list to after each load.
     */
    private int selectedIndex = 0;
    /**
     * Holds 0..n-1, the goods-list row of each category, filled in step with classs.
     */
    private List<Integer> showTitle = new ArrayList<>();
    /**
     * One TagBean per category whose getY is the cumulative pixel offset where that category's
     * block ends, so entry i-1 gives where category i starts.
     */
    private List<TagBean> showTitle2 = new ArrayList<>();

    /**
     * Shared by reference with Home2Adapter, so getGoods refills it in place and only needs
     * notifyDataSetChanged to update the goods list.
     */
    private List<FoodsShopGoodsList.DataListBean> classLists0 = new ArrayList<>();
    private ArrayList<ClassAllBean> classLists = new ArrayList<>();
    /**
     * Category names read by Menu2Adapter and by tvTitle; indices line up with showTitle2.
     */
    private ArrayList<String> classs = new ArrayList<>();


    private String sid = "";//店铺id
    private String cid = "";//类别id
    /**
     * Quantity sent with each cart add; nothing in this class changes it.
     */
    private String amount = "1";
    //规格
    private List<String> TagList = new ArrayList<>();
    private String inventory = null;
    /**
     * Sku id sent by addCart; Choose sets it to the first sku, then replaces it when the chosen
     * spec combination matches another sku.
     */
    private String skuId;
    private String animImgUrl;
    private String typeG = "1";
    private String tableId = "";


    /**
     * Stores the values both in fields and in the arguments Bundle, so initView can restore them
     * from the arguments after the system recreates the fragment with default fields.
     */
    public static Foods2Fragment getInstance(String sid, String typeG,String tableId) {
        Foods2Fragment fragment = new Foods2Fragment();
        fragment.sid = sid;
        fragment.typeG = typeG;
        fragment.tableId = tableId;
        Bundle args = new Bundle();
        args.putString("sid", sid);
        args.putString("typeG", typeG);
        args.putString("tableId", tableId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_foods2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reads back the arguments, keeping the field values as fallbacks for any missing key.
        if (getArguments() != null) {
            sid = getArguments().getString("sid", sid);
            typeG = getArguments().getString("typeG", typeG);
            tableId = getArguments().getString("tableId", tableId);
        }
        // Marks the second entry selected when the first category id is "0", otherwise the first
        // entry.
        for (int i = 0; i < classLists0.size(); i++) {
            ClassAllBean classAllBean = new ClassAllBean();
            classAllBean.setCid(classLists0.get(i).getId());
            classAllBean.setName(classLists0.get(i).getName());
            classAllBean.setSelected(false);
            if (classLists0.get(0).getId().equals("0")){
                if (i == 1)
                classAllBean.setSelected(true);
            }else {
                if (i == 0)
                    classAllBean.setSelected(true);
            }
            classLists.add(classAllBean);
        }


        // The adapter holds the classs list itself, which getGoods fills later.
        menuAdapter = new Menu2Adapter(getActivity(), classs);
        lv_menu.setAdapter(menuAdapter);

        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight(); //屏幕的高度
                int[] ints = new int[2];
                lv_menu.getLocationOnScreen(ints);

                // Sizes the scroll view to fill the space below the menu, e.g. a 1920px screen,
                // menu top at 300px and 90dp = 270px at 3x density gives 1920 - 300 - 270 =
                // 1350px.
                int height = screenHeight - ints[1] - SizeUtils.dp2px(90);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nsv.getLayoutParams();
                layoutParams.height = height;
                nsv.setLayoutParams(layoutParams);

                // Posting defers the scroll until the new height has been laid out.
                nsv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Makes the next section change from the scroll listener skip its title
                        // update, so the title just set here stays.
                        isDj = true;
                        menuAdapter.setSelectItem(position);
                        menuAdapter.notifyDataSetInvalidated();
                        tvTitle.setText(classs.get(position));
                        // Category 0 starts at the top; category p starts where p-1 ends, e.g.
                        // with 2 goods in category 0 it starts at (2*135+35) = 305dp.
                        if (position == 0) {
                            nsv.smoothScrollTo(0, 0);
                        } else {
                            nsv.smoothScrollTo(0, showTitle2.get(position - 1).getY());//获取滚动条的高度，通过传入点击位置，获取y轴坐标
                        }
                    }
                });
            }
        });
        // Tapping a goods item opens its details with tableId, typeG and the goods id; the add
        // button starts the spec popup flow.
        homeAdapter = new Home2Adapter(getActivity(), classLists0, new Home2Adapter.GetClassId() {
            @Override
            public void getClassId(String classId,String goodsList) {
                startActivity(new Intent(getActivity(), FoodsGoodsDetailsActivity.class).putExtra("tableId", tableId).putExtra("typeG",typeG).putExtra("gid", classId));

            }

            @Override
            public void addGoods(String id,View view) {//加入购物车
                getGoodsDetails(id,view);
            }
        });

        lv_home.setAdapter(homeAdapter);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the menu
        // does not follow the goods scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            nsv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight(); //屏幕的高度
                    int[] ints = new int[2];
                    lv_menu.getLocationOnScreen(ints);

                    int height = screenHeight - ints[1] - SizeUtils.dp2px(90);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nsv.getLayoutParams();
                    layoutParams.height = height;
                    nsv.setLayoutParams(layoutParams);

                    // Moves forward one category once the old scroll position passes the end
                    // offset of the current one; getI of the last tag is the last index, so
                    // currentSection never goes past it. Only one step happens per scroll event.
                    if (currentSection < showTitle2.get(showTitle2.size() - 1).getI() && currentSection >= 0) {
                        if (oldScrollY > showTitle2.get(currentSection).getY()) {
                            currentSection = currentSection + 1;
                            if (!isDj) {
                                tvTitle.setText(classs.get(currentSection));
                            }
                            isDj = false;
                            menuAdapter.setSelectItem(currentSection);
                            menuAdapter.notifyDataSetInvalidated();
                            // The runnable reads currentSection when it runs, so it scrolls the
                            // menu to the latest value.
                            lv_menu.post(new Runnable() {
                                public void run() {
                                    lv_menu.smoothScrollToPosition(currentSection);
                                }
                            });
                        }
                    }
                    // Moves back one category when the old scroll position goes above the start
                    // offset of the current one, that is the end offset of the previous category.
                    if (currentSection > 0 && currentSection <= showTitle2.get(showTitle2.size() - 1).getI()) {
                        if (oldScrollY < showTitle2.get(currentSection - 1).getY()) {
                            currentSection = currentSection - 1;
                            if (!isDj) {
                                tvTitle.setText(classs.get(currentSection));
                            }
                            isDj = false;
                            menuAdapter.setSelectItem(currentSection);
                            menuAdapter.notifyDataSetInvalidated();
                            lv_menu.post(new Runnable() {
                                public void run() {
                                    lv_menu.smoothScrollToPosition(currentSection);
                                }
                            });
                        }
                    }

                }
            });
        }
        // Loading starts here, after the adapters and listeners exist, since onSuccess notifies
        // them.
        getGoods();
    }

    /**
     * Index of the category the scroll listener currently treats as visible; it is kept apart from
     * the menu adapter's own selection.
     */
    private int currentSection = 0;
    private boolean isDj = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the shop id; a result of "0" rebuilds every derived list in one pass over dataList,
     * and any other result shows resultNote.
     */
    private void getGoods() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setSid(sid);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopGoodsCategoryList1")
                .bodyType(3, FoodsShopGoodsList.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<FoodsShopGoodsList>() {
                    @Override
                    public void onSuccess(FoodsShopGoodsList data) {
                        if ("0".equals(data.getResult())) {
                            // Clearing first keeps a repeated load from duplicating categories or
                            // stacking offsets on stale values.
                            classLists0.clear();
                            classLists0.addAll(data.getDataList());
                            classLists.clear();
                            classs.clear();
                            showTitle.clear();
                            showTitle2.clear();
                            for (int i = 0; i < data.getDataList().size(); i++) {
                                ClassAllBean classAllBean = new ClassAllBean();
                                classAllBean.setCid(data.getDataList().get(i).getId());
                                classAllBean.setName(data.getDataList().get(i).getName());
                                classAllBean.setSelected(false);
                                if (i == selectedIndex) {
                                    classAllBean.setSelected(true);
                                }
                                classs.add(data.getDataList().get(i).getName());
                                classLists.add(classAllBean);
                                showTitle.add(i);
                                TagBean tag = new TagBean();
                                tag.setI(i);
                                tag.setName("");
                                // Offsets accumulate from the previous entry, e.g. categories with
                                // 2 and 3 goods give 305dp and 305 + (3*135+35) = 745dp, converted
                                // to pixels.
                                int y = 0;
                                if (showTitle2.size() > 0) {
                                    y = showTitle2.get(showTitle2.size() - 1).getY();
                                }
                                tag.setY(y + SizeUtils.dp2px((data.getDataList().get(i).getShopGoodsList().size() * 135) + 35));
                                showTitle2.add(tag);

                            }
                            if(classs.size()>0){
                                tvTitle.setText(classs.get(0));
                            }
                            // Restores the highlight and scroll position to selectedIndex after
                            // the data changes.
                            menuAdapter.setSelectItem(selectedIndex);
                            menuAdapter.notifyDataSetInvalidated();
                            menuAdapter.notifyDataSetChanged();
                            homeAdapter.notifyDataSetChanged();
                            if (showTitle.size() > 0) {
                                // showTitle holds i at index i, so this jumps the goods list to
                                // the selectedIndex category.
                                lv_home.setSelection(showTitle.get(selectedIndex));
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


                    }
                });
    }

    /**
     * Fetches the goods for the current user; on success Choose must run before the animation and
     * showAtLocation, since it creates ll_all_item and popupWindow.
     */
    private void getGoodsDetails(String id, View view) {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        uidJsonBean.setGid(id);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopGoodsDetail")
                .bodyType(3, FoodsGoodsDetailsBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<FoodsGoodsDetailsBean>() {
                    @Override
                    public void onSuccess(FoodsGoodsDetailsBean data) {
                        if ("0".equals(data.getResult())) {
                            Choose(data, id);
                            ll_all_item.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_bottom));
                            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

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


                    }
                });
    }

    /**
     * Builds a new full-screen popup on each call and dims the activity window to alpha 0.6 until
     * lighton restores it.
     */
    public void Choose(final FoodsGoodsDetailsBean resultBean, final String gid) {
        popupWindow = new PopupWindow(getActivity());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.6f;
        getActivity().getWindow().setAttributes(layoutParams);
        View inflate = getLayoutInflater().inflate(R.layout.popup_choose_foods, null);
        ll_all_item = inflate.findViewById(R.id.ll_all_item);
        tv_name = inflate.findViewById(R.id.tv_name);
        tv_name.setText(resultBean.getName());
        // -1 is MATCH_PARENT, so the popup covers the whole window and is laid out from its own
        // bottom-aligned content.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);  //获取焦点才能触发dismiss()和setOnDismissListener()
        popupWindow.setOutsideTouchable(true);  //弹窗外触摸后自动消失！前提是已经调用setFocusable(true)
        popupWindow.setContentView(inflate);
        popupWindow.setAnimationStyle(R.style.ani_bottom);
        im_close = inflate.findViewById(R.id.im_close);
        popupRecycle = inflate.findViewById(R.id.popupRecycle);
        final TextView tvPrice0 = inflate.findViewById(R.id.tvPrice0);
        TextView tvEnter = inflate.findViewById(R.id.tvEnter);
        tvPrice0.setText("¥" + resultBean.getTakeoutPrice());
        // Seeds option "0" for each spec, so before any tap the selection is the first option of
        // every spec.
        for (int i = 0; i < resultBean.getSpecs().size(); i++) {
            TagList.add("0");
        }

        // Defaults to the first sku, which requires the sku list to be non-empty.
        skuId = resultBean.getSkuList().get(0).getId();
        inventory = resultBean.getSkuList().get(0).getInventory();
        popupRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseAdapter = new FoodsChooseAdapter(getActivity(), resultBean.getSpecs());
        popupRecycle.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(new FoodsChooseAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position, int type) {
                // With no seeded entries the tap is appended; otherwise it replaces the option for
                // that spec position.
                if (TagList.size() == 0) {
                    TagList.add(String.valueOf(type));
                } else {
                    TagList.set(position, "" + type);
                }

                // Builds the key only once every spec has a value, e.g. ["1","0"] gives "1_0_",
                // trimmed to "1_0", then takes image, inventory and id from the sku whose indexes
                // match.
                if (TagList.size() == resultBean.getSpecs().size()) {
                    String key = "";
                    for (int j = 0; j < TagList.size(); j++) {
                        key = key + TagList.get(j) + "_";
                    }
                    String keyF = key.substring(0, key.length() - 1);
                    for (int k = 0; k < resultBean.getSkuList().size(); k++) {
                        if (keyF.equals(resultBean.getSkuList().get(k).getIndexes())) {
                            animImgUrl = resultBean.getSkuList().get(k).getImage();
                            tvPrice0.setText("¥" + resultBean.getTakeoutPrice());
                            inventory = resultBean.getSkuList().get(k).getInventory();
                            skuId = resultBean.getSkuList().get(k).getId();
                        }
                    }
                }
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart(gid);
                // Dismissing runs the dismiss listener, which clears TagList for the next popup
                // and restores window brightness.
                popupWindow.dismiss();
            }
        });
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Sets the activity window alpha back to 1 after the popup's dimming.
     */
    private void lighton() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 1f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    /**
     * Posts the selected sku, quantity, type and table; on success the host activity is cast to
     * FoodShopDetailsActivity to refresh its cart, so the fragment must be hosted by that
     * activity.
     */
    private void addCart(String gid) {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        if(tableId.equals("")){
            uidJsonBean.setTableId(tableId);
        }
        uidJsonBean.setGid(gid);
        uidJsonBean.setType(typeG);
        uidJsonBean.setTableId(tableId);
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
                    public void onSuccess(BaseBean data) {
                        if ("0".equals(data.getResult())) {
                            ToastUtils.showShortToast("添加成功！");
                            // The reply can arrive after the fragment has left its activity, in
                            // which case there is no cart to refresh.
                            if (getActivity() != null) {
                                ((FoodShopDetailsActivity) getActivity()).getCart();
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


                    }
                });
    }

    /**
     * Visibility hooks do no work; loading starts from initView.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


}
