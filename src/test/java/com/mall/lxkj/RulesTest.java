/*
 * Drives the app's shared helpers one rule at a time, calling each as a screen does and checking
 * its exact output. The covered rules are decimal money sums, the sign-in calendar's 42-cell
 * month, password digests, search history ordering and cap, cache measuring and clearing,
 * weight-based freight, the pay-password dialog, the count steppers and mobile numbers. The last
 * two tests cover the HTTP client: how the lxkj.server property rewrites addresses, and which
 * callback a 500 reply or an unreachable server reaches. Tests share no state except the system
 * property, which the HTTP tests set or clear.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.http.OnResultListener;
import com.mall.lxkj.common.utils.DataCleanManager;
import com.mall.lxkj.common.utils.DateUtil;
import com.mall.lxkj.common.utils.DoubleTool;
import com.mall.lxkj.common.utils.IsMobileUtils;
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.SearchUtils;
import com.mall.lxkj.common.view.AmountView0;
import com.mall.lxkj.common.view.AmountView2;
import com.mall.lxkj.common.view.PayPwdDialog;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.utils.PsfUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The rules the jobs rest on, through each class as the screens call it: money sums, the sign-in
 * calendar's dates, password digests, search history, the cache, freight, the pay-password entry,
 * the count steppers, phone numbers and the HTTP client's server setting and error paths.
 */
public class RulesTest extends AppTestBase {

