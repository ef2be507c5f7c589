package scene;

public class SceneMonitor {
    public static boolean active;
    public static int currentScene;
    public static Object listeners;
}
