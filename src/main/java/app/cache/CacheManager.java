/*
 * Sets up log caching and upload. The constructor builds a disk store with fixed limits and wraps
 * it in an uploader. It fills the uploader's request parameters from the builder and a saved
 * server setting, and may start a background task over the stored batches. It then hooks an
 * activity tracker and a main-looper handler back to this manager. clear() later deletes stored
 * batch files, except those the disk store lists as uploading. The builder's root must be an
 * Application and its text fields Strings or null, because each is cast.
 */
package app.cache;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cynoria.user.activity.ActivityMessageHandler;

import app.common2.ExecutorThreadFactory;
import app.login.ui.TaskRunnable;
import app.buffer.PayResultCallback;
import app.request.RequestConfig;
import app.tasks.UploadQuotaBinding;

import prefs.SpUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CacheManager {
    public final LogBatchUploader cache;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new ExecutorThreadFactory(5));
    public final PayResultCallback store;
    public boolean started = false;
    /** Notes cache events in the app log. */
    public final CacheLog logger = new CacheLog();

    /** Writes each cache event to the app log. */
    public static final class CacheLog {
        public void log(String event) {
            app.common2.AppHelper.logInfo("CacheManager: %s", event);
        }
    }

    /** Deletes the log batches kept on disk that are not out for upload. */
    public void clear() {
        // Returns early when there is no disk store or the listing is null, which listFiles gives
        // for a missing path or a path that is not a directory.
        DiskLogStore store = cache.diskStore;
        java.io.File[] files = store == null ? null : new java.io.File(store.cacheDir).listFiles();
        if (files == null) {
            return;
        }
        for (java.io.File file : files) {
            // A null uploading set protects nothing, so every listed file is deleted. Otherwise
            // files are matched against it by absolute path string.
            if (store.uploadingPaths == null || !store.uploadingPaths.contains(file.getAbsolutePath())) {
                file.delete();
            }
        }
    }

    public CacheManager(UploadQuotaBinding builder) {
        Application appCtx = (Application)builder.root;
        DiskLogStore diskStore =
                new DiskLogStore(
                        appCtx,
                        (String)builder.uploadState,
                        (String)builder.prefs,
                        (String)builder.thirdText);

        // The three limits work out to 50, then 100 * 1024 * 1024 = 104,857,600 bytes, then 5 *
        // 86,400,000 = 432,000,000 ms, which is five days.
        diskStore.entryCount = 50;
        diskStore.fileLimit = 100 * 1024 * 1024;
        diskStore.lastWriteTime = 5 * 86400000L;//5天

        this.cache = new LogBatchUploader(this, diskStore);

        Context applicationContext = ((Application)builder.root).getApplicationContext();

        RequestConfig params = this.cache.requestParams;
        params.context = applicationContext;
        params.sideView = (String) builder.middleView;
        params.preferences = (String) builder.prefs;
        params.triggerView = (String) builder.uploadTrigger;
        params.headerView = (String) builder.firstText;
        params.titleView = (String) builder.secondText;
        // Without an upload state, appKey keeps whatever value the parameters already held.
        if (builder.uploadState != null) {
            params.appKey = (String) builder.uploadState;
        }else{
            params.getClass();
        }

        params.footerView = (String) builder.lastView;
        // Batches go to the log route of the server the app's setting names (localServerURL);
        // without that setting there is no log server and nothing is sent.
        Object server = SpUtils.get(applicationContext, "localServerURL", null);
        params.url = server == null ? null : server + "/api/v1/rest/log";
        // Uploading starts disabled, and nothing in this constructor turns it on.
        params.enabled = Boolean.FALSE;
        LogBatchUploader cache = this.cache;
        cache.activeCount = 0;
        // The background task is started only when the disk store exists and the shared send
        // executor has nothing queued.
        if (cache.diskStore != null && LogBatchUploader.sendExecutor.getQueue().isEmpty()) {
            new Thread(new TaskRunnable(22, cache)).start();
        }

        this.store = new PayResultCallback(this.cache);

        ActivityTracker tracker = new ActivityTracker();
        tracker.startedActivities = 0;
        tracker.inBackground = false;
        CacheHolder holder = new CacheHolder(this);
        // The tracker list is created on demand. The holder added to it is how the tracker reaches
        // this manager once it is registered for lifecycle callbacks.
        if (tracker.trackers == null) {
            tracker.trackers = new ArrayList();
        }

        tracker.trackers.add(holder);
        ((Application)builder.root).registerActivityLifecycleCallbacks(tracker);
        new ActivityMessageHandler(Looper.getMainLooper(), this);
    }
}
