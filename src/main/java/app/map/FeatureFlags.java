package app.map;

/**
 * Reads the map engine's feature switches as the cloud configuration gives them (mvt_able,
 * gltf_able, terrain_able).
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** "1" or "true" is on, "0" or "false" off; anything else (an absent switch) gives defaultValue. */
    public static boolean parseFlag(String value, boolean defaultValue) {
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }
}
