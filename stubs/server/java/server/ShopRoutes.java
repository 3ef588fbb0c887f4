// Part of the backend stand-in (stubs/server): ShopApi — food deals, coin seckill sessions,
// gold-coin zones and their goods, third-party categories, service switches.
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

final class ShopRoutes {
    static void addTo(Map<String, Handler> r) {
        r.put("GET /wd-life-app-consumer/api/tripartite/shop/info", x -> service(x, x.param("code")));
        r.put("POST /wd-life-app-consumer/lifeteam/prodPage", ShopRoutes::foodDeals);
        r.put("POST /wd-life-app-activity/coinSeckill/getSeckillListShow", ShopRoutes::seckill);
        r.put("POST /life-wechat-miniapp/gold-coin/zone/query-list", ShopRoutes::zones);
        r.put("POST /life-wechat-miniapp/gold-coin/zone/zone-product", ShopRoutes::zoneProducts);
        r.put("GET /ms-product/third-product-category/yzh-product-category", x -> x.store.data.get("yzhCategories").deepCopy());
    }

    /** {serviceState} of a third-party service ("0" = open), by its code or tripartiteId. */
    static JsonObject service(Req r, String id) {
        JsonElement state = id == null ? null : r.store.data.getAsJsonObject("tripartiteServices").get(id);
        if (state == null) throw new ApiError("404", "未知的三方服务: " + id);
        return obj("serviceState", state);
    }

    /** Deals matching the keyword, ordered by DISTANCE (from latitude/longitude), SALES or PRICE. */
    static JsonElement foodDeals(Req r) {
        String keyword = r.param("keyword");
        Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : r.store.list("foodDeals")) {
            if (keyword != null && !(str(d, "prodName") + str(d, "mainTitle")).contains(keyword)) continue;
            JsonObject o = d.deepCopy();
            double km = lat == null || lng == null ? 0 : Json.km(lat, lng, num(d, "lat"), num(d, "lng"));
            o.addProperty("km", km);
            o.addProperty("distance", km + "km");
            rows.add(o);
        }
        String orderBy = r.param("orderBy");
        switch (orderBy == null ? "DISTANCE" : orderBy) {
            case "DISTANCE": rows.sort(Comparator.comparingDouble(o -> num(o, "km"))); break;
            case "SALES": rows.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "saleAmount")).reversed()); break;
            case "PRICE": rows.sort(Comparator.comparingDouble(o -> num(o, "price"))); break;
            default: throw new ApiError("400", "未知的排序: " + orderBy);
        }
        return Json.page(rows, r.pageNo("current"), r.pageSize("size"));
    }

    /**
     * Today's sessions; the first one not yet over gets showFlag. startTimes/endTimes are the seconds
     * left until the session starts and ends (0 once passed): the app counts them down.
     */
    static JsonElement seckill(Req r) {
        JsonObject cfg = r.store.data.getAsJsonObject("seckill");
        long now = Store.now();
        long midnight = java.time.Instant.ofEpochMilli(now).atZone(Store.ZONE).toLocalDate()
                .atStartOfDay(Store.ZONE).toInstant().toEpochMilli();
        JsonArray sessions = new JsonArray();
        boolean flagged = false;
        for (JsonObject s : Json.objects(cfg.getAsJsonArray("sessions"))) {
            long start = midnight + minutes(str(s, "startTime")) * 60_000, end = midnight + minutes(str(s, "endTime")) * 60_000;
            boolean show = !flagged && now < end;
            flagged |= show;
            JsonObject o = Json.pick(s, "coinSeckillId", "coinSeckillNo", "startTime", "endTime");
            o.addProperty("startTimes", String.valueOf(Math.max(0, start - now) / 1000));
            o.addProperty("endTimes", String.valueOf(Math.max(0, end - now) / 1000));
            o.addProperty("showFlag", show);
            sessions.add(o);
        }
        JsonArray products = new JsonArray();
        for (JsonObject p : Json.objects(cfg.getAsJsonArray("products"))) {
            JsonObject o = Json.pick(r.store.goods(str(p, "prodId")), "prodId", "prodName", "pic", "price", "oriPrice", "skuId");
            o.addProperty("firstCategoryName", str(r.store.goods(str(p, "prodId")), "firstPlatCategoryName"));
            o.addProperty("secondCategoryName", str(r.store.goods(str(p, "prodId")), "secondPlatCategoryName"));
            for (String k : p.keySet()) if (!k.equals("prodId")) o.add(k, p.get(k));
            products.add(o);
        }
        JsonObject o = Json.pick(cfg, "activityName", "bannerImage", "color", "ruleExplain");
        o.addProperty("valid", flagged ? "1" : "0");
        o.add("seckillList", sessions);
        o.add("productList", products);
        return o;
    }

    private static long minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Long.parseLong(p[0]) * 60 + Long.parseLong(p[1]);
    }

    /** Zones by zoneSort, each with its goods' count and price range; page/size only when given. */
    static JsonElement zones(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject z : r.store.list("goldCoinZones")) {
            JsonObject o = z.deepCopy();
            List<JsonObject> goods = zoneGoods(r, str(z, "zoneId"));
            o.addProperty("productCount", String.valueOf(goods.size()));
            o.addProperty("minPrice", goods.stream().map(g -> str(g, "price")).min(Comparator.comparingDouble(Double::parseDouble)).orElse("0"));
            o.addProperty("maxPrice", goods.stream().map(g -> str(g, "price")).max(Comparator.comparingDouble(Double::parseDouble)).orElse("0"));
            rows.add(o);
        }
        rows.sort(Comparator.comparingDouble(o -> num(o, "zoneSort")));
        if (r.param("page") == null && r.param("size") == null) return Json.arr(rows);
        return Json.page(rows, r.pageNo("page"), r.pageSize("size")).get("records");
    }

    /** The zone's goods; a zone with fillerProduct "1" is filled up with the other goods after its own. */
    private static List<JsonObject> zoneGoods(Req r, String zoneId) {
        List<JsonObject> out = new ArrayList<>(), filler = new ArrayList<>();
        for (JsonObject g : r.store.list("goods")) (zoneId.equals(str(g, "zoneId")) ? out : filler).add(g);
        if ("1".equals(str(r.store.find("goldCoinZones", "zoneId", zoneId), "fillerProduct"))) out.addAll(filler);
        return out;
    }

    static JsonElement zoneProducts(Req r) {
        String zoneId = r.param("zoneId");
        if (r.store.find("goldCoinZones", "zoneId", zoneId) == null) throw new ApiError("404", "专区不存在: " + zoneId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : zoneGoods(r, zoneId)) {
            rows.add(obj("productId", str(g, "prodId"), "productName", str(g, "prodName"), "productPic", str(g, "pic"),
                    "amountPrice", str(g, "price"), "coinPrice", str(g, "goldCoin"), "costPrice", str(g, "costPrice"),
                    "oriPrice", str(g, "oriPrice"), "buyingPointTags", str(g, "buyingPointTags"), "prodSource", "1",
                    "purchaseLimit", str(g, "purchaseLimit"), "status", "1", "stock", str(g, "totalStocks"),
                    "totalStocks", str(g, "totalStocks"), "thirdProductId", str(g, "skuId"), "zoneId", zoneId));
        }
        return Json.page(rows, r.pageNo("page"), r.pageSize("size"));
    }
}
