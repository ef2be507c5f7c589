package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A map download hands each chunk to its callback with the chunk's place in the file. */
public class DownloadTaskTest {

    @Test
    public void resumeAnsweredWithTheWholeFileStartsAtTheFilesFirstByte() throws Exception {
        // The server ignores the range and answers 200 with the whole five-byte file.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/logo", exchange -> {
            byte[] body = "abcde".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            List<Long> offsets = new ArrayList<>();
            CountDownLatch finished = new CountDownLatch(1);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo";
            new DownloadTask(new HttpRequestParams(1, url), 3L, -1L, false).start(new DownloadCallback() {
                @Override
                public void onDownload(byte[] bytes, long offset) {
                    offsets.add(offset);
                }

                @Override
                public void onFinish() {
                    finished.countDown();
                }

                @Override
                public void onException(Throwable throwable) {
                    finished.countDown();
                }

                @Override
                public void onStop() {
                    finished.countDown();
                }
            });
            assertTrue(finished.await(10, TimeUnit.SECONDS));
            assertEquals(0L, (long) offsets.get(0));
        } finally {
            server.stop(0);
        }
    }
}
