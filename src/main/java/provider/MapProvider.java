/*
 * Exposes a MapApi singleton that forwards listener registration, entry lookup, distance and event
 * calls to a LocationRegistry built on first use.
 */
package provider;

import java.util.HashMap;

import api.MapApi;
import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import gnss2.RotationListener;
import location.system.LocationRegistry;
import sensor.AmapSensor;
import sensors.DensityUtil;

public final class MapProvider extends LazyProvider implements MapApi {

    public static final MapProvider instance = new MapProvider();

    @Override
    public Object createDelegate() {
        ContextUtils.scheduler.getClass();
        LocationRegistry registry = new LocationRegistry();
        // The registry starts with an empty entries map.
        registry.entries = new HashMap();
        new HashMap<>();
        return registry;
    }

    @Override
    public void notifyEvent(RotationListener listener, int eventCode) {
        ((MapApi) getDelegate()).notifyEvent(listener, eventCode);
    }

    @Override
    public float computeDistance(float[] a, float[] b) {
        // Both arrays go to the registry as given, with no length check here.
        return ((MapApi) getDelegate()).computeDistance(a, b);
    }

    @Override
    public AmapSensor getEntry(int key) {
        return ((MapApi) getDelegate()).getEntry(key);
    }

    @Override
    public void removeListener(DensityUtil listener) {
        ((MapApi) getDelegate()).removeListener(listener);
    }

    @Override
    public boolean addListener(DensityUtil listener, int a, int b, MultiTypeHandler handler) {
        // Forwards the listener, two ints and the handler unchanged; RotationTask passes 15,
        // 200000 and the session handler here.
        return ((MapApi) getDelegate()).addListener(listener, a, b, handler);
    }
}
