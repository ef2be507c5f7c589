package scene;

/**
 * Told the motion-scene events it asked for (getWindow gives the event bits).
 */
public interface SceneListener {
    long getWindow();

    void handleEvent(int event);
}
