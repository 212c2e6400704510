/*
 * Stand-in for the app's backend: the endpoints of the leftover job-agency screens nothing opens
 * (work posts, their search and details, agencies with their posts, seal registrations, a day's sign-up and
 * leave records), answered from the seed's lists.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class JobApi {

    private JobApi() {
    }

    static void register(StubServer on, Store s) {
        on.on("api/user/workpostList", r -> posts(s, r, ""));
        on.on("api/user/searchWorkPost", r -> {
            if (r.s("searchKey").isEmpty()) return J.fail("请输入关键字搜索");
            return posts(s, r, r.s("searchKey"));
        });
        on.on("api/user/workPostDetail", r -> {
            for (Map<String, Object> p : s.workPosts) {
                if (r.s("wpid").equals(String.valueOf(p.get("wpid")))) {
                    J j = J.ok();
                    for (Map.Entry<String, Object> e : p.entrySet()) j.put(e.getKey(), e.getValue());
                    return j;
                }
            }
            return J.fail("岗位不存在");
        });
        on.on("api/user/screenAgency", r -> {
            List<J> l = new ArrayList<>();
            for (Map<String, Object> a : s.agencies) {
                List<J> work = new ArrayList<>();
                for (Map<String, Object> p : s.workPosts) {
                    if (a.get("agencyid").equals(p.get("agencyid"))) work.add(new J().put("wpid", p.get("wpid")).put("workname", p.get("workname")));
                }
                l.add(new J().put("agencyid", a.get("agencyid")).put("jgName", a.get("jgName")).put("logo", a.get("logo")).put("workList", work));
            }
            return J.ok().put("dataList", l);
        });
        on.on("api/user/registrationList", r -> J.page(r, mine(s.registrations, r, "type", r.s("type"))));
        on.on("api/user/signUpDetail", r -> J.ok().put("dataList", mine(s.signUps, r, "date", day(r))));
        on.on("api/user/leaveDetail", r -> {
            List<Map<String, Object>> l = mine(s.leaves, r, "date", day(r));
            if (l.isEmpty()) return J.fail("当天没有请假记录");
            J j = J.ok();
            for (Map.Entry<String, Object> e : l.get(0).entrySet()) j.put(e.getKey(), e.getValue());
            return j;
        });
    }

    private static String day(Req r) {
        String d = r.s("datetime");
        return d.length() >= 10 ? d.substring(0, 10) : Store.today();
    }

    /** The user's records whose field equals the value (an empty value matches all). */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> all, Req r, String field, String value) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (String.valueOf(m.get("uid")).equals(r.s("uid")) && (value.isEmpty() || value.equals(String.valueOf(m.get(field))))) l.add(m);
        }
        return l;
    }

    /** Work posts matching the key, sorted by sortType: 0 most signed up, 1 nearest, 2 newest. */
    private static J posts(Store s, Req r, String key) {
        String lat = r.s("lat"), lng = r.s("lon", "lng");
        List<J> l = new ArrayList<>();
        for (Map<String, Object> p : s.workPosts) {
            if (!Api.like(p.get("workname") + " " + p.get("agencyName"), key)) continue;
            if (!r.s("city").isEmpty() && !Api.inCity(r.s("city"), String.valueOf(p.get("city")), "")) continue;
            double km = lat.isEmpty() ? 0 : FoodApi.metres(lat, lng, String.valueOf(p.get("lat")), String.valueOf(p.get("lng"))) / 1000;
            J j = new J();
            for (Map.Entry<String, Object> e : p.entrySet()) j.put(e.getKey(), e.getValue());
            l.add(j.put("distance", String.format("%.1f", km)));
        }
        String sort = r.s("sortType");
        if ("1".equals(sort)) l.sort((a, b) -> Double.compare(Double.parseDouble(a.o.get("distance").getAsString()), Double.parseDouble(b.o.get("distance").getAsString())));
        else if ("2".equals(sort)) l.sort((a, b) -> b.o.get("createDate").getAsString().compareTo(a.o.get("createDate").getAsString()));
        else l.sort((a, b) -> Integer.compare(Api.toInt(b.o.get("baoming").getAsString(), 0), Api.toInt(a.o.get("baoming").getAsString(), 0)));
        return J.page(r, l);
    }
}
