package progress;

/** Told how much of an upload's body has been written. */
public interface ProgressCallback {
    void onProgress(long bytesWritten, long contentLength);
}
