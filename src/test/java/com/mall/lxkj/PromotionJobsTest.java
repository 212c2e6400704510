/*
 * Runs the promotion flows end to end: group buy, seckill, bargain, points mall, lottery, coupon
 * centre, own coupons and points history. Each test seeds or edits the stub server's store and
 * logs in where needed. It then walks the screens by tapping views and checks both the screen
 * texts and the store records the requests changed. The helpers share one path: next() asserts the
 * type of the screen just started, confirmSpec() taps the spec pop-up, and payByBalance() finishes
 * an order at the cashier. Once screens are running, the store is changed under its monitor and
 * read back through me() and lastOrder().
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mall.lxkj.common.view.PayPwdDialog;
import com.mall.lxkj.main.ui.activity.BargainActivity;
import com.mall.lxkj.main.ui.activity.BargainDetailsActivity;
import com.mall.lxkj.main.ui.activity.BargainingActivity;
import com.mall.lxkj.main.ui.activity.BargainingHelpActivity;
import com.mall.lxkj.main.ui.activity.BargainingIngActivity;
import com.mall.lxkj.main.ui.activity.BargainingNoActivity;
import com.mall.lxkj.main.ui.activity.BargainingOkActivity;
import com.mall.lxkj.main.ui.activity.ChoujiangActivity;
import com.mall.lxkj.main.ui.activity.CouponActivity;
import com.mall.lxkj.main.ui.activity.ExchangeFailActivity;
import com.mall.lxkj.main.ui.activity.ExchangeSuccessActivity;
import com.mall.lxkj.main.ui.activity.GroupActivity;
import com.mall.lxkj.main.ui.activity.GroupDetailsActivity;
import com.mall.lxkj.main.ui.activity.JfGoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.JfMallActivity;
import com.mall.lxkj.main.ui.activity.JiFenActivity;
import com.mall.lxkj.main.ui.activity.OnlineActivity;
import com.mall.lxkj.main.ui.activity.OrderOkGroupActivity;
import com.mall.lxkj.main.ui.activity.OrderOkJfActivity;
import com.mall.lxkj.main.ui.activity.OrderOkSeckillActivity;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.mall.lxkj.main.ui.activity.PaySuccessActivity;
import com.mall.lxkj.main.ui.activity.PeopleActivity;
import com.mall.lxkj.main.ui.activity.SeckillActivity;
import com.mall.lxkj.main.ui.activity.SeckillDetailsActivity;
import com.mall.lxkj.main.ui.activity.lingquan_Activity;
import com.mall.lxkj.main.ui.fragment.CouponItemFragment;
import com.mall.lxkj.main.ui.fragment.JiFen2ItemFragment;
import com.mall.lxkj.main.ui.fragment.Seckill2Fragment;
import com.mall.lxkj.main.ui.fragment.lingquan_f1;
import com.mall.lxkj.main.view.AddressSelectDialog;
import com.mall.lxkj.mine.ui.IntegralActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

/**
 * Group buy, seckill, bargain, points mall, lottery wheel, coupon centre, my coupons,
 * my points.
 */
public class PromotionJobsTest extends AppTestBase {
    /**
     * End time far in the future, given to groups and running bargains so they stay open whatever
     * the test date.
     */
    private static final String FUTURE = "2099-12-31 23:59:59";

    /**
     * Reads the text of the TextView with that id name. A view of another type throws
     * ClassCastException.
     */
    private static String text(Activity screen, String id) {
        return Host.<TextView>view(screen, id).getText().toString();
    }

    /**
     * Polls until the view's text equals the expected one and returns false after WAIT, so callers
     * wrap it in assertTrue.
     */
    private static boolean shows(Activity screen, String id, String text) {
        return Host.idleUntil(() -> text.equals(text(screen, id)), WAIT);
    }

