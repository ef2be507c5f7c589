// Stand-in for the AMap location SDK (com.autonavi.jni.location.security): the native GNSS/RTK
// and Wi-Fi location core. Every entry point is a Java no-op that reports "no result": the
// solvers return 0 (no solution), the lookups return null (no location), so the project's own
// location stack carries on with its other sources.
package com.autonavi.jni.location.security;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

public final class NativeCore {
    private NativeCore() {
    }

    public static int rtkNativeInit() {
        return 0;
    }

    public static void rtkNativeUnInit() {
    }

    public static int setupRTKnav(String ephemerisFile) {
        return 0;
    }

    public static void initState() {
    }

    public static int rtknchip(GnssObservation observation, long time, double[] location, double[] result,
            int[] status, double[] params, RtkSolM solution, Object extra) {
        return 0;
    }

    public static int get3DMA1(GnssObservation observation, long time, List<?> detectList, long detectTime,
            AmapLocation detectLocation, long detectWindow, int[] status, double[] detectInfo) {
        return 0;
    }

    public static void destroy3DMA() {
    }

    public static void inset_iod_2_hmm(long time, int scene, int confidence) {
    }

    /** Location from the connected Wi-Fi cell as "longitude,latitude,accuracy"; none here. */
    public static String gcl(int frequency, int rssi, int linkSpeed) {
        return null;
    }

    /** Location from a Wi-Fi scan as "longitude,latitude,..."; none here. */
    public static String gwl(String scan, int level, int count, String hint, int linkSpeed) {
        return null;
    }
}
