/*
 * Drives mall shopping from the goods page through cart, checkout, pickers and payment. Each test
 * logs in first, seeds carts, addresses or coupons straight into the server's store, and then
 * checks both the screens and what the store recorded. Moves between screens go through next,
 * which takes the next started activity and fails on any other type. Address and coupon pickers
 * return through answer, which hands the finished picker's result to its opener by hand. Prices
 * trace back to goods 1001 at 59 (49 for members), with freight of 5 to the default address or 12
 * out of the province.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mall.lxkj.common.view.PayPwdDialog;
import com.mall.lxkj.main.entity.AddressListBean;
import com.mall.lxkj.main.ui.activity.AddressEditActivity;
import com.mall.lxkj.main.ui.activity.AddressListActivity;
import com.mall.lxkj.main.ui.activity.CartOnlineActivity;
import com.mall.lxkj.main.ui.activity.CouponSActivity;
import com.mall.lxkj.main.ui.activity.GoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderOkActivity;
import com.mall.lxkj.main.ui.activity.OrderOkCartActivity;
import com.mall.lxkj.main.ui.activity.OrderShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.mall.lxkj.main.ui.activity.PaySuccessActivity;
import com.mall.lxkj.main.ui.activity.VipActivity;
import com.mall.lxkj.main.ui.activity.VipRechargeOnlineActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

/**
 * Mall cart, buy now, cart checkout per store, delivery addresses, paying an order,
 * becoming a VIP from the "VIP price" buttons.
 */
public class CartPayJobsTest extends AppTestBase {

    private static String text(View root, String id) {
        return Host.<TextView>view(root, id).getText().toString();
    }

    /**
     * Polls up to WAIT for the text, then asserts it, so a timeout fails with the expected and
     * actual texts rather than a bare false.
     */
    private static void assertShows(Activity screen, String id, String value) {
        Host.idleUntil(() -> value.equals(text(screen.getWindow().getDecorView(), id)), WAIT);
        assertEquals(value, text(screen.getWindow().getDecorView(), id));
    }

    /**
     * The message shows the screen actually started, or null when none was.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Activity screen = Host.next();
        assertTrue(String.valueOf(screen), type.isInstance(screen));
        return type.cast(screen);
    }

    /** Row position of a list once the list shows it. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 by 1920 on each poll because a RecyclerView
        // binds rows only during layout; without it findViewHolderForAdapterPosition stays null
        // even after the data has arrived.
        assertTrue("row " + position, Host.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, WAIT));
        // Callers look up row-level ids inside the returned item view.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Activity screen) {
        return Host.view(screen, "rv_recycle");
    }

    /** A screen opened for a result (a picker) hands its answer back to the screen that opened it. */
    private static void answer(Activity picker, Activity opener) {
        // The result code and data are read only once the picker is finishing.
        assertTrue(Host.idleUntil(picker::isFinishing, WAIT));
        // receiveResult matches the picker's starting intent to the request the opener made and
        // calls the opener's onActivityResult with the picker's result code and data.
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The short idle lets the opener act on the result, such as re-pricing the order, before
        // the next check.
        Host.idleUntil(() -> false, 100);
    }

