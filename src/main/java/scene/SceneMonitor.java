package scene;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The current motion scene (5: in a vehicle) and whether scene monitoring runs; listeners are
 * told each scene event they asked for.
 */
public final class SceneMonitor {
    public static volatile boolean active;
    public static volatile int currentScene;
    public static final CopyOnWriteArraySet<SceneListener> listeners = new CopyOnWriteArraySet<>();

    private SceneMonitor() {
    }
}
