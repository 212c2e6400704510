/*
 * Stand-in for the app's backend: promotions (group buy, seckill time slots, bargains and
 * helping a bargain, the points mall, the lottery wheel, the coupon centre) and their orders.
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class PromoApi {

    private static final Random RANDOM = new Random();

    private PromoApi() {
    }

    static void register(StubServer on, Store s) {
        // ---- group buy
        on.on("apiService/member/storeGroupGoodsList", r -> {
            List<J> l = new ArrayList<>();
            for (Store.Goods g : s.goods.values()) {
                if (g.groupPrice.isEmpty() || !Api.like(g.name, r.s("name", "keyword"))) continue;
                if (!r.s("city").isEmpty() && !g.city.isEmpty() && !Api.inCity(r.s("city"), g.city, g.city)) continue;
                l.add(MallApi.goodsItem(s, g).put("price", g.groupPrice).put("linePrice", g.price).put("groupNumber", g.groupNumber));
            }
            sort(l, r);
            return J.page(r, l);
        });
        on.on("apiService/member/storeGroupGoodsDetail", r -> {
            Store.Goods g = s.goods.get(r.s("gid"));
            if (g == null || g.groupPrice.isEmpty()) return J.fail("拼团商品不存在");
            List<J> open = new ArrayList<>();
            for (Store.GroupRecord gr : s.groups) {
                if (!gr.gid.equals(g.id) || gr.need <= 0 || gr.endTime.compareTo(Store.now()) < 0) continue;
                Store.User lead = s.users.get(gr.uid);
                open.add(new J().put("id", gr.id).put("endTime", gr.endTime).put("remainNumber", gr.need)
                        .put("member", new J().put("avatar", lead == null ? "" : lead.avatar).put("nickname", lead == null ? "" : lead.nickname)));
            }
            return priced(MallApi.goodsDetail(s, Api.user(s, r), g), g, g.groupPrice).put("linePrice", g.price)
                    .put("groupRecordList", open).put("groupNumber", g.groupNumber);
        });
        on.on("apiService/member/storeGroupGoodsPlaceOrder", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.Goods g = s.goods.get(r.s("gid"));
            if (g == null) return J.fail("商品不存在");
            if ("3".equals(r.s("type"))) return MallApi.placeGoodsOrder(s, r, "store");
            if (g.groupPrice.isEmpty()) return J.fail("该商品不参加拼团");
            String join = r.s("groupOrderId");
            if (!join.isEmpty()) {
                Store.GroupRecord gr = group(s, join);
                if (gr == null || !gr.gid.equals(g.id)) return J.fail("该团不存在");
                if (gr.need <= 0 || gr.endTime.compareTo(Store.now()) < 0) return J.fail("该团已满员或已结束");
                if (gr.uid.equals(u.uid) || gr.members.contains(u.uid)) return J.fail("您已在该团中");
            }
            J placed = MallApi.place(s, r, u, s.stores.get(g.sid), "group",
                    Arrays.asList(new Object[][]{{g, r.s("skuId"), r.i("count", 1), g.groupPrice}}));
            if ("0".equals(placed.o.get("result").getAsString())) s.orders.get(placed.o.get("oid").getAsString()).groupOrderId = join;
            return placed;
        });
        on.on("apiService/member/storeGroupOrderList", r -> MallApi.orderList(s, r, "group"));
        on.on("apiService/member/storeGroupOrderDetail", r -> MallApi.orderDetail(s, r));

        // ---- seckill
        on.on("apiService/member/storeSeckillTimeList", r -> J.ok().put("dataList", s.seckillTimes));
        on.on("apiService/member/storeSeckillGoodsList", r -> {
            List<J> l = new ArrayList<>();
            for (Store.Goods g : s.goods.values()) {
                if (g.seckillPrice.isEmpty() || !r.s("timeId").isEmpty() && !r.s("timeId").equals(g.seckillTimeId)) continue;
                l.add(MallApi.goodsItem(s, g).put("price", g.seckillPrice).put("linePrice", g.price));
            }
            return J.page(r, l);
        });
        on.on("apiService/member/storeSeckillGoodsDetail", r -> {
            Store.Goods g = s.goods.get(r.s("gid"));
            if (g == null || g.seckillPrice.isEmpty()) return J.fail("秒杀商品不存在");
            Store.SeckillTime t = slot(s, g);
            String day = Store.today() + " ";
            return priced(MallApi.goodsDetail(s, Api.user(s, r), g), g, g.seckillPrice).put("linePrice", g.price)
                    .put("beginTime", day + t.beginTime + ":00").put("endTime", day + t.endTime + ":00");
        });
        on.on("apiService/member/storeSeckillGoodsPlaceOrder", r -> MallApi.placeGoodsOrder(s, r, "seckill"));
        on.on("apiService/member/storeSeckillOrderList", r -> MallApi.orderList(s, r, "seckill"));
        on.on("apiService/member/storeSeckillOrderDetail", r -> MallApi.orderDetail(s, r));

        // ---- bargain
        on.on("apiService/member/storeBargainGoodsList", r -> {
            List<J> l = new ArrayList<>();
            for (Store.Goods g : s.goods.values()) {
                if (g.bargainPrice.isEmpty() || !Api.like(g.name, r.s("keyword", "name"))) continue;
                l.add(MallApi.goodsItem(s, g).put("freeCount", g.freeCount).put("bargainPrice", g.bargainPrice));
            }
            return J.page(r, l);
        });
        on.on("apiService/member/storeBargainStateDetail", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.Bargain b;
            if (!r.s("oid").isEmpty()) {
                b = s.bargains.get(r.s("oid"));
                if (b == null) return J.fail("砍价不存在");
            } else {
                b = null;
                for (Store.Bargain x : s.bargains.values()) if (x.uid.equals(u.uid) && x.gid.equals(r.s("gid"))) b = x;
                Store.Goods g = s.goods.get(r.s("gid"));
                if (g == null) return J.fail("商品不存在");
                if (b == null) return J.ok().put("state", "0").put("id", "").put("member", new J().put("id", u.uid))
                        .put("name", g.name).put("image", g.image).put("price", g.price).put("money", "0").put("remainPrice", g.price)
                        .put("bargainedPrice", "0.00").put("bargainedRatio", "0").put("endTime", "").put("prompt", "");
            }
            return bargainJson(s, b);
        });
        on.on("apiService/member/joinStoreBargainGoods", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.Goods g = s.goods.get(r.s("gid"));
            if (g == null || g.bargainPrice.isEmpty()) return J.fail("该商品不参加砍价");
            if (MallApi.address(s, u, r.s("aid")) == null) return J.fail("请选择收货地址");
            for (Store.Bargain x : s.bargains.values()) {
                if (x.uid.equals(u.uid) && x.gid.equals(g.id) && "1".equals(state(x))) return J.fail("您已发起过该商品的砍价");
            }
            if (MallApi.stock(g, r.s("skuId")) <= 0) return J.fail("该商品已被抢空");
            Store.Bargain b = new Store.Bargain();
            b.id = s.nextId();
            b.uid = u.uid;
            b.gid = g.id;
            b.skuId = r.s("skuId");
            b.aid = r.s("aid");
            b.price = g.price;
            b.endTime = AccountApi.date(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
            s.bargains.put(b.id, b);
            cut(s, b, u.uid);
            return J.ok("砍价已发起").put("oid", b.id).put("state", "1").put("payAmount", remain(b));
        });
        StubServer.Handler help = r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.Bargain b = s.bargains.get(r.s("oid"));
            if (b == null) return J.fail("砍价不存在");
            if (!"1".equals(state(b))) return J.fail("砍价已结束");
            if (b.helpers.contains(u.uid)) return J.fail("您已经帮TA砍过了");
            BigDecimal off = cut(s, b, u.uid);
            return bargainJson(s, b).put("resultNote", "成功砍掉" + Store.fmt(off) + "元").put("cutPrice", off);
        };
        on.on("apiService/member/storeHelpBargainOrder", help);
        on.on("apiService/member/getStoreHelpBargainOrderState", r -> {
            Store.Bargain b = s.bargains.get(r.s("oid"));
            return b == null ? J.fail("砍价不存在") : bargainJson(s, b);
        });
        on.on("apiService/member/getStoreBargainOrderGoods", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.Bargain b = s.bargains.get(r.s("oid"));
            if (b == null || !b.uid.equals(u.uid)) return J.fail("砍价不存在");
            if ("4".equals(state(b))) return J.fail("砍价成功，已领取！");
            if (!"2".equals(state(b))) return J.fail("砍价未成功，不能领取");
            Store.Order o = bargainOrder(s, u, b, BigDecimal.ZERO);
            if (o == null) return J.fail("该商品已被抢空");
            MallApi.paid(s, o, "0");
            b.state = "4";
            s.goods.get(b.gid).freeCount++;
            return bargainJson(s, b).put("resultNote", "领取成功");
        });
        on.on("apiService/member/storeBargainOrderPay", r -> {
            // the app pays a running bargain by its id: the order for the rest of the price is made here first
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.Bargain b = s.bargains.get(r.s("oid"));
            if (b != null) {
                if (!b.uid.equals(u.uid)) return J.fail("砍价不存在");
                if (!Arrays.asList("1", "3").contains(state(b)) && b.oid.isEmpty()) return J.fail("砍价已结束");
                if (b.oid.isEmpty()) {
                    Store.Order o = bargainOrder(s, u, b, remain(b));
                    if (o == null) return J.fail("该商品已被抢空");
                    b.oid = o.id;
                }
                r.p.addProperty("oid", b.oid);
            }
            J j = MallApi.pay(s, r, "bargain");
            if (b != null && "0".equals(j.o.get("result").getAsString()) && "1".equals(r.s("payChannel"))) b.state = "4";
            return j;
        });
        on.on("apiService/member/storeBargainOrderList", r -> MallApi.orderList(s, r, "bargain"));
        on.on("apiService/member/storeBargainOrderDetail", r -> MallApi.orderDetail(s, r));
        on.on("apiService/member/storeBargainGoodsCarouselMsg", r -> {
            List<J> l = new ArrayList<>();
            for (Store.Bargain b : s.bargains.values()) {
                Store.User w = s.users.get(b.uid);
                if (Arrays.asList("2", "4").contains(state(b)) && w != null) {
                    l.add(new J().put("title", w.nickname + " 砍价成功，免费拿到了 " + s.goods.get(b.gid).name).put("avatar", w.avatar));
                }
            }
            return J.ok().put("dataList", l);
        });

        // ---- points mall
        on.on("apiService/member/userpointGoodsList", r -> {
            List<J> l = new ArrayList<>();
            for (Store.PointsGoods g : s.pointsGoods.values()) l.add(J.of(g).put("inventory", pointsStock(g)));
            return J.page(r, l);
        });
        on.on("apiService/member/userpointGoodsDetail", r -> {
            Store.PointsGoods g = s.pointsGoods.get(r.s("gid"));
            return g == null ? J.fail("商品不存在") : J.of(g).put("result", "0").put("resultNote", "成功").put("inventory", pointsStock(g));
        });
        on.on("apiService/member/userpointGoodsPlaceOrder", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.PointsGoods g = s.pointsGoods.get(r.s("gid"));
            if (g == null) return J.fail("商品不存在");
            Store.Sku k = null;
            for (Store.Sku x : g.skuList) if (x.id.equals(r.s("skuId"))) k = x;
            if (!g.skuList.isEmpty() && k == null) return J.fail("请选择规格");
            int n = Math.max(1, r.i("count", 1));
            if ((k != null ? k.inventory : g.inventory) < n) return J.fail("库存不足");
            int pts = Api.toInt(k != null && !k.userpoint.isEmpty() ? k.userpoint : g.userpoint, 0) * n;
            if (Api.toInt(u.userpoint, 0) < pts) return J.fail("积分不足");
            boolean self = "1".equals(r.s("selfPick"));
            Store.Address a = MallApi.address(s, u, r.s("aid"));
            if (!self && a == null) return J.fail("请选择收货地址");
            if (k != null) k.inventory -= n;
            else g.inventory -= n;
            g.saleCount += n;
            Store.Order o = MallApi.newOrder(s, u, "points", "");
            Store.OrderItem it = new Store.OrderItem();
            it.gid = g.id;
            it.skuId = r.s("skuId");
            it.name = g.name;
            it.skuName = k == null ? "" : k.name;
            it.image = g.image;
            it.price = g.userpoint;
            it.count = n;
            o.goods.add(it);
            if (a != null && !self) MallApi.shipTo(o, a);
            o.selfPick = self ? "1" : "0";
            o.payUserpoint = String.valueOf(pts);
            o.carriage = self ? "0.00" : g.carriage;
            o.payAmount = o.carriage;
            s.orders.put(o.id, o);
            if (Store.dec(o.payAmount).signum() == 0) {
                MallApi.paid(s, o, "0");
                return J.ok("兑换成功").put("oid", o.id).put("payAmount", o.payAmount).put("state", "2");
            }
            return J.ok("下单成功").put("oid", o.id).put("payAmount", o.payAmount).put("state", "1");
        });
        on.on("apiService/member/userpointGoodsOrderPay", r -> {
            Store.User u = Api.user(s, r);
            Store.Order o = s.orders.get(r.s("oid"));
            if (u != null && o != null && Api.toInt(u.userpoint, 0) < Api.toInt(o.payUserpoint, 0)) return J.fail("积分不足");
            return MallApi.pay(s, r, "points");
        });
        on.on("apiService/member/exchangeOrderList", r -> MallApi.orderList(s, r, "points"));
        on.on("apiService/member/exchangeOrderDetail", r -> MallApi.orderDetail(s, r));
        on.on("apiService/member/confirmProprietaryOrder", r -> MallApi.confirm(s, r));

        // ---- lottery
        on.on("apiService/member/lotteryData", r -> {
            List<J> prizes = new ArrayList<>();
            for (Store.Prize p : s.prizes) prizes.add(J.of(p));
            return J.ok().put("lotteryUserPoint", s.lotteryUserPoint).put("prizeList", prizes).put("carouselList", s.lotteryRecords);
        });
        on.on("apiService/member/doLottery", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            int cost = Api.toInt(s.lotteryUserPoint, 0);
            if (Api.toInt(u.userpoint, 0) < cost) return J.fail("积分不足");
            Api.points(s, u, -cost, "积分抽奖");
            int index = RANDOM.nextInt(s.prizes.size());
            Store.Prize p = s.prizes.get(index);
            String oid = "";
            if ("1".equals(p.prizeType)) {
                Store.Order o = MallApi.newOrder(s, u, "lottery", s.stores.keySet().iterator().next());
                Store.OrderItem it = new Store.OrderItem();
                it.gid = p.gid;
                it.name = p.name;
                it.image = p.image;
                it.price = "0.00";
                it.count = 1;
                o.goods.add(it);
                o.selfPick = "1";
                o.name = u.nickname;
                o.phone = u.mobile;
                s.orders.put(o.id, o);
                MallApi.paid(s, o, "0");
                oid = o.id;
            } else if ("2".equals(p.prizeType)) {
                Api.points(s, u, Api.toInt(p.gid, 0), "抽奖获得积分");
            }
            if (!"0".equals(p.prizeType)) {
                Map<String, String> rec = new java.util.LinkedHashMap<>();
                rec.put("avatar", u.avatar);
                rec.put("title", u.nickname + " 抽中了 " + p.name);
                rec.put("lotteryDate", Store.now());
                s.lotteryRecords.add(0, rec);
            }
            return J.ok().put("index", index).put("name", p.name).put("prizeType", p.prizeType).put("oid", oid);
        });
        on.on("apiService/member/lotteryOrderList", r -> MallApi.orderList(s, r, "lottery"));
        on.on("apiService/member/lotteryOrderDetail", r -> MallApi.orderDetail(s, r));

        // ---- coupon centre: free (4), for points (2) or bought (3)
        on.on("apiService/member/proprietaryCouponDepotList", r -> {
            String scope = r.s("couponUseScope");
            List<J> l = new ArrayList<>();
            for (Store.Coupon c : s.coupons.values()) {
                if (!"1".equals(c.depot) || !scope.isEmpty() && !"0".equals(scope) && !scope.equals(c.couponUseScope)) continue;
                if (!r.s("type").isEmpty() && !"0".equals(r.s("type")) && !r.s("type").equals(c.couponType)) continue;
                // a points coupon's price is its points; the validity is a date range (type 2)
                l.add(J.of(c).put("effectDate", Store.today() + " 00:00:00").put("couponDurationLimitType", "2").put("durationLimit", "")
                        .put("expireDate", c.expireDate + " 23:59:59").put("price", "2".equals(c.couponType) ? c.userpoint : c.price));
            }
            return J.page(r, l);
        });
        on.on("apiService/member/getCoupon", r -> takeCoupon(s, r, "4"));
        on.on("apiService/member/exchangeCoupon", r -> takeCoupon(s, r, "2"));
        on.on("apiService/member/couponPlaceOrder", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.Coupon c = s.coupons.get(r.s("couponId", "id", "cid"));
            if (c == null || !"3".equals(c.couponType)) return J.fail("优惠券不存在");
            if (c.availableCount <= 0) return J.fail("优惠券已抢完");
            Store.Order o = MallApi.newOrder(s, u, "coupon", c.sid);
            o.ref = c.id;
            o.payAmount = c.price;
            s.orders.put(o.id, o);
            if (Store.dec(c.price).signum() == 0) {
                MallApi.paid(s, o, "0");
                return J.ok("购买成功").put("oid", o.id).put("state", 2);
            }
            return J.ok("下单成功").put("oid", o.id).put("state", 1).put("payAmount", o.payAmount);
        });
        on.on("apiService/member/couponOrderPay", r -> MallApi.pay(s, r, "coupon"));
    }

    // ---------------------------------------------------------------- helpers

    static int pointsStock(Store.PointsGoods g) {
        if (g.skuList.isEmpty()) return g.inventory;
        int n = 0;
        for (Store.Sku k : g.skuList) n += k.inventory;
        return n;
    }

    private static void sort(List<J> l, Req r) {
        String by = r.s("orderBy");
        int dir = Api.dir(r.s("order"));
        String key = "1".equals(by) ? "saleCount" : "2".equals(by) ? "price" : "3".equals(by) ? "commentCount" : "";
        if (key.isEmpty()) return;
        l.sort((a, b) -> dir * Store.dec(a.o.get(key).getAsString()).compareTo(Store.dec(b.o.get(key).getAsString())));
    }

    /** A goods detail answer with every SKU at the promotion price. */
    private static J priced(J detail, Store.Goods g, String price) {
        detail.put("price", price);
        if (detail.o.has("skuList")) {
            for (com.google.gson.JsonElement e : detail.o.getAsJsonArray("skuList")) e.getAsJsonObject().addProperty("price", price);
        }
        return detail;
    }

    static Store.SeckillTime slot(Store s, Store.Goods g) {
        for (Store.SeckillTime t : s.seckillTimes) if (t.id.equals(g.seckillTimeId)) return t;
        Store.SeckillTime t = new Store.SeckillTime();
        t.beginTime = "00:00";
        t.endTime = "00:00";
        return t;
    }

    /** True while the goods' seckill time slot is running today. */
    static boolean seckillOpen(Store s, Store.Goods g) {
        Store.SeckillTime t = slot(s, g);
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        return now.compareTo(t.beginTime) >= 0 && now.compareTo(t.endTime) < 0;
    }

    private static Store.GroupRecord group(Store s, String id) {
        for (Store.GroupRecord g : s.groups) if (g.id.equals(id)) return g;
        return null;
    }

    /** A paid group order starts a new group (its buyer leads) or fills a place in the group it joins. */
    static void joinGroup(Store s, Store.Order o) {
        Store.GroupRecord gr = group(s, o.groupOrderId);
        if (gr == null) {
            Store.Goods g = s.goods.get(o.goods.get(0).gid);
            gr = new Store.GroupRecord();
            gr.id = s.nextId();
            gr.gid = g.id;
            gr.uid = o.uid;
            gr.need = Math.max(1, Api.toInt(g.groupNumber, 2) - 1);
            gr.endTime = AccountApi.date(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
            s.groups.add(gr);
            o.groupOrderId = gr.id;
        } else {
            gr.members.add(o.uid);
            gr.need = Math.max(0, gr.need - 1);
        }
    }

    /** State of a bargain, turning a running one past its end time into failed (3). */
    static String state(Store.Bargain b) {
        if ("1".equals(b.state) && b.endTime.compareTo(Store.now()) < 0) b.state = "3";
        return b.state;
    }

    static BigDecimal remain(Store.Bargain b) {
        return Store.dec(b.price).subtract(Store.dec(b.bargainedPrice)).max(BigDecimal.ZERO);
    }

    /**
     * One cut: 30% of what is left above the goods' bargain floor (at least 0.01); when less than
     * 0.50 would be left the rest goes and the bargain succeeds (state 2).
     */
    private static BigDecimal cut(Store s, Store.Bargain b, String uid) {
        Store.Goods g = s.goods.get(b.gid);
        BigDecimal floor = Store.dec(g.bargainPrice);
        BigDecimal left = remain(b).subtract(floor);
        BigDecimal off = left.multiply(new BigDecimal("0.3")).setScale(2, BigDecimal.ROUND_DOWN).max(new BigDecimal("0.01")).min(left);
        if (left.subtract(off).compareTo(new BigDecimal("0.50")) < 0) off = left;
        b.bargainedPrice = Store.fmt(Store.dec(b.bargainedPrice).add(off));
        b.helpers.add(uid);
        if (remain(b).compareTo(floor) <= 0) b.state = "2";
        return off;
    }

    private static J bargainJson(Store s, Store.Bargain b) {
        Store.Goods g = s.goods.get(b.gid);
        String st = state(b);
        BigDecimal price = Store.dec(b.price);
        BigDecimal ratio = price.signum() == 0 ? BigDecimal.ONE : Store.dec(b.bargainedPrice).divide(price, 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal rest = remain(b);
        String prompt = "2".equals(st) || "4".equals(st) ? "砍价成功，可免费领取"
                : "已有" + b.helpers.size() + "人帮砍，还差" + Store.fmt(rest) + "元，邀请好友继续砍价吧";
        return J.ok().put("id", b.id).put("state", st).put("name", g.name).put("image", g.image).put("price", b.price)
                .put("bargainedPrice", b.bargainedPrice).put("bargainedRatio", ratio.toPlainString()).put("remainPrice", rest)
                .put("money", "1".equals(st) || "3".equals(st) ? rest : BigDecimal.ZERO).put("endTime", b.endTime)
                .put("prompt", prompt).put("member", new J().put("id", b.uid)).put("gid", b.gid).put("helpCount", b.helpers.size());
    }

    /** The order for a bargain's goods at the given price (0 when claimed free), to the address it was started with. */
    private static Store.Order bargainOrder(Store s, Store.User u, Store.Bargain b, BigDecimal price) {
        Store.Goods g = s.goods.get(b.gid);
        if (MallApi.stock(g, b.skuId) <= 0) return null;
        Store.Order o = MallApi.newOrder(s, u, "bargain", g.sid);
        o.goods.add(MallApi.line(u, g, b.skuId, 1, Store.fmt(price)));
        Store.Address a = MallApi.address(s, u, b.aid);
        if (a != null) MallApi.shipTo(o, a);
        else o.selfPick = "1";
        o.deliverWay = a == null ? "2" : g.deliverWay;
        o.totalGoodsAmount = Store.fmt(price);
        o.payAmount = Store.fmt(price);
        o.ref = b.id;
        s.orders.put(o.id, o);
        return o;
    }

    private static J takeCoupon(Store s, Req r, String type) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        Store.Coupon c = s.coupons.get(r.s("couponId", "id", "cid"));
        if (c == null || !type.equals(c.couponType)) return J.fail("优惠券不存在");
        if (c.availableCount <= 0) return J.fail("优惠券已领完");
        if ("4".equals(type)) {
            for (Store.UserCoupon x : s.couponsOf(u.uid)) if (x.couponId.equals(c.id)) return J.fail("您已领取过该优惠券");
        } else {
            int pts = Api.toInt(c.userpoint, 0);
            if (Api.toInt(u.userpoint, 0) < pts) return J.fail("积分不足");
            Api.points(s, u, -pts, "积分兑换优惠券");
        }
        c.availableCount--;
        Store.UserCoupon uc = MallApi.give(s, u, c);
        return J.ok("4".equals(type) ? "领取成功" : "兑换成功").put("oid", uc.id).put("state", 2);
    }
}
