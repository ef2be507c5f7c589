// Stand-in for the AMap location SDK (com.amap.location.support.bean.gnss): the GNSS receiver
// clock of one measurement epoch, a plain value mirroring android.location.GnssClock. Values the
// receiver did not report keep the markers the readers test for (Double.MAX_VALUE,
// Long.MAX_VALUE, -1). a(flag) tells whether the field behind a flag bit was reported.
package com.amap.location.support.bean.gnss;

public class AmapGnssClock {
    /** Which fields were reported, one bit each (128 elapsedRealtimeNanos, 256 its uncertainty). */
    public int flags;
    public double biasNanos = Double.MAX_VALUE;
    public double biasUncertaintyNanos = -1.0;
    public double driftNanosPerSecond = Double.MAX_VALUE;
    public double driftUncertaintyNanosPerSecond = -1.0;
    public long elapsedRealtimeNanos;
    public double elapsedRealtimeUncertaintyNanos;
    public long fullBiasNanos = Long.MAX_VALUE;
    public int hardwareClockDiscontinuityCount;
    public int leapSecond = -1;
    public long timeNanos;
    public double timeUncertaintyNanos = -1.0;

    public boolean a(int flag) {
        return (flags & flag) == flag;
    }
}
