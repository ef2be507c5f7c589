package locationmsg;

import com.amap.location.support.bean.location.AmapLocation;

/** A location update passed to the message controller. */
public class LocationMessage {
    public final AmapLocation location;
    public final long time;

    public LocationMessage(AmapLocation location, long time) {
        this.location = location;
        this.time = time;
    }
}
