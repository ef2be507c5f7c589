package app.map;

/** Told about a download as its chunks arrive and when it ends, fails or is stopped. */
public interface DownloadCallback {
    void onDownload(byte[] bytes, long offset);

    void onFinish();

    void onException(Throwable throwable);

    void onStop();
}
