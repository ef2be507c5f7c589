package listeners;

/**
 * Told when a watched run starts (FaceVerifyBridge.start).
 */
public interface BlackListScrollListener {
    void onStart();
}
