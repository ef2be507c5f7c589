// Stand-in for the AMap location SDK's AMapLocationListener: told each fix or failure of a
// location client as an AMapLocation (error code 0 for a usable fix).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
