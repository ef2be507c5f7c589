package sensors;

/**
 * A consumer of sensor readings: the sensor type, the event time (ns) and the values.
 */
public abstract class DensityUtil {
    public abstract void onSensorChanged(int sensorType, long timestampNs, float[] values);
}
