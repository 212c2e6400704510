/*
 * Walks the membership and local-info screens end to end against the stub server, checking both
 * what each screen shows and how server.store() changes. The helpers locate tab fragments and list
 * rows, pick entries from drop-downs and picker wheels, find shown dialogs, pay by balance and
 * pick a photo from the gallery screen. Tests log in first and then drive taps through Host,
 * waiting with idleUntil for server answers. Several tests seed the store before the screen opens,
 * taking its lock when they do. The logged-in user "100" starts with a 100.00 balance.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.mall.lxkj.common.view.OkDialog;
import com.mall.lxkj.common.view.PayPwdDialog;
import com.mall.lxkj.main.entity.GoVipEvent;
import com.mall.lxkj.main.frag.VipFragment;
import com.mall.lxkj.main.ui.activity.FangdongRenzhengActivity;
import com.mall.lxkj.main.ui.activity.InfoActivity;
import com.mall.lxkj.main.ui.activity.InfoDetailsActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.MyInfoActivity;
import com.mall.lxkj.main.ui.activity.OfflineDetailsActivity;
import com.mall.lxkj.main.ui.activity.PayActivity;
import com.mall.lxkj.main.ui.activity.VipOfflineActivity;
import com.mall.lxkj.main.ui.activity.VipRechargeInfoActivity;
import com.mall.lxkj.main.ui.activity.VipRechargeOfflineActivity;
import com.mall.lxkj.main.ui.activity.VipRechargeOnlineActivity;
import com.mall.lxkj.main.ui.activity.xinxifabu_Activity;
import com.mall.lxkj.main.ui.fragment.VipItem0Fragment;
import com.mall.lxkj.main.ui.fragment.VipItemFragment;
import com.mall.lxkj.main.view.HintDialog;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

/**
 * Memberships and local info posts.
 */
public class VipInfoJobsTest extends AppTestBase {

    private static MainActivity mainScreen() {
        SPUtils.getInstance().put("isFirst", true);
        return open(MainActivity.class);
    }

    /**
     * Looks only at child fragments of host and throws an AssertionError naming host and the
     * wanted type when none matches.
     */
    private static <F extends Fragment> F shown(Fragment host, Class<F> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(host + " holds no " + type.getSimpleName());
    }

