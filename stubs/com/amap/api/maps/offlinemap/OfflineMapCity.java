// Stand-in for the AMap SDK (com.amap.api.maps.offlinemap): an offline map city, a plain value.
// Fields keep the names the SDK's obfuscation gave them: a city name, g package size in bytes,
// h download state, j download progress (percent).
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {
    public String a;
    public long g;
    public int h;
    public int j;
}
