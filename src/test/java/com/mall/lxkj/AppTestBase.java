package com.mall.lxkj;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.mall.lxkj.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Each test runs the app against a fresh backend stand-in, with the app's server setting pointing
 * at it and a fresh router.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final long WAIT = 10_000;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("lxkj.server", server.baseUrl());
        Host.resetRouter(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
    }

    /**
     * ButterKnife blocks clicks until a runnable it posts has run; a test that failed inside a
     * click leaves that runnable unrun, which must not silence the next test's clicks.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    @After
    public void stopServer() {
        // requests still under way are answered while the server is up, so that no answer of this
        // test reaches the next one
        // pictures still loading finish too, and post their results now rather than into the next test
        Host.idleUntil(() -> runningCalls(com.mall.lxkj.common.http.HttpClient.class)
                + runningCalls(com.mall.lxkj.main.utils.myUrl_Utils.class) + pictureJobs() == 0, WAIT);
        Host.idleFor(100);
        System.clearProperty("lxkj.server");
        server.close();
    }

    private static int runningCalls(Class<?> owner) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField("OK_HTTP");
            f.setAccessible(true);
            return ((okhttp3.OkHttpClient) f.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int pictureJobs() {
        try {
            Object jobs = field(field(com.bumptech.glide.Glide.get(RuntimeEnvironment.getApplication()), "engine"), "jobs");
            return ((java.util.Map<?, ?>) field(jobs, "jobs")).size() + ((java.util.Map<?, ?>) field(jobs, "onlyCacheJobs")).size();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The seeded user holds the coupon (as if claimed); answers the held coupon's id. */
    protected String giveCoupon(String couponId) {
        Store.Coupon c = server.store().coupons.get(couponId);
        Store.UserCoupon held = new Store.UserCoupon();
        held.id = "7" + couponId;
        held.uid = "100";
        held.couponId = c.id;
        held.sid = c.sid;
        held.couponUseScope = c.couponUseScope;
        held.money = c.money;
        held.amountLimit = c.amountLimit;
        held.expireDate = c.expireDate;
        synchronized (server.store()) {
            server.store().userCoupons.add(held);
        }
        return held.id;
    }

    /**
     * Logs the seeded user in through the login screen, as a user would.
     */
    protected static void logIn() {
        LoginActivity login = open(LoginActivity.class);
        Host.click(login, "iv_isSelect");
        Host.type(login, "et_login_mobile", "13800138000");
        Host.type(login, "et_login_pwd", "12345678");
        Host.click(login, "btn_login");
        assertTrue(stored("KEY_UserInfoEntity"));
        Host.waitStarted(WAIT);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static boolean toastShows(String text) {
        return Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
    }

    protected static boolean stored(String key) {
        return Host.idleUntil(() -> !SPUtils.getInstance().getString(key).isEmpty(), WAIT);
    }
}
