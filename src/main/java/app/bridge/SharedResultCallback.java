package app.bridge;

/** Receives the result of a shared request. */
public interface SharedResultCallback {
    void onResult(Object result);
}
