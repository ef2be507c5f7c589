package app.map;

/**
 * Cache settings of one search route, from the "cache_control" config: enabled ("able"),
 * timeOffset (cache lifetime in s), num (max results), limitDistance (distance limit).
 */
public class SearchCacheControl {
    public boolean enabled;
    public long timeOffset;
    public int num;
    public double limitDistance;
}
