// Part of the backend stand-in (stubs/server): LifeCircleApi — nearby shops and their categories,
// group-buy products, hot movies, taxi order counts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Json.num;
import static server.Json.obj;
import static server.Json.str;

/**
 * Registers the life-circle routes over the Store's shops, shopCategories, groupons and movies
 * lists. Shop categories form a tree linked by pid, with "0" as the root. categoryTree recurses
 * through children sorted by sort, while inCategory walks a shop's category up through its
 * parents, so a shop counts for every ancestor of its category. When latitude and longitude are
 * both given, distances come from Json.km, and searchShop drops shops beyond a positive
 * distanceLimit. Sort values chain into one comparator, with earlier ones deciding first.
 */
final class LifeRoutes {
    private static final String MOVIE = "GET /life-community/movie/";

    static void addTo(Map<String, Handler> r) {
        r.put(MOVIE + "information/current-city-hot", LifeRoutes::hotMovies);
        r.put(MOVIE + "tripartite/service/info", x -> ShopRoutes.service(x, x.param("tripartiteId")));
        r.put(MOVIE + "yhs/login/get-token", LifeRoutes::movieToken);
        r.put("GET /life-community/takeTaxi/order/order-count", x -> x.user().get("taxiOrders").deepCopy());
        r.put("POST /life-wechat-miniapp/hm-product/groupon/search-product", LifeRoutes::groupons);
        r.put("POST /life-wechat-miniapp/shop-category-v2/list", x -> categoryTree(x, x.param("pid") == null ? "0" : x.param("pid")));
        r.put("POST /life-wechat-miniapp/shop/searchShop", LifeRoutes::searchShop);
        r.put("POST /life-wechat-miniapp/shop/shop-category", LifeRoutes::shopCategories);
    }

    /** Movies of the service; a cityName (or city) parameter keeps those showing in that city. */
    static JsonElement hotMovies(Req r) {
        ShopRoutes.service(r, r.param("tripartiteId"));
        String city = r.param("cityName", "city");
        JsonArray movies = new JsonArray();
        for (JsonObject m : r.store.list("movies")) {
            if (city != null && !Json.strings(m.getAsJsonArray("cities")).contains(city.replaceFirst("市$", ""))) continue;
            movies.add(m.deepCopy());
        }
        return obj("hotMovieInfos", movies);
    }

    /** A ticketing-site token for the logged-in user's own mobile. */
    static JsonElement movieToken(Req r) {
        JsonObject u = r.user();
        if (!"0".equals(str(ShopRoutes.service(r, r.param("tripartiteId")), "serviceState"))) {
            throw new ApiError("400", "服务暂未开放");
        }
        if (!str(u, "phone").equals(r.param("mobile"))) throw new ApiError("400", "手机号与登录用户不一致");
        return obj("token", "yhs_" + r.store.randomToken());
    }

