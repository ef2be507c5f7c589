package app.cache;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cynoria.user.activity.ActivityMessageHandler;

import app.common2.ThreadFactory2;
import app.login.ui.TaskRunnable;
import pay.PayResultCallback;
import request.RequestParams;
import app.tasks.UploadQuotaBinding;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CacheManager {
    public final LogUploader2 cache;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory2(5));
    public final PayResultCallback store;
    public boolean started = false;

    public CacheManager(UploadQuotaBinding builder) {
        Application appCtx = (Application)builder.rootView;
        DiskLogStore diskStore =
                new DiskLogStore(
                        appCtx,
                        (String)builder.config,
                        (String)builder.preferences,
                        (String)builder.subtitleView);

        diskStore.entryCount = 50;
        diskStore.fileLimit = 100 * 1024 * 1024;
        diskStore.lastWriteTime = 5 * 86400000L;//5天

        this.cache = new LogUploader2(this, diskStore);

        Context applicationContext = ((Application)builder.rootView).getApplicationContext();

        RequestParams params = this.cache.requestParams;
        params.context = applicationContext;
        params.sideView = (String) builder.sideView;
        params.preferences = (String) builder.preferences;
        params.triggerView = (String) builder.triggerView;
        params.headerView = (String) builder.headerView;
        params.titleView = (String) builder.titleView;
        if (builder.config != null) {
            params.config = (String) builder.config;
        }else{
            params.getClass();
        }

        params.footerView = (String) builder.footerView;
        params.enabled = Boolean.FALSE;
        LogUploader2 cache = this.cache;
        cache.activeCount = 0;
        if (cache.diskStore != null && LogUploader2.sendExecutor.getQueue().isEmpty()) {
            new Thread(new TaskRunnable(22, cache)).start();
        }

        this.store = new PayResultCallback(this.cache);

        ActivityTracker tracker = new ActivityTracker();
        tracker.startedActivities = 0;
        tracker.inBackground = false;
        CacheHolder holder = new CacheHolder(this);
        if (tracker.trackers == null) {
            tracker.trackers = new ArrayList();
        }

        tracker.trackers.add(holder);
        ((Application)builder.rootView).registerActivityLifecycleCallbacks(tracker);
        new ActivityMessageHandler(Looper.getMainLooper(), this);
    }
}
