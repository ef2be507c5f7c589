package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import app.common.MultiTypeHandler;
import app.overlay.Overlay;
import app.overlay.PointOverlay;
import geom.point.PooledPoint;

import com.amap.api.col._3sl.j1;
import com.amap.api.col._3sl.n5_2;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.GLMapState;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mapmsg.MapMessage;

/**
 * The map delegate: ties the GL surface, the render engine and its camera state, the overlay
 * layers, the UI controls and the listeners of one map together. Work that must run on the GL
 * thread goes through queueEvent; requests made before the surface and the engine are ready are
 * parked in the deferred tasks.
 */
public class LocationClientCore {
    /** Zoom level whose map pixels equal screen pixels; map coordinates are kept at this level. */
    public static final int MAX_ZOOM = 20;

    /** On/off state of a map switch. */
    public static final class SwitchState {
        public boolean on;
    }

    /** Option values applied to the map. */
    public static final class Options {
        public boolean enabled;
    }

    /** Per-handle on/off switches of the engine's map features. */
    public static final class SwitchController {
        public final java.util.HashMap<Integer, Boolean> switches = new java.util.HashMap<>();

        public void applySwitch(int handle, boolean enabled) {
            switches.put(handle, enabled);
        }
    }

    /** Map-wide settings: the label language and the count of camera changes reported. */
    public static final class MapSettings {
        public final AtomicInteger counter = new AtomicInteger();
        public String languageCode = "zh_cn";
    }

    public Context context;
    public GlMapSurface surface;
    public final MapSettings config = new MapSettings();
    public j1 taskRunner;
    public LayerHolder layerHolder;
    public boolean needsRefresh;
    public boolean drawOverlay;
    public CameraPosition lastCamera;
    public Bitmap snapshot;
    /** The my-location provider's switch state, and the mode the my-location layer shows. */
    public provider.ProviderState provider;
    public int locationMode;
    public GLMapEngine engine;
    public int engineId;
    public int handle;
    public int mapWidth;
    public int mapHeight;
    public int gestureState;
    public final ProviderState mapConfig = new ProviderState();
    public final SwitchState switchState = new SwitchState();
    public final Options options = new Options();
    public final SwitchController controller = new SwitchController();
    /** Whether the base map shows its labels, and the switch handle of the label style. */
    public boolean labelsVisible = true;
    public int labelStyleKey;

    /**
     * English labels cover the mainland map only: they show while the camera looks at a point
     * inside its bounds.
     */
    public boolean shouldShowLabels(CameraPosition camera) {
        if (camera == null || camera.target == null) {
            return true;
        }
        double lat = camera.target.latitude;
        double lng = camera.target.longitude;
        return lat >= 3.86 && lat <= 53.55 && lng >= 73.66 && lng <= 135.05;
    }

    /** Turns one style feature of the map on or off. */
    public void setStyleFlag(int handle, boolean enabled) {
        controller.applySwitch(handle, enabled);
    }
    public n5_2 uiController;
    public OverlayLayer overlayLayer;
    public OverlayLayer markerManager;
    public PointOverlay selectedMarker;
    public final ListenerRegistry listenerManager = new ListenerRegistry();
    public final FrameController frameController = new FrameController();
    public final Point zoomPoint = new Point();
    public boolean gesturesEnabled = true;
    public boolean useCustomCenter;
    public boolean flinging;
    public boolean markerDragging;
    public boolean longPressed;
    public boolean surfaceCreated;
    public boolean engineReady;
    public boolean resetRequested;
    public boolean authThreadStarted;
    public AuthThread authThread;
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public byte[] styleData;
    public byte[] textureData;
    public boolean featureEnabled;
    public boolean authEnabled;
    public final java.util.HashMap<Integer, Boolean> modes = new java.util.HashMap<>();
    public final java.util.HashMap<Integer, Boolean> layerOptions = new java.util.HashMap<>();
    public final ClientTaskRunnable deferredAction4Task = new ClientTaskRunnable(0, this);
    public final ClientTaskRunnable deferredEngineTask = new ClientTaskRunnable(8, this);
    /** The map's current render listener; a new one replaces it (MapHandler what 10 checks it). */
    public app.core.SignalListener signalListener;
    /** UI settings: enabled says whether the compass may be shown. */
    public final Options settings = new Options();
    /** The display mode the compass waits for (-1: none set, the compass may show). */
    public int displayMode = -1;
    public final ClientTaskRunnable deferredAction1Task = new ClientTaskRunnable(9, this);
    public final ClientTaskRunnable deferredAction2Task = new ClientTaskRunnable(10, this);
    public final ClientTaskRunnable deferredAction3Task = new ClientTaskRunnable(11, this);
    public final ClientTaskRunnable deferredToggleTask = new ClientTaskRunnable(12, this);

