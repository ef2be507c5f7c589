package app.cache2;

import osd.OsdMessage;
import app.engine.ReferenceQueueListener;

import com.bumptech.glide.util.LruCache;

public final class ResourceLruCache extends LruCache {
    public ReferenceQueueListener owner;

    @Override
    public int getSize(Object obj) {
        OsdMessage message = (OsdMessage) obj;
        return message == null ? 1 : message.getSize();
    }

    @Override
    public void onItemEvicted(Object obj, Object obj1) {
        OsdMessage message = (OsdMessage)obj1;
        if (owner != null && message != null) {
            owner.recycler.recycle((OsdMessage)obj1, true);
        }
    }

    public ResourceLruCache(long maxSize) {
        super(maxSize);
    }
}
