/*
 * Exercises the Mine tab and every screen reachable from it against the stub server, whose Store
 * user "100" is the logged-in account. Screens are reached in three ways: by tapping a control
 * (tap), by an ARouter path (route), or by opening the activity class directly. Gallery pictures
 * are written to disk and handed to the image picker, whose result is then delivered back by hand.
 * answered waits until the server holds an expected state and both app HTTP clients have no
 * running call, so checks do not race pending callbacks. Several tests change the store inside
 * synchronized(server.store()), either to seed data or to hold back server answers.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mall.lxkj.common.http.HttpClient;
import com.mall.lxkj.common.utils.MD5Utils;
import com.mall.lxkj.common.utils.SignDateModel;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.common.view.SelectedDialog;
import com.mall.lxkj.login.ui.LoginActivity;
import com.mall.lxkj.login.ui.ResetLoginPwdActivity;
import com.mall.lxkj.main.ui.activity.CallActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.RechargeActivity;
import com.mall.lxkj.main.ui.activity.SettleCanteenActivity;
import com.mall.lxkj.main.ui.activity.SignatureActivity;
import com.mall.lxkj.main.ui.activity.SignatureEditActivity;
import com.mall.lxkj.main.ui.fragment.InvitationFragment;
import com.mall.lxkj.main.utils.myUrl_Utils;
import com.mall.lxkj.main.view.EditDialog;
import com.mall.lxkj.mine.ui.AboutActivity;
import com.mall.lxkj.mine.ui.AliActivity;
import com.mall.lxkj.mine.ui.BalanceDetailsActivity;
import com.mall.lxkj.mine.ui.CancellationActivity;
import com.mall.lxkj.mine.ui.CashActivity;
import com.mall.lxkj.mine.ui.FeedbackActivity;
import com.mall.lxkj.mine.ui.IdcardActivity;
import com.mall.lxkj.mine.ui.IdcardDetailsActivity;
import com.mall.lxkj.mine.ui.InfoActivity;
import com.mall.lxkj.mine.ui.PhoneActivity;
import com.mall.lxkj.mine.ui.QrcodeApplyActivity;
import com.mall.lxkj.mine.ui.SetPayPwdActivity;
import com.mall.lxkj.mine.ui.SetResetLoginActivity;
import com.mall.lxkj.mine.ui.SuccessActivity;
import com.mall.lxkj.mine.ui.UpdateActivity;
import com.mall.lxkj.mine.ui.UpdatePhone2Activity;
import com.mall.lxkj.mine.ui.UpdatePhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.OkHttpClient;
import stubserver.Store;

/**
 * The Mine tab and the screens it opens (profile, sign-in, bills, wallet, passwords,
 * settings, phone, Alipay, ID card, invitation, QR code, images, signature, settle-in, service,
 * video comments).
 */
public class MineJobsTest extends AppTestBase {

    /**
     * The store's record for user "100", the account logIn signs in, read fresh on each call so
     * assertions see the latest state.
     */
    private Store.User me() {
        return server.store().users.get("100");
    }

    /**
     * Logs in and sets isFirst so no agreement dialog is expected, then opens MainActivity and
     * clicks rb5 to show the Mine tab.
     */
    private static MainActivity mineTab() {
        logIn();
        SPUtils.getInstance().put("isFirst", true);
        MainActivity main = open(MainActivity.class);
        Host.click(main, "rb5");
        return main;
    }

    /** Taps a control and returns the screen it opens. */
    private static Activity tap(Activity screen, String id) {
        // The last start is read and dropped before the click, so that the Host.next after it
        // answers with the screen this click opens.
        Host.lastStarted();
        Host.click(screen, id);
        return Host.next();
    }

    /** Opens a screen by its route, as the app's ARouter calls do. */
    private static Activity route(String path) {
        // Cleared the same way as in tap, so that Host.next returns the screen the route opens and
        // not an earlier one.
        Host.lastStarted();
        ARouter.getInstance().build(path).navigation();
        return Host.next();
    }

    private static String text(Activity screen, String id) {
        return Host.<TextView>view(screen, id).getText().toString();
    }

    private static boolean shows(Activity screen, String text) {
        // Polls every text shown on the screen until one equals the given string exactly, or WAIT
        // passes.
        return Host.idleUntil(() -> Host.texts(screen).contains(text), WAIT);
    }

