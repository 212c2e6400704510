/*
 * Drives the food side of the app: shop lists, a shop's menu and goods pages, the food cart,
 * takeout, table reservation, ordering at a scanned table, and takeout addresses. Each test logs
 * in first and seeds cart lines, addresses or orders straight into the server's store. Helpers
 * find things by the text they show rather than by position: shown searches nested fragment
 * managers for a visible fragment, texts lays a view out tall before reading it, and row, tap and
 * popup poll until the item appears. Takeout pages are opened with shop type "2" and dining in
 * with type "1", and payByBalance settles each placed order from the user's 100.00 balance.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mall.lxkj.common.view.PayPwdDialog;
import com.mall.lxkj.main.entity.CanZhuo_Code_Bean;
import com.mall.lxkj.main.entity.FoodsCartListBean;
import com.mall.lxkj.main.ui.activity.AddressEditFoodsActivity;
import com.mall.lxkj.main.ui.activity.AddressFoodsListActivity;
import com.mall.lxkj.main.ui.activity.CanteenActivity;
import com.mall.lxkj.main.ui.activity.CartFoodsActivity;
import com.mall.lxkj.main.ui.activity.CityActivity;
import com.mall.lxkj.main.ui.activity.FoodMActivity;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.FoodsGoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.LocationActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.Map2Activity;
import com.mall.lxkj.main.ui.activity.MapActivity;
import com.mall.lxkj.main.ui.activity.MarketActivity;
import com.mall.lxkj.main.ui.activity.OrderOkFoods2Activity;
import com.mall.lxkj.main.ui.activity.OrderOkFoods3Activity;
import com.mall.lxkj.main.ui.activity.OrderOkFoodsActivity;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.mall.lxkj.main.ui.activity.PaySuccessActivity;
import com.mall.lxkj.main.ui.activity.TableActivity;
import com.mall.lxkj.main.ui.fragment.Canteen2Fragment;
import com.mall.lxkj.main.ui.fragment.CanteenFragment;
import com.mall.lxkj.main.ui.fragment.CartFoods0Fragment;
import com.mall.lxkj.main.ui.fragment.CartFoodsFragment;
import com.mall.lxkj.main.ui.fragment.ClassHomeFragment;
import com.mall.lxkj.main.ui.fragment.Comment2Fragment;
import com.mall.lxkj.main.ui.fragment.Foods2Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * Food shop lists, a shop and its goods, the food cart, takeout / reservation /
 * table orders, takeout addresses.
 */
