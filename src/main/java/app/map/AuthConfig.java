package app.map;

import java.util.ArrayList;

/**
 * The GNSS satellite state the location client stamps on its fixes: how many satellites the last
 * status report counted (satelliteCount; 4 or more is a good fix), and the observers told of each
 * report. config is the map SDK's stored authorization answer (null until one is kept).
 */
public class AuthConfig {
    private static final AuthConfig instance = new AuthConfig();

    public static Object config;
    public volatile int satelliteCount;
    public final ArrayList observers = new ArrayList();

    public static AuthConfig getInstance() {
        return instance;
    }
}
