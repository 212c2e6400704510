/*
 * Drives the app's order screens under Robolectric against a stub server whose Store the tests
 * first seed and then read back. The helpers near the top put orders straight into the store.
 * fromOrdersTab then logs in and walks from the main screen's orders tab to one list screen, and
 * the polling helpers wait for lists, rows, texts and dialogs to settle. Each test taps through
 * lists, details screens and confirmation dialogs. It then checks both the shown text and the
 * store's order state, balance, stock, coupons and comments. Order writes and state reads hold the
 * store object's monitor while they touch the order map.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.mall.lxkj.common.view.EditContentDialog;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.common.view.PayPwdDialog;
import com.mall.lxkj.main.frag.OrderFragment;
import com.mall.lxkj.main.ui.activity.CartOnlineActivity;
import com.mall.lxkj.main.ui.activity.CollectionActivity;
import com.mall.lxkj.main.ui.activity.Comment2Activity;
import com.mall.lxkj.main.ui.activity.CommentActivity;
import com.mall.lxkj.main.ui.activity.GoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.LogisticsActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.OrderActivitesActivity;
import com.mall.lxkj.main.ui.activity.OrderBarDetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderCanteenActivity;
import com.mall.lxkj.main.ui.activity.OrderCjDetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderFoods1DetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderFoods2DetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderGroupDetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderJfDetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderSeckillDetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderShopActivity;
import com.mall.lxkj.main.ui.activity.OrderShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.mall.lxkj.main.ui.activity.PaySuccessActivity;
import com.mall.lxkj.main.ui.activity.RefundActivity;
import com.mall.lxkj.main.ui.activity.RefundDetailsActivity;
import com.mall.lxkj.main.ui.activity.ShopQrcodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import stubserver.Store;

/**
 * Jobs E2–E6: mall orders, refunds, food orders, promotion orders and favourites.
 */
