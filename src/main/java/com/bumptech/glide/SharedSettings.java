package com.bumptech.glide;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The project's own code that the obfuscator merged into one class in Glide's package (Glide has
 * no class of this name): location-request settings (product identity, the "mix" and "age" modes,
 * the overseas flag), the gift-video cache (directory and download) and the mini-pay parameter
 * transcoding.
 */
public abstract class SharedSettings {
    /** Set once a location request asks for overseas positioning; never cleared. */
    public static boolean overseas;
    /** Product identity sent in every location request header. */
    public static String productId = "";
    public static String productKey = "";
    public static String productVersion = "";
    /** Bluetooth ordering mode of location requests ("mix" sorts with the mixed comparator). */
    public static String bluetoothMode = "";
    /** Wifi list mode of location requests ("age" sends 50 APs, SSIDs for the first 10). */
    public static String wifiMode = "";

    private static OkHttpClient client;

    /** The directory downloaded gift videos are kept in; created when missing. */
    public static File giftVideoDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "gift_video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Downloads url into dir under its last path segment and returns the file, or null when the
     * download fails (nothing is left behind then). Runs on the caller's thread.
     */
    public static File download(File dir, String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        File target = new File(dir, name);
        File part = new File(dir, name + ".part");
        synchronized (SharedSettings.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                part.delete();
                return null;
            }
            return target;
        } catch (Exception ex) {
            part.delete();
            return null;
        }
    }

    /** Transcodes mini-pay parameters for storage (UTF-8, then Base64 without line breaks). */
    public static String encodeForStorage(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Reverses encodeForStorage. */
    public static String decodeFromStorage(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** The remote-log trigger of the given type read from its JSON block; null for no type. */
    public static config.ConfigEntry triggerEntry(com.alibaba.fastjson.JSONObject block, String type) {
        if (type == null || block == null) {
            return null;
        }
        config.ConfigEntry entry = new config.ConfigEntry(block);
        entry.type = type;
        return entry;
    }
}
