package app.task;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import looper.LooperHolder;

/**
 * A background load of the location SDK that runs once at a time on its own dispatcher: started
 * marks it posted, running marks a load in progress (its listener clears it when the answer is
 * in).
 */
public abstract class ListenerTask {
    public boolean started;
    public volatile boolean running;
    public final Object handler;

    public ListenerTask(LooperHolder holder) {
        this.handler = ContextUtils.cache.createDispatcher(holder, null);
    }

    /** Starts the load. */
    public abstract void execute();
}
