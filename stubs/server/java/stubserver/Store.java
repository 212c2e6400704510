/*
 * Stand-in for the app's backend: its in-memory data. Seeded at start from seed.json (catalogue,
 * one user, shops, goods, coupons, banners...); everything the app changes (users, carts, orders,
 * coupons claimed, sign-ins, favourites, addresses, posts...) lives here so tests can read it.
 * Field names are the JSON names the app's beans read.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class Store {

    // ---------------------------------------------------------------- entities

    public static final class User {
        public String uid = "", mobile = "", password = "", payPassword = "", nickname = "", avatar = "", sex = "1";
        public String number = "", balance = "0.00", userpoint = "0", registerDate = "", openid = "";
        public String platformVipState = "0", storeVipState = "0", dineInVipState = "0", infoVipState = "0";
        public boolean newcomerClaimed;
        public String alipayAccount = "", alipayName = "", signname = "", authentication = "0", qrcodeState = "0";
        public String inviterUid = "", reportImages = "", archiveData = "", quitReason = "", quitImages = "", cancelled = "0";
        public int infoFreeTimes;
        /** days signed in, yyyy-MM-dd */
        public Set<String> signDays = new TreeSet<>();
        public Set<String> favShops = new LinkedHashSet<>(), favStores = new LinkedHashSet<>();
        public Set<String> favGoods = new LinkedHashSet<>(), favInfos = new LinkedHashSet<>();
        /** info category id -> certification state ("1" certified) */
        public Map<String, String> certifications = new LinkedHashMap<>();
        /** vip kind ("online1".."online4", "offline:<cid>") -> paid until yyyy-MM-dd */
        public Map<String, String> vipUntil = new LinkedHashMap<>();
        public Map<String, String> idcard = new LinkedHashMap<>();
    }

    public static final class Named {
        public String id = "", name = "";
    }

    public static final class ProductType {
        public String id = "", name = "", image = "";
    }

    /** Mall goods category: level 2 under a product type, its children are level 3. */
    public static final class Category {
        public String id = "", productType = "", name = "", image = "";
        public List<Category> children = new ArrayList<>();
    }

    /** A mall (e-commerce) store. */
    public static final class MallStore {
        public String id = "", name = "", logo = "", phone = "", province = "", city = "", district = "", location = "";
        public String lat = "", lng = "", score = "5.0", star = "5", vip = "0", proprietary = "0";
        public String announcementUrl = "", introDetailUrl = "", carriageRemarks = "", supportInvoice = "1";
        public String baseWeight = "1", beyondWeightFee = "2.00", cityCarriage = "5.00", provinceCarriage = "8.00", outProvinceCarriage = "12.00";
        public List<String> images = new ArrayList<>(), otherLicenses = new ArrayList<>();
        public List<Named> classifyList = new ArrayList<>();
    }

    public static final class Spec {
        public String name = "";
        public List<Named> attributes = new ArrayList<>();
    }

    public static final class Sku {
        public String id = "", name = "", image = "", indexes = "", price = "", linePrice = "", vipPrice = "", weight = "0", userpoint = "";
        public int inventory;
    }

    /** Mall goods; group / seckill / bargain fields are set when the goods take part in that promotion. */
    public static final class Goods {
        public String id = "", sid = "", name = "", image = "", video = "", detailUrl = "", city = "";
        public String price = "", linePrice = "", vipPrice = "", giveUserpoint = "0", limitCount = "0";
        public String deliverWay = "1", pinkage = "0", enableCoupon = "1", weight = "0.5";
        public String goodsCategoryId = "", goodsClassifyId = "", recommend = "0", hot = "0", createDate = "";
        public String groupPrice = "", groupNumber = "2", seckillTimeId = "", seckillPrice = "", bargainPrice = "";
        public int inventory, saleCount, freeCount;
        public List<String> carousel = new ArrayList<>(), labels = new ArrayList<>();
        public List<Spec> specs = new ArrayList<>();
        public List<Sku> skuList = new ArrayList<>();
    }

    /** Points-mall goods. */
    public static final class PointsGoods {
        public String id = "", name = "", image = "", video = "", detailUrl = "", price = "", userpoint = "", carriage = "0.00";
        public String storePhone = "", storeName = "", storeLogo = "", storeLocation = "";
        public int inventory, saleCount;
        public List<String> carousel = new ArrayList<>();
        public List<Spec> specs = new ArrayList<>();
        public List<Sku> skuList = new ArrayList<>();
    }

    public static final class Table {
        public String id = "", number = "", personNumber = "4", minConsume = "0.00", image = "";
    }

    /** A food shop (canteen / takeout, productType 1) or a supermarket (productType 2). */
    public static final class Shop {
        public String id = "", name = "", logo = "", headImage = "", phone = "", province = "", city = "", district = "", location = "";
        public String lat = "", lng = "", score = "5.0", star = "5", vip = "0", opening = "1", productType = "1", goodsCategoryId = "";
        public String enableDineIn = "1", enableTakeout = "1", recommend = "0", supportSelfPick = "1", supportInvoice = "1";
        public String minDeliveryAmount = "0.00", minFreeDeliveryAmount = "0.00", deliveryCost = "0.00", deliverDuration = "30";
        public String beginOpenTime = "08:00", endOpenTime = "22:00", announcementUrl = "", introDetailUrl = "", tableGuidelines = "";
        public int saleCount;
        public List<String> images = new ArrayList<>(), otherLicenses = new ArrayList<>();
        public List<Named> menu = new ArrayList<>();
        public List<Table> tables = new ArrayList<>();
    }

    public static final class ShopCategory {
        public String id = "", productType = "1", name = "", image = "";
    }

    /** Goods of a food shop; menuId is one of the shop's menu categories. */
    public static final class ShopGoods {
        public String id = "", sid = "", menuId = "", name = "", image = "", video = "", detailUrl = "";
        public String takeoutPrice = "", dineInPrice = "", vipDineInPrice = "", packingCharge = "0.00";
        public String zhekouNum = "0", zhekouPrice = "0.00", goodCommentRatio = "100";
        public int saleCount;
        public List<String> carousel = new ArrayList<>();
        public List<Spec> specs = new ArrayList<>();
        public List<Sku> skuList = new ArrayList<>();
    }

    /**
     * A coupon template. sid: the store/shop it is for ("" = platform-wide); couponUseScope 1 mall, 2 food;
     * couponType 2 exchanged for points, 3 bought, 4 claimed free; newcomer "1" = new-user gift.
     */
    public static final class Coupon {
        public String id = "", name = "", sid = "", couponUseScope = "1", money = "", amountLimit = "0.00", expireDate = "";
        public String couponType = "4", price = "0.00", userpoint = "0", newcomer = "0", depot = "0";
        public int availableCount = 100;
    }

    /** A coupon a user holds; state 1 usable, 2 used. */
    public static final class UserCoupon {
        public String id = "", uid = "", couponId = "", sid = "", couponUseScope = "1", money = "", amountLimit = "", expireDate = "";
        public String state = "1", getDate = "";
    }

    /** A carousel entry; type 1 home, 2 canteen/market, 3 online mall, 4 info, 5 public-benefit zone. */
    public static final class Banner {
        public String type = "1", city = "", image = "", carouselRedirectType = "4", url = "", redirectId = "", video = "";
    }

    public static final class Notice {
        public String title = "", url = "";
    }

    public static final class InfoCategory {
        public String id = "", name = "", image = "";
        public List<Named> subCategoryList = new ArrayList<>();
    }

    /** A local info post; infoState 1 listed, 2 taken down; checkStatus 1 approved, 0 waiting. */
    public static final class Info {
        public String id = "", uid = "", title = "", content = "", image = "", phone = "", infoCharge = "0.00";
        public String categoryId = "", subCategoryId = "", province = "", city = "", district = "", createDate = "";
        public String displayDuration = "30", sticky = "0", stickDuration = "0", infoState = "1", checkStatus = "1", adImage = "";
        public List<String> images = new ArrayList<>();
    }

    public static final class Message {
        public String id = "", uid = "", messageType = "0", title = "", subhead = "", content = "", createDate = "";
    }

    /** A review: kind "store" (mall goods) or "shop" (food goods). */
    public static final class Comment {
        public String id = "", kind = "store", gid = "", oid = "", uid = "", content = "", score = "5", replyContent = "", createDate = "";
        public List<String> images = new ArrayList<>();
    }

    public static final class VideoComment {
        public String commentId = "", videoId = "", uid = "", content = "", createDate = "";
        public Set<String> hitBy = new LinkedHashSet<>();
    }

    /** Mall delivery address; defaults "1" = default. */
    public static final class Address {
        public String id = "", uid = "", name = "", phone = "", province = "", city = "", district = "", location = "", defaults = "0";
    }

    /** Takeout address. */
    public static final class ShopAddress {
        public String id = "", uid = "", name = "", phone = "", province = "", city = "", district = "", location = "";
        public String lat = "", lng = "", sex = "1", label = "", defaults = "0";
    }

    public static final class CartItem {
        public String id = "", uid = "", gid = "", skuId = "";
        public int count;
    }

    /** Food cart line; type 1 dine-in, 2 takeout, 3 supermarket. */
    public static final class ShopCartItem {
        public String id = "", uid = "", sid = "", gid = "", skuId = "", type = "2", tableId = "";
        public int count;
    }

    public static final class OrderItem {
        public String gid = "", skuId = "", name = "", skuName = "", image = "", price = "";
        public int count;
    }

    /**
     * Any order. kind: store (mall), group, seckill, bargain, points, lottery, shop (food), coupon,
     * info (paid post), onlineVip, offlineVip, infoMonthly. orderState: see Api for each kind.
     */
    public static final class Order {
        public String id = "", uid = "", kind = "store", sid = "", orderState = "1", placeDate = "", payDate = "", sendDate = "", takeDate = "";
        public String name = "", phone = "", location = "", lat = "", lng = "", aid = "";
        public String totalGoodsAmount = "0.00", carriage = "0.00", couponId = "", couponValue = "0.00", payAmount = "0.00";
        public String payUserpoint = "0", payChannel = "", invoice = "0", memberRemarks = "", selfPick = "0", deliverWay = "1";
        public String logisticsCode = "", logisticsName = "", logisticsNo = "";
        public String refundReason = "", refundRemarks = "", refundApplyDate = "", refundAuditDate = "", refundAuditRemarks = "", realRefundAmount = "";
        public String shopOrderType = "", tableId = "", dinersNumber = "", beginPreDate = "", endPreDate = "", deliverTime = "";
        public String tablewareCount = "0", isEncrypt = "0", packingCharge = "0.00", deliveryCost = "0.00";
        public String vipYouhuiAmount = "0.00", zhekouYouhuiAmount = "0.00", totalYuanjia = "0.00";
        public String groupOrderId = "", ref = "", monthly = "";
        public List<OrderItem> goods = new ArrayList<>();
    }

    /** A balance (kind "balance") or points (kind "point") bill line; type 1 earned, 2 used. */
    public static final class Bill {
        public String uid = "", kind = "balance", title = "", value = "", type = "1", createDate = "";
    }

    /** One open group-buy: its leader, members and how many are still needed. */
    public static final class GroupRecord {
        public String id = "", gid = "", uid = "", endTime = "";
        public int need = 2;
        public List<String> members = new ArrayList<>();
    }

    public static final class SeckillTime {
        public String id = "", beginTime = "", endTime = "";
    }

    /** A bargain a user started; state 1 going, 2 done (free or paid), 3 failed, 4 claimed. */
    public static final class Bargain {
        public String id = "", uid = "", gid = "", skuId = "", aid = "", price = "", bargainedPrice = "0.00", endTime = "", state = "1", oid = "";
        public List<String> helpers = new ArrayList<>();
    }

    public static final class Prize {
        public String name = "", image = "", prizeType = "0", gid = "";
    }

    public static final class VipMonth {
        public String month = "", price = "", count = "", times = "", timesTop = "";
    }

    /** An offline VIP card category and its merchants. */
    public static final class OfflineVip {
        public String id = "", name = "", image = "", descriptionUrl = "";
        public List<VipMonth> months = new ArrayList<>();
        public List<Map<String, String>> mallList = new ArrayList<>();
    }

    public static final class OnlinePrice {
        public String type = "", monthly = "", price = "", infoVipDisplayDuration = "", infoVipFreeTimes = "", infoVipStickDuration = "";
    }

    public static final class Faq {
        public String title = "", url = "", contentUrl = "";
    }

    // ---------------------------------------------------------------- data

    public Map<String, User> users = new LinkedHashMap<>();
    public List<ProductType> productTypes = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public Map<String, MallStore> stores = new LinkedHashMap<>();
    public Map<String, Goods> goods = new LinkedHashMap<>();
    public Map<String, PointsGoods> pointsGoods = new LinkedHashMap<>();
    public Map<String, Shop> shops = new LinkedHashMap<>();
    public List<ShopCategory> shopCategories = new ArrayList<>();
    public Map<String, ShopGoods> shopGoods = new LinkedHashMap<>();
    public Map<String, Coupon> coupons = new LinkedHashMap<>();
    public List<UserCoupon> userCoupons = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public Map<String, String> home = new LinkedHashMap<>();
    public Banner advertisingSpace = new Banner();
    public List<InfoCategory> infoCategories = new ArrayList<>();
    public Map<String, Info> infos = new LinkedHashMap<>();
    public List<Message> messages = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<VideoComment> videoComments = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<ShopAddress> shopAddresses = new ArrayList<>();
    public List<CartItem> carts = new ArrayList<>();
    public List<ShopCartItem> shopCarts = new ArrayList<>();
    public Map<String, Order> orders = new LinkedHashMap<>();
    public List<Bill> bills = new ArrayList<>();
    public List<GroupRecord> groups = new ArrayList<>();
    public List<SeckillTime> seckillTimes = new ArrayList<>();
    public Map<String, Bargain> bargains = new LinkedHashMap<>();
    public List<Prize> prizes = new ArrayList<>();
    public String lotteryUserPoint = "10";
    /** price of the permanent QR code (api/buyQrcode), paid from the balance */
    public String qrcodePrice = "";
    public List<Map<String, String>> lotteryRecords = new ArrayList<>();
    public Map<String, OfflineVip> offlineVips = new LinkedHashMap<>();
    public List<OnlinePrice> onlinePrices = new ArrayList<>();
    public List<OnlinePrice> infoMonthlyPrices = new ArrayList<>();
    public List<Named> cities = new ArrayList<>();
    public List<String> hotKeywords = new ArrayList<>();
    public List<String> refundReasons = new ArrayList<>();
    public List<String> inviteRules = new ArrayList<>();
    public List<Faq> faqs = new ArrayList<>();
    public List<Faq> helps = new ArrayList<>();
    public Map<String, String> about = new LinkedHashMap<>();
    public Map<String, String> protocols = new LinkedHashMap<>();
    /** app version offered by updateAppVersion: number (versionCode) and the download file name */
    public Map<String, String> appVersion = new LinkedHashMap<>();
    public List<Map<String, String>> feedbacks = new ArrayList<>();
    public List<Map<String, String>> applications = new ArrayList<>();
    /** leftover job-agency data: work posts, agencies, seal registrations, sign-up and leave records */
    public List<Map<String, Object>> workPosts = new ArrayList<>(), agencies = new ArrayList<>(), registrations = new ArrayList<>();
    public List<Map<String, Object>> signUps = new ArrayList<>(), leaves = new ArrayList<>();

    /** phone -> code issued and not yet used (a code is accepted once) */
    public Map<String, String> smsCodes = new LinkedHashMap<>();
    /** phone -> code last issued, used or not */
    public Map<String, String> lastCodes = new LinkedHashMap<>();
    /** uploaded files by name, served under /upload/ */
    public Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** the ID card the recognition reads from uploaded photos, as the host set it (StubServer.setIdCard); null = none */
    public Map<String, String> idCard;

    private int seq = 100000;

    // ---------------------------------------------------------------- seeding and lookups

    static Store seed() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json not on the class path");
            Store s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
            for (User u : s.users.values()) {
                u.password = u.password.isEmpty() ? "" : md5(u.password);
                u.payPassword = u.payPassword.isEmpty() ? "" : md5(u.payPassword);
            }
            if (s.smsCodes == null) s.smsCodes = new LinkedHashMap<>();
            if (s.lastCodes == null) s.lastCodes = new LinkedHashMap<>();
            if (s.uploads == null) s.uploads = new LinkedHashMap<>();
            return s;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) if (u.mobile.equals(phone)) return u;
        return null;
    }

    public List<CartItem> cartOf(String uid) {
        List<CartItem> l = new ArrayList<>();
        for (CartItem c : carts) if (c.uid.equals(uid)) l.add(c);
        return l;
    }

    public List<Order> ordersOf(String uid) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders.values()) if (o.uid.equals(uid)) l.add(o);
        return l;
    }

    public List<UserCoupon> couponsOf(String uid) {
        List<UserCoupon> l = new ArrayList<>();
        for (UserCoupon c : userCoupons) if (c.uid.equals(uid)) l.add(c);
        return l;
    }

    /**
     * The download body is only a short UTF-8 text line naming the version number from appVersion,
     * not an installable package. A client that checks, parses or installs the downloaded file
     * will therefore fail against this stub, while the backend it imitates serves the real
     * package.
     */
    byte[] apkBytes() {
        return ("placeholder package, version " + appVersion.get("number")).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Every id gets a generated page, whether or not it is in protocols. The title comes from
     * protocols, or a generic word when the id is missing there, and the body is one fixed
     * sentence that differs only for numeric and other ids. No stored page content is returned, so
     * the app shows placeholder text wherever the imitated backend would serve the real agreement
     * or detail page.
     */
    String protocolPage(String id) {
        String title = protocols.getOrDefault(id, id.matches("\\d+") ? "协议" : "详情");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + (id.matches("\\d+") ? "使用本应用即表示您同意本协议（编号 " + id + "）的全部条款。" : "页面 " + id + " 的图文内容。")
                + "</p></body></html>";
    }

    // ---------------------------------------------------------------- small helpers

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal d) {
        return d.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
