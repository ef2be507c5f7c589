// Stand-in for the AMap SDK (com.amap.api.maps.offlinemap): an offline map province, holding its
// cities; A() is the SDK's obfuscated name for the city list.
package com.amap.api.maps.offlinemap;

import java.util.ArrayList;

public class OfflineMapProvince {
    private final ArrayList<OfflineMapCity> cities = new ArrayList<>();

    public ArrayList<OfflineMapCity> A() {
        return cities;
    }
}
