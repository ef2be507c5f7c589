package app.map;

import java.io.File;

/**
 * A disk cache kept in one directory: every entry holds valueCount values, each in its own file
 * ("key.i", written through "key.i.tmp").
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