    /**
     * Takes the screen started last and asserts its type. The latest toast is added to the failure
     * message, so a refusal shown as a toast appears there.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Activity screen = Host.next();
        assertTrue(screen + ", last toast: " + ShadowToast.getTextOfLatestToast(), type.isInstance(screen));
        return type.cast(screen);
    }

    /**
     * Starts a screen directly with a single string extra.
     */
    private static <T extends Activity> T start(Class<T> type, String key, String value) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
    }

    /** The spec pop-up the details screen opened last (a PopupWindow); taps its confirm button. */
    private static void confirmSpec() {
        // Uses the application's latest PopupWindow. It must therefore come after the tap that
        // opened the pop-up and before any other pop-up appears.
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "tvEnter");
    }

    /** Row position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        // Each poll measures the list at exactly 1080 by 1920 and lays it out, because a view
        // holder exists only for a laid-out position. A position that does not fit in those 1920
        // px never gets a holder, and the assertion fails after WAIT.
        assertTrue(Host.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, WAIT));
        // The holder is looked up again after the wait, since the poll only returns a boolean.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(RecyclerView list) {
        // An unset adapter counts as zero rows, so polls can start before the list is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The pages of a tabbed screen, in page order. */
    private static <F extends Fragment> List<F> pages(FragmentActivity screen, Class<F> type) {
        // Only fragments of the given type are kept, in the fragment manager's order; all other
        // fragments on the screen are skipped.
        List<F> found = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
        }
        return found;
    }

    /** The order screen has loaded the default address (else it refuses to submit). */
    private static void addressShown(Activity order) {
        assertTrue(Host.idleUntil(() -> text(order, "tv_address").contains("文一西路100号"), WAIT));
    }

    /** Picks the first address on the address list the caller opened, and hands it back. */
    private static void pickAddress(Activity caller) {
        // The address list was started for a result, so its Intent is fetched and the screen is
        // started by hand. After the first row is tapped, the address screen's result code and
        // Intent are passed back to the caller with receiveResult.
        Intent request = Host.waitStarted(WAIT);
        Activity addresses = Host.start(request);
        Host.clickItem(Host.view(addresses, "rv_recycle"), 0);
        shadowOf(caller).receiveResult(request, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    /** Pays on the cashier by balance with the seeded pay password; answers the success screen. */
    private static PaySuccessActivity payByBalance(Activity pay) {
        // Selects the balance method, asks to pay, then types the password into the first EditText
        // of the password dialog. No further tap follows, so the dialog must act on the typed text
        // itself before the success screen opens.
        assertTrue(pay instanceof PayActivity);
        Host.click(pay, "ll_balance");
        Host.click(pay, "btn_pay");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayPwdDialog);
        editText(dialog.getWindow().getDecorView()).setText("123456");
        return next(PaySuccessActivity.class);
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null when there is none.
     * A null makes the setText call in payByBalance throw.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the positive button of the AlertDialog shown last. */
    private static void confirmAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // A missing dialog fails here, not with a NullPointerException on the button.
        assertNotNull(alert);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private Store.User me() {
        // User 100, whose balance and points the tests start from 100.00 and 200.
        return server.store().users.get("100");
    }

    private Store.Order lastOrder(String kind) {
        // Orders are walked in the store's order, so the last one of the kind wins; null means the
        // user has none of that kind.
        Store.Order last = null;
        synchronized (server.store()) {
            for (Store.Order o : server.store().ordersOf("100")) {
                if (kind.equals(o.kind)) {
                    last = o;
                }
            }
        }
        return last;
    }

    /**
     * Adds an open group on goods 1001 led by the given user, with one place left and an end in
     * the future. The id is 77 followed by the leader's id, so leader 101 gives 77101.
     */
    private Store.GroupRecord openGroup(String leader) {
        Store.GroupRecord g = new Store.GroupRecord();
        g.id = "77" + leader;
        g.gid = "1001";
        g.uid = leader;
        g.need = 1;
        g.endTime = FUTURE;
        server.store().groups.add(g);
        return g;
    }

    /**
     * Adds a bargain on the goods' first sku at the goods' full price. The id is 66 followed by
     * the goods id, so goods 1005 gives 661005. A second bargain on the same goods would replace
     * the first in the map.
     */
    private Store.Bargain bargain(String owner, String gid, String state, String bargained, String endTime) {
        Store.Bargain b = new Store.Bargain();
        b.id = "66" + gid;
        b.uid = owner;
        b.gid = gid;
        b.aid = "5201";
        b.skuId = server.store().goods.get(gid).skuList.get(0).id;
        b.price = server.store().goods.get(gid).price;
        b.bargainedPrice = bargained;
        b.state = state;
        b.endTime = endTime;
        server.store().bargains.put(b.id, b);
        return b;
    }

    // ---------------------------------------------------------------- group buy

    @Test
    public void groupBuyIsStartedOrderedAndPaid() {
        // A group led by user 101 exists first, so the details screen has one to look at; the test
        // later checks it stays unjoined.
        Store.GroupRecord others = openGroup("101");
        logIn();
        GroupActivity list = open(GroupActivity.class);
        Host.clickItem(Host.view(list, "rv_recycle"), 0);
        GroupDetailsActivity details = next(GroupDetailsActivity.class);
        assertTrue(shows(details, "tv_title", "纯棉短袖T恤"));
        assertEquals("￥39.00", text(details, "tv_price"));
        // an open group looked at and left: 我要开团 still starts a group of its own
        Host.click(row(Host.view(details, "rv_group"), 0), "tv_goGroup");
        // The pop-up is closed with im_close rather than confirmed, so no order is made for that
        // group.
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "im_close");
        // ll_group starts a new group, and confirming the spec leads to the group order screen.
        Host.click(details, "ll_group");
        confirmSpec();
        OrderOkGroupActivity order = next(OrderOkGroupActivity.class);
        addressShown(order);
        Host.click(order, "tv_submit");
        payByBalance(next(PayActivity.class));
        // After payment, the group order is in state 5 and a second group led by user 100 sits at
        // index 1, behind the seeded one.
        assertEquals("5", lastOrder("group").orderState);
        assertEquals(2, server.store().groups.size());
        assertEquals("100", server.store().groups.get(1).uid);
        assertTrue(others.members.isEmpty());
        // The balance falls from 100.00 by the order's pay amount.
        assertEquals(new BigDecimal("100.00").subtract(new BigDecimal(lastOrder("group").payAmount)), new BigDecimal(me().balance));
    }

    @Test
    public void openGroupIsJoinedButNotOneOfYourOwn() {
        Store.GroupRecord others = openGroup("101");
        // User 100 also leads one of the two open groups, so the screen reports two groups and row
        // 1 is the user's own.
        openGroup("100");
        logIn();
        GroupDetailsActivity details = start(GroupDetailsActivity.class, "gid", "1001");
        assertTrue(shows(details, "tv_groups", "2人正在拼单可直接参与"));
        RecyclerView groups = Host.view(details, "rv_group");

        Host.click(row(groups, 1), "tv_goGroup");
        confirmSpec();
        OrderOkGroupActivity own = next(OrderOkGroupActivity.class);
        addressShown(own);
        Host.click(own, "tv_submit");
        // Joining one's own group is refused at submit, before any payment.
        assertTrue(toastShows("您已在该团中"));

        Host.click(row(groups, 0), "tv_goGroup");
        confirmSpec();
        OrderOkGroupActivity join = next(OrderOkGroupActivity.class);
        addressShown(join);
        Host.click(join, "tv_submit");
        payByBalance(next(PayActivity.class));
        // Joining fills the last place of group 77101: need drops from 1 to 0 and user 100 becomes
        // its only member.
        assertEquals(0, others.need);
        assertEquals(Collections.singletonList("100"), others.members);
    }

    // ---------------------------------------------------------------- seckill

    @Test
    public void seckillGoodsAreBoughtOnlyWhileTheirSlotRuns() {
        // one slot the whole day long, so the test does not depend on the time of day
        Store.SeckillTime slot = server.store().seckillTimes.get(0);
        // Only the chosen slot remains, and 00:00 to 24:00 makes it run all day.
        server.store().seckillTimes.retainAll(Collections.singletonList(slot));
        slot.beginTime = "00:00";
        slot.endTime = "24:00";
        logIn();
        SeckillActivity seckill = open(SeckillActivity.class);
        assertTrue(Host.idleUntil(() -> !pages(seckill, Seckill2Fragment.class).isEmpty(), WAIT));
        assertTrue(Host.texts(seckill).contains("00:00~24:00"));
        // The goods are tapped on the first seckill page once the pages have loaded.
        Host.clickItem(Host.view(pages(seckill, Seckill2Fragment.class).get(0).getView(), "rv_comment"), 0);
        SeckillDetailsActivity details = next(SeckillDetailsActivity.class);
        assertTrue(shows(details, "tvTitle", "有机坚果礼盒"));
        assertEquals("￥58.00", text(details, "tvPrice"));
        Host.click(details, "tv_pay");
        confirmSpec();
        OrderOkSeckillActivity order = next(OrderOkSeckillActivity.class);
        addressShown(order);
        Host.click(order, "tv_submit");
        payByBalance(next(PayActivity.class));
        assertEquals("58.00", lastOrder("seckill").totalGoodsAmount);

        synchronized (server.store()) {
            // An end equal to the start leaves the slot empty. The same details screen now leads
            // to an order the server refuses.
            slot.endTime = "00:00";
        }
        Host.click(details, "tv_pay");
        confirmSpec();
        OrderOkSeckillActivity late = next(OrderOkSeckillActivity.class);
        addressShown(late);
        Host.click(late, "tv_submit");
        assertTrue(toastShows("秒杀未开始或已结束"));
    }

    // ---------------------------------------------------------------- bargain

    @Test
    public void bargainIsStartedToAnAddressAndShared() {
        logIn();
        BargainActivity list = open(BargainActivity.class);
        // Row 1 is the goods whose title is checked below.
        Host.clickItem(Host.view(list, "rv_recycle"), 1);
        BargainDetailsActivity details = next(BargainDetailsActivity.class);
        assertTrue(shows(details, "tv_title", "有机坚果礼盒"));
        Host.click(details, "tv_pay");
        confirmSpec();
        // Confirming the spec opens an address dialog instead of an order screen.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof AddressSelectDialog);
        // Confirming before an address is chosen is refused with a toast, and the dialog stays
        // open.
        Host.click(ask.getWindow().getDecorView(), "tv_ok");
        assertTrue(toastShows("请选择收货地址"));
        Host.click(ask.getWindow().getDecorView(), "tv_address");
        // The picked address comes back to the details screen, which shows the dialog again with
        // the address filled in.
        pickAddress(details);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals("浙江省杭州市西湖区文一西路100号", Host.<TextView>view(again.getWindow().getDecorView(), "tv_address").getText().toString());
        Host.click(again.getWindow().getDecorView(), "tv_ok");

        BargainingActivity started = next(BargainingActivity.class);
        assertTrue(Host.idleUntil(() -> text(started, "tv_info0").startsWith("已砍"), WAIT));
        // No bargain was seeded, so the only one in the store is the one just started.
        Store.Bargain b = server.store().bargains.values().iterator().next();
        assertEquals("100", b.uid);
        assertEquals("1005", b.gid);
        assertTrue(Double.parseDouble(b.bargainedPrice) > 0);

        Host.click(started, "tv_friend");
        // Picks the first share target; the share ends in the failure toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(toastShows("分享失败"));
    }

    @Test
    public void friendHelpsABargainOnce() {
        // A running bargain by user 101 with nothing cut yet, which user 100 then helps.
        Store.Bargain b = bargain("101", "1005", "1", "0.00", FUTURE);
        logIn();
        BargainingHelpActivity help = start(BargainingHelpActivity.class, "oid", b.id);
        assertTrue(shows(help, "tv_goods", "有机坚果礼盒"));
        Host.click(help, "tv_help");
        assertTrue(shows(help, "tv_help", "已帮TA砍价"));
        assertEquals(Collections.singletonList("100"), b.helpers);
        // The amount on screen is the new cut taken from the store, and that cut must be above
        // zero.
        assertTrue(text(help, "tv_info0").startsWith("已砍" + b.bargainedPrice + "元"));
        assertTrue(new BigDecimal(b.bargainedPrice).signum() > 0);

        // A fresh screen for the same bargain. The second help is refused and the helper list
        // stays at one.
        BargainingHelpActivity twice = start(BargainingHelpActivity.class, "oid", b.id);
        assertTrue(shows(twice, "tv_goods", "有机坚果礼盒"));
        Host.click(twice, "tv_help");
        assertTrue(toastShows("您已经帮TA砍过了"));
        assertEquals(1, b.helpers.size());
    }

    @Test
    public void bargainStateScreensPayClaimOrRefuse() {
        // One running bargain with 30.00 cut, and one finished bargain (state 2) on other goods.
        // In the list the finished one is row 0 and the running one is row 1.
        Store.Bargain running = bargain("100", "1005", "1", "30.00", FUTURE);
        Store.Bargain done = bargain("100", "1003", "2", "1999.00", FUTURE);
        logIn();
        BargainActivity list = open(BargainActivity.class);
        RecyclerView rows = Host.view(list, "rv_recycle");

        Host.clickItem(rows, 1);
        BargainingIngActivity ing = next(BargainingIngActivity.class);
        assertEquals("以58.00元购买", text(ing, "tv_pay"));
        assertEquals("已砍30.00元，仅差65.91%免费拿", text(ing, "tv_info0"));
        Host.click(ing, "tv_pay");
        payByBalance(next(PayActivity.class));
        // Paying 58.00 moves the running bargain to state 4 and leaves 100.00 − 58.00 = 42.00.
        // Tapping the row again only reports that it was claimed.
        assertEquals("4", running.state);
        assertEquals("42.00", me().balance);
        Host.clickItem(rows, 1);
        assertTrue(toastShows("砍价成功，已领取！"));

        Host.clickItem(rows, 0);
        BargainingOkActivity ok = next(BargainingOkActivity.class);
        // Claiming the finished bargain makes a bargain order with nothing to pay.
        Host.click(ok, "tv_pay");
        assertTrue(toastShows("领取成功！"));
        assertEquals("4", done.state);
        assertEquals("0.00", lastOrder("bargain").payAmount);

        synchronized (server.store()) {
            // Putting the bargain back to running but expired makes its row open the failed
            // screen, and claiming is refused.
            done.state = "1";
            done.endTime = "2000-01-01 00:00:00";
        }
        Host.clickItem(rows, 0);
        BargainingNoActivity no = next(BargainingNoActivity.class);
        Host.click(no, "tv_pay");
        assertTrue(toastShows("砍价未成功，不能领取"));
    }

    // ---------------------------------------------------------------- points mall

    @Test
    public void pointsGoodsAreExchangedAndFreightPaid() {
        logIn();
        PeopleActivity people = open(PeopleActivity.class);
        // ll_class3 on the people screen opens the points mall.
        Host.click(people, "ll_class3");
        JfMallActivity mall = next(JfMallActivity.class);
        Host.clickItem(Host.view(mall, "rv_recycle"), 1);
        JfGoodsDetailsActivity details = next(JfGoodsDetailsActivity.class);
        assertTrue(shows(details, "tv_title", "环保购物袋"));
        Host.click(details, "tv_pay");
        confirmSpec();
        OrderOkJfActivity order = next(OrderOkJfActivity.class);
        addressShown(order);
        // The order price is 40 points plus 6.00 freight.
        assertEquals("40积分+￥6.00", text(order, "tv_price_order"));
        Host.click(order, "tv_submit");
        payByBalance(next(PayActivity.class));
        // Paying the freight lowers points from 200 to 160 and the balance from 100.00 to 94.00.
        assertEquals("160", me().userpoint);
        assertEquals("94.00", me().balance);
        assertEquals("3", lastOrder("points").orderState); // points orders: 3 = shipped, to receive
    }

    @Test
    public void freeFreightExchangeNeedsNoPaymentButEnoughPoints() {
        // Goods 4001 uses up exactly 100 points with no freight, as the later drop to 0 shows, so
        // 99 points is one short.
        me().userpoint = "99";
        logIn();
        JfGoodsDetailsActivity details = start(JfGoodsDetailsActivity.class, "gid", "4001");
        assertTrue(shows(details, "tv_title", "定制保温杯"));
        Host.click(details, "tv_pay");
        confirmSpec();
        OrderOkJfActivity poor = next(OrderOkJfActivity.class);
        addressShown(poor);
        Host.click(poor, "tv_submit");
        assertTrue(toastShows("积分不足"));
        assertNull(lastOrder("points"));

        synchronized (server.store()) {
            me().userpoint = "100";
        }
        // With exactly 100 points the exchange succeeds without a cashier: the order screen
        // closes, points reach 0 and no screen is started.
        Host.click(poor, "tv_submit");
        assertTrue(toastShows("成功！"));
        assertTrue(poor.isFinishing());
        assertEquals("0", me().userpoint);
        assertNull(Host.lastStarted());
    }

    @Test
    public void exchangeResultScreensClose() {
        // These two screens need no login or data, and each closes from its own button.
        ExchangeSuccessActivity success = open(ExchangeSuccessActivity.class);
        Host.click(success, "tv_success");
        assertTrue(success.isFinishing());
        ExchangeFailActivity fail = open(ExchangeFailActivity.class);
        assertEquals("兑换失败", text(fail, "title_text"));
        Host.click(fail, "ll_back");
        assertTrue(fail.isFinishing());
    }

    // ---------------------------------------------------------------- lottery

    @Test
    public void lotteryWheelDrawsAPrizeAndShortPointsAreRefused() {
        // every slot the same goods prize, so the draw is known
        Store.Prize cup = server.store().prizes.get(1);
        Collections.fill(server.store().prizes, cup);
        logIn();
        JfMallActivity mall = open(JfMallActivity.class);
        Host.click(mall, "tv_cj");
        ChoujiangActivity wheel = next(ChoujiangActivity.class);
        assertTrue(shows(wheel, "text1", "每次抽奖消耗10积分"));
        Host.click(wheel, "go");
        // Each poll first idles 500 ms so the wheel's spin can finish before the result dialog is
        // looked for.
        assertTrue(Host.idleUntil(() -> {
            Host.idleFor(500);
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && "奖品：保温杯，请前往订单 - 活动订单-积分抽奖中查看订单".equals(String.valueOf(shadowOf(shown).getMessage()));
        }, WAIT));
        // One draw costs 10 points, taking 200 to 190, and the prize becomes a lottery order in
        // state 3.
        assertEquals("190", me().userpoint);
        assertEquals("3", lastOrder("lottery").orderState);
        RecyclerView records = Host.view(wheel, "myrecycle");
        // The record list must show as many rows as the store holds, and the first stored record
        // names the prize.
        assertTrue(Host.idleUntil(() -> rows(records) == server.store().lotteryRecords.size(), WAIT));
        assertTrue(server.store().lotteryRecords.get(0).get("title").endsWith("抽中了 保温杯"));

        synchronized (server.store()) {
            // 5 points is under the 10 a draw costs, so the next spin is refused.
            me().userpoint = "5";
        }
        Host.click(wheel, "go");
        assertTrue(toastShows("积分不足"));
    }

    // ---------------------------------------------------------------- coupon centre

    @Test
    public void couponCentreClaimsExchangesAndBuys() {
        logIn();
        PeopleActivity people = open(PeopleActivity.class);
        Host.click(people, "ll_class4");
        lingquan_Activity centre = next(lingquan_Activity.class);
        List<lingquan_f1> tabs = pages(centre, lingquan_f1.class);
        // The first two pages of the centre are the mall and food coupon lists.
        RecyclerView mall = Host.view(tabs.get(0).getView(), "rv_registration");
        RecyclerView food = Host.view(tabs.get(1).getView(), "rv_registration");
        // mall: 803 and 805 free, 806 for 50 points; food: 804 free, 807 bought for 9.90
        assertEquals("50积分兑换", Host.<TextView>view(row(mall, 2), "but1").getText().toString());
        assertTrue(Host.<TextView>view(row(mall, 2), "text1").getText().toString().endsWith("—— 2099-12-31"));

        // Mall row 1 is coupon 805, which is free; a second claim of it is refused.
        Host.clickItem(mall, 1);
        confirmAlert();
        assertTrue(toastShows("领取成功"));
        Host.clickItem(mall, 1);
        confirmAlert();
        assertTrue(toastShows("您已领取过该优惠券"));

        // Mall row 2 is coupon 806, which costs 50 points and takes 200 to 150.
        Host.clickItem(mall, 2);
        confirmAlert();
        assertTrue(toastShows("兑换成功"));
        assertEquals("150", me().userpoint);

        // Food row 1 is coupon 807, which goes through the cashier: 100.00 − 9.90 leaves 90.10.
        Host.clickItem(food, 1);
        confirmAlert();
        payByBalance(next(PayActivity.class));
        assertEquals("90.10", me().balance);
        List<String> mine = new ArrayList<>();
        for (Store.UserCoupon c : server.store().couponsOf("100")) {
            mine.add(c.couponId);
        }
        // Coupons are stored in the order claimed, and 803 has not been claimed yet.
        assertEquals(java.util.Arrays.asList("805", "806", "807"), mine);

        // the centre closes before the claim is answered
        lingquan_Activity gone = open(lingquan_Activity.class);
        RecyclerView again = Host.view(pages(gone, lingquan_f1.class).get(0).getView(), "rv_registration");
        // The claim, its confirmation and the destruction of the screen all run while this thread
        // holds the store's monitor. The toast and the stored coupon are checked only after the
        // lock is released.
        synchronized (server.store()) {
            Host.clickItem(again, 0);
            confirmAlert();
            Host.destroy(gone);
        }
        assertTrue(toastShows("领取成功"));
        // 803 is appended as the fourth coupon, after 805, 806 and 807.
        assertEquals("803", server.store().couponsOf("100").get(3).couponId);
    }

    // ---------------------------------------------------------------- my coupons

    @Test
    public void myCouponsListByScopeAndLeadToTheMall() {
        // One coupon of 5.00 with no minimum amount, owned by user 100.
        Store.UserCoupon c = new Store.UserCoupon();
        c.id = "9901";
        c.uid = "100";
        c.couponId = "805";
        c.money = "5.00";
        c.amountLimit = "0.00";
        c.expireDate = "2099-12-31";
        server.store().userCoupons.add(c);
        logIn();
        CouponActivity coupons = open(CouponActivity.class);
        List<CouponItemFragment> tabs = pages(coupons, CouponItemFragment.class);
        RecyclerView mall = Host.view(tabs.get(0).getView(), "rv_registration");
        View first = row(mall, 0);
        assertEquals("￥5.00", Host.<TextView>view(first, "tv_price").getText().toString());
        // The second tab has no coupons, so its empty view becomes visible.
        assertTrue(Host.idleUntil(() -> Host.view(tabs.get(1).getView(), "rl_null").getVisibility() == View.VISIBLE, WAIT));
        // tv_pay on a coupon row opens the shop screen and closes the coupon list.
        Host.click(first, "tv_pay");
        next(OnlineActivity.class);
        assertTrue(coupons.isFinishing());
    }

    // ---------------------------------------------------------------- my points

    @Test
    public void myPointsShowTotalAndRecords() {
        // One earned bill and one used bill, each row giving the title, signed value and type.
        String[][] bills = {{"购物赠送积分", "+20", "1"}, {"积分兑换", "-40", "2"}};
        for (String[] line : bills) {
            Store.Bill b = new Store.Bill();
            b.uid = "100";
            b.kind = "point";
            b.title = line[0];
            b.value = line[1];
            b.type = line[2];
            b.createDate = "2024-05-01 10:00:00";
            server.store().bills.add(b);
        }
        logIn();
        JiFenActivity points = open(JiFenActivity.class);
        // The total shows 200 points, not the sum of the two bills.
        assertEquals("总积分：200", text(points, "tv_jifen"));
        List<JiFen2ItemFragment> tabs = pages(points, JiFen2ItemFragment.class);
        // Tab 0 shows the type 1 (earned) line and tab 1 the type 2 (used) line.
        View earned = row(Host.view(tabs.get(0).getView(), "rv_registration"), 0);
        View used = row(Host.view(tabs.get(1).getView(), "rv_registration"), 0);
        assertEquals("+20", Host.<TextView>view(earned, "tv_jifen").getText().toString());
        assertEquals("积分兑换", Host.<TextView>view(used, "tv_title").getText().toString());
        // tv_right opens the points explanation screen.
        Host.click(points, "tv_right");
        assertEquals("积分说明", text(Host.next(), "title_text"));

        // IntegralActivity lists both point bills in one list, with the used one second.
        IntegralActivity coins = open(IntegralActivity.class);
        RecyclerView all = Host.view(coins, "rv_recycle");
        assertTrue(Host.idleUntil(() -> rows(all) == 2, WAIT));
        assertEquals("-40", Host.<TextView>view(row(all, 1), "tv_integral").getText().toString());
    }
}
