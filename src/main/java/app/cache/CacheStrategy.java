package app.cache;

/** A place cached entries are kept: memory or disk. */
public interface CacheStrategy {
}
