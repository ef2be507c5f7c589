package app.map;

import java.util.ArrayList;

/**
 * The motion state derived from the device sensors: gravity (low-pass filtered acceleration) and
 * the linear acceleration left after it, the average acceleration magnitude over about 3 s
 * (magnitudeSum and sampleCount accumulate it), and the altitude, bearing and speed the sensors
 * give for filling gaps in fixes. getLatest is the snapshot made last (the sensor proxy's).
 */
public class SensorSnapshot {
    private static volatile SensorSnapshot latest;

    public final double[] gravity = new double[3];
    public double linearX;
    public double linearY;
    public double linearZ;
    public long lastSampleTime;
    public int sampleCount;
    public double magnitudeSum;
    public double averageMagnitude;
    public double altitude;
    public float bearing;
    public double speed;
    public final ArrayList listeners = new ArrayList();
    public final ArrayList values = new ArrayList();

    public SensorSnapshot() {
        latest = this;
    }

    public static SensorSnapshot getLatest() {
        return latest;
    }
}
