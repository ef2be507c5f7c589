package persist;

public class CacheEntry {
}
