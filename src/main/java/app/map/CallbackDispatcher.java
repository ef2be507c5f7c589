package app.map;

import android.os.Handler;
import android.os.Message;

import app.service.ServiceHolder;
import looper.LooperHolder;

/**
 * Message callback of a worker handler. Kind 1 holds a task and the handler it is run on (run()
 * posts it); kind 20 hands messages to its ServiceHolder; other kinds handle none.
 */
public class CallbackDispatcher implements Handler.Callback {
    public final int kind;
    public final Object owner;
    public final LooperHolder looper;
    public Runnable task;
    public Object handler;

    public CallbackDispatcher(int kind, boolean flag) {
        this(kind, null, null, flag);
    }

    public CallbackDispatcher(int kind, Object owner, LooperHolder looper, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.looper = looper;
    }

    /** Kind 1: posts the task to its handler, or runs it here when there is none. */
    public void run() {
        if (task == null) {
            return;
        }
        if (handler instanceof Handler) {
            ((Handler) handler).post(task);
        } else {
            task.run();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (kind == 20) {
            return ((ServiceHolder) owner).handleMessage(message);
        }
        return false;
    }
}
