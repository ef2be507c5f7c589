// Stand-in for the AMap location SDK (com.amap.location.support.security.gnssrtk): the RTK
// solution the native solver fills in (NativeCore). Fields keep the names the SDK's obfuscation
// gave them: a solution time, b epoch tick, c position/velocity vector, d clock terms, e solution
// state, f quality, g the satellites used. Without the native solver it stays as reset.
package com.amap.location.support.security.gnssrtk;

import java.util.ArrayList;

public class RtkSolM {
    public double a = -1.0;
    public long b = -1L;
    public double[] c = new double[6];
    public double[] d = new double[6];
    public int e = -1;
    public double f = -10.0;
    public final ArrayList<Object> g = new ArrayList<>();
}
