// Stand-in for the AMap location SDK (com.amap.api.location): the options of a location client.
// Fields keep the names the SDK's obfuscation gave them: h location mode, c one-shot location,
// d mocked fixes allowed, e_3 align fixes to a reference, n fill missing speed/bearing/altitude
// from the sensors; B the API key set for all clients ("" when none).
package com.amap.api.location;

public class AMapLocationClientOption implements Cloneable {
    /** How the client locates. */
    public enum LocationMode {
        Hight_Accuracy
    }

    public static String B = "";

    public LocationMode h = LocationMode.Hight_Accuracy;
    public boolean c;
    public boolean d;
    public boolean e_3;
    public boolean n;

    @Override
    public AMapLocationClientOption clone() {
        try {
            return (AMapLocationClientOption) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
