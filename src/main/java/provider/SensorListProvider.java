/*
 * Provides a SensorApi singleton that forwards sensor listing, registration and status queries to
 * a SensorRegistry created on the first call.
 */
package provider;

import java.util.List;

import api.SensorApi;
import api.SensorRequest;
import app.context.ContextUtils;
import looper.LooperHolder;
import location.system.SensorRegistry;
import sensor.SensorInfo;
import task.ObjectTask;

public final class SensorListProvider extends LazyProvider implements SensorApi {

    public static final SensorListProvider instance = new SensorListProvider();

    @Override
    public Object createDelegate() {
        ContextUtils.scheduler.getClass();
        SensorRegistry registry = new SensorRegistry();
        // The registry's callback is an ObjectTask built with 5 and the registry, attached before
        // the registry is returned to getDelegate.
        registry.callback = new ObjectTask(5, registry);
        return registry;
    }

    @Override
    public List getSensors() {
        return ((SensorApi) getDelegate()).getSensors();
    }

    @Override
    public boolean removeSensor(SensorRequest request) {
        return ((SensorApi) getDelegate()).removeSensor(request);
    }

    @Override
    public boolean isSensorOn() {
        return ((SensorApi) getDelegate()).isSensorOn();
    }

    @Override
    public boolean isBatching() {
        return ((SensorApi) getDelegate()).isBatching();
    }

    @Override
    public SensorInfo getSensorInfo() {
        return ((SensorApi) getDelegate()).getSensorInfo();
    }

    @Override
    public boolean registerSensor(SensorRequest request, LooperHolder holder) {
        // Registration passes the request and looper holder through unchanged; removeSensor takes
        // the same request type for removal.
        return ((SensorApi) getDelegate()).registerSensor(request, holder);
    }

    @Override
    public boolean isCalibrated() {
        return ((SensorApi) getDelegate()).isCalibrated();
    }

    @Override
    public int getSensorCount() {
        // Returns the registry's count as is.
        return ((SensorApi) getDelegate()).getSensorCount();
    }
}
