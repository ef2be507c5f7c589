package threads;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;

/** A thread factory that can be handed around as a Serializable source (CacheThreadFactory). */
public interface ThreadFactorySource extends ThreadFactory, Serializable {
}
