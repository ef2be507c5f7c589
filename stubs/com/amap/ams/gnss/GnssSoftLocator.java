// Stand-in for the AMap location SDK (com.amap.ams.gnss): the software RTK locator. Its solver is
// native; the stand-in starts and stops without producing fixes, so it never calls the callback.
package com.amap.ams.gnss;

public class GnssSoftLocator {
    public void setCallback(Object callback) {
    }

    public void start() {
    }

    public void stop() {
    }
}
