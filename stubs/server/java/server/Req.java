// Part of the backend stand-in (stubs/server): one request as the handlers see it: query, JSON
// body, and the user of its Authorization token.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final Store store;
    final String authorization;
    final JsonObject body;
    private final Map<String, List<String>> query = new HashMap<>();

    Req(Store store, String rawQuery, JsonObject body, String authorization) {
        this.store = store;
        this.body = body;
        this.authorization = authorization;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Every value of a query parameter, in order. */
    List<String> all(String name) {
        return query.getOrDefault(name, List.of());
    }

    /** The first non-empty value among the names, from the query, then from the body. */
    String param(String... names) {
        for (String n : names) {
            if (!all(n).isEmpty() && !all(n).get(0).isEmpty()) return all(n).get(0);
        }
        for (String n : names) {
            String v = Json.str(body, n);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    int num(int def, String... names) {
        String v = param(names);
        return v == null ? def : toInt(v, String.join("/", names));
    }

    static int toInt(String v, String name) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError("400", "参数格式错误: " + name);
        }
    }

    Double dbl(String... names) {
        String v = param(names);
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw new ApiError("400", "参数格式错误: " + String.join("/", names));
        }
    }

    /** Page number (1-based) and page size, each from the first name present, kept in range. */
    int pageNo(String... names) {
        return Math.max(1, num(1, names));
    }

    int pageSize(String... names) {
        return Math.min(100, Math.max(1, num(store.config().get("defaultPageSize").getAsInt(), names)));
    }

    /** A body array of strings (the first of the names present), or an empty list. */
    List<String> strings(String... names) {
        for (String n : names) {
            JsonElement e = body.get(n);
            if (e != null && e.isJsonArray()) return Json.strings((JsonArray) e);
        }
        return List.of();
    }

    /** The user of the Authorization token: code 401 when unknown, 403 when expired. */
    JsonObject user() {
        Store.Session s = authorization == null ? null : store.byAccess.get(authorization);
        if (s == null) throw new ApiError("401", "登录已失效，请重新登录");
        if (s.accessExpiresAt <= Store.now()) throw new ApiError("403", "accessToken已过期");
        JsonObject u = store.user(s.userId);
        if (u == null) throw new ApiError("401", "用户不存在");
        return u;
    }
}
