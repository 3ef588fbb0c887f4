// Part of the backend stand-in (stubs/server): the data file held in memory, plus the state the
// requests change (issued tokens, pending SMS codes, registration tokens; carts and flags live in
// the user rows themselves).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.Json.obj;
import static server.Json.str;

final class Store {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One login: an access token and the refresh token that can replace it. */
    static final class Session {
        String userId, accessToken, refreshToken;
        long accessExpiresAt, refreshExpiresAt;
    }

    final JsonObject data;
    final Map<String, Session> byAccess = new HashMap<>();
    final Map<String, Session> byRefresh = new HashMap<>();
    /** phone → SMS code sent and not yet used. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** registration token (from the code check) → phone. */
    final Map<String, String> registerTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonObject u : list("users")) {
            if (str(u, "smsCode") != null) smsCodes.put(str(u, "phone"), str(u, "smsCode"));
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(ZONE));
    }

    static long parseTime(String text) {
        return LocalDateTime.parse(text, TIME).atZone(ZONE).toInstant().toEpochMilli();
    }

    JsonObject config() {
        return data.getAsJsonObject("config");
    }

    List<JsonObject> list(String table) {
        return Json.objects(data.getAsJsonArray(table));
    }

    /** The first row of the table whose field equals value, or null. */
    JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : list(table)) if (value.equals(str(o, field))) return o;
        return null;
    }

    JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    JsonObject goods(String prodId) {
        return find("goods", "prodId", prodId);
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    Session issue(String userId, boolean expired) {
        Session s = new Session();
        s.userId = userId;
        s.accessToken = randomToken();
        s.refreshToken = randomToken();
        long t = now();
        s.accessExpiresAt = expired ? t - 1 : t + config().get("accessTokenTtlSeconds").getAsLong() * 1000;
        s.refreshExpiresAt = t + config().get("refreshTokenTtlSeconds").getAsLong() * 1000;
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    void drop(Session s) {
        byAccess.remove(s.accessToken);
        byRefresh.remove(s.refreshToken);
    }

    /** Issues tokens and answers them in the shape of the app's LoginData. */
    JsonObject login(String userId, boolean isNew) {
        Session s = issue(userId, false);
        return obj("accessToken", s.accessToken, "refreshToken", s.refreshToken, "isNew", isNew,
                "expiresIn", config().get("accessTokenTtlSeconds").getAsLong());
    }

    JsonArray users() {
        return data.getAsJsonArray("users");
    }
}
