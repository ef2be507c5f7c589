package faceverify;

/** Told how a face video collection ended: the file it was written to, or that it failed. */
public interface CollectCallback {
    void onFaceCollected(String videoPath, String extra);

    void onFaceCollectFailed();
}
