package cache;

import java.util.concurrent.ConcurrentHashMap;

public class LocationCache {
    public Object currentReport;
    public ConcurrentHashMap hostCache;
    public static LocationCache instance;
}
