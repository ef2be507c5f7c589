// Stand-in for the AMap map SDK (com.autonavi.amap.mapcore): an integer point (screen or map
// pixel coordinates). A() obtains one and B() gives it back; the stand-in keeps no pool, so B()
// has nothing to do.
package com.autonavi.amap.mapcore;

import android.graphics.Point;

public class IPoint extends Point {
    public static IPoint A() {
        return new IPoint();
    }

    public void B() {
    }
}
