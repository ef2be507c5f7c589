package app.cloud;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import config.ConfigHolder;
import looper.LooperHolder;

/**
 * Applies the cloud config again once the location thread's listeners are all registered: task
 * re-notifies every registered config task with the config in force (started: it was scheduled).
 */
public class RetryScheduler {
    public final MultiTypeHandler handle;
    public boolean started;
    public final Runnable task = new Runnable() {
        @Override
        public void run() {
            ConfigHolder holder = ConfigHolder.instance;
            holder.notifyChanged(1, holder.config);
        }
    };

    public RetryScheduler(LooperHolder holder) {
        this.handle = ContextUtils.cache.createDispatcher(holder, null);
    }
}
