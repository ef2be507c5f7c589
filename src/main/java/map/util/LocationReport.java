/*
 * A serializable holder of a time string, a local IP and a concurrent map of extras. toString
 * writes only the time and IP as JSON-style text and leaves extras out.
 */
package map.util;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class LocationReport implements Serializable {
    public final String currentTime;
    public final String localIp;
    public ConcurrentHashMap extras;
    public LocationReport(String currentTime, String localIp, ConcurrentHashMap extras) {
        this.currentTime = currentTime;
        this.localIp = localIp;
        this.extras = extras;
    }
    @Override
    public final String toString() {
        return "{\"currentTime\":\"" + this.currentTime + "\", \"localIp\":\"" + this.localIp + "\"" + "}";
    }
}
