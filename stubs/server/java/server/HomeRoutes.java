// Part of the backend stand-in (stubs/server): HomeApi (CMS pages, their goods and brand lists,
// home banners) and MyShopApi (sections and their goods).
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
 * Registers the home, CMS and section routes, each reading the Store's JSON lists through the Json
 * helpers. A CMS component is found by scanning every page's components for the request's id with
 * a matching templateId. Goods lists are filtered from the Store's goods, optionally ordered by
 * the sort code, and cut into pages by Json.page. Every object returned is a deep copy or newly
 * built, so these handlers change only copies of the Store's data.
 */
final class HomeRoutes {
    static void addTo(Map<String, Handler> r) {
        r.put("GET /ms-product/app/home/navigation-bar", HomeRoutes::navigationBar);
        r.put("GET /life-wechat-miniapp/decoration/homePage", x -> cmsPage(x, "scene", "HOME"));
        r.put("GET /life-wechat-miniapp/decoration/detail", x -> cmsPage(x, "id", x.param("id")));
        r.put("POST /life-wechat-miniapp/decoration/component/pageProduct", HomeRoutes::pageProduct);
        r.put("POST /life-wechat-miniapp/decoration/akc/pageBrandList", HomeRoutes::pageBrandList);
        r.put("POST /wd-life-app-consumer/home/init", x -> x.store.data.get("homeInit").deepCopy());
        r.put("POST /life-wechat-miniapp/appFeCategory/parentFeCategoryList", HomeRoutes::localArea);
        r.put("POST /life-wechat-miniapp/hourDelivery/searchHourDeliveryButton", HomeRoutes::hourDelivery);
        r.put("GET /life-wechat-miniapp/section", HomeRoutes::section);
        r.put("POST /ms-product/prod/section/search/page", HomeRoutes::sectionGoods);
    }

    static JsonElement navigationBar(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject s : r.store.list("sections")) a.add(Json.pick(s, "sectionId", "title", "icon", "selectIcon"));
        return a;
    }

    static JsonElement cmsPage(Req r, String field, String value) {
        if (value == null) throw new ApiError("400", "缺少页面id");
        JsonObject page = r.store.find("cmsPages", field, value);
        if (page == null) throw new ApiError("404", "页面不存在");
        return page.deepCopy();
    }

    /** The CMS component with the request's id and the given template, from any page. */
    private static JsonObject component(Req r, String template) {
        String id = r.param("id");
        for (JsonObject p : r.store.list("cmsPages")) {
            for (JsonObject c : Json.objects(p.getAsJsonArray("components"))) {
                if (str(c, "id").equals(id) && template.equals(str(c, "templateId"))) return c;
            }
        }
        throw new ApiError("404", "组件不存在: " + id);
    }

    /** Sort ids of CsmGoodsSortStatus: 6 price up, 7 price down, 9 newest, 8 (or none) as listed. */
    private static Comparator<JsonObject> goodsOrder(String sort) {
        if (sort == null || sort.equals("8")) return (a, b) -> 0;
        switch (sort) {
            case "6": return Comparator.comparingDouble(g -> num(g, "price"));
            case "7": return Comparator.comparingDouble((JsonObject g) -> num(g, "price")).reversed();
            case "9": return Comparator.comparing((JsonObject g) -> str(g, "createTime")).reversed();
            default: throw new ApiError("400", "未知的排序: " + sort);
        }
    }

    /** Goods of a goods component: its prodIds, else the goods of its sectionId, else all. */
    static JsonElement pageProduct(Req r) {
        JsonObject c = component(r, "goods");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : r.store.list("goods")) {
            boolean in = c.has("prodIds") ? c.getAsJsonArray("prodIds").contains(g.get("prodId"))
                    : !c.has("sectionId") || str(c, "sectionId").equals(str(g, "sectionId"));
            if (in) goods.add(g);
        }
        goods.sort(goodsOrder(r.param("sort")));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject g : goods) records.add(obj("type", 1, "productCard", g.deepCopy()));
        return Json.page(records, r.pageNo("page", "current"), r.pageSize("size"));
    }

    /** The brands of a brand component, each with its goods. */
    static JsonElement pageBrandList(Req r) {
        JsonObject c = component(r, "brand");
        List<JsonObject> rows = new ArrayList<>();
        for (String brandId : Json.strings(c.getAsJsonArray("brandIds"))) {
            JsonObject b = r.store.find("brands", "brandId", brandId);
            if (b == null) throw new ApiError("404", "品牌不存在: " + brandId);
            b = b.deepCopy();
            JsonArray products = new JsonArray();
            for (JsonObject g : r.store.list("goods")) {
                if (!brandId.equals(str(g, "brandId"))) continue;
                JsonObject p = Json.pick(g, "prodId", "prodName", "pic", "price", "oriPrice", "waterSoldNum");
                p.addProperty("productId", str(g, "prodId"));
                p.addProperty("activityId", str(b, "activityId"));
                products.add(p);
            }
            b.add("productList", products);
            b.addProperty("productCount", products.size());
            rows.add(b);
        }
        return Json.page(rows, r.pageNo("page", "current"), r.pageSize("size"));
    }

    static JsonElement localArea(Req r) {
        JsonObject o = r.store.data.getAsJsonObject("localArea").deepCopy();
        if (!"true".equals(r.param("categoryShow"))) o.add("categoryList", new JsonArray());
        return o;
    }

    /** The button shows in the cities of the hourDelivery config ("上海" and "上海市" both match). */
    static JsonElement hourDelivery(Req r) {
        JsonObject cfg = r.store.data.getAsJsonObject("hourDelivery");
        String city = r.param("cityName");
        boolean show = city != null && Json.strings(cfg.getAsJsonArray("cities")).contains(city.replaceFirst("市$", ""));
        JsonObject o = Json.pick(cfg, "sameCityCmsConfigurationPageId", "meiTuanElephantSupermarketLinkUrl", "supplierId", "shopId");
        if (!show) for (String k : new ArrayList<>(o.keySet())) o.add(k, null);
        o.addProperty("hourDeliveryButtonShow", show);
        return o;
    }

    /** A section with its categories, each counting its goods. */
    static JsonElement section(Req r) {
        String id = r.param("sectionId");
        JsonObject s = r.store.find("sections", "sectionId", id);
        if (s == null) throw new ApiError("404", "栏目不存在");
        JsonArray categories = new JsonArray();
        for (JsonObject c : r.store.list("categories")) {
            if (!id.equals(str(c, "sectionId"))) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("productCount", r.store.list("goods").stream().filter(g -> str(c, "id").equals(str(g, "categoryId"))).count());
            categories.add(o);
        }
        JsonObject o = Json.pick(s, "searchEnabled", "bannerCarouselEnabled", "bannerScrollInterval", "banners");
        o.addProperty("id", id);
        o.addProperty("name", str(s, "title"));
        o.add("categories", categories);
        return o;
    }

    /** Goods of a section or category (scopType CATEGORY: category only), paged by current/size. */
    static JsonElement sectionGoods(Req r) {
        String id = r.param("categoryId", "sectionId");
        boolean categoryOnly = "CATEGORY".equals(r.param("scopType", "type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : r.store.list("goods")) {
            if (id == null || id.equals(str(g, "categoryId")) || (!categoryOnly && id.equals(str(g, "sectionId")))) {
                rows.add(g.deepCopy());
            }
        }
        return Json.page(rows, r.pageNo("current", "pageNum"), r.pageSize("size", "pageSize"));
    }
}
