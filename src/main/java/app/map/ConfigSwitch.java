package app.map;

/** Switch values in the service config. */
public final class ConfigSwitch {
    private ConfigSwitch() {
    }

    /** "1"/"true" is on and "0"/"false" off (any case); anything else gives the fallback. */
    public static boolean parse(String value, boolean fallback) {
        if (value == null) {
            return fallback;
        }
        String v = value.trim();
        if ("1".equals(v) || "true".equalsIgnoreCase(v)) {
            return true;
        }
        if ("0".equals(v) || "false".equalsIgnoreCase(v)) {
            return false;
        }
        return fallback;
    }
}
