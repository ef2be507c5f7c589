package app.map;

/**
 * Keeps camera values inside the map's limits.
 */
public final class AnchorLiveCoverHolder {
    private AnchorLiveCoverHolder() {
    }

    /**
     * zoom clamped to the configuration's zoom range (3 to 20 without a configuration); NaN stays
     * NaN.
     */
    public static float clampZoom(ProviderState config, float zoom) {
        if (Float.isNaN(zoom)) {
            return zoom;
        }
        float min = config == null ? 3.0f : config.minZoomLevel;
        float max = config == null ? 20.0f : config.maxZoomLevel;
        return Math.max(min, Math.min(max, zoom));
    }

    /**
     * tilt clamped to 0 to the maximum tilt (60 degrees without a configuration); NaN stays NaN.
     */
    public static float clampTilt(ProviderState config, float tilt, float zoom) {
        if (Float.isNaN(tilt)) {
            return tilt;
        }
        float max = config == null ? 60.0f : config.maxTilt;
        return Math.max(0.0f, Math.min(max, tilt));
    }
}
