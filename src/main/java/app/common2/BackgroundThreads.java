package app.common2;

/**
 * Starts the background looper threads.
 */
public final class BackgroundThreads {

    private BackgroundThreads() {
    }

    /** A started BackgroundThread, its looper ready for a Handler. */
    public static BackgroundThread create() {
        BackgroundThread thread = new BackgroundThread("AppHelper-background");
        thread.start();
        return thread;
    }
}
