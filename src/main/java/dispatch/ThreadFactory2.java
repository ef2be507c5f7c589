package dispatch;

import app.common.MultiTypeHandler;
import looper.LooperHolder;
import looper.LooperThread;

/**
 * Makes the threads and command dispatchers of the location SDK.
 */
public interface ThreadFactory2 {
    LooperHolder currentHandler();

    LooperThread createThread(String name, int priority, ThreadListener listener);

    MultiTypeHandler createDispatcher(LooperHolder holder, CommandHandler handler);
}
