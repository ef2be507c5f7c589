/*
 * Decides whether a cache entry describes the same download as a TaskInfo by comparing names,
 * files, directories and keys.
 */
package cache;

import task.TaskInfo;

import java.io.File;

public abstract class CacheEntry {
    public static final File EMPTY_FILE = new File("");

    /**
     * An empty name or an empty directory never matches. An equal file matches at once. Otherwise
     * the directory must be equal and both keys must be non-null and equal.
     */
    public final boolean matches(TaskInfo other) {
        if (!getName().equals(other.name)) {
            return false;
        }
        if (getName().equals("") || getDirectory().equals(EMPTY_FILE)) {
            return false;
        }
        if (getFile().equals(other.file)) {
            return true;
        }
        if (!getDirectory().equals(other.directory)) {
            return false;
        }
        String thisKey = getKey();
        String otherKey = other.keyHolder.value;
        return otherKey != null && thisKey != null && otherKey.equals(thisKey);
    }

    public abstract String getKey();

    public abstract int getPriority();

    public abstract File getDirectory();

    public abstract File getFile();

    public abstract String getName();
}
