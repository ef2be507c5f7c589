package cloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.tasks.BackgroundTask;
import looper.LooperHolder;

/**
 * Keeps the location SDK's cloud config fresh: the location thread starts it (RetryHolder) with
 * refreshTask 2500 ms after its start; refreshTask (BackgroundTask 26) starts a request
 * (BackgroundTask 25) and, while enabled, schedules itself again after refreshIntervalMillis
 * (3 hours), which the answer's own interval replaces (at least 5 minutes).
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

    public CloudUpdater(LooperHolder holder) {
        this.handler = new Scheduler(holder.looper);
        this.refreshIntervalMillis = 10800000L;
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
