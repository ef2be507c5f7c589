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
public abstract class c_2 {
    /** Set once a location request asks for overseas positioning; never cleared. */
    public static boolean c;
    /** Product identity sent in every location request header. */
    public static String d_3 = "";
    public static String e = "";
    public static String f = "";
    /** Bluetooth ordering mode of location requests ("mix" sorts with the mixed comparator). */
    public static String i = "";
    /** Wifi list mode of location requests ("age" sends 50 APs, SSIDs for the first 10). */
    public static String j = "";

    private static OkHttpClient client;

    /** The directory downloaded gift videos are kept in; created when missing. */
    public static File h(Context context) {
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
    public static File f(File dir, String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        File target = new File(dir, name);
        File part = new File(dir, name + ".part");
        synchronized (c_2.class) {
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
    public static String a(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Reverses a. */
    public static String d(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * The start-trigger settings of the performance upload for a "start" config block; null for a
     * block without a type.
     */
    public static lh.c_2 m(com.alibaba.fastjson.JSONObject block, String type) {
        if (block == null || type == null || type.isEmpty()) {
            return null;
        }
        return new lh.c_2(block);
    }
}
