package app.common2;

/**
 * A task that says what kind of work it is; AppHelper.execute runs the TYPE_LOG kind on its own
 * single log thread.
 */
public interface TypedRunnable extends Runnable {
    String TYPE_LOG = "log";

    String getRunnableType();
}
