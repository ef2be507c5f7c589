package app.map;

/**
 * A request to the map web service that failed: errorMessage says why. The ERROR_ texts belong
 * to the service's info codes (see MapUtil.checkErrorCode).
 */
public class NetworkException extends Exception {
    public static final String ERROR_10001 = "key invalid or expired (10001)";
    public static final String ERROR_10002 = "service not available to this key (10002)";
    public static final String ERROR_10003 = "daily request limit exceeded (10003)";
    public static final String ERROR_10004 = "requests too frequent (10004)";
    public static final String ERROR_10005 = "IP not allowed (10005)";
    public static final String ERROR_10006 = "domain not allowed (10006)";
    public static final String ERROR_10007 = "signature check failed (10007)";
    public static final String ERROR_10008 = "security code check failed (10008)";
    public static final String ERROR_10009 = "key does not match the platform (10009)";
    public static final String ERROR_10010 = "IP request limit exceeded (10010)";
    public static final String ERROR_10011 = "service does not accept https (10011)";
    public static final String ERROR_10012 = "permission denied (10012)";
    public static final String ERROR_10013 = "key deleted (10013)";
    public static final String ERROR_20000 = "invalid request parameter (20000)";
    public static final String ERROR_20001 = "required parameter missing (20001)";
    public static final String ERROR_20002 = "invalid request protocol (20002)";
    public static final String ERROR_20003 = "unknown request error (20003)";
    public static final String ERROR_30000 = "service engine error (30000)";
    public static final String ERROR_30001 = "service engine returned an invalid result (30001)";
    public static final String ERROR_30002 = "service engine timed out (30002)";
    public static final String ERROR_30003 = "service engine failed to respond (30003)";

    public final String errorMessage;

    public NetworkException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }
}
