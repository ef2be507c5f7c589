package sensor;

import java.util.List;

/**
 * The device's sensors (AmapSensor entries) as read at time.
 */
public class SensorInfo {
    public final List sensors;
    public final long time;

    public SensorInfo(List sensors, long time) {
        this.sensors = sensors;
        this.time = time;
    }
}
