package app.value;

import com.amap.location.support.bean.location.AmapLocation;

/** Told of fence state changes (code) with the location that caused them. */
public interface ValueHolder {
    void onLocationChanged(int code, AmapLocation location);
}
