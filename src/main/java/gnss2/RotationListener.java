/*
 * Routes sensor callbacks to one of two targets chosen by kind: kind 0 buffers type-15 readings as
 * Samples in a ViewInflater session, and any other kind stores type-5 and type-6 readings with
 * their elapsed-realtime time in a SensorValue.
 */
package gnss2;

import android.os.SystemClock;

import java.util.ArrayList;

import app.context.ContextUtils;
import app.flow.ViewInflater;
import sensor.value.SensorValue;
import sensors.DensityUtil;

public final class RotationListener extends DensityUtil {
    public final Object target;
    public final int kind;

    public RotationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSensorChanged(int sensorType, long timestampNs, float[] values) {
        switch (kind) {
            case 0:
                if (sensorType == 15 && values.length >= 4) {
                    ViewInflater itemView = (ViewInflater) target;
                    itemView.lock.readLock().lock();
                    try {
                        Sample sample = new Sample();
                        // Converts nanoseconds to milliseconds, the unit HeadingTracker divides by
                        // before multiplying by 1000; the array is cloned so later writes to the
                        // caller's array leave the stored sample unchanged.
                        sample.timestamp = (long) ((double) timestampNs * 1.0E-6);
                        sample.values = values.clone();
                        ArrayList samples = itemView.samples;
                        // The buffer stops growing at 100 samples; later readings are dropped
                        // until the list is cleared, as RotationTask does when it registers.
                        if (samples.size() < 100) {
                            samples.add(sample);
                        }
                    } finally {
                        itemView.lock.readLock().unlock();
                    }
                }
                break;
            default:
                if (sensorType == 5) {
                    SensorValue sensorValue = (SensorValue) target;
                    sensorValue.value = values[0];
                    ContextUtils.monitor.getClass();
                    sensorValue.valueTime = SystemClock.elapsedRealtime();
                } else if (sensorType == 6) {
                    SensorValue sensorValue = (SensorValue) target;
                    float v = values[0];
                    // Readings above 10000 are stored as 10000; the unclamped value is not kept.
                    if (v > 10000.0F) {
                        v = 10000.0F;
                    }
                    sensorValue.clampedValue = v;
                    ContextUtils.monitor.getClass();
                    sensorValue.clampedTime = SystemClock.elapsedRealtime();
                }
                break;
        }
    }
}
