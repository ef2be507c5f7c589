package app.scene;

import java.util.concurrent.CopyOnWriteArraySet;

public class SceneDetector {
    public static boolean enabled;
    public static int level;
    public static CopyOnWriteArraySet listeners;
    public static Object mode;
    public static boolean ready;
    public static Object speed;
    public static int state;
    public static boolean suppressed;
}
