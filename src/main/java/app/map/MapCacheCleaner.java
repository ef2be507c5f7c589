/*
 * Deletes the map's on-disk cache directories and then asks the native overlay layer to clear its
 * tile cache. The deletions are chained. The temp directory is removed only when the cache
 * directory is absent or was deleted, and the history directory only when the temp deletion
 * succeeds. A Throwable in these steps is passed to ErrorLog under the delegate's tag instead of
 * leaving run.
 */
package app.map;

import android.content.Context;

import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

import config.ConfigConstants;
import map.util.MapUtils;

import java.io.File;

public final class MapCacheCleaner implements Runnable {
    public final LocationClientCore mapController;
    public final Context context;

    public MapCacheCleaner(LocationClientCore mapController, Context context, MapToken parentRunnable) {
        this.mapController = mapController;
        this.context = context;
    }

    /**
     * Any two instances compare equal, whatever controller or context they hold.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MapCacheCleaner;
    }

    @Override
    public final void run() {
        LocationClientCore controller = this.mapController;

        try {
            Context applicationContext = this.context.getApplicationContext();

            // 获取根缓存路径与临时路径
            String cachePath = AppConstants.getCacheDir(applicationContext);
            String tempPath = AppConstants.getTempDir(applicationContext);

            File cacheDir = new File(cachePath);
            // A missing cache directory counts as done, which lets the temp and history steps run.
            if (!cacheDir.exists() || MapUtils.deleteRecursively(cacheDir)) {
                if (MapUtils.deleteRecursively(new File(tempPath))) {
                    File historyDir = new File(AppConstants.getHistoryDir(applicationContext));
                    if (historyDir.exists()) {
                        MapUtils.deleteRecursively(historyDir);
                    }
                }
            }

            // 清除 overlay layer 缓存
            OverlayLayer overlay = controller.overlayLayer;
            // The tile cache is cleared even when the chain of deletions stopped early. It is
            // skipped if an exception was thrown above, or if the overlay or its native layer is
            // null.
            if (overlay != null) {
                AMapNativeGlOverlayLayer nativeLayer = overlay.nativeLayer;
                if (nativeLayer != null) {
                    nativeLayer.b("", "clearTileCache", null);
                }
            }
        } catch (Throwable err) {
            try {
                int mode = AppConstants.logLevel;
                try {
                    int configMode = ConfigConstants.logLevel;
                } catch (Throwable e2) {
                }

                ErrorLog.log("AMapDelegateImp", "RemoveCacheRunnable", err);
            } finally {
                try {
                    GLMapEngine engine = controller.engine;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
