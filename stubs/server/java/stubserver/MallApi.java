/*
 * Stand-in for the app's backend: the mall (categories, goods, stores, favourites, cart,
 * delivery addresses, coupons, orders from goods or cart, payment, order actions, refunds,
 * reviews, logistics).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MallApi {

    private MallApi() {
    }

    static void register(StubServer on, Store s) {
        on.on("apiService/member/storeGoodsCategoryList", r -> {
            String type = r.s("productType");
            List<Store.Category> l = new ArrayList<>();
            for (Store.Category c : s.categories) if (type.isEmpty() || type.equals(c.productType)) l.add(c);
            return J.ok().put("dataList", l);
        });
        on.on("apiService/member/storeGoodsList", r -> J.page(r, goodsList(s, r, false)));
        on.on("apiService/member/proprietaryGoodsList", r -> J.page(r, goodsList(s, r, true)));
        on.on("apiService/member/storeGoodsDetail", r -> {
            Store.Goods g = s.goods.get(r.s("gid"));
            if (g == null) return J.fail("商品不存在");
            return goodsDetail(s, Api.user(s, r), g);
        });
        on.on("apiService/member/storeGoodsCommentList", r -> J.page(r, comments(s, "store", r.s("gid"))));
        on.on("apiService/member/storeDetail", r -> {
            Store.MallStore st = s.stores.get(r.s("sid"));
            if (st == null) return J.fail("店铺不存在");
            Store.User u = Api.user(s, r);
            return J.of(st).put("result", "0").put("resultNote", "成功").put("couponList", couponsFor(s, st.id))
                    .put("collected", u != null && u.favStores.contains(st.id) ? "1" : "0");
        });

        on.on("apiService/member/collectStoreGoods", r -> favourite(s, r, "goods", r.s("gid", "sid", "id")));
        on.on("apiService/member/collectStore", r -> favourite(s, r, "store", r.s("sid", "gid", "id")));
        on.on("apiService/member/collectStoreList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<Object> l = new ArrayList<>();
            for (String id : u.favStores) if (s.stores.containsKey(id)) l.add(s.stores.get(id));
            return J.page(r, l);
        });
        on.on("apiService/member/collectStoreGoodsList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<Object> l = new ArrayList<>();
            for (String id : u.favGoods) if (s.goods.containsKey(id)) l.add(goodsItem(s, s.goods.get(id)));
            return J.page(r, l);
        });

        // ---- cart
        on.on("apiService/member/storeCart", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Map<String, List<J>> byStore = new LinkedHashMap<>();
            Map<String, BigDecimal> totals = new LinkedHashMap<>();
            for (Store.CartItem c : s.cartOf(u.uid)) {
                Store.Goods g = s.goods.get(c.gid);
                if (g == null) continue;
                Store.Sku k = sku(g, c.skuId);
                String price = k != null && !k.price.isEmpty() ? k.price : g.price;
                byStore.computeIfAbsent(g.sid, x -> new ArrayList<>()).add(new J().put("id", c.id).put("gid", g.id)
                        .put("skuId", c.skuId).put("count", c.count).put("name", g.name).put("image", g.image)
                        .put("skuName", k == null ? "" : k.name).put("price", price)
                        .put("linePrice", k != null && !k.linePrice.isEmpty() ? k.linePrice : g.linePrice)
                        .put("vipPrice", k != null && !k.vipPrice.isEmpty() ? k.vipPrice : g.vipPrice)
                        .put("weight", k != null ? k.weight : g.weight).put("pinkage", g.pinkage).put("deliverWay", g.deliverWay));
                totals.merge(g.sid, Store.dec(price).multiply(BigDecimal.valueOf(c.count)), BigDecimal::add);
            }
            List<J> l = new ArrayList<>();
            for (Map.Entry<String, List<J>> e : byStore.entrySet()) {
                Store.MallStore st = s.stores.get(e.getKey());
                l.add(new J().put("store", J.of(st).put("couponList", couponsFor(s, st.id))).put("goodsCartList", e.getValue())
                        .put("myCouponList", usable(s, u, st.id, "1")).put("totalAmount", totals.get(e.getKey()))
                        .put("couponId", "").put("couponPrice", "0").put("memberRemarks", ""));
            }
            return J.ok().put("dataList", l);
        });
        on.on("apiService/member/addStoreCart", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.Goods g = s.goods.get(r.s("gid"));
            if (g == null) return J.fail("商品不存在");
            int n = Math.max(1, r.i("count", 1));
            String skuId = r.s("skuId");
            if (!g.skuList.isEmpty() && sku(g, skuId) == null) return J.fail("请选择规格");
            Store.CartItem line = null;
            for (Store.CartItem c : s.cartOf(u.uid)) if (c.gid.equals(g.id) && c.skuId.equals(skuId)) line = c;
            int have = line == null ? 0 : line.count;
            if (stock(g, skuId) < have + n) return J.fail("库存不足");
            if (line == null) {
                line = new Store.CartItem();
                line.id = s.nextId();
                line.uid = u.uid;
                line.gid = g.id;
                line.skuId = skuId;
                s.carts.add(line);
            }
            line.count = have + n;
            return J.ok("添加成功").put("cid", line.id);
        });
        on.on("apiService/member/editStoreCart", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            for (Store.CartItem c : s.cartOf(u.uid)) {
                if (!c.id.equals(r.s("cid"))) continue;
                int n = r.i("count", c.count);
                if (n <= 0) {
                    s.carts.remove(c);
                    return J.ok();
                }
                Store.Goods g = s.goods.get(c.gid);
                if (g != null && stock(g, c.skuId) < n) return J.fail("库存不足");
                c.count = n;
                return J.ok();
            }
            // the food cart screens send their edits here too
            return FoodApi.editShopCart(s, r);
        });
        on.on("apiService/member/delStoreCart", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<String> ids = Arrays.asList(r.s("cids", "cid").split(","));
            boolean removed = s.carts.removeIf(c -> c.uid.equals(u.uid) && ids.contains(c.id));
            return removed ? J.ok("删除成功") : J.fail("购物车中没有该商品");
        });

        // ---- addresses
        on.on("apiService/member/storeAddressList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<Store.Address> l = new ArrayList<>();
            for (Store.Address a : s.addresses) if (a.uid.equals(u.uid)) l.add(a);
            l.sort(Comparator.comparing(a -> "1".equals(a.defaults) ? 0 : 1));
            return J.page(r, l);
        });
        on.on("apiService/member/saveStoreAddress", r -> {
            Store.User u = Api.user(s, r);
            Store.Address a = null;
            for (Store.Address x : s.addresses) if (x.id.equals(r.s("id")) && (u == null || x.uid.equals(u.uid))) a = x;
            if (r.s("name").isEmpty()) {
                // asked without the fields: the address details (the takeout address editor asks here too)
                for (Store.ShopAddress x : s.shopAddresses) {
                    if (a == null && x.id.equals(r.s("id")) && (u == null || x.uid.equals(u.uid))) {
                        return J.ok().put("dataobject", new J().put("name", x.name).put("phone", x.phone).put("province", x.province)
                                .put("city", x.city).put("area", x.district).put("addressdetail", x.location).put("isdefault", x.defaults));
                    }
                }
                if (a == null) return J.fail("请填写收货人姓名");
                return J.ok().put("dataobject", new J().put("name", a.name).put("phone", a.phone).put("province", a.province)
                        .put("city", a.city).put("area", a.district).put("addressdetail", a.location).put("isdefault", a.defaults));
            }
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (r.s("phone").isEmpty()) return J.fail("请填写收货人手机号");
            if (r.s("location", "address").isEmpty()) return J.fail("请填写详细地址");
            if (a == null) {
                a = new Store.Address();
                a.id = s.nextId();
                a.uid = u.uid;
                s.addresses.add(a);
            }
            a.name = r.s("name");
            a.phone = r.s("phone");
            a.province = r.s("province");
            a.city = r.s("city");
            a.district = r.s("district", "area");
            a.location = r.s("location", "address");
            String def = r.s("defaults", "isDefault", "isdefault");
            boolean first = true;
            for (Store.Address x : s.addresses) if (x.uid.equals(u.uid) && x != a) first = false;
            if ("1".equals(def) || first) {
                for (Store.Address x : s.addresses) if (x.uid.equals(u.uid)) x.defaults = "0";
                a.defaults = "1";
            } else if ("0".equals(def)) {
                a.defaults = "0";
            }
            return J.ok("保存成功").put("id", a.id);
        });
        on.on("apiService/member/delStoreAddress", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<String> ids = Arrays.asList(r.s("ids", "addressid", "id").split(","));
            boolean a = s.addresses.removeIf(x -> x.uid.equals(u.uid) && ids.contains(x.id));
            // the takeout address screens delete through this endpoint too
            boolean b = s.shopAddresses.removeIf(x -> x.uid.equals(u.uid) && ids.contains(x.id));
            return a || b ? J.ok("删除成功") : J.fail("地址不存在");
        });

        // ---- coupons the user holds (state 1 usable, 2 used, 3 expired)
        on.on("apiService/member/couponList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            String sid = r.s("sid"), scope = r.s("couponUseScope"), state = r.s("state");
            if (scope.isEmpty() && !sid.isEmpty()) scope = s.shops.containsKey(sid) ? "2" : s.stores.containsKey(sid) ? "1" : "";
            List<Store.UserCoupon> l = new ArrayList<>();
            for (Store.UserCoupon c : s.couponsOf(u.uid)) {
                String st = "1".equals(c.state) && c.expireDate.compareTo(Store.today()) < 0 ? "3" : c.state;
                if (!state.isEmpty() && !state.equals(st)) continue;
                if (!sid.isEmpty() && !c.sid.isEmpty() && !c.sid.equals(sid)) continue;
                if (!scope.isEmpty() && !scope.equals(c.couponUseScope)) continue;
                l.add(c);
            }
            return J.page(r, l);
        });

        // ---- orders
        on.on("apiService/member/storeGoodsPlaceOrder", r -> placeGoodsOrder(s, r, "store"));
        on.on("apiService/member/storeCartPlaceOrder", r -> placeCartOrder(s, r));
        on.on("apiService/member/storeOrderPay", r -> pay(s, r, "store", "group", "seckill", "bargain"));
        on.on("apiService/member/storeOrderList", r -> orderList(s, r, "store"));
        on.on("apiService/member/storeOrderDetail", r -> orderDetail(s, r));
        on.on("apiService/member/cancelStoreOrderComment", r -> cancel(s, r));
        on.on("apiService/member/confirmStoreOrderComment", r -> confirm(s, r));
        on.on("apiService/member/storeBuyAgain", r -> {
            Store.User u = Api.user(s, r);
            Store.Order o = s.orders.get(r.s("oid"));
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (o == null || !o.uid.equals(u.uid)) return J.fail("订单不存在");
            for (Store.OrderItem it : o.goods) {
                Store.CartItem c = new Store.CartItem();
                c.id = s.nextId();
                c.uid = u.uid;
                c.gid = it.gid;
                c.skuId = it.skuId;
                c.count = it.count;
                s.carts.add(c);
            }
            return J.ok("已加入购物车");
        });
        on.on("apiService/member/refundReasonList", r -> {
            List<J> l = new ArrayList<>();
            for (int i = 0; i < s.refundReasons.size(); i++) {
                l.add(new J().put("id", i + 1).put("name", s.refundReasons.get(i)).put("reason", s.refundReasons.get(i)));
            }
            return J.ok().put("dataList", l);
        });
        on.on("apiService/member/applyStoreOrderRefund", r -> {
            Store.User u = Api.user(s, r);
            Store.Order o = s.orders.get(r.s("oid"));
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (o == null || !o.uid.equals(u.uid)) return J.fail("订单不存在");
            if (!Arrays.asList("3", "4", "5", "12").contains(o.orderState)) return J.fail("该订单不能申请退款");
            if (r.s("refundReason", "reason").isEmpty()) return J.fail("请选择退款原因");
            o.refundReason = r.s("refundReason", "reason");
            o.refundRemarks = r.s("refundRemarks", "remarks", "memberRemarks");
            // the stand-in merchant approves at once: money back to the balance when paid by balance, stock back
            o.refundApplyDate = Store.now();
            o.refundAuditDate = Store.now();
            o.refundAuditRemarks = "";
            o.realRefundAmount = o.payAmount;
            o.orderState = "11";
            if ("1".equals(o.payChannel)) Api.balance(s, u, Store.dec(o.payAmount), "订单退款");
            restore(s, o);
            return J.ok("退款申请已提交");
        });
        on.on("apiService/member/addStoreOrderComment", r -> comment(s, r, "store", "6", "7"));
        on.on("apiService/common/logisticsInfo", r -> {
            Store.Order o = null;
            for (Store.Order x : s.orders.values()) if (!x.logisticsNo.isEmpty() && x.logisticsNo.equals(r.s("logisticsNo"))) o = x;
            if (o == null) return J.fail("暂无物流信息");
            List<J> traces = new ArrayList<>();
            traces.add(new J().put("AcceptTime", o.sendDate).put("AcceptStation", "商家已发货，快件已揽收"));
            traces.add(new J().put("AcceptTime", o.sendDate).put("AcceptStation", "快件已发往" + o.location));
            if (!o.takeDate.isEmpty()) traces.add(new J().put("AcceptTime", o.takeDate).put("AcceptStation", "已签收"));
            J info = new J().put("LogisticCode", o.logisticsNo).put("ShipperCode", o.logisticsCode)
                    .put("State", o.takeDate.isEmpty() ? "2" : "3").put("Success", "true").put("Reason", "").put("EBusinessID", "")
                    .put("Traces", traces);
            return J.ok().put("info", info);
        });
    }

    // ---------------------------------------------------------------- goods

    private static List<J> goodsList(Store s, Req r, boolean proprietary) {
        String city = r.s("city"), cat = r.s("goodsCategoryId"), classify = r.s("goodsClassifyId"), sid = r.s("sid");
        String name = r.s("name", "keyword"), recommend = r.s("recommend"), hot = r.s("hot");
        boolean coupon = "1".equals(r.s("coupon")), vipDiscount = "1".equals(r.s("vipDiscount"));
        List<Store.Goods> l = new ArrayList<>();
        for (Store.Goods g : s.goods.values()) {
            Store.MallStore st = s.stores.get(g.sid);
            if (st == null) continue;
            if (proprietary && !"1".equals(st.proprietary)) continue;
            if (!city.isEmpty() && !g.city.isEmpty() && !Api.inCity(city, g.city, g.city)) continue;
            if (!cat.isEmpty() && !inCategory(s, g.goodsCategoryId, cat)) continue;
            if (!classify.isEmpty() && !classify.equals(g.goodsClassifyId)) continue;
            if (!sid.isEmpty() && !sid.equals(g.sid)) continue;
            if (!Api.like(g.name, name)) continue;
            if (!recommend.isEmpty() && !recommend.equals(g.recommend)) continue;
            if ("1".equals(hot) && !"1".equals(g.hot)) continue;
            if (coupon && couponsFor(s, g.sid).isEmpty()) continue;
            if (vipDiscount && Store.dec(g.vipPrice).compareTo(Store.dec(g.price)) >= 0) continue;
            l.add(g);
        }
        String by = r.s("orderBy");
        int dir = Api.dir(r.s("order"));
        if ("1".equals(by)) l.sort((a, b) -> dir * Integer.compare(a.saleCount, b.saleCount));
        else if ("2".equals(by)) l.sort((a, b) -> dir * Store.dec(a.price).compareTo(Store.dec(b.price)));
        else if ("3".equals(by)) l.sort((a, b) -> dir * a.createDate.compareTo(b.createDate));
        List<J> out = new ArrayList<>();
        for (Store.Goods g : l) out.add(goodsItem(s, g));
        return out;
    }

    /** True when the goods' category is the wanted one or one of its children (or the product type). */
    static boolean inCategory(Store s, String goodsCat, String want) {
        if (want.equals(goodsCat)) return true;
        for (Store.Category c : s.categories) {
            if (!c.id.equals(want) && !c.productType.equals(want)) continue;
            for (Store.Category ch : c.children) if (ch.id.equals(goodsCat)) return true;
        }
        return false;
    }

    static int commentCount(Store s, String kind, String gid) {
        int n = 0;
        for (Store.Comment c : s.comments) if (c.kind.equals(kind) && c.gid.equals(gid)) n++;
        return n;
    }

    static J storeBrief(Store s, Store.MallStore st) {
        int n = 0;
        for (Store.Goods g : s.goods.values()) if (g.sid.equals(st.id)) n += commentCount(s, "store", g.id);
        return new J().put("id", st.id).put("name", st.name).put("logo", st.logo).put("commentCount", n);
    }

    static J goodsItem(Store s, Store.Goods g) {
        Store.MallStore st = s.stores.get(g.sid);
        return new J().put("id", g.id).put("name", g.name).put("image", g.image).put("price", g.price).put("linePrice", g.linePrice)
                .put("vipPrice", g.vipPrice).put("saleCount", g.saleCount).put("commentCount", commentCount(s, "store", g.id))
                .put("store", st == null ? new J() : storeBrief(s, st));
    }

    static J goodsDetail(Store s, Store.User u, Store.Goods g) {
        Store.MallStore st = s.stores.get(g.sid);
        int bought = 0;
        if (u != null) {
            for (Store.Order o : s.ordersOf(u.uid)) {
                if (Arrays.asList("8", "9").contains(o.orderState)) continue;
                for (Store.OrderItem it : o.goods) if (it.gid.equals(g.id)) bought += it.count;
            }
        }
        return J.of(g).put("result", "0").put("resultNote", "成功").put("inventory", stock(g, ""))
                .put("commentCount", commentCount(s, "store", g.id)).put("buyCount", bought)
                .put("collected", u != null && u.favGoods.contains(g.id) ? "1" : "0")
                .put("store", J.of(st).put("couponList", couponsFor(s, st.id)));
    }

    static Store.Sku sku(Store.Goods g, String skuId) {
        for (Store.Sku k : g.skuList) if (k.id.equals(skuId)) return k;
        return null;
    }

    /** Stock of one SKU, or of the whole goods when skuId is empty. */
    static int stock(Store.Goods g, String skuId) {
        if (g.skuList.isEmpty()) return g.inventory;
        int n = 0;
        for (Store.Sku k : g.skuList) if (skuId.isEmpty() || k.id.equals(skuId)) n += k.inventory;
        return n;
    }

    static List<J> comments(Store s, String kind, String gid) {
        List<J> l = new ArrayList<>();
        for (Store.Comment c : s.comments) {
            if (!c.kind.equals(kind) || !c.gid.equals(gid)) continue;
            Store.User w = s.users.get(c.uid);
            l.add(J.of(c).put("member", new J().put("avatar", w == null ? "" : w.avatar).put("nickname", w == null ? "匿名用户" : w.nickname)));
        }
        java.util.Collections.reverse(l);
        return l;
    }

    private static J favourite(Store s, Req r, String what, String id) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        java.util.Set<String> set;
        boolean exists;
        switch (what) {
            case "goods": set = u.favGoods; exists = s.goods.containsKey(id); break;
            case "store": set = u.favStores; exists = s.stores.containsKey(id); break;
            case "shop": set = u.favShops; exists = s.shops.containsKey(id); break;
            default: set = u.favInfos; exists = s.infos.containsKey(id); break;
        }
        if (!exists) return J.fail("收藏对象不存在");
        if ("1".equals(r.s("type"))) set.add(id);
        else set.remove(id);
        return J.ok("1".equals(r.s("type")) ? "已收藏" : "取消收藏");
    }

    static J favourite(Store s, Req r, String what) {
        return favourite(s, r, what, r.s(what.equals("shop") ? "sid" : "infoId", "sid", "gid", "infoId", "id"));
    }

    // ---------------------------------------------------------------- coupons

    /** Coupon templates a store or shop offers. */
    static List<Store.Coupon> couponsFor(Store s, String sid) {
        List<Store.Coupon> l = new ArrayList<>();
        for (Store.Coupon c : s.coupons.values()) if (c.sid.equals(sid) && !"1".equals(c.newcomer)) l.add(c);
        l.sort((a, b) -> Store.dec(b.money).compareTo(Store.dec(a.money)));
        return l;
    }

    /** The user's usable coupons for a store/shop (its own and platform-wide ones of that scope). */
    static List<Store.UserCoupon> usable(Store s, Store.User u, String sid, String scope) {
        List<Store.UserCoupon> l = new ArrayList<>();
        for (Store.UserCoupon c : s.couponsOf(u.uid)) {
            if ("1".equals(c.state) && c.expireDate.compareTo(Store.today()) >= 0 && (c.sid.isEmpty() || c.sid.equals(sid))
                    && (scope.isEmpty() || c.couponUseScope.equals(scope))) l.add(c);
        }
        return l;
    }

    static Store.UserCoupon give(Store s, Store.User u, Store.Coupon c) {
        Store.UserCoupon uc = new Store.UserCoupon();
        uc.id = s.nextId();
        uc.uid = u.uid;
        uc.couponId = c.id;
        uc.sid = c.sid;
        uc.couponUseScope = c.couponUseScope;
        uc.money = c.money;
        uc.amountLimit = c.amountLimit;
        uc.expireDate = c.expireDate;
        uc.getDate = Store.now();
        s.userCoupons.add(uc);
        return uc;
    }

    /**
     * Applies a coupon the user holds to an amount of goods of one store/shop: returns its value
     * (and marks it used), 0 when none is given; throws with the message when it cannot be used.
     */
    static BigDecimal useCoupon(Store s, Store.User u, String couponId, String sid, BigDecimal goodsAmount) {
        if (couponId == null || couponId.isEmpty()) return BigDecimal.ZERO;
        for (Store.UserCoupon c : usable(s, u, sid, s.shops.containsKey(sid) ? "2" : "1")) {
            if (!c.id.equals(couponId)) continue;
            if (Store.dec(c.amountLimit).compareTo(goodsAmount) > 0) throw new Refused("不满足优惠券使用条件");
            c.state = "2";
            return Store.dec(c.money).min(goodsAmount);
        }
        throw new Refused("优惠券不可用");
    }

    /** A rule the request breaks; its message goes back as resultNote. */
    static final class Refused extends RuntimeException {
        Refused(String m) {
            super(m);
        }
    }

    // ---------------------------------------------------------------- placing orders

    static Store.Order newOrder(Store s, Store.User u, String kind, String sid) {
        Store.Order o = new Store.Order();
        o.id = s.nextId();
        o.uid = u.uid;
        o.kind = kind;
        o.sid = sid;
        o.placeDate = Store.now();
        o.orderState = "1";
        return o;
    }

    static void shipTo(Store.Order o, Store.Address a) {
        o.aid = a.id;
        o.name = a.name;
        o.phone = a.phone;
        o.location = a.province + a.city + a.district + a.location;
    }

    static Store.Address address(Store s, Store.User u, String aid) {
        for (Store.Address a : s.addresses) if (a.id.equals(aid) && a.uid.equals(u.uid)) return a;
        return null;
    }

    /** Freight of a store for goods of this total weight: tier by the address, plus each kg beyond the base weight. */
    static BigDecimal carriage(Store.MallStore st, Store.Address a, BigDecimal weight) {
        if (weight.signum() <= 0) return BigDecimal.ZERO;
        String tier = a == null ? st.outProvinceCarriage
                : a.city.equals(st.city) ? st.cityCarriage : a.province.equals(st.province) ? st.provinceCarriage : st.outProvinceCarriage;
        BigDecimal beyond = weight.subtract(Store.dec(st.baseWeight));
        BigDecimal extra = beyond.signum() > 0 ? beyond.setScale(0, BigDecimal.ROUND_CEILING).multiply(Store.dec(st.beyondWeightFee)) : BigDecimal.ZERO;
        return Store.dec(tier).add(extra);
    }

    /** Takes one line off the stock and builds the order line; the price is the member price for VIPs. */
    static Store.OrderItem line(Store.User u, Store.Goods g, String skuId, int count, String price) {
        Store.Sku k = sku(g, skuId);
        if (!g.skuList.isEmpty() && k == null) throw new Refused("请选择规格");
        if (count <= 0) throw new Refused("请选择数量");
        if (stock(g, skuId) < count) throw new Refused("库存不足");
        if (k != null) k.inventory -= count;
        else g.inventory -= count;
        g.saleCount += count;
        Store.OrderItem it = new Store.OrderItem();
        it.gid = g.id;
        it.skuId = skuId;
        it.name = g.name;
        it.skuName = k == null ? "" : k.name;
        it.image = k != null && !k.image.isEmpty() ? k.image : g.image;
        if (price == null) {
            String p = k != null && !k.price.isEmpty() ? k.price : g.price;
            String vp = k != null && !k.vipPrice.isEmpty() ? k.vipPrice : g.vipPrice;
            price = Api.vip(u) && !vp.isEmpty() ? vp : p;
        }
        it.price = price;
        it.count = count;
        return it;
    }

    static BigDecimal weightOf(Store.Goods g, String skuId, int count) {
        if ("1".equals(g.pinkage)) return BigDecimal.ZERO;
        Store.Sku k = sku(g, skuId);
        return Store.dec(k != null ? k.weight : g.weight).multiply(BigDecimal.valueOf(count));
    }

    static BigDecimal goodsAmount(Store.Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.OrderItem it : o.goods) sum = sum.add(Store.dec(it.price).multiply(BigDecimal.valueOf(it.count)));
        return sum;
    }

    /** Buying one goods now (kind store or seckill; price null = the goods' own price). */
    static J placeGoodsOrder(Store s, Req r, String kind) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        Store.Goods g = s.goods.get(r.s("gid"));
        if (g == null) return J.fail("商品不存在");
        Store.MallStore st = s.stores.get(g.sid);
        int count = r.i("count", 1);
        int limit = Api.toInt(g.limitCount, 0);
        if ("store".equals(kind) && limit > 0 && Api.toInt(goodsDetail(s, u, g).o.get("buyCount").getAsString(), 0) + count > limit) {
            return J.fail("已达到限购数量，不能再购买！");
        }
        String price = null;
        if ("seckill".equals(kind)) {
            if (g.seckillPrice.isEmpty()) return J.fail("该商品不在秒杀中");
            if (!PromoApi.seckillOpen(s, g)) return J.fail("秒杀未开始或已结束");
            price = g.seckillPrice;
        }
        return place(s, r, u, st, kind, java.util.Collections.singletonList(new Object[]{g, r.s("skuId"), count, price}));
    }

    /**
     * Places one order for a store: lines are {goods, skuId, count, price-or-null}; reads aid,
     * selfPick, couponId, invoice and memberRemarks from the request. Answers AddOrderShopBean.
     */
    static J place(Store s, Req r, Store.User u, Store.MallStore st, String kind, List<Object[]> lines) {
        Store.Order o = newOrder(s, u, kind, st.id);
        try {
            boolean selfPick = "1".equals(r.s("selfPick"));
            for (Object[] l : lines) if ("2".equals(((Store.Goods) l[0]).deliverWay)) selfPick = true;
            Store.Address a = null;
            if (!selfPick) {
                a = address(s, u, r.s("aid"));
                if (a == null) return J.fail("请选择收货地址");
            }
            BigDecimal weight = BigDecimal.ZERO;
            for (Object[] l : lines) {
                Store.Goods g = (Store.Goods) l[0];
                o.goods.add(line(u, g, (String) l[1], (Integer) l[2], (String) l[3]));
                weight = weight.add(weightOf(g, (String) l[1], (Integer) l[2]));
            }
            if (a != null) shipTo(o, a);
            o.selfPick = selfPick ? "1" : "0";
            o.deliverWay = selfPick ? "2" : ((Store.Goods) lines.get(0)[0]).deliverWay;
            BigDecimal goods = goodsAmount(o);
            BigDecimal freight = selfPick ? BigDecimal.ZERO : carriage(st, a, weight);
            BigDecimal coupon = useCoupon(s, u, r.s("couponId"), st.id, goods);
            o.couponId = r.s("couponId");
            o.totalGoodsAmount = Store.fmt(goods);
            o.carriage = Store.fmt(freight);
            o.couponValue = Store.fmt(coupon);
            o.payAmount = Store.fmt(goods.add(freight).subtract(coupon).max(BigDecimal.ZERO));
            o.invoice = "1".equals(r.s("invoice")) ? "1" : "0";
            o.memberRemarks = r.s("memberRemarks");
        } catch (Refused e) {
            restore(s, o);
            return J.fail(e.getMessage());
        }
        s.orders.put(o.id, o);
        if (Store.dec(o.payAmount).signum() == 0) {
            paid(s, o, "0");
            return J.ok("下单成功").put("oid", o.id).put("payAmount", o.payAmount).put("state", "2");
        }
        return J.ok("下单成功").put("oid", o.id).put("payAmount", o.payAmount).put("state", "1");
    }

    private static J placeCartOrder(Store s, Req r) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        JsonElement orders = r.p.get("orders");
        if (orders != null && orders.isJsonPrimitive()) orders = new JsonParser().parse(orders.getAsString());
        if (orders == null || !orders.isJsonArray() || orders.getAsJsonArray().size() == 0) return J.fail("请选择结算商品");
        List<String> oids = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : orders.getAsJsonArray()) {
            JsonObject ob = e.getAsJsonObject();
            JsonObject merged = r.p.deepCopy();
            for (Map.Entry<String, JsonElement> f : ob.entrySet()) merged.add(f.getKey(), f.getValue());
            Req one = new Req(merged, r.files, r.base, r.path);
            List<String> cids = Arrays.asList(one.s("cids").split(","));
            List<Object[]> lines = new ArrayList<>();
            List<Store.CartItem> used = new ArrayList<>();
            Store.MallStore st = null;
            for (Store.CartItem c : s.cartOf(u.uid)) {
                if (!cids.contains(c.id)) continue;
                Store.Goods g = s.goods.get(c.gid);
                if (g == null) continue;
                if (st == null) st = s.stores.get(g.sid);
                lines.add(new Object[]{g, c.skuId, c.count, null});
                used.add(c);
            }
            if (lines.isEmpty()) return J.fail("购物车中没有这些商品");
            J placed = place(s, one, u, st, "store", lines);
            if (!"0".equals(placed.o.get("result").getAsString())) return placed;
            s.carts.removeAll(used);
            oids.add(placed.o.get("oid").getAsString());
            total = total.add(Store.dec(placed.o.get("payAmount").getAsString()));
        }
        boolean open = false;
        for (String id : oids) if ("1".equals(s.orders.get(id).orderState)) open = true;
        return J.ok("下单成功").put("oid", String.join(",", oids)).put("payAmount", total).put("state", open ? "1" : "2");
    }

    // ---------------------------------------------------------------- paying

    /**
     * Pays the order(s) named by oid (comma-separated for a cart order) of the given kinds:
     * payChannel 1 balance (checks the MD5 pay password and moves the balance), 2 Alipay and 3 WeChat
     * (answer the order string for the payment SDK; the order stays unpaid until paid).
     */
    static J pay(Store s, Req r, String... kinds) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        List<Store.Order> list = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (String id : r.s("oid", "orderId").split(",")) {
            Store.Order o = s.orders.get(id.trim());
            if (o == null || !o.uid.equals(u.uid) || !Arrays.asList(kinds).contains(o.kind)) return J.fail("订单不存在");
            if (!"1".equals(o.orderState)) return J.fail("订单已支付或已取消");
            list.add(o);
            amount = amount.add(Store.dec(o.payAmount));
        }
        String channel = r.s("payChannel");
        if ("2".equals(channel) || "3".equals(channel)) {
            // The order string is a fixed text holding only an app id, the order ids and the
            // amount, with no signature, unlike a real Alipay or WeChat Pay order string, which
            // the payment service issues signed.
            String body = ("2".equals(channel) ? "app_id=stub&method=alipay.trade.app.pay" : "appid=stub&prepay=wx")
                    + "&out_trade_no=" + r.s("oid", "orderId") + "&total_amount=" + Store.fmt(amount);
            return J.ok().put("body", body).put("oid", r.s("oid", "orderId"));
        }
        if (!"1".equals(channel)) return J.fail("请选择支付方式");
        String err = Api.payByBalance(s, u, r.s("payPassword"), amount, title(list.get(0)));
        if (!err.isEmpty()) return J.fail(err);
        for (Store.Order o : list) paid(s, o, "1");
        return J.ok("支付成功");
    }

    private static String title(Store.Order o) {
        switch (o.kind) {
            case "shop": return "点餐消费";
            case "coupon": return "购买优惠券";
            case "info": return "信息发布";
            case "points": return "积分兑换运费";
            case "onlineVip": case "offlineVip": case "infoMonthly": return "开通会员";
            case "rider": return "骑手奖励";
            default: return "购物消费";
        }
    }

    /** What paying does to each kind of order. */
    static void paid(Store s, Store.Order o, String channel) {
        o.payChannel = channel;
        o.payDate = Store.now();
        Store.User u = s.users.get(o.uid);
        switch (o.kind) {
            case "store": case "group": case "seckill": case "bargain": case "lottery":
                if ("group".equals(o.kind)) PromoApi.joinGroup(s, o);
                for (Store.OrderItem it : o.goods) {
                    Store.Goods g = s.goods.get(it.gid);
                    if (g != null && u != null && Api.toInt(g.giveUserpoint, 0) > 0) {
                        Api.points(s, u, Api.toInt(g.giveUserpoint, 0) * it.count, "购物赠送积分");
                    }
                }
                ship(o);
                notify(s, o);
                break;
            case "points":
                if (u != null) Api.points(s, u, -Api.toInt(o.payUserpoint, 0), "积分兑换");
                ship(o);
                notify(s, o);
                // the points order screens number states 1 unpaid, 2 to ship, 3 to receive, 4 done, 5 cancelled
                o.orderState = "3";
                break;
            case "shop":
                FoodApi.paid(o);
                break;
            default:
                InfoApi.paid(s, o);
        }
    }

    /** An order message for the user about what paying did. */
    static void notify(Store s, Store.Order o) {
        Store.Message m = new Store.Message();
        m.id = s.nextId();
        m.uid = o.uid;
        m.messageType = "1";
        m.title = "订单消息";
        m.subhead = "3".equals(o.orderState) ? "您的订单" + o.id + "已支付，请到店自提" : "您的订单" + o.id + "已发货，请注意查收";
        m.content = m.subhead;
        m.createDate = Store.now();
        s.messages.add(0, m);
    }

    /**
     * The stand-in merchant ships at once: self-pick waits for pickup (3); express (deliverWay 1)
     * gets a waybill, merchant delivery (3) goes out directly; both are then "to receive" (5).
     */
    static void ship(Store.Order o) {
        if ("1".equals(o.selfPick)) {
            o.orderState = "3";
            return;
        }
        o.orderState = "5";
        o.sendDate = Store.now();
        if ("1".equals(o.deliverWay)) {
            o.logisticsCode = "SF";
            o.logisticsName = "顺丰速运";
            o.logisticsNo = "SF" + o.id;
        }
    }

    // ---------------------------------------------------------------- order lists, details, actions

    /** Orders of the given kinds; state "" or "0" lists all, otherwise that state only; keyword filters goods/shop names. */
    static J orderList(Store s, Req r, String... kinds) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        String state = r.s("state"), keyword = r.s("keyword", "name");
        List<J> l = new ArrayList<>();
        List<Store.Order> mine = s.ordersOf(u.uid);
        java.util.Collections.reverse(mine);
        for (Store.Order o : mine) {
            if (!Arrays.asList(kinds).contains(o.kind)) continue;
            if (!state.isEmpty() && !"0".equals(state) && !state.equals(o.orderState)) continue;
            J j = orderJson(s, o);
            if (!keyword.isEmpty() && !Api.like(j.o.toString(), keyword)) continue;
            l.add(j);
        }
        return J.page(r, l);
    }

    static J orderDetail(Store s, Req r) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        Store.Order o = s.orders.get(r.s("oid", "orderId"));
        if (o == null || !o.uid.equals(u.uid)) return J.fail("订单不存在");
        return orderJson(s, o).put("result", "0").put("resultNote", "成功");
    }

    /** Everything the order beans read: the order fields, its goods, its store or shop and the first line's goods. */
    static J orderJson(Store s, Store.Order o) {
        // food order beans read a line's goods id as "id", mall ones as "gid"
        List<J> lines = new ArrayList<>();
        for (Store.OrderItem it : o.goods) lines.add(J.of(it).put("id", it.gid));
        J j = J.of(o).put("orderGoodsList", lines);
        Store.OrderItem first = o.goods.isEmpty() ? new Store.OrderItem() : o.goods.get(0);
        j.put("goodsName", first.name).put("goodsImage", first.image).put("goodsSkuName", first.skuName)
                .put("count", first.count).put("price", first.price).put("goodsPrice", first.price);
        Store.MallStore st = s.stores.get(o.sid);
        if (st != null) j.put("store", J.of(st)).put("storePhone", st.phone);
        Store.Shop sh = s.shops.get(o.sid);
        if (sh != null) j.put("shop", J.of(sh)).put("storePhone", sh.phone);
        if ("points".equals(o.kind)) {
            Store.PointsGoods pg = s.pointsGoods.get(first.gid);
            if (pg != null) j.put("storePhone", pg.storePhone);
            j.put("price", o.payUserpoint);
        }
        if ("1".equals(o.orderState)) {
            long left = 15 * 60 * 1000L - (System.currentTimeMillis() - parse(o.placeDate));
            j.put("payRemainDuration", Math.max(0, left));
        } else {
            j.put("payRemainDuration", 0);
        }
        String predict = o.deliverTime;
        if (sh != null && (predict.isEmpty() || "立即配送".equals(predict))) {
            long at = parse(o.placeDate) + Api.toInt(sh.deliverDuration, 30) * 60000L;
            predict = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(at));
        }
        String table = "";
        if (sh != null) for (Store.Table t : sh.tables) if (t.id.equals(o.tableId)) table = t.number;
        j.put("overweightCarriage", "0.00").put("overweightDeliveryCost", "0.00").put("predictDeliveryTime", predict)
                .put("diningTableBeginTime", o.beginPreDate).put("diningTableNumber", table).put("rider", new J().put("mobile", ""));
        return j;
    }

    static long parse(String date) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** Cancels an unpaid order of any kind: stock and coupon go back. Paid food orders are refunded. */
    static J cancel(Store s, Req r) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        Store.Order o = s.orders.get(r.s("oid", "orderId"));
        if (o == null || !o.uid.equals(u.uid)) return J.fail("订单不存在");
        if ("shop".equals(o.kind)) return FoodApi.cancel(s, u, o, r.s("refundReason", "reason"));
        if (!"1".equals(o.orderState)) return J.fail("订单已支付，不能取消");
        o.orderState = "8";
        restore(s, o);
        return J.ok("订单已取消");
    }

    static void restore(Store s, Store.Order o) {
        for (Store.OrderItem it : o.goods) {
            Store.Goods g = s.goods.get(it.gid);
            if (g == null) continue;
            Store.Sku k = sku(g, it.skuId);
            if (k != null) k.inventory += it.count;
            else g.inventory += it.count;
            g.saleCount = Math.max(0, g.saleCount - it.count);
        }
        for (Store.UserCoupon c : s.userCoupons) if (c.id.equals(o.couponId) && c.uid.equals(o.uid)) c.state = "1";
    }

    /** Confirms receipt (mall kinds: to review, 6; points: done, 4) or that a food order was received/used (8). */
    static J confirm(Store s, Req r) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        Store.Order o = s.orders.get(r.s("oid", "orderId"));
        if (o == null || !o.uid.equals(u.uid)) return J.fail("订单不存在");
        if ("shop".equals(o.kind)) {
            if (!Arrays.asList("2", "3", "4", "5", "6", "7").contains(o.orderState)) return J.fail("当前订单状态不能确认");
            o.orderState = "8";
        } else if ("points".equals(o.kind)) {
            if (!"3".equals(o.orderState)) return J.fail("当前订单状态不能确认收货");
            o.orderState = "4";
        } else {
            if (!Arrays.asList("3", "4", "5").contains(o.orderState)) return J.fail("当前订单状态不能确认收货");
            o.orderState = "6";
        }
        o.takeDate = Store.now();
        return J.ok("已确认收货");
    }

    /**
     * A review of an order's goods: accepts a list (comment/comments/commentList/list, array or JSON
     * text) of {id|gid, content, images, score} or the same fields at top level.
     */
    static J comment(Store s, Req r, String kind, String fromState, String toState) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        Store.Order o = s.orders.get(r.s("oid", "orderId"));
        if (o == null || !o.uid.equals(u.uid)) return J.fail("订单不存在");
        if (!fromState.equals(o.orderState)) return J.fail("该订单不能评价");
        JsonArray list = new JsonArray();
        for (String k : new String[]{"comment", "comments", "commentList", "list", "goodsList"}) {
            JsonElement e = r.p.get(k);
            if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) e = new JsonParser().parse(e.getAsString());
            if (e != null && e.isJsonArray()) list = e.getAsJsonArray();
        }
        if (list.size() == 0) list.add(r.p);
        for (JsonElement e : list) {
            Req one = new Req(e.getAsJsonObject(), r.files, r.base, r.path);
            Store.Comment c = new Store.Comment();
            c.id = s.nextId();
            c.kind = kind;
            c.oid = o.id;
            c.uid = u.uid;
            c.gid = one.s("gid", "id", "goodsId");
            if (c.gid.isEmpty() && !o.goods.isEmpty()) c.gid = o.goods.get(0).gid;
            c.content = one.s("content");
            c.score = one.s("score", "scoreS").isEmpty() ? "5" : one.s("score", "scoreS");
            c.createDate = Store.now();
            for (String img : one.s("images").split(",")) if (!img.trim().isEmpty()) c.images.add(AccountApi.absolute(img.trim()));
            if (c.content.isEmpty()) return J.fail("请填写评价内容");
            s.comments.add(c);
        }
        o.orderState = toState;
        return J.ok("评价成功");
    }
}
