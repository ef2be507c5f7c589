package files;

import java.io.File;

import util.LocationUtil;

/** Writes a cache file for the estimator caches; a failed write leaves the old contents and is logged. */
public final class LocationUtils {
    private LocationUtils() {
    }

    public static void writeFile(File file, String text) {
        try {
            LocationUtil.writeFile(file, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
