package task;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import location.system.BleScanner;
import location.system.SensorRegistry;

/**
 * Small tasks of the system providers, told apart by kind: 3 stops a BleScanner's scan when its
 * time is up; 5 is a SensorRegistry's sensor listener and hands each event to the registry.
 */
public final class ObjectTask implements Runnable, SensorEventListener {
    public final int kind;
    public final Object owner;

    public ObjectTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((BleScanner) owner).onScanTimeout();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (kind == 5 && event != null && event.sensor != null) {
            ((SensorRegistry) owner).dispatch(event.sensor.getType(), event.timestamp, event.values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
