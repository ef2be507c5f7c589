package com.bumptech.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import app.action.ActionHandler;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;

/**
 * The project's own utilities that the obfuscator merged into one class in Glide's package (Glide
 * has no class of this name): the location engine's statistics points (countStat, recordEvent,
 * recordState) and its report handler, the Mercator latitude, Base64 and MD5 helpers for the
 * face-verification uploads, OSS object names and the fallback device id.
 */
public abstract class SharedUtils {
    /** The location service's report handler, set when the service thread starts. */
    public static ActionHandler reportHandler;

    /** How often each statistics point was hit since the process started. */
    private static final HashMap<Integer, Integer> COUNTS = new HashMap<>();
    /** The latest statistics records with a payload, oldest first; at most RECORD_LIMIT. */
    private static final ArrayDeque<Object[]> RECORDS = new ArrayDeque<>();
    private static final int RECORD_LIMIT = 200;

    /** Mercator y of a latitude given in radians. */
    public static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + latitude / 2));
    }

    /** Counts one hit of statistics point code. */
    public static synchronized void countStat(int code) {
        Integer n = COUNTS.get(code);
        COUNTS.put(code, n == null ? 1 : n + 1);
    }

    /** Counts code and keeps its payload as an event record. */
    public static void recordEvent(int code, byte[] payload) {
        record(code, payload, false);
    }

    /** Counts code and keeps its payload as a state record (payload may be null). */
    public static void recordState(int code, byte[] payload) {
        record(code, payload, true);
    }

    private static synchronized void record(int code, byte[] payload, boolean state) {
        countStat(code);
        if (RECORDS.size() == RECORD_LIMIT) {
            RECORDS.removeFirst();
        }
        RECORDS.addLast(new Object[]{code, payload, state, System.currentTimeMillis()});
    }

    /** Base64 (no line breaks) of the UTF-8 bytes of text. */
    public static String base64OfText(String text) {
        return base64(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Base64 without line breaks; "" for null. */
    public static String base64(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** OSS object name: the configured prefix, then name and extension. */
    public static String ossObjectName(String prefix, String name, String extension) {
        return (prefix == null ? "" : prefix) + name + "." + extension;
    }

    /** The device id used when the serial number is unavailable: the Android id. */
    @SuppressLint("HardwareIds")
    public static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Lower-case hex MD5 of a file's contents, or null when it cannot be read. */
    public static String fileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md5.update(buffer, 0, n);
            }
            return hex(md5.digest());
        } catch (Exception ex) {
            return null;
        }
    }

    /** Lower-case hex MD5 of data; "" for null. */
    public static String md5(byte[] data) {
        if (data == null) {
            return "";
        }
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception ex) {
            return "";
        }
    }

    /** The whole contents of a file, or null when it cannot be read. */
    public static byte[] readFile(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (Exception ex) {
            return null;
        }
    }

    /** The list as JSON text. */
    public static String toJson(List list) {
        return JSON.toJSONString(list);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte x : bytes) {
            sb.append(Character.forDigit((x >> 4) & 0xF, 16)).append(Character.forDigit(x & 0xF, 16));
        }
        return sb.toString();
    }

    /** A logger writing under tag (the EMAS settings service's logger). */
    public static app.log.Logger logger(String tag) {
        return new app.log.Logger(tag);
    }
}
