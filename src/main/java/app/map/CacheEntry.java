/*
 * Represents one disk-cache key: value files named key.i when committed and key.i.tmp while being
 * written, their byte lengths (the array is sized from the cache's valueCount), a dirty flag and
 * the active editor. setLengths parses the lengths from a journal line, and formatLengths writes
 * them back.
 */
package app.map;

import app.estimate.CacheEditor;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * A single entry in the disk cache.
 */
public final class CacheEntry {
    public final DiskCache cache;
    public final String key;

    /** Lengths of this entry's files. */
    public final long[] lengths;

    public boolean dirty;

    public CacheEditor currentEditor;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
    }

    /**
     * Throws IOException on a wrong field count or a non-number, but lengths parsed before the bad
     * field stay written: ["5","x"] sets lengths[0] to 5 first.
     */
    public static void setLengths(CacheEntry entry, String[] strings) throws IOException {
        if (strings.length != entry.cache.valueCount) {
            throw new IOException("unexpected journal line: " + Arrays.toString(strings));
        }
        try {
            for (int i = 0; i < strings.length; i++) {
                entry.lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            throw new IOException("unexpected journal line: " + Arrays.toString(strings));
        }
    }

    public File getCleanFile(int i) {
        return new File(cache.directory, key + "." + i);
    }

    public File getDirtyFile(int i) {
        return new File(cache.directory, key + "." + i + ".tmp");
    }

    /**
     * Each length is preceded by a space, so {12, 0} gives " 12 0".
     */
    public String formatLengths() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