    /** Group-buy products; the two "page" query values are page number and page size. */
    static JsonElement groupons(Req r) {
        List<String> page = r.all("page");
        String keyword = r.param("keyword");
        long shopId = r.num(0, "shopID"), first = r.num(0, "firstCategoryID"), second = r.num(0, "secondCategoryID");
        List<String> flags = r.strings("activityFlagList");
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : r.store.list("groupons")) {
            if (keyword != null && !(str(g, "productName") + str(g, "shopName")).contains(keyword)) continue;
            if (shopId > 0 && shopId != num(g, "shopId")) continue;
            if (first > 0 && first != num(g, "firstCategoryId")) continue;
            if (second > 0 && second != num(g, "secondCategoryId")) continue;
            if (!flags.isEmpty() && Json.strings(g.getAsJsonArray("activityFlags")).stream().noneMatch(flags::contains)) continue;
            JsonObject o = g.deepCopy();
            JsonObject shop = r.store.find("shops", "shopId", str(g, "shopId"));
            if (lat != null && lng != null && shop != null) {
                o.addProperty("distance", String.valueOf(Json.km(lat, lng, num(shop, "shopLat"), num(shop, "shopLng"))));
                o.addProperty("distanceUnit", "km");
            }
            rows.add(o);
        }
        int pageNo = page.isEmpty() ? 1 : Math.max(1, Req.toInt(page.get(0), "page"));
        int size = page.size() < 2 ? r.pageSize() : Math.min(100, Math.max(1, Req.toInt(page.get(1), "page")));
        return Json.page(rows, pageNo, size);
    }

    private static List<JsonObject> children(Req r, String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.list("shopCategories")) if (pid.equals(str(c, "pid"))) out.add(c);
        out.sort(Comparator.comparingDouble(c -> num(c, "sort")));
        return out;
    }

    /** Whether a shop's category is the category or one below it; city empty = any city. */
    private static boolean inCategory(Req r, JsonObject shop, String categoryId, String city) {
        if (city != null && !city.equals(str(shop, "city"))) return false;
        for (String id = str(shop, "categoryId"); id != null && !id.equals("0"); ) {
            if (id.equals(categoryId)) return true;
            JsonObject c = r.store.find("shopCategories", "id", id);
            id = c == null ? null : str(c, "pid");
        }
        return false;
    }

    private static long shopCount(Req r, String categoryId, String city) {
        return r.store.list("shops").stream().filter(s -> inCategory(r, s, categoryId, city)).count();
    }

    /** The category tree below pid, in the shape of lifecircle.model.Category; menu entries (with a jumpLink) hold no shops and are left out. */
    static JsonElement categoryTree(Req r, String pid) {
        JsonArray a = new JsonArray();
        JsonObject parent = r.store.find("shopCategories", "id", pid);
        for (JsonObject c : children(r, pid)) {
            if (str(c, "jumpLink") != null) continue;
            a.add(obj("shopCategoryId", str(c, "id"), "pid", pid, "pcode", parent == null ? null : str(parent, "code"),
                    "categoryCode", str(c, "code"), "categoryName", str(c, "name"), "level", c.get("level"),
                    "sort", c.get("sort"), "shopQty", shopCount(r, str(c, "id"), null), "show", 1, "valid", 1,
                    "createTime", str(c, "createTime"), "updateTime", str(c, "createTime"), "deleted", 0,
                    "subCategoryList", categoryTree(r, str(c, "id"))));
        }
        return a;
    }

    /** Top categories with their children and shop counts (in the body's city), paged by current/size. */
    static JsonElement shopCategories(Req r) {
        String city = r.param("city");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : children(r, "0")) {
            JsonObject o = categoryRecord(r, c, city);
            JsonArray sub = new JsonArray();
            for (JsonObject s : children(r, str(c, "id"))) sub.add(categoryRecord(r, s, city));
            o.add("categoryVOList", sub);
            rows.add(o);
        }
        return obj("records", Json.page(rows, r.pageNo("current"), r.pageSize("size")).get("records"));
    }

    private static JsonObject categoryRecord(Req r, JsonObject c, String city) {
        return obj("categoryId", str(c, "id"), "categoryParentId", str(c, "pid"), "categoryIcon", str(c, "icon"),
                "shopCount", shopCount(r, str(c, "id"), city), "categoryName", str(c, "name"),
                "categorySort", str(c, "sort"), "categoryStatus", "1", "jumpMethod", 0,
                "jumpLink", str(c, "jumpLink") == null ? "" : str(c, "jumpLink"),
                "jumpCategoryId", str(c, "id"), "jumpCategoryName", str(c, "name"), "jumpCategoryLevel", str(c, "level"));
    }

    /**
     * Shops of the body's categoryId (and below), within distanceLimit km of latitude/longitude when
     * both are given, ordered by the "field,asc|desc" sort values, paged by page/size.
     */
    static JsonElement searchShop(Req r) {
        String categoryId = r.param("categoryId");
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        int limit = r.num(0, "distanceLimit");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : r.store.list("shops")) {
            if (categoryId != null && !inCategory(r, s, categoryId, null)) continue;
            JsonObject o = s.deepCopy();
            if (lat != null && lng != null) {
                double km = Json.km(lat, lng, num(s, "shopLat"), num(s, "shopLng"));
                if (limit > 0 && km > limit) continue;
                o.addProperty("distance", km);
                o.addProperty("distanceUnit", "km");
            }
            JsonArray groupons = new JsonArray();
            for (JsonObject g : r.store.list("groupons")) if (str(s, "shopId").equals(str(g, "shopId"))) groupons.add(g.deepCopy());
            o.add("grouponProductVOS", groupons);
            rows.add(o);
        }
        Comparator<JsonObject> order = (a, b) -> 0;
        for (String sort : r.all("sort")) order = order.thenComparing(shopOrder(sort));
        rows.sort(order);
        return Json.page(rows, r.pageNo("page"), r.pageSize("size"));
    }

    private static Comparator<JsonObject> shopOrder(String sort) {
        String[] p = sort.split(",");
        String field;
        switch (p[0]) {
            case "distance": field = "distance"; break;
            case "sales": field = "sales"; break;
            case "evaluate_score": field = "evaluateScore"; break;
            case "shop_level_sort": field = "shopLevelSort"; break;
            default: throw new ApiError("400", "未知的排序字段: " + p[0]);
        }
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> num(o, field));
        return p.length > 1 && p[1].equalsIgnoreCase("desc") ? c.reversed() : c;
    }
}
