package app.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak hold on an active resource, remembering its key and (if cacheable) its resource. */
public class ReferenceEntry extends WeakReference<ReferenceListener> {
    public final ReferenceKey key;
    public final boolean cacheable;
    public HeldResource resource;

    public ReferenceEntry(ReferenceKey key, ReferenceListener referent, ReferenceQueue<? super ReferenceListener> queue) {
        super(referent, queue);
        this.key = key;
        this.cacheable = referent.cacheable;
        this.resource = referent.cacheable ? referent.resource : null;
    }
}
