/*
 * Forwards Android sensor readings to a DensityUtil consumer as sensor type, timestamp and value
 * array, and drops any event that arrives while no consumer is set or that has no sensor attached.
 */
package location.system;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import sensors.DensityUtil;

public final class SensorEventAdapter implements SensorEventListener {

    /**
     * Assigned from outside; while it is null both callbacks do nothing.
     */
    public DensityUtil sensorConsumer;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if ((this.sensorConsumer != null) && (sensor != null)) {
            sensor.getType();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if ((this.sensorConsumer != null) && (event != null) && (event.sensor != null)) {
            this.sensorConsumer.onSensorChanged(event.sensor.getType(), event.timestamp, event.values);
        }
    }
}
