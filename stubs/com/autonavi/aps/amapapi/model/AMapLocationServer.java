// Stand-in for the AMap location SDK (com.autonavi.aps.amapapi.model): the AMapLocation built for
// a network/fused fix; built from a network fix (ExtLocation) it takes the fix's province and city.
package com.autonavi.aps.amapapi.model;

import com.amap.api.location.AMapLocation;
import com.amap.location.support.bean.location.AmapLocation;

import location.ExtLocation;

public class AMapLocationServer extends AMapLocation {
    public AMapLocationServer(AmapLocation source) {
        super(source);
    }

    public AMapLocationServer(ExtLocation source) {
        super(source);
        if (source.province != null) {
            a = source.province;
        }
        if (source.city != null) {
            b = source.city;
        }
    }
}
