/*
 * A lazily created singleton that owns an NmeaCache as its config, plus a static enabled switch
 * set by the nmea_gga branch of ConfigUpdateTask. register keeps the LooperHolder and subscribes
 * that task with ConfigHolder.
 */
package app.config;

import looper.LooperHolder;
import config.ConfigHolder;

public final class NmeaManager {

    public static final Object lock = new Object();
    public static volatile NmeaManager instance = null;
    public static boolean enabled = false;

    public Object config;
    public Object callback;
    public boolean ready;

    // Converts an NMEA ddmm.mmmm value to signed decimal degrees.
    public static double parseCoordinate(String sign, double coord) {
        // The integer division keeps the whole degrees, and the remainder is minutes. For example,
        // "S" with 3130.5 gives deg 31 and fraction 30.5/60 ≈ 0.5083, so the result is -31.5083;
        // any sign other than "S" or "W" gives a positive value.
        double deg = (int) coord / 100;
        double degTotal = (deg * 100.0D);
        double fraction = (coord - degTotal) / 60.0D;
        if (!"S".equals(sign) && !"W".equals(sign)) {
            degTotal = fraction + deg;
        } else {
            degTotal = -(fraction + deg);
        }
        return degTotal;
    }

    public void register(LooperHolder holder) {
        this.callback = holder;
        ConfigHolder.instance.addListener(new ConfigUpdateTask(this), holder);
    }

    public static NmeaManager getInstance() {
        // Uses double-checked locking on the volatile field. The cache's gga and rmc are set to ""
        // before instance is published, so a freshly obtained instance holds empty strings rather
        // than null.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    NmeaManager manager = new NmeaManager();
                    NmeaCache cache = new NmeaCache();
                    cache.gga = "";
                    cache.rmc = "";
                    manager.config = cache;
                    instance = manager;
                }
            }
        }
        return instance;
    }
}
