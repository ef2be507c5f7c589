/*
 * Receives a loaded byte pool together with the cache editor used.
 */
package app.download;

import app.estimate.CacheEditor;

public interface LoadListener {
    void onLoad(ByteArrayPool pool, CacheEditor cacheEditor);
}
