package region;

import app.context.ContextUtils;
import location.ExtLocation;

/**
 * The city the user is in, from the last network fix.
 */
public final class CityInfo {
    private CityInfo() {
    }

    /** The city code of the last network fix, or null. */
    public static String currentCityCode() {
        if (ContextUtils.store == null) {
            return null;
        }
        ExtLocation last = ContextUtils.store.getLastLocation();
        return last == null ? null : last.cityCode;
    }
}
