/*
 * Builds threads in two ways, chosen by mode, and the mode decides how source is cast.
 */
package cache;

import threads.ThreadFactorySource;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;

public final class CacheThreadFactory implements ThreadFactory {
    public final int mode;
    public final Serializable source;

    public CacheThreadFactory(Serializable source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Mode 0 reads source as a String thread name and makes a non-daemon thread. Any other
        // mode needs a ThreadFactorySource and appends " (Evictor)" to its name.
        switch (mode) {
            case 0: {
                Thread thread = new Thread(r, (String) source);
                thread.setDaemon(false);
                return thread;
            }
            default: {
                Thread thread = ((ThreadFactorySource) source).newThread(r);
                thread.setName(thread.getName() + " (Evictor)");
                return thread;
            }
        }
    }
}
