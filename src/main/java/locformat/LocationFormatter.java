package locformat;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.Locale;

/** One-line text of a fix for logs. */
public final class LocationFormatter {
    private LocationFormatter() {
    }

    public static String describe(AmapLocation location) {
        if (location == null) {
            return "null";
        }
        return String.format(Locale.US, "%s lat=%.6f lng=%.6f acc=%.1f time=%d", location.a, location.f, location.g,
                location.k, location.d);
    }
}
