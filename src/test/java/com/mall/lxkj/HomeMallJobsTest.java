/*
 * Drives the app's home tab under Robolectric, together with the screens reached from it: search,
 * scanning, mall lists, goods details and a store, all served by the stub server's store. Each
 * test first changes that store's data through edit if it needs to, then calls homeTab, so the
 * screens load the changed data. It then taps views found by id name through Host and checks what
 * gets shown, which intents are sent, and what the store holds afterwards. The helpers measure and
 * lay out lists and pagers on a 1080 by 1920 frame, because rows and pages only exist after
 * layout. The scan helper sets the scanner's result and passes it back to MainActivity the way the
 * system would.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.blankj.utilcode.util.SPUtils;
import com.mall.lxkj.common.utils.SearchUtils;
import com.mall.lxkj.common.view.SelectedDialog;
import com.mall.lxkj.main.frag.HomeFragment;
import com.mall.lxkj.main.ui.activity.BargainingHelpActivity;
import com.mall.lxkj.main.ui.activity.BargainingIngActivity;
import com.mall.lxkj.main.ui.activity.Class2Activity;
import com.mall.lxkj.main.ui.activity.ClassActivity;
import com.mall.lxkj.main.ui.activity.FoodShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.GoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.HmMallActivity;
import com.mall.lxkj.main.ui.activity.InfoSearchActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.MallActivity;
import com.mall.lxkj.main.ui.activity.MallClassActivity;
import com.mall.lxkj.main.ui.activity.OnlineActivity;
import com.mall.lxkj.main.ui.activity.OrderOkActivity;
import com.mall.lxkj.main.ui.activity.PeopleActivity;
import com.mall.lxkj.main.ui.activity.SearchActivity;
import com.mall.lxkj.main.ui.activity.SearchCruxActivity;
import com.mall.lxkj.main.ui.activity.ShopDetailsActivity;
import com.mall.lxkj.main.ui.activity.VideoActivity;
import com.mall.lxkj.main.ui.activity.ZiZhiActivity;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.Store;

/**
 * The home feed, scanning from home, search, mall browsing, goods details and a store.
 */
public class HomeMallJobsTest extends AppTestBase {
    /**
     * Set by homeTab, so scan and any test that uses main must call homeTab first.
     */
    private MainActivity main;

    /**
     * Clears the preset scanner text after each test, so one test's scan result cannot reach the
     * next test's scan.
     */
    @After
    public void clearScan() {
        CaptureActivity.setScanResult(null);
    }

