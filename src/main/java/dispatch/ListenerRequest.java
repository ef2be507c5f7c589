package dispatch;

import android.os.Handler;
import android.os.Looper;

import looper.LooperHolder;

/**
 * One registration of a ListenerTask: the callback and the looper it is told events on.
 */
public abstract class ListenerRequest {
    public final Object callback;
    public final Handler handler;

    public ListenerRequest(Object callback, LooperHolder looper) {
        this.callback = callback;
        this.handler = new Handler(looper != null && looper.looper != null ? looper.looper : Looper.getMainLooper());
    }

    /** Tells the callback one event on its looper. */
    public void post(final int what, final int arg1, final int arg2, final Object obj) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onEvent(what, arg1, arg2, obj);
            }
        });
    }

    public abstract void onEvent(int what, int arg1, int arg2, Object obj);
}
