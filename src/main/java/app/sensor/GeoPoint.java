package app.sensor;

import app.data.CodeValue;

/**
 * A fix kept for the request: degrees, accuracy, the source code and time.
 */
public class GeoPoint {
    public double latitude;
    public double longitude;
    public int accuracy;
    public CodeValue source;
    public long time;
}
