/*
 * Opens screens and fragments that no other screen starts and checks that each renders its layout
 * and the data the stub server serves. Activities are started from a bare Intent whose extras are
 * given as key/value pairs. Fragments are hosted in an empty FragmentActivity. Both helpers return
 * the window's decor view, which the checks search for visible texts. The first test logs in and
 * seeds a shop order and two points bills into the shared store before any screen opens, because
 * several screens load that data. The second test follows a search result row to the post screen
 * it starts.
 */
package com.mall.lxkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mall.lxkj.main.entity.FoodShopDetailsBean;
import com.mall.lxkj.main.ui.activity.ApplyDetailsActivity;
import com.mall.lxkj.main.ui.activity.ClockActivity;
import com.mall.lxkj.main.ui.activity.LeaveDetailsActivity;
import com.mall.lxkj.main.ui.activity.OrderCarOkActivity;
import com.mall.lxkj.main.ui.activity.OrderFoodsDetailsActivity;
import com.mall.lxkj.main.ui.activity.ScreenActivity;
import com.mall.lxkj.main.ui.activity.SealActivity;
import com.mall.lxkj.main.ui.activity.SealDetailsActivity;
import com.mall.lxkj.main.ui.activity.SearchEnterpriseActivity;
import com.mall.lxkj.main.ui.activity.TestHtmlActivity;
import com.mall.lxkj.main.ui.fragment.BannerImageFragment;
import com.mall.lxkj.main.ui.fragment.BannerVideoFragment;
import com.mall.lxkj.main.ui.fragment.EnterpriseFragment;
import com.mall.lxkj.main.ui.fragment.FoodsFragment;
import com.mall.lxkj.main.ui.fragment.FoodsItemFragment;
import com.mall.lxkj.main.ui.fragment.JiFenItemFragment;
import com.mall.lxkj.main.ui.fragment.OrderActivites1Fragment;
import com.mall.lxkj.main.ui.fragment.SealFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import stubserver.Store;

/**
 * The screens nothing in the app opens still open, started directly with the extras their
 * code reads (fragments in a bare FragmentActivity), and show their layout and data.
 */
public class OrphanScreensTest extends AppTestBase {

    /**
     * Extras come as alternating key and value, so ("search", "仓库") puts one string extra. An odd
     * count throws ArrayIndexOutOfBoundsException on the last key. The screen is started through
     * Host and its decor view is returned, so every view in the window can be searched.
     */
    private static View screen(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Host.start(intent).getWindow().getDecorView();
    }

    /**
     * Robolectric's setup() takes the host through create, start and resume before the fragment is
     * added. commitNow runs the transaction at once, so the fragment's view is attached when this
     * returns. Each call builds a new host activity.
     */
    private static View fragment(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host.getWindow().getDecorView();
    }

    /**
     * Seeds order 9901 of user 100 at shop 601 with one dish, plus two points bills of the same
     * user. The order details screen, the order list and the points list all read this data.
     */
    private void seedShopOrderAndPointsBills() {
        Store s = server.store();
        // The writes are made while holding the store's monitor, the same lock the tests take
        // whenever they change the store.
        synchronized (s) {
            Store.Order order = new Store.Order();
            order.id = "9901";
            order.uid = "100";
            order.kind = "shop";
            order.sid = "601";
            order.orderState = "2";
            order.placeDate = "2024-05-06 12:00:00";
            order.payAmount = "28.00";
            Store.OrderItem item = new Store.OrderItem();
            item.gid = "2001";
            item.name = "红烧肉";
            item.price = "28.00";
            item.count = 1;
            order.goods.add(item);
            s.orders.put(order.id, order);
            // an earned (type 1) and a used (type 2) points line
            for (String[] b : new String[][]{{"签到奖励", "5", "1", "2024-05-06 09:00:00"}, {"积分兑换", "3", "2", "2024-05-07 09:00:00"}}) {
                // Each row gives the title, value, type and date in that order; the value is
                // stored unsigned.
                Store.Bill bill = new Store.Bill();
                bill.uid = "100";
                bill.kind = "point";
                bill.title = b[0];
                bill.value = b[1];
                bill.type = b[2];
                bill.createDate = b[3];
                s.bills.add(bill);
            }
        }
    }

