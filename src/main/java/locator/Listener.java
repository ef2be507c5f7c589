package locator;

/**
 * One source of fixes of the original locator (network, GPS, fences): started and stopped by its
 * owner; listener receives its fixes.
 */
public abstract class Listener {
    public boolean running;
    public TimeoutListener listener;

    public abstract void start();

    public abstract void stop();

    /** Stops the source for good. */
    public void release() {
        stop();
    }
}