    /**
     * Like the main-screen helper: when several showing dialogs match, the last matching one found
     * wins, and a timeout fails with the class's simple name.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        assertTrue(type.getSimpleName(), Host.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }, WAIT));
        return found[0];
    }

    private static void confirm(String button) {
        // Waits for an OkDialog and clicks the button with the given text inside its window.
        Host.clickText(shown(OkDialog.class).getWindow().getDecorView(), button);
    }

    private String sms(String phone) {
        // Fails unless the server records a code for the phone within WAIT and no HTTP call is
        // still running; only then is the code read.
        assertTrue(answered(() -> server.lastSmsCode(phone) != null));
        return server.lastSmsCode(phone);
    }

    private static void allowCameraAndStorage() {
        // Grants camera and both storage permissions up front, so the picking, saving and upload
        // flows run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A list row, laid out. */
    private static View row(RecyclerView list, int position) {
        // Measures the list at exactly 1080 by 1920 and lays it out on each poll, because a
        // RecyclerView has no view holder for a position until it is laid out. If the wait times
        // out, the lookup after it returns null and reading itemView throws a
        // NullPointerException.
        Host.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, WAIT);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a child view of a list row. */
    private static Runnable child(RecyclerView list, int position, String id) {
        // The row lookup is deferred until run, so the row is found in the list's state at the
        // moment the picker is opened.
        return () -> Host.click(row(list, position), id);
    }

