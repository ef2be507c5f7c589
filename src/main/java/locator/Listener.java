package locator;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * One source of fixes of the original locator (network, GPS, fences): started and stopped by its
 * owner; listener receives its fixes.
 */
public abstract class Listener {
    public boolean running;
    public TimeoutListener listener;
    /** For a source fed by another one (the HMS provider), the receiver of its fixes. */
    public Object callback;

    public abstract void start();

    public abstract void stop();

    /** Hands a fix of this source to its listener, if any. */
    public void notifyLocation(AmapLocation location) {
        TimeoutListener receiver = listener;
        if (receiver != null) {
            receiver.deliverLocation(location);
        }
    }

    /** Stops the source for good. */
    public void release() {
        stop();
    }
}
