package api;

import java.util.List;

import looper.LooperHolder;
import sensor.SensorInfo;

/**
 * The device's sensors as the location SDK uses them.
 */
public interface SensorApi {
    List getSensors();

    boolean removeSensor(SensorRequest request);

    boolean isSensorOn();

    boolean isBatching();

    SensorInfo getSensorInfo();

    boolean registerSensor(SensorRequest request, LooperHolder holder);

    boolean isCalibrated();

    int getSensorCount();
}
