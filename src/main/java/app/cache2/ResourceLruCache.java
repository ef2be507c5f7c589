/*
 * LRU cache of Glide Resources that counts each entry by the resource's own size. On eviction it
 * passes the resource to the owner's recycler, if an owner is set.
 */
package app.cache2;

import com.bumptech.glide.load.engine.Resource;
import app.engine.ReferenceQueueListener;

import com.bumptech.glide.util.LruCache;

public final class ResourceLruCache extends LruCache {
    public ReferenceQueueListener owner;

    @Override
    public int getSize(Object item) {
        Resource resource = (Resource) item;
        // A null entry still counts as size 1.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public void onItemEvicted(Object key, Object item) {
        Resource resource = (Resource)item;
        // With no owner the evicted resource is dropped without recycling.
        if (owner != null && resource != null) {
            owner.recycler.recycle((Resource)item, true);
        }
    }

    public ResourceLruCache(long maxSize) {
        super(maxSize);
    }
}
