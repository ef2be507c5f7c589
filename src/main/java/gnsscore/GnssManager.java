package gnsscore;

import com.amap.location.support.bean.location.AmapLocation;

import locengine.LocationSink;

/** The GNSS engine's output side: where fixes go and the latest one. */
public class GnssManager {
    public LocationSink sink;
    public volatile AmapLocation lastLocation;
}
