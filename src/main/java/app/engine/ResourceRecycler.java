package app.engine;

import android.os.Handler;
import android.os.Looper;

import osd.OsdMessage;

/**
 * Recycles resources the engine no longer holds. A resource recycled while another one is being
 * recycled, or when asked to (forceNextFrame), is recycled in a later main-thread message instead,
 * so a resource never recycles another one from inside its own recycle().
 */
public class ResourceRecycler {
    private final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        ((OsdMessage) message.obj).recycle();
        return true;
    });
    private boolean recycling;

    public synchronized void recycle(OsdMessage resource, boolean forceNextFrame) {
        if (recycling || forceNextFrame) {
            handler.obtainMessage(1, resource).sendToTarget();
        } else {
            recycling = true;
            resource.recycle();
            recycling = false;
        }
    }
}
