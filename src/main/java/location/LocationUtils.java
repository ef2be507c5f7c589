package location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.autonavi.aps.amapapi.model.AMapLocationServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import app.context.ContextUtils;
import app.util2.CommonUtils;

/**
 * Helpers of the location client: fix checks, distances and alignment, clock correction, the
 * client's stored switches, request URLs, reply decompression, and error logging.
 */
public final class LocationUtils {
    /** The APS protocol version this client speaks. */
    public static String apsVersion = "5.3";
    /** Preferences file of the location client's switches. */
    public static final String PREFS = "amap_location_sdk";

    /** The last fix handed to a client and what it was converted to. */
    public static volatile AMapLocation lastRecorded;
    public static volatile Object lastRecordedConverted;

    private LocationUtils() {
    }

    /** Text for an error code of the location client (0: success). */
    public static String describeError(int code) {
        switch (code) {
            case 0:
                return "success";
            case 1:
                return "invalid parameters";
            case 2:
                return "no usable signal for a network fix";
            case 3:
                return "invalid location request";
            case 4:
                return "network error";
            case 5:
                return "invalid location result";
            case 6:
                return "location service failed";
            case 7:
                return "key authentication failed";
            case 8:
                return "location client failed";
            case 9:
                return "location client initialization failed";
            case 10:
                return "location service not bound";
            case 11:
                return "location request timed out";
            case 12:
                return "location permission missing";
            case 13:
                return "GPS and network location are off";
            case 14:
                return "GPS signal weak";
            case 15:
                return "location is mocked";
            case 18:
                return "airplane mode on and Wi-Fi off";
            case 19:
                return "no SIM card and Wi-Fi off";
            default:
                return "unknown error";
        }
    }

    private static boolean validPoint(double latitude, double longitude) {
        return latitude >= -90.0 && latitude <= 90.0 && longitude >= -180.0 && longitude <= 180.0
                && !(latitude == 0.0 && longitude == 0.0);
    }

    /** A fix without error whose position is a real point. */
    public static boolean isValidLocation(AMapLocation location) {
        return location != null && location.m == 0 && validPoint(location.q, location.r);
    }

    /** A network fix without error, with a real point and a positive accuracy. */
    public static boolean isValidServerLocation(AMapLocationServer location) {
        return isValidLocation(location) && location.getAccuracy() > 0.0f;
    }

    /**
     * The fix time, or the system time when the fix is more than limit ms away from it.
     */
    public static long correctTime(long limit, long time, long now) {
        return Math.abs(time - now) > limit ? now : time;
    }

    private static double latitudeOf(Location location) {
        return location instanceof AMapLocation ? ((AMapLocation) location).q : location.getLatitude();
    }

    private static double longitudeOf(Location location) {
        return location instanceof AMapLocation ? ((AMapLocation) location).r : location.getLongitude();
    }

    /** Metres between two fixes. */
    public static float distanceBetween(Location first, Location second) {
        float[] result = new float[1];
        Location.distanceBetween(latitudeOf(first), longitudeOf(first), latitudeOf(second), longitudeOf(second), result);
        return result[0];
    }

    /** Moves the fix onto the reference fix: its position and its reference tag. */
    public static void alignToReference(AMapLocation location, AMapLocation reference) {
        location.q = reference.q;
        location.r = reference.r;
        location.e_3 = reference.e_3;
    }

    /** Whether the point lies in mainland China's bounding box, where fixes are reported. */
    public static boolean isInRegion(double latitude, double longitude) {
        return latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05;
    }

    public static void recordLocation(AMapLocation location, Object converted) {
        lastRecorded = location;
        lastRecordedConverted = converted;
    }

    /** The application context of the location SDK. */
    public static Context getContext() {
        return ContextUtils.context;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static boolean isValidUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * Part index of a request entry that lists a main and a backup URL separated by ";" (the main
     * one when there is no such part).
     */
    public static String getUrlPart(int index, String entry, Context context) {
        if (entry == null) {
            return null;
        }
        String[] parts = entry.split(";");
        return index < parts.length ? parts[index].trim() : parts[0].trim();
    }

    /** The gunzipped data, or null when it is not gzip. */
    public static byte[] decompress(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        CommonUtils.logErrorWithCause(tag, message, error);
    }
}
