package app.util;

/**
 * Names of the location SDK's files.
 */
public final class FileNameUtil {
    /** The folder debug runs work in. */
    public static final String WORK_DIR = "amaplocation";

    private FileNameUtil() {
    }

    public static String getName() {
        return WORK_DIR;
    }
}
