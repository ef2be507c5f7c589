package app.map;

import android.os.Handler;

import app.service.ServiceHolder;
import command.CommandHandler;
import looper.LooperHolder;

/**
 * Command handler of a worker dispatcher. Kind 1 holds a task and the handler it is run on (run()
 * posts it); kind 20 hands messages to its ServiceHolder; other kinds handle none.
 */
public class CallbackDispatcher implements CommandHandler {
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
    public void execute(int what, int arg1, int arg2, Object obj) {
        if (kind == 20) {
            ((ServiceHolder) owner).handleMessage(what);
        }
    }
}
