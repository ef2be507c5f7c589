package upload;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.AppBindingHolder;

/**
 * The files of the current face verification upload (BackgroundTask 12): all items, sorted into
 * chameleon-prefixed (pendingList), ephemeral (retryList) and normal uploads; schedule hands the
 * next batch of normal uploads to the uploader, whose results go to the callback.
 */
public final class UploadRegistry {
    public static final UploadRegistry instance = new UploadRegistry();

    public final Object lock = new Object();
    public final ArrayList<ConfigItem> items = new ArrayList<>();
    public final ArrayList<ConfigItem> pendingList = new ArrayList<>();
    public final ArrayList<ConfigItem> retryList = new ArrayList<>();
    public final ArrayList<ConfigItem> normalList = new ArrayList<>();
    public final ArrayList<ConfigItem> inFlight = new ArrayList<>();
    public final AtomicInteger nextIndex = new AtomicInteger(0);
    public int batchSize = 3;
    public int pendingCount;
    public boolean busy;
    public AppBindingHolder callback;

    public void clear() {
        synchronized (lock) {
            items.clear();
            pendingList.clear();
            retryList.clear();
            normalList.clear();
            inFlight.clear();
        }
        nextIndex.set(0);
        pendingCount = 0;
        busy = false;
    }

    /** Starts the normal uploads from position start, at most count of them. */
    public void schedule(int start, int count, AppBindingHolder callback) {
        synchronized (lock) {
            this.callback = callback;
            inFlight.clear();
            for (int i = start; i < normalList.size() && i < start + count; i++) {
                inFlight.add(normalList.get(i));
            }
            pendingCount = inFlight.size();
            busy = pendingCount > 0;
        }
    }
}
