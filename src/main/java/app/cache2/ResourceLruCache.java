package app.cache2;

import com.bumptech.glide.load.engine.Resource;
import app.engine.ReferenceQueueListener;

import com.bumptech.glide.util.LruCache;

public final class ResourceLruCache extends LruCache {
    public ReferenceQueueListener owner;

    @Override
    public int getSize(Object obj) {
        Resource message = (Resource) obj;
        return message == null ? 1 : message.getSize();
    }

    @Override
    public void onItemEvicted(Object obj, Object obj1) {
        Resource message = (Resource)obj1;
        if (owner != null && message != null) {
            owner.recycler.recycle((Resource)obj1, true);
        }
    }

    public ResourceLruCache(long maxSize) {
        super(maxSize);
    }
}
