/*
 * Stand-in for the app's backend: the route table (path -> handler) and helpers the handler
 * groups share (current user, money, bills, paging filters, image URLs).
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

final class Api {

    private Api() {
    }

    static void register(StubServer server, Store s) {
        AccountApi.register(server, s);
        HomeApi.register(server, s);
        MallApi.register(server, s);
        FoodApi.register(server, s);
        PromoApi.register(server, s);
        InfoApi.register(server, s);
        JobApi.register(server, s);
    }

    /** The user named by the request's uid, or null. */
    static Store.User user(Store s, Req r) {
        String uid = r.s("uid");
        return uid.isEmpty() ? null : s.users.get(uid);
    }

    static final String LOGIN_FIRST = "请先登录";

    static String md5Of(String pwd) {
        return pwd == null ? "" : pwd.toLowerCase(Locale.ROOT);
    }

    /** Adds a bill line and changes the balance; value may be negative. */
    static void balance(Store s, Store.User u, BigDecimal value, String title) {
        u.balance = Store.fmt(Store.dec(u.balance).add(value));
        Store.Bill b = new Store.Bill();
        b.uid = u.uid;
        b.kind = "balance";
        b.title = title;
        b.value = (value.signum() >= 0 ? "+" : "") + Store.fmt(value);
        b.type = value.signum() >= 0 ? "1" : "2";
        b.createDate = Store.now();
        s.bills.add(0, b);
    }

    /** Adds a points bill line and changes the points; value may be negative. */
    static void points(Store s, Store.User u, int value, String title) {
        u.userpoint = String.valueOf(Integer.parseInt(u.userpoint) + value);
        Store.Bill b = new Store.Bill();
        b.uid = u.uid;
        b.kind = "point";
        b.title = title;
        b.value = (value >= 0 ? "+" : "") + value;
        b.type = value >= 0 ? "1" : "2";
        b.createDate = Store.now();
        s.bills.add(0, b);
    }

    /** Checks a balance payment: "" when fine, else the message to show. Moves the money when fine. */
    static String payByBalance(Store s, Store.User u, String payPasswordMd5, BigDecimal amount, String title) {
        if (u.payPassword.isEmpty()) return "请先设置支付密码";
        if (!u.payPassword.equalsIgnoreCase(payPasswordMd5)) return "支付密码错误";
        if (Store.dec(u.balance).compareTo(amount) < 0) return "余额不足";
        balance(s, u, amount.negate(), title);
        return "";
    }

    static boolean vip(Store.User u) {
        return "1".equals(u.platformVipState) || "1".equals(u.storeVipState);
    }

    /** Case-insensitive "contains", true for an empty needle. */
    static boolean like(String hay, String needle) {
        return needle.isEmpty() || hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    /** A city filter: empty matches everything; otherwise the item's city or district must match. */
    static boolean inCity(String want, String city, String district) {
        if (want.isEmpty()) return true;
        return want.equals(city) || want.equals(district) || city.startsWith(want) || want.startsWith(city) && !city.isEmpty();
    }

    static <T> List<T> list(Collection<T> c) {
        return new ArrayList<>(c);
    }

    static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Sort helper for order "1" ascending / "2" descending. */
    static int dir(String order) {
        return "1".equals(order) ? 1 : -1;
    }
}
