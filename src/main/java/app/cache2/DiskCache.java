package app.cache2;

import app.key.CacheKey;
import app.location3.LocationUploader;

import java.io.File;

/**
 * File cache keyed by CacheKey; put stores an entry through the given LocationUploader.
 */
public interface DiskCache {
    public void put(CacheKey key, LocationUploader writer);
    public File getFile(CacheKey key);
    public void clear();
}
