package app.cache;

public interface CacheFactory {
}
