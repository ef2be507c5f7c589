/*
 * Persists log batches as files of Base64-encoded encrypted JSON under a per-app, per-key,
 * per-category directory, and reads them back one file at a time for upload. saveBatch turns a
 * batch's LogEntry list into a JSON array, encrypts it with encryptKey and writes a new .log file.
 * nextBatch sorts the files, picks the first not yet handed out, decrypts and parses it, and
 * returns it as a DISK_CACHE batch. Handed-out paths are kept in uploadingPaths; UploadTask clears
 * a path and deletes its file once a disk batch is done, locking this same instance as the
 * synchronized methods do.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.bridge.MultiComparator;
import app.codec.CodecUtils;
import app.location3.LocationUploader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DiskLogStore {
    public final String cacheDir;
    public final String encryptKey;
    public int entryCount;
    public int fileLimit;
    public long lastWriteTime;
    /**
     * Absolute paths of files already returned by nextBatch or skipped as unreadable; created on
     * first use.
     */
    public HashSet uploadingPaths;

    public DiskLogStore(Context context, String appKey, String key, String category) {
        // For appKey "a", key "k" and an empty category the directory is
        // <filesDir>/emas-rest-log/a_k/common.
        String uniqueKey = appKey + "_" + key;
        this.encryptKey = key;
        if (TextUtils.isEmpty(category)) {
            category = "common";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(context.getFilesDir());
        String separator = File.separator;
        builder.append(separator).append("emas-rest-log").append(separator).append(uniqueKey);
        builder.append(separator).append(category);
        this.cacheDir = builder.toString();
        File dir = new File(this.cacheDir);
        // Created up front so that saveBatch can write into it; mkdirs also makes any missing
        // parent directories.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Reads the whole file in 4096-byte chunks, decoding each with the platform default charset,
     * and returns null if the file cannot be opened or read; the stream is closed in every case.
     */
    public static String readFile(File file) {
        BufferedInputStream inputStream;
        StringBuilder sb = new StringBuilder();
        byte[] buffer = new byte[4096];
        inputStream = null;
        try {
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(new String(buffer, 0, read));
                }
                return sb.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            CodecUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Walks directories depth-first and adds each plain file to the list once; a plain file or an
     * empty or unlistable directory adds nothing.
     */
    public static void collectFiles(File file, ArrayList list) {
        File[] listFiles;
        if (file.isDirectory() && (listFiles = file.listFiles()) != null && listFiles.length > 0) {
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    collectFiles(child, list);
                } else if (!list.contains(child)) {
                    list.add(child);
                }
            }
        }
    }

    /**
     * Returns null when the directory is missing, holds no files, or every file is already out for
     * upload. A file whose content decrypts to nothing or is not a JSON array is marked and the next
     * file is tried. A plain file at the directory path is deleted.
     */
    public final synchronized LocationUploader nextBatch() {
        File dir = new File(this.cacheDir);
        if (!dir.exists()) {
            return null;
        }
        if (!dir.isDirectory()) {
            dir.delete();
            return null;
        }
        ArrayList files = new ArrayList();
        collectFiles(dir, files);
        if (files.size() > 0) {
            // The order of the files, and so which file goes out first, is set by
            // MultiComparator(15).
            Collections.sort(files, new MultiComparator(15));
            File next = null;
            // Take the first file that is not already handed out for upload.
            if (this.uploadingPaths == null || this.uploadingPaths.isEmpty()) {
                next = (File) files.get(0);
            } else {
                int i = 0;
                while (true) {
                    if (i == files.size()) {
                        next = null;
                        break;
                    }
                    if (!this.uploadingPaths.contains(((File) files.get(i)).getAbsolutePath())) {
                        next = (File) files.get(i);
                        break;
                    }
                    ((File) files.get(i)).getAbsolutePath();
                    i++;
                }
            }
            if (next != null) {
                String content = readFile(next);
                String key = this.encryptKey;
                String decrypted = "";
                // Without a key or with empty content, decrypted stays empty and the file is
                // treated as unreadable.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(content)) {
                    try {
                        decrypted = CryptoUtil.decrypt(CodecUtils.decodeBase64(content), key);
                    } catch (Exception unused) {
                    }
                }
                // A missing key or a failed read or decrypt marks the path and moves on to the
                // next file. The file stays on disk, but later calls skip it.
                if (TextUtils.isEmpty(decrypted)) {
                    markUploading(next);
                    // Each retry marks one more path, so the recursion ends once every file is
                    // marked and the scan finds none free.
                    return nextBatch();
                }
                try {
                    JSONArray entriesJson = new JSONArray(decrypted);
                    ArrayList entries = new ArrayList();
                    // Entries that LogEntry.fromJson rejects are dropped, so the batch may hold
                    // fewer entries than the file, or none.
                    for (int i = 0; i != entriesJson.length(); i++) {
                        LogEntry entry = LogEntry.fromJson(entriesJson.getJSONObject(i));
                        if (entry != null) {
                            entries.add(entry);
                        }
                    }
                    // Marked before returning so another call does not hand the same file out
                    // again while it is being sent.
                    markUploading(next);
                    // The file's path goes with the batch; UploadTask later removes getCacheKey()
                    // from uploadingPaths and deletes the file at that path.
                    return new LocationUploader(false, entries, CacheLevel.DISK_CACHE, next.getAbsolutePath());
                } catch (JSONException e) {
                    e.printStackTrace();
                    markUploading(next);
                    return nextBatch();
                }
            }
            return null;
        }
        return null;
    }

    /** Marks the file's path, so that later calls of nextBatch skip it. */
    private void markUploading(File file) {
        if (this.uploadingPaths == null) {
            this.uploadingPaths = new HashSet();
        }
        this.uploadingPaths.add(file.getAbsolutePath());
    }

    public final synchronized void saveBatch(LocationUploader batch) {
        // A batch read from disk still has its file, so it is not written again.
        if (batch.source == CacheLevel.DISK_CACHE) {
            ((CacheLevel) batch.source).name();
            return;
        }
        // settings carries the batch's LogEntry list; a null or empty list writes nothing.
        ArrayList entries = (ArrayList) batch.settings;
        if (entries == null || entries.isEmpty()) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i != entries.size(); i++) {
            LogEntry entry = (LogEntry) entries.get(i);
            JSONObject json = new JSONObject();
            try {
                json.put("eventId", entry.eventId);
                json.put("rawLog", entry.rawLog);
                json.put("timestamp", entry.timestamp);
            } catch (JSONException unused) {
                // An entry that cannot be serialized is left out rather than failing the whole
                // batch.
                json = null;
            }
            if (json != null) {
                jsonArray.put(json);
            }
        }
        String plain = jsonArray.toString();
        String key = this.encryptKey;
        String encoded = null;
        // With no key, or if encryption throws, encoded stays null and no file is written; an
        // empty encryption result gives "" with the same effect.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(plain)) {
            try {
                byte[] encrypted = CryptoUtil.encrypt(key, plain);
                if (encrypted != null && encrypted.length > 0) {
                    encoded = CodecUtils.encodeToString(encrypted.length, encrypted);
                } else {
                    encoded = "";
                }
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(encoded)) {
            // Named <hex hash of content>_<current millis>.log, so two batches of the same content
            // written in different milliseconds get separate files.
            File file = new File(this.cacheDir, CodecUtils.hashHex(encoded.getBytes(Charset.forName("UTF-8"))) + "_" + System.currentTimeMillis() + ".log");
            if (file.exists()) {
                file.delete();
            }
            BufferedOutputStream outputStream = null;
            try {
                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    outputStream.write(encoded.getBytes("utf-8"));
                    outputStream.flush();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    // A failed write removes the partial file so that nextBatch does not find it.
                    file.delete();
                }
            } finally {
                CodecUtils.closeQuietly(outputStream);
            }
            file.getAbsolutePath();
        }
    }
}
