/*
 * Base for loaders that keep one downloaded file in a cache directory. Subclasses supply the tag,
 * the base URL and the ready-file handler, while FileDownloadCallback clears downloading and
 * reports ready files. Construction creates the directory or prunes files older than 30 days, then
 * makes a message dispatcher on the given looper.
 */
package app.download;

import app.context.ContextUtils;
import app.prefs.LoginRedirector;
import looper.LooperHolder;
import app.common.MultiTypeHandler;
import util.LocationUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Subclasses give a tag and the base URL files are fetched from, and handle a ready file. Stored strings are keyed by keyPrefix.
 */
public abstract class FileLoader {
    public final MultiTypeHandler cache;
    public final ActionDispatcher callbacks;
    public final String cacheDir;
    /**
     * Volatile, so the download callback's reset is seen by other threads.
     */
    public volatile boolean downloading;
    /**
     * May be null. isFileReady covers both null and a file that is gone.
     */
    public File file;
    public int failCount = 0;
    public final String keyPrefix;

    public abstract String getTag();

    public abstract String getBaseUrl();

    public abstract void onFileReady(File file, boolean downloaded);

    public FileLoader(String keyPrefix, String cacheDir, LooperHolder looperHolder) {
        this.keyPrefix = keyPrefix;
        this.cacheDir = cacheDir;
        // An empty cache directory skips both creation and pruning.
        if (!LocationUtil.isEmpty(cacheDir)) {
            File dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            } else if (dir.exists()) {
                // Delete cached files older than 30 days
                long currentTimeMillis = System.currentTimeMillis();
                if (dir.isFile()) {
                    // 2592000000 ms is 30 × 86,400,000 ms, that is, 30 days.
                    if (dir.isFile() && currentTimeMillis - dir.lastModified() > 2592000000L) {
                        dir.delete();
                    }
                } else {
                    // Breadth-first walk with a list used as a queue. Subdirectories are queued
                    // and only old regular files are deleted, so directories are kept.
                    ArrayList<File> list = new ArrayList<>();
                    list.add(dir);
                    while (list.size() > 0) {
                        // listFiles returns null for unreadable entries, which are skipped.
                        File[] files = list.remove(0).listFiles();
                        if (files != null && files.length > 0) {
                            for (File child : files) {
                                if (child.isDirectory()) {
                                    list.add(child);
                                } else if (child.isFile() && child.isFile()
                                        && currentTimeMillis - child.lastModified() > 2592000000L) {
                                    child.delete();
                                }
                            }
                        }
                    }
                }
            }
        }
        // The dispatcher is created with a null callback.
        this.cache = ContextUtils.cache.createDispatcher(looperHolder, null);
        // A kind 0 dispatcher, whose target is a bare Object.
        this.callbacks = new ActionDispatcher(0);
    }

    public final String readPref(String key) {
        // Returns an empty string when the key has never been stored.
        return LoginRedirector.getString(this.keyPrefix + key, "");
    }

    public final boolean isFileReady() {
        File file = this.file;
        return file != null && file.exists();
    }
}
