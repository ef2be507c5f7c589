package location.system;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import api.MapApi;
import app.common.MultiTypeHandler;
import gnss2.RotationListener;
import sensor.AmapSensor;
import sensors.DensityUtil;
import service.SystemServerHelper;

/**
 * Sensor listeners behind MapProvider: each consumer gets a SensorEventAdapter registered for one
 * sensor type (entries maps consumer to adapter); readings arrive on the dispatcher's thread.
 */
public class LocationRegistry implements MapApi {
    /** Status code told to a listener whose sensor the device does not have. */
    public static final int EVENT_NO_SENSOR = -1;

    public HashMap entries;

    public SensorManager manager() {
        Context context = SystemServerHelper.context();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void notifyEvent(RotationListener listener, int eventCode) {
        if (listener != null) {
            listener.onSensorChanged(eventCode, System.nanoTime(), new float[0]);
        }
    }

    @Override
    public float computeDistance(float[] a, float[] b) {
        int n = Math.min(a.length, b.length);
        double sum = 0;
        for (int i = 0; i < n; i++) {
            double d = a[i] - b[i];
            sum += d * d;
        }
        return (float) Math.sqrt(sum);
    }

    @Override
    public AmapSensor getEntry(int sensorType) {
        SensorManager manager = manager();
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(sensorType);
        return sensor == null ? null : SensorRegistry.toAmapSensor(sensor);
    }

    @Override
    public synchronized boolean addListener(DensityUtil listener, int sensorType, int samplingPeriodUs, MultiTypeHandler handler) {
        SensorManager manager = manager();
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(sensorType);
        if (sensor == null || listener == null || entries.containsKey(listener)) {
            return false;
        }
        SensorEventAdapter adapter = new SensorEventAdapter();
        adapter.sensorConsumer = listener;
        Handler target = handler != null && handler.target instanceof Handler ? (Handler) handler.target
                : new Handler(Looper.getMainLooper());
        if (!manager.registerListener(adapter, sensor, samplingPeriodUs, target)) {
            return false;
        }
        entries.put(listener, adapter);
        return true;
    }

    @Override
    public synchronized void removeListener(DensityUtil listener) {
        SensorEventAdapter adapter = (SensorEventAdapter) entries.remove(listener);
        SensorManager manager = manager();
        if (adapter != null && manager != null) {
            adapter.sensorConsumer = null;
            manager.unregisterListener(adapter);
        }
    }
}
