package storage;

import android.os.Handler;

import java.io.File;
import java.util.LinkedList;

/**
 * Keeps log lines in memory and, every 60 s while open (flushTask, TaskRunnable 11), writes them
 * encrypted under key to file when something changed.
 */
public class CacheWriter {
    public final LinkedList<LogLine> lines = new LinkedList<>();
    public final String key;
    public final File file;
    public final Handler handler;
    public Runnable flushTask;
    public volatile boolean closed;
    public volatile boolean dirty;

    public CacheWriter(String key, File file, Handler handler) {
        this.key = key;
        this.file = file;
        this.handler = handler;
    }
}
