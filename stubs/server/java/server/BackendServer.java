// Part of the backend stand-in (stubs/server): an HTTPS server on 127.0.0.1:443 answering the
// app's Retrofit endpoints from stubs/server/data.json, with test hooks for tokens and state.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import static server.Json.obj;

/**
 * Routes each HTTPS exchange by its Host header and path. h5 hosts, and config hosts on config
 * paths, get files from static/ or from memory. api and backend hosts get the handler registered
 * under "METHOD /path" by the Routes classes, and its result is wrapped in a code/msg/data
 * envelope. Handler calls, edit, reset and token issuing all synchronize on the one instance, so
 * the Store is only touched under that lock, while hits and the in-memory files use concurrent
 * maps. start() must run before get(), and reset() swaps in a fresh Store read from the data file.
 */
public final class BackendServer {
    /** An access token and its refresh token, as the login endpoints issue them. */
    public record Tokens(String accessToken, String refreshToken) {}

    /** Path segments that HostSwitchInterceptor keeps on the api hosts. */
    private static final String[] GATEWAY = {"wd-life-app-supplier", "wd-life-app-activity",
            "wd-life-app-consumer", "wd-life-app-merchant", "wd-life-app-partner", "wd-life-app-platform",
            "life-wechat-miniapp", "ms-product", "life-consumer-order"};

    private static BackendServer instance;

    private final Path dataFile;
    private final Path staticDir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpsServer https;
    private Store store;
    /** Test hook: the host and headers of the last request received. */
    public volatile String lastHost;
    public volatile com.sun.net.httpserver.Headers lastHeaders;
    /** Test hook: how many requests each path got since the last reset. */
    private final Map<String, Integer> hits = new java.util.concurrent.ConcurrentHashMap<>();
    /** Test hook: files served from memory in place of those in static/, by their path there, until the next reset. */
    private final Map<String, Served> files = new java.util.concurrent.ConcurrentHashMap<>();

    /** A file served from memory; with a gate, its second half waits for the gate to open (30 s at most). */
    private record Served(byte[] content, java.util.concurrent.CountDownLatch gate) {}

