package app.loader;

import app.download.ByteArrayPool;
import app.download.LoadListener;
import app.download.LoaderSource;
import app.estimate.CacheEditor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The location SDK's default HTTP client (ContextUtils.getSharedInstance(), kind 1). A request
 * editor carries the URL in entry, the headers in values and the body in store (a body makes it
 * a POST); the pool it answers with holds the status code, the response headers and the body,
 * as bytes when the editor is enabled and as a stream otherwise. A request that fails answers
 * null; a body that cannot be read leaves the pool without one.
 */
public class DefaultLoaderSource implements LoaderSource {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public final int kind;
    private final Map<CacheEditor, Future<?>> running = new ConcurrentHashMap<>();

    public DefaultLoaderSource(int kind) {
        this.kind = kind;
    }

    /**
     * Sends the request letting the platform's HTTP cache answer it.
     */
    @Override
    public ByteArrayPool loadCached(CacheEditor cacheEditor) {
        return send(cacheEditor, true);
    }

    /**
     * Sends the request to the server, bypassing any cache.
     */
    @Override
    public ByteArrayPool loadRemote(CacheEditor cacheEditor) {
        return send(cacheEditor, false);
    }

    /**
     * Cancels the request started by load for this editor, if it is still running.
     */
    @Override
    public void clear(CacheEditor cacheEditor) {
        Future<?> future = running.remove(cacheEditor);
        if (future != null) {
            future.cancel(true);
        }
    }

    /**
     * Sends the request on a background thread and hands the answer (null on failure) to the
     * listener, unless the request was cleared first.
     */
    @Override
    public void load(CacheEditor cacheEditor, LoadListener loadListener) {
        FutureTask<Void> task = new FutureTask<>(() -> {
            ByteArrayPool pool = send(cacheEditor, false);
            if (running.remove(cacheEditor) != null && loadListener != null) {
                loadListener.onLoad(pool, cacheEditor);
            }
        }, null);
        running.put(cacheEditor, task);
        executor.execute(task);
    }

    private ByteArrayPool send(CacheEditor cacheEditor, boolean useCaches) {
        if (cacheEditor == null || cacheEditor.entry == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // Quotes and braces (a JSON parameter) go percent-encoded; a header without a name is
            // not sent.
            String url = ((String) cacheEditor.entry).replace("\"", "%22").replace("{", "%7B").replace("}", "%7D");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setUseCaches(useCaches);
            if (cacheEditor.values instanceof Map) {
                for (Map.Entry<?, ?> header : ((Map<?, ?>) cacheEditor.values).entrySet()) {
                    if (!String.valueOf(header.getKey()).isEmpty()) {
                        connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                    }
                }
            }
            byte[] body = (byte[]) cacheEditor.store;
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            ByteArrayPool pool = new ByteArrayPool((byte) 0, 0);
            pool.code = connection.getResponseCode();
            pool.headers = connection.getHeaderFields();
            InputStream in = pool.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] data = pool.readBytes(in);
            if (data != null) {
                if (cacheEditor.enabled) {
                    pool.bytes = data;
                } else {
                    pool.stream = new ByteArrayInputStream(data);
                }
            }
            return pool;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
