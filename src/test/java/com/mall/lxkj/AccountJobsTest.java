/*
 * Robolectric tests that run the account screens against a test server. Each test opens an
 * activity and types into and clicks views by id name through Host. It then waits for a started
 * intent or for server state, and checks stored user data in SPUtils, toasts and which screen
 * comes next. Several tests first send an SMS code, read it back from the server and type it in.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.mall.lxkj.login.ui.AgreementWebViewActivity;
import com.mall.lxkj.login.ui.LoginActivity;
import com.mall.lxkj.login.ui.LoginBindingActivity;
import com.mall.lxkj.login.ui.RegisterActivity;
import com.mall.lxkj.login.ui.ResetLoginPwdActivity;
import com.mall.lxkj.main.ui.activity.GuideActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Open the app, log in, register, read the agreements, reset the password.
 */
public class AccountJobsTest extends AppTestBase {
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "12345678";

    /**
     * Opens the login screen and clicks iv_isSelect once, so every login below starts from that
     * toggled state.
     */
    private static LoginActivity loginScreen() {
        LoginActivity login = open(LoginActivity.class);
        Host.click(login, "iv_isSelect");
        return login;
    }

    private static void logInWithPassword(LoginActivity login, String phone, String password) {
        Host.type(login, "et_login_mobile", phone);
        Host.type(login, "et_login_pwd", password);
        Host.click(login, "btn_login");
    }

