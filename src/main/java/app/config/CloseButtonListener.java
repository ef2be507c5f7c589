package app.config;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Told the fixes the location dispatcher hands out.
 */
public interface CloseButtonListener {
    void onLocation(AmapLocation location);
}
