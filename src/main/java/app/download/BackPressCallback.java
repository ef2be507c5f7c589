package app.download;

/**
 * The lock a download writes its target file under.
 */
public final class BackPressCallback {
    public final Object lock = new Object();
}