    public LocationClientCore(Context context) {
        this.context = context;
    }

    /** Runs the task on the GL thread of the surface; without a surface it runs at once. */
    public void queueEvent(Runnable task) {
        if (surface != null) {
            surface.queueEvent(task);
        } else {
            task.run();
        }
    }

    /** Hands a gesture message to the engine's message queue, which applies it frame by frame. */
    public void addGestureMessage(MapMessage message) {
        if (engine != null && engine.m instanceof MultiTypeHandler) {
            ((MultiTypeHandler) engine.m).addMessage(message);
        }
        requestRender();
    }

    public void setGestureState(int state) {
        this.gestureState = state;
    }

    public int getEngineId() {
        return engineId;
    }

    public float getZoomLevel() {
        return engine != null ? engine.g().d() : mapConfig.minZoomLevel;
    }

    /** Applies a camera change to the engine's map state, within the configured limits. */
    public void changeCamera(CameraUpdate update) {
        if (engine == null) {
            return;
        }
        update.easing = mapConfig;
        update.applyAnimated(engine.g());
        requestRender();
    }

    /** Called after a zoom finished: the zoom buttons follow the new level. */
    public void onZoomFinished() {
        frameController.requestFrames(1);
    }

    public void resumeRender() {
        stopped.set(false);
        requestRender();
    }

    public void refresh() {
        requestRender();
    }

    public void requestRender() {
        if (surface != null) {
            surface.requestRender();
        }
    }

    /** Asks for a burst of frames, so a change (map loaded, gesture reset) gets drawn. */
    public static void resetState(LocationClientCore core) {
        core.frameController.requestFrames(30);
        core.requestRender();
    }

    /** Lays the UI controls out again and redraws. */
    public void refreshUi() {
        if (uiController != null) {
            uiController.g();
        }
        requestRender();
    }

    /** Refreshes the controls after a layer change and redraws. */
    public void refreshLayers() {
        if (uiController != null) {
            uiController.l();
        }
        requestRender();
    }

    /** The camera now: the coordinates at the screen centre, zoom, tilt and bearing; null without engine. */
    public CameraPosition currentCamera() {
        if (engine == null) {
            return null;
        }
        GLMapState state = engine.g();
        PooledPoint center = PooledPoint.obtain();
        screenToLatLng(mapWidth / 2, mapHeight / 2, center);
        LatLng target = new LatLng(center.y, center.x, true);
        center.recycle();
        return new CameraPosition(target, state.d(), state.a(), state.b());
    }

    /** Switches the my-location layer to the provider's mode. */
    public void updateMode(int mode, boolean redraw) {
        this.locationMode = mode;
        if (redraw) {
            requestRender();
        }
    }

    /** Keeps the camera a finished change ended at. */
    public void notifyCameraChanged(CameraPosition position) {
        this.lastCamera = position;
    }

    /** Keeps the snapshot taken of the map (null when it failed). */
    public static void onSnapshot(LocationClientCore core, Bitmap bitmap) {
        core.snapshot = bitmap;
    }

