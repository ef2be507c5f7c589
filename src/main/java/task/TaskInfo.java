package task;

import java.io.File;

/**
 * The identity of a download task that CacheEntry.matches compares against: its name, target file
 * and directory, and the cache key it was given (keyHolder.value, null when none).
 */
public class TaskInfo {
    public String name = "";
    public File file;
    public File directory;
    public final KeyHolder keyHolder = new KeyHolder();

    /** The task's cache key, settable after the task is built. */
    public static final class KeyHolder {
        public String value;
    }
}
