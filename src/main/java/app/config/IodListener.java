package app.config;

import com.amap.location.support.bean.location.AmapLocation;

import looper.LooperHolder;

/**
 * An indoor/outdoor (IOD) discerner: set up on a looper, then fed every fix (onLocation), GPS fixes
 * on their own (onGpsLocation) and network fixes to remember (cacheLocation).
 */
public interface IodListener {
    void init(LooperHolder looperHolder);

    void reset();

    void stop();

    void setSceneEnabled(boolean enabled);

    void onLocation(AmapLocation location);

    void onGpsLocation(AmapLocation location);

    void cacheLocation(AmapLocation location, boolean saveToDb);
}
