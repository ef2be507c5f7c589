// Stand-in for the network-location service the location SDK's network client (nlclient.NlClient)
// queries at the URL of its setting "localLocationURL": an HTTP server on 127.0.0.1 that decodes
// each posted query (the version-1 query model protocol.MessageCodec encodes), keeps it, and
// answers as the codec reads an answer without a fix (result code 0, a message, an empty body: no
// point, no address). It has no cell, Wi-Fi or address data, so it locates no one.
// At aloc/updatable it stands in for the SDK's cloud-config service (cloud.CloudUpdater's request):
// it keeps each request's query and answers, gzipped, the configuration it holds (config: empty
// unless a test sets one) as the module the updater asks for.
package nlserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import modelv1.V1Body;
import modelv1.V1Query;
import protobuf.wire.ProtoReader;
import protobuf.wire.ProtoWriter;

public final class NetworkLocationServer {
    private final HttpServer http;
    /** The queries received, decoded, oldest first. */
    public final List<V1Query> queries = new CopyOnWriteArrayList<>();
    /** The cloud-config requests received (their query strings), oldest first. */
    public final List<String> configRequests = new CopyOnWriteArrayList<>();
    /** The configuration the config service hands out (a JSON object). */
    public volatile String config = "{}";

    private NetworkLocationServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the service on the port (0: any free port). */
    public static NetworkLocationServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        NetworkLocationServer server = new NetworkLocationServer(http);
        http.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            V1Query query = new V1Query();
            query.mergeFrom(new ProtoReader(body, body.length, 0));
            server.queries.add(query);
            ProtoWriter answer = new ProtoWriter();
            answer.writeInt32(1, 0);
            answer.writeString(2, "no location");
            answer.writeMessage(3, new V1Body());
            byte[] bytes = answer.output.toByteArray();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.createContext("/aloc/updatable", exchange -> {
            exchange.getRequestBody().readAllBytes();
            server.configRequests.add(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(("{\"module\":{\"aloc_config\":" + server.config + "}}").getBytes("UTF-8"));
            }
            exchange.sendResponseHeaders(200, zipped.size());
            try (OutputStream out = exchange.getResponseBody()) {
                zipped.writeTo(out);
            }
        });
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }
}