    /**
     * The two menu categories handed to FoodsFragment, with ids 60101 and 60102 under shop 601.
     * FoodsItemFragment is later opened on 60102 alone.
     */
    private static List<FoodShopDetailsBean.ClassifyListBean> menuOfShop601() {
        List<FoodShopDetailsBean.ClassifyListBean> menu = new ArrayList<>();
        for (String[] m : new String[][]{{"60101", "热菜"}, {"60102", "主食"}}) {
            FoodShopDetailsBean.ClassifyListBean c = new FoodShopDetailsBean.ClassifyListBean();
            c.setId(m[0]);
            c.setName(m[1]);
            menu.add(c);
        }
        return menu;
    }

    @Test
    public void screensNothingOpensStillShowTheirLayout() {
        // Login and seeding must come first, because the screen suppliers below run only inside
        // the loop.
        logIn();
        seedShopOrderAndPointsBills();
        // Both maps are keyed by screen name and are LinkedHashMaps. Screens therefore open in the
        // order they are put, and a failure names the screen along with its expected and shown
        // texts.
        Map<String, Supplier<View>> open = new LinkedHashMap<>();
        Map<String, List<String>> shows = new LinkedHashMap<>();
        open.put("ScreenActivity", () -> screen(ScreenActivity.class));
        shows.put("ScreenActivity", Arrays.asList("筛选"));
        open.put("SearchEnterpriseActivity", () -> screen(SearchEnterpriseActivity.class, "search", "仓库"));
        shows.put("SearchEnterpriseActivity", Arrays.asList("仓库分拣员"));
        open.put("EnterpriseFragment", () -> fragment(EnterpriseFragment.getInstance(0)));
        shows.put("EnterpriseFragment", Arrays.asList("仓库分拣员", "电子厂普工"));
        open.put("SealActivity", () -> screen(SealActivity.class));
        shows.put("SealActivity", Arrays.asList("铅封信息", "首检", "验收"));
        open.put("SealDetailsActivity", () -> screen(SealDetailsActivity.class));
        shows.put("SealDetailsActivity", Arrays.asList("铅封详情"));
        open.put("OrderCarOkActivity", () -> screen(OrderCarOkActivity.class));
        shows.put("OrderCarOkActivity", Arrays.asList("确认订单"));
        // The order id extra is 9901, the order seeded above, so its shop, state and dish must
        // appear.
        open.put("OrderFoodsDetailsActivity", () -> screen(OrderFoodsDetailsActivity.class, "orderId", "9901"));
        shows.put("OrderFoodsDetailsActivity", Arrays.asList("订单详情", "阳光食堂", "待接单", "红烧肉"));
        open.put("OrderActivites1Fragment", () -> fragment(OrderActivites1Fragment.getInstance(0)));
        shows.put("OrderActivites1Fragment", Arrays.asList("订单编号：9901", "红烧肉"));
        // FoodsFragment gets shop 601, its two categories and "1". The expected texts include
        // dishes from both categories.
        open.put("FoodsFragment", () -> fragment(FoodsFragment.getInstance("601", menuOfShop601(), "1")));
        shows.put("FoodsFragment", Arrays.asList("热菜", "主食", "红烧肉", "宫保鸡丁"));
        open.put("FoodsItemFragment", () -> fragment(FoodsItemFragment.getInstance("601", "60102", "1")));
        shows.put("FoodsItemFragment", Arrays.asList("米饭"));
        open.put("ApplyDetailsActivity", () -> screen(ApplyDetailsActivity.class));
        shows.put("ApplyDetailsActivity", Arrays.asList("下一步"));
        open.put("ClockActivity", () -> screen(ClockActivity.class, "date", "2024-05-06"));
        shows.put("ClockActivity", Arrays.asList("打卡详情", "杭州市西湖区文三路1号"));
        open.put("LeaveDetailsActivity", () -> screen(LeaveDetailsActivity.class, "date", "2024-05-07"));
        shows.put("LeaveDetailsActivity", Arrays.asList("考勤记录", "家中有事", "2024-05-06 18:00:00"));

        // Each supplier runs only here, so a screen is created just before its check. idleUntil
        // keeps polling until every expected text appears or WAIT passes, and the failure message
        // lists the texts actually shown.
        for (Map.Entry<String, Supplier<View>> each : open.entrySet()) {
            View root = each.getValue().get();
            List<String> expected = shows.get(each.getKey());
            assertTrue(each.getKey() + " shows " + expected + ", not " + Host.texts(root),
                    Host.idleUntil(() -> Host.texts(root).containsAll(expected), WAIT));
        }

        // the points list keeps to its tab's type: the used points only
        View used = fragment(JiFenItemFragment.getInstance(2));
        // The used bill was stored as "3" and is expected to be shown with a minus sign.
        assertTrue(Host.idleUntil(() -> Host.texts(used).containsAll(Arrays.asList("积分兑换", "-3")), WAIT));
        // This is checked once, without waiting, because the list has already loaded by the time
        // the used line appeared.
        assertFalse(Host.texts(used).contains("签到奖励"));

        // the seal list's rows carry no text: the row is there and the empty view is not
        View seal = fragment(SealFragment.getInstance(0));
        // A count of one proves the seeded data reached the adapter even though the rows show no
        // text.
        RecyclerView rows = Host.view(seal, "rv_registration");
        assertTrue(Host.idleUntil(() -> rows.getAdapter().getItemCount() == 1, WAIT));
        assertEquals(View.GONE, Host.view(seal, "rl_null").getVisibility());

        // the rich-text editor shows the given html with its bold span
        View html = screen(TestHtmlActivity.class, "html_content", "<p><b>粗体</b>正文</p>");
        assertTrue(Host.texts(html).containsAll(Arrays.asList("发布图文信息", "完成", "粗体正文")));
        // The editor's text is a Spanned, so the bold tag from the html extra survives as a
        // StyleSpan.
        Spanned text = (Spanned) Host.<TextView>view(html, "richEditText").getText();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        // The single span must cover exactly the bold word and none of the plain text after it.
        assertEquals("粗体", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());

        // The image URL points at the stub server, so the fragment loads a real image over HTTP.
        ImageView banner = Host.view(fragment(BannerImageFragment.getInstance(server.baseUrl() + "/img/banner-1-1.png")), "iv_image");
        // the served image, cropped to the view (the placeholder keeps its own 48 px)
        assertTrue(Host.idleUntil(() -> banner.getWidth() > 0 && banner.getDrawable() != null
                && banner.getDrawable().getIntrinsicWidth() == banner.getWidth(), WAIT));
        // The video fragment hosts a GSY player. Only its presence and its hidden title are
        // checked; nothing is played.
        StandardGSYVideoPlayer player = Host.view(fragment(BannerVideoFragment.getInstance(server.baseUrl() + "/video/1.mp4")), "detail_player");
        assertNotNull(player);
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
    }

    @Test
    public void aWorkPostRowOpensThePostWithItsDetails() {
        // This keyword must match exactly one work post.
        View search = screen(SearchEnterpriseActivity.class, "search", "电子");
        RecyclerView rows = Host.view(search, "rv_recycle");
        assertTrue(Host.idleUntil(() -> rows.getAdapter().getItemCount() == 1, WAIT));
        Host.clickItem(rows, 0);

        Activity post = Host.next();
        // The row opens the post screen with post id 9202 in the wpid extra. That screen then
        // loads the post's title, company, pay and description.
        assertEquals("PostDetailsActivity", post.getClass().getSimpleName());
        assertEquals("9202", post.getIntent().getStringExtra("wpid"));
        assertTrue(Host.texts(post).toString(), Host.idleUntil(() -> Host.texts(post).containsAll(Arrays.asList(
                "岗位详情", "电子厂普工", "快捷劳务", "4500-5500元/月", "电子元件装配与检测，长白班，无需经验，岗前培训。")), WAIT));
    }
}
