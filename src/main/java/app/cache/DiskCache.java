package app.cache;

public class DiskCache<T> implements CacheStrategy {
}
