package config;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import looper.LooperHolder;
import remoteconfig.BaseTask;

/**
 * The cloud configuration of the location SDK, one JSON object for the process. The cloud updater
 * replaces config under lock and then calls notifyChanged; every task registered with addListener
 * is then run again on the looper it was registered with.
 */
public final class ConfigHolder implements ConfigReader {
    public static final ConfigHolder instance = new ConfigHolder();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public JSONObject config = new JSONObject();
    /** Key under which the fetched configuration is cached on disk. */
    public String cacheKey = "cloud_config";
    public volatile boolean loaded;

    public final ArrayList<BaseTask> tasks = new ArrayList<>();
    public final ArrayList<Handler> handlers = new ArrayList<>();

    private ConfigHolder() {
    }

    /** Registers task to run on holder's looper (the main looper without one), and runs it now. */
    public void addListener(BaseTask task, LooperHolder holder) {
        register(task, holder != null ? holder.looper : null);
    }

    public void register(BaseTask task, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        synchronized (tasks) {
            tasks.add(task);
            handlers.add(handler);
        }
        handler.post(task);
    }

    /** Runs every registered task again for a changed configuration. */
    public void notifyChanged(int reason, JSONObject newConfig) {
        ArrayList<BaseTask> currentTasks;
        ArrayList<Handler> currentHandlers;
        synchronized (tasks) {
            currentTasks = new ArrayList<>(tasks);
            currentHandlers = new ArrayList<>(handlers);
        }
        for (int i = 0; i < currentTasks.size(); i++) {
            currentHandlers.get(i).post(currentTasks.get(i));
        }
    }

    public Object get(String key) {
        lock.readLock().lock();
        try {
            return config == null ? null : config.opt(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            return "true".equalsIgnoreCase((String) value) || "1".equals(value);
        }
        return defaultValue;
    }

    @Override
    public int getInt(int defaultValue, String key) {
        return (int) getLong(defaultValue, key);
    }

    @Override
    public long getLong(long defaultValue, String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value == null || value == JSONObject.NULL ? defaultValue : value.toString();
    }

    @Override
    public JSONObject getJson(String key, JSONObject defaultValue) {
        Object value = get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (Exception ignored) {
            }
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        lock.readLock().lock();
        try {
            return String.valueOf(config);
        } finally {
            lock.readLock().unlock();
        }
    }
}
