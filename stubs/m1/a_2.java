// Stand-in for the AMap search SDK's RegeocodeQuery (obfuscated m1.a_2): the point to look up
// (a), the kind of POIs to return with it (b, "all" for every kind) and the search radius in
// metres (c).
package m1;

import com.amap.api.services.core.LatLonPoint;

public class a_2 {
    public LatLonPoint a;
    public String b;
    public float c = 1000f;
}