    /** Types the pay password into the pay-password dialog the screen just showed. */
    private static void enterPayPassword(String password) {
        // Only the latest dialog is checked, so this must follow the tap that shows the pay
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof PayPwdDialog && dialog.isShowing());
        // Setting the text is the only input; callers then wait for a toast or the next screen to
        // see what the dialog did with it.
        editText(dialog.getWindow().getDecorView()).setText(password);
    }

    /**
     * Depth-first search that returns the first EditText under view, or null when there is none.
     */
    private static EditText editText(View view) {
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

    /** Goods details → "buy now" → the spec pop-up's confirm (first spec, count 1) → the order screen. */
    private static OrderOkActivity buyNow(String gid) {
        Activity goods = Host.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("gid", gid));
        // the sales line is set with the goods' details, which "buy now" needs
        assertTrue(Host.idleUntil(() -> Host.texts(goods).stream().anyMatch(s -> s.startsWith("月销")), WAIT));
        // The buy-now tap shows a PopupWindow, read here as the application's latest one.
        Host.click(goods, "tv_pay");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.click(popup, "tvEnter");
        return next(OrderOkActivity.class);
    }

    /**
     * Written without the store's lock; callers add lines before opening any screen that loads the
     * cart.
     */
    private void putInCart(String cid, String gid, String skuId, int count) {
        Store.CartItem line = new Store.CartItem();
        line.id = cid;
        line.uid = "100";
        line.gid = gid;
        line.skuId = skuId;
        line.count = count;
        server.store().carts.add(line);
    }

    /** A second delivery address of the seeded user (not the default). */
    private void addAddress(String id, String province, String city, String district) {
        Store.Address a = new Store.Address();
        a.id = id;
        a.uid = "100";
        a.name = "小明";
        a.phone = "13800138000";
        a.province = province;
        a.city = city;
        a.district = district;
        a.location = "漕溪路1号";
        server.store().addresses.add(a);
    }

    /**
     * Null once the server has removed the line, which the delete check relies on.
     */
    private Store.CartItem cartLine(String cid) {
        synchronized (server.store()) {
            for (Store.CartItem c : server.store().carts) {
                if (c.id.equals(cid)) {
                    return c;
                }
            }
            return null;
        }
    }

    /**
     * Tests read index 0 as the first order placed and 1 as the next.
     */
    private List<Store.Order> orders() {
        synchronized (server.store()) {
            return server.store().ordersOf("100");
        }
    }

    private String balance() {
        synchronized (server.store()) {
            return server.store().users.get("100").balance;
        }
    }

    /**
     * Plus on the first line takes 9001 to 2, the second line is deleted, and settling shows
     * 118.0, two of goods 1001 at 59. Checkout adds 5 freight to the default address (123.0) and
     * 12 for address 5301 (130.0), which the placed order keeps.
     */
    @Test
    public void cartChangesCountDeletesAndSettles() {
        logIn();
        putInCart("9001", "1001", "100101", 1);
        putInCart("9002", "1002", "100201", 1);
        addAddress("5301", "上海市", "上海市", "徐汇区");
        Activity goods = Host.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("gid", "1001"));
        Host.click(goods, "iv_cart");
        CartOnlineActivity cart = next(CartOnlineActivity.class);
        // The cart lists stores, each with its own goods list; both lines sit in the store at row
        // 0.
        RecyclerView lines = Host.view(row(list(cart), 0), "rv_goods");
        assertEquals("纯棉短袖T恤", text(row(lines, 0), "tv_goods"));

        ((ViewGroup) Host.view(row(lines, 0), "amount")).getChildAt(2).performClick();
        assertTrue(Host.idleUntil(() -> cartLine("9001").count == 2, WAIT));
        Host.click(row(Host.view(row(list(cart), 0), "rv_goods"), 1), "iv_del");
        assertTrue(Host.idleUntil(() -> cartLine("9002") == null, WAIT));

        // Select-all comes before paying; with 9002 gone the total is read at once, without a
        // wait.
        Host.click(cart, "tv_all");
        assertEquals("￥118.0", text(cart.getWindow().getDecorView(), "tv_money"));
        Host.click(cart, "tv_pay");
        OrderOkCartActivity checkout = next(OrderOkCartActivity.class);
        assertShows(checkout, "tv_money", "￥123.0");
        // another address: out of the store's province, so the freight and the total follow it
        Host.click(checkout, "rl_address");
        AddressListActivity addresses = next(AddressListActivity.class);
        // Row 1 is the added 5301; row 0 is the seeded default address.
        Host.clickItem(list(addresses), 1);
        answer(addresses, checkout);
        assertShows(checkout, "tv_money", "￥130.0");
        Host.click(checkout, "tv_submit");
        next(PayActivity.class);
        assertEquals("130.00", orders().get(0).payAmount);
    }

    /**
     * The order opens at 54.0, 10 less than the 64.0 seen without coupons, so one given coupon is
     * already applied. Picking 5301 and the coupon at row 1 gives 59 + 12 - 5 = 66, so row 1 must
     * be coupon 805.
     */
    @Test
    public void buyNowWithPickedAddressAndCouponPlacesTheOrder() {
        logIn();
        giveCoupon("801");
        String fiveOff = giveCoupon("805");
        addAddress("5301", "上海市", "上海市", "徐汇区");

        OrderOkActivity order = buyNow("1001");
        assertShows(order, "tv_money", "￥54.0");
        Host.click(order, "rl_address");
        AddressListActivity addresses = next(AddressListActivity.class);
        Host.clickItem(list(addresses), 1);
        answer(addresses, order);
        Host.click(order, "ll_coupon");
        CouponSActivity coupons = next(CouponSActivity.class);
        Host.clickItem(list(coupons), 1);
        answer(coupons, order);
        assertShows(order, "tv_money", "￥66.0");

        Host.click(order, "tv_submit");
        PayActivity pay = next(PayActivity.class);
        Store.Order placed = orders().get(0);
        assertEquals("5301", placed.aid);
        assertEquals("12.00", placed.carriage);
        assertEquals(fiveOff, placed.couponId);
        assertEquals("66.00", placed.payAmount);
        // The pay screen shows the amount with one decimal and no currency sign, while the store
        // keeps two decimals.
        assertEquals("66.0", text(pay.getWindow().getDecorView(), "tv_price"));
    }

    /**
     * Four of goods 1001 at the first store and one of 1004 at the second give 4 x 59 + 7 + 19.90
     * + 12 = 274.9. Self-pick on row 1 drops the 12, and the 20-off coupon on row 0 brings it to
     * 223 + 19.9 = 242.9.
     */
    @Test
    public void cartCheckoutPerStoreWithFreightCouponInvoiceAndSelfPick() {
        logIn();
        String twentyOff = giveCoupon("803");
        putInCart("9001", "1001", "100101", 4);
        putInCart("9003", "1004", "100401", 1);
        CartOnlineActivity cart = open(CartOnlineActivity.class);
        // Waiting for row 1 makes both stores' rows bound before select-all.
        row(list(cart), 1);
        Host.click(cart, "tv_all");
        Host.click(cart, "tv_pay");
        OrderOkCartActivity checkout = next(OrderOkCartActivity.class);
        // 503 in the address's city: 4 x 0.3 kg, 1 kg covered, the started kg beyond costs 2.00;
        // 502 out of the province: 12.00
        assertShows(checkout, "tv_money", "￥274.9");
        assertEquals("￥7.0", text(row(list(checkout), 0), "tv_freight"));

        // toggle on row 1 switches the second store to self-pick, ll_kpOk on row 0 asks for an
        // invoice, and coupon row 0 of the picker is 803.
        Host.click(row(list(checkout), 1), "toggle");
        Host.click(row(list(checkout), 0), "ll_kpOk");
        Host.click(row(list(checkout), 0), "ll_coupon");
        CouponSActivity coupons = next(CouponSActivity.class);
        Host.clickItem(list(coupons), 0);
        answer(coupons, checkout);
        assertShows(checkout, "tv_money", "￥242.9");

        Host.click(checkout, "tv_submit");
        PayActivity pay = next(PayActivity.class);
        assertEquals("242.9", text(pay.getWindow().getDecorView(), "tv_price"));
        // One order per store, in the rows' order.
        Store.Order first = orders().get(0), second = orders().get(1);
        assertEquals("7.00", first.carriage);
        assertEquals(twentyOff, first.couponId);
        assertEquals("1", first.invoice);
        assertEquals("223.00", first.payAmount);
        assertEquals("1", second.selfPick);
        assertEquals("19.90", second.payAmount);
        // Settling empties the user's cart of both stores' lines.
        assertTrue(server.store().cartOf("100").isEmpty());
    }

    /**
     * The list is opened with type 1. Adding fills the form, confirms the region dialog unchanged
     * and saves; editing and deleting go through row 1, and a row tap then picks the remaining
     * seeded address.
     */
    @Test
    public void addressesAreAddedEditedDeletedAndPicked() {
        logIn();
        Activity addresses = Host.start(new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("type", 1));
        Host.click(addresses, "tv_add");
        AddressEditActivity add = next(AddressEditActivity.class);
        Host.type(add, "et_nickname", "小李");
        Host.type(add, "et_phone", "13700137000");
        Host.click(add, "tv_ssq_address");
        Host.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Host.type(add, "et_detailed_address", "天河路1号");
        Host.click(add, "tv_save");
        answer(add, addresses);
        // Index 1, as address 5201 is already held at index 0; the region is the dialog's initial
        // choice.
        Store.Address added = server.store().addresses.get(1);
        assertEquals("广东省广州市天河区天河路1号", added.province + added.city + added.district + added.location);

        Host.click(row(list(addresses), 1), "tv_edit");
        AddressEditActivity edit = next(AddressEditActivity.class);
        assertEquals("天河路1号", text(edit.getWindow().getDecorView(), "et_detailed_address"));
        Host.type(edit, "et_nickname", "李四");
        Host.click(edit, "tv_save");
        answer(edit, addresses);
        // Checked on the entry read before editing, so the edit must change that stored object
        // rather than replace it.
        assertEquals("李四", added.name);
        assertTrue(Host.idleUntil(() -> "李四".equals(text(row(list(addresses), 1), "tv_name")), WAIT));

        Host.click(row(list(addresses), 1), "tv_del");
        assertTrue(Host.idleUntil(() -> server.store().addresses.size() == 1 && list(addresses).getAdapter().getItemCount() == 1, WAIT));
        Host.clickItem(list(addresses), 0);
        // With type 1, a row tap sets result code 2 and passes the address as serializable extra
        // address.
        assertEquals(2, shadowOf(addresses).getResultCode());
        AddressListBean.DataListBean picked = (AddressListBean.DataListBean) shadowOf(addresses).getResultIntent().getSerializableExtra("address");
        assertEquals("5201", picked.getId());

        // eleven addresses: a first page of ten, and scrolling on adds the eleventh alone
        synchronized (server.store()) {
            // 5400 to 5409 plus the remaining 5201 make eleven.
            for (int i = 0; i < 10; i++) {
                addAddress("540" + i, "上海市", "上海市", "徐汇区");
            }
        }
        Activity all = Host.start(new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        assertTrue(Host.idleUntil(() -> list(all).getAdapter().getItemCount() == 10, WAIT));
        // autoLoadmore asks for the next page, which holds only the eleventh.
        Host.<SmartRefreshLayout>view(all, "srl_recycle").autoLoadmore();
        assertTrue(Host.idleUntil(() -> list(all).getAdapter().getItemCount() == 11, WAIT));
    }

    /**
     * 64.0 is 59 + 5; paying it from the 100.00 balance leaves 36.00 and moves the order to state
     * 5.
     */
    @Test
    public void balancePaymentTakesTheMoneyAndShowsSuccess() {
        logIn();
        OrderOkActivity order = buyNow("1001");
        assertShows(order, "tv_money", "￥64.0");
        Host.click(order, "tv_submit");
        PayActivity pay = next(PayActivity.class);
        Host.click(pay, "ll_balance");
        Host.click(pay, "btn_pay");
        enterPayPassword("123456");
        assertTrue(toastShows("购买成功"));
        PaySuccessActivity success = next(PaySuccessActivity.class);
        assertEquals("36.00", balance());
        assertEquals("5", orders().get(0).orderState);

        Host.click(success, "tv_order");
        // The order button's start is read as an intent from waitStarted rather than as a screen,
        // and it carries the order id.
        Intent details = Host.waitStarted(WAIT);
        assertEquals(OrderShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orders().get(0).id, details.getStringExtra("orderId"));
    }

    /**
     * A wrong password leaves the 100.00 balance alone. Choosing ll_aliPay, whose payment cannot
     * start here, finishes the pay screen and keeps the order at state 1.
     */
    @Test
    public void wrongPayPasswordAndWalletPaymentsLeaveTheOrderUnpaid() {
        logIn();
        OrderOkActivity order = buyNow("1001");
        assertShows(order, "tv_money", "￥64.0");
        Host.click(order, "tv_submit");
        PayActivity pay = next(PayActivity.class);
        Host.click(pay, "ll_balance");
        Host.click(pay, "btn_pay");
        enterPayPassword("654321");
        assertTrue(toastShows("支付密码错误"));
        assertEquals("100.00", balance());

        Host.click(pay, "ll_aliPay");
        Host.click(pay, "btn_pay");
        assertTrue(toastShows("未能调起支付宝支付，订单未支付"));
        assertTrue(pay.isFinishing());
        assertEquals("1", orders().get(0).orderState);
        assertEquals("100.00", balance());
    }

    /**
     * The first membership option costs 39.00, taken from the 100.00 balance to leave 61.00, and
     * sets storeVipState to 1.
     */
    @Test
    public void vipPriceButtonLeadsToBuyingAMallMembership() {
        logIn();
        OrderOkActivity order = buyNow("1001");
        Host.click(order, "tv_money_vip");
        VipActivity vip = next(VipActivity.class);
        Host.click(vip, "tv_opening1");
        VipRechargeOnlineActivity recharge = next(VipRechargeOnlineActivity.class);
        assertShows(recharge, "tv_price", "39.00");
        Host.click(recharge, "ll_balance");
        Host.click(recharge, "btn_pay");
        // Unlike on the pay screen, the dialog is waited for before typing.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayPwdDialog, WAIT));
        enterPayPassword("123456");
        assertTrue(toastShows("购买成功"));
        assertEquals("1", server.store().users.get("100").storeVipState);
        assertEquals("61.00", balance());
    }

    @Test
    public void mallMembersPayTheVipPrice() {
        // The member flag is set in the store before login, so every screen after it loads a
        // member.
        server.store().users.get("100").storeVipState = "1";
        logIn();
        OrderOkActivity order = buyNow("1001");
        // Members see 49 for the goods + 5 freight = 54.0, and the order records both amounts.
        assertShows(order, "tv_money_vip", "会员价￥54.0");
        Host.click(order, "tv_submit");
        PayActivity pay = next(PayActivity.class);
        assertEquals("49.00", orders().get(0).totalGoodsAmount);
        assertEquals("54.00", orders().get(0).payAmount);
        assertEquals("54.0", text(pay.getWindow().getDecorView(), "tv_price"));
    }
}
