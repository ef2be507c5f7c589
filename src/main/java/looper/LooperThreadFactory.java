/*
 * Supplies looper holders and dispatchers. currentHandler caches one LooperHolder per calling
 * thread, createThread builds a LooperThread with its lock and listener already set, and
 * createDispatcher wraps a holder's looper in a MapHandler.
 */
package looper;

import android.os.Looper;

import app.common.MultiTypeHandler;
import app.core.MapHandler;
import command.CommandHandler;
import dispatch.LooperFactory;
import dispatch.ThreadListener;

public final class LooperThreadFactory implements LooperFactory {
    public static final ThreadLocal threadLocalHandler = new ThreadLocal();

    public LooperHolder currentHandler() {
        LooperHolder ref;
        // On a thread without a looper, Looper.myLooper returns null and the cached holder wraps
        // null. That holder stays cached even if a looper is prepared later.
        if (threadLocalHandler.get() == null) {
            ref = new LooperHolder(Looper.myLooper());
            threadLocalHandler.set(ref);
        } else {
            ref = (LooperHolder) threadLocalHandler.get();
        }
        return ref;
    }

    public LooperThread createThread(String name, int priority, ThreadListener listener) {
        LooperThread thread = new LooperThread(name, priority);
        thread.lock = new Object();
        thread.listener = listener;
        return thread;
    }

    public MultiTypeHandler createDispatcher(LooperHolder holder, CommandHandler handler) {
        MultiTypeHandler dispatcher = new MultiTypeHandler(10, false);
        dispatcher.holder = holder;
        Looper looper = holder != null ? holder.looper : null;
        // A null holder, or a holder with a null looper, falls back to the main looper, so the
        // MapHandler always receives a looper.
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        dispatcher.target = new MapHandler(looper, handler);
        return dispatcher;
    }
}
