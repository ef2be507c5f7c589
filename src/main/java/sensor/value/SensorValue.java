package sensor.value;

public class SensorValue {
    public long clampedTime;
    public Object clampedValue;
    public long valueTime;
}
