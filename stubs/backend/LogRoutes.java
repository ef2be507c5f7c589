// Stand-in for the network monitor's log service, the server the app's log store (app/cache) uploads
// to: one batch per POST, framed and gzip-compressed as app.context.ContextUtils.buildGzipPayload
// writes it (byte 1, the gzip data's length in 3 bytes, 1, 9, 0, 0, the gzip data; unpacked, the
// header's length in 2 bytes, the header, then the entries); a batch that unpacks with matching
// lengths is kept decoded in State.logBatches (header and entries as text) and answered 200, any
// other body 400 (the app keeps it for a later try).
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

final class LogRoutes {

    private LogRoutes() {
    }

    static void register(HttpServer http, State st) {
        http.createContext("/api/v1/rest/log", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            int status = 400;
            // The frame: version 1, the gzip data's length (3 bytes, most significant first), then
            // 1, 9, 0, 0, then the gzip data.
            if ("POST".equals(ex.getRequestMethod()) && body.length > 8 && body[0] == 1
                    && ((body[1] & 0xff) << 16 | (body[2] & 0xff) << 8 | body[3] & 0xff) == body.length - 8
                    && body[4] == 1 && body[5] == 9) {
                try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body, 8, body.length - 8))) {
                    byte[] data = in.readAllBytes();
                    // Unpacked: the header's length (2 bytes, most significant first), the header, the entries.
                    int headerLength = data.length < 2 ? -1 : (data[0] & 0xff) << 8 | data[1] & 0xff;
                    if (headerLength >= 0 && 2 + headerLength <= data.length) {
                        String header = new String(data, 2, headerLength, StandardCharsets.UTF_8);
                        String text = new String(data, 2 + headerLength, data.length - 2 - headerLength, StandardCharsets.UTF_8);
                        synchronized (st) {
                            st.logBatches.add(BackendServer.obj("appKey", ex.getRequestHeaders().getFirst("appKey"), "header", header, "text", text));
                        }
                        status = 200;
                    }
                } catch (IOException e) {
                    status = 400;
                }
            }
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
    }
}
