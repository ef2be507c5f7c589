// Stand-in for the AMap SDK (com.amap.api.maps.model): a POI tapped on the map. The app only
// casts a message payload to it and reads nothing from it.
package com.amap.api.maps.model;

public final class Poi {
}
