// Stand-in for the AMap location SDK's AMapLocationListener (obfuscated a1.f): told each fix or
// failure of a location client as an AMapLocation (error code 0 for a usable fix).
package a1;

import com.amap.api.location.AMapLocation;

public interface f {
    void a(AMapLocation location);
}
