// Part of the backend stand-in (stubs/server): the endpoints answered for the token's user —
// MineApi, CartApi and MainApi's welfare and popup calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Json.bool;
import static server.Json.num;
import static server.Json.obj;
import static server.Json.str;

final class UserRoutes {
    static void addTo(Map<String, Handler> r) {
        r.put("GET /wd-hub-platform/memberLogout/canBeLogout", UserRoutes::canBeLogout);
        r.put("GET /wd-life-app-consumer/api/v1/user/getAccount", x -> x.user().get("account").deepCopy());
        r.put("GET /wd-life-app-consumer/api/v1/user/getUserInfo", UserRoutes::userInfo);
        r.put("GET /ms-middle-marketing/life/user/rate/getRateByLoginSuccess", UserRoutes::rate);
        r.put("GET /ms-middle-marketing/life/user/rate/getUserRateStartStatus", x -> new JsonPrimitive(bool(x.user(), "rateStarted")));
        r.put("POST /wd-hub-platform/member/auth/queryRealNameAuthForC", x -> x.user().get("realName").deepCopy());
        r.put("POST /wd-hub-platform/member/config/queryRealNameAuthWarnConfig", UserRoutes::realNameWarnConfig);
        r.put("POST /wd-life-app-consumer/outlet/coupon/page", UserRoutes::coupons);
        r.put("GET /life-consumer-base/shop-cart/count", UserRoutes::cartCount);
        r.put("POST /life-consumer-base/shop-cart/add", UserRoutes::cartAdd);
        r.put("GET /life-consumer-order/order-center/wait-pay/count", x -> x.user().get("waitPayOrders").deepCopy());
        r.put("GET /wd-life-app-consumer/new/user/mywalfare", UserRoutes::welfare);
        r.put("GET /wd-life-app-consumer/new/user/whetherToReceive", UserRoutes::receiveWelfare);
        r.put("POST /life-wechat-miniapp/popup/firstLogin/control", UserRoutes::popupControl);
    }

    static JsonElement userInfo(Req r) {
        JsonObject u = r.user();
        JsonObject o = Json.pick(u, "accountBizId", "createTime", "nickName", "parentNickName", "parentPic", "pic",
                "promoter", "sex", "status", "userId", "userName", "userType");
        o.addProperty("myRegisterTime", str(u, "createTime"));
        o.addProperty("userMobile", str(u, "phone"));
        return o;
    }

    /** A user can close the account only with no unpaid order. */
    static JsonElement canBeLogout(Req r) {
        int unpaid = r.user().get("waitPayOrders").getAsInt();
        return unpaid == 0
                ? obj("beCanLogout", true, "desc", "账号可以注销", "msg", "")
                : obj("beCanLogout", false, "desc", "您有" + unpaid + "笔待支付订单，请处理后再注销", "msg", "存在未完成的订单");
    }

    static JsonElement rate(Req r) {
        JsonObject level = r.store.find("levels", "userRate", str(r.user(), "level"));
        if (level == null) throw new ApiError("404", "未找到用户等级");
        return level.deepCopy();
    }

    static JsonElement realNameWarnConfig(Req r) {
        JsonObject u = r.user();
        String key = r.param("configKey");
        JsonElement c = r.store.data.getAsJsonObject("configs").get(key == null ? "REAL_NAME_AUTH_WARN_CONFIG" : key);
        if (c == null) throw new ApiError("404", "未知的配置项: " + key);
        JsonObject o = c.getAsJsonObject().deepCopy();
        o.addProperty("isWhitelist", bool(u, "realNameWhitelist") ? 1 : 0);
        return o;
    }

    /** The user's coupons whose useState is in the request's list (all when it is empty). */
    static JsonElement coupons(Req r) {
        JsonObject u = r.user();
        List<String> states = r.strings("useState", "status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Json.objects(u.getAsJsonArray("coupons"))) {
            if (!states.isEmpty() && !states.contains(str(c, "useState"))) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("userId", str(u, "userId"));
            rows.add(o);
        }
        return Json.page(rows, r.pageNo("current", "page"), r.pageSize("size"));
    }

