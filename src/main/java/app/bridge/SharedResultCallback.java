package app.bridge;

/** Receives the result of a shared request, or its failure (the Exception) when it failed. */
public interface SharedResultCallback {
    void onResult(Object result);
}
