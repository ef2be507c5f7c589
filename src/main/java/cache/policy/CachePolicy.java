/*
 * Enumerates five cache policy constants; no behavior is attached here.
 */
package cache.policy;

public enum CachePolicy {
    DEFAULT,
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
