package cloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.tasks.BackgroundTask;

/**
 * Keeps the location SDK's cloud config fresh: refreshTask (BackgroundTask 26) starts a request
 * (BackgroundTask 25) and, while enabled, schedules itself again after refreshIntervalMillis,
 * which the answer's own interval replaces (at least 5 minutes).
 */
public class CloudUpdater {
    /** Schedules and cancels the refresh on one looper. */
    public static final class Scheduler {
        private final Handler handler;

        public Scheduler(Looper looper) {
            this.handler = new Handler(looper);
        }

        public void schedule(Runnable task, long delayMillis) {
            handler.postDelayed(task, delayMillis);
        }

        public void cancel(Runnable task) {
            handler.removeCallbacks(task);
        }
    }

    public volatile boolean enabled;
    public volatile long refreshIntervalMillis;
    public final Scheduler handler;
    public final Runnable refreshTask = new BackgroundTask(26, this);

    public CloudUpdater(Looper looper, long refreshIntervalMillis) {
        this.handler = new Scheduler(looper);
        this.refreshIntervalMillis = refreshIntervalMillis;
    }

    /** The module the update request asks for. */
    public static String moduleKey() {
        return "aloc_config";
    }

    /**
     * The config of the module in an answer ({"module": {key: {...}}}, or the module object
     * itself); null when the text is not such JSON.
     */
    public static JSONObject parseResponse(String text) {
        try {
            JSONObject answer = new JSONObject(text);
            JSONObject modules = answer.optJSONObject("module");
            JSONObject module = modules != null ? modules.optJSONObject(moduleKey()) : answer.optJSONObject(moduleKey());
            return module;
        } catch (Exception e) {
            return null;
        }
    }
}
