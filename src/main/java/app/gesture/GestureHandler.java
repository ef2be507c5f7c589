package app.gesture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.holder.EditTextHolder;
import looper.LooperHolder;

/**
 * The handler of the location thread's device status (an EditTextHolder of kind 3): message 1
 * tells the holder's callback that the status is to be read again.
 */
public class GestureHandler extends Handler {
    public final EditTextHolder holder;
    public final LooperHolder looperHolder;

    public GestureHandler(EditTextHolder holder, Looper looper, LooperHolder looperHolder) {
        super(looper);
        this.holder = holder;
        this.looperHolder = looperHolder;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && holder.stateCallback != null) {
            holder.stateCallback.run();
        }
    }
}
