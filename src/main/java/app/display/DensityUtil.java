package app.display;

/**
 * Upload state shared by the upload paths: the domain the last upload token named (CardUseCallback)
 * and the upload URL; reset() forgets the domain.
 */
public abstract class DensityUtil {
    public static String domain;
    public static String uploadUrl;

    public static void reset() {
        domain = null;
    }
}
