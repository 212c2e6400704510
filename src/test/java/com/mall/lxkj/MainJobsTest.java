/*
 * Drives the app's start and main screens end to end against the stub server: a logged-in splash,
 * the first-run agreement, tab switching, the update and new-user coupon dialogs, a message's
 * details, the Mine tab's profile, sign-in, cache and logout actions, and the Orders tab's
 * entries. Each test logs in first, then opens MainActivity either directly or through mainScreen.
 * The helpers shownTab and shown let a test wait for, and then reach, the fragment or dialog that
 * an action brings up. Results are checked in three places: the app's views and toasts, SPUtils
 * storage, and the server's store.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.mall.lxkj.common.view.AgreementDialog;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.common.view.UpdateDialog;
import com.mall.lxkj.main.frag.MineFragment;
import com.mall.lxkj.main.frag.MsgFragment;
import com.mall.lxkj.main.frag.OrderFragment;
import com.mall.lxkj.main.frag.VipFragment;
import com.mall.lxkj.main.ui.activity.CollectionActivity;
import com.mall.lxkj.main.ui.activity.GuideActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.MsgDetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderActivitesActivity;
import com.mall.lxkj.main.ui.activity.OrderCanteenActivity;
import com.mall.lxkj.main.ui.activity.OrderShopActivity;
import com.mall.lxkj.main.view.CouponDialog;
import com.mall.lxkj.main.view.HomeDialog;
import com.mall.lxkj.login.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * A logged-in start, the main shell, messages, the mine tab and the orders hub.
 */
public class MainJobsTest extends AppTestBase {

    /**
     * Putting isFirst to true before opening gives the screen the state that agreeing leaves
     * behind (see the first-run test), so tests that start here do not wait on the agreement
     * dialog.
     */
    private static MainActivity mainScreen() {
        SPUtils.getInstance().put("isFirst", true);
        return open(MainActivity.class);
    }

    /**
     * Clicks the tab and returns the first fragment that is both an instance of the type and
     * visible. If no fragment matches, it fails at once with the tab's name in the message,
     * without waiting.
     */
    private static <F extends Fragment> F shownTab(MainActivity main, String tab, Class<F> type) {
        Host.click(main, tab);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        throw new AssertionError(tab + " does not show " + type.getSimpleName());
    }

