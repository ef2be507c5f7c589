package misc;

import java.util.HashMap;

/** Small helpers the compiled code calls: a one-entry map and an int sum. */
public final class MiscUtils {
    private MiscUtils() {
    }

    public static HashMap hashMapOf(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static int add(int first, int second) {
        return first + second;
    }
}