public class OrderJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- orders on the server

    /** An order of the seeded user as the server keeps it, of the given kind and state. */
    private Store.Order order(String id, String kind, String state, String sid) {
        // Builds the order for the seeded user id "100"; any state other than "1" also gets a
        // payment channel and pay time, so only state "1" is stored without payment data.
        Store.Order o = new Store.Order();
        o.id = id;
        o.uid = "100";
        o.kind = kind;
        o.sid = sid;
        o.orderState = state;
        o.placeDate = "2024-05-01 10:00:00";
        o.name = "小明";
        o.phone = "13800138000";
        if (!"1".equals(state)) {
            o.payChannel = "1";
            o.payDate = "2024-05-01 10:01:00";
        }
        // The put holds the same monitor that state() reads under.
        synchronized (server.store()) {
            server.store().orders.put(id, o);
        }
        // The stored object itself is returned, so fields a caller sets afterwards, such as kind,
        // selfPick or couponId, change the order the server holds.
        return o;
    }

    private static void line(Store.Order o, String gid, String skuId, String skuName, String name, String price, int count) {
        // Appends one line item to the order's goods list; order totals are set separately by the
        // callers, so they must be kept in step with the lines by hand.
        Store.OrderItem it = new Store.OrderItem();
        it.gid = gid;
        it.skuId = skuId;
        it.skuName = skuName;
        it.name = name;
        it.image = "{base}/img/goods-" + gid + ".png";
        it.price = price;
        it.count = count;
        o.goods.add(it);
    }

    /** One T-shirt (59.00 + 5.00 freight) from store 503 (its stock taken), paid by balance and sent by express unless unpaid. */
    private Store.Order mallOrder(String id, String state) {
        // Totals trace as 59.00 goods plus 5.00 carriage, giving the 64.00 pay amount that the
        // payment test expects on screen.
        Store.Order o = order(id, "store", state, "503");
        line(o, "1001", "100101", "白色 M", "纯棉短袖T恤", "59.00", 1);
        o.aid = "5201";
        o.location = "浙江省杭州市西湖区文一西路100号";
        o.totalGoodsAmount = "59.00";
        o.carriage = "5.00";
        o.payAmount = "64.00";
        // Shipping data is added for every state but "1", with a tracking number of "SF" plus the
        // order id, so 900003 gives SF900003.
        if (!"1".equals(state)) {
            o.sendDate = "2024-05-01 12:00:00";
            o.logisticsCode = "SF";
            o.logisticsName = "顺丰速运";
            o.logisticsNo = "SF" + id;
        }
        // Each call takes one unit from the first SKU of goods 1001, so a test seeding two such
        // orders leaves that stock two lower until a cancel gives one back.
        server.store().goods.get("1001").skuList.get(0).inventory -= 1;
        return o;
    }

    /**
     * Two dishes (50.00) from shop 601: a table reservation (shopOrderType 1) for table A1, else takeout (2) with
     * 4.00 delivery to the seeded takeout address.
     */
    private Store.Order foodOrder(String id, String shopOrderType, String state) {
        // The dish lines add up to 28.00 + 22.00 = 50.00, the goods total; dishes carry no SKU id
        // or name.
        Store.Order o = order(id, "shop", state, "601");
        o.shopOrderType = shopOrderType;
        line(o, "2001", "", "", "红烧肉", "28.00", 1);
        line(o, "2002", "", "", "宫保鸡丁", "22.00", 1);
        o.totalGoodsAmount = "50.00";
        o.totalYuanjia = "50.00";
        // Type "1" gets a table, a diner count and a booking window and pays 50.00; any other type
        // is delivered and pays 50.00 + 4.00 delivery = 54.00.
        if ("1".equals(shopOrderType)) {
            o.tableId = "6011";
            o.dinersNumber = "2";
            o.beginPreDate = "2024-05-02 18:00:00";
            o.endPreDate = "2024-05-02 20:00:00";
            o.payAmount = "50.00";
        } else {
            o.aid = "5301";
            o.location = "浙江省杭州市西湖区学院路88号";
            o.lat = "30.2760";
            o.lng = "120.1280";
            o.deliveryCost = "4.00";
            o.payAmount = "54.00";
        }
        return o;
    }

    // ---------------------------------------------------------------- screens

    /** Logs in and opens the Orders tab's entry with the given id; answers the screen it opens. */
    private static Activity fromOrdersTab(String entry) {
        // The flag "isFirst" is put before the main screen opens; rb3 then selects the tab, and
        // the assertion fails the test early if no OrderFragment is attached.
        logIn();
        SPUtils.getInstance().put("isFirst", true);
        MainActivity main = open(MainActivity.class);
        Host.click(main, "rb3");
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderFragment));
        // The entry click must start a new screen, which Host.next hands back.
        Host.click(main, entry);
        return Host.next();
    }

    /**
     * Works like Host.next but also checks the started screen's type, using the screen's string as
     * the failure message.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Activity screen = Host.next();
        assertTrue(String.valueOf(screen), type.isInstance(screen));
        return type.cast(screen);
    }

    /** Taps the tab with this title in a screen's tab strip. */
    private static void tab(Activity screen, String strip, String title) {
        // Finds the tab label by exact text, then clicks its parent, the tab view around the
        // label; the short idle lets the pager switch pages.
        View found = find(Host.view(screen, strip), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString()));
        assertNotNull(title, found);
        ((View) found.getParent()).performClick();
        Host.idleFor(100);
    }

    /** The pager page the user sees now. */
    private static Fragment shownPage(FragmentActivity screen) {
        // Several pager pages can be attached at once; the page the user sees is the first one
        // that is visible to the user, resumed and has a view.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.isResumed() && f.getView() != null) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Every list page here is found by the same view id, rv_recycle.
     */
    private static RecyclerView list(Fragment page) {
        return Host.view(page.getView(), "rv_recycle");
    }

    /** Row position of a list once the list shows it. */
    private static View row(RecyclerView list, int position) {
        // Each poll measures and lays out the list at a fixed 1080 by 1920 so it builds its rows,
        // until the holder for this position exists or WAIT runs out.
        assertTrue("row " + position, Host.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, WAIT));
        // The holder is looked up again after the wait; the assertion above ensures it exists
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, String id) {
        return Host.<TextView>view(root, id).getText().toString();
    }

    /**
     * Searches the screen's own decor view, so views inside a dialog's separate window are not
     * reached this way.
     */
    private static String text(Activity screen, String id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static boolean shows(Activity screen, String id, String value) {
        // Polls instead of reading once, because the screen fills its texts in only after its
        // request answers.
        return Host.idleUntil(() -> value.equals(text(screen, id)), WAIT);
    }

    /** The last shown dialog of this type (the main screen's own pop-ups may come up meanwhile). */
    private static <D extends Dialog> D dialog(Class<D> type) {
        // A one-slot array lets the lambda hand the match out while capturing only an effectively
        // final variable.
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName(), Host.idleUntil(() -> {
            // Walks every dialog shown so far and keeps overwriting the slot, so the last matching
            // dialog that is still showing wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }, WAIT));
        return type.cast(found[0]);
    }

    /** Taps the confirm button of the confirmation dialog the screen just showed. */
    private static void confirm(String button) {
        // Clicks a button by its label inside the dialog's own window, so the caller passes a
        // label such as "确认" or "取消".
        Host.clickText(dialog(OkDialog.class).getWindow().getDecorView(), button);
    }

    /**
     * A depth-first, pre-order search: it tests the root first, returns the first match, and
     * returns null when nothing in the tree matches.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText editText(View root) {
        // Returns the first EditText in tree order, or null if the tree has none.
        return (EditText) find(root, v -> v instanceof EditText);
    }

    /**
     * Reads under the store's monitor, the same one order() writes under.
     */
    private String state(String oid) {
        synchronized (server.store()) {
            return server.store().orders.get(oid).orderState;
        }
    }

    private boolean stateBecomes(String oid, String state) {
        // True once the stored state equals the given one within WAIT and false otherwise, so
        // callers wrap it in assertTrue.
        return Host.idleUntil(() -> state.equals(state(oid)), WAIT);
    }

    // ---------------------------------------------------------------- mall orders

    @Test
    public void mallOrdersAreListedByStateAndAnUnpaidOneIsCancelled() {
        // Seeds two orders; on the "all" page the state-"1" order is expected on the first row and
        // the other on the second.
        mallOrder("900001", "5");
        mallOrder("900002", "1");
        OrderShopActivity orders = (OrderShopActivity) fromOrdersTab("ll_shop");
        RecyclerView all = list(shownPage(orders));
        assertEquals("待付款", text(row(all, 0), "tv_state"));
        assertEquals("待收货", text(row(all, 1), "tv_state"));

        // The unpaid tab holds only 900002, so its count is 1 before the cancel and is polled down
        // to 0 after it.
        tab(orders, "stl_order", "待付款");
        RecyclerView unpaid = list(shownPage(orders));
        assertEquals("订单编号：900002", text(row(unpaid, 0), "tv_id"));
        assertEquals(1, unpaid.getAdapter().getItemCount());
        Host.click(row(unpaid, 0), "tv_del");
        confirm("确认");
        // Cancelling must move the stored state to "8".
        assertTrue(stateBecomes("900002", "8"));
        // 20 in stock, two ordered, the cancelled one back
        assertEquals(19, server.store().goods.get("1001").skuList.get(0).inventory);
        assertTrue(Host.idleUntil(() -> unpaid.getAdapter().getItemCount() == 0, WAIT));
    }

    @Test
    public void unpaidMallOrderIsPaidByBalanceThenTrackedAndReceived() {
        mallOrder("900003", "1");
        OrderShopActivity orders = (OrderShopActivity) fromOrdersTab("ll_shop");
        // Paying starts from the row's own pay button rather than from the details screen.
        Host.click(row(list(shownPage(orders)), 0), "tv_pay");
        PayActivity pay = next(PayActivity.class);
        assertEquals("64.00", text(pay, "tv_price"));
        // Balance is chosen before paying; nothing is clicked after the six digits are typed, so
        // the password dialog must act on the entered text alone.
        Host.click(pay, "ll_balance");
        Host.click(pay, "btn_pay");
        editText(dialog(PayPwdDialog.class).getWindow().getDecorView()).setText("123456");
        next(PaySuccessActivity.class);
        assertEquals("5", state("900003"));
        // The 100.00 balance, the same value the unpaid-cancel test expects unchanged, minus the
        // 64.00 pay amount leaves 36.00.
        assertEquals("36.00", server.store().users.get("100").balance);

        // The orders list screen stays open under the payment screens, so its first row can be
        // tapped again.
        row(list(shownPage(orders)), 0).performClick();
        OrderShopDetailsActivity details = next(OrderShopDetailsActivity.class);
        assertTrue(shows(details, "tv_state", "待收货"));
        Host.click(details, "tv_logistics");
        LogisticsActivity logistics = next(LogisticsActivity.class);
        assertEquals("物流单号:SF900003", text(logistics, "tv_logisticsNo"));
        assertTrue(Host.idleUntil(() -> Host.texts(logistics).contains("商家已发货，快件已揽收"), WAIT));

        // The click goes to the details screen still open under the logistics screen; confirming
        // receipt moves the state from "5" to "6".
        Host.click(details, "tv_ok");
        confirm("确认");
        assertTrue(stateBecomes("900003", "6"));
    }

    @Test
    public void receivedMallOrderIsBoughtAgainAndReviewed() {
        mallOrder("900004", "6");
        OrderShopActivity orders = (OrderShopActivity) fromOrdersTab("ll_shop");
        row(list(shownPage(orders)), 0).performClick();
        OrderShopDetailsActivity details = next(OrderShopDetailsActivity.class);
        assertTrue(shows(details, "tv_state", "待评价"));
        Host.click(details, "tv_again");
        // The first answer cancels and the details screen must stay open; the second confirms,
        // opens the cart and puts SKU 100101 into the server cart.
        confirm("取消");
        assertTrue(!details.isFinishing());
        Host.click(details, "tv_again");
        confirm("再次购买");
        next(CartOnlineActivity.class);
        assertEquals("100101", server.store().cartOf("100").get(0).skuId);

        row(list(shownPage(orders)), 0).performClick();
        OrderShopDetailsActivity again = next(OrderShopDetailsActivity.class);
        assertTrue(shows(again, "tv_state", "待评价"));
        Host.click(again, "tv_comment");
        CommentActivity comment = next(CommentActivity.class);
        View goods = row(Host.view(comment, "rv_comment"), 0);
        // Submitting with no rating must stop at a toast; only after a rating and a text does the
        // review reach the server.
        Host.click(comment, "tv_submit");
        assertTrue(toastShows("请给商品评分！"));
        Host.<MaterialRatingBar>view(goods, "mrb_goods").setRating(4);
        Host.<EditText>view(goods, "et_remarks").setText("面料舒服，尺码合适");
        Host.click(comment, "tv_submit");
        assertTrue(stateBecomes("900004", "7"));
        // The newest comment is the last entry in the store's comment list.
        Store.Comment saved = server.store().comments.get(server.store().comments.size() - 1);
        assertEquals("1001", saved.gid);
        assertEquals("4", saved.score);
        assertEquals("面料舒服，尺码合适", saved.content);
    }

    @Test
    public void selfPickOrderShowsItsPickupCode() {
        Store.Order o = mallOrder("900005", "3");
        // These fields are set on the stored order after mallOrder returns and before any screen
        // loads it.
        o.selfPick = "1";
        o.deliverWay = "2";
        // Storage permissions are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        OrderShopActivity orders = (OrderShopActivity) fromOrdersTab("ll_shop");
        row(list(shownPage(orders)), 0).performClick();
        OrderShopDetailsActivity details = next(OrderShopDetailsActivity.class);
        assertTrue(shows(details, "tv_ps", "自提"));
        Host.click(details, "tv_look");
        ShopQrcodeActivity code = next(ShopQrcodeActivity.class);
        assertEquals("核销码900005", text(code, "tv_id"));
        assertEquals("潮流服饰店", text(code, "tv_name"));
        // The code image must be a bitmap drawable set on the view.
        assertTrue(Host.<ImageView>view(code, "iv_qrcode").getDrawable() instanceof BitmapDrawable);
        assertTrue(Host.idleUntil(() -> Host.texts(code).contains("规格：白色 M"), WAIT));
    }

    // ---------------------------------------------------------------- refund

    @Test
    public void refundIsAppliedForAndFollowed() {
        mallOrder("900006", "5");
        OrderShopActivity orders = (OrderShopActivity) fromOrdersTab("ll_shop");
        row(list(shownPage(orders)), 0).performClick();
        OrderShopDetailsActivity details = next(OrderShopDetailsActivity.class);
        assertTrue(shows(details, "tv_state", "待收货"));
        Host.click(details, "tv_refund");
        RefundActivity refund = next(RefundActivity.class);
        // Submitting before a reason is chosen must only show a toast.
        Host.click(refund, "tijiao");
        assertTrue(toastShows("请选择退款原因！"));
        Host.click(refund, "text1");
        AlertDialog reasons = dialog(AlertDialog.class);
        android.widget.ListView items = reasons.getListView();
        // Scans the reason list for "发错货" and clicks its index with a null view.
        int pick = 0;
        while (!"发错货".equals(items.getAdapter().getItem(pick))) {
            pick++;
        }
        items.performItemClick(null, pick, pick);
        Host.type(refund, "et_remarks", "颜色不对");
        Host.click(refund, "tijiao");
        // The stored state becomes "11" and the 64.00 paid returns to the balance: 100.00 + 64.00
        // = 164.00.
        assertTrue(stateBecomes("900006", "11"));
        assertEquals("164.00", server.store().users.get("100").balance);

        // The list screen is still open, so its shown page gives the same order again.
        row(list(shownPage(orders)), 0).performClick();
        OrderShopDetailsActivity after = next(OrderShopDetailsActivity.class);
        assertTrue(shows(after, "tv_state", "审核通过"));
        Host.click(after, "tv_refund2");
        RefundDetailsActivity follow = next(RefundDetailsActivity.class);
        assertEquals("发错货", text(follow, "tv_refund"));
        assertTrue(Host.texts(follow).contains("￥64.00"));
        assertEquals("颜色不对", text(follow, "tv_refund2"));

        // while the refund is still under review the third step keeps its icon, unfilled
        synchronized (server.store()) {
            server.store().orders.get("900006").orderState = "10";
        }
        OrderShopDetailsActivity reviewing = Host.start(new Intent(RuntimeEnvironment.getApplication(), OrderShopDetailsActivity.class)
                .putExtra("orderId", "900006"));
        // The refund-details entry appears only after the order loads, so its visibility is
        // polled.
        assertTrue(Host.idleUntil(() -> Host.view(reviewing, "tv_refund2").getVisibility() == View.VISIBLE, WAIT));
        Host.click(reviewing, "tv_refund2");
        RefundDetailsActivity review = next(RefundDetailsActivity.class);
        assertNotNull(Host.<ImageView>view(review, "iv_3").getDrawable());

        // until the order answers, the details screen offers no refund details to open
        ActivityController<OrderShopDetailsActivity> early = Robolectric.buildActivity(OrderShopDetailsActivity.class,
                new Intent().putExtra("orderId", "900006")).create();
        assertEquals(View.GONE, Host.view(early.get(), "tv_refund2").getVisibility());
        early.destroy();
    }

    // ---------------------------------------------------------------- food orders

    @Test
    public void takeoutOrderShowsTheRiderAndIsConfirmed() {
        // Takeout type "2" in state "7"; both the row and the details screen must show the rider
        // text.
        foodOrder("910001", "2", "7");
        OrderCanteenActivity orders = (OrderCanteenActivity) fromOrdersTab("ll_canteen");
        View first = row(list(shownPage(orders)), 0);
        assertEquals("骑手配送中", text(first, "tv_state"));
        first.performClick();
        OrderFoods1DetailsActivity details = next(OrderFoods1DetailsActivity.class);
        assertTrue(shows(details, "tv_state", "骑手配送中"));
        // The rider-distance line is matched as a substring of all the screen's texts joined
        // together.
        assertTrue(Host.idleUntil(() -> Host.texts(details).toString().contains("骑手距离用户"), WAIT));
        Host.click(details, "tv_ok");
        confirm("确认");
        // Confirming delivery must move the state from "7" to "8".
        assertTrue(stateBecomes("910001", "8"));
    }

    @Test
    public void paidFoodOrderIsCancelledWithAReasonAndRefunded() {
        // A paid takeout order in state "2", whose pay amount is 54.00.
        foodOrder("910002", "2", "2");
        OrderCanteenActivity orders = (OrderCanteenActivity) fromOrdersTab("ll_canteen");
        Host.click(row(list(shownPage(orders)), 0), "tv_del");
        View box = dialog(EditContentDialog.class).getWindow().getDecorView();
        editText(box).setText("不想要了");
        // The typed reason goes with the cancel: the store keeps it as refundReason, the state
        // turns "13", and 54.00 returns, so 100.00 + 54.00 = 154.00.
        Host.clickText(box, "确定");
        assertTrue(stateBecomes("910002", "13"));
        assertEquals("不想要了", server.store().orders.get("910002").refundReason);
        assertEquals("154.00", server.store().users.get("100").balance);
    }

    @Test
    public void eatenTableOrderIsReviewedPerDish() {
        // A table order of type "1" in state "8"; shows polls until the seat text matches.
        foodOrder("910003", "1", "8");
        OrderCanteenActivity orders = (OrderCanteenActivity) fromOrdersTab("ll_canteen");
        row(list(shownPage(orders)), 0).performClick();
        OrderFoods2DetailsActivity details = next(OrderFoods2DetailsActivity.class);
        assertTrue(shows(details, "tv_seat", "A1号桌"));
        Host.click(details, "tv_comment");
        Comment2Activity comment = next(Comment2Activity.class);
        RecyclerView dishes = Host.view(comment, "rv_comment");
        // Dish i gets rating 3 + i and text "好吃" + i, so dish 0 gets 3 and 好吃0, and dish 1 gets 4
        // and 好吃1.
        for (int i = 0; i < 2; i++) {
            Host.<MaterialRatingBar>view(row(dishes, i), "mrb_goods").setRating(3 + i);
            Host.<EditText>view(row(dishes, i), "et_remarks").setText("好吃" + i);
        }
        Host.click(comment, "tv_submit");
        assertTrue(stateBecomes("910003", "9"));
        // Comments are saved in dish order, so the last two entries are dish 2001 and then dish
        // 2002.
        List<Store.Comment> saved = server.store().comments;
        assertEquals("2001", saved.get(saved.size() - 2).gid);
        assertEquals("3", saved.get(saved.size() - 2).score);
        assertEquals("2002", saved.get(saved.size() - 1).gid);
        assertEquals("好吃1", saved.get(saved.size() - 1).content);
    }

    @Test
    public void cancellingAnUnpaidFoodOrderGivesTheCouponBackAndMovesNoMoney() {
        Store.Order o = foodOrder("910004", "2", "1");
        // A coupon in state "2" for shop 601, tied to the order through couponId after the order
        // is stored.
        Store.UserCoupon coupon = new Store.UserCoupon();
        coupon.id = "930001";
        coupon.uid = "100";
        coupon.sid = "601";
        coupon.couponUseScope = "2";
        coupon.money = "5.00";
        coupon.expireDate = "2099-12-31";
        coupon.state = "2";
        server.store().userCoupons.add(coupon);
        o.couponId = "930001";
        OrderCanteenActivity orders = (OrderCanteenActivity) fromOrdersTab("ll_canteen");
        row(list(shownPage(orders)), 0).performClick();
        OrderFoods1DetailsActivity details = next(OrderFoods1DetailsActivity.class);
        assertTrue(shows(details, "tv_state", "待付款"));
        Host.click(details, "tv_del");
        Host.clickText(dialog(EditContentDialog.class).getWindow().getDecorView(), "确定");
        // Cancelling the unpaid order leaves state "10", sets the coupon back to state "1" and
        // keeps the balance at 100.00, since nothing was paid.
        assertTrue(stateBecomes("910004", "10"));
        assertEquals("1", coupon.state);
        assertEquals("100.00", server.store().users.get("100").balance);
    }

    // ---------------------------------------------------------------- promotion orders

    @Test
    public void promotionOrdersOpenTheirDetailsAndPointsOrderIsReceived() {
        // The four arrays run in parallel by index: order kind, tab title, expected state text and
        // details screen class.
        String[] kinds = {"bargain", "seckill", "group", "points", "lottery"};
        String[] tabs = {"砍价", "秒杀", "拼团", "积分兑换", "抽奖"};
        String[] states = {"待收货", "待收货", "待收货", "待收货", "抽奖获得"};
        Class<?>[] screens = {OrderBarDetailsActivity.class, OrderSeckillDetailsActivity.class, OrderGroupDetailsActivity.class,
                OrderJfDetailsActivity.class, OrderCjDetailsActivity.class};
        for (int i = 0; i < kinds.length; i++) {
            // Ids are "92000" plus the index, so 920000 to 920004: index 3, points, is 920003 and
            // index 4, lottery, is 920004.
            mallOrder("92000" + i, "5").kind = kinds[i];
        }
        // The points and lottery orders move to state "3"; only the points order gets 100 points,
        // which its screen must show as 100积分.
        server.store().orders.get("920003").orderState = "3";
        server.store().orders.get("920003").payUserpoint = "100";
        server.store().orders.get("920004").orderState = "3";
        OrderActivitesActivity orders = (OrderActivitesActivity) fromOrdersTab("ll_activity");
        Activity points = null;
        for (int i = 0; i < kinds.length; i++) {
            tab(orders, "stl_order", tabs[i]);
            View first = row(list(shownPage(orders)), 0);
            assertEquals("纯棉短袖T恤", text(first, "tv_title"));
            first.performClick();
            Activity details = Host.next();
            assertEquals(screens[i], details.getClass());
            assertTrue(kinds[i], shows(details, "tv_state", states[i]));
            // Keeps the points details screen, reached at index 3, for the receipt step after the
            // loop.
            points = i == 3 ? details : points;
        }
        assertTrue(Host.texts(points).contains("100积分"));
        Host.click(points, "tv_ok");
        confirm("确认");
        // Confirming receipt moves 920003 from "3" to "4".
        assertTrue(stateBecomes("920003", "4"));
    }

    // ---------------------------------------------------------------- favourites

    @Test
    public void favouritesListShopsStoresGoodsAndInfo() {
        // Favourites are added to the seeded user's sets before the screen loads them.
        Store.User me = server.store().users.get("100");
        me.favShops.add("601");
        me.favShops.add("603");
        me.favStores.add("502");
        me.favGoods.add("1003");
        me.favInfos.add("3002");
        CollectionActivity favourites = (CollectionActivity) fromOrdersTab("ll_collection");
        // Each pair is a tab title and a name that the first row's texts must contain.
        String[][] tabs = {{"美食", "阳光食堂"}, {"超市", "邻里超市"}, {"店铺", "数码专营店"}, {"信息", "专业家政保洁"}, {"商品", "智能手机 X1"}};
        for (String[] t : tabs) {
            tab(favourites, "stl_collection", t[0]);
            View first = row(list(shownPage(favourites)), 0);
            assertTrue(t[1], Host.texts(first).contains(t[1]));
        }
        // The loop ends on the goods tab, so this first row is goods 1003, whose id the details
        // screen must receive as gid.
        row(list(shownPage(favourites)), 0).performClick();
        GoodsDetailsActivity goods = next(GoodsDetailsActivity.class);
        assertEquals("1003", goods.getIntent().getStringExtra("gid"));
    }
}
