// Stand-in for the AMap map SDK (com.autonavi.base.amap.mapcore): a float point.
package com.autonavi.base.amap.mapcore;

import android.graphics.PointF;

public class FPoint extends PointF {
}
