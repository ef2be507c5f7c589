// Stand-in for the network monitor's log service, the server the app's log store (app/cache) uploads
// to: one batch per POST, framed and gzip-compressed as app.context.ContextUtils.buildGzipPayload
// writes it; a batch that unpacks is kept decoded in State.logBatches and answered 200, any other
// body 400 (the app keeps it for a later try).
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
            // The frame: version 1, then 1, 9, 0, 0, then the gzip data.
            if ("POST".equals(ex.getRequestMethod()) && body.length > 5 && body[0] == 1 && body[1] == 1 && body[2] == 9) {
                try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body, 5, body.length - 5))) {
                    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    synchronized (st) {
                        st.logBatches.add(BackendServer.obj("appKey", ex.getRequestHeaders().getFirst("appKey"), "text", text));
                    }
                    status = 200;
                } catch (IOException e) {
                    status = 400;
                }
            }
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
    }
}
