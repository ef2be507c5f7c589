package api;

import app.common.MultiTypeHandler;
import gnss2.RotationListener;
import sensor.AmapSensor;
import sensors.DensityUtil;

/**
 * Sensor listeners of the GNSS algorithms: readings of one sensor type delivered on a
 * dispatcher's thread.
 */
public interface MapApi {
    /** Tells listener the status code of its sensor (for example that the sensor is missing). */
    void notifyEvent(RotationListener listener, int eventCode);

    /** Euclidean distance between two readings of the same sensor. */
    float computeDistance(float[] a, float[] b);

    /** The default sensor of a type, or null where the device has none. */
    AmapSensor getEntry(int sensorType);

    void removeListener(DensityUtil listener);

    boolean addListener(DensityUtil listener, int sensorType, int samplingPeriodUs, MultiTypeHandler handler);
}
