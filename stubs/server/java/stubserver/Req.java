/*
 * Stand-in for the app's backend: one parsed request (JSON, form or multipart fields merged into
 * one object, plus uploaded files) with small typed getters.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

final class Req {
    final JsonObject p;
    final Map<String, byte[]> files;
    final String base;
    final String path;

    Req(JsonObject p, Map<String, byte[]> files, String base, String path) {
        this.p = p;
        this.files = files;
        this.base = base;
        this.path = path;
    }

    /** The first of these fields that is present and not empty, else "". */
    String s(String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) continue;
            String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (!v.trim().isEmpty()) return v.trim();
        }
        return "";
    }

    int i(String key, int def) {
        try {
            return Integer.parseInt(s(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    BigDecimal money(String key) {
        try {
            return new BigDecimal(s(key));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    int page() {
        String v = s("pageNo", "nowPage", "page");
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    int size() {
        String v = s("pageSize", "pageCount");
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 10;
        }
    }
}
