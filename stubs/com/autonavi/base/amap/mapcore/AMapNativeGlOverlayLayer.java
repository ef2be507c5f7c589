// Stand-in for the AMap map SDK (com.autonavi.base.amap.mapcore): the native overlay layer. b()
// sends a command (overlay id, command name, arguments) to the native renderer; there is none,
// so it is a Java no-op.
package com.autonavi.base.amap.mapcore;

public class AMapNativeGlOverlayLayer {
    public void b(String overlayId, String command, Object[] args) {
    }
}
