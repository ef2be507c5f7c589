/*
 * Records one named trace: its start time, a short name taken from after the last slash, and lists
 * and maps for events, counters, merge counts, tags, children and attributes. mergeChild folds a
 * child in three ways. It counts the child under its short name. For a reported child, it counts
 * each pending event under a combined key. It keeps only non-local children in the events list.
 */
package app.stat;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import event.PendingEvent;

public final class Trace {

    public final String name;
    public final String shortName;
    public final long startTime;

    /**
     * Local children are still counted by mergeChild but are kept out of the parent's events list.
     */
    public final boolean isLocal;
    /**
     * Only reported children have their pending events counted during a merge.
     */
    public final boolean isReported;

    public final LinkedList events;
    public final LinkedList finishedEvents;
    public LinkedList pendingEvents;

    public final ConcurrentHashMap counters;
    public final ConcurrentHashMap merged;
    public ConcurrentHashMap tags;

    public final LinkedList children;
    public final ConcurrentHashMap attributes;

    public Trace(String name, boolean local, boolean reported) {
        // Uptime is monotonic and excludes deep sleep, so later differences measure elapsed
        // running time.
        this.startTime = SystemClock.uptimeMillis();
        this.name = name;
        int start = name.lastIndexOf("/");
        // For example, "app/page/Home" becomes "Home". "Home" stays as it is, and "app/" keeps the
        // whole name because nothing follows the slash.
        if (start != -1 && name.length() > start + 1) {
            this.shortName = name.substring(start + 1);
        } else {
            this.shortName = name;
        }

        this.isLocal = local;
        this.isReported = reported;

        this.events = new LinkedList<>();
        this.finishedEvents = new LinkedList<>();
        this.pendingEvents = new LinkedList<>();
        this.counters = new ConcurrentHashMap<>();
        this.merged = new ConcurrentHashMap<>();
        this.tags = new ConcurrentHashMap<>();
        this.children = new LinkedList<>();
        this.attributes = new ConcurrentHashMap<>();
    }

    /**
     * Counts the child trace under its short name and, for reported children, under
     * the short name followed by each pending event name with a capitalized first letter.
     * Non-local children are added to the events list.
     */
    public final void mergeChild(Trace innerTrace) {
        String childName = innerTrace.shortName;
        // An empty short name arises only from an empty trace name, and such children are ignored
        // entirely.
        if (TextUtils.isEmpty(childName)) {
            return;
        }

        Integer count = (Integer) merged.get(childName);
        if (count == null) {
            merged.put(childName, 1);
        } else {
            merged.put(childName, count + 1);
        }

        if (innerTrace.isReported) {
            Iterator<PendingEvent> iterator = innerTrace.pendingEvents.iterator();
            while (iterator.hasNext()) {
                PendingEvent pending = iterator.next();
                char[] charArry = pending.name.toCharArray();
                if (charArry[0] >= 'a') {
                    // Lowers a lowercase first letter to uppercase. For example, child "Home" with
                    // pending event "load" is counted under "HomeLoad".
                    charArry[0] -= 0x20;
                }

                String key = childName + String.valueOf(charArry);
                Integer pendingCount = (Integer) merged.get(key);
                if (pendingCount == null) {
                    merged.put(key, 1);
                } else {
                    merged.put(key, pendingCount + 1);
                }
            }
        }

        // The events list is a plain LinkedList, so additions are guarded by its own lock.
        synchronized (this.events) {
            if (!innerTrace.isLocal) {
                this.events.add(innerTrace);
            }
        }
    }

    @Override
    public final String toString() {
        // Returns the full name, not the short one.
        return name;
    }
}
