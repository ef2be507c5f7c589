// Stand-in for the pay library's cashier host (the billing service of the web cashier,
// "/trx/sd/nonenativeali/..."): a small HTTP server on 127.0.0.1 that the app reaches through its
// "localCashierURL" setting. Plain: it hands each pay-url request an sdk info for the order it
// carries, and its pay page shows every payment unpaid.
package cashier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CashierHost {

    /** sdk info handed out -> the pay info of the order it was asked for. */
    public final Map<String, String> payments = new ConcurrentHashMap<>();
    private final HttpServer http;

    private CashierHost(HttpServer http) {
        this.http = http;
    }

    /** Starts the cashier on the loopback address (0 = any free port). */
    public static CashierHost start(int port) throws IOException {
        CashierHost host = new CashierHost(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        host.http.createContext("/trx/sd/nonenativeali/url", host::payUrl);
        host.http.createContext("/trx/sd/nonenativeali/auth", host::payPage);
        host.http.start();
        return host;
    }

    /** The base URL the app takes as its localCashierURL preference. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** POST {appId, payInfo}: answers the sdk info the pay page is opened with. */
    private void payUrl(HttpExchange ex) throws IOException {
        String payInfo = null;
        try (InputStream in = ex.getRequestBody()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (body.has("payInfo") && !body.get("payInfo").isJsonNull()) {
                payInfo = body.get("payInfo").getAsString();
            }
        } catch (RuntimeException e) {
            // not JSON: no pay info
        }
        if (payInfo == null || payInfo.isEmpty()) {
            reply(ex, 400, "payInfo is required");
            return;
        }
        String sdkInfo = UUID.randomUUID().toString().replace("-", "");
        payments.put(sdkInfo, payInfo);
        reply(ex, 200, sdkInfo);
    }

    /** GET ?appId=..&sdkInfo=..: the pay page of a payment handed out; it is never paid here. */
    private void payPage(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String sdkInfo = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("sdkInfo=")) {
                sdkInfo = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        if (sdkInfo == null || !payments.containsKey(sdkInfo)) {
            reply(ex, 404, "no such payment");
            return;
        }
        reply(ex, 200, "<html><body><p>未支付</p></body></html>");
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", code == 200 && text.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
