/*
 * Sources that load byte pools from cache or remote, clear them, or load asynchronously.
 */
package app.download;

import app.estimate.CacheEditor;

public interface LoaderSource {
    ByteArrayPool loadCached(CacheEditor cacheEditor);

    ByteArrayPool loadRemote(CacheEditor cacheEditor);

    void clear(CacheEditor cacheEditor);

    void load(CacheEditor cacheEditor, LoadListener loadListener);
}
