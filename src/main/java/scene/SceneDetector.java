package scene;

import geo.GeoPoint;
import java.util.concurrent.CopyOnWriteArraySet;

public class SceneDetector {
    public static boolean active;
    public static GeoPoint anchorPoint;
    public static Object fastMode;
    public static GeoPoint lastParkInfo;
    public static CopyOnWriteArraySet listeners;
    public static Object mode;
    public static boolean netEnabled;
    public static int speed;
    public static int state;
}
