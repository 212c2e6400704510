/*
 * Stand-in for the app's backend: home feed, carousels, notices, search (hot words and tips),
 * city list and the public-benefit zone page.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer on, Store s) {
        on.on("apiService/member/homeData", r -> {
            String city = r.s("city");
            J ad = new J().put("showHide", s.home.get("adShowHide")).put("image", s.advertisingSpace.image)
                    .put("advertisingSpaceRedirectType", s.advertisingSpace.carouselRedirectType)
                    .put("url", s.advertisingSpace.url).put("redirectId", s.advertisingSpace.redirectId);
            J j = J.ok().put("advertisingSpace", ad).put("announcementList", s.notices)
                    .put("carouselList", banners(s, "1", city)).put("productTypeList", s.productTypes);
            for (int i = 1; i <= 5; i++) j.put("image" + i, s.home.get("image" + i));
            return j;
        });
        on.on("apiService/member/carouselList", r -> J.ok().put("dataList", banners(s, r.s("type"), r.s("city"))));
        on.on("apiService/member/announcementList", r -> J.page(r, s.notices));

        on.on("apiService/member/proprietaryHomeData", r -> {
            J j = J.ok().put("carouselList", banners(s, "5", "")).put("adImage", s.home.get("peopleAdImage"))
                    .put("phone", s.about.get("customer"));
            int n = 1;
            for (Store.MallStore st : s.stores.values()) {
                if (n <= 2 && "1".equals(st.proprietary)) j.put("store" + n++, J.of(st));
            }
            while (n <= 2) j.put("store" + n++, new J().put("id", ""));
            return j;
        });

        on.on("apiService/member/hotKeywords", r -> {
            List<J> l = new ArrayList<>();
            for (String k : s.hotKeywords) l.add(new J().put("name", k));
            return J.ok().put("dataList", l);
        });
        on.on("apiService/member/searchTips", r -> {
            String name = r.s("name", "keyword");
            String city = r.s("city");
            if (name.isEmpty()) return J.fail("请输入关键字搜索");
            // type 1 mall goods, 2 food shops, 3 info posts; one tip per distinct name
            Set<String> seen = new LinkedHashSet<>();
            List<J> l = new ArrayList<>();
            for (Store.Goods g : s.goods.values()) {
                if (Api.like(g.name, name) && seen.add("1" + g.name)) l.add(new J().put("name", g.name).put("type", "1").put("id", g.id));
            }
            for (Store.Shop sh : s.shops.values()) {
                if (Api.like(sh.name, name) && Api.inCity(city, sh.city, sh.district) && seen.add("2" + sh.name)) {
                    l.add(new J().put("name", sh.name).put("type", "2").put("id", sh.id));
                }
            }
            for (Store.Info in : s.infos.values()) {
                if ("1".equals(in.infoState) && "1".equals(in.checkStatus) && Api.like(in.title, name) && seen.add("3" + in.title)) {
                    l.add(new J().put("name", in.title).put("type", "3").put("id", in.id));
                }
            }
            return J.ok().put("dataList", l);
        });

        on.on("supplyanddemand/api/getcityList", r -> {
            List<J> l = new ArrayList<>();
            for (Store.Named c : s.cities) l.add(new J().put("cid", c.id).put("name", c.name));
            return J.ok().put("dataList", l);
        });
    }

    /** Carousel entries of one type, for the city (entries without a city show everywhere). */
    static List<Store.Banner> banners(Store s, String type, String city) {
        List<Store.Banner> l = new ArrayList<>();
        for (Store.Banner b : s.banners) {
            if ((type.isEmpty() || type.equals(b.type)) && (b.city.isEmpty() || Api.inCity(city, b.city, b.city))) l.add(b);
        }
        return l;
    }
}
