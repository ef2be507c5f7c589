package scene;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The user's motion scene as the location SDK tracks it: whether detection is active and ready,
 * the current state (7: no scene), the motion mode and its speed and confidence level, the last
 * parking fix, the tag of the scene, the cities the indoor/outdoor result is reported for, and the
 * last indoor/outdoor (IOD) result. listeners are told scene changes.
 */
public final class SceneDetector {
    public static volatile boolean active;
    public static volatile boolean ready;
    public static volatile boolean netEnabled;
    public static volatile boolean suppressed;
    public static volatile boolean fastMode;
    public static volatile int state = 7;
    public static volatile int mode = -1;
    public static volatile int speed;
    public static volatile int level;
    public static volatile String tag;
    public static volatile AmapLocation anchorPoint;
    public static volatile AmapLocation lastParkInfo;
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public static final HashSet<String> iodCities = new HashSet<>();
    public static volatile int iodState = -1;
    public static volatile int iodValue = -1;

    private SceneDetector() {
    }

    public static boolean matchesTag(String sceneTag) {
        String current = tag;
        return current != null && current.equals(sceneTag);
    }

    public static synchronized boolean isCityEnabled(String cityCode) {
        return cityCode != null && iodCities.contains(cityCode);
    }

    public static void updateIod(int state, int value) {
        iodState = state;
        iodValue = value;
    }
}