public class FoodJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- helpers

    private static MainActivity mainScreen() {
        // Stored each time because the base class clears every stored key before each test.
        SPUtils.getInstance().put("isFirst", true);
        return open(MainActivity.class);
    }

    /** Taps a category of the home tab's category grid and returns the screen it opens. */
    private static Activity homeCategory(int position) {
        // Position 0 opens the canteen list and 1 the supermarket list, as the tests cast the
        // result.
        ClassHomeFragment grid = shown(mainScreen(), ClassHomeFragment.class, null);
        Host.clickItem(Host.view(grid.getView(), "rv_recycle"), position);
        return Host.next();
    }

    /** A fragment of that type with a view, searched through nested fragment managers, that shows text (any when null). */
    private static <F extends Fragment> F shown(FragmentActivity screen, Class<F> type, String text) {
        List<F> found = new ArrayList<>();
        assertTrue(type.getSimpleName() + " showing " + text, Host.idleUntil(() -> {
            // found is emptied on every poll so fragments gone since the last poll are not kept;
            // with text null, any visible fragment of the type counts.
            found.clear();
            collect(screen.getSupportFragmentManager().getFragments(), type, found);
            found.removeIf(f -> text != null && !texts(f.getView()).contains(text));
            return !found.isEmpty();
        }, WAIT));
        // The first match in fragment-manager order wins when several show the text.
        return found.get(0);
    }

    private static <F extends Fragment> void collect(List<Fragment> fragments, Class<F> type, List<F> out) {
        // Only visible fragments are collected, but every added one is searched for children;
        // checking isAdded first keeps a detached fragment from being asked for its child manager.
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) {
                out.add(type.cast(f));
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments(), type, out);
            }
        }
    }

    /** The texts of a part of a screen, laid out tall enough to show all its rows. */
    private static List<String> texts(View root) {
        // 4000 px tall, against 1920 elsewhere, so lists bind rows far below a phone screen; the
        // layout stays on the real view, so later taps hit the rows it bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return Host.texts(root);
    }

    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static boolean shows(View root, String text) {
        return Host.idleUntil(() -> texts(root).contains(text), WAIT);
    }

    private static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    /** The row of a list that shows text. */
    private static View row(View root, String listId, String text) {
        // Each poll lays the list out again through texts so newly arrived rows exist as children;
        // when several rows hold the text, the last one is kept.
        RecyclerView list = Host.view(root, listId);
        View[] found = new View[1];
        assertTrue(text, Host.idleUntil(() -> {
            texts(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        }, WAIT));
        return found[0];
    }

    /** Taps what shows text the way a finger would: the innermost clickable view holding it. */
    private static void tap(View root, String text) {
        // The message is built before the wait, so it lists the texts as they were when tap began,
        // and building it also lays root out.
        assertTrue(text + " not in " + texts(root), Host.idleUntil(() -> tapNow(root, text), WAIT));
    }

    private static boolean tapNow(View root, String text) {
        // The first shown TextView whose whole text equals text is used; the click goes to its
        // nearest clickable ancestor, or to the topmost view reached when none is clickable.
        for (TextView view : views(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                // The 10 ms idle lets the click's posted work run before the next step.
                Host.idleFor(10);
                return true;
            }
        }
        return false;
    }

    private static RecyclerView list(Activity screen, String id) {
        RecyclerView list = Host.view(screen, id);
        // Waits for an adapter with at least one row, so callers can tap position 0 at once.
        assertTrue(id, Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, WAIT));
        return list;
    }

    private static View popup() {
        PopupWindow[] found = new PopupWindow[1];
        // An earlier popup that is no longer showing does not count.
        assertTrue("popup", Host.idleUntil(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && found[0].isShowing(), WAIT));
        return found[0].getContentView();
    }

    /** Picks an entry of a drop-down list (a popup holding a list). */
    private static void pick(String entry) {
        // The popup's content must itself be the AdapterView; entries compare by String.valueOf,
        // and a missing entry fails with its name.
        AdapterView<?> list = (AdapterView<?>) popup();
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // No item view is passed; position and id are both i.
                list.performItemClick(null, i, i);
                Host.idleFor(10);
                return;
            }
        }
        throw new AssertionError(entry);
    }

    private static <A extends Activity> A next(Class<A> type) {
        Activity screen = Host.next();
        assertTrue(type.getSimpleName() + " but " + screen, type.isInstance(screen));
        return type.cast(screen);
    }

    /** A screen opened for a result hands its answer back to the screen that opened it. */
    private static void answer(Activity picker, Activity opener) {
        assertTrue(Host.idleUntil(picker::isFinishing, WAIT));
        // as the system does with a finished screen: it goes away (the app's screen stack drops it)
        Instrumentation system = new Instrumentation();
        system.callActivityOnPause(picker);
        system.callActivityOnStop(picker);
        system.callActivityOnDestroy(picker);
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idleUntil(() -> false, 100);
    }

    private static FoodShopDetailsActivity shop(String type, String sid) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), FoodShopDetailsActivity.class)
                .putExtra("type", type).putExtra("sid", sid));
    }

    /** Taps a goods cell of a shop's menu (a grid inside each menu section). */
    private static void tapGoods(View menu, String name) {
        // Waits for the name, then lays the menu out tall so every section's grid has its cells;
        // the first cell holding the name, in any grid, gets the click with its own position.
        assertTrue(shows(menu, name));
        texts(menu);
        for (GridView cells : views(menu, GridView.class)) {
            for (int i = 0; i < cells.getChildCount(); i++) {
                if (Host.texts(cells.getChildAt(i)).contains(name)) {
                    cells.performItemClick(cells.getChildAt(i), i, i);
                    return;
                }
            }
        }
        // Reached only when no grid cell holds the name after all.
        throw new AssertionError(name);
    }

    /** Puts a line in the user's food cart, as adding it on a shop page would. */
    private void inCart(String sid, String gid, String type, String tableId, int count) {
        Store.ShopCartItem line = new Store.ShopCartItem();
        // The id is "9", the goods id and the type: goods 2002 for takeout gives 920022 and for
        // dining in 920021, so both can sit in the cart at once.
        line.id = "9" + gid + type;
        line.uid = "100";
        line.sid = sid;
        line.gid = gid;
        line.type = type;
        line.tableId = tableId;
        line.count = count;
        synchronized (server.store()) {
            server.store().shopCarts.add(line);
        }
    }

    /** Waits for a shop or goods page to show that many pieces in its cart. */
    private static void inCartShown(Activity page, String count) {
        TextView shown = Host.view(page, "tv_count");
        // isShown is required as well, so a hidden badge still holding an old count does not pass.
        assertTrue(count, Host.idleUntil(() -> shown.isShown() && count.equals(shown.getText().toString()), WAIT));
    }

    private List<Store.ShopCartItem> cart() {
        synchronized (server.store()) {
            // A copy, so the test can iterate it after the lock is released.
            return new ArrayList<>(server.store().shopCarts);
        }
    }

    private Store.Order onlyOrder() {
        synchronized (server.store()) {
            List<Store.Order> orders = server.store().ordersOf("100");
            // Fails unless user 100 has exactly one order.
            assertEquals(1, orders.size());
            return orders.get(0);
        }
    }

    private String balance() {
        synchronized (server.store()) {
            return server.store().users.get("100").balance;
        }
    }

    /** The shown views of a type under root, in layout order. */
    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        // A view counts only when it is itself VISIBLE; children are searched whatever their
        // parent's visibility.
        if (root.getVisibility() == View.VISIBLE && type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    private static EditText editText(View view) {
        // Same depth-first search as in the mall tests: the first EditText under view, or null.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Pays the order the confirm screen placed with the balance and the pay password. */
    private static void payByBalance() {
        PayActivity pay = next(PayActivity.class);
        // The dialog is read right after the pay tap with no wait, and the success screen must
        // follow the typed password.
        Host.click(pay, "ll_balance");
        Host.click(pay, "btn_pay");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof PayPwdDialog);
        editText(dialog.getWindow().getDecorView()).setText("123456");
        next(PaySuccessActivity.class);
    }

    // ---------------------------------------------------------------- food shop lists

    @Test
    public void canteenListsTakeoutAndDineInShopsAndTakesAPickedPlace() {
        // Category 0 opens the canteen list: its takeout tab shows shops 601 and 602 but not the
        // supermarket, and the dine-in tab shows 601 but not 602. Picking a city then reloads the
        // lists with distances.
        logIn();
        CanteenActivity canteen = (CanteenActivity) homeCategory(0);
        View takeout = shown(canteen, CanteenFragment.class, "一杯奶茶").getView();
        assertTrue(texts(takeout).contains("阳光食堂"));
        assertFalse(texts(takeout).contains("邻里超市"));
        View dineIn = shown(canteen, Canteen2Fragment.class, "阳光食堂").getView();
        assertFalse(texts(dineIn).contains("一杯奶茶"));

        Host.click(canteen, "tv_city");
        LocationActivity location = next(LocationActivity.class);
        assertTrue(shows(location, "上海市"));
        tap(location.getWindow().getDecorView(), "上海市");
        answer(location, canteen);
        assertEquals("上海市", Host.<TextView>view(canteen, "tv_city").getText().toString());
        // the lists are asked again from the picked place, so each shop now shows how far it is
        View again = shown(canteen, CanteenFragment.class, "一杯奶茶").getView();
        // The pattern wants digits, a point and exactly one digit, such as 1.2.
        assertTrue(Host.idleUntil(() -> texts(again).stream().anyMatch(t -> t.matches("\\d+\\.\\d")), WAIT));

        // Row 1 of the reloaded takeout list is shop 602, whose page then shows its name.
        Host.clickItem(Host.view(again, "rv_hotel"), 1);
        FoodShopDetailsActivity shop = next(FoodShopDetailsActivity.class);
        assertTrue(shows(shop, "一杯奶茶"));
    }

    @Test
    public void supermarketListsMarketsFiltersAndSearches() {
        logIn();
        // Category 1 lists only the supermarket; class row 1 filters to nothing, and a second tap
        // on it brings the list back.
        MarketActivity market = (MarketActivity) homeCategory(1);
        assertTrue(shows(market, "邻里超市"));
        assertFalse(texts(market).contains("阳光食堂"));
        Host.clickItem(Host.view(market, "rv_class"), 1);
        assertTrue(shows(market, "暂无数据"));
        assertFalse(texts(market).contains("邻里超市"));
        Host.clickItem(Host.view(market, "rv_class"), 1);
        Host.clickItem(list(market, "rv_hotel"), 0);
        FoodShopDetailsActivity shop = next(FoodShopDetailsActivity.class);
        // The supermarket page uses the same Foods2Fragment menu as a food shop.
        assertTrue(shows(shown(shop, Foods2Fragment.class, null).getView(), "矿泉水"));

        // The market screen opened earlier is tapped again; the search screen then filters by the
        // typed text.
        Host.click(market, "ll_home_search");
        FoodMActivity search = next(FoodMActivity.class);
        assertTrue(shows(search, "邻里超市"));
        Host.type(search, "et_search", "水果");
        assertTrue(Host.idleUntil(() -> !texts(search).contains("邻里超市"), WAIT));
        Host.type(search, "et_search", "邻里");
        assertTrue(shows(search, "邻里超市"));
    }

    // ---------------------------------------------------------------- a food shop

    @Test
    public void foodShopMenuAddsToCartCollectsCallsNavigatesAndShowsGoods() {
        // Adds shop 601's first goods through the pop-up, collects the shop, starts a call and
        // tries navigation, then opens goods 2001's page and adds a second piece there.
        logIn();
        FoodShopDetailsActivity shop = shop("2", "601");
        View menu = shown(shop, Foods2Fragment.class, "红烧肉").getView();
        assertTrue(texts(menu).containsAll(Arrays.asList("热菜", "主食", "宫保鸡丁", "米饭")));
        // The first iv_jia in the menu belongs to the first goods, 2001, and the pop-up is
        // confirmed with its defaults.
        Host.click(menu, "iv_jia");
        Host.click(popup(), "tvEnter");
        assertTrue(toastShows("添加成功！"));
        // one 红烧肉 at its discount price plus its packing fee
        assertTrue(shows(shop, "￥21.00"));
        // With the 20.00 discount price the goods page shows below, 21.00 leaves 1.00 of packing
        // fee.
        assertEquals("2001", cart().get(0).gid);

        Host.click(shop, "ll_collection");
        assertTrue(toastShows("已收藏"));
        // The collect tap is checked in the store, under user 100's favShops.
        assertTrue(server.store().users.get("100").favShops.contains("601"));
        Host.click(shop, "ll_call");
        // The call starts an intent with the shop's phone as tel: data, caught by waitStarted.
        assertEquals("tel:0571-6600601", Host.waitStarted(WAIT).getData().toString());
        Host.click(shop, "iv_navigation");
        // The navigation dialog lists map apps, and the AMap entry is picked.
        Host.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图");
        // navigation hands off to a map app; none is installed here
        assertTrue(toastShows("请先安装高德地图"));

        tapGoods(menu, "红烧肉");
        FoodsGoodsDetailsActivity goods = next(FoodsGoodsDetailsActivity.class);
        assertTrue(shows(goods, "折扣价￥20.00    限购1件"));
        Host.clickText(goods.getWindow().getDecorView(), "评价1");
        assertTrue(shows(shown(goods, Comment2Fragment.class, null).getView(), "味道不错，分量足"));
        Host.click(goods, "tv_addCart0");
        Host.click(popup(), "tvEnter");
        // The goods page adds to the same cart line, raising its count to 2 instead of adding
        // another line.
        assertTrue(Host.idleUntil(() -> cart().get(0).count == 2, WAIT));
        inCartShown(goods, "2");
    }

    // ---------------------------------------------------------------- food cart

    @Test
    public void foodCartTotalsEachShopDeletesOneAndSettlesAnother() {
        // Two takeout lines in different shops plus food coupon 802: select-all totals each shop,
        // one shop is deleted and the other settled, and a dine-in line then shows on the other
        // tab.
        logIn();
        inCart("601", "2002", "2", "", 1);
        inCart("602", "2004", "2", "", 2);
        giveCoupon("802");
        CanteenActivity canteen = open(CanteenActivity.class);
        Host.click(canteen, "iv_cart");
        CartFoodsActivity cart = next(CartFoodsActivity.class);
        View takeout = shown(cart, CartFoodsFragment.class, "阳光食堂").getView();
        Host.click(takeout, "iv_isAll");
        // goods + packing - the food coupon (5 off from 20) + delivery for each shop: 22 + 1 - 5 + 4 and 24 + 1 - 5 + 3
        assertTrue(Host.texts(row(takeout, "rv_recycle", "阳光食堂")).contains("￥22.0"));
        assertTrue(Host.texts(row(takeout, "rv_recycle", "一杯奶茶")).contains("￥23.0"));
        // 45.0 is the two shop totals, 22 + 23, with all selected.
        assertTrue(texts(takeout).contains("￥45.0"));

        // Deleting 602's line leaves one line in the store, and the screen drops that shop.
        Host.click(row(takeout, "rv_recycle", "一杯奶茶"), "iv_del");
        assertTrue(Host.idleUntil(() -> cart().size() == 1, WAIT));
        assertTrue(shows(takeout, "￥22.0") && !texts(takeout).contains("一杯奶茶"));
        // Settling the remaining shop hands its 22.0 total to the takeout confirm screen.
        Host.click(row(takeout, "rv_recycle", "阳光食堂"), "tv_settlement");
        OrderOkFoodsActivity order = next(OrderOkFoodsActivity.class);
        assertTrue(shows(order, "宫保鸡丁"));
        assertTrue(texts(order).contains("￥22.0"));

        // the dine-in tab takes the coupon off too: 20 - 5
        inCart("601", "2002", "1", "", 1);
        // The canteen screen opened earlier starts a fresh cart screen, which loads the new
        // dine-in line.
        Host.click(canteen, "iv_cart");
        View dineIn = shown(next(CartFoodsActivity.class), CartFoods0Fragment.class, "阳光食堂").getView();
        Host.click(dineIn, "iv_isAll");
        assertTrue(shows(dineIn, "￥15.0"));
    }

    // ---------------------------------------------------------------- takeout order

    @Test
    public void takeoutOrderToANewAddressIsPlacedAndPaid() {
        logIn();
        inCart("601", "2002", "2", "", 1);
        giveCoupon("802");
        FoodShopDetailsActivity shop = shop("2", "601");
        // 23.00 on the shop bar is 22 goods + 1 packing, before the coupon and delivery fee.
        assertTrue(shows(shop, "￥23.00"));
        Host.click(shop, "tv_submit");
        OrderOkFoodsActivity order = next(OrderOkFoodsActivity.class);
        assertTrue(shows(order, "浙江省杭州市西湖区学院路88号"));
        // 22 + 1 - 5 + 4: the shop page's total handed on matches the confirm screen's
        assertTrue(texts(order).contains("￥22.0"));
        // The confirm screen gets the cart as serializable extra bean, whose total matches what it
        // shows.
        assertEquals("22.0", ((FoodsCartListBean.DataListBean) order.getIntent().getSerializableExtra("bean")).getMoneyAll());
        // The shop page, still open underneath, is used again so the goods page's submit can be
        // checked to hand on the same total.
        tapGoods(shown(shop, Foods2Fragment.class, "红烧肉").getView(), "红烧肉");
        FoodsGoodsDetailsActivity goods = next(FoodsGoodsDetailsActivity.class);
        assertTrue(shows(goods, "￥23.00"));
        Host.click(goods, "tv_submit");
        assertEquals("22.0", ((FoodsCartListBean.DataListBean) next(OrderOkFoodsActivity.class).getIntent().getSerializableExtra("bean")).getMoneyAll());

        Host.click(order, "rl_address");
        // Address rows in the pop-up read phone then name; the delete is cancelled in its confirm
        // dialog, and the screen must stay open.
        Host.click(row(popup(), "rv_recycle", "13800138000小明"), "tv_del");
        Host.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertTrue(!order.isFinishing());
        // tv_save in the pop-up opens the map picker for a new address.
        Host.click(popup(), "tv_save");
        Map2Activity map = next(Map2Activity.class);
        // moved to 学院路88号: the residences within 1 km are listed, nearest first
        Host.<MapView>view(map, "map").getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(30.2760, 120.1280), 15f, 0f, 0f)));
        assertTrue(shows(map, "当前位置：浙江省杭州市西湖区"));
        RecyclerView nearby = Host.view(map, "rv");
        // the header and two rows
        assertTrue(Host.idleUntil(() -> nearby.getAdapter().getItemCount() == 3, WAIT));
        List<String> residences = texts(nearby);
        assertTrue(residences.toString(), residences.indexOf("学院新村") >= 0 && residences.indexOf("学院新村") < residences.indexOf("文三新村"));
        // A search with no match still shows the tips list, with no rows.
        Host.type(map, "et_search", "没有的地方");
        assertTrue(Host.idleUntil(() -> Host.view(map, "rv_tip").getVisibility() == View.VISIBLE, WAIT));
        assertEquals(0, Host.<RecyclerView>view(map, "rv_tip").getAdapter().getItemCount());
        Host.type(map, "et_search", "文三路");
        // The matching tip row is tapped on its own text, which opens the address form as a
        // pop-up.
        tap(row(map.getWindow().getDecorView(), "rv_tip", "文三新村"), "文三新村");
        View form = popup();
        Host.<EditText>view(form, "et_address").setText("3号楼201");
        Host.<EditText>view(form, "et_name").setText("小王");
        Host.<EditText>view(form, "et_phone").setText("13700137000");
        // a refused save leaves the street as it was
        Host.click(form, "tv_save");
        // The first save, with no tag chosen, is refused by toast; tv_tab2 picks a tag and the
        // same save then goes through.
        assertTrue(toastShows("请选择标签"));
        Host.click(form, "tv_tab2");
        Host.click(form, "tv_save");
        // the map closes once its save is answered, and the order screen then asks for the list
        assertTrue(Host.idleUntil(() -> server.store().shopAddresses.size() == 2, WAIT));
        // The stored location joins the tip's street with the text typed into et_address; lat and
        // lng differ from the camera centre 30.2760, 120.1280, so they follow the tapped tip.
        Store.ShopAddress saved = server.store().shopAddresses.get(1);
        assertEquals(Arrays.asList("西湖区", "文三路100号3号楼201", "30.283", "120.132"),
                Arrays.asList(saved.district, saved.location, saved.lat, saved.lng));
        // The answer is delivered after the save, so the order screen reloads the list with the
        // new address.
        answer(map, order);
        tap(popup(), "13700137000小王");
        assertTrue(shows(order, "小王13700137000"));
        assertTrue(texts(order).contains("浙江省杭州市西湖区文三路100号3号楼201"));
        // ll_sTime opens a drop-down of delivery times.
        Host.click(order, "ll_sTime");
        pick("立即配送");
        assertTrue(shows(order, "立即配送"));
        Host.click(order, "tv_submit");
        payByBalance();
        Store.Order placed = onlyOrder();
        assertEquals("小王", placed.name);
        assertEquals("立即配送", placed.deliverTime);
        // Paying 22.00 takes the balance from 100.00 to 78.00; the takeout order ends at state 2
        // and the food cart is emptied.
        assertEquals("22.00", placed.payAmount);
        assertEquals("2", placed.orderState);
        assertEquals("78.00", balance());
        assertTrue(cart().isEmpty());
    }

    // ---------------------------------------------------------------- table reservation

    @Test
    public void tableIsReservedWithPreOrderedFoodAndPaid() {
        logIn();
        inCart("601", "2001", "1", "", 1);
        FoodShopDetailsActivity shop = shop("1", "601");
        // This text marks the dine-in page, which type "1" opens.
        assertTrue(shows(shop, "查看可用餐桌"));
        inCartShown(shop, "1");
        Host.click(shop, "tv_submit");
        OrderOkFoods2Activity order = reservation();
        Host.click(order, "tv_seat");
        TableActivity tables = next(TableActivity.class);
        assertTrue(shows(tables, "须知：请提前15分钟到店"));
        // Row 0 of the table list is A1.
        Host.clickItem(list(tables, "rv_cart"), 0);
        answer(tables, order);
        assertTrue(shows(order, "A1号桌（最低消费0.00）"));
        Host.click(order, "tv_submit");
        payByBalance();
        Store.Order placed = onlyOrder();
        assertEquals("6011", placed.tableId);
        // The end is the start plus the two hours picked in the reservation form.
        assertEquals("2030-06-01 12:00:00", placed.beginPreDate);
        assertEquals("2030-06-01 14:00:00", placed.endPreDate);
        assertEquals("3", placed.orderState);
        assertEquals("80.00", balance());
    }

    /** From the shop page's submit: the reservation form filled for 2030-06-01 12:00, two hours, two people. */
    private static OrderOkFoods2Activity reservation() {
        // The date dialog's NumberPickers are taken in layout order as year, month, day and hour.
        OrderOkFoods2Activity order = next(OrderOkFoods2Activity.class);
        Host.type(order, "et_name", "小明");
        Host.type(order, "et_phone", "13800138000");
        Host.type(order, "et_rCount", "2");
        Host.click(order, "tv_yTime");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        int[] when = {2030, 6, 1, 12};
        for (int i = 0; i < when.length; i++) {
            int old = wheels.get(i).getValue();
            // setValue does not call the change listener, so the listener is called by hand with
            // the old and new value; that call is how the dialog learns the pick.
            wheels.get(i).setValue(when[i]);
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), old, when[i]);
        }
        Host.clickText(picker, "确定");
        Host.click(order, "tv_times");
        // The duration drop-down entry "2" gives two hours.
        pick("2");
        assertTrue(shows(order, "2030-06-01 12:00:00"));
        return order;
    }
    // ---------------------------------------------------------------- ordering at the table

    @Test
    public void scannedTableOrdersFoodAndPays() {
        logIn();
        // what the home tab's scanner hands the shop page for a table's code
        CanZhuo_Code_Bean table = new Gson().fromJson("{\"sId\":\"601\",\"id\":\"6011\",\"personNumber\":\"4\",\"minConsume\":\"0.00\",\"number\":\"A1\"}",
                CanZhuo_Code_Bean.class);
        // The scanned table goes in as the table extra, which puts the page in at-table mode for
        // A1 of shop 601.
        FoodShopDetailsActivity shop = Host.start(new Intent(RuntimeEnvironment.getApplication(), FoodShopDetailsActivity.class)
                .putExtra("type", "1").putExtra("sid", "601").putExtra("table", table));
        assertTrue(shows(shop, "当前位置：A1"));
        View menu = shown(shop, Foods2Fragment.class, "红烧肉").getView();
        Host.click(menu, "iv_jia");
        Host.click(popup(), "tvEnter");
        inCartShown(shop, "1");
        Host.click(shop, "tv_submit");
        OrderOkFoods3Activity order = next(OrderOkFoods3Activity.class);
        // One 2001 at 20, without the packing fee the takeout page adds.
        assertTrue(shows(order, "￥20.0"));
        // 3 diners are entered although the table seats 4, and the order keeps the entered 3.
        Host.type(order, "et_rCount", "3");
        Host.click(order, "tv_submit");
        payByBalance();
        Store.Order placed = onlyOrder();
        // At-table orders are recorded as shopOrderType 4 and end at state 3 after paying.
        assertEquals("4", placed.shopOrderType);
        assertEquals("6011", placed.tableId);
        assertEquals("3", placed.dinersNumber);
        assertEquals("3", placed.orderState);
        assertEquals("80.00", balance());
    }

    // ---------------------------------------------------------------- takeout addresses

    @Test
    public void takeoutAddressesAreAddedWithAMapPickEditedAndDeleted() {
        // A new takeout address takes its position from the map, the seeded one is edited and made
        // default, the new one is deleted, and eleven addresses test paging.
        logIn();
        AddressFoodsListActivity list = open(AddressFoodsListActivity.class);
        assertTrue(shows(list, "浙江省杭州市西湖区学院路88号"));
        Host.click(list, "tv_add");
        AddressEditFoodsActivity add = next(AddressEditFoodsActivity.class);
        Host.click(add, "iv_dingwei");
        MapActivity map = next(MapActivity.class);
        // the map starts at AMap's default camera (Beijing): the nearest district the map knows is named
        assertTrue(shows(map, "当前位置：上海市上海市徐汇区"));
        // tvLocation takes the map's current place back to the form; the latitude 39.90923 checked
        // below comes from that pick, as nothing typed holds coordinates.
        Host.click(map, "tvLocation");
        answer(map, add);
        Host.type(add, "et_nickname", "小王");
        Host.type(add, "et_phone", "13700137000");
        Host.type(add, "et_ssq_address", "北京市东城区");
        Host.type(add, "et_detailed_address", "1号");
        Host.click(add, "tv_save");
        assertTrue(toastShows("保存成功"));
        answer(add, list);
        assertTrue(shows(list, "13700137000小王"));
        // Index 1, after the seeded address at index 0.
        assertEquals("39.90923", server.store().shopAddresses.get(1).lat);

        Host.click(row(list.getWindow().getDecorView(), "rv_recycle", "13800138000小明"), "tv_edit");
        AddressEditFoodsActivity edit = next(AddressEditFoodsActivity.class);
        assertTrue(shows(edit, "学院路88号"));
        Host.type(edit, "et_phone", "13800138001");
        Host.type(edit, "et_detailed_address", "学院路99号");
        // iv_default marks the address as default; without a new map pick, the edit keeps the old
        // latitude 30.2760.
        Host.click(edit, "iv_default");
        Host.click(edit, "tv_save");
        answer(edit, list);
        assertTrue(shows(list, "13800138001小明"));
        assertEquals("30.2760", server.store().shopAddresses.get(0).lat);
        assertEquals("学院路99号", server.store().shopAddresses.get(0).location);
        assertEquals("1", server.store().shopAddresses.get(0).defaults);

        Host.click(row(list.getWindow().getDecorView(), "rv_recycle", "13700137000小王"), "tv_del");
        // The store must drop to one address and the screen must lose the row.
        assertTrue(Host.idleUntil(() -> server.store().shopAddresses.size() == 1, WAIT));
        assertTrue(Host.idleUntil(() -> !texts(list).contains("13700137000小王"), WAIT));

        // eleven addresses: a first page of ten, and scrolling on adds the eleventh alone
        synchronized (server.store()) {
            // 5600 to 5609 plus the one seeded address left make eleven.
            for (int i = 0; i < 10; i++) {
                Store.ShopAddress more = new Store.ShopAddress();
                more.id = "560" + i;
                more.uid = "100";
                more.name = "小李";
                more.phone = "1370013700" + i;
                server.store().shopAddresses.add(more);
            }
        }
        AddressFoodsListActivity all = open(AddressFoodsListActivity.class);
        RecyclerView rows = Host.view(all, "rv_recycle");
        assertTrue(Host.idleUntil(() -> rows.getAdapter().getItemCount() == 10, WAIT));
        // autoLoadmore asks for the second page, which holds only the eleventh.
        Host.<SmartRefreshLayout>view(all, "srl_recycle").autoLoadmore();
        assertTrue(Host.idleUntil(() -> rows.getAdapter().getItemCount() == 11, WAIT));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void cityListPicksAnOpenCity() {
        logIn();
        CityActivity city = open(CityActivity.class);
        assertTrue(shows(city, "南京市"));
        // the located city (none here: there is no location fix) is not one of the open cities
        Host.click(city, "tv_city");
        assertTrue(toastShows("当前城市暂未开通！"));
        tap(city.getWindow().getDecorView(), "南京市");
        assertTrue(city.isFinishing());
        assertEquals(1, shadowOf(city).getResultCode());
        assertEquals("320100", shadowOf(city).getResultIntent().getStringExtra("cid"));
    }

    /**
     * Each refusal is tried in turn on shop 602 and then 601: an empty cart, a cart below the
     * delivery minimum, no address, and a closed shop; none of them places an order.
     */
    @Test
    public void takeoutNeedsGoodsTheMinimumAnOpenShopAndAnAddress() {
        logIn();
        FoodShopDetailsActivity tea = shop("2", "602");
        View menu = shown(tea, Foods2Fragment.class, "珍珠奶茶").getView();
        Host.click(tea, "tv_submit");
        assertTrue(toastShows("请选择商品"));
        Host.click(menu, "iv_jia");
        View choose = popup();
        // Tapping the size entry picks sku 200402 before confirming.
        tap(choose, "大杯");
        Host.click(choose, "tvEnter");
        inCartShown(tea, "1");
        assertEquals("200402", cart().get(0).skuId);
        // 12.00 is 3 short of the shop's 15.00 minimum
        assertTrue(shows(tea, "3.0元"));
        Host.click(tea, "tv_submit");
        assertTrue(toastShows("配送金额不足，请继续添加商品"));
        // the cart holds the short shop back too, though its delivery fee lifts the total to 15.5
        Host.click(open(CanteenActivity.class), "iv_cart");
        View takeout = shown(next(CartFoodsActivity.class), CartFoodsFragment.class, "一杯奶茶").getView();
        Host.click(takeout, "iv_isAll");
        Host.click(row(takeout, "rv_recycle", "一杯奶茶"), "tv_settlement");
        // A null from waitStarted is the pass: the cart's settle starts nothing within 500 ms.
        assertEquals(null, Host.waitStarted(500));

        synchronized (server.store()) {
            // With no addresses stored, the confirm screen has none to submit with.
            server.store().shopAddresses.clear();
        }
        inCart("601", "2002", "2", "", 1);
        FoodShopDetailsActivity canteen = shop("2", "601");
        inCartShown(canteen, "1");
        Host.click(canteen, "tv_submit");
        OrderOkFoodsActivity order = next(OrderOkFoodsActivity.class);
        Host.click(order, "tv_submit");
        assertTrue(toastShows("请选择收货地址"));

        synchronized (server.store()) {
            // opening "0" closes shop 601; its page then shows the closed state, disables submit
            // and refuses cart additions by toast.
            server.store().shops.get("601").opening = "0";
        }
        FoodShopDetailsActivity closed = shop("2", "601");
        assertTrue(shows(closed, "休息中"));
        assertFalse(Host.view(closed, "tv_submit").isEnabled());
        Host.click(shown(closed, Foods2Fragment.class, "红烧肉").getView(), "iv_jia");
        Host.click(popup(), "tvEnter");
        assertTrue(toastShows("店铺休息中"));
        assertTrue(server.store().ordersOf("100").isEmpty());
    }

    /**
     * Booking 12:00 to 14:00 overlaps another user's 11:00 to 13:00 hold on A1, so A1 is refused.
     * A2 is free but needs 100.00, far above the 2.00 of rice in the cart, so submit is refused
     * and no order is placed.
     */
    @Test
    public void reservationNeedsAFreeTableAndItsMinimumSpend() {
        logIn();
        // another diner holds A1 from 11:00 to 13:00 that day
        Store.Order held = new Store.Order();
        // User 101's reservation of table 6011 at shop 601, in state 3, the state a paid
        // reservation reaches.
        held.id = "990001";
        held.uid = "101";
        held.kind = "shop";
        held.sid = "601";
        held.shopOrderType = "1";
        held.tableId = "6011";
        held.orderState = "3";
        held.beginPreDate = "2030-06-01 11:00:00";
        held.endPreDate = "2030-06-01 13:00:00";
        synchronized (server.store()) {
            server.store().orders.put(held.id, held);
        }
        // 2.00 of rice: dining in needs no delivery minimum
        inCart("601", "2003", "1", "", 1);
        FoodShopDetailsActivity shop = shop("1", "601");
        inCartShown(shop, "1");
        Host.click(shop, "tv_submit");
        OrderOkFoods2Activity order = reservation();
        Host.click(order, "tv_submit");
        // Submitting with no table chosen is refused first.
        assertTrue(toastShows("请选择座位"));
        Host.click(order, "tv_seat");
        TableActivity tables = next(TableActivity.class);
        Host.clickItem(list(tables, "rv_cart"), 0);
        assertTrue(toastShows("这个桌子已被抢占"));
        // Row 1 is A2, whose minimum spend is 100.00.
        Host.clickItem(list(tables, "rv_cart"), 1);
        answer(tables, order);
        assertTrue(shows(order, "A2号桌（最低消费100.00）"));
        Host.click(order, "tv_submit");
        assertTrue(toastShows("未达到该餐桌最低消费100.00元"));
        assertTrue(server.store().ordersOf("100").isEmpty());
    }
}
