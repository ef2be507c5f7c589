package location.system;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import api.SensorApi;
import api.SensorRequest;
import looper.LooperHolder;
import sensor.AmapSensor;
import sensor.SensorInfo;
import service.SystemServerHelper;
import task.ObjectTask;

/**
 * The device's sensors behind SensorListProvider: lists them as AmapSensor entries and delivers
 * the readings of registered requests through callback.
 */
public class SensorRegistry implements SensorApi {
    public ObjectTask callback;
    public final CopyOnWriteArrayList<SensorRequest> requests = new CopyOnWriteArrayList<>();

    public SensorManager manager() {
        Context context = SystemServerHelper.context();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static AmapSensor toAmapSensor(Sensor sensor) {
        AmapSensor result = new AmapSensor();
        result.name = sensor.getName();
        result.vendor = sensor.getVendor();
        result.version = sensor.getVersion();
        result.type = sensor.getType();
        result.maxRange = sensor.getMaximumRange();
        result.resolution = sensor.getResolution();
        result.power = sensor.getPower();
        result.minDelay = sensor.getMinDelay();
        result.fifoReservedEventCount = sensor.getFifoReservedEventCount();
        result.fifoMaxEventCount = sensor.getFifoMaxEventCount();
        result.stringType = sensor.getStringType();
        result.maxDelay = sensor.getMaxDelay();
        result.id = sensor.getId();
        return result;
    }

    @Override
    public List getSensors() {
        ArrayList result = new ArrayList();
        SensorManager manager = manager();
        if (manager != null) {
            for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
                result.add(toAmapSensor(sensor));
            }
        }
        return result;
    }

    @Override
    public int getSensorCount() {
        return getSensors().size();
    }

    @Override
    public SensorInfo getSensorInfo() {
        return new SensorInfo(getSensors(), System.currentTimeMillis());
    }

    @Override
    public boolean isSensorOn() {
        return !requests.isEmpty();
    }

    /** Whether some sensor can batch readings in a hardware FIFO. */
    @Override
    public boolean isBatching() {
        for (Object sensor : getSensors()) {
            if (((AmapSensor) sensor).fifoMaxEventCount > 0) {
                return true;
            }
        }
        return false;
    }

    /** Whether the device has a magnetometer to correct headings with. */
    @Override
    public boolean isCalibrated() {
        SensorManager manager = manager();
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
    }

    @Override
    public boolean registerSensor(SensorRequest request, LooperHolder holder) {
        SensorManager manager = manager();
        if (manager == null || request == null) {
            return false;
        }
        Sensor sensor = manager.getDefaultSensor(request.sensorType);
        if (sensor == null) {
            return false;
        }
        Looper looper = holder != null && holder.looper != null ? holder.looper : Looper.getMainLooper();
        if (!manager.registerListener(callback, sensor, request.samplingPeriodUs, new Handler(looper))) {
            return false;
        }
        requests.add(request);
        return true;
    }

    @Override
    public boolean removeSensor(SensorRequest request) {
        boolean removed = requests.remove(request);
        SensorManager manager = manager();
        if (removed && manager != null) {
            Sensor sensor = manager.getDefaultSensor(request.sensorType);
            boolean stillUsed = false;
            for (SensorRequest other : requests) {
                stillUsed |= other.sensorType == request.sensorType;
            }
            if (sensor != null && !stillUsed) {
                manager.unregisterListener(callback, sensor);
            }
        }
        return removed;
    }

    /** Hands one reading to every request for its sensor type. */
    public void dispatch(int sensorType, long timestampNs, float[] values) {
        for (SensorRequest request : requests) {
            if (request.sensorType == sensorType && request.consumer != null) {
                request.consumer.onSensorChanged(sensorType, timestampNs, values);
            }
        }
    }
}