    private BackendServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        this.staticDir = dataFile.toAbsolutePath().getParent().resolve("static").normalize();
        this.store = new Store(dataFile);
        AuthRoutes.addTo(routes);
        UserRoutes.addTo(routes);
        HomeRoutes.addTo(routes);
        ShopRoutes.addTo(routes);
        LifeRoutes.addTo(routes);
    }

    /** Starts the server once (later calls return the running one). */
    public static synchronized BackendServer start() {
        if (instance != null) return instance;
        try {
            BackendServer s = new BackendServer(Path.of(System.getProperty("server.data", "stubs/server/data.json")));
            s.https = HttpsServer.create(new InetSocketAddress(System.getProperty("server.host", "127.0.0.1"), 443), 0);
            s.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            s.https.createContext("/", s::exchange);
            s.https.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-server");
                t.setDaemon(true);
                return t;
            }));
            s.https.start();
            instance = s;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in could not start on 127.0.0.1:443", e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in: bad keystore", e);
        }
    }

    /** The running server. */
    public static synchronized BackendServer get() {
        if (instance == null) throw new IllegalStateException("BackendServer.start() was not called");
        return instance;
    }

    /** Stops the server (used by main on exit). */
    public static synchronized void stop() {
        if (instance != null) instance.https.stop(0);
        instance = null;
    }

    /** Reloads the data file and forgets issued tokens, codes and every change made by requests. */
    public synchronized void reset() {
        hits.clear();
        files.clear();
        try {
            store = new Store(dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Test hook: changes the data in memory, as the backend's data changes (reset() reloads the file). */
    public synchronized void edit(java.util.function.Consumer<JsonObject> change) {
        change.accept(store.data);
    }

    /**
     * Test hook: serves content at a path of static/ (e.g. "/wdlifeApp/app_upgrade.json", "/h5/download" for
     * h5-cms "/download") from memory until the next reset; with a gate, the second half is sent once it opens.
     */
    public void serve(String path, byte[] content, java.util.concurrent.CountDownLatch gate) {
        files.put(path, new Served(content, gate));
    }

    /** How many requests the path got since the last reset. */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** Logs a user in directly; with expired the access token is already expired (code 403). */
    public synchronized Tokens issueTokens(String userId, boolean expired) {
        if (store.user(userId) == null) throw new IllegalArgumentException("no user " + userId);
        Store.Session s = store.issue(userId, expired);
        return new Tokens(s.accessToken, s.refreshToken);
    }

    /** Makes an issued access token expired; false when it is unknown. */
    public synchronized boolean expire(String accessToken) {
        Store.Session s = store.byAccess.get(accessToken);
        if (s != null) s.accessExpiresAt = Store.now() - 1;
        return s != null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        System.out.println("backend stand-in listening on https://127.0.0.1:443");
        Thread.currentThread().join();
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(
                System.getProperty("javax.net.ssl.trustStore", "target/server/keystore.p12")))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** api / backend / config / h5 for the app's hosts, null for any other. */
    static String hostKind(String host) {
        if (host.matches("api(-dev|-test|-pre)?\\.sample-app\\.example")) return "api";
        if (host.matches("backend(-dev|-test|-pre)?\\.sample-app\\.example")) return "backend";
        if (host.matches("remote-configs(-test|-pre)?\\.sample-app\\.example")) return "config";
        if (host.matches("h5-cms(-dev|-pre)?\\.sample-app\\.example")) return "h5";
        return null;
    }

    /** The kind of host that serves a path, by HostSwitchInterceptor's rules. */
    static String pathKind(String path) {
        if (path.startsWith("/wdlifeApp/") || path.startsWith("/wdlifeMp/")) return "config";
        for (String s : GATEWAY) if (path.contains(s)) return "api";
        return "backend";
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            lastHost = host;
            lastHeaders = ex.getRequestHeaders();
            hits.merge(path, 1, Integer::sum);
            String kind = hostKind(host);
            byte[] in = ex.getRequestBody().readAllBytes();
            if ("h5".equals(kind)) {
                serveStatic(ex, "/h5" + (path.endsWith("/") ? path + "index.html" : path));
            } else if (kind == null || !kind.equals(pathKind(path))) {
                send(ex, 404, "application/json", envelope("404", "no " + path + " on " + host, null));
            } else if (kind.equals("config")) {
                serveStatic(ex, path);
            } else {
                synchronized (this) {
                    answer(ex, path, new String(in, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private void answer(HttpExchange ex, String path, String text) throws IOException {
        String method = ex.getRequestMethod();
        Handler h = routes.get(method + " " + path);
        if (h == null) {
            boolean other = routes.containsKey("GET " + path) || routes.containsKey("POST " + path);
            send(ex, other ? 405 : 404, "application/json", envelope(other ? "405" : "404", method + " " + path, null));
            return;
        }
        String result;
        int status = 200;
        try {
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            Req r = new Req(store, ex.getRequestURI().getRawQuery(),
                    body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                    ex.getRequestHeaders().getFirst("Authorization"));
            result = envelope("0", "success", h.handle(r));
        } catch (ApiError e) {
            result = envelope(e.code, e.getMessage(), null);
        } catch (com.google.gson.JsonParseException e) {
            result = envelope("400", "请求体不是合法的JSON", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = envelope("500", String.valueOf(e), null);
        }
        send(ex, status, "application/json", result);
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        // An image CDN's "<image url>?imageInfo" (Qiniu): the image's size, no envelope, from data.json "images".
        if ("imageInfo".equals(ex.getRequestURI().getRawQuery())) {
            JsonElement info;
            synchronized (this) {
                info = store.data.getAsJsonObject("images").get(path);
            }
            if (info == null) send(ex, 404, "application/json", envelope("404", "no image " + path, null));
            else send(ex, 200, "application/json", gson.toJson(info));
            return;
        }
        Path file = staticDir.resolve(path.substring(1)).normalize();
        Served served = files.get(path);
        if (!ex.getRequestMethod().equals("GET") || served == null
                && (!file.startsWith(staticDir) || !Files.isRegularFile(file))) {
            send(ex, 404, "application/json", envelope("404", "no file " + path, null));
            return;
        }
        String name = file.toString();
        String type = name.endsWith(".html") ? "text/html" : name.endsWith(".css") ? "text/css"
                : name.endsWith(".js") ? "application/javascript" : "application/json";
        if (served == null) send(ex, 200, type, Files.readString(file, StandardCharsets.UTF_8));
        else send(ex, type, served);
    }

    private static void send(HttpExchange ex, String type, Served served) throws IOException {
        byte[] bytes = served.content();
        int half = served.gate() == null ? bytes.length : bytes.length / 2;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, 0, half);
            out.flush();
            if (served.gate() != null) served.gate().await(30, java.util.concurrent.TimeUnit.SECONDS);
            out.write(bytes, half, bytes.length - half);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private String envelope(String code, String msg, JsonElement data) {
        return gson.toJson(obj("code", code, "msg", msg, "data", data));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
