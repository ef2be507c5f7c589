package app.bridge;

/** Starts a request that reports to the given callback. */
public interface SharedRequest {
    void start(LogRequestCallback callback) throws Exception;
}
