/*
 * Stand-in for the app's backend: food shops and supermarkets (shop lists, menus, food goods,
 * the food cart, takeout addresses, tables, takeout / reservation / dine-in orders, rider state,
 * merchant and rider settle-in applications).
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FoodApi {

    private FoodApi() {
    }

    static void register(StubServer on, Store s) {
        on.on("apiService/member/shopGoodsCategoryList", r -> {
            String type = r.s("productType").isEmpty() ? "1" : r.s("productType");
            List<Store.ShopCategory> l = new ArrayList<>();
            for (Store.ShopCategory c : s.shopCategories) if (type.equals(c.productType)) l.add(c);
            return J.ok().put("dataList", l);
        });
        on.on("apiService/member/shopList", r -> {
            String city = r.s("city"), inOut = r.s("inOut"), cat = r.s("goodsCategoryId"), name = r.s("name", "keyword");
            String recommend = r.s("recommend");
            // dine-in / takeout lists (inOut) are of food shops; supermarkets are listed by productType 2
            String type = r.s("productType").isEmpty() && !inOut.isEmpty() ? "1" : r.s("productType");
            boolean coupon = "1".equals(r.s("coupon"));
            List<Store.Shop> l = new ArrayList<>();
            for (Store.Shop sh : s.shops.values()) {
                if (!Api.inCity(city, sh.city, sh.district)) continue;
                if (!type.isEmpty() && !type.equals(sh.productType)) continue;
                if ("1".equals(inOut) && !"1".equals(sh.enableDineIn) || "2".equals(inOut) && !"1".equals(sh.enableTakeout)) continue;
                if (!cat.isEmpty() && !cat.equals(sh.goodsCategoryId)) continue;
                if (!Api.like(sh.name, name)) continue;
                if ("1".equals(recommend) && !"1".equals(sh.recommend)) continue;
                if (coupon && MallApi.couponsFor(s, sh.id).isEmpty()) continue;
                l.add(sh);
            }
            String lat = r.s("lat"), lng = r.s("lng", "lon");
            String by = r.s("orderBy");
            int dir = Api.dir(r.s("order"));
            if ("1".equals(by)) l.sort((a, b) -> dir * Integer.compare(a.saleCount, b.saleCount));
            else if ("2".equals(by)) l.sort((a, b) -> dir * Store.dec(a.minDeliveryAmount).compareTo(Store.dec(b.minDeliveryAmount)));
            else if ("3".equals(by)) l.sort((a, b) -> dir * Double.compare(km(a, lat, lng), km(b, lat, lng)));
            else if ("4".equals(by)) l.sort((a, b) -> dir * Store.dec(a.score).compareTo(Store.dec(b.score)));
            List<J> out = new ArrayList<>();
            for (Store.Shop sh : l) out.add(shopItem(s, sh, lat, lng));
            return J.page(r, out);
        });
        on.on("apiService/member/shopDetail", r -> {
            Store.Shop sh = s.shops.get(r.s("sid"));
            if (sh == null) return J.fail("店铺不存在");
            Store.User u = Api.user(s, r);
            J j = J.of(sh).put("result", "0").put("resultNote", "成功").put("couponList", MallApi.couponsFor(s, sh.id))
                    .put("collected", u != null && u.favShops.contains(sh.id) ? "1" : "0")
                    .put("distance", distance(sh, r.s("lat"), r.s("lng"))).put("minDeliveryCost", sh.minDeliveryAmount)
                    .put("classifyList", sh.menu);
            if ("0".equals(r.s("showTable"))) j.put("tables", new ArrayList<>());
            return j;
        });
        on.on("apiService/member/shopGoodsCategoryList1", r -> {
            Store.Shop sh = s.shops.get(r.s("sid"));
            if (sh == null) return J.fail("店铺不存在");
            List<J> l = new ArrayList<>();
            for (Store.Named m : sh.menu) {
                List<Store.ShopGoods> goods = new ArrayList<>();
                for (Store.ShopGoods g : s.shopGoods.values()) if (g.sid.equals(sh.id) && g.menuId.equals(m.id)) goods.add(g);
                l.add(new J().put("id", m.id).put("name", m.name).put("shopGoodsList", goods));
            }
            return J.ok().put("dataList", l);
        });
        on.on("apiService/member/shopGoodsList", r -> {
            List<Store.ShopGoods> l = new ArrayList<>();
            for (Store.ShopGoods g : s.shopGoods.values()) {
                if (g.sid.equals(r.s("sid")) && (r.s("cid").isEmpty() || r.s("cid").equals(g.menuId))) l.add(g);
            }
            return J.page(r, l);
        });
        on.on("apiService/member/shopGoodsDetail", r -> {
            Store.ShopGoods g = s.shopGoods.get(r.s("gid"));
            if (g == null) return J.fail("商品不存在");
            return J.of(g).put("result", "0").put("resultNote", "成功").put("commentCount", MallApi.commentCount(s, "shop", g.id))
                    .put("shop", J.of(s.shops.get(g.sid)));
        });
        on.on("apiService/member/shopGoodsCommentList", r -> J.page(r, MallApi.comments(s, "shop", r.s("gid"))));
        on.on("apiService/member/collectShop", r -> MallApi.favourite(s, r, "shop"));
        on.on("apiService/member/collectShopList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            String type = r.s("type");
            List<J> l = new ArrayList<>();
            for (String id : u.favShops) {
                Store.Shop sh = s.shops.get(id);
                if (sh == null) continue;
                boolean fits = "1".equals(type) ? "1".equals(sh.productType) && "1".equals(sh.enableTakeout)
                        : "2".equals(type) ? "1".equals(sh.productType) && "1".equals(sh.enableDineIn)
                        : !"3".equals(type) || "2".equals(sh.productType);
                if (fits) l.add(shopItem(s, sh, r.s("lat"), r.s("lng", "lon")));
            }
            return J.page(r, l);
        });

        // ---- cart
        on.on("apiService/member/shopCart", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            String sid = r.s("sid"), type = r.s("type"), table = r.s("tableId");
            Map<String, List<Store.ShopCartItem>> byShop = new LinkedHashMap<>();
            if (!sid.isEmpty()) byShop.put(sid, new ArrayList<>());
            for (Store.ShopCartItem c : s.shopCarts) {
                if (!c.uid.equals(u.uid) || !sid.isEmpty() && !sid.equals(c.sid) || !type.isEmpty() && !type.equals(c.type)) continue;
                if ("1".equals(type) && !sid.isEmpty() && !table.equals(c.tableId)) continue;
                byShop.computeIfAbsent(c.sid, x -> new ArrayList<>()).add(c);
            }
            List<J> l = new ArrayList<>();
            for (Map.Entry<String, List<Store.ShopCartItem>> e : byShop.entrySet()) {
                Store.Shop sh = s.shops.get(e.getKey());
                if (sh != null) l.add(cartOfShop(s, u, sh, e.getValue()));
            }
            return J.ok().put("dataList", l);
        });
        on.on("apiService/member/addShopCart", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            Store.ShopGoods g = s.shopGoods.get(r.s("gid"));
            if (g == null) return J.fail("商品不存在");
            Store.Shop sh = s.shops.get(g.sid);
            if (!"1".equals(sh.opening)) return J.fail("店铺休息中");
            String skuId = r.s("skuId"), type = r.s("type").isEmpty() ? "2" : r.s("type"), table = r.s("tableId");
            Store.Sku k = null;
            for (Store.Sku x : g.skuList) if (x.id.equals(skuId)) k = x;
            if (!g.skuList.isEmpty() && k == null) return J.fail("请选择规格");
            int n = Math.max(1, r.i("count", 1));
            Store.ShopCartItem line = null;
            for (Store.ShopCartItem c : s.shopCarts) {
                if (c.uid.equals(u.uid) && c.gid.equals(g.id) && c.skuId.equals(skuId) && c.type.equals(type) && c.tableId.equals(table)) line = c;
            }
            int have = line == null ? 0 : line.count;
            if (k != null && k.inventory < have + n) return J.fail("库存不足");
            if (line == null) {
                line = new Store.ShopCartItem();
                line.id = s.nextId();
                line.uid = u.uid;
                line.sid = g.sid;
                line.gid = g.id;
                line.skuId = skuId;
                line.type = type;
                line.tableId = table;
                s.shopCarts.add(line);
            }
            line.count = have + n;
            return J.ok("添加成功").put("cid", line.id);
        });
        on.on("apiService/member/editShopCart", r -> editShopCart(s, r));
        on.on("apiService/member/delShopCart", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<String> cids = Arrays.asList(r.s("cids", "cid").split(","));
            List<String> sids = Arrays.asList(r.s("sids", "sid").split(","));
            String type = r.s("type");
            boolean byLine = !r.s("cids", "cid").isEmpty();
            boolean removed = s.shopCarts.removeIf(c -> c.uid.equals(u.uid)
                    && (byLine ? cids.contains(c.id) : sids.contains(c.sid) && (type.isEmpty() || type.equals(c.type))));
            return removed ? J.ok("删除成功") : J.fail("购物车中没有这些商品");
        });

        // ---- takeout addresses
        on.on("apiService/member/shopAddressList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<Store.ShopAddress> l = new ArrayList<>();
            for (Store.ShopAddress a : s.shopAddresses) if (a.uid.equals(u.uid)) l.add(a);
            return J.page(r, l);
        });
        on.on("apiService/member/saveShopAddress", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (r.s("name").isEmpty()) return J.fail("请填写收货人姓名");
            if (r.s("phone").isEmpty()) return J.fail("请填写收货人手机号码");
            if (r.s("location").isEmpty() && r.s("lat").isEmpty()) return J.fail("请选择地址");
            Store.ShopAddress a = null;
            for (Store.ShopAddress x : s.shopAddresses) if (x.id.equals(r.s("id")) && x.uid.equals(u.uid)) a = x;
            if (a == null) {
                a = new Store.ShopAddress();
                a.id = s.nextId();
                a.uid = u.uid;
                s.shopAddresses.add(a);
            }
            a.name = r.s("name");
            a.phone = r.s("phone");
            a.province = r.s("province");
            a.city = r.s("city");
            a.district = r.s("district");
            a.location = r.s("location");
            // an edit that does not pick the place on the map again keeps it
            if (!r.s("lat").isEmpty()) a.lat = r.s("lat");
            if (!r.s("lng").isEmpty()) a.lng = r.s("lng");
            a.sex = r.s("sex").isEmpty() ? "1" : r.s("sex");
            a.label = r.s("label");
            if ("1".equals(r.s("defaults"))) {
                for (Store.ShopAddress x : s.shopAddresses) if (x.uid.equals(u.uid)) x.defaults = "0";
                a.defaults = "1";
            } else if ("0".equals(r.s("defaults"))) {
                a.defaults = "0";
            }
            return J.ok("保存成功").put("id", a.id);
        });
        on.on("apiService/member/delShopAddress", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<String> ids = Arrays.asList(r.s("ids", "id", "addressid").split(","));
            return s.shopAddresses.removeIf(a -> a.uid.equals(u.uid) && ids.contains(a.id)) ? J.ok("删除成功") : J.fail("地址不存在");
        });

        // ---- tables: a table is taken when an unfinished reservation overlaps the wanted time
        on.on("apiService/member/shopDiningTableList", r -> {
            Store.Shop sh = s.shops.get(r.s("sid"));
            if (sh == null) return J.fail("店铺不存在");
            String from = r.s("beginTime"), to = r.s("endTime");
            List<J> l = new ArrayList<>();
            for (Store.Table t : sh.tables) l.add(J.of(t).put("enable", tableTaken(s, t.id, from, to, null) ? "0" : "1"));
            return J.ok().put("dataList", l);
        });

        // ---- orders
        on.on("apiService/member/shopCartOutPlaceOrder", r -> placeOut(s, r));
        on.on("apiService/member/shopCartInPlaceOrder", r -> placeIn(s, r));
        on.on("apiService/member/shopOrderPay", r -> MallApi.pay(s, r, "shop"));
        on.on("apiService/member/rewardRiderPay", r -> MallApi.pay(s, r, "rider"));
        on.on("apiService/member/shopOrderList", r -> MallApi.orderList(s, r, "shop"));
        on.on("apiService/member/shopOrderDetail", r -> MallApi.orderDetail(s, r));
        on.on("apiService/member/cancelShopOrderComment", r -> MallApi.cancel(s, r));
        on.on("apiService/member/addShopOrderComment", r -> MallApi.comment(s, r, "shop", "8", "9"));
        on.on("apiService/member/getShopOrderRiderStatus", r -> {
            Store.User u = Api.user(s, r);
            Store.Order o = s.orders.get(r.s("oid"));
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (o == null || !o.uid.equals(u.uid)) return J.fail("订单不存在");
            Store.Shop sh = s.shops.get(o.sid);
            boolean toShop = !"7".equals(o.orderState);
            // the rider waits at the shop until the order is on its way, then is half way to the customer
            String lat = toShop || o.lat.isEmpty() ? sh.lat : mid(sh.lat, o.lat), lng = toShop || o.lng.isEmpty() ? sh.lng : mid(sh.lng, o.lng);
            double toCustomer = o.lat.isEmpty() ? 0 : metres(lat, lng, o.lat, o.lng);
            return J.ok().put("lat", lat).put("lng", lng).put("orderState", o.orderState)
                    .put("shopDistance", Math.round(metres(lat, lng, sh.lat, sh.lng))).put("memberDistance", Math.round(toCustomer))
                    .put("tem", Math.max(1, Math.round(toCustomer / 250)) + "分钟");
        });
        on.on("apiService/member/shopSettledApply", r -> apply(s, r, "shop"));
        on.on("apiService/member/storeSettledApply", r -> apply(s, r, "store"));
        on.on("apiService/member/riderSettledApply", r -> apply(s, r, "rider"));
    }

    static J editShopCart(Store s, Req r) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        for (Store.ShopCartItem c : s.shopCarts) {
            if (!c.uid.equals(u.uid) || !c.id.equals(r.s("cid"))) continue;
            int n = r.i("count", c.count);
            if (n <= 0) s.shopCarts.remove(c);
            else c.count = n;
            return J.ok();
        }
        return J.fail("购物车中没有该商品");
    }

    // ---------------------------------------------------------------- shops

    static J shopItem(Store s, Store.Shop sh, String lat, String lng) {
        return new J().put("id", sh.id).put("name", sh.name).put("logo", sh.logo).put("score", sh.score).put("vip", sh.vip)
                .put("opening", sh.opening).put("saleCount", sh.saleCount).put("minDeliveryAmount", sh.minDeliveryAmount)
                .put("deliveryCost", sh.deliveryCost).put("deliverDuration", sh.deliverDuration).put("distance", distance(sh, lat, lng))
                .put("couponList", MallApi.couponsFor(s, sh.id)).put("images", sh.images);
    }

    static double km(Store.Shop sh, String lat, String lng) {
        return lat.isEmpty() || lng.isEmpty() ? 0 : metres(lat, lng, sh.lat, sh.lng) / 1000;
    }

    static String distance(Store.Shop sh, String lat, String lng) {
        return lat.isEmpty() || lng.isEmpty() || sh.lat.isEmpty() ? "" : String.format("%.1f", km(sh, lat, lng));
    }

    static double metres(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a = Math.toRadians(Double.parseDouble(lat1)), b = Math.toRadians(Double.parseDouble(lat2));
            double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double c = Math.sin((b - a) / 2) * Math.sin((b - a) / 2) + Math.cos(a) * Math.cos(b) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return 6371000 * 2 * Math.atan2(Math.sqrt(c), Math.sqrt(1 - c));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String mid(String a, String b) {
        return String.valueOf((Double.parseDouble(a) + Double.parseDouble(b)) / 2);
    }

    // ---------------------------------------------------------------- cart and prices

    static Store.Sku sku(Store.ShopGoods g, String skuId) {
        for (Store.Sku k : g.skuList) if (k.id.equals(skuId)) return k;
        return null;
    }

    /** Price of one cart line: the discount count at the discount price, the rest at the dine-in (VIP) or takeout price. */
    static BigDecimal linePrice(Store.User u, Store.ShopGoods g, Store.ShopCartItem c) {
        String unit;
        if ("1".equals(c.type)) {
            boolean vip = "1".equals(u.platformVipState) || "1".equals(u.dineInVipState);
            unit = vip && !g.vipDineInPrice.isEmpty() ? g.vipDineInPrice : g.dineInPrice;
        } else {
            unit = g.takeoutPrice;
        }
        int z = Math.min(c.count, Api.toInt(g.zhekouNum, 0));
        return Store.dec(g.zhekouPrice).multiply(BigDecimal.valueOf(z)).add(Store.dec(unit).multiply(BigDecimal.valueOf(c.count - z)));
    }

    private static J cartOfShop(Store s, Store.User u, Store.Shop sh, List<Store.ShopCartItem> lines) {
        List<J> goods = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, packing = BigDecimal.ZERO, full = BigDecimal.ZERO;
        for (Store.ShopCartItem c : lines) {
            Store.ShopGoods g = s.shopGoods.get(c.gid);
            if (g == null) continue;
            Store.Sku k = sku(g, c.skuId);
            goods.add(new J().put("id", c.id).put("gid", g.id).put("skuId", c.skuId).put("count", c.count).put("name", g.name)
                    .put("image", g.image).put("skuName", k == null ? "" : k.name).put("takeoutPrice", g.takeoutPrice)
                    .put("dineInPrice", g.dineInPrice).put("vipDineInPrice", g.vipDineInPrice).put("packingCharge", g.packingCharge)
                    .put("zhekouNum", g.zhekouNum).put("zhekouPrice", g.zhekouPrice).put("type", c.type).put("tableId", c.tableId));
            BigDecimal p = linePrice(u, g, c);
            total = total.add(p);
            full = full.add(Store.dec("1".equals(c.type) ? g.dineInPrice : g.takeoutPrice).multiply(BigDecimal.valueOf(c.count)));
            if (!"1".equals(c.type)) packing = packing.add(Store.dec(g.packingCharge).multiply(BigDecimal.valueOf(c.count)));
        }
        return new J().put("shop", J.of(sh)).put("goodsCartList", goods).put("myCouponList", MallApi.usable(s, u, sh.id, "2"))
                .put("totalGoodsAmount", total).put("totalPackingCharge", packing).put("totalAmount", total.add(packing))
                .put("zhekouYouhuiAmount", full.subtract(total).max(BigDecimal.ZERO)).put("overweightDeliveryCost", "0.00")
                .put("couponId", "").put("moneyAll", "0").put("moneyBz", "0").put("moneyCoupon", "0").put("moneyGoods", "0").put("moneyPs", "0");
    }

    /** The cart lines named by cids, all of one shop. */
    private static List<Store.ShopCartItem> lines(Store s, Store.User u, String cids) {
        List<String> ids = Arrays.asList(cids.split(","));
        List<Store.ShopCartItem> l = new ArrayList<>();
        for (Store.ShopCartItem c : s.shopCarts) if (c.uid.equals(u.uid) && ids.contains(c.id)) l.add(c);
        if (l.isEmpty()) throw new MallApi.Refused("请选择商品");
        for (Store.ShopCartItem c : l) if (!c.sid.equals(l.get(0).sid)) throw new MallApi.Refused("一次只能结算一个店铺的商品");
        return l;
    }

    /** Builds a food order from cart lines: goods, packing fee (not for dine-in) and the goods' totals. */
    private static Store.Order order(Store s, Store.User u, List<Store.ShopCartItem> lines, String shopOrderType) {
        Store.Shop sh = s.shops.get(lines.get(0).sid);
        if (!"1".equals(sh.opening)) throw new MallApi.Refused("店铺休息中");
        Store.Order o = MallApi.newOrder(s, u, "shop", sh.id);
        o.shopOrderType = shopOrderType;
        BigDecimal packing = BigDecimal.ZERO, full = BigDecimal.ZERO, vipOff = BigDecimal.ZERO, goods = BigDecimal.ZERO;
        boolean vip = "1".equals(u.platformVipState) || "1".equals(u.dineInVipState);
        for (Store.ShopCartItem c : lines) {
            Store.ShopGoods g = s.shopGoods.get(c.gid);
            Store.Sku k = sku(g, c.skuId);
            if (k != null && k.inventory < c.count) throw new MallApi.Refused(g.name + " 库存不足");
            Store.OrderItem it = new Store.OrderItem();
            it.gid = g.id;
            it.skuId = c.skuId;
            it.name = g.name;
            it.skuName = k == null ? "" : k.name;
            it.image = g.image;
            it.count = c.count;
            BigDecimal p = linePrice(u, g, c);
            it.price = Store.fmt(p.divide(BigDecimal.valueOf(c.count), 2, BigDecimal.ROUND_HALF_UP));
            o.goods.add(it);
            goods = goods.add(p);
            String base = "1".equals(c.type) ? g.dineInPrice : g.takeoutPrice;
            full = full.add(Store.dec(base).multiply(BigDecimal.valueOf(c.count)));
            int rest = c.count - Math.min(c.count, Api.toInt(g.zhekouNum, 0));
            if ("1".equals(c.type) && vip && !g.vipDineInPrice.isEmpty()) {
                vipOff = vipOff.add(Store.dec(g.dineInPrice).subtract(Store.dec(g.vipDineInPrice)).multiply(BigDecimal.valueOf(rest)));
            }
            if (!"1".equals(c.type)) packing = packing.add(Store.dec(g.packingCharge).multiply(BigDecimal.valueOf(c.count)));
        }
        o.totalGoodsAmount = Store.fmt(goods);
        o.totalYuanjia = Store.fmt(full);
        o.vipYouhuiAmount = Store.fmt(vipOff);
        o.zhekouYouhuiAmount = Store.fmt(full.subtract(goods).subtract(vipOff).max(BigDecimal.ZERO));
        o.packingCharge = Store.fmt(packing);
        return o;
    }

    private static void take(Store s, Store.Order o, List<Store.ShopCartItem> lines) {
        for (Store.ShopCartItem c : lines) {
            Store.ShopGoods g = s.shopGoods.get(c.gid);
            Store.Sku k = sku(g, c.skuId);
            if (k != null) k.inventory -= c.count;
            g.saleCount += c.count;
        }
        s.shops.get(o.sid).saleCount += 1;
        s.shopCarts.removeAll(lines);
    }

    /** Takeout (or supermarket) order from the cart: delivery fee unless picked up or above the free-delivery amount. */
    private static J placeOut(Store s, Req r) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        Store.Order o;
        try {
            List<Store.ShopCartItem> lines = lines(s, u, r.s("cids"));
            String type = "3".equals(lines.get(0).type) ? "3" : "2";
            o = order(s, u, lines, type);
            Store.Shop sh = s.shops.get(o.sid);
            BigDecimal goods = Store.dec(o.totalGoodsAmount);
            if (goods.compareTo(Store.dec(sh.minDeliveryAmount)) < 0) throw new MallApi.Refused("配送金额不足，请继续添加商品");
            boolean self = "1".equals(r.s("selfPick"));
            if (self && !"1".equals(sh.supportSelfPick)) throw new MallApi.Refused("该店铺不支持自提");
            if (!self) {
                Store.ShopAddress a = null;
                for (Store.ShopAddress x : s.shopAddresses) if (x.id.equals(r.s("aid")) && x.uid.equals(u.uid)) a = x;
                if (a == null) throw new MallApi.Refused("请选择收货地址");
                o.aid = a.id;
                o.name = a.name;
                o.phone = a.phone;
                o.location = a.province + a.city + a.district + a.location;
                o.lat = a.lat;
                o.lng = a.lng;
            }
            BigDecimal free = Store.dec(sh.minFreeDeliveryAmount);
            BigDecimal fee = self || free.signum() > 0 && goods.compareTo(free) >= 0 ? BigDecimal.ZERO : Store.dec(sh.deliveryCost);
            BigDecimal coupon = MallApi.useCoupon(s, u, r.s("couponId"), sh.id, goods);
            o.selfPick = self ? "1" : "0";
            o.deliveryCost = Store.fmt(fee);
            o.couponId = r.s("couponId");
            o.couponValue = Store.fmt(coupon);
            o.payAmount = Store.fmt(goods.add(Store.dec(o.packingCharge)).add(fee).subtract(coupon).max(BigDecimal.ZERO));
            o.deliverTime = r.s("deliverTime").isEmpty() ? "立即配送" : r.s("deliverTime");
            o.isEncrypt = "1".equals(r.s("isEncrypt")) ? "1" : "0";
            o.tablewareCount = r.s("tablewareCount").isEmpty() ? "0" : r.s("tablewareCount");
            o.invoice = "1".equals(r.s("invoice")) ? "1" : "0";
            o.memberRemarks = r.s("memberRemarks");
            take(s, o, lines);
        } catch (MallApi.Refused e) {
            return J.fail(e.getMessage());
        }
        return placed(s, o);
    }

    /** Reservation (shopOrderType 1: name, phone, time, table) or scanned-table order (4). */
    private static J placeIn(Store s, Req r) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        Store.Order o;
        try {
            String type = "4".equals(r.s("shopOrderType")) ? "4" : "1";
            List<Store.ShopCartItem> lines = lines(s, u, r.s("cids"));
            o = order(s, u, lines, type);
            Store.Shop sh = s.shops.get(o.sid);
            Store.Table t = null;
            for (Store.Table x : sh.tables) if (x.id.equals(r.s("tableId"))) t = x;
            if (t == null) throw new MallApi.Refused("请选择座位");
            if (r.s("dinersNumber").isEmpty() || Api.toInt(r.s("dinersNumber"), 0) <= 0) throw new MallApi.Refused("请输入就餐人数");
            if ("1".equals(type)) {
                if (r.s("name").isEmpty()) throw new MallApi.Refused("请输入预约人姓名");
                if (r.s("phone").isEmpty()) throw new MallApi.Refused("请输入预约人电话");
                if (r.s("beginPreDate").isEmpty() || r.s("endPreDate").isEmpty()) throw new MallApi.Refused("请选择就餐时间");
                if (tableTaken(s, t.id, r.s("beginPreDate"), r.s("endPreDate"), null)) throw new MallApi.Refused("这个桌子已被抢占");
                o.name = r.s("name");
                o.phone = r.s("phone");
                o.beginPreDate = r.s("beginPreDate");
                o.endPreDate = r.s("endPreDate");
            } else {
                o.name = u.nickname;
                o.phone = u.mobile;
            }
            BigDecimal goods = Store.dec(o.totalGoodsAmount);
            if (goods.compareTo(Store.dec(t.minConsume)) < 0) throw new MallApi.Refused("未达到该餐桌最低消费" + t.minConsume + "元");
            BigDecimal coupon = MallApi.useCoupon(s, u, r.s("couponId"), sh.id, goods);
            o.tableId = t.id;
            o.dinersNumber = r.s("dinersNumber");
            o.location = sh.location;
            o.couponId = r.s("couponId");
            o.couponValue = Store.fmt(coupon);
            o.payAmount = Store.fmt(goods.subtract(coupon).max(BigDecimal.ZERO));
            o.memberRemarks = r.s("memberRemarks");
            take(s, o, lines);
        } catch (MallApi.Refused e) {
            return J.fail(e.getMessage());
        }
        return placed(s, o);
    }

    private static J placed(Store s, Store.Order o) {
        s.orders.put(o.id, o);
        if (Store.dec(o.payAmount).signum() == 0) {
            MallApi.paid(s, o, "0");
            return J.ok("下单成功").put("oid", o.id).put("payAmount", o.payAmount).put("state", "2");
        }
        return J.ok("下单成功").put("oid", o.id).put("payAmount", o.payAmount).put("state", "1");
    }

    /** True when another unfinished reservation of the table overlaps [from, to] (plain string compare of dates). */
    static boolean tableTaken(Store s, String tableId, String from, String to, Store.Order except) {
        if (from.isEmpty() || to.isEmpty()) return false;
        for (Store.Order o : s.orders.values()) {
            if (o == except || !"shop".equals(o.kind) || !tableId.equals(o.tableId) || !"1".equals(o.shopOrderType)) continue;
            if (!Arrays.asList("1", "2", "3").contains(o.orderState)) continue;
            if (o.beginPreDate.compareTo(to) < 0 && from.compareTo(o.endPreDate) < 0) return true;
        }
        return false;
    }

    /** After payment: reservations and table orders wait to be used (3), pickup waits (4), delivery waits for the shop (2). */
    static void paid(Store.Order o) {
        if ("1".equals(o.shopOrderType) || "4".equals(o.shopOrderType)) o.orderState = "3";
        else if ("1".equals(o.selfPick)) o.orderState = "4";
        else o.orderState = "2";
    }

    /** Cancels a food order: unpaid -> cancelled (10); paid and not yet used -> refunded to the balance (13). */
    static J cancel(Store s, Store.User u, Store.Order o, String reason) {
        if ("1".equals(o.orderState)) {
            o.orderState = "10";
        } else if (Arrays.asList("2", "3", "4", "5").contains(o.orderState)) {
            if ("1".equals(o.payChannel)) Api.balance(s, u, Store.dec(o.payAmount), "订单退款");
            o.realRefundAmount = o.payAmount;
            o.refundApplyDate = Store.now();
            o.refundAuditDate = Store.now();
            o.orderState = "13";
        } else {
            return J.fail("当前订单状态不能取消");
        }
        o.refundReason = reason;
        for (Store.OrderItem it : o.goods) {
            Store.ShopGoods g = s.shopGoods.get(it.gid);
            if (g == null) continue;
            Store.Sku k = sku(g, it.skuId);
            if (k != null) k.inventory += it.count;
            g.saleCount = Math.max(0, g.saleCount - it.count);
        }
        for (Store.UserCoupon c : s.userCoupons) if (c.id.equals(o.couponId) && c.uid.equals(o.uid)) c.state = "1";
        return J.ok("订单已取消");
    }

    private static J apply(Store s, Req r, String kind) {
        String phone = r.s("mobile", "phone");
        if (phone.isEmpty()) return J.fail("请输入手机号码");
        if (!r.s("authCode", "code").isEmpty() && !AccountApi.useCode(s, phone, r.s("authCode", "code"))) return J.fail("验证码错误");
        Map<String, String> a = new LinkedHashMap<>();
        a.put("kind", kind);
        for (Map.Entry<String, com.google.gson.JsonElement> e : r.p.entrySet()) a.put(e.getKey(), r.s(e.getKey()));
        a.put("state", "0");
        a.put("createDate", Store.now());
        s.applications.add(a);
        return J.ok("提交成功！请等待后台审核");
    }
}
