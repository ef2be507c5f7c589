package util;

import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

/**
 * Shared helpers of the location and GNSS code: string tests, quiet stream handling, small file
 * reads and writes, NMEA checksums, MAC addresses as numbers, distances, gzip, reflective calls
 * into the host app and the device maker. rootDir is the SDK's working directory (its files
 * directory, or the debug work directory set by setWorkDir).
 */
public final class LocationUtil {
    public static String rootDir;

    private LocationUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * True for an NMEA sentence "$...*hh" whose two hex digits equal the XOR of the characters
     * between '$' and '*'.
     */
    public static boolean isValid(String nmea) {
        if (nmea == null) {
            return false;
        }
        String sentence = nmea.trim();
        int star = sentence.lastIndexOf('*');
        if (!sentence.startsWith("$") || star < 1 || star + 3 != sentence.length()) {
            return false;
        }
        int checksum = 0;
        for (int i = 1; i < star; i++) {
            checksum ^= sentence.charAt(i);
        }
        try {
            return checksum == Integer.parseInt(sentence.substring(star + 1), 16);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Closes closeable, ignoring null and any IOException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** The whole stream as UTF-8 text. */
    public static String readString(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The file's lines, without line ends. */
    public static ArrayList<String> readLines(File file) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            closeQuietly(reader);
        }
        return lines;
    }

    /** Replaces the file's content with text, in UTF-8. */
    public static void writeFile(File file, String text) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            closeQuietly(out);
        }
    }

    /** "aa:bb:cc:dd:ee:ff" as the number its 12 hex digits spell. */
    public static long macToLong(String mac) {
        return Long.parseLong(mac.replace(":", "").replace("-", ""), 16);
    }

    /** Distance in metres between two latitude/longitude points. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, result);
        return result[0];
    }

    /** A log line's text for a location or result object ("null" for none). */
    public static String describe(Object value) {
        return String.valueOf(value);
    }

    /** data gzip-compressed. */
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        try {
            gzip.write(data);
        } finally {
            gzip.close();
        }
        return out.toByteArray();
    }

    /** value in Java serialized form, or null when it cannot be written. */
    public static byte[] serialize(Serializable value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream stream = null;
        try {
            stream = new ObjectOutputStream(out);
            stream.writeObject(value);
            stream.flush();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * The result of the host app's static no-argument method className.methodName, or null when
     * the class or method is not there or the call fails.
     */
    public static Object invokeStatic(String className, String methodName) {
        try {
            Method method = Class.forName(className).getMethod(methodName);
            return method.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isHonor() {
        return "honor".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
    }

    /** Debug runs: work (and write models and logs) under dir/sub instead of the files directory. */
    public static void setWorkDir(String dir, String sub) {
        rootDir = new File(dir, sub).getAbsolutePath();
    }

    /** Base address of the location service's web API, set from its configuration. */
    public static volatile String baseUrl;

    /** ROMs whose approximate location blurs fixes to an accuracy kept in the secure settings. */
    public static boolean supportsAccuracyDim() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "redmi".equalsIgnoreCase(Build.BRAND);
    }

    /** ROMs whose approximate location reports the blurred accuracy in each fix's extras. */
    public static boolean supportsExtrasDim() {
        String maker = Build.MANUFACTURER;
        return "oppo".equalsIgnoreCase(maker) || "realme".equalsIgnoreCase(maker) || "oneplus".equalsIgnoreCase(maker);
    }

    /** Devices whose GPS provider tags each fix with a "SourceType" extra. */
    public static boolean reportsSourceType() {
        return isHonor();
    }

    /** Devices whose GPS provider may hand over fused fixes (location type 770). */
    public static boolean isSpecialDevice() {
        return isHuawei() || reportsSourceType();
    }

    /** The object's Java serialization; null when it cannot be serialized. */
    public static byte[] serialize(Object value) {
        if (value == null) {
            return null;
        }
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
    /** Names of the cellular network types, indexed by the TelephonyManager type (0 … 20). */
    public static final String[] networkNames = {"UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT",
            "HSDPA", "HSUPA", "HSPA", "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR"};

    /** The connection the device uses now: 0 none or unknown, 1 cellular, 2 Wi-Fi. */
    public static int getNetworkClass() {
        android.content.Context context = logging.LogConfig.appContext;
        if (context == null) {
            return 0;
        }
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) {
            return 2;
        }
        return capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ? 1 : 0;
    }

    /** data in Base64 (no line breaks), as the upload body carries it. */
    public static byte[] encode(byte[] data) {
        return data == null ? null : android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }
}
