package app.kickout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common2.AppLog;
import app.faceverify.FaceVerifyBridge;
import svga.ParseCallback;

/**
 * Loads SVGA animations (mount previews, entrance effects) from a URL or an already open stream
 * and hands the result to a ParseCallback on the main thread. Reading happens on a shared
 * background thread. The SVGA player of this build draws nothing, so the file is read but not
 * decoded (see SvgaVideoItem); the play callback, which would receive the animation's audio
 * files, is therefore never called.
 */
public class SvgaDownloader {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;

    public SvgaDownloader(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /**
     * Reads url (http(s), file or any scheme URL.openStream handles) in the background. The URL
     * text is the cache key of the loaded item.
     */
    public void load(URL url, ParseCallback callback, FaceVerifyBridge playCallback) {
        executor.execute(() -> {
            try {
                load(url.openStream(), url.toString(), callback, true, playCallback, url.getPath());
            } catch (Exception e) {
                reportError(e, callback, url.toString());
            }
        });
    }

    /**
     * Reads stream to its end on the calling thread and reports the item under cacheKey. With
     * closeStream the stream is closed afterwards. alias only names the animation in the log.
     */
    public void load(InputStream stream, String cacheKey, ParseCallback callback, boolean closeStream,
            FaceVerifyBridge playCallback, String alias) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            SvgaVideoItem item = new SvgaVideoItem(cacheKey, out.toByteArray());
            AppLog.logInfo("svga loaded: %s (%d bytes)", alias, item.data.length);
            if (callback != null) {
                mainHandler.post(() -> callback.onComplete(item));
            }
        } catch (IOException e) {
            reportError(e, callback, alias);
        } finally {
            if (closeStream) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Logs the failure and tells the callback (if any) on the main thread. */
    public static void reportError(Exception error, ParseCallback callback, String alias) {
        AppLog.logError("svga load failed: %s: %s", alias, error);
        if (callback != null) {
            mainHandler.post(callback::onError);
        }
    }
}
