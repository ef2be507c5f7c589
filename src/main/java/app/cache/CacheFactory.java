package app.cache;

import app.cachemode.CacheMode;

/** Picks the cache a cache mode stands for. */
public interface CacheFactory {
    CacheStrategy selectCache(CacheMode policy);
}