    @Test
    public void splashShowsGuideImageThenLogin() {
        GuideActivity guide = open(GuideActivity.class);
        ImageView image = Host.view(guide, "iv_guide");
        // Waits for the guide image to load, then lets 2000 ms of time pass before expecting the
        // login screen to start and the guide to finish.
        assertTrue(Host.idleUntil(() -> image.getDrawable() != null, WAIT));
        Host.idleFor(2000);
        Intent next = Host.waitStarted(WAIT);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void passwordLoginStoresUserAndRemembersPassword() {
        LoginActivity login = loginScreen();
        // togglePwd is clicked before logging in. The second login screen then reads the password
        // back, which checks that it was kept past this screen.
        Host.click(login, "togglePwd");
        logInWithPassword(login, PHONE, PASSWORD);
        assertTrue(stored("KEY_UserInfoEntity"));
        assertEquals("100", SPUtils.getInstance().getString("uid"));
        assertTrue(login.isFinishing());
        LoginActivity again = open(LoginActivity.class);
        assertEquals(PASSWORD, Host.<android.widget.TextView>view(again, "et_login_pwd").getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerNoteAndBadPhoneTheCodesOwn() {
        LoginActivity login = loginScreen();
        // A wrong password is rejected by the server and its note is shown as a toast. An empty
        // phone is rejected before any request with the screen's own message. The uid never gets
        // stored.
        logInWithPassword(login, PHONE, "wrongpass1");
        assertTrue(toastShows("账号或密码错误"));
        logInWithPassword(login, "", PASSWORD);
        assertTrue(toastShows("手机号格式错误！"));
        assertEquals("", SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void smsCodeLoginAndUnknownNumberGoesToRegister() {
        LoginActivity login = loginScreen();
        Host.click(login, "tv_login_yzm");
        Host.type(login, "et_login_mobile", PHONE);
        Host.click(login, "tv_getCode");
        // Waits until the server has recorded a code for the number; the code button's label then
        // ends in "s" while it counts down.
        assertTrue(Host.idleUntil(() -> server.lastSmsCode(PHONE) != null, WAIT));
        assertTrue(Host.<android.widget.TextView>view(login, "tv_getCode").getText().toString().endsWith("s"));
        Host.type(login, "et_yzm", server.lastSmsCode(PHONE));
        Host.click(login, "btn_login");
        assertTrue(stored("KEY_UserInfoEntity"));
        assertEquals("100", SPUtils.getInstance().getString("uid"));
        Host.waitStarted(WAIT); // the main screen the login goes on to

        // Clearing SPUtils logs the first user out. A number the server does not know then
        // completes the code login and is sent to the register screen instead.
        SPUtils.getInstance().clear();
        LoginActivity other = loginScreen();
        Host.click(other, "tv_login_yzm");
        Host.type(other, "et_login_mobile", "13700137000");
        Host.click(other, "tv_getCode");
        assertTrue(Host.idleUntil(() -> server.lastSmsCode("13700137000") != null, WAIT));
        Host.type(other, "et_yzm", server.lastSmsCode("13700137000"));
        Host.click(other, "btn_login");
        assertEquals(RegisterActivity.class.getName(), Host.waitStarted(WAIT).getComponent().getClassName());
    }

    @Test
    public void wechatLoginFailureStaysAndBindingBindsPhone() {
        LoginActivity login = loginScreen();
        Host.click(login, "iv_wx");
        // Only lets 500 ms pass, since the condition is never true. The failed WeChat login must
        // start nothing and leave the login screen open.
        Host.idleUntil(() -> false, 500);
        assertEquals(null, Host.lastStarted());
        assertTrue(!login.isFinishing());

        Intent bind = new Intent(RuntimeEnvironment.getApplication(), LoginBindingActivity.class)
                .putExtra("openid", "wx-openid-1").putExtra("avatar", "").putExtra("nickname", "微信用户");
        ActivityController<LoginBindingActivity> screen = Robolectric.buildActivity(LoginBindingActivity.class, bind).setup();
        Activity binding = screen.get();
        Host.type(binding, "et_register_mobile", "13700137001");
        Host.click(binding, "tv_register_getCode");
        assertTrue(toastShows("已发送！"));
        String code = server.lastSmsCode("13700137001");
        // Types a code sure to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        Host.type(binding, "et_register_yzm", code.equals("000000") ? "111111" : "000000");
        Host.view(binding, "btn_register").performClick();
        assertTrue(toastShows("验证码错误"));
        assertTrue(!binding.isFinishing());
        Host.type(binding, "et_register_yzm", code);
        // the screen is destroyed before the answer arrives
        Host.view(binding, "btn_register").performClick();
        // Destroys the screen right after the second submit. The asserts then show the bind answer
        // is still stored, the openid is saved on the server's user, and the main screen opens.
        screen.pause().stop().destroy();
        assertTrue(stored("KEY_UserInfoEntity"));
        assertEquals("wx-openid-1", server.store().userByPhone("13700137001").openid);
        assertEquals(MainActivity.class.getName(), Host.waitStarted(WAIT).getComponent().getClassName());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        RegisterActivity register = Host.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        Host.type(register, "et_register_mobile", "13700137002");
        Host.click(register, "tv_register_getCode");
        assertTrue(Host.idleUntil(() -> server.lastSmsCode("13700137002") != null, WAIT));
        Host.type(register, "et_register_yzm", server.lastSmsCode("13700137002"));
        Host.type(register, "et_register_pwd", "newpass88");
        Host.type(register, "et_okPwd", "newpass88");
        Host.click(register, "iv_isSelect");
        Host.click(register, "btn_register");
        // Waits until the server holds the new account, then clears local data and logs in with
        // the new password to prove the account works.
        assertTrue(Host.idleUntil(() -> server.store().userByPhone("13700137002") != null, WAIT));

        SPUtils.getInstance().clear();
        logInWithPassword(loginScreen(), "13700137002", "newpass88");
        assertTrue(stored("KEY_UserInfoEntity"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = loginScreen();
        Host.click(login, "tv_privacy");
        Activity page = Host.next();
        assertTrue(page instanceof AgreementWebViewActivity);
        WebView web = Host.view(page, "mWebView");
        // The privacy link loads protocol page 16 from the test server's address.
        assertEquals(server.baseUrl() + "/apiService/common/protocol/16", shadowOf(web).getLastLoadedUrl());
        // the page may not read local files through file addresses, nor take plain-http parts into a secure page
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // the code's own fixed address goes to the configured server
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webview")
                .withString("title", "签到规则").withString("url", "http://203.0.113.10/apiService/common/protocol/11")
                .navigation();
        Activity web2 = Host.next();
        // The title extra given to the router shows in the page's title bar.
        assertEquals("签到规则", Host.<android.widget.TextView>view(web2, "title_text").getText().toString());
        assertEquals(server.baseUrl() + "/apiService/common/protocol/11", shadowOf((WebView) Host.view(web2, "mWebView")).getLastLoadedUrl());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        LoginActivity login = loginScreen();
        Host.click(login, "tv_forget");
        Activity reset = Host.next();
        assertTrue(reset instanceof ResetLoginPwdActivity);
        Host.type(reset, "et_register_mobile", PHONE);
        Host.click(reset, "tv_register_getCode");
        assertTrue(Host.idleUntil(() -> server.lastSmsCode(PHONE) != null, WAIT));
        Host.type(reset, "et_register_yzm", server.lastSmsCode(PHONE));
        Host.type(reset, "et_register_pwd", "fresh1234");
        Host.type(reset, "et_okPwd", "fresh1234");
        Host.click(reset, "btn_register");
        // Waits for the reset screen to close. Logging in with the new password afterwards shows
        // the server took the change.
        assertTrue(Host.idleUntil(reset::isFinishing, WAIT));

        logInWithPassword(loginScreen(), PHONE, "fresh1234");
        assertTrue(stored("KEY_UserInfoEntity"));
    }
}
