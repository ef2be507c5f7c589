/*
 * Keeps a concurrent key-to-object map that is loaded from, and written back to, one JSON file.
 * The file sits in a cache directory named after the value class, and its name is the SHA-1 hex of
 * the cache key. The constructor reads the file once and rebuilds each value through its
 * JSONObject constructor. Each put updates memory at once and counts towards the threshold;
 * reaching it writes a snapshot of the whole map, either inline or on the shared executor. The
 * dirty flag, guarded by the instance monitor, lets only one write start at a time.
 */
package app.support;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.callback.MultiListener;
import app.download.TaskRunnable;
import app.flow.TabStyleHelper;
import map.util.MapUtils;

public final class DiskCache<T extends JsonProvider> {

    public final String cacheKey;
    public final Class<T> valueClass;
    public final MultiListener store;
    public final ConcurrentHashMap<String, T> entries = new ConcurrentHashMap<>();
    /**
     * Number of puts that triggers a write; zero or below makes every put write.
     */
    public final int threshold;

    /**
     * Set while a snapshot write is under way. pendingCount counts puts since the last write
     * began, and both change only under this object's monitor.
     */
    public boolean dirty = false;
    public int pendingCount = 0;

    public DiskCache(String cacheKey, Class<T> valueClass, int threshold) {
        this.valueClass = valueClass;
        this.threshold = threshold;
        this.cacheKey = cacheKey;

        MultiListener resolvedStore = null;
        // If the store cannot be built it stays null; the cache then works in memory only and
        // writeToFile does nothing.
        try {
            resolvedStore = new MultiListener(MapUtils.getCacheDirPath() + "/" + valueClass.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.store = resolvedStore;

        if (store == null || valueClass == null) return;

        byte[] raw = null;
        {
            File file = new File((String) store.target, MultiListener.sha1Hex(this.cacheKey));
            byte[] buffer = null;
            FileInputStream fis = null;
            boolean success = false;
            // A missing file reports a lastModified of 0, so it takes the delete branch and
            // nothing is read.
            try {
                // Cached data older than two days is discarded.
                if (file.lastModified() + 172800000L < new Date().getTime()) {
                    file.delete();
                } else {
                    buffer = new byte[(int) file.length()];
                    fis = new FileInputStream(file);
                    // read returns 0 for a zero-length buffer, so an empty file leaves success
                    // false and nothing is parsed.
                    success = fis.read(buffer) != 0;
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
            }
            if (success) {
                raw = buffer;
            }
        }

        try {
            // The file holds one JSON object whose keys are entry keys and whose values are the
            // entries' own JSON objects, e.g. {"k":{...}}.
            if (raw == null || raw.length == 0) return;
            JSONObject json = new JSONObject(new String(raw));
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    JSONObject inner = json.getJSONObject(key);
                    // T must have a public constructor taking a JSONObject, since getConstructor
                    // finds only public ones.
                    T value = valueClass.getConstructor(JSONObject.class).newInstance(inner);
                    entries.put(key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The first entry that cannot be rebuilt ends loading; entries read before it
                    // stay in the map.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void put(String key, T value, boolean synchronous) {
        // Keys that TabStyleHelper.isEmpty rejects are dropped without storing anything.
        if (TabStyleHelper.isEmpty(key)) return;

        entries.put(key, value);

        int count;
        synchronized (this) {
            // The count is taken inside the lock, so each put sees its own number. With threshold
            // 3, the first two puts only store and the third starts a write.
            count = ++pendingCount;
        }

        if (count >= threshold) {
            synchronized (this) {
                // While a write is running the counter is not reset, so every later put retries
                // until the flag clears.
                if (dirty) {
                    return;
                }
                dirty = true;
                pendingCount = 0;
            }
            // The write works on a HashMap copy, so later puts can change entries while the file
            // is built.
            HashMap<String, T> snapshot = new HashMap<>(entries);
            if (synchronous) {
                writeToFile(snapshot);
            } else {
                // The async path hands this cache and the snapshot to a TaskRunnable on the shared
                // executor, and put returns without waiting.
                TaskRunnable task = new TaskRunnable(1, this, snapshot, false);
                TaskExecutor.executor.submit(task);
            }
        }
    }

    public final void writeToFile(HashMap<String, T> snapshot) {
        if (store == null || snapshot.isEmpty()) return;

        JSONObject json = new JSONObject();
        Set<String> keys = snapshot.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String k = it.next();
            T v = snapshot.get(k);
            // Null values, and entries whose toJson returns null or throws, are left out of the
            // file; a failing entry drops only itself.
            if (v == null) continue;
            try {
                JSONObject entryJson = v.toJson();
                if (entryJson != null) {
                    json.put(k, entryJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // JSONObject prints as at least "{}", so the bytes are never empty. dirty is therefore
        // cleared below even when opening or writing the file failed.
        byte[] bytes = json.toString().getBytes();
        if (bytes != null && bytes.length != 0) {
            if (this.cacheKey != null) {
                File file = new File((String) store.target, MultiListener.sha1Hex(this.cacheKey));
                FileOutputStream fos = null;
                try {
                    // FileOutputStream without append replaces the whole file, so each write
                    // stores the complete snapshot.
                    fos = new FileOutputStream(file);
                    fos.write(bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            synchronized (this) {
                dirty = false;
            }
        }
    }
}