    /**
     * Logs in, opens a new MainActivity and returns the root view of the HomeFragment that is
     * currently visible; each call opens a fresh screen.
     */
    private View homeTab() {
        logIn();
        // Written to preferences before MainActivity is opened, so the value is already stored
        // when the screen starts.
        SPUtils.getInstance().put("isFirst", true);
        main = open(MainActivity.class);
        // Goes through every attached fragment, because the home fragment is not necessarily the
        // first one in the manager's list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.isVisible()) {
                return f.getView();
            }
        }
        // Fails the test when no HomeFragment is visible, for example when MainActivity started on
        // another tab.
        throw new AssertionError("Home tab not shown");
    }

    /** Taps the recommended goods at position on the home tab; returns its details once shown. */
    private static Activity goodsFrom(View home, int position, String name) {
        // Waits for the row at this position in the recommended list, taps it, then starts the
        // screen the app asked for.
        Host.clickItem(Host.view(home, "rv_shop"), position);
        Activity details = Host.next();
        assertTrue(details instanceof GoodsDetailsActivity);
        assertTrue(shows(details, name));
        return details;
    }

    /**
     * An adapter that is not set yet counts as zero rows, so polling conditions can compare counts
     * before the data arrives, with no null check.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Runs the main looper until the text appears among the screen's visible texts, and returns
     * false once WAIT runs out.
     */
    private static boolean shows(Activity screen, String text) {
        return Host.idleUntil(() -> Host.texts(screen).contains(text), WAIT);
    }

    /** Lays the view tree out on a phone-sized screen, as the first frame would. */
    private static void laidOut(View root) {
        // RecyclerView and ViewPager only create their children during measure and layout, which
        // nothing triggers without a drawn frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        // Lays out again on every poll, because the adapter's data may arrive from the server
        // after the first pass.
        assertTrue(Host.idleUntil(() -> {
            laidOut(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, WAIT));
        // The holder is known to exist here, because the assertion above passed.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of a pager's page at position, once laid out. */
    private static View page(ViewPager pages, int position) {
        // Page children are not kept in position order, so the page is found by its offset
        // instead: after layout, page n starts at n times the pager's width. For example, page 1
        // of a 1080 wide pager has its left edge at 1080.
        laidOut(pages);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == position * pages.getWidth()) {
                return pages.getChildAt(i);
            }
        }
        // Reached when the page was never created, for instance because it lies outside the pages
        // the pager keeps around its current one.
        throw new AssertionError("no page " + position);
    }

    /** Taps the banner's picture at position. */
    private static void tapBanner(Banner banner, int position) {
        // The cast assumes that the Banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Waits until the pager holds more than position pages, so the jump below has a target.
        assertTrue(Host.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > position, WAIT));
        // Jumps there without a smooth scroll, so the page is created and placed at its final
        // offset on the next layout that page performs.
        pages.setCurrentItem(position, false);
        page(pages, position).performClick();
    }

    /** The first page of the home category grid, once filled. */
    private static RecyclerView homeGrid(View home) {
        // The one-element array lets the polling lambda store the grid it found, since a lambda
        // cannot assign a local variable.
        ViewPager pager = Host.view(home, "vp_class");
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(Host.idleUntil(() -> pager.getAdapter() != null
                && rows(grid[0] = Host.view(page(pager, 0), "rv_recycle")) == 15, WAIT));
        return grid[0];
    }

    /**
     * Waits for a dialog of the given type that is still showing, and keeps the last such match in
     * the shown list; the type's simple name is used as the failure message.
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

    /**
     * The most recent popup opened in the app, used for the option pickers and the store's
     * category list.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps 扫一扫 on the home tab; the scanner reads text; returns the screen the app opens then. */
    private Activity scan(String text) {
        // The camera permission is granted first, so the app's permission check passes when the
        // scan button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CaptureActivity.setScanResult(text);
        Host.click(main, "tv_saoyisao");
        // The app must ask for CaptureActivity; any other target fails the assertion.
        Intent ask = Host.waitStarted(WAIT);
        assertEquals(CaptureActivity.class.getName(), ask.getComponent().getClassName());
        // The scanner is started here by the test, and it finishes with the result set above.
        Activity scanner = Host.start(ask);
        // Hands the scanner's result code and data back to MainActivity, as the system would
        // deliver onActivityResult.
        shadowOf(main).receiveResult(ask, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Returns null when no screen is asked for within Host.next's wait, which is what
        // scanRefusesOtherCodesAndOwnBargainShowsItsProgress expects for an unsupported code.
        return Host.next();
    }

    /** Changes the server's data the way its own handlers do, under its lock. */
    private void edit(Runnable change) {
        // Locking on the store object keeps a change from overlapping with a request the server is
        // handling on another thread.
        synchronized (server.store()) {
            change.run();
        }
    }

    /** A running bargain on the bargain goods, started by the given user. */
    private String bargainOf(String uid) {
        // The ids are fixed, so each test can create this bargain only once; adding it again with
        // the same id replaces the earlier entry in the map.
        Store.Bargain b = new Store.Bargain();
        b.id = "7001";
        b.uid = uid;
        b.gid = "1003";
        b.skuId = "100301";
        b.price = "1999.00";
        // The end time is 86,400,000 ms, which is 24 hours, after now, and is written as
        // yyyy-MM-dd HH:mm:ss, so the bargain is still running while the test reads it.
        b.endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86_400_000L));
        edit(() -> server.store().bargains.put(b.id, b));
        return b.id;
    }

    /**
     * Expects 4 goods, 3 shops and 3 info posts from the stub's data, and checks the id that each
     * tap carries in its intent.
     */
    @Test
    public void homeFeedShowsItsListsOpensThemAndCalls() {
        View home = homeTab();
        RecyclerView goods = Host.view(home, "rv_shop");
        RecyclerView shops = Host.view(home, "rv_food");
        RecyclerView infos = Host.view(home, "rv_info");
        assertTrue(Host.idleUntil(() -> rows(goods) == 4 && rows(shops) == 3 && rows(infos) == 3, WAIT));
        List<String> texts = Host.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("平台新人专享优惠上线啦", "纯棉短袖T恤", "阳光食堂", "西湖区两室一厅出租")));

        Host.clickItem(goods, 0);
        assertEquals("1001", Host.waitStarted(WAIT).getStringExtra("gid"));
        Host.clickItem(shops, 0);
        Intent shop = Host.waitStarted(WAIT);
        assertEquals(FoodShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("601", shop.getStringExtra("sid"));
        // The second banner, at position 1, leads to store 503.
        tapBanner(Host.view(home, "banner_home"), 1);
        assertEquals("503", Host.waitStarted(WAIT).getStringExtra("sid"));
        Host.click(home, "iv_ad");
        assertEquals("1002", Host.waitStarted(WAIT).getStringExtra("gid"));
        Host.click(row(infos, 0), "iv_call");
        assertEquals("tel:13900139000", Host.waitStarted(WAIT).getDataString());
    }

    @Test
    public void videoBannerPlaysInItsOwnScreen() {
        // The banner is appended to the store's list, so it is tapped at position 4, as the last
        // entry.
        Store.Banner video = new Store.Banner();
        video.type = "1";
        video.carouselRedirectType = "9";
        video.image = server.baseUrl() + "/img/banner-video.png";
        video.video = server.baseUrl() + "/upload/promo.mp4";
        edit(() -> server.store().banners.add(video));
        View home = homeTab();
        tapBanner(Host.view(home, "banner_home"), 4);
        Activity player = Host.next();
        assertTrue(player instanceof VideoActivity);
        assertEquals(video.video, player.getIntent().getStringExtra("videoUrl"));
        assertTrue(Host.texts(player).contains("视频"));
    }

    /**
     * The area confirmed in the dialog has no shops or posts in the stub's data, so both lists are
     * expected to empty after the feed reloads.
     */
    @Test
    public void pickedAreaReloadsTheFeedForIt() {
        View home = homeTab();
        RecyclerView shops = Host.view(home, "rv_food");
        RecyclerView infos = Host.view(home, "rv_info");
        assertTrue(Host.idleUntil(() -> rows(shops) == 3 && rows(infos) == 3, WAIT));
        Host.click(home, "tv_city");
        // Confirms the dialog's preselected area; no wheel is moved before the confirm tap.
        Host.clickText(shown(Dialog.class).getWindow().getDecorView(), "确定");
        assertEquals("天河区", Host.<TextView>view(home, "tv_city").getText().toString());
        assertEquals("天河区", SPUtils.getInstance().getString("city"));
        assertTrue(Host.idleUntil(() -> rows(shops) == 0 && rows(infos) == 0, WAIT));
        // the next start keeps the picked area
        assertEquals("天河区", Host.<TextView>view(homeTab(), "tv_city").getText().toString());
    }

    @Test
    public void scannedBargainCodeLetsTheUserHelpAFriend() {
        // Started by user 101, so the logged-in user, seen as 100 in the store, is a helper rather
        // than the owner.
        String oid = bargainOf("101");
        homeTab();
        Activity help = scan("xdj/kj/id=" + oid);
        assertTrue(help instanceof BargainingHelpActivity);
        assertTrue(shows(help, "智能手机 X1"));
        Host.click(help, "tv_help");
        // The store's helper list is checked as well as the screen, so the tap is known to have
        // reached the server.
        assertTrue(Host.idleUntil(() -> server.store().bargains.get(oid).helpers.contains("100"), WAIT));
        assertTrue(shows(help, "已帮TA砍价"));
    }

    @Test
    public void scannedTableCodeOpensTheShopForDiningIn() {
        homeTab();
        // A scanned code whose part after id= is a JSON object with the shop, table and seat data;
        // it should open shop 601 with type 1 and table A1.
        Activity shop = scan("xdj/dc/id={\"sId\":\"601\",\"id\":\"6011\",\"personNumber\":\"4\",\"minConsume\":\"0.00\",\"number\":\"A1\"}");
        assertTrue(shop instanceof FoodShopDetailsActivity);
        assertEquals("1", shop.getIntent().getStringExtra("type"));
        assertTrue(shows(shop, "当前位置：A1"));
        assertTrue(shows(shop, "阳光食堂"));
    }

    @Test
    public void scanRefusesOtherCodesAndOwnBargainShowsItsProgress() {
        // This time the bargain belongs to the logged-in user, so scanning it opens the progress
        // screen instead of the help screen.
        String oid = bargainOf("100");
        homeTab();
        // An unsupported code opens no screen within the wait and only shows a toast.
        assertEquals(null, scan("https://example.com/x"));
        assertTrue(toastShows("不支持的扫码类型"));
        Activity own = scan("xdj/kj/id=" + oid);
        assertTrue(own instanceof BargainingIngActivity);
    }

    /**
     * One search adds its term to the history; tapping the single suggestion opens the mall list;
     * the hot word at index 4 starts a search carrying its term; closing the history clears both
     * the screen and the stored history.
     */
    @Test
    public void searchShowsHotWordsKeepsHistoryAndOpensResults() {
        View home = homeTab();
        Host.click(home, "ll_home_search");
        SearchCruxActivity crux = (SearchCruxActivity) Host.next();
        assertTrue(shows(crux, "T恤"));
        Host.type(crux, "et_search", "短袖");
        Host.click(crux, "iv_right");
        Activity results = Host.next();
        assertTrue(results instanceof SearchActivity);
        View history = Host.view(crux, "tfl_history");
        // The history is read from the search screen after the results screen has opened, so the
        // term was saved before navigation.
        assertEquals(Arrays.asList("短袖"), Host.texts(history));
        RecyclerView tips = Host.view(results, "rv_recycle");
        assertTrue(Host.idleUntil(() -> rows(tips) == 1, WAIT));
        Host.clickItem(tips, 0);
        Activity mall = Host.next();
        assertTrue(mall instanceof MallActivity);
        assertTrue(shows(mall, "纯棉短袖T恤"));

        ViewGroup hot = Host.view(crux, "tfl_hot");
        hot.getChildAt(4).performClick();
        assertEquals("出租", Host.waitStarted(WAIT).getStringExtra("search"));
        Host.click(crux, "tv_close");
        assertTrue(Host.texts(history).isEmpty());
        assertTrue(SearchUtils.getSearchHistory().isEmpty());
    }

    /**
     * Empty terms are refused on both screens, each with its own toast; a term that matches an
     * info post leads to InfoSearchActivity.
     */
    @Test
    public void searchTipForAnInfoPostOpensInfoSearchAndEmptyTermsAreRefused() {
        homeTab();
        Host.click(main, "ll_home_search");
        Activity crux = Host.next();
        Host.click(crux, "iv_right");
        assertTrue(toastShows("请输入搜索内容"));
        Host.type(crux, "et_search", "出租");
        Host.click(crux, "iv_right");
        Activity results = Host.next();
        RecyclerView tips = Host.view(results, "rv_recycle");
        assertTrue(Host.idleUntil(() -> rows(tips) == 1, WAIT));
        Host.clickItem(tips, 0);
        Activity infos = Host.next();
        assertTrue(infos instanceof InfoSearchActivity);
        assertTrue(shows(infos, "西湖区两室一厅出租"));
        Host.type(results, "et_search", "");
        Host.click(results, "tv_search");
        assertTrue(toastShows("请输入关键字搜索"));
    }

    @Test
    public void homeCategoryLeadsThroughSubCategoryToItsGoods() {
        View home = homeTab();
        Host.clickItem(homeGrid(home), 2);
        Activity classes = Host.next();
        assertTrue(classes instanceof Class2Activity);
        assertTrue(shows(classes, "男装"));
        // The ListView only creates its section rows during layout, so the whole window is laid
        // out before getChildAt(0).
        laidOut(classes.getWindow().getDecorView());
        ListView sections = Host.view(classes, "rv_shop");
        GridView children = Host.view(sections.getChildAt(0), "gridView");
        // Taps the first child category of the first section; the mall list it opens must hold
        // that category's goods only.
        children.performItemClick(children.getChildAt(0), 0, 0);
        Activity mall = Host.next();
        assertTrue(mall instanceof MallActivity);
        assertTrue(shows(mall, "纯棉短袖T恤"));
        assertFalse(Host.texts(mall).contains("商务长袖衬衫"));
        Host.clickItem(Host.view(mall, "rv_recycle"), 0);
        assertEquals("1001", Host.waitStarted(WAIT).getStringExtra("gid"));

        // every entry of the grid's two pages that opens the goods categories has some to show
        ViewPager pager = Host.view(home, "vp_class");
        // Each number is an entry in the grid, counted from 1 over both pages of 15. Type 16 maps
        // to page (16-1)/15 = 1, position 0, and type 30 maps to page 1, position 14.
        for (int type : new int[]{3, 4, 7, 8, 9, 13, 16, 17, 18, 19, 21, 22, 23, 25, 26, 27, 30}) {
            Host.clickItem(Host.view(page(pager, (type - 1) / 15), "rv_recycle"), (type - 1) % 15);
            Activity opened = Host.next();
            assertTrue(opened instanceof Class2Activity);
            ListView menu = Host.view(opened, "rv_class");
            assertTrue("type " + type, Host.idleUntil(() -> menu.getCount() > 0, WAIT));
        }
    }

    /**
     * Pressing the second sort twice reverses the order, and each order is checked through its
     * first row; the fifth option switches the list to a grid; entry 14 of the home grid opens
     * PeopleActivity, whose first category shows another mall's goods.
     */
    @Test
    public void mallSortsFiltersAndOtherMallsShowTheirGoods() {
        View home = homeTab();
        Host.click(home, "tv_shop_more");
        Activity mall = Host.next();
        RecyclerView list = Host.view(mall, "rv_recycle");
        // the first page of ten
        assertTrue(Host.idleUntil(() -> rows(list) == 10, WAIT));
        Host.click(mall, "ll_sort2");
        assertTrue(Host.idleUntil(() -> Host.texts(row(list, 0)).contains("快充数据线"), WAIT));
        Host.click(mall, "ll_sort2");
        assertTrue(Host.idleUntil(() -> Host.texts(row(list, 0)).contains("智能手机 X1"), WAIT));
        Host.click(mall, "ll_sort5");
        assertTrue(Host.idleUntil(() -> list.getLayoutManager() instanceof GridLayoutManager, WAIT));
        // The shop link in the first row of the grid leads to store 502.
        Host.click(row(list, 0), "tv_goShop");
        assertEquals("502", Host.waitStarted(WAIT).getStringExtra("sid"));

        Host.clickItem(homeGrid(home), 14);
        Activity people = Host.next();
        assertTrue(people instanceof PeopleActivity);
        Host.click(people, "ll_class1");
        Activity own = Host.next();
        assertTrue(own instanceof HmMallActivity);
        assertTrue(shows(own, "有机坚果礼盒"));
        assertFalse(Host.texts(own).contains("纯棉短袖T恤"));
    }

    @Test
    public void onlineMallShowsBannersSeckillCategoriesAndHotGoods() {
        edit(() -> {
            // one slot the whole day long, so the page shown does not depend on the time
            Store.SeckillTime allDay = server.store().seckillTimes.get(0);
            allDay.endTime = "24:00";
            // Every other slot is removed, and goods 1004 is moved into the slot that remains.
            server.store().seckillTimes.retainAll(Collections.singletonList(allDay));
            server.store().goods.get("1004").seckillTimeId = allDay.id;
        });
        View home = homeTab();
        Host.clickItem(homeGrid(home), 5);
        Activity online = Host.next();
        assertTrue(online instanceof OnlineActivity);
        RecyclerView hot = Host.view(online, "rv_hot");
        assertTrue(Host.idleUntil(() -> rows(hot) > 0, WAIT));
        ViewPager seckill = Host.view(online, "vp_seckill");
        // The seckill pager's first page must list the goods placed in that slot.
        assertTrue(Host.idleUntil(() -> seckill.getAdapter() != null && Host.texts(page(seckill, 0)).contains("快充数据线"), WAIT));

        ViewPager top = Host.view(online, "vp_banner");
        Banner[] banner = new Banner[1];
        // The top pager's first page holds the Banner; it is found once that page exists, through
        // the same holder-array pattern as homeGrid.
        assertTrue(Host.idleUntil(() -> top.getAdapter() != null && (banner[0] = Host.view(page(top, 0), "banner")) != null, WAIT));
        tapBanner(banner[0], 0);
        assertEquals("1003", Host.waitStarted(WAIT).getStringExtra("gid"));

        Host.clickItem(Host.view(online, "rv_class"), 0);
        Activity classes = Host.next();
        assertTrue(classes instanceof Class2Activity);
        assertTrue(shows(classes, "商品分类"));
    }

    @Test
    public void categoryScreensWithoutCallerShowCategoriesAndGoods() {
        // no screen of the app opens these two; started with the extras they read
        homeTab();
        // Empty className and classId are passed; the screen should still show the category tree
        // and its children.
        Activity classes = Host.start(new Intent(main, ClassActivity.class).putExtra("className", "").putExtra("classId", ""));
        assertTrue(shows(classes, "男装"));
        assertTrue(shows(classes, "T恤"));
        // Category 401 must list its own goods only, not the clothing goods.
        Activity goods = Host.start(new Intent(main, MallClassActivity.class).putExtra("className", "手机").putExtra("classId", "401"));
        assertTrue(shows(goods, "智能手机 X1"));
        assertFalse(Host.texts(goods).contains("纯棉短袖T恤"));
    }

    @Test
    public void goodsDetailsShowPicturesVideoCommentsCollectAndShare() {
        // With a video added to goods 1001, the top pager of its details is expected to hold 2
        // pages.
        edit(() -> server.store().goods.get("1001").video = server.baseUrl() + "/upload/goods-1001.mp4");
        Activity goods = goodsFrom(homeTab(), 0, "纯棉短袖T恤");
        assertTrue(Host.texts(goods).containsAll(Arrays.asList("￥59.00", "评价1", "可得10积分")));
        assertTrue(shows(goods, "质量很好，穿着舒服"));
        ViewPager top = Host.view(goods, "viewpager");
        assertEquals(2, top.getAdapter().getCount());
        // The picture at position 1 opens the photo previewer.
        tapBanner(Host.view(goods, "banner_home"), 1);
        Intent preview = Host.waitStarted(WAIT);
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());

        Host.click(goods, "ll_collection");
        assertTrue(toastShows("已收藏"));
        assertTrue(server.store().users.get("100").favGoods.contains("1001"));

        Host.click(goods, "ll_share");
        // The share board is the latest AlertDialog; choosing its first target is expected to fail
        // in this environment, which shows a toast.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(0);
        assertTrue(toastShows("分享失败"));
    }

    @Test
    public void goodsGoIntoTheCartOrStraightToTheOrder() {
        // Each button opens the options popup, and tvEnter confirms the default option with a
        // count of 1.
        Activity goods = goodsFrom(homeTab(), 0, "纯棉短袖T恤");
        Host.click(goods, "tv_addCar");
        Host.click(popup().getContentView(), "tvEnter");
        assertTrue(toastShows("添加成功！"));
        // The first sku of goods 1001, 100101, lands in user 100's cart.
        assertEquals("100101", server.store().cartOf("100").get(0).skuId);

        Host.click(goods, "tv_pay");
        Host.click(popup().getContentView(), "tvEnter");
        Intent order = Host.waitStarted(WAIT);
        assertEquals(OrderOkActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the goods and its count in a Bundle under the key order, not
        // as separate extras.
        Bundle b = order.getBundleExtra("order");
        assertEquals("1001", b.getString("gid"));
        assertEquals("1", b.getString("count"));
    }

    @Test
    public void goodsOverLimitOrOutOfStockCannotBeTaken() {
        // Stock of the first sku of goods 1001 is set to zero before the screen loads.
        edit(() -> server.store().goods.get("1001").skuList.get(0).inventory = 0);
        View home = homeTab();
        Activity limited = goodsFrom(home, 1, "智能手机 X1");
        assertTrue(Host.texts(limited).contains("限购2件"));
        // The goods at position 1 has a purchase limit, and its add-to-cart button is hidden.
        assertEquals(View.GONE, Host.view(limited, "tv_addCar").getVisibility());

        Activity goods = goodsFrom(home, 0, "纯棉短袖T恤");
        Host.click(goods, "tv_addCar");
        Host.click(popup().getContentView(), "tvEnter");
        // The add is refused with a toast, and nothing reaches the cart.
        assertTrue(toastShows("库存不足"));
        assertTrue(server.store().cartOf("100").isEmpty());
    }

    @Test
    public void storeCategoryPickShowsOnlyThatCategorysGoods() {
        // Moves goods 1002 into category 5032, so that picking a category should leave it out of
        // the list.
        edit(() -> server.store().goods.get("1002").goodsClassifyId = "5032");
        tapBanner(Host.view(homeTab(), "banner_home"), 1);
        Activity store = Host.next();
        assertTrue(store instanceof ShopDetailsActivity);
        assertTrue(shows(store, "商务长袖衬衫"));
        Host.click(store, "v_class");
        // The category list in the popup is the popup's content view itself; its entry at index 1
        // is the category checked here.
        ListView categories = (ListView) popup().getContentView();
        assertEquals("热销", categories.getAdapter().getItem(1).toString());
        categories.performItemClick(null, 1, 1);
        ViewPager pages = Host.view(store, "vp_details");
        // Picking a category switches the store's pager to page 1, where the filtered goods are
        // shown.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(Host.idleUntil(() -> {
            List<String> shown = Host.texts(page(pages, 1));
            return shown.contains("纯棉短袖T恤") && !shown.contains("商务长袖衬衫");
        }, WAIT));
    }

    @Test
    public void storeShowsItsGoodsLicencesAndCollects() {
        Activity goods = goodsFrom(homeTab(), 0, "纯棉短袖T恤");
        // The goods details link leads to store 503, the store that favStores is checked for
        // below.
        Host.click(goods, "tv_goShop");
        Activity store = Host.next();
        assertTrue(store instanceof ShopDetailsActivity);
        assertTrue(shows(store, "潮流服饰店"));
        assertTrue(shows(store, "商务长袖衬衫"));

        Host.click(store, "ll_collection");
        assertTrue(toastShows("已收藏"));
        assertTrue(server.store().users.get("100").favStores.contains("503"));

        Host.click(store, "tv_zizhi");
        Activity licences = Host.next();
        assertTrue(licences instanceof ZiZhiActivity);
        // rows is read once, with no wait, so the licence list must already be filled when the
        // screen starts.
        assertEquals(1, rows(Host.view(licences, "rv_list")));

        Host.click(store, "ll_call");
        assertEquals("tel:0571-8800503", Host.waitStarted(WAIT).getDataString());
        Host.click(store, "tv_navigation");
        // Picks the map app in the navigation dialog; it is not installed under Robolectric, so a
        // toast is expected.
        Host.clickText(shown(SelectedDialog.class).getWindow().getDecorView(), "高德地图");
        assertTrue(toastShows("请先安装高德地图"));
    }
}