    /**
     * Robolectric's setup() takes the activity through create, start and resume, so the result can
     * inflate layouts and show dialogs.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void moneySumsAreExactDecimals() {
        // In plain doubles 0.1 + 0.2 is 0.30000000000000004, so a zero delta proves DoubleTool
        // rounds to exact decimals; the cart total below traces 19.9 × 3 = 59.7, plus 10.0 freight
        // is 69.7, minus 5.0 coupon is 64.7.
        assertEquals(0.3, DoubleTool.add(0.1, 0.2), 0);
        assertEquals(0.1, DoubleTool.sub(1.0, 0.9), 0);
        assertEquals(3.3, DoubleTool.mul(1.1, 3), 0);
        // OrderOkCartActivity's total: price × count + freight − coupon
        assertEquals(64.7, DoubleTool.sub(DoubleTool.add(DoubleTool.mul(19.9, 3), 10.0), 5.0), 0);
    }

    @Test
    public void signInCalendarDates() throws Exception {
        // QiandaoActivity: the month's first day, how many days back to its week's Sunday, then
        // the 42 cells from there
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // A mid-day time is parsed so the assertion also proves the first day comes back at
        // midnight, not just on the right date.
        Date first = DateUtil.getSupportBeginDayofMonth(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-15 13:45"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse("2024-05-01 00:00:00.000"), first);
        // 1 May 2024 is a Wednesday, which getCurrentDayOfWeek0 reports as 4 with Sunday counted
        // as 1, so 3 cells precede it in the week.
        int current = DateUtil.getCurrentDayOfWeek0(first) - 1;
        assertEquals(3, current);
        // Going 3 days back lands on 28 April, and Date.getDay() of 0 confirms that cell is a
        // Sunday.
        assertEquals("2024-04-28", day.format(DateUtil.getDateForLastDay0(current, first)));
        assertEquals(0, DateUtil.getDateForLastDay0(current, first).getDay());
        // The last cell is 42 − 3 − 1 = 38 days after 1 May, which is 8 June; 3 April cells, 31
        // May cells and 8 June cells make the 42.
        assertEquals("2024-06-08", day.format(DateUtil.getDateForNextDay0(42 - current - 1, first)));
    }

    @Test
    public void passwordDigest() {
        // Digests come back as 32 lowercase hex characters; fixed expected values catch any change
        // in case, padding or encoding.
        assertEquals("25d55ad283aa400af464c76d713c07ad", MD5Utils.MD5("12345678"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.MD5("123456"));
    }

    @Test
    public void searchHistoryNewestFirstWithoutDuplicatesCappedAndCleared() {
        // Saving a term already in the history moves it to the front instead of adding a second
        // copy.
        SearchUtils.saveSearchHistory("苹果");
        SearchUtils.saveSearchHistory("香蕉");
        SearchUtils.saveSearchHistory("苹果");
        assertEquals(Arrays.asList("苹果", "香蕉"), SearchUtils.getSearchHistory());
        // Twelve more saves push the list past its cap of ten, so 词1, 词2, 香蕉 and 苹果 drop off the
        // old end, leaving 词12 down to 词3.
        for (int i = 1; i <= 12; i++) {
            SearchUtils.saveSearchHistory("词" + i);
        }
        List<String> history = SearchUtils.getSearchHistory();
        assertEquals(10, history.size());
        assertEquals("词12", history.get(0));
        assertEquals("词3", history.get(9));
        SearchUtils.emptySearchHistory();
        assertTrue(SearchUtils.getSearchHistory().isEmpty());
    }

    @Test
    public void cacheSizeAndClearing() throws Exception {
        // SetActivity measures and clears getCacheDir()
        Activity screen = host();
        File cache = screen.getCacheDir();
        DataCleanManager.deleteFolderFile(cache.getPath(), false);
        // An empty folder is formatted with one decimal, "0.0KB", while the non-empty sizes below
        // use two.
        assertEquals("0.0KB", DataCleanManager.getCacheSize(cache));
        File nested = new File(cache, "img/thumbs");
        assertTrue(nested.mkdirs());
        Files.write(new File(cache, "a.bin").toPath(), new byte[2048]);
        Files.write(new File(nested, "b.bin").toPath(), new byte[1024]);
        // Files in nested folders are counted: 2048 + 1024 = 3072 bytes, which is 3.00KB.
        assertEquals("3.00KB", DataCleanManager.getCacheSize(cache));
        Files.write(new File(nested, "c.bin").toPath(), new byte[1536 * 1024]);
        // 3072 + 1,572,864 = 1,575,936 bytes, or 1539 KB, so the unit switches to MB: 1539 / 1024
        // rounds to 1.50.
        assertEquals("1.50MB", DataCleanManager.getCacheSize(cache));
        DataCleanManager.deleteFolderFile(cache.getPath(), false);
        assertTrue(cache.isDirectory());
        assertEquals(0, cache.list().length);
    }

    @Test
    public void freightByWeight() {
        // OrderOkCartActivity: the store's weight sums its lines, then the tier's carriage covers
        // baseWeight kg and each further kg or part of one costs beyondWeightFee
        double weight = DoubleTool.add(DoubleTool.add(0d, PsfUtils.jsW("1", "0.6")), PsfUtils.jsW("3", "0.8"));
        assertEquals(3.0, weight, 0);
        // With a 1 kg base, 2 per extra kg and 5 carriage, 3.0 kg is 2 kg over the base, so 5 + 2
        // × 2 = 9.00.
        assertEquals("9.00", PsfUtils.jsPsf(weight, 1, 2, 5));
        assertEquals("5.00", PsfUtils.jsPsf(PsfUtils.jsW("2", "0.5"), 1, 2, 5));
        assertEquals("7.00", PsfUtils.jsPsf(1.2, 1, 2, 5));
        assertEquals("12.50", PsfUtils.jsPsf(0.4, 1, 2, 12.5));
    }

    @Test
    public void payPasswordReportsSixDigitsOrForgot() {
        Activity screen = host();
        List<String> reported = new ArrayList<>();
        // Each code the dialog reports is appended to reported, so the list records the reports in
        // order.
        PayPwdDialog dialog = new PayPwdDialog(screen, reported::add, R.style.custom_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        EditText input = firstEditText(dialog.getWindow().getDecorView());
        for (char digit : "12345".toCharArray()) {
            input.append(String.valueOf(digit));
        }
        // Five digits report nothing and leave the dialog open.
        assertTrue(reported.isEmpty());
        assertTrue(dialog.isShowing());
        input.append("6");
        // The sixth digit reports the whole code once and dismisses the dialog.
        assertEquals(Arrays.asList("123456"), reported);
        assertFalse(dialog.isShowing());

        PayPwdDialog again = new PayPwdDialog(screen, reported::add, R.style.custom_dialog);
        again.show();
        // Tapping the forgot-password label reports "0" in place of a code and also dismisses the
        // dialog.
        Host.clickText(again.getWindow().getDecorView(), "忘记密码？");
        assertEquals(Arrays.asList("123456", "0"), reported);
        assertFalse(again.isShowing());
    }

    /**
     * Searches depth first and returns the first EditText met, or null when the tree holds none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void countSteppersKeepTheirLimits() {
        Activity screen = host();
        List<Integer> counts = new ArrayList<>();
        // the food cart row (FoodsCartAdapter): down to 0, where the caller drops the row
        View row = LayoutInflater.from(screen).inflate(R.layout.item_cart_foods, null);
        AmountView0 cart = row.findViewById(R.id.amount);
        // The cart stepper starts at a count of 1.
        cart.setGoodsNubber("1");
        cart.setOnAmountChangeListener((v, amount) -> counts.add(amount));
        Host.clickText(cart, "+");
        Host.clickText(cart, "-");
        Host.clickText(cart, "-");
        Host.clickText(cart, "-");
        // The third minus, clicked at 0, reports nothing, so 0 is the floor and no negative count
        // reaches the listener.
        assertEquals(Arrays.asList(2, 1, 0), counts);

        // the goods spec popup (GoodsDetailsActivity): from 1 up to limitCount − buyCount
        counts.clear();
        View popup = LayoutInflater.from(screen).inflate(R.layout.popup_choose, null);
        AmountView2 goods = popup.findViewById(R.id.amount);
        // A limit of 3 minus 1 already bought allows at most 2.
        goods.setGoods_storage(3 - 1);
        goods.setOnAmountChangeListener((v, amount) -> counts.add(amount));
        Host.clickText(goods, "-");
        Host.clickText(goods, "+");
        Host.clickText(goods, "+");
        // The minus clicked at 1 and the second plus clicked at 2 report nothing; only the step
        // from 1 to 2 is reported, and the field shows it.
        assertEquals(Arrays.asList(2), counts);
        assertEquals("2", goods.etAmount.getText().toString());
    }

    @Test
    public void mobileNumbers() {
        // Accepted numbers have 11 digits and begin 13 or 19; a 12 prefix, 10 or 12 digits, a
        // letter and the empty string are all rejected.
        assertTrue(IsMobileUtils.isMobileNO("13800138000"));
        assertTrue(IsMobileUtils.isMobileNO("19912345678"));
        assertFalse(IsMobileUtils.isMobileNO("12800138000"));
        assertFalse(IsMobileUtils.isMobileNO("1380013800"));
        assertFalse(IsMobileUtils.isMobileNO("138001380001"));
        assertFalse(IsMobileUtils.isMobileNO("1380013800a"));
        assertFalse(IsMobileUtils.isMobileNO(""));
    }

    @Test
    public void serverSettingRewritesEveryAddress() throws Exception {
        // a picture at an address the code names comes from the configured server
        com.bumptech.glide.request.FutureTarget<android.graphics.Bitmap> picture = com.bumptech.glide.Glide
                .with(RuntimeEnvironment.getApplication()).asBitmap().load("http://203.0.113.10/img/guide.png").submit(8, 8);
        // Glide decodes off the main thread, so the main looper is idled until the target
        // completes; an 8-pixel-wide bitmap shows an image was fetched and decoded.
        assertTrue(Host.idleUntil(picture::isDone, WAIT));
        assertEquals(8, picture.get().getWidth());
        String to = server.baseUrl();
        // serverUrl replaces the scheme and host with the configured base and keeps the path and
        // query; https addresses are rewritten as well.
        assertEquals(to + "/apiService/member/shopList?a=1", HttpClient.serverUrl("http://203.0.113.10/apiService/member/shopList?a=1"));
        assertEquals(to + "/api/login", HttpClient.serverUrl("https://203.0.113.1/api/login"));
        // With the property cleared, addresses pass through unchanged.
        System.clearProperty("lxkj.server");
        assertEquals("http://203.0.113.10/api/login", HttpClient.serverUrl("http://203.0.113.10/api/login"));
    }

    @Test
    public void serverErrorAndUnreachableServerReachTheirCallbacks() throws Exception {
        // Port 0 asks for a free ephemeral port; a response length of -1 sends the 500 status with
        // no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        try {
            System.setProperty("lxkj.server", "http://127.0.0.1:" + failing.getAddress().getPort());
            String[] got = post();
            // A 500 reply reaches onError with its status code rather than onFailure.
            assertEquals("error 500", got[0]);
        } finally {
            failing.stop(0);
        }

        int closedPort;
        // Binding and then closing the socket yields a local port with no listener, so the
        // connection is refused and reaches onFailure with the client's message.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("lxkj.server", "http://127.0.0.1:" + closedPort);
        assertEquals("failure 网络连接失败，请稍后重试", post()[0]);
    }

    /**
     * Posts as the screens do and waits for the result on the main thread.
     */
    private static String[] post() {
        // A one-element array lets the anonymous listener hand its result out of the callback.
        String[] got = new String[1];
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("apiService/member/shopList")
                .bodyType(3, Object.class)
                .paramsJson("{}")
                .build()
                .postJson(new OnResultListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        got[0] = "success";
                    }

                    @Override
                    public void onFailure(String message) {
                        got[0] = "failure " + message;
                    }

                    @Override
                    public void onError(int code, String message) {
                        got[0] = "error " + code;
                    }
                });
        // The main looper is idled until one of the three callbacks writes got[0], and the test
        // fails after WAIT if none does; each callback writes its own prefix so the assertion
        // shows which one fired.
        assertTrue(Host.idleUntil(() -> got[0] != null, WAIT));
        return got;
    }
}
