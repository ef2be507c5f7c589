/*
 * Runs one of two actions chosen by type. With 0 it removes a request task from its owner's task
 * list and reports it. Any other value registers a layer configuration and may persist a log file.
 * owner and target are untyped and cast per branch, so the caller must pair type with matching
 * objects: for 0, an AnchorItemBinding owner and the task type cast below; otherwise an
 * EngineConfig target and, when notify is set, an ErrorLog owner.
 */
package app.map;

import base.task.AbstractTask;
import android.os.Looper;

import java.util.Vector;

/**
 * 按类型执行的任务：0 为移除请求，其余为登记配置.<br>
 */
public final class DispatchTask extends AbstractTask {

    public final int                 type;
    public final Object            owner;
    public final Object           target;
    /**
     * notify means different things per branch: reporting the removed task for type 0, persisting
     * the log file otherwise.
     */
    public final boolean               notify;

    public DispatchTask(final int type, final Object owner,
            final Object target, final boolean notify) {
        this.type = type;
        this.owner = owner;
        this.target = target;
        this.notify = notify;
    }

    @Override
    public final void execute() {
        switch(this.type) {
            case 0:
                final com.amap.api.col._3sl.h2_2 task =
                        (com.amap.api.col._3sl.h2_2)this.target;
                int h = 1;

                // If reading the field throws, the error is logged and break leaves the switch, so
                // nothing is removed or reported.
                try {
                    h = task.h;
                } catch(Throwable ex) {
                    ErrorLog.log("requestDelete", "removeExcecRunnable",
                            ex);
                    break;
                }

                AnchorItemBinding baseNet = (AnchorItemBinding)
                        this.owner;

                try {
                    // The task is removed from the Vector in both cases; when the value read is 7
                    // or -1 the wrapper is told only if notify is set, and for any other value it
                    // is always told.
                    if(h == 7 || h == -1) {
                        ((Vector) baseNet.tasks).remove(task);
                        if(this.notify) {
                            TaggedWrapper responder = baseNet.wrapper;
                            if(responder != null) {
                                responder.dispatchResult(task);
                            }
                        }

                        return;
                    }

                    ((Vector) baseNet.tasks).remove(task);
                    TaggedWrapper responder = baseNet.wrapper;
                    if(responder != null) {
                        responder.dispatchResult(task);
                    }
                } catch(Throwable ex) {
                    ErrorLog.log("requestDelete", "removeExcecRunnable",
                            ex);
                }

                return;

            default:
                try {
                    // The configuration is added at most once, under the lock on the main Looper
                    // object; a null config, or one already in LayerRegistry.layers, leaves the
                    // list unchanged.
                    synchronized(Looper.getMainLooper()) {
                        final EngineConfig config = (EngineConfig)
                                this.target;
                        Vector list = LayerRegistry.layers;
                        try {
                            synchronized(Looper.getMainLooper()) {
                                if(config != null
                                        && !list.contains(config)) {
                                    list.add(config);
                                }
                            }
                        } catch(Throwable ignored) {
                        }
                    }

                    // Persisting runs after the lock is released and only when notify is set; an
                    // owner that is not an ErrorLog throws on the cast, and the error is only
                    // printed.
                    if(this.notify) {
                        SharedPrefs.persist(((ErrorLog)
                                this.owner).logFile);
                    }

                    return;
                } catch(Throwable ex) {
                    ex.printStackTrace();
                    return;
                }
        }
    }
}