    /** Shows the zoom controls; the counterpart of hiding them in ActionTask. */
    public void showPanel() {
        n5_2 panel = this.uiController;
        if (panel == null) {
            return;
        }
        View zoomPage = panel.i;
        if (zoomPage == null) {
            panel.q.a(panel, Boolean.TRUE);
        } else {
            zoomPage.setVisibility(View.VISIBLE);
        }
    }

    public void applyStyleData(byte[] data) {
        this.styleData = data;
        requestRender();
    }

    public void applyTextureData(byte[] data, Object extra) {
        this.textureData = data;
        requestRender();
    }

    public void applyMode(int mode, boolean enabled) {
        modes.put(mode, enabled);
        requestRender();
    }

    public void setFeatureEnabled(boolean enabled) {
        this.featureEnabled = enabled;
        requestRender();
    }

    public void applyOption(int option, boolean enabled) {
        layerOptions.put(option, enabled);
        requestRender();
    }

    /** Redraws the given layer of the map. */
    public void refreshMap(int layer, boolean force, Object extra) {
        if (engine != null) {
            engine.L(layer);
        }
        requestRender();
    }

    public void setAuthEnabled(boolean enabled, boolean restart) {
        this.authEnabled = enabled;
    }

    /** Map pixels (at MAX_ZOOM) per screen pixel at the current zoom. */
    private double perPixel(GLMapState state) {
        return Math.pow(2.0, MAX_ZOOM - state.d());
    }

    /**
     * Screen point to coordinates, out.x the longitude and out.y the latitude (Web Mercator over
     * a world of 256 * 2^MAX_ZOOM map pixels, the screen centre at the map centre).
     */
    public void screenToLatLng(int x, int y, PooledPoint out) {
        GLMapState state = engine.g();
        IPoint center = state.c();
        double perPixel = perPixel(state);
        double mapX = center.x + (x - mapWidth / 2.0) * perPixel;
        double mapY = center.y + (y - mapHeight / 2.0) * perPixel;
        double world = 256.0 * Math.pow(2.0, MAX_ZOOM);
        out.x = mapX / world * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * mapY / world;
        out.y = Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** Coordinates to the screen point, the inverse of screenToLatLng. */
    public void latLngToScreen(double latitude, double longitude, IPoint out) {
        GLMapState state = engine.g();
        IPoint center = state.c();
        double perPixel = perPixel(state);
        double world = 256.0 * Math.pow(2.0, MAX_ZOOM);
        double mapX = (longitude + 180.0) / 360.0 * world;
        double sin = Math.sin(Math.toRadians(latitude));
        double mapY = (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * world;
        out.x = (int) Math.round((mapX - center.x) / perPixel + mapWidth / 2.0);
        out.y = (int) Math.round((mapY - center.y) / perPixel + mapHeight / 2.0);
    }

    /** A tap on a marker selects it. */
    public boolean handleMarkerTap(MotionEvent event) {
        if (markerManager == null) {
            return false;
        }
        PooledPoint point = PooledPoint.obtain();
        point.x = event.getX();
        point.y = event.getY();
        Overlay hit = markerManager.hitTest(point);
        point.recycle();
        if (hit instanceof PointOverlay) {
            selectedMarker = (PointOverlay) hit;
            return true;
        }
        return false;
    }

    /** A tap on an overlay of the overlay layer. */
    public boolean handleOverlayTap(MotionEvent event) {
        return overlayLayer != null && overlayLayer.dispatchTouch(event, 0) != null;
    }

    /** A tap on a point of interest: the engine draws none here, so none is hit. */
    public boolean handlePoiTap(MotionEvent event) {
        return false;
    }

    /** A tap on the bare map clears the marker selection. */
    public void handleMapTap(MotionEvent event) {
        selectedMarker = null;
    }
}
