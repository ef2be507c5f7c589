package amapcore;

/**
 * Told by the map engine when a queued map animation has finished.
 */
public interface MapEngineObserver {
    void onAnimationEnd();
}
