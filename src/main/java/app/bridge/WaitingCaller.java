package app.bridge;

/** One caller waiting on a shared request. */
public class WaitingCaller {
    public SharedResultCallback callback;
}
