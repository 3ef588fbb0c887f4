// Part of the backend stand-in (stubs/server): LoginApi (password / SMS login, registration) and
// the token refresh that TokenRefresher calls.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static server.Json.obj;
import static server.Json.str;

final class AuthRoutes {
    private static final String USER = "POST /life-wechat-miniapp/user/";

    static void addTo(Map<String, Handler> r) {
        r.put(USER + "login", AuthRoutes::loginByPassword);
        r.put(USER + "login/send-sms-code", AuthRoutes::sendLoginCode);
        r.put(USER + "login/code", AuthRoutes::loginByCode);
        r.put(USER + "register/send-sms-code", AuthRoutes::sendRegisterCode);
        r.put(USER + "register/sms-code/check", AuthRoutes::checkRegisterCode);
        r.put(USER + "register/register", AuthRoutes::register);
        r.put(USER + "token/refresh", AuthRoutes::refresh);
    }

    private static JsonObject userByPhone(Req r, String phone) {
        return r.store.find("users", "phone", phone);
    }

    private static String phone(Req r) {
        String phone = r.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError("402009", "请输入正确的手机号");
        return phone;
    }

    private static JsonElement sendCode(Req r, String phone) {
        r.store.smsCodes.put(phone, str(r.store.config(), "smsCode"));
        return new JsonPrimitive("验证码已发送");
    }

    /** Uses up the phone's pending code; code 402010 when it is wrong or none was sent. */
    private static void takeCode(Req r, String phone) {
        String code = r.param("code");
        if (code == null || !code.equals(r.store.smsCodes.get(phone))) throw new ApiError("402010", "验证码错误或已失效");
        r.store.smsCodes.remove(phone);
    }

    static JsonElement loginByPassword(Req r) {
        String name = r.param("userName"), password = r.param("password");
        JsonObject u = r.store.find("users", "userName", name);
        if (u == null) u = userByPhone(r, name);
        if (u == null || password == null || !password.equals(str(u, "password"))) {
            throw new ApiError("402008", "账号或密码错误");
        }
        return r.store.login(str(u, "userId"), false);
    }

    static JsonElement sendLoginCode(Req r) {
        String phone = phone(r);
        if (userByPhone(r, phone) == null) throw new ApiError("402009", "该手机号未注册");
        return sendCode(r, phone);
    }

    static JsonElement loginByCode(Req r) {
        String phone = phone(r);
        JsonObject u = userByPhone(r, phone);
        if (u == null) throw new ApiError("402010", "该手机号未注册");
        takeCode(r, phone);
        return r.store.login(str(u, "userId"), false);
    }

    static JsonElement sendRegisterCode(Req r) {
        String phone = phone(r);
        if (userByPhone(r, phone) != null) throw new ApiError("402011", "该手机号已注册");
        return sendCode(r, phone);
    }

    /** A right code gives a registration token (in accessToken) for the register call. */
    static JsonElement checkRegisterCode(Req r) {
        String phone = phone(r);
        if (userByPhone(r, phone) != null) throw new ApiError("402011", "该手机号已注册");
        takeCode(r, phone);
        String token = r.store.randomToken();
        r.store.registerTokens.put(token, phone);
        return obj("accessToken", token, "refreshToken", "", "isNew", true, "expiresIn", 600);
    }

    static JsonElement register(Req r) {
        String token = r.param("token", "registerToken");
        String phone = token == null ? null : r.store.registerTokens.get(token);
        if (phone == null) throw new ApiError("402013", "注册凭证无效，请重新验证手机号");
        String password = r.param("password");
        if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*\\d)\\S{6,20}")) {
            throw new ApiError("402014", "密码需为6-20位，且同时包含字母和数字");
        }
        if (!password.equals(r.param("reTryPassword", "rePassword"))) throw new ApiError("402014", "两次输入的密码不一致");
        String name = r.param("userName", "username");
        if (name == null) name = phone;
        if (r.store.find("users", "userName", name) != null) throw new ApiError("402015", "用户名已被占用");
        if (userByPhone(r, phone) != null) throw new ApiError("402011", "该手机号已注册");
        String nick = r.param("nickname");

        JsonObject u = r.store.data.getAsJsonObject("newUserTemplate").deepCopy();
        String id = String.valueOf(r.store.list("users").stream().mapToLong(x -> Long.parseLong(str(x, "userId"))).max().orElse(10000) + 1);
        u.addProperty("userId", id);
        u.addProperty("phone", phone);
        u.addProperty("userName", name);
        u.addProperty("password", password);
        u.addProperty("nickName", nick != null ? nick : "用户" + phone.substring(7));
        u.addProperty("accountBizId", "AB" + id);
        u.addProperty("createTime", Store.time(Store.now()));
        u.getAsJsonObject("account").add("accountBizIds", Json.arr(java.util.List.of("AB" + id)));
        r.store.users().add(u);
        r.store.registerTokens.remove(token);
        return r.store.login(id, true);
    }

    /** TokenRefresher posts {"refreshToken": ...}; the old pair stops working. */
    static JsonElement refresh(Req r) {
        String refreshToken = r.param("refreshToken");
        Store.Session s = refreshToken == null ? null : r.store.byRefresh.get(refreshToken);
        if (s == null || s.refreshExpiresAt <= Store.now()) throw new ApiError("401", "refreshToken无效或已过期");
        r.store.drop(s);
        return r.store.login(s.userId, false);
    }
}
