package com.google.android.material.button;

import java.util.Comparator;
import java.util.Map;

import app.estimate.AbstractEstimator;
import app.estimate.CacheEntry;
import storage.TimedValue;

/**
 * The project's own ordering of an estimator's keys that the obfuscator left in Material's button
 * package (Material has no class of this name): most recently seen first, so trimming the sorted
 * list from the end drops the stalest entries. kind names what the entries hold: 1 CacheEntry
 * (wall-clock lastSeen), 3 TimedValue (elapsed-realtime lastSeen); target is the estimator.
 */
public final class LastSeenComparator implements Comparator<Object> {
    public final int kind;
    public final Object target;

    public LastSeenComparator(int kind, Object estimator) {
        this.kind = kind;
        this.target = estimator;
    }

    @Override
    public final int compare(Object first, Object second) {
        Map entries = ((AbstractEstimator) target).entries;
        long seenFirst;
        long seenSecond;
        if (this.kind == 1) {
            seenFirst = ((CacheEntry) entries.get(first)).lastSeen;
            seenSecond = ((CacheEntry) entries.get(second)).lastSeen;
        } else {
            seenFirst = ((TimedValue) entries.get(first)).lastSeen;
            seenSecond = ((TimedValue) entries.get(second)).lastSeen;
        }
        return Long.compare(seenSecond, seenFirst);
    }
}
