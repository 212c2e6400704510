/*
 * Stand-in for the app's backend: the JSON answer builder. Every answer carries result ("0" = ok)
 * and resultNote; values go out as JSON strings (the app's beans read strings and parse numbers).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class J {
    static final Gson GSON = new Gson();

    final JsonObject o;

    J() {
        this(new JsonObject());
    }

    private J(JsonObject o) {
        this.o = o;
    }

    static J ok() {
        return new J().put("result", "0").put("resultNote", "成功");
    }

    static J ok(String note) {
        return new J().put("result", "0").put("resultNote", note);
    }

    static J fail(String note) {
        return new J().put("result", "1").put("resultNote", note);
    }

    /** A copy of an entity's fields as a JSON object, to add to. */
    static J of(Object entity) {
        return new J(GSON.toJsonTree(entity).getAsJsonObject());
    }

    J put(String k, Object v) {
        o.add(k, tree(v));
        return this;
    }

    /** ok() plus one page of items (pageNo/pageSize from the request; pageSize -1 = all) and totalPage. */
    static J page(Req r, List<?> all) {
        int size = r.size();
        int pageNo = Math.max(1, r.page());
        int total = size <= 0 ? 1 : Math.max(1, (all.size() + size - 1) / size);
        int from = size <= 0 ? 0 : Math.min(all.size(), (pageNo - 1) * size);
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        return ok().put("dataList", all.subList(from, to)).put("totalPage", total).put("totalCount", all.size());
    }

    static JsonElement tree(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof J) return ((J) v).o;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof BigDecimal) return new JsonPrimitive(((BigDecimal) v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        if (v instanceof Number || v instanceof Boolean || v instanceof Character) return new JsonPrimitive(String.valueOf(v));
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) a.add(tree(e));
            return a;
        }
        if (v instanceof Map) {
            JsonObject m = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.add(String.valueOf(e.getKey()), tree(e.getValue()));
            return m;
        }
        return GSON.toJsonTree(v);
    }
}
