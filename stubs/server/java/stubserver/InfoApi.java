/*
 * Stand-in for the app's backend: local info posts (categories, lists, details, favourites,
 * publishing, taking down, certification, monthly packages) and memberships (online VIP,
 * offline merchant cards, my cards), plus what paying those orders does.
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class InfoApi {

    /** fee for publishing a post without a monthly package, and extra per day pinned */
    static final BigDecimal POST_FEE = new BigDecimal("5.00"), STICK_FEE_PER_DAY = new BigDecimal("1.00");

    private InfoApi() {
    }

    static void register(StubServer on, Store s) {
        on.on("apiService/member/infoCategoryList", r -> J.ok().put("dataList", s.infoCategories));
        on.on("apiService/member/informationList", r -> {
            String city = r.s("city"), sub = r.s("subCategoryId"), cat = r.s("categoryId"), name = r.s("name", "keyword");
            List<Store.Info> l = new ArrayList<>();
            for (Store.Info in : s.infos.values()) {
                if (!"1".equals(in.infoState) || !"1".equals(in.checkStatus)) continue;
                if (!Api.inCity(city, in.city, in.district)) continue;
                if (!sub.isEmpty() && !sub.equals(in.subCategoryId) || !cat.isEmpty() && !cat.equals(in.categoryId)) continue;
                if (!Api.like(in.title + in.content, name)) continue;
                l.add(in);
            }
            l.sort(Comparator.comparing((Store.Info in) -> "1".equals(in.sticky) ? 0 : 1).thenComparing(in -> in.createDate, Comparator.reverseOrder()));
            List<J> out = new ArrayList<>();
            for (Store.Info in : l) out.add(infoItem(s, in));
            return J.page(r, out);
        });
        on.on("apiService/member/informationDetail", r -> {
            Store.Info in = s.infos.get(r.s("infoId", "id"));
            if (in == null) return J.fail("信息不存在");
            Store.User u = Api.user(s, r);
            String subName = "";
            for (Store.InfoCategory c : s.infoCategories) for (Store.Named n : c.subCategoryList) if (n.id.equals(in.subCategoryId)) subName = n.name;
            return infoItem(s, in).put("result", "0").put("resultNote", "成功").put("collected", u != null && u.favInfos.contains(in.id) ? "1" : "0")
                    .put("infoCateId", in.categoryId).put("infoSubCateId", in.subCategoryId).put("infoSubCateName", subName)
                    .put("adImage", in.adImage.isEmpty() ? s.home.get("infoAdImage") : in.adImage);
        });
        on.on("apiService/member/collectInformation", r -> MallApi.favourite(s, r, "info"));
        on.on("apiService/member/collectInformationList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<J> l = new ArrayList<>();
            for (String id : u.favInfos) if (s.infos.containsKey(id)) l.add(infoItem(s, s.infos.get(id)));
            return J.page(r, l);
        });
        on.on("apiService/member/myInformationList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<J> l = new ArrayList<>();
            for (Store.Info in : s.infos.values()) {
                if (in.uid.equals(u.uid) && (r.s("infoState").isEmpty() || r.s("infoState").equals(in.infoState))) l.add(infoItem(s, in));
            }
            return J.page(r, l);
        });
        on.on("apiService/member/downInformation", r -> {
            Store.Info in = mine(s, r);
            if (in == null) return J.fail("信息不存在");
            in.infoState = "2";
            return J.ok("已下架");
        });
        on.on("apiService/member/upInformation", r -> {
            Store.Info in = mine(s, r);
            if (in == null) return J.fail("信息不存在");
            return charge(s, s.users.get(in.uid), in, true);
        });
        on.on("apiService/member/publishInformation", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            for (String[] need : new String[][]{{"categoryId", "请选择类型"}, {"title", "请填写标题"}, {"city", "请选择城市"},
                    {"content", "请填写内容"}, {"phone", "请填写手机号"}}) {
                if (r.s(need[0]).isEmpty()) return J.fail(need[1]);
            }
            if (needsCertification(r.s("categoryId")) && !"1".equals(u.certifications.get(r.s("categoryId")))) return J.fail("未认证该类型!");
            Store.Info in = s.infos.get(r.s("infoId"));
            if (in != null && !in.uid.equals(u.uid)) return J.fail("信息不存在");
            boolean fresh = in == null;
            if (fresh) {
                in = new Store.Info();
                in.id = s.nextId();
                in.uid = u.uid;
                in.createDate = Store.now();
                s.infos.put(in.id, in);
            }
            in.categoryId = r.s("categoryId");
            in.subCategoryId = r.s("subCategoryId");
            in.title = r.s("title");
            in.content = r.s("content");
            in.phone = r.s("phone");
            in.infoCharge = r.s("infoCharge").isEmpty() ? "0.00" : r.s("infoCharge");
            if (!r.s("province").isEmpty()) in.province = r.s("province");
            in.city = r.s("city");
            if (!r.s("district").isEmpty()) in.district = r.s("district");
            in.displayDuration = r.s("displayDuration").isEmpty() ? "30" : r.s("displayDuration");
            in.sticky = "1".equals(r.s("sticky")) ? "1" : "0";
            in.stickDuration = "1".equals(in.sticky) ? r.s("stickDuration") : "0";
            in.images.clear();
            for (String img : r.s("images").split("[|,]")) if (!img.trim().isEmpty()) in.images.add(AccountApi.absolute(img.trim()));
            in.image = in.images.isEmpty() ? "" : in.images.get(0);
            return charge(s, u, in, fresh);
        });
        on.on("apiService/member/informationOrderPay", r -> MallApi.pay(s, r, "info"));
        on.on("apiService/member/getInfoCertificationRecord", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            String type = r.s("infoCertificationType", "categoryId");
            String st = needsCertification(type) ? u.certifications.getOrDefault(type, "0") : "1";
            return J.ok().put("state", st);
        });
        on.on("apiService/member/infoCertification", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            String type = r.s("infoCertificationType", "categoryId", "type");
            if (type.isEmpty()) return J.fail("缺少认证类型");
            u.certifications.put(type, "1");
            return J.ok("认证成功");
        });

        // ---- info monthly package
        on.on("apiService/member/informationMonthlyPrice", r -> J.ok().put("dataList", s.infoMonthlyPrices));
        on.on("apiService/member/informationMonthlyPlaceOrder", r -> vipOrder(s, r, "infoMonthly", "", priceOf(s.infoMonthlyPrices, "", r.s("monthly"))));
        on.on("apiService/member/informationMonthlyOrderPay", r -> MallApi.pay(s, r, "infoMonthly"));

        // ---- online VIP: type 1 platform, 2 mall, 3 dine-in, 4 info
        on.on("apiService/member/onlineVipPrice", r -> {
            J j = J.ok();
            String[] names = {"", "platformVip", "storeVip", "dineInVip", "infoVip"};
            for (int t = 1; t <= 4; t++) {
                List<Store.OnlinePrice> l = new ArrayList<>();
                for (Store.OnlinePrice p : s.onlinePrices) if (p.type.equals(String.valueOf(t))) l.add(p);
                j.put(names[t] + "PriceList", l).put(names[t] + "Price", l.isEmpty() ? "0.00" : l.get(0).price);
                if (t == 4 && !l.isEmpty()) {
                    j.put("infoVipDisplayDuration", l.get(0).infoVipDisplayDuration).put("infoVipFreeTimes", l.get(0).infoVipFreeTimes)
                            .put("infoVipStickDuration", l.get(0).infoVipStickDuration);
                }
            }
            return j;
        });
        on.on("apiService/member/onlineVipPlaceOrder", r -> {
            String type = r.s("type");
            if (!type.matches("[1-4]")) return J.fail("请选择会员类型");
            return vipOrder(s, r, "onlineVip", type, priceOf(s.onlinePrices, type, r.s("monthly")));
        });
        on.on("apiService/member/onlineVipOrderPay", r -> MallApi.pay(s, r, "onlineVip"));

        // ---- offline merchant VIP cards
        on.on("apiService/member/offlineVipCategoryList", r -> J.page(r, Api.list(s.offlineVips.values())));
        on.on("apiService/member/offlineVipCategoryDetail", r -> {
            Store.OfflineVip v = s.offlineVips.get(r.s("cid", "id"));
            return v == null ? J.fail("会员卡不存在") : J.of(v).put("result", "0").put("resultNote", "成功").put("vipMonthList", v.months);
        });
        on.on("apiService/member/offlineVipPlaceOrder", r -> {
            Store.OfflineVip v = s.offlineVips.get(r.s("cid"));
            if (v == null) return J.fail("会员卡不存在");
            String price = "";
            for (Store.VipMonth m : v.months) if (m.month.equals(r.s("monthly"))) price = m.price;
            return vipOrder(s, r, "offlineVip", v.id, price);
        });
        on.on("apiService/member/offlineVipOrderPay", r -> MallApi.pay(s, r, "offlineVip"));
        on.on("apiService/member/myVipList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<J> l = new ArrayList<>();
            for (Map.Entry<String, String> e : u.vipUntil.entrySet()) {
                String until = e.getValue();
                J j = new J().put("effectiveDuration", until).put("remainDuration", daysLeft(until));
                if (e.getKey().startsWith("online")) {
                    j.put("vipType", "1").put("onlineVipType", e.getKey().substring(6)).put("offlineVipCategoryId", "")
                            .put("offlineVipCategoryName", "").put("offlineVipCategoryPrice", "").put("offlineVipCategoryImage", "");
                } else {
                    Store.OfflineVip v = s.offlineVips.get(e.getKey().substring(8));
                    j.put("vipType", "2").put("onlineVipType", "").put("offlineVipCategoryId", v.id).put("offlineVipCategoryName", v.name)
                            .put("offlineVipCategoryPrice", v.months.isEmpty() ? "" : v.months.get(0).price).put("offlineVipCategoryImage", v.image);
                }
                l.add(j);
            }
            return J.page(r, l);
        });
    }

    static J infoItem(Store s, Store.Info in) {
        Store.User w = s.users.get(in.uid);
        return J.of(in).put("member", new J().put("avatar", w == null ? s.home.get("platformAvatar") : w.avatar)
                .put("nickname", w == null ? s.about.get("companyname") : w.nickname));
    }

    private static Store.Info mine(Store s, Req r) {
        Store.User u = Api.user(s, r);
        Store.Info in = s.infos.get(r.s("infoId", "id"));
        return u == null || in == null || !in.uid.equals(u.uid) ? null : in;
    }

    /** Categories 1-6 (drivers, landlords, runners, shop owners, employers) need a certification first. */
    static boolean needsCertification(String categoryId) {
        return categoryId.matches("[1-6]");
    }

    /**
     * A post goes out free with a monthly package (its free posts) and is then waiting for review
     * (state 2); otherwise it costs the post fee plus the pinned days, paid by informationOrderPay.
     */
    private static J charge(Store s, Store.User u, Store.Info in, boolean fresh) {
        if ("1".equals(u.infoVipState) && u.infoFreeTimes > 0) {
            // the stand-in platform reviews at once; the app still tells the user to wait for the review
            u.infoFreeTimes--;
            in.infoState = "1";
            in.checkStatus = "1";
            return J.ok("发布成功，请等待平台审核").put("state", 2).put("oid", "").put("payAmount", "0.00");
        }
        BigDecimal fee = POST_FEE.add(STICK_FEE_PER_DAY.multiply(BigDecimal.valueOf("1".equals(in.sticky) ? Api.toInt(in.stickDuration, 0) : 0)));
        if (fresh) in.infoState = "2";
        Store.Order o = MallApi.newOrder(s, u, "info", "");
        o.ref = in.id;
        o.payAmount = Store.fmt(fee);
        o.totalGoodsAmount = o.payAmount;
        Store.OrderItem it = new Store.OrderItem();
        it.gid = in.id;
        it.name = in.title;
        it.image = in.image;
        it.price = o.payAmount;
        it.count = 1;
        o.goods.add(it);
        s.orders.put(o.id, o);
        return J.ok("请支付发布费用").put("state", 1).put("oid", o.id).put("payAmount", o.payAmount);
    }

    private static String priceOf(List<Store.OnlinePrice> prices, String type, String monthly) {
        for (Store.OnlinePrice p : prices) if ((type.isEmpty() || p.type.equals(type)) && p.monthly.equals(monthly)) return p.price;
        return "";
    }

    private static J vipOrder(Store s, Req r, String kind, String ref, String price) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        if (price.isEmpty()) return J.fail("请选择开通时长");
        Store.Order o = MallApi.newOrder(s, u, kind, "");
        o.ref = ref;
        o.monthly = r.s("monthly");
        o.location = r.s("city");
        o.payAmount = price;
        o.totalGoodsAmount = price;
        s.orders.put(o.id, o);
        return J.ok("下单成功").put("oid", o.id).put("payAmount", price);
    }

    /** What paying does for coupons, posts, memberships and rider rewards. */
    static void paid(Store s, Store.Order o) {
        Store.User u = s.users.get(o.uid);
        o.orderState = "7";
        switch (o.kind) {
            case "coupon": {
                Store.Coupon c = s.coupons.get(o.ref);
                c.availableCount--;
                MallApi.give(s, u, c);
                break;
            }
            case "info": {
                Store.Info in = s.infos.get(o.ref);
                in.infoState = "1";
                in.checkStatus = "1";
                Store.Message m = new Store.Message();
                m.id = s.nextId();
                m.uid = o.uid;
                m.messageType = "2";
                m.title = "审核消息";
                m.subhead = "您发布的信息“" + in.title + "”已通过审核";
                m.content = m.subhead;
                m.createDate = Store.now();
                s.messages.add(0, m);
                break;
            }
            case "onlineVip": {
                String[] field = {"", "platformVipState", "storeVipState", "dineInVipState", "infoVipState"};
                extend(u, "online" + o.ref, o.monthly);
                try {
                    Store.User.class.getField(field[Integer.parseInt(o.ref)]).set(u, "1");
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if ("4".equals(o.ref) || "1".equals(o.ref)) u.infoFreeTimes += freeTimes(s.onlinePrices, o.ref, o.monthly);
                break;
            }
            case "offlineVip":
                extend(u, "offline:" + o.ref, o.monthly);
                break;
            case "infoMonthly":
                u.infoVipState = "1";
                u.infoFreeTimes += freeTimes(s.infoMonthlyPrices, "", o.monthly);
                extend(u, "online4", o.monthly);
                break;
            default:
                break;
        }
    }

    private static int freeTimes(List<Store.OnlinePrice> prices, String type, String monthly) {
        for (Store.OnlinePrice p : prices) {
            if ((type.isEmpty() || p.type.equals(type)) && p.monthly.equals(monthly)) return Api.toInt(p.infoVipFreeTimes, 0);
        }
        return 0;
    }

    private static void extend(Store.User u, String key, String months) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String until = u.vipUntil.get(key);
        try {
            if (until != null && until.compareTo(Store.today()) > 0) c.setTime(df.parse(until));
        } catch (java.text.ParseException ignored) {
            // start from today
        }
        c.add(Calendar.MONTH, Math.max(1, Api.toInt(months, 1)));
        u.vipUntil.put(key, df.format(c.getTime()));
    }

    private static String daysLeft(String until) {
        try {
            long ms = new SimpleDateFormat("yyyy-MM-dd").parse(until).getTime() - System.currentTimeMillis();
            return String.valueOf(Math.max(0, (ms + 86399999L) / 86400000L));
        } catch (java.text.ParseException e) {
            return "0";
        }
    }
}