    static JsonElement cartCount(Req r) {
        int n = 0;
        for (JsonObject line : Json.objects(r.user().getAsJsonArray("cart"))) n += line.get("count").getAsInt();
        return new JsonPrimitive(n);
    }

    /** Adds count (default 1) of a product's sku to the user's cart, within its stock. */
    static JsonElement cartAdd(Req r) {
        JsonObject u = r.user();
        String prodId = r.param("prodId"), skuId = r.param("skuId");
        if (prodId == null && skuId == null) throw new ApiError("400", "缺少商品编号");
        JsonObject g = null;
        for (JsonObject x : r.store.list("goods")) {
            if ((prodId == null || prodId.equals(str(x, "prodId"))) && (skuId == null || skuId.equals(str(x, "skuId")))) g = x;
        }
        if (g == null) throw new ApiError("404", "商品不存在");
        int count = r.num(1, "count", "prodCount", "num");
        if (count < 1) throw new ApiError("400", "数量必须大于0");
        JsonArray cart = u.getAsJsonArray("cart");
        JsonObject line = null;
        for (JsonObject x : Json.objects(cart)) if (str(g, "skuId").equals(str(x, "skuId"))) line = x;
        int have = line == null ? 0 : line.get("count").getAsInt();
        if (have + count > num(g, "totalStocks")) throw new ApiError("400", "库存不足");
        if (line == null) cart.add(obj("prodId", str(g, "prodId"), "skuId", str(g, "skuId"), "count", count));
        else line.addProperty("count", have + count);
        return new JsonPrimitive("加入购物车成功");
    }

    private static boolean welfareOpen(JsonObject w) {
        long now = Store.now();
        return now >= Store.parseTime(str(w, "startTime")) && now < Store.parseTime(str(w, "stopTime"));
    }

    /**
     * The new-user welfare activity as this user sees it: duration is the seconds left of the
     * setDuration hours after registration; the first call reports firstEnter.
     */
    static JsonElement welfare(Req r) {
        JsonObject u = r.user();
        JsonObject state = u.getAsJsonObject("welfare");
        JsonObject w = r.store.data.getAsJsonObject("welfare");
        boolean open = welfareOpen(w);
        boolean first = !bool(state, "entered");
        state.addProperty("entered", true);
        long end = Store.parseTime(str(u, "createTime")) + (long) num(w, "setDuration") * 3_600_000;
        return obj("duration", open ? Math.max(0, (end - Store.now()) / 1000) : 0,
                "endBuy", bool(state, "endBuy"), "firstEnter", first, "setDuration", str(w, "setDuration"),
                "startTime", str(w, "startTime"), "stopTime", str(w, "stopTime"),
                "toReceive", bool(state, "received") ? "1" : "0",
                "queryActivityAttrResponse", obj("activityId", str(w, "activityId"), "valid", open ? "1" : "0"));
    }

    static JsonElement receiveWelfare(Req r) {
        JsonObject state = r.user().getAsJsonObject("welfare");
        if (!welfareOpen(r.store.data.getAsJsonObject("welfare"))) throw new ApiError("400", "活动未开始或已结束");
        if (bool(state, "received")) throw new ApiError("400", "新人福利已领取");
        state.addProperty("received", true);
        return new JsonPrimitive("领取成功");
    }

    /** MERCHANT_PROMOTER_POPUP is "true" once for a merchant promoter, "false" after that. */
    static JsonElement popupControl(Req r) {
        JsonObject u = r.user();
        if (!str(u, "userId").equals(r.param("userId"))) throw new ApiError("400", "userId与登录用户不一致");
        String event = r.param("popupEvent");
        if (!"MERCHANT_PROMOTER_POPUP".equals(event)) return obj("MERCHANT_PROMOTER_POPUP", JsonNull.INSTANCE);
        if (!u.has("popupsShown")) u.add("popupsShown", new JsonArray());
        JsonArray shown = u.getAsJsonArray("popupsShown");
        boolean show = bool(u, "merchantPromoter") && !shown.contains(new JsonPrimitive(event));
        if (show) shown.add(event);
        return obj("MERCHANT_PROMOTER_POPUP", String.valueOf(show));
    }
}
