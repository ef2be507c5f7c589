package sensor.value;

/**
 * The latest readings of the light (value) and pressure (clampedValue, capped at 10000) sensors
 * and when they were taken (elapsed realtime, ms).
 */
public class SensorValue {
    public volatile float value;
    public volatile long valueTime;
    public volatile float clampedValue;
    public volatile long clampedTime;
}
