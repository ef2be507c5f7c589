// Stand-in for the cloud object storage the upload core (app/upload) sends picked files to: a small
// HTTP server on 127.0.0.1 that checks the upload token the server stand-in signs, takes the form
// upload, keeps the bytes in memory and serves each stored file at <url>/<key>.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A token is "accessKey:sign:policy": policy is the URL-safe Base64 of {"scope":bucket,"deadline":
 * seconds}, sign the URL-safe Base64 of its HMAC-SHA1 under the secret key. A form upload (POST /,
 * multipart token, key, file) with a forged or expired token, or a key outside its scope, is refused
 * with 401 {"error":...}; else the bytes are stored and the answer is {"key":...,"hash":...}.
 */
public final class StorageServer {
    static final String BUCKET = "cynoria-live";

    private final String accessKey = "ak-" + UUID.randomUUID();
    private final byte[] secretKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;

    static StorageServer start() throws IOException {
        StorageServer s = new StorageServer();
        s.http = BackendServer.listen(0, "storage-stand-in", s::serve);
        return s;
    }

    /** The base URL the app takes as its localStorageURL preference; files are served under it. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
    }

    /** A token for uploads into the bucket until deadline (seconds since the epoch). */
    String token(String scope, long deadline) {
        String policy = base64(BackendServer.GSON.toJson(BackendServer.obj("scope", scope, "deadline", deadline))
                .getBytes(StandardCharsets.UTF_8));
        return accessKey + ":" + base64(hmac(policy)) + ":" + policy;
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    /** Why the token may not upload this key, or null when it may. */
    private String refusal(String token, String key) {
        String[] p = token == null ? new String[0] : token.split(":");
        if (p.length != 3 || !p[0].equals(accessKey)
                || !MessageDigest.isEqual(base64(hmac(p[2])).getBytes(StandardCharsets.UTF_8), p[1].getBytes(StandardCharsets.UTF_8))) {
            return "bad token";
        }
        Map<?, ?> policy = BackendServer.GSON.fromJson(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8), Map.class);
        if (((Number) policy.get("deadline")).longValue() < System.currentTimeMillis() / 1000) return "expired token";
        String scope = (String) policy.get("scope");
        return scope.equals(BUCKET) || scope.equals(BUCKET + ":" + key) ? null : "key not in the token's scope";
    }

    private void serve(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] b = files.get(URLDecoder.decode(ex.getRequestURI().getRawPath().substring(1), StandardCharsets.UTF_8));
            reply(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, "application/octet-stream");
            return;
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Map<String, byte[]> form = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : null;
        String refused = form.get("file") == null || key == null ? "file and key are required" : refusal(token, key);
        if (refused != null) {
            json(ex, refused.endsWith("required") ? 400 : 401, BackendServer.obj("error", refused));
            return;
        }
        files.put(key, form.get("file"));
        json(ex, 200, BackendServer.obj("key", key, "hash", etag(form.get("file"))));
    }

    /** The storage's content hash: 0x16 + SHA-1 for up to one 4 MiB block, else 0x96 + SHA-1 of the blocks' SHA-1s. */
    private static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest outer = MessageDigest.getInstance("SHA-1");
            byte[] sha = null;
            for (int off = 0; off < Math.max(1, data.length); off += block) {
                MessageDigest inner = MessageDigest.getInstance("SHA-1");
                inner.update(data, off, Math.min(block, data.length - off));
                sha = inner.digest();
                outer.update(sha);
            }
            boolean one = data.length <= block;
            byte[] tag = new byte[21];
            tag[0] = (byte) (one ? 0x16 : 0x96);
            System.arraycopy(one ? sha : outer.digest(), 0, tag, 1, 20);
            return base64(tag);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start + delim.length);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                parts.put(head.substring(n + 6, head.indexOf('"', n + 6)), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void json(HttpExchange ex, int status, Object answer) throws IOException {
        reply(ex, status, BackendServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void reply(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
