package app.estimate;

import android.os.SystemClock;

import app.common.MultiTypeHandler;
import app.store.KeyValueStore;

/**
 * Estimates how often a kind of scan arrives: the running mean of the intervals between recorded
 * scans (ms), kept in the SDK's key-value file under name so it survives restarts. Saving runs on
 * handler's thread.
 */
public class DeviceEstimator {
    public final String name;
    public final MultiTypeHandler handler;
    public final int index;
    public long lastRecordTime;
    public long meanInterval;
    public int count;

    public DeviceEstimator(String name, MultiTypeHandler handler, int index) {
        this.name = name;
        this.handler = handler;
        this.index = index;
    }

    /** Reads the saved estimate ("mean,count"). */
    public synchronized void load() {
        String saved = KeyValueStore.getInstance().getString(name, null);
        if (saved == null) {
            return;
        }
        String[] parts = saved.split(",");
        try {
            meanInterval = Long.parseLong(parts[0]);
            count = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        } catch (NumberFormatException ignored) {
        }
    }

    public synchronized void record() {
        long now = SystemClock.elapsedRealtime();
        if (lastRecordTime > 0) {
            long interval = now - lastRecordTime;
            meanInterval = (meanInterval * count + interval) / (count + 1);
            count++;
            final String value = meanInterval + "," + count;
            Runnable save = new Runnable() {
                @Override
                public void run() {
                    KeyValueStore store = KeyValueStore.getInstance();
                    store.put(name, value);
                    store.save();
                }
            };
            if (handler != null) {
                handler.post2(save);
            } else {
                save.run();
            }
        }
        lastRecordTime = now;
    }
}