    /**
     * Waits up to WAIT for a showing dialog of the type. Each pass scans every shown dialog, so
     * when several match, the last one in the list wins. A timeout fails the assertion, with the
     * class's simple name as its message.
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

    @Test
    public void loggedInSplashGoesToMain() {
        logIn();
        open(GuideActivity.class);
        // Idles 2000 ms so the guide screen's delay can pass before the test waits for the next
        // started activity.
        Host.idleFor(2000);
        assertEquals(MainActivity.class.getName(), Host.waitStarted(WAIT).getComponent().getClassName());
    }

    @Test
    public void firstRunAgreementAndTabsSwitchPages() {
        logIn();
        MainActivity main = open(MainActivity.class);
        Dialog agreement = shown(AgreementDialog.class);
        Host.clickText(agreement.getWindow().getDecorView(), "同意");
        // Agreeing is what sets the isFirst flag, and the tab checks below then run on the same
        // screen.
        assertTrue(SPUtils.getInstance().getBoolean("isFirst"));
        shownTab(main, "rb2", VipFragment.class);
        shownTab(main, "rb3", OrderFragment.class);
        shownTab(main, "rb4", MsgFragment.class);
        shownTab(main, "rb5", MineFragment.class);
    }

    @Test
    public void newerVersionIsDownloaded() {
        logIn();
        MainActivity main = mainScreen();
        Host.clickText(shown(UpdateDialog.class).getWindow().getDecorView(), "立即更新");
        // the downloaded file is not this app under its own signature, so the code's check refuses it
        assertTrue(toastShows("安装失败"));
        assertTrue(new File(main.getApkPath(), "reward.apk").isDirectory());
    }

    @Test
    public void newUserCouponsAreClaimed() {
        logIn();
        mainScreen();
        // The new-user dialog's v_ok claims the coupons; the store then holds coupons for user
        // 100, and a second dialog shows what was claimed.
        Host.click(shown(HomeDialog.class).getWindow().getDecorView(), "v_ok");
        assertTrue(toastShows("新人优惠券领取成功！"));
        assertFalse(server.store().couponsOf("100").isEmpty());
        Dialog claimed = shown(CouponDialog.class);
        Host.click(claimed.getWindow().getDecorView(), "tv_ok");
        assertFalse(claimed.isShowing());
    }

    @Test
    public void messageOpensItsDetails() {
        logIn();
        MsgFragment msg = shownTab(mainScreen(), "rb4", MsgFragment.class);
        // Tapping row 0 of the message list should open that message's details as the next
        // activity.
        Host.clickItem(Host.<RecyclerView>view(msg.getView(), "rv_recycle"), 0);
        Activity details = Host.next();
        assertTrue(details instanceof MsgDetailsActivity);
        assertFalse(Host.<TextView>view(details, "tv_title").getText().toString().isEmpty());
        // The details body must match the server's first message word for word, so the screen
        // shows the stored content unchanged.
        assertEquals(server.store().messages.get(0).content, Host.<TextView>view(details, "tv_content").getText().toString());
    }

    @Test
    public void mineShowsProfileSignsInClearsCacheAndLogsOut() throws Exception {
        logIn();
        MainActivity main = mainScreen();
        shownTab(main, "rb5", MineFragment.class);
        // The name label is polled until the profile request's answer reaches the screen.
        assertTrue(Host.idleUntil(() -> "小明".equals(Host.<TextView>view(main, "tv_mine_name").getText().toString()), WAIT));
        assertTrue(Host.texts(main).toString().contains("100.00"));

        // a profile answer that comes once the screen is gone is still kept
        MainActivity gone = mainScreen();
        Host.idleFor(500);
        // While this block holds the store's monitor, any server code that locks the same store
        // must wait. So the profile request from the tab switch can only be answered after the
        // stored profile is removed and the screen is destroyed.
        synchronized (server.store()) {
            shownTab(gone, "rb5", MineFragment.class);
            SPUtils.getInstance().remove("KEY_UserInfoEntity");
            Host.destroy(gone);
        }
        // The profile is found stored again, which can only come from that late answer.
        assertTrue(stored("KEY_UserInfoEntity"));

        Host.click(main, "tv_mine_sign");
        assertTrue(Host.idleUntil(() -> !server.store().users.get("100").signDays.isEmpty(), WAIT));

        File junk = new File(main.getCacheDir(), "junk.bin");
        // Writes a 4096-byte file into the cache directory so the clear-cache action has something
        // it must delete.
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        Host.click(main, "rl_cache");
        Host.idleFor(1000);
        assertFalse(junk.exists());

        Host.click(main, "tv_out");
        Host.clickText(shown(OkDialog.class).getWindow().getDecorView(), "退出");
        Intent login = Host.waitStarted(WAIT);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out ends on the login screen with the stored uid cleared.
        assertEquals("", SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void ordersTabOpensEachEntry() {
        logIn();
        MainActivity main = mainScreen();
        shownTab(main, "rb3", OrderFragment.class);
        // Each pair holds a view id on the Orders tab and the class name of the activity its click
        // must start. The pairs are checked in order, one Host.next per click.
        String[][] entries = {{"ll_canteen", OrderCanteenActivity.class.getName()}, {"ll_shop", OrderShopActivity.class.getName()},
                {"ll_collection", CollectionActivity.class.getName()}, {"ll_activity", OrderActivitesActivity.class.getName()}};
        for (String[] entry : entries) {
            Host.click(main, entry[0]);
            Activity screen = Host.next();
            assertEquals(entry[1], screen.getClass().getName());
        }
    }
}
