package locmodel;

import com.amap.location.support.bean.location.AmapLocation;

/** A fix stamped with the time it was received. */
public class TimedLocation extends AmapLocation {
    public long receivedTime;

    public TimedLocation(String provider, int sourceType, int locationType) {
        super(provider, sourceType, locationType);
    }
}