    private static VipFragment vipTab(MainActivity main) {
        Host.click(main, "rb2");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The activity's fragment manager can hold other tabs' fragments as well, so only a
            // visible VipFragment counts as the tab rb2 opened.
            if (f instanceof VipFragment && f.isVisible()) {
                return (VipFragment) f;
            }
        }
        throw new AssertionError("rb2 does not show the VIP tab");
    }

    /** The row view at position once the list shows it. */
    private static View row(RecyclerView list, int position) {
        // Under Robolectric the list is never measured or laid out, so each poll lays it out at
        // 1080×1920 until a holder for position is bound; a row that would fall outside that area
        // never appears, and the wait fails.
        assertTrue(Host.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, WAIT));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks row position of the drop-down list the screen opened under anchor. */
    /**
     * Picks a choice of the screen's drop-down; each choice reads as the screen shows it once picked.
     */
    private static void pickFromPopup(View anchor, int position) {
        // The screen keeps its drop-down PopupWindow in the anchor's tag, and its content view is
        // the ListView of choices.
        ListView list = (ListView) ((PopupWindow) anchor.getTag()).getContentView();
        // The choice's text is read before the click; after idling, the anchor must show exactly
        // that text.
        String choice = list.getItemAtPosition(position).toString();
        list.performItemClick(null, position, position);
        Host.idleFor(0);
        assertEquals(((TextView) anchor).getText().toString(), choice);
    }

    private static <D extends Dialog> D dialog(Class<D> type) {
        Object[] found = new Object[1];
        // Keeps polling until a showing dialog of the type appears; if several match, the last one
        // listed wins, and the type's name is the failure message on timeout.
        assertTrue(type.getSimpleName(), Host.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }, WAIT));
        return type.cast(found[0]);
    }

    /** Chooses balance, taps pay and types the pay password into the dialog that asks for it. */
    private static void payByBalance(Activity screen, String payPassword) {
        // Balance must be chosen before tapping pay so that the password dialog is shown.
        Host.click(screen, "ll_balance");
        Host.click(screen, "btn_pay");
        List<EditText> input = new ArrayList<>();
        collect(dialog(PayPwdDialog.class).getWindow().getDecorView(), EditText.class, input);
        // The whole code is set at once; as RulesTest shows, the dialog reports once six digits
        // are present.
        input.get(0).setText(payPassword);
        // Runs the work queued on the main thread so the payment request goes out.
        Host.idleFor(0);
    }

    /** The list of the first page of a screen's tab pager. */
    private static RecyclerView firstPageList(Activity screen) {
        ViewPager pager = Host.view(screen, "vp_signUp");
        // The pager's child 0 is the first page's view, which holds its list.
        return Host.view(pager.getChildAt(0), "rv_registration");
    }

    private static String text(Activity screen, String id) {
        return Host.<TextView>view(screen, id).getText().toString();
    }

    /** Turns the wheels of the picker dialog now shown to the given rows and confirms. */
    private static void pickWheels(int... rows) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        assertTrue(Host.idleUntil(() -> {
            // The list is cleared on each poll so wheels found in earlier polls are not counted
            // twice.
            wheels.clear();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                collect(d.getWindow().getDecorView(), NumberPicker.class, wheels);
            }
            return !wheels.isEmpty();
        }, WAIT));
        Dialog picker = ShadowDialog.getLatestDialog();
        // NumberPicker.setValue does not notify the value-change listener, so the private
        // setValueInternal is called with true to notify it as a scroll would.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        for (int i = 0; i < rows.length; i++) {
            // Each value goes to the wheel at the same index, in depth-first view order.
            set.invoke(wheels.get(i), rows[i], true);
        }
        Host.clickText(picker.getWindow().getDecorView(), "确定");
    }

    private static <V extends View> void collect(View root, Class<V> type, List<V> out) {
        // Visits views depth first; a matching view's own children are not searched.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }

    /** Taps the view holding the label with this text (a tab, a gallery row). */
    private static void tapHolderOf(View root, String label) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView t : texts) {
            if (label.equals(t.getText().toString())) {
                ((View) t.getParent()).performClick();
                Host.idleFor(0);
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + Host.texts(root));
    }

    /** Taps what opens the photo picker on screen, picks the one image of the gallery and hands it back. */
    private static void pickPhoto(Activity screen, View opener) throws Exception {
        File photo = new File(screen.getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The selector's gallery is set to the single written PNG, so the picker lists exactly one
        // image.
        MultiImageSelectorActivity.setGalleryImages(Collections.singletonList(photo.getPath()));
        opener.performClick();
        Intent ask = Host.waitStarted(WAIT);
        Activity gallery = Host.start(ask);
        tapHolderOf(gallery.getWindow().getDecorView(), "photo.png");
        // Picking the image may already finish the gallery, so the done button is tapped only when
        // the gallery is still open.
        if (!gallery.isFinishing()) {
            Host.clickText(gallery.getWindow().getDecorView(), "完成(1/1)");
        }
        // Robolectric does not route a started activity's result back by itself, so the gallery's
        // result code and intent are handed to the opener explicitly.
        shadowOf(screen).receiveResult(ask, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // the upload shows a loading dialog until the server answers
        assertTrue(Host.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        }, WAIT));
    }

    /** Fills the publish form: the first sub-category of the category at categoryRow, Hangzhou Shangcheng, one photo, not pinned. */
    private static void fillPost(Activity publish, int categoryRow, String title) throws Exception {
        Host.click(publish, "text1");
        pickWheels(categoryRow, 0);
        Host.type(publish, "ed1", title);
        Host.type(publish, "ed2", "精装修，押一付三。");
        Host.click(publish, "text6");
        pickWheels(1, 0, 1);
        pickPhoto(publish, row(Host.view(publish, "img_recycle"), 0).findViewById(com.mall.lxkj.main.R.id.fiv));
        Host.type(publish, "ed4", "30");
        Host.click(publish, "text3");
        pickFromPopup(Host.view(publish, "text3"), 0);
        Host.type(publish, "ed3", "13800138000");
        Host.type(publish, "ed6", "2800");
    }

    private static void grantPhotoPermissions() {
        // The camera and storage permissions are granted ahead of time, so the photo steps go
        // straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A post of the logged-in user, listed. */
    private Store.Info bike() {
        Store.Info post = new Store.Info();
        // Id 3100 and uid "100" make this a post of the logged-in user, kept apart from the posts
        // already in the store.
        post.id = "3100";
        post.uid = "100";
        post.title = "出售二手自行车";
        post.content = "骑行一年，八成新。";
        post.image = server.baseUrl() + "/img/info-3100.png";
        post.images.add(post.image);
        post.phone = "13800138000";
        post.categoryId = "7";
        post.subCategoryId = "71";
        post.province = "浙江省";
        post.city = "杭州市";
        post.district = "西湖区";
        post.createDate = "2024-05-03 09:00:00";
        // The store is changed under its own monitor, as every store write in these tests is.
        synchronized (server.store()) {
            server.store().infos.put(post.id, post);
        }
        return post;
    }

    private Store.User me() {
        return server.store().users.get("100");
    }

    @Test
    public void vipTabShowsOnlineAndOfflineMemberships() {
        // The first online option opens at 39.00, and the offline list holds two cards, the first
        // of them 餐饮联盟卡.
        logIn();
        VipFragment vip = vipTab(mainScreen());
        assertEquals("平台会员", Host.<TextView>view(vip.getView(), "title_text").getText().toString());
        assertTrue(Host.texts(vip.getView()).containsAll(Arrays.asList("线上会员", "线下会员")));

        Host.click(shown(vip, VipItem0Fragment.class).getView(), "tv_opening1");
        Activity online = Host.next();
        assertTrue(online instanceof VipRechargeOnlineActivity);
        assertTrue(Host.idleUntil(() -> "39.00".equals(text(online, "tv_price")), WAIT));

        RecyclerView cards = Host.view(shown(vip, VipItemFragment.class).getView(), "rv_registration");
        assertTrue(Host.idleUntil(() -> cards.getAdapter().getItemCount() == 2, WAIT));
        Host.click(row(cards, 0), "tv_opening");
        Activity card = Host.next();
        assertTrue(card instanceof VipOfflineActivity);
        assertTrue(Host.idleUntil(() -> "餐饮联盟卡".equals(text(card, "tv_name")), WAIT));

        // a sticky request for the offline page, posted before the tab is first shown, opens that page
        GoVipEvent offline = new GoVipEvent();
        offline.setI(1);
        // Being sticky, the event waits in the bus until the VIP tab of a new main screen
        // subscribes, which then turns its pager to page 1.
        EventBus.getDefault().postSticky(offline);
        try {
            ViewPager pages = Host.view(vipTab(mainScreen()).getView(), "vp_signUp");
            assertEquals(1, pages.getCurrentItem());
        } finally {
            // Sticky events stay in the default bus until removed, so removing it keeps it out of
            // later tests.
            EventBus.getDefault().removeStickyEvent(offline);
        }
    }

    @Test
    public void onlineVipIsOpenedWithBalance() {
        logIn();
        VipFragment vip = vipTab(mainScreen());
        Host.click(shown(vip, VipItem0Fragment.class).getView(), "tv_opening3");
        Activity pay = Host.next();
        // The fourth option costs 49.00, so the 100.00 balance ends at 51.00 after payment.
        assertTrue(Host.idleUntil(() -> "49.00".equals(text(pay, "tv_price")), WAIT));
        assertEquals("30", text(pay, "tv_times"));
        payByBalance(pay, "123456");
        assertTrue(toastShows("购买成功"));
        assertEquals("51.00", me().balance);
        assertEquals("1", me().infoVipState);
        assertEquals(10, me().infoFreeTimes);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void offlineCardMerchantAndPurchase() {
        logIn();
        VipFragment vip = vipTab(mainScreen());
        RecyclerView cards = Host.view(shown(vip, VipItemFragment.class).getView(), "rv_registration");
        row(cards, 0).performClick();
        Activity card = Host.next();
        // The first offline card shows 19.90 per month; its first merchant row opens
        // OfflineDetailsActivity.
        assertTrue(Host.idleUntil(() -> text(card, "tv_price").contains("￥19.90/1个月"), WAIT));

        Host.clickItem(Host.view(card, "rv_list"), 0);
        Activity merchant = Host.next();
        assertTrue(merchant instanceof OfflineDetailsActivity);
        assertEquals("阳光食堂", text(merchant, "title_text"));

        Host.click(card, "tv_opening");
        Activity pay = Host.next();
        assertTrue(pay instanceof VipRechargeOfflineActivity);
        Host.click(pay, "tv_vip");
        pickFromPopup(Host.view(pay, "tv_vip"), 1);
        assertEquals("199.00", text(pay, "tv_price"));
        synchronized (server.store()) {
            // The balance is raised to 300.00 so it covers the 199.00 option: 300.00 − 199.00 =
            // 101.00.
            me().balance = "300.00";
        }
        payByBalance(pay, "123456");
        assertTrue(toastShows("购买成功"));
        assertEquals("101.00", me().balance);
        assertTrue(me().vipUntil.containsKey("offline:951"));
    }

    @Test
    public void myCardsListAndRenew() {
        logIn();
        synchronized (server.store()) {
            // Both memberships are stored before the screen opens, so its list loads them on the
            // first request.
            me().vipUntil.put("online2", "2099-12-31");
            me().vipUntil.put("offline:952", "2099-12-31");
        }
        MainActivity main = mainScreen();
        Host.click(main, "rb5");
        Host.click(main, "ll_vip");
        Activity mine = Host.next();
        RecyclerView cards = Host.view(mine, "rv_registration");
        assertTrue(Host.idleUntil(() -> cards.getAdapter().getItemCount() == 2, WAIT));
        assertTrue(Host.texts(row(cards, 0)).containsAll(Arrays.asList("电商会员", "有效期2099-12-31")));
        assertTrue(Host.texts(row(cards, 1)).contains("丽人美业卡"));

        // The online card's renew button opens the online recharge screen under a renewal title;
        // the offline card's button opens its card page.
        Host.click(row(cards, 0), "tv_pay");
        Activity renew = Host.next();
        assertTrue(renew instanceof VipRechargeOnlineActivity);
        assertEquals("会员续费", text(renew, "title_text"));
        assertTrue(Host.idleUntil(() -> "39.00".equals(text(renew, "tv_price")), WAIT));

        Host.click(row(cards, 1), "tv_pay");
        Activity card = Host.next();
        assertTrue(Host.idleUntil(() -> "丽人美业卡".equals(text(card, "tv_name")), WAIT));
    }

    @Test
    public void infoMonthlyPackageIsBoughtWithBalance() throws Exception {
        logIn();
        grantPhotoPermissions();
        Activity publish = Host.start(new Intent(RuntimeEnvironment.getApplication(), xinxifabu_Activity.class).putExtra("infoId", ""));
        Host.click(publish, "but2");
        Activity pay = Host.next();
        assertTrue(pay instanceof VipRechargeInfoActivity);
        Host.click(pay, "tv_vip");
        // Opening the package list before a city is chosen only shows a toast asking for a city.
        assertTrue(toastShows("请先选择城市"));

        Host.click(pay, "tv_city");
        // Wheels 1, 0, 0 give 西湖区; package 1 costs 79.00 and gives 30 free posts, so 100.00 −
        // 79.00 = 21.00.
        pickWheels(1, 0, 0);
        assertEquals("西湖区", text(pay, "tv_city"));
        Host.idleFor(0);
        Host.click(pay, "tv_vip");
        pickFromPopup(Host.view(pay, "tv_vip"), 1);
        assertEquals("79.00", text(pay, "tv_price"));
        assertEquals("30", text(pay, "tv_times3"));
        payByBalance(pay, "123456");
        assertTrue(toastShows("购买成功"));
        assertEquals("21.00", me().balance);
        assertEquals("1", me().infoVipState);
        assertEquals(30, me().infoFreeTimes);
    }

    @Test
    public void infoListCategoryDetailsCollectAndCall() {
        logIn();
        MainActivity main = mainScreen();
        Host.click(main, "tv_info_more");
        Activity info = Host.next();
        assertTrue(info instanceof InfoActivity);
        RecyclerView posts = Host.view(info, "rv_info");
        assertTrue(Host.idleUntil(() -> posts.getAdapter().getItemCount() == 3, WAIT));
        // Calling starts ACTION_DIAL, which only opens the dialer with the post's number.
        Host.click(row(posts, 0), "iv_call");
        Intent dial = Host.waitStarted(WAIT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());

        // Category position 2 opens the rental list, whose title bar shows a
        // landlord-certification button.
        Host.clickItem(Host.view(info, "rv_class"), 2);
        Activity category = Host.next();
        assertEquals("房屋租售", text(category, "title_text"));
        assertEquals("房东认证", text(category, "tv_right"));
        RecyclerView rent = firstPageList(category);
        assertTrue(Host.idleUntil(() -> rent.getAdapter().getItemCount() == 1, WAIT));
        row(rent, 0).performClick();
        Activity details = Host.next();
        assertTrue(details instanceof InfoDetailsActivity);
        assertTrue(Host.idleUntil(() -> "西湖区两室一厅出租".equals(text(details, "title_text")), WAIT));
        assertEquals("小红", text(details, "tv_name"));
        Host.click(details, "ll_collection");
        assertTrue(toastShows("已收藏"));
        // Collecting records post 3003 in the user's favourites in the store.
        assertTrue(me().favInfos.contains("3003"));
    }

    @Test
    public void postNeedsCertificationThenGoesToPayment() throws Exception {
        logIn();
        grantPhotoPermissions();
        Host.click(open(InfoActivity.class), "tv_info_release");
        Activity publish = Host.next();
        fillPost(publish, 2, "滨江一室户出租");
        assertEquals("出租", text(publish, "text1"));
        // Without landlord certification, publishing shows an OkDialog whose 去认证 button opens the
        // certification form.
        Host.click(publish, "but1");
        Host.clickText(dialog(OkDialog.class).getWindow().getDecorView(), "去认证");

        Activity landlord = Host.next();
        assertTrue(landlord instanceof FangdongRenzhengActivity);
        Host.type(landlord, "ed1", "王小明");
        Host.type(landlord, "ed2", "330106199001011234");
        Host.type(landlord, "ed3", "13800138000");
        Host.click(landlord, "text1");
        pickWheels(1, 0);
        pickPhoto(landlord, Host.view(landlord, "img2"));
        pickPhoto(landlord, Host.view(landlord, "img3"));
        Host.<CheckBox>view(landlord, "checkbox").setChecked(true);
        Host.click(landlord, "tijiao");
        assertTrue(toastShows("提交成功！"));
        // Submitting the form stores certification state "1" for category "3".
        assertEquals("1", me().certifications.get("3"));
        // The certification screen is destroyed so the next tap goes back to the publish screen.
        Host.destroy(landlord);

        Host.click(publish, "but1");
        Activity pay = Host.next();
        assertTrue(pay instanceof PayActivity);
        // With certification in place, publishing stores the post and opens payment for 5.00; the
        // area wheels 1, 0, 1 gave 上城区.
        assertEquals("5.00", pay.getIntent().getStringExtra("orderMoney"));
        Store.Info post = server.store().infos.values().stream().filter(i -> "滨江一室户出租".equals(i.title)).findFirst().get();
        assertEquals("100", post.uid);
        assertEquals("上城区", post.district);
        assertEquals(1, post.images.size());
    }

    @Test
    public void myPostIsTakenDown() {
        logIn();
        // bike() sets no infoState, and the listed page shows the post with a take-down button.
        Store.Info post = bike();
        MainActivity main = mainScreen();
        Host.click(main, "rb5");
        Host.click(main, "ll_info");
        Activity mine = Host.next();
        assertTrue(mine instanceof MyInfoActivity);
        RecyclerView listed = firstPageList(mine);
        assertTrue(Host.idleUntil(() -> listed.getAdapter().getItemCount() == 1, WAIT));
        assertTrue(Host.texts(row(listed, 0)).containsAll(Arrays.asList("出售二手自行车", "下架")));
        Host.click(row(listed, 0), "tv_ok");
        // The test holds the store's own post object, so the state written by the server is seen
        // directly.
        assertTrue(Host.idleUntil(() -> "2".equals(post.infoState), WAIT));
        assertTrue(Host.idleUntil(() -> listed.getAdapter().getItemCount() == 0, WAIT));
    }

    @Test
    public void vipPaymentRefusalsLeaveNothingPaid() {
        logIn();
        VipFragment vip = vipTab(mainScreen());
        Host.click(shown(vip, VipItem0Fragment.class).getView(), "tv_opening4");
        Activity pay = Host.next();
        assertTrue(Host.idleUntil(() -> "99.00".equals(text(pay, "tv_price")), WAIT));
        // A wrong password is refused; option 1 then costs 297.00, more than the 100.00 balance.
        payByBalance(pay, "654321");
        assertTrue(toastShows("支付密码错误"));

        Host.click(pay, "tv_vip");
        pickFromPopup(Host.view(pay, "tv_vip"), 1);
        assertEquals("297.00", text(pay, "tv_price"));
        payByBalance(pay, "123456");
        assertTrue(toastShows("余额不足"));

        Host.click(pay, "ll_wxPay");
        Host.click(pay, "btn_pay");
        // The other payment route cannot be launched here, so the screen shows a toast and closes
        // with the order left unpaid.
        assertTrue(toastShows("未能调起微信支付，订单未支付"));
        assertTrue(pay.isFinishing());
        assertEquals("100.00", me().balance);
        assertEquals("0", me().platformVipState);
        // Each online-VIP order in the store keeps orderState "1".
        assertTrue(server.store().orders.values().stream().filter(o -> "onlineVip".equals(o.kind)).allMatch(o -> "1".equals(o.orderState)));
    }

    @Test
    public void frozenCategoryIsRefusedAndMonthlyPackagePublishesFree() throws Exception {
        logIn();
        grantPhotoPermissions();
        synchronized (server.store()) {
            // Category "3" is given certification state "2", and the monthly package is given one
            // free post.
            me().certifications.put("3", "2");
            me().infoVipState = "1";
            me().infoFreeTimes = 1;
        }
        Activity publish = Host.start(new Intent(RuntimeEnvironment.getApplication(), xinxifabu_Activity.class).putExtra("infoId", ""));
        // An empty form is refused first, for lacking a category.
        Host.click(publish, "but1");
        assertTrue(toastShows("请选择类型"));
        fillPost(publish, 2, "滨江一室户出租");
        Host.click(publish, "but1");
        assertTrue(toastShows("您的该类型信息发布已冻结，无法发布！"));

        Host.click(publish, "text1");
        // Switching to wheel 6 picks 数码, which needs no landlord certification, so the post
        // publishes using the one free post, leaving 0.
        pickWheels(6, 0);
        assertEquals("数码", text(publish, "text1"));
        Host.click(publish, "but1");
        HintDialog done = dialog(HintDialog.class);
        assertTrue(Host.texts(done.getWindow().getDecorView()).contains("发布成功，请等待平台审核!"));
        Host.clickText(done.getWindow().getDecorView(), "确定");
        assertTrue(publish.isFinishing());
        assertEquals(0, me().infoFreeTimes);
        assertTrue(server.store().infos.values().stream().anyMatch(i -> "滨江一室户出租".equals(i.title) && "1".equals(i.infoState)));
    }

    @Test
    public void takenDownPostIsEditedAndPublishedAgain() {
        logIn();
        grantPhotoPermissions();
        Store.Info post = bike();
        // State "2" puts the post on the second tab, 下架信息.
        post.infoState = "2";
        Activity mine = open(MyInfoActivity.class);
        tapHolderOf(mine.getWindow().getDecorView(), "下架信息");
        ViewPager pager = Host.view(mine, "vp_signUp");
        assertEquals(1, pager.getCurrentItem());
        RecyclerView down = Host.view(pager.getChildAt(1), "rv_registration");
        assertTrue(Host.idleUntil(() -> down.getAdapter().getItemCount() == 1, WAIT));
        assertTrue(Host.texts(row(down, 0)).containsAll(Arrays.asList("上架", "已通过")));
        Host.click(row(down, 0), "tv_ok");
        Activity edit = Host.next();
        assertTrue(edit instanceof xinxifabu_Activity);
        assertTrue(Host.idleUntil(() -> "出售二手自行车".equals(text(edit, "ed1")), WAIT));
        assertEquals("数码", text(edit, "text1"));
        Host.type(edit, "ed1", "出售九成新自行车");
        // Republishing changes the same stored post rather than adding one, so user 100 still has
        // a single post and it carries the new title.
        Host.click(edit, "but1");
        Activity pay = Host.next();
        assertTrue(pay instanceof PayActivity);
        assertEquals("出售九成新自行车", post.title);
        assertEquals(1, server.store().infos.values().stream().filter(i -> "100".equals(i.uid)).count());
    }
}
