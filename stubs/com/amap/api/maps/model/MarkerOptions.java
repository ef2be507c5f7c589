// Stand-in for the AMap SDK (com.amap.api.maps.model): the options of a map marker. Only the
// field the app reads is here, under the name the SDK's obfuscation gave it (h: draggable).
package com.amap.api.maps.model;

public final class MarkerOptions {
    public boolean h;
}