    /**
     * The gallery holds the named pictures; the screen's control opens the picker, the user picks
     * them and the picker's answer goes back to the screen.
     */
    private static void pick(Activity screen, Runnable openPicker, String... names) throws Exception {
        // Each name becomes a 16 by 16 PNG in the app's files directory, and the gallery is given
        // their paths in that same order.
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getPath());
        }
        MultiImageSelectorActivity.setGalleryImages(paths);
        Host.lastStarted();
        openPicker.run();
        // The picker is not started by itself: its request is caught, started through Host, and
        // later answered with receiveResult.
        Intent request = Host.waitStarted(WAIT);
        Activity picker = Host.start(request);
        View root = picker.getWindow().getDecorView();
        for (String name : names) {
            // a picture's row takes the tap, its name is a label in it
            ((View) withText(root, name).getParent()).performClick();
        }
        // If a pick has already finished the picker, no done button is pressed. Otherwise the text
        // starting with 完成( is clicked, which is the done button labelled with its count.
        if (!picker.isFinishing()) {
            for (String t : Host.texts(root)) {
                if (t.startsWith("完成(")) {
                    Host.clickText(root, t);
                }
            }
        }
        // Hands the picker's result code and intent back to the screen as the answer to the caught
        // request, as the system would.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void pick(Activity screen, String id, String... names) throws Exception {
        pick(screen, () -> Host.click(screen, id), names);
    }

    /**
     * Waits until the server holds what is expected and the app has handled every answer it got
     * (the app's HTTP clients have no call running and the main looper has run their callbacks).
     */
    private static boolean answered(BooleanSupplier serverHolds) {
        // Both conditions must hold within the same poll. The extra idle of the main looper
        // afterwards lets callbacks posted by the last response run. The result is that of the
        // wait, so a timeout still returns false after the extra idle.
        boolean done = Host.idleUntil(() -> serverHolds.getAsBoolean() && noCallRunning(), WAIT);
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    private static boolean noCallRunning() {
        try {
            // Reads the private static OK_HTTP field of both app clients by reflection. A call
            // still running on either one means the app is not done yet.
            for (Class<?> client : new Class<?>[]{HttpClient.class, myUrl_Utils.class}) {
                Field f = client.getDeclaredField("OK_HTTP");
                f.setAccessible(true);
                if (((OkHttpClient) f.get(null)).dispatcher().runningCallsCount() > 0) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field means the clients no longer match this check, so it
            // fails loudly instead of reporting idle.
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject storedProfile() {
        // The profile the app caches under KEY_UserInfoEntity, parsed as JSON. This throws if the
        // entry is not a JSON object.
        return new JsonParser().parse(SPUtils.getInstance().getString("KEY_UserInfoEntity")).getAsJsonObject();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given string, or null when there is none.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when there
     * is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void profileIsEditedFromTheMineTab() throws Exception {
        allowCameraAndStorage();
        Activity info = tap(mineTab(), "cl_info");
        assertTrue(info instanceof InfoActivity);
        assertEquals("小明", text(info, "tv_nickName"));
        // Picking a face picture for rl_head must produce exactly one upload before the form is
        // saved.
        pick(info, "rl_head", "face.png");
        assertTrue(answered(() -> server.store().uploads.size() == 1));
        Host.click(info, "rl_sex");
        // In the sex dialog, 女 is the choice the server later stores as "2".
        Host.clickText(shown(SelectedDialog.class).getWindow().getDecorView(), "女");
        Host.click(info, "rl_nick");
        // The nickname prompt is the latest dialog. Its positive button applies the text typed
        // into its first EditText.
        android.support.v7.app.AlertDialog nick = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = findEdit(nick.getWindow().getDecorView());
        field.setText("大明");
        nick.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.idleUntil(() -> "大明".equals(text(info, "tv_nickName")), WAIT));
        Host.click(info, "btn_submit");
        assertTrue(toastShows("保存成功！"));
        // The single upload's key is taken so that the avatar path saved on submit can be checked
        // to end with /upload/ and that key.
        String upload = server.store().uploads.keySet().iterator().next();
        assertEquals("大明", me().nickname);
        assertEquals("2", me().sex);
        assertTrue(me().avatar.endsWith("/upload/" + upload));
    }

    @Test
    public void signInCalendarSignsTodayOnce() {
        logIn();
        Activity calendar = route("/mine/qiandao");
        Host.click(calendar, "tv_qiandao");
        assertTrue(toastShows("签到成功！"));
        // One sign-in adds exactly one day and brings the user's points to "205". The second tap
        // below must be refused and add nothing.
        assertEquals(1, me().signDays.size());
        assertEquals("205", me().userpoint);
        assertTrue(Host.idleUntil(() -> signedCells(calendar) == 1, WAIT));
        Host.click(calendar, "tv_qiandao");
        assertTrue(toastShows("今日已签到!"));
        assertEquals(1, me().signDays.size());
        // tv_right opens the sign-in rules screen, found by its title text.
        assertEquals("签到规则", text(tap(calendar, "tv_right"), "title_text"));
        // the 1st is marked in this month's cells only, not among the next month's filler days
        me().signDays.add(new SimpleDateFormat("yyyy-MM-01").format(new Date()));
        Activity again = route("/mine/qiandao");
        assertTrue(Host.idleUntil(() -> signedCells(again) == me().signDays.size(), WAIT));
    }

    /**
     * Counts the calendar cells whose SignDateModel status is 1, meaning signed. Cells of
     * neighbouring months are counted too, which is what the month-start check relies on.
     */
    private static int signedCells(Activity calendar) {
        BaseQuickAdapter<?, ?> days = (BaseQuickAdapter<?, ?>) Host.<RecyclerView>view(calendar, "rv_date").getAdapter();
        int signed = 0;
        for (int i = 0; i < days.getItemCount(); i++) {
            if (((SignDateModel) days.getItem(i)).getStatus() == 1) {
                signed++;
            }
        }
        return signed;
    }

    @Test
    public void balanceDetailsAndBillListTheBalanceLines() {
        // A +50.00 top-up bill for user 100 is seeded under the store's lock before any screen
        // requests the list.
        Store.Bill bill = new Store.Bill();
        bill.uid = "100";
        bill.title = "余额充值";
        bill.value = "+50.00";
        bill.createDate = "2024-05-01 10:00:00";
        synchronized (server.store()) {
            server.store().bills.add(bill);
        }
        Activity details = tap(mineTab(), "tv_details");
        assertTrue(details instanceof BalanceDetailsActivity);
        // The current balance shows 100.00, the seeded user's starting balance that later tests
        // withdraw from.
        assertTrue(shows(details, "当前余额：100.00"));
        assertTrue(shows(details, "余额充值"));
        Activity bills = route("/mine/bill");
        assertTrue(shows(bills, "+50.00"));
    }

    @Test
    public void rechargeScreenCallsTheServiceLine() {
        Activity recharge = tap(mineTab(), "tv_recharge");
        assertTrue(recharge instanceof RechargeActivity);
        Host.click(recharge, "rl_call");
        Intent call = Host.lastStarted();
        // The recharge screen only offers to dial; the intent's data must carry the service
        // number.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-800-1000", call.getDataString());
    }

    @Test
    public void walletWithdrawsAndListsTheWithdrawal() {
        logIn();
        synchronized (server.store()) {
            // A withdrawal account is bound beforehand, so the withdrawal is not refused for a
            // missing binding.
            me().alipayAccount = "xm@example.com";
            me().alipayName = "小明";
        }
        Activity wallet = route("/mine/wallet");
        assertTrue(shows(wallet, "￥100.00"));
        Activity cash = tap(wallet, "tv_cash");
        assertTrue(cash instanceof CashActivity);
        Host.type(cash, "et_money", "30");
        Host.click(cash, "tv_submit");
        assertTrue(toastShows("提现申请已提交，请等待审核"));
        // Withdrawing 30 from 100.00 leaves 70.00 on the server.
        assertEquals("70.00", me().balance);
        Activity again = route("/mine/wallet");
        // The reopened wallet shows the bound name directly followed by the account, and a -30.00
        // line for the withdrawal.
        assertTrue(shows(again, "小明xm@example.com"));
        assertTrue(shows(again, "-30.00"));
    }

    @Test
    public void alipayIsBoundFromTheWithdrawScreen() {
        logIn();
        Activity cash = open(CashActivity.class);
        Host.type(cash, "et_money", "500");
        Host.click(cash, "tv_submit");
        // 500 is more than the 100.00 balance, so it is refused before the account check is
        // reached.
        assertTrue(toastShows("可提现金额不足"));
        Host.type(cash, "et_money", "20");
        Host.click(cash, "tv_submit");
        assertTrue(toastShows("请先绑定支付宝账号"));

        // The account screen is opened from the withdrawal screen, which stays underneath and
        // keeps the 20 typed before.
        Activity ali = tap(cash, "rl_account");
        assertTrue(ali instanceof AliActivity);
        Host.click(ali, "btn_ok");
        assertTrue(toastShows("账号不能为空！"));
        Host.type(ali, "et_account", "xm@example.com");
        Host.type(ali, "et_name", "小明");
        Host.click(ali, "btn_ok");
        assertTrue(toastShows("成功！"));
        assertEquals("xm@example.com", me().alipayAccount);
        Host.click(cash, "tv_submit");
        assertTrue(toastShows("提现申请已提交，请等待审核"));
        // Resubmitting the same 20 after binding leaves 100.00 − 20 = 80.00.
        assertEquals("80.00", me().balance);
    }

    @Test
    public void payPasswordIsResetBySmsThenChangedWithTheOldOne() {
        Activity set = tap(mineTab(), "rl_pay_pwd");
        assertTrue(set instanceof SetPayPwdActivity);
        assertEquals("修改支付密码", text(set, "title_text"));
        Host.click(set, "tv_getCode");
        // The code is the one the server sent to the user's phone, read through sms.
        Host.type(set, "et_yzm", sms("13800138000"));
        Host.type(set, "et_newPwd", "654321");
        Host.type(set, "et_newPwd2", "654321");
        Host.click(set, "btn_reset");
        confirm("确认");
        // The server keeps the pay password as its MD5 hash, so the check compares hashes.
        assertTrue(Host.idleUntil(() -> MD5Utils.MD5("654321").equals(me().payPassword), WAIT));

        Activity change = route("/mine/reset/pay/pwd");
        Host.type(change, "et_oldPwd", "654321");
        Host.type(change, "et_newPwd", "112233");
        Host.type(change, "et_newPwd2", "112233");
        Host.click(change, "btn_reset");
        confirm("确认");
        assertTrue(Host.idleUntil(() -> MD5Utils.MD5("112233").equals(me().payPassword), WAIT));
    }

    @Test
    public void payPasswordRulesRefuseBadInput() {
        logIn();
        Activity set = open(SetPayPwdActivity.class);
        // A three-digit code is refused by its length alone.
        Host.type(set, "et_yzm", "123");
        Host.click(set, "btn_reset");
        assertTrue(toastShows("验证码位数不正确！"));
        // 000000 has the right length but was never sent, so the server rejects it after the
        // confirm dialog.
        Host.type(set, "et_yzm", "000000");
        Host.type(set, "et_newPwd", "654321");
        Host.type(set, "et_newPwd2", "654320");
        Host.click(set, "btn_reset");
        assertTrue(toastShows("新旧密码不一致！"));
        Host.type(set, "et_newPwd2", "654321");
        Host.click(set, "btn_reset");
        confirm("确认");
        assertTrue(toastShows("验证码错误"));

        Activity change = route("/mine/reset/pay/pwd");
        Host.type(change, "et_oldPwd", "999999");
        Host.type(change, "et_newPwd", "112233");
        Host.type(change, "et_newPwd2", "112233");
        Host.click(change, "btn_reset");
        confirm("确认");
        assertTrue(toastShows("原支付密码错误"));
        // After each refusal, the server still holds the hash of 123456, the account's starting
        // pay password.
        assertEquals(MD5Utils.MD5("123456"), me().payPassword);
    }

    @Test
    public void loginPasswordIsChangedFromSettingsAndWithTheOldOne() {
        logIn();
        Activity reset = tap(route("/mine/set"), "rl_set_loginPwd");
        assertTrue(reset instanceof ResetLoginPwdActivity);
        assertEquals("修改登录密码", text(reset, "title_text"));
        // The reset screen comes with the account's mobile number already filled in.
        assertEquals("13800138000", text(reset, "et_register_mobile"));
        Host.click(reset, "tv_register_getCode");
        Host.type(reset, "et_register_yzm", sms("13800138000"));
        Host.type(reset, "et_register_pwd", "newpass99");
        Host.type(reset, "et_okPwd", "newpass99");
        Host.click(reset, "btn_register");
        assertTrue(toastShows("密码已修改！"));
        assertEquals(MD5Utils.MD5("newpass99"), me().password);

        // The second change proves the new login password is accepted as the old one.
        Activity old = open(SetResetLoginActivity.class);
        Host.type(old, "et_oldPwd", "newpass99");
        Host.type(old, "et_newPwd", "again777");
        Host.type(old, "et_newPwd2", "again777");
        Host.click(old, "btn_reset");
        confirm("确认");
        assertTrue(Host.idleUntil(() -> MD5Utils.MD5("again777").equals(me().password), WAIT));
    }

    @Test
    public void settingsHubOpensAboutHelpGuideAndUpdate() {
        logIn();
        Activity set = route("/mine/set");
        Activity about = tap(set, "rl_set_about");
        assertTrue(about instanceof AboutActivity);
        assertTrue(shows(about, "版权所有：本地生活服务有限公司"));
        assertTrue(shows(about, "400-800-1000"));

        Activity guide = tap(set, "rl_set_problem");
        Host.lastStarted();
        // The first question in the guide list opens a screen titled with that question.
        Host.clickItem(Host.view(guide, "rv_recycle"), 0);
        assertEquals("如何下单？", text(Host.next(), "title_text"));

        Activity help = route("/mine/help");
        Host.clickItem(Host.view(help, "rv_help"), 1);
        assertEquals("支付问题", text(Host.next(), "title_text"));

        Activity update = tap(set, "rl_set_version");
        assertTrue(update instanceof UpdateActivity);
        // The update screen reports a newer version, V1.1.0, and its button offers to update now.
        assertTrue(Host.idleUntil(() -> text(update, "tv_message").startsWith("发现新版本：V1.1.0"), WAIT));
        assertEquals("立即更新", text(update, "btn_submit"));
    }

    @Test
    public void feedbackIsSentFromTheMineTab() {
        Activity feedback = tap(mineTab(), "rl_feedback");
        assertTrue(feedback instanceof FeedbackActivity);
        Host.click(feedback, "btn_submit");
        assertTrue(toastShows("请输入您要反馈的内容"));
        Host.type(feedback, "et_feedBack", "希望增加夜间模式");
        Host.click(feedback, "btn_submit");
        assertTrue(toastShows("提交成功！"));
        // The store keeps the submitted feedback as a map, and its content is checked word for
        // word.
        assertEquals("希望增加夜间模式", server.store().feedbacks.get(0).get("content"));
    }

    @Test
    public void accountIsCancelledFromSettings() {
        logIn();
        Activity cancel = tap(route("/mine/set"), "rl_set_cancellation");
        assertTrue(cancel instanceof CancellationActivity);
        Host.click(cancel, "tv_submit");
        confirm("注销账号");
        assertTrue(toastShows("账号已注销"));
        // Confirming removes user 100 from the store, opens the login screen and clears the stored
        // uid.
        assertFalse(server.store().users.containsKey("100"));
        assertEquals(LoginActivity.class, Host.next().getClass());
        assertEquals("", SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void boundPhoneIsChangedAfterVerifyingTheOldOne() {
        logIn();
        Activity verify = open(UpdatePhoneActivity.class);
        Host.click(verify, "tv_old_getCode");
        Host.type(verify, "et_old_yzm", sms("13800138000"));
        // Cleared so that Host.next below returns the second step of the phone change.
        Host.lastStarted();
        Host.click(verify, "btn_submit");
        Activity bind = Host.next();
        assertTrue(bind instanceof UpdatePhone2Activity);
        Host.type(bind, "et_new_mobile", "13700137005");
        Host.click(bind, "tv_new_getCode");
        Host.type(bind, "et_new_yzm", sms("13700137005"));
        Host.click(bind, "btn_submit");
        assertTrue(toastShows("绑定成功"));
        assertEquals("13700137005", me().mobile);
        // The new number must reach both the server and the profile cached on the device.
        assertEquals("13700137005", storedProfile().get("phone").getAsString());
    }

    @Test
    public void phoneChangeRefusesWrongCodeAndTakenNumber() {
        logIn();
        Activity verify = open(PhoneActivity.class);
        assertEquals("13800138000", text(verify, "et_mobile"));
        Host.click(verify, "tv_getCode");
        sms("13800138000");
        Host.type(verify, "et_yzm", "000000");
        Host.click(verify, "btn_ok");
        assertTrue(toastShows("验证码错误"));
        // Retries with the code the server really sent, which moves on to the new-number screen.
        Host.type(verify, "et_yzm", server.lastSmsCode("13800138000"));
        Host.lastStarted();
        Host.click(verify, "btn_ok");
        Activity bind = Host.next();
        assertTrue(bind instanceof UpdatePhone2Activity);
        // 13900139000 is refused as a number bound to another account, and the user keeps the old
        // mobile.
        Host.type(bind, "et_new_mobile", "13900139000");
        Host.click(bind, "tv_new_getCode");
        Host.type(bind, "et_new_yzm", sms("13900139000"));
        Host.click(bind, "btn_submit");
        assertTrue(toastShows("该手机号已被其他账号绑定"));
        assertEquals("13800138000", me().mobile);
    }

    @Test
    public void idCardPhotosAreUploadedAndTheReadDetailsSubmitted() throws Exception {
        allowCameraAndStorage();
        logIn();
        Activity upload = open(IdcardActivity.class);
        Host.click(upload, "btn_submit");
        assertTrue(toastShows("请上传身份证人像面"));
        pick(upload, "rl_idcard1", "front.png");
        pick(upload, "rl_idcard2", "back.png");
        // The two card pictures must make two uploads before submitting.
        assertTrue(answered(() -> server.store().uploads.size() == 2));
        // the recognition is an outside service: it reads the card the host gives it, none yet
        Host.click(upload, "btn_submit");
        assertTrue(toastShows("未能识别身份证信息，请重新上传"));
        Map<String, String> card = new HashMap<>();
        card.put("name", "张三");
        card.put("idcard", "330102199001011234");
        card.put("issue", "杭州市公安局西湖分局");
        // With recognition data supplied, submitting opens the details screen, which shows the
        // read name and issuing authority.
        server.setIdCard(card);
        Activity details = tap(upload, "btn_submit");
        assertTrue(details instanceof IdcardDetailsActivity);
        assertTrue(shows(details, "姓名：张三"));
        assertTrue(shows(details, "签发机关：杭州市公安局西湖分局"));
        List<String> photos = new ArrayList<>(server.store().uploads.keySet());
        Host.click(details, "btn_submit");
        assertTrue(Host.idleUntil(() -> "1".equals(me().authentication), WAIT));
        assertEquals("330102199001011234", me().idcard.get("idcard"));
        // The stored card keeps the number read and the second upload as img2.
        assertEquals("/upload/" + photos.get(1), me().idcard.get("img2"));
        assertEquals("认证成功", text(open(SuccessActivity.class), "title_text"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteCardIsSavedAndSharedAndInviteesListed() throws Exception {
        allowCameraAndStorage();
        logIn();
        Activity share = route("/mine/share/qrcode");
        // the card's code is a registration link naming this user as the inviter
        Bitmap code = ((BitmapDrawable) Host.<ImageView>view(share, "iv_qrcode").getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded link must end with inviteId=100, the logged-in user's id.
        assertTrue(link, link.endsWith("inviteId=100"));
        assertTrue(shows(share, "小明"));
        assertTrue(shows(share, "小红"));
        Host.click(share, "btn_apply");
        assertTrue(toastShows("已保存到本地！"));
        // Saving writes qrcode.png to external storage, and a non-empty file proves the image was
        // written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "qrcode.png").length() > 0);

        Host.click(share, "iv_share");
        // The share board is the latest dialog; tapping its first platform ends in a share-failed
        // toast.
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView platforms = board.getListView();
        platforms.performItemClick(null, 0, 0);
        assertTrue(toastShows("分享失败"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is hosted in a bare FragmentActivity's content view and committed at once,
        // so its text can be polled right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, InvitationFragment.getInstance(0)).commitNow();
        assertTrue(shows(host, "邀请好友注册即得10积分"));
    }

    @Test
    public void permanentQrCodeIsBoughtOnceFromTheBalance() {
        logIn();
        synchronized (server.store()) {
            // A balance of 19.99 is just under the price, so the first purchase is refused and the
            // state stays "0".
            me().balance = "19.99";
        }
        Activity apply = open(QrcodeApplyActivity.class);
        Host.click(apply, "btn_pay");
        assertTrue(toastShows("余额不足"));
        assertEquals("0", me().qrcodeState);
        synchronized (server.store()) {
            me().balance = "100.00";
        }
        Host.click(apply, "btn_pay");
        assertTrue(toastShows("购买成功！"));
        assertEquals("1", me().qrcodeState);
        // 100.00 − 20.00 leaves 80.00, and a -20.00 bill is recorded as the store's first bill.
        assertEquals("80.00", me().balance);
        assertEquals("-20.00", server.store().bills.get(0).value);
        // A fresh screen refuses a second purchase because the state is now "1".
        Host.click(open(QrcodeApplyActivity.class), "btn_pay");
        assertTrue(toastShows("您已拥有永久二维码"));
    }

    @Test
    public void examReportAndArchiveImagesAreUploaded() throws Exception {
        allowCameraAndStorage();
        // Each page starts with one saved image, set before login so the cached profile carries
        // it.
        me().reportImages = "/upload/report0.png";
        me().archiveData = "/upload/archive0.png";
        logIn();
        String[][] pages = {{"/mine/experience", "reportimage"}, {"/mine/file", "archiveData"}};
        for (String[] page : pages) {
            Activity screen = route(page[0]);
            RecyclerView grid = Host.view(screen, "rv_recycle");
            // the image saved before shows again and is kept by the next save
            assertEquals(2, grid.getAdapter().getItemCount());
            pick(screen, child(grid, 1, "iv_img"), page[1] + "1.png", page[1] + "2.png");
            assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 4, WAIT));
            Host.click(screen, "tv_right");
            // Saving joins the old image and the two new ones into three comma-separated paths,
            // and the server keeps the same string.
            assertTrue(Host.idleUntil(() -> storedProfile().get(page[1]).getAsString().split(",").length == 3, WAIT));
            assertTrue(toastShows("保存成功！"));
            assertEquals(storedProfile().get(page[1]).getAsString(), "reportimage".equals(page[1]) ? me().reportImages : me().archiveData);
        }
        // Two pictures on each of the two pages make four uploads.
        assertEquals(4, server.store().uploads.size());
    }

    @Test
    public void resignationIsSubmittedWithItsPhotos() throws Exception {
        allowCameraAndStorage();
        logIn();
        Activity quit = route("/mine/quit");
        Host.click(quit, "btn_submit");
        assertTrue(toastShows("请输入离职原因"));
        RecyclerView photos = Host.view(quit, "rv_image");
        pick(quit, child(photos, 0, "iv_img"), "proof.png", "note.png");
        assertTrue(answered(() -> server.store().uploads.size() == 2));
        // a deleted photo's address is not sent: the photo left is sent again, alone
        child(photos, 0, "iv_del").run();
        assertTrue(answered(() -> server.store().uploads.size() == 3));
        Host.type(quit, "et_feedBack", "家中有事");
        Host.click(quit, "btn_submit");
        assertTrue(toastShows("提交成功，等待审核！"));
        assertEquals("家中有事", me().quitReason);
        assertEquals("/upload/" + new ArrayList<>(server.store().uploads.keySet()).get(2), me().quitImages);
    }

    @Test
    public void handwrittenSignatureIsUploaded() {
        logIn();
        Activity signature = tap(route("/mine/set"), "rl_set_sign");
        assertTrue(signature instanceof SignatureActivity);
        Host.click(signature, "btn_save");
        assertTrue(toastShows("您还没有签名，无法保存！"));

        Host.lastStarted();
        Host.click(signature, "iv_image");
        Intent request = Host.waitStarted(WAIT);
        Activity pad = Host.start(request);
        assertTrue(pad instanceof SignatureEditActivity);
        View canvas = Host.view(pad, "qm_v");
        long t = SystemClock.uptimeMillis();
        // Down, move and up at growing times draw one stroke, so the pad has a signature to save.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 80, 0));
        Host.click(pad, "b2");
        // The pad's b2 finishes with result code 2 and no data, which is then delivered to the
        // signature screen by hand.
        assertEquals(2, shadowOf(pad).getResultCode());
        shadowOf(signature).receiveResult(request, 2, null);
        assertTrue(answered(() -> server.store().uploads.size() == 1));
        Host.click(signature, "btn_save");
        assertTrue(toastShows("签名上传成功！"));
        // The stored signature is a server upload path.
        assertTrue(me().signname.startsWith("/upload/"));
    }

    @Test
    public void merchantSettleInIsSubmitted() throws Exception {
        allowCameraAndStorage();
        Activity settle = tap(mineTab(), "tv_settle");
        assertTrue(settle instanceof SettleCanteenActivity);
        pick(settle, "yyzz_img", "licence.png");
        pick(settle, "mentou_img", "front.png");
        // Three pictures go into the first image list and one into the second. Together with the
        // two single images, that makes six uploads.
        pick(settle, child(Host.view(settle, "img_recycle"), 0, "fiv"), "in1.png", "in2.png", "in3.png");
        pick(settle, child(Host.view(settle, "img_recycle2"), 0, "fiv"), "cert.png");
        assertTrue(answered(() -> server.store().uploads.size() == 6));
        String[][] form = {{"ed1", "小明食堂"}, {"ed2", "王小明"}, {"ed3", "330102199001011234"}, {"ed5", "13700137010"},
                {"ed555", "shop1234"}, {"ed6", "1号铺"}};
        for (String[] field : form) {
            Host.type(settle, field[0], field[1]);
        }
        Host.click(settle, "but1");
        // but1 requests a code for the phone typed into ed5, and ed55 takes that code.
        Host.type(settle, "ed55", sms("13700137010"));
        // the map is moved to 文三路 and a place near it is taken: the eight within 1 km, nearest first
        Activity map = tap(settle, "text4");
        Host.<MapView>view(map, "map").getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(30.28, 120.13), 15f, 0f, 0f)));
        assertTrue(shows(map, "当前位置：浙江省杭州市西湖区"));
        RecyclerView nearby = Host.view(map, "rv");
        assertTrue(Host.idleUntil(() -> nearby.getAdapter().getItemCount() == 8, WAIT));
        Host.clickItem(nearby, 3);
        // The fourth nearby place is chosen. Its result is handed back to the settle-in form, and
        // the asserted location comes from it.
        shadowOf(settle).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Host.<CheckBox>view(settle, "checkbox").setChecked(true);
        Host.click(settle, "text1");
        // text1 keeps its PopupWindow in the view's tag; the popup's list item 0 is the choice
        // made.
        ListView choices = (ListView) ((PopupWindow) Host.view(settle, "text1").getTag()).getContentView();
        choices.performItemClick(null, 0, 0);
        Host.click(settle, "tijiao");
        assertTrue(toastShows("提交成功！请等待后台审核"));
        // The stored application carries the form's name and the province, city, district and
        // location from the map.
        assertEquals("小明食堂", server.store().applications.get(0).get("name"));
        assertEquals("杭州市", server.store().applications.get(0).get("city"));
        assertEquals("浙江省", server.store().applications.get(0).get("province"));
        assertEquals("西湖区", server.store().applications.get(0).get("district"));
        assertEquals("文三路100号文三新村", server.store().applications.get(0).get("location"));
    }

    @Test
    public void customerServiceShowsTheServiceLine() {
        Activity call = tap(mineTab(), "rl_customer");
        assertTrue(call instanceof CallActivity);
        // The service number is shown, and rl_call starts an intent with tel: and the same number.
        assertEquals("400-800-1000", text(call, "tv_phone"));
        Host.click(call, "rl_call");
        Intent dial = Host.lastStarted();
        assertEquals("tel:400-800-1000", dial.getDataString());
    }

    @Test
    public void videoCommentsArePostedAndLiked() {
        logIn();
        // nothing in the app opens the dialog: it is shown over a screen with a video's id
        Activity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built with a no-op callback, the dialog style, a hint and the video id v1.
        EditDialog comments = new EditDialog(page, type -> { }, com.mall.lxkj.main.R.style.custom_dialog, "说点什么", "v1");
        synchronized (server.store()) {
            // Holding the store's lock here holds up any server code that locks the same store, so
            // the first comments page stays unanswered while the list is checked.
            comments.show();
            Host.idleFor(200);
            // while the first page loads, the list shows a placeholder, not the dialog a second time
            assertFalse(Host.texts(comments.rvComment).contains("发送"));
        }
        // With no comments yet, the list is hidden once the first page arrives.
        assertTrue(Host.idleUntil(() -> comments.rvComment.getVisibility() == View.GONE, WAIT));
        View root = comments.getWindow().getDecorView();
        Host.click(root, "tv_send");
        assertTrue(toastShows("评论内容不能为空！"));
        comments.etContent.setText("拍得真好");
        Host.click(root, "tv_send");
        assertTrue(Host.idleUntil(() -> Host.texts(root).contains("评论1"), WAIT));
        // The new comment is row 0, showing the posted text, and the input box is emptied after
        // sending.
        assertEquals("拍得真好", Host.<TextView>view(row(comments.rvComment, 0), "tv_signature").getText().toString());
        assertEquals("", comments.etContent.getText().toString());
        child(comments.rvComment, 0, "ll_like").run();
        assertTrue(toastShows("已点赞"));
        // Liking row 0 records user 100 among those who liked the first stored comment.
        assertTrue(server.store().videoComments.get(0).hitBy.contains("100"));
    }
}
