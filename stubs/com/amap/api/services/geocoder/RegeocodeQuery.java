// Stand-in for the AMap search SDK's RegeocodeQuery: the point to look up, what to return with
// its address (extensions, "all" for nearby POIs, roads and crossings too) and the search radius
// in metres.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    public LatLonPoint point;
    public String extensions;
    public float radius = 1000f;
}
