package app.location.filter;

import com.amap.location.support.bean.location.AmapLocation;

import locengine.LocationSink;

/** Passes fixes on to its sink; isDelay is set while a delayed report is pending. */
public class LocationFilter {
    public volatile boolean isDelay;
    public LocationSink sink;
    public AmapLocation lastReported;

    public void report(AmapLocation location) {
        lastReported = location;
        if (sink != null) {
            sink.onLocation(location);
        }
    }
}
