package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class MessageCallback implements Handler.Callback {

    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message message) {
        Object obj = message.obj;
        int i;
        switch (kind) {
            case 0:
                i = message.what;
                // Both message kinds are rejected with a ClassCastException.
                if (i == 0) {
                    // A null obj fails here with NullPointerException before the
                    // ClassCastException is reached.
                    obj.getClass();
                    throw new ClassCastException();
                } else if (i == 1) {
                    obj.getClass();
                    throw new ClassCastException();
                }
                return false;
            default:
                i = message.what;
                // Only what 1 is consumed and recycled, and obj must be a Resource. Returning
                // false lets the Handler's own handleMessage run.
                if (i == 1) {
                    ((Resource) message.obj).recycle();
                    return true;
                }
                return false;
        }
    }
}
