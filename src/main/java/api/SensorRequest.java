package api;

import sensors.DensityUtil;

/**
 * A request for the readings of one sensor type at a sampling period (µs), handed to consumer.
 */
public class SensorRequest {
    public int sensorType;
    public int samplingPeriodUs;
    public DensityUtil consumer;
}
