/*
 * Lazily creates one shared SDK object and, when it is enabled, builds a single offline task
 * client. The client is wired with a monitor config and a location uploader whose source flags are
 * on and whose context and settings flags are off. It then starts syncing and is registered in a
 * new dispatcher. init stores the application context and then calls initialize. initialize is
 * synchronized and only builds when no client exists, so repeated calls build at most one client.
 * enabled must be true before the call; otherwise nothing is built and a later call can still
 * build it.
 */
package sdk;

import android.content.Context;

import app.config.ConfigUpdateTask;

import app.monitor.MonitorConfig;

import app.dao.Dispatcher;

import app.dispatch.DispatcherRegistry;

import app.flags.FeatureFlag;
import app.flags.SourceFlags;

import app.location3.LocationUploader;

import app.offline.OfflineTask;

import com.bumptech.glide.SharedUtils;

public final class SdkInitializer {
    /**
     * Guards only the first creation in getInstance; later calls never take this lock.
     */
    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that reads a non-null value sees a fully constructed object.
     */
    public static volatile SdkInitializer instance;
    public OfflineTask client;
    public boolean enabled;
    public ConfigUpdateTask settings;

    /** The context the SDK was started with. */
    public Context context;

    /**
     * The first null check skips locking once the object exists. The second check, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static SdkInitializer getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        return instance;
    }

    /** Keeps the application context and builds the client if the SDK is enabled. */
    public void init(Context context) {
        // A null context leaves any previously stored context in place, and initialize still runs.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        initialize();
    }

    public final synchronized void initialize() {
        if (this.enabled && this.client == null) {
            OfflineTask offlineTask = new OfflineTask(3);

            offlineTask.first = new MonitorConfig(7, false);

            LocationUploader uploader = new LocationUploader();
            SourceFlags sourceConfig = new SourceFlags();

            sourceConfig.primaryEnabled = true;
            sourceConfig.secondaryEnabled = true;

            uploader.source = sourceConfig;
            FeatureFlag ctxConfig = new FeatureFlag();
            ctxConfig.enabled = false;

            uploader.context = ctxConfig;
            FeatureFlag setConfig = new FeatureFlag();
            setConfig.enabled = false;

            uploader.settings = setConfig;
            ((FeatureFlag) uploader.context).enabled = false;
            ((FeatureFlag) uploader.settings).enabled = false;

            offlineTask.second = uploader;
            this.client = offlineTask;
            // Sync is started before the dispatcher is created, so the registered dispatcher wraps
            // an already running task.
            offlineTask.startSync();
            OfflineTask current = this.client;
            current.getClass();
            // Stored in a static field, so this replaces any dispatcher registered earlier.
            DispatcherRegistry.dispatcher = new Dispatcher(10, current);

            SharedUtils.countStat(100230);
        }
    }
}
