// Stand-in for the AMap location SDK (com.autonavi.aps.amapapi.model): the AMapLocation built for
// a network/fused fix. It adds nothing the app reads to AMapLocation.
package com.autonavi.aps.amapapi.model;

import com.amap.api.location.AMapLocation;
import com.amap.location.support.bean.location.AmapLocation;

public class AMapLocationServer extends AMapLocation {
    public AMapLocationServer(AmapLocation source) {
        super(source);
    }
}
