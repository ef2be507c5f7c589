package common;

/**
 * A map resource (native library, offline package, download address) that could not be
 * loaded; errorMessage says why.
 */
public class MapLoadException extends Exception {
    public static final String ERROR_LIB_NOT_MATCH = "so库与当前设备架构不匹配";

    public final String errorMessage;

    public MapLoadException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }
}
