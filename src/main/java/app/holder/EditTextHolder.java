package app.holder;

import android.os.Handler;

import java.util.ArrayList;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.gesture.GestureConfig;
import app.task.StateCallback;
import looper.LooperHolder;

/**
 * A holder of the location SDK whose fields serve its kind:
 * <ul>
 * <li>kind 3, the device status: the last status read (entry), the handler it is read on and the
 * callback told of changes (stateCallback);</li>
 * <li>kind 10, a record buffer: its two item lists;</li>
 * <li>the collection worker (made with a looper and the collection settings): runs the
 * collection's work on that looper once started; binding and target hold the upload manager and
 * the data binding it serves.</li>
 * </ul>
 */
public class EditTextHolder {
    public final int kind;
    public GestureConfig entry;
    public Handler handler;
    public StateCallback stateCallback;
    public ArrayList primaryItems;
    public ArrayList secondaryItems;
    public Object binding;
    public Object target;
    public final LooperHolder looper;
    public final Object settings;
    public MultiTypeHandler worker;

    public EditTextHolder(int kind) {
        this.kind = kind;
        this.looper = null;
        this.settings = null;
    }

    public EditTextHolder(LooperHolder looper, Object settings) {
        this.kind = 0;
        this.looper = looper;
        this.settings = settings;
    }

    /** Starts the worker: its work runs on the looper from now on. */
    public synchronized void start() {
        if (worker == null && looper != null) {
            worker = ContextUtils.cache.createDispatcher(looper, null);
        }
    }

    public synchronized void post2(Runnable task) {
        if (worker != null) {
            worker.post2(task);
        }
    }

    public synchronized void removeAllCallbacks() {
        if (worker != null) {
            worker.removeAllCallbacks();
        }
    }
}
