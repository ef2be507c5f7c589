package locengine;

import com.amap.location.support.bean.location.AmapLocation;

/** Takes fixes as they arrive. */
public interface LocationSink {
    void onLocation(AmapLocation location);
}
