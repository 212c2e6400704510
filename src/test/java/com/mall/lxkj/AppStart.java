/*
 * Drives the app from its launcher activity for at most ten screens, publishing the server's
 * address as the lxkj.server property for the app and clearing it in finally even when a step
 * throws. Each round idles the current screen and records it with show. It fills the login form
 * once if a phone property is set and the screen has the mobile field, then polls for the next
 * started activity. The run ends when none appears.
 */
package com.mall.lxkj;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/**
 * The start command (README): runs the app under Robolectric against the backend stand-in from
 * the manifest's launcher screen, lets the app's own flow run, prints each screen reached and
 * writes a PNG of it under target/screens/. With -Dphone=... -Dpassword=... it types them on the
 * login screen and taps login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (StubServer server = StubServer.start()) {
            System.setProperty("lxkj.server", server.baseUrl());
            // Same order as the test base: the property is set before the router is reset.
            Host.resetRouter(RuntimeEnvironment.getApplication());
            System.out.println("Backend stand-in at " + server.baseUrl());

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0);
            // The first launcher activity found for the package is used; with none, get(0) throws
            // and the run stops here.
            ResolveInfo launcher = found.get(0);
            launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);

            Activity screen = Host.start(launch);
            int n = 0;
            boolean typed = false;
            while (screen != null && n < 10) {
                Host.idleUntil(() -> false, 1500);
                show(screen, ++n);
                String phone = System.getProperty("phone");
                // typed stops a second login if the login screen comes back after the first
                // attempt.
                if (!typed && phone != null && Host.view(screen, "et_login_mobile") != null) {
                    typed = true;
                    Host.click(screen, "tv_login_pwd");
                    Host.type(screen, "et_login_mobile", phone);
                    // An unset password is typed as an empty string.
                    Host.type(screen, "et_login_pwd", System.getProperty("password", ""));
                    Host.click(screen, "iv_isSelect");
                    Host.click(screen, "btn_login");
                }
                Activity next = null;
                // Up to six rounds of roughly 1.5 s each, so a screen that takes longer than about
                // nine seconds to start ends the run.
                for (int waited = 0; next == null && waited < 6; waited++) {
                    Host.idleUntil(() -> false, 500);
                    Host.idleFor(1000);
                    next = Host.next();
                }
                screen = next;
            }
        } finally {
            System.clearProperty("lxkj.server");
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        TextView title = Host.view(screen, "title_text");
        // The running number keeps files in visiting order, and apart when one screen class is
        // reached twice.
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        Host.screenshot(screen, png);
        System.out.println("SCREEN " + n + ": " + screen.getClass().getName()
                + (title != null ? " \"" + title.getText() + "\"" : "")
                + "\n  texts: " + Host.texts(screen)
                + "\n  picture: " + png.getPath());
    }
}
