// Stand-in for the app's own backend (RetrofitClient's server): a small HTTP server on 127.0.0.1
// that serves every endpoint of the app's Retrofit interfaces from the in-memory State, answering
// in the ApiResponse envelope {"code":200,"msg":"...","result":...}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Start it with {@link #start(int)} (port 0 picks a free port) or from the command line with the
 * port as the only argument. Paths ending in "/pass" are open; every other path needs the token of
 * a login in the X-Access-Token header, else it answers code 401 (1010 when the same account has
 * logged in again since).
 */
public final class BackendServer {

    public interface Handler {
        Object handle(Req r);
    }

    /** An answer with a code other than 200; result may carry data, as some app callbacks read it. */
    public static final class ApiError extends RuntimeException {
        final int code;
        final transient Object result;

        ApiError(int code, String msg, Object result) {
            super(msg);
            this.code = code;
            this.result = result;
        }
    }

    static ApiError fail(String msg) {
        return new ApiError(500, msg, null);
    }

    static ApiError fail(int code, String msg) {
        return new ApiError(code, msg, null);
    }

    /** One request: the signed-in account (null on open paths without a token), query and body. */
    public static final class Req {
        public final State.Account user;
        public final Map<String, String> query;
        public final JsonObject body;

        Req(State.Account user, Map<String, String> query, JsonObject body) {
            this.user = user;
            this.query = query;
            this.body = body;
        }

        /** A parameter from the body, else the query; null when absent or JSON null. */
        public String str(String key) {
            if (body != null && body.has(key) && !body.get(key).isJsonNull()) {
                JsonElement e = body.get(key);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(key);
        }

        public String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) throw fail(400, key + " is required");
            return v.trim();
        }

        public Long lng(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) return null;
            try {
                return new BigDecimal(v.trim()).longValue();
            } catch (NumberFormatException e) {
                throw fail(400, key + " is not a number");
            }
        }

        public long needLong(String key) {
            Long v = lng(key);
            if (v == null) throw fail(400, key + " is required");
            return v;
        }

        public int num(String key, int def) {
            Long v = lng(key);
            return v == null ? def : v.intValue();
        }

        public BigDecimal dec(String key) {
            String v = need(key);
            try {
                return new BigDecimal(v);
            } catch (NumberFormatException e) {
                throw fail(400, key + " is not a number");
            }
        }

        public JsonElement json(String key) {
            return body == null ? null : body.get(key);
        }

        /** The signed-in account; only open paths can reach a handler without one. */
        public State.Account me() {
            if (user == null) throw fail(401, "please log in");
            return user;
        }
    }

    static final Gson GSON = new GsonBuilder().create();

    private final State state;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-stand-in-timer");
        t.setDaemon(true);
        return t;
    });
    private StorageServer storage;

    BackendServer(State state) {
        this.state = state;
        AccountRoutes.register(this, state);
        SocialRoutes.register(this, state);
        LiveRoutes.register(this, state);
        WalletRoutes.register(this, state);
        AppRoutes.register(this, state);
    }

    void get(String path, Handler h) {
        routes.put("GET " + path, h);
    }

    void post(String path, Handler h) {
        routes.put("POST " + path, h);
    }

    /** Runs a job of the server's own on the state after a delay (in milliseconds). */
    void later(long delay, Runnable job) {
        timer.schedule(() -> {
            synchronized (state) {
                job.run();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /** Starts a server with freshly seeded state on the loopback address (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(new State());
        server.http = listen(port, "backend-stand-in", server::serve);
        LogRoutes.register(server.http, server.state);
        server.storage = StorageServer.start();
        return server;
    }

    /** A started HTTP server on the loopback address whose requests all go to the handler. */
    static HttpServer listen(int port, String threadName, HttpHandler handler) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, threadName);
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app takes as its localServerURL preference. */
    public String url() {
        String host = http.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port();
    }

    public State state() {
        return state;
    }

    /** The cloud storage stand-in started with this server; the app takes its url() as localStorageURL. */
    public StorageServer storage() {
        return storage;
    }

    /** "GET /path" keys of every served endpoint. */
    public List<String> routes() {
        return new ArrayList<>(routes.keySet());
    }

    public void stop() {
        http.stop(0);
        timer.shutdownNow();
        storage.stop();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Handler h = routes.get(ex.getRequestMethod() + " " + path);
        if (h == null) {
            reply(ex, 404, "{\"code\":404,\"msg\":\"no such endpoint: " + path.replace("\"", "") + "\"}");
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonObject body = null;
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                }
            }
            Object result;
            synchronized (state) {
                String token = ex.getRequestHeaders().getFirst("X-Access-Token");
                State.Account user = state.accountByToken(token);
                if (user == null && !path.endsWith("/pass")) {
                    boolean elsewhere = token != null && state.replacedTokens.contains(token);
                    throw fail(elsewhere ? 1010 : 401, elsewhere ? "logged in on another device" : "token expired");
                }
                result = h.handle(new Req(user, query, body));
            }
            out.put("code", 200);
            out.put("msg", "success");
            out.put("result", result);
        } catch (ApiError e) {
            out.put("code", e.code);
            out.put("msg", e.getMessage());
            out.put("result", e.result);
        } catch (RuntimeException e) {
            out.put("code", 500);
            out.put("msg", String.valueOf(e));
        }
        reply(ex, 200, GSON.toJson(out));
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    // ---- shared helpers for the route classes ----

    /** A JSON object from key/value pairs, in order; null values are left out of the JSON. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The page shape of ResponsePageEntity: {"data":[...],"finish":true|false}, by current/pageSize. */
    static Map<String, Object> page(List<?> all, Req r) {
        int current = Math.max(1, r.num("current", 1));
        int size = Math.max(1, r.num("pageSize", 10));
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        return obj("data", new ArrayList<>(all.subList(from, to)), "finish", to >= all.size());
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println("backend stand-in listening on " + server.url() + " (" + server.routes().size() + " endpoints)");
        System.out.println("storage stand-in listening on " + server.storage().url());
    }
}
