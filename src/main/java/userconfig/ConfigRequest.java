package userconfig;

/** The user-config request in flight, if any (guarded by this class). */
public final class ConfigRequest {
    public static Object current;

    private ConfigRequest() {
    }
}
