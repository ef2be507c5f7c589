// Stand-in for the AMap location SDK (com.amap.location.support.security.gnssrtk): one epoch of
// GNSS observations handed to the native solver (NativeCore). Fields keep the names the SDK's
// obfuscation gave them: a number of usable satellites, c the satellites observed.
package com.amap.location.support.security.gnssrtk;

import java.util.ArrayList;

public class GnssObservation {
    public int a;
    public ArrayList<Object> c = new ArrayList<>();
}
