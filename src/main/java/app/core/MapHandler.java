/*
 * Routes Android messages to one of several owner objects, choosing the branch by a mode fixed at
 * construction and casting owner to the type that branch expects, so owner and mode must be paired
 * correctly or the cast throws. The branches cover render requests, command forwarding, Bluetooth
 * LE scan bookkeeping with throttled notifications and periodic pruning, persisting a logging
 * flag, offline map item updates, map engine and camera events, UI control visibility, location
 * service requests gated by a session key, and a statistics task. Each branch runs on this
 * handler's looper thread and changes fields of its owner directly.
 */
package app.core;

import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import mapevents.CameraListener;
import mapevents.MapClickListener;
import mapevents.MapLoadedListener;
import mapevents.PoiClickListener;
import mapevents.TouchListener;

import com.amap.api.col._3sl.h2_2;
import com.amap.api.col._3sl.j1;
import com.amap.api.col._3sl.k5_2;
import com.amap.api.col._3sl.n5_2;
import com.amap.api.col._3sl.q5_2;
import com.amap.api.col._3sl.s5;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.autonavi.base.ae.gmap.GLMapEngine;

import app.bridge.CallbackHub;
import app.common.MultiTypeHandler;
import app.facecapture.OfflineMapBinding;
import app.map.AnchorItemBinding;
import app.map.AppKeyProvider;
import app.map.AuthThread;
import app.map.ErrorLog;
import app.map.LayerHolder;
import app.map.LibArchUtil;
import app.map.LocalizedStrings;
import app.map.LocationClientCore;
import app.map.LocationServiceCore;
import app.map.LogUtil;
import app.map.ManifestConfig;
import app.map.MapLayerItem;
import app.map.OfflineMapController;
import app.map.OfflineMapItemView;
import app.map.OverlayLayer;
import app.map.SharedPrefs;
import app.map.StatisticsTask;
import app.map.TaggedWrapper;
import app.map.UiSettingsHolder;
import app.map.ZoomControlView;
import geom.point.PooledPoint;
import scanning.ScanHandler;
import location.system.ScanConfig;
import location.system.ScanHolder;
import location.system.WifiScanner;
import maptask.ProcessTask;
import command.CommandHandler;
import stats.ScanStats;
import app.map.LocationFlags;
import location.LocationUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MapHandler extends Handler {

    /**
     * Cast in handleMessage to the type the mode requires: SignalListener for 0, CommandHandler
     * for 1, ScanHolder for 2, a String log tag for 3, OfflineMapItemView for 4,
     * LocationClientCore for 5, AnchorItemBinding for 6, UiSettingsHolder for 7,
     * LocationServiceCore for 8 and AuthThread for any other mode.
     */
    public Object owner;
    /**
     * Fixed per instance; it selects the single switch branch that every message to this handler
     * goes through.
     */
    public final int mode;

    /**
     * Mode 3 with no owner, so if the manifest branch fails it passes a null tag to LogUtil.error.
     */
    public MapHandler(Looper looper) {
        super(looper);
        this.mode = 3;
    }

    /**
     * Mode 1 forwards each message's what, arg1, arg2 and obj to the given CommandHandler.
     */
    public MapHandler(Looper looper, CommandHandler handler) {
        super(looper);
        this.owner = handler;
        this.mode = 1;
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the calling thread's Looper, and
     * that thread must already have one.
     */
    public MapHandler(OfflineMapItemView view) {
        super();
        this.owner = view;
        this.mode = 4;
    }

    /**
     * General form for the remaining modes; the caller must pass an owner of the type that mode
     * casts to.
     */
    public MapHandler(Object owner, Looper looper, int mode) {
        super(looper);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        // Assigned only in mode 8, where it carries msg.replyTo into the reply calls.
        Messenger messenger = null;
        switch (this.mode) {
            case 0: {
                int what = msg.what;
                // Message 10 asks for a frame; it is honoured only when the listener is open, its
                // map exists, the surface reports render mode 0 and the map's own listener is
                // still open, and is dropped otherwise.
                if (what == 10) {
                    SignalListener signalListener = (SignalListener) this.owner;
                    if (!signalListener.closed) {
                        LocationClientCore map = signalListener.map;
                        if (map != null && map.surface.getRenderMode() == 0) {
                            if (((SignalListener) this.owner).map.signalListener == null || ((SignalListener) this.owner).map.signalListener.closed) {
                                return;
                            }
                            ((SignalListener) this.owner).map.surface.requestRender();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Message 100 runs the Runnable in msg.obj on this handler's thread; obj must be a
                // Runnable or the cast throws.
                if (what == 100) {
                    ((Runnable) msg.obj).run();
                    return;
                }
                return;
            }
            case 1: {
                // A null owner drops the command instead of throwing.
                CommandHandler commandHandler = (CommandHandler) this.owner;
                if (commandHandler != null) {
                    commandHandler.execute(msg.what, msg.arg1, msg.arg2, msg.obj);
                    return;
                }
                return;
            }
            case 2: {
                // Only message 1 carrying a ScanResult is handled; results are grouped per device
                // address in the scanner's shared map.
                if (msg.what == 1 && msg.obj != null) {
                    WifiScanner scanner = ((ScanHolder) this.owner).scanner;
                    ScanResult result = (ScanResult) msg.obj;
                    try {
                        // One wall-clock reading serves both the notify throttle and the cleanup
                        // timer for this result.
                        long currentTimeMillis = System.currentTimeMillis();
                        ConcurrentHashMap resultsByAddress = scanner.resultsByAddress;
                        // Results without a device or with an empty address are not stored, but
                        // they still drive the notify and cleanup timers below.
                        if (result.getDevice() != null && !TextUtils.isEmpty(result.getDevice().getAddress())) {
                            List results = (List) resultsByAddress.get(result.getDevice().getAddress());
                            // A new list is synchronized because the same list object stays in the
                            // shared map; the put below is what inserts a freshly created list,
                            // and for an existing one it stores the same reference again.
                            if (results == null) {
                                results = Collections.synchronizedList(new ArrayList());
                            }
                            results.add(result);
                            resultsByAddress.put(result.getDevice().getAddress(), results);
                        }
                        ScanConfig config = scanner.config;
                        ScanHandler handler = config.handler;
                        // Notifications are throttled to at most one per 1000 ms: with
                        // lastNotifyTime at 5000, a result at 5600 only updates the map, while one
                        // at 6001 sends event 2 and moves lastNotifyTime to 6001. Nothing is sent
                        // while the handler is null.
                        if (handler != null && currentTimeMillis - scanner.lastNotifyTime > 1000L) {
                            handler.sendEvent(2, config.collectResults(1000));
                            ScanStats.record();
                            scanner.lastNotifyTime = currentTimeMillis;
                        }
                        // Pruning runs only when a scan result arrives and more than 6000 ms have
                        // passed since the last pass.
                        if (currentTimeMillis - scanner.lastCleanupTime > 6000L) {
                            // Drop results older than five seconds and forget addresses left empty.
                            HashSet addresses = new HashSet(resultsByAddress.keySet());
                            // Ages are measured on the elapsed-realtime clock that ScanResult
                            // timestamps use, so a result stamped 10 s after boot is kept at 14.9
                            // s and removed at 15.1 s.
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // Keys and each list are copied first so removals do not disturb the
                            // iteration over the live key set or the synchronized list.
                            for (Object addressItem : addresses) {
                                String address = (String) addressItem;
                                List results = (List) resultsByAddress.get(address);
                                if (results != null) {
                                    ArrayList snapshot = new ArrayList(results);
                                    for (Object resultItem : snapshot) {
                                        ScanResult oldResult = (ScanResult) resultItem;
                                        if (elapsedRealtimeNanos - oldResult.getTimestampNanos() > 5000000000L) {
                                            results.remove(oldResult);
                                        }
                                    }
                                    snapshot.clear();
                                    if (results.size() == 0) {
                                        resultsByAddress.remove(address);
                                    }
                                }
                            }
                            addresses.clear();
                            // The cleanup timer uses wall-clock time while result age uses elapsed
                            // realtime; each comparison only holds against values taken from its
                            // own clock.
                            scanner.lastCleanupTime = currentTimeMillis;
                        }
                    } catch (Exception ignored) {
                        // Scan bookkeeping errors are ignored.
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Ignores null messages and any what other than 3.
                if (msg == null || msg.what != 3) {
                    return;
                }
                try {
                    ManifestConfig load = (ManifestConfig) msg.obj;
                    // A missing payload is treated as a config built with false, so the flag ends
                    // up disabled.
                    if (load == null) {
                        load = new ManifestConfig(false);
                    }
                    boolean enabled = load.enabled;
                    // The value returned by SharedPrefs.persist is what ErrorLog.setEnabled
                    // receives, together with the application context held by CallbackHub.
                    ErrorLog.setEnabled(CallbackHub.appContext, SharedPrefs.persist(enabled));
                    SharedPrefs.persist(enabled);
                    return;
                } catch (Throwable t) {
                    // owner is the String log tag in this mode; with the single-Looper constructor
                    // it is null.
                    LogUtil.error("ManifestConfig", (String) this.owner, t);
                    return;
                }
            }
            case 4: {
                // arg1 and arg2 go unchanged to OfflineMapItemView.updateState; any exception is
                // printed and the message is otherwise dropped.
                super.handleMessage(msg);
                int arg1 = msg.arg1;
                int arg2 = msg.arg2;
                try {
                    OfflineMapItemView.updateState((OfflineMapItemView) this.owner, arg1, arg2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5:
                handleMapMessage(msg);
                return;
            case 6:
                try {
                    msg.getData();
                    Object payload = msg.obj;
                    // Only h2_2 payloads are processed; any other payload, a missing wrapper or a
                    // missing controller drops the message without error.
                    if (payload instanceof h2_2) {
                        h2_2 event = (h2_2) payload;
                        TaggedWrapper taggedWrapper = ((AnchorItemBinding) this.owner).wrapper;
                        if (taggedWrapper != null) {
                            // The wrapper's target must be an OfflineMapBinding whose owner is the
                            // controller and whose handler is an Android Handler.
                            OfflineMapBinding binding = (OfflineMapBinding) taggedWrapper.target;
                            OfflineMapController offlineMapController = (OfflineMapController) binding.owner;
                            // The ProcessTask is posted to the binding's handler rather than run
                            // here, so it executes on that handler's thread after this message
                            // returns.
                            if (offlineMapController != null) {
                                ((Handler) binding.handler).post(new ProcessTask(taggedWrapper, event, 0));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return;
                }
            case 7:
                // UI-setting messages need a map, and what selects the control; cases 0 to 3 and 5
                // first check that the map is not destroyed, while 4 and 6 do not.
                if (msg != null) {
                    UiSettingsHolder settings = (UiSettingsHolder) this.owner;
                    LocationClientCore map = settings.map;
                    if (map != null) {
                        try {
                            switch (msg.what) {
                                case 0:
                                    if (!map.destroyed.get()) {
                                        n5_2 ui = map.uiController;
                                        if (ui != null) {
                                            View zoomView = ui.j;
                                            // When the control's view field is null, ui.q.a
                                            // receives ui and the requested value instead of a
                                            // view being changed; the same pattern repeats for the
                                            // other controls below.
                                            if (zoomView == null) {
                                                ui.q.a(ui, Boolean.TRUE);
                                                break;
                                            }
                                            zoomView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    break;
                                case 1:
                                    if (!map.destroyed.get()) {
                                        n5_2 ui = map.uiController;
                                        if (ui != null) {
                                            // Case 1 is the hiding case among 0 to 2, so it passes
                                            // FALSE where 0 and 2 pass TRUE.
                                            q5_2 tipView = ui.g;
                                            if (tipView == null) {
                                                ui.q.a(ui, Boolean.FALSE);
                                                break;
                                            }
                                            tipView.a = "";
                                            tipView.b = 0;
                                            tipView.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                case 2:
                                    if (!map.destroyed.get()) {
                                        n5_2 ui = map.uiController;
                                        if (ui != null) {
                                            k5_2 controlView = ui.f;
                                            if (controlView == null) {
                                                ui.q.a(ui, Boolean.TRUE);
                                                break;
                                            }
                                            controlView.setVisibility(View.VISIBLE);
                                            controlView.a();
                                        }
                                    }
                                    break;
                                case 3: {
                                    // Visibility comes from the holder's scaleVisible field at the
                                    // time the message is handled, not from the message, so
                                    // several queued messages all apply the latest value.
                                    boolean scaleVisible = settings.scaleVisible;
                                    if (!map.destroyed.get()) {
                                        n5_2 ui = map.uiController;
                                        if (ui != null) {
                                            View scaleView = ui.e;
                                            if (scaleView == null) {
                                                ui.q.a(ui, Boolean.valueOf(scaleVisible));
                                                break;
                                            }
                                            if (scaleVisible) {
                                                scaleView.setVisibility(View.VISIBLE);
                                                break;
                                            }
                                            scaleView.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                }
                                case 4:
                                    // refreshUi runs even when the map is marked destroyed, since
                                    // this case has no such check.
                                    map.refreshUi();
                                    break;
                                case 5: {
                                    // zoomVisible is read from the holder in the same way; 0 and 8
                                    // passed to setVisibility are View.VISIBLE and View.GONE.
                                    boolean zoomVisible = settings.zoomVisible;
                                    if (!map.destroyed.get()) {
                                        n5_2 ui = map.uiController;
                                        if (ui == null) {
                                            break;
                                        }
                                        View compassView = ui.d;
                                        if (compassView == null) {
                                            ui.q.a(ui, Boolean.valueOf(zoomVisible));
                                            break;
                                        }
                                        compassView.setVisibility(zoomVisible ? 0 : 8);
                                    }
                                    break;
                                }
                                case 6: {
                                    n5_2 ui = map.uiController;
                                    if (ui != null) {
                                        ui.j();
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        } catch (Throwable t) {
                            // A failure in any control update is logged and only this message is
                            // dropped.
                            ErrorLog.log("UiSettingsDelegateImp", "handleMessage", t);
                        }
                    }
                }
                return;
            case 8: {
                // Location service requests must carry a Bundle whose "c" string equals the
                // session key, or they are ignored before any action runs.
                LocationServiceCore locationServiceCore = (LocationServiceCore) this.owner;
                Bundle data = null;
                try {
                    data = msg.getData();
                    // replyTo is captured before validation so the later reply calls can use it.
                    messenger = msg.replyTo;
                    // An absent or empty Bundle ends handling here, so every later branch works
                    // with a non-empty data.
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    String string = data.getString("c");
                    // The session key is computed on the first message from the encoded app key
                    // and cached; a message with no "c", or with a different value, is dropped.
                    if (TextUtils.isEmpty(locationServiceCore.sessionKey)) {
                        locationServiceCore.sessionKey = LibArchUtil.encode(AppKeyProvider.getKey(locationServiceCore.context));
                    }
                    if (!TextUtils.isEmpty(string)) {
                        if (!string.equals(locationServiceCore.sessionKey)) {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Throwable t) {
                    // Validation failures are logged, and the nested try keeps a failure in the
                    // logging itself from escaping the handler.
                    try {
                        LocationUtils.logError("ApsServiceCore", "ActionHandler handlerMessage", t);
                        return;
                    } catch (Throwable logFailure) {
                        LocationUtils.logError("actionHandler", "handleMessage", logFailure);
                        return;
                    }
                }
                try {
                    // 0 and 1 prepare and then start or serve a request, 100 and 101 mark the
                    // object named by objHash as TRUE or FALSE and notify, 9 to 19 cover the other
                    // actions, and other codes do nothing.
                    int what = msg.what;
                    if (what == 0) {
                        locationServiceCore.prepare(data);
                        LocationServiceCore.onStart(locationServiceCore, messenger, data);
                    } else if (what != 1) {
                        if (what != 100) {
                            if (what != 101) {
                                switch (what) {
                                    case 9:
                                        locationServiceCore.prepare(data);
                                        try {
                                            // A failure to record the flag is logged but does not
                                            // stop the message from completing.
                                            LocationFlags.markRequested(locationServiceCore.context);
                                        } catch (Throwable t) {
                                            LocationUtils.logError("ApsServiceCore", "doCallOtherSer", t);
                                        }
                                        break;
                                    case 10:
                                        locationServiceCore.prepare(data);
                                        // Cases 10 and 15 to 18 share this path and differ only in
                                        // the tag passed to sendLocation.
                                        locationServiceCore.sendLocation(messenger, data, "GPS_LOC");
                                        break;
                                    case 11:
                                        locationServiceCore.stop();
                                        break;
                                    case 12:
                                        // Removes this sender from clients; the replyTargets list
                                        // managed by 13 and 14 is separate.
                                        locationServiceCore.clients.remove(messenger);
                                        break;
                                    case 13: {
                                        // Registers the sender once and ignores duplicates; the
                                        // service starts only when the list grows from zero to
                                        // one, so a second client arriving after the first does
                                        // not start it again.
                                        Messenger replyTo = msg.replyTo;
                                        if (replyTo != null) {
                                            ArrayList<Messenger> targets = locationServiceCore.replyTargets;
                                            if (targets != null && !targets.contains(replyTo)) {
                                                locationServiceCore.replyTargets.add(replyTo);
                                                if (locationServiceCore.replyTargets.size() == 1) {
                                                    locationServiceCore.start();
                                                    break;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case 14: {
                                        // Removes the sender if registered; a missing or unknown
                                        // sender leaves the list as it is.
                                        Messenger replyTo = msg.replyTo;
                                        if (replyTo != null) {
                                            ArrayList<Messenger> targets = locationServiceCore.replyTargets;
                                            if (targets != null && targets.contains(replyTo)) {
                                                locationServiceCore.replyTargets.remove(replyTo);
                                            }
                                        }
                                        ArrayList<Messenger> remaining = locationServiceCore.replyTargets;
                                        if (remaining != null && remaining.size() == 0) {
                                            locationServiceCore.locator.getClass();
                                            break;
                                        }
                                        break;
                                    }
                                    case 15:
                                        locationServiceCore.prepare(data);
                                        locationServiceCore.sendLocation(messenger, data, "COARSE_LOC");
                                        break;
                                    case 16:
                                        locationServiceCore.prepare(data);
                                        locationServiceCore.sendLocation(messenger, data, "LBS_LOC");
                                        break;
                                    case 17:
                                        locationServiceCore.prepare(data);
                                        locationServiceCore.sendLocation(messenger, data, "FUSION_LOC");
                                        break;
                                    case 18:
                                        locationServiceCore.prepare(data);
                                        locationServiceCore.sendLocation(messenger, data, "NETWORK_LOC");
                                        break;
                                    case 19:
                                        locationServiceCore.prepare(data);
                                        if (data != null && !data.isEmpty()) {
                                            // The "loc" parcelable is converted through the
                                            // locator, stored as lastLocation, recorded, and
                                            // answered to the sender with code 19; a missing
                                            // location ends the case without a reply.
                                            AMapLocation aMapLocation = (AMapLocation) data.getParcelable("loc");
                                            if (aMapLocation == null) {
                                                break;
                                            }
                                            locationServiceCore.lastLocation = locationServiceCore.locator.convert(aMapLocation.q, aMapLocation.r, aMapLocation.l);
                                            LocationUtils.recordLocation(aMapLocation, locationServiceCore.lastLocation);
                                            LocationServiceCore.sendResult(19, data, messenger);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else if (data != null && !data.isEmpty()) {
                                // The map now holds FALSE for this objHash, and notifyStates runs
                                // after each such change.
                                locationServiceCore.objectStates.put(data.getString("objHash"), Boolean.FALSE);
                                locationServiceCore.notifyStates();
                            }
                        } else if (data != null && !data.isEmpty()) {
                            locationServiceCore.objectStates.put(data.getString("objHash"), Boolean.TRUE);
                            locationServiceCore.notifyStates();
                        }
                    } else {
                        locationServiceCore.prepare(data);
                        LocationServiceCore.handleRequest(locationServiceCore, messenger, data);
                    }
                    // Reached after every dispatched action, unknown codes included, unless the
                    // action threw.
                    super.handleMessage(msg);
                    return;
                } catch (Throwable t) {
                    // A failure in any action is logged under actionHandler and the message is
                    // dropped.
                    LocationUtils.logError("actionHandler", "handleMessage", t);
                    return;
                }
            }
            default: {
                // owner is an AuthThread here, and nothing happens once AuthThread.started is
                // true.
                super.handleMessage(msg);
                if (!AuthThread.started) {
                    AuthThread authThread = (AuthThread) this.owner;
                    // The StatisticsTask is built once and reused for later messages; it holds the
                    // core and the context only through weak references, so it does not keep them
                    // alive.
                    if (authThread.task == null) {
                        LocationClientCore client = authThread.core;
                        Reference contextRef = authThread.contextRef;
                        Context context;
                        // A missing reference and a cleared one both leave context null, and then
                        // the task's contextRef stays null.
                        if (contextRef == null) {
                            context = null;
                        } else {
                            context = (Context) contextRef.get();
                        }
                        StatisticsTask task = new StatisticsTask(2);
                        task.coreRef = null;
                        task.contextRef = null;
                        task.coreRef = new WeakReference<>(client);
                        if (context != null) {
                            task.contextRef = new WeakReference<>(context);
                        }
                        authThread.task = task;
                    }
                    // Runs on every such message through the shared TaggedWrapper instance, not
                    // only when the task is first built.
                    TaggedWrapper.getInstance().execute(authThread.task);
                }
                return;
            }
        }
    }

    /**
     * Handles map events for mode 5 with owner as LocationClientCore; every message is ignored
     * once the core is marked destroyed, and any failure not caught by an inner block is logged
     * under AMapDelegateImp and printed.
     */
    private final void handleMapMessage(Message message) {
        if (message == null || ((LocationClientCore) this.owner).destroyed.get()) {
            return;
        }
        try {
            int what = message.what;
            if (what == 2) {
                LocalizedStrings.getString(2131034182);
                Object payload = message.obj;
                if (payload != null) {
                    payload.toString();
                }
                return;
            }
            if (what == 30) {
                // what 30 passes the engine's c and b fields to
                // GLMapEngine.nativeMainThreadTrigger on this handler's thread; a null engine
                // skips the call.
                GLMapEngine engine = ((LocationClientCore) this.owner).engine;
                if (engine != null) {
                    GLMapEngine.nativeMainThreadTrigger(engine.c, engine.b);
                }
                return;
            }
            if (what == 40) {
                // what 40 calls b on the task runner when there is one; what 41 resets the core's
                // state.
                j1 taskRunner = ((LocationClientCore) this.owner).taskRunner;
                if (taskRunner != null) {
                    taskRunner.b();
                }
                return;
            }
            if (what == 41) {
                LocationClientCore.resetState((LocationClientCore) this.owner);
                return;
            }
            switch (what) {
                case 10: {
                    // Listeners are looked up by the hash code of the listener interface class,
                    // and a null position skips them; the core's counter is incremented afterwards
                    // in every case because the listener block catches its own errors.
                    CameraPosition position = (CameraPosition) message.obj;
                    try {
                        List listeners = ((LocationClientCore) this.owner).listenerManager.getListeners(CameraListener.class.hashCode());
                        if (position != null && listeners != null && listeners.size() > 0) {
                            synchronized (listeners) {
                                Iterator it = listeners.iterator();
                                if (it.hasNext()) {
                                    // No implementation of this listener type exists, so any entry fails here.
                                    if (it.next() == null) {
                                        throw new NullPointerException();
                                    }
                                    throw new ClassCastException();
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    ((LocationClientCore) this.owner).config.counter.incrementAndGet();
                    return;
                }
                case 11:
                    try {
                        // The compass view is shown only while the owner's settings are enabled
                        // and its displayMode is -1; with a null view, ui.q.a receives ui and the
                        // camera.
                        CameraPosition currentCamera = ((LocationClientCore) this.owner).currentCamera();
                        if (currentCamera != null) {
                            n5_2 ui = ((LocationClientCore) this.owner).uiController;
                            if (ui != null) {
                                View compassView = ui.d;
                                if (compassView == null) {
                                    ui.q.a(ui, currentCamera);
                                } else {
                                    LocationClientCore uiOwner = (LocationClientCore) ui.a;
                                    if (uiOwner.settings.enabled && uiOwner.displayMode == -1) {
                                        compassView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        LocationClientCore core = (LocationClientCore) this.owner;
                        // For "en", label visibility is recomputed from the camera and the style
                        // flag is written only on a change, such as false to true; any other
                        // language turns labels on once and leaves them on.
                        if (core.config.languageCode.equals("en")) {
                            boolean showLabels = core.shouldShowLabels(currentCamera);
                            if (showLabels != core.labelsVisible) {
                                core.labelsVisible = showLabels;
                                core.setStyleFlag(core.labelStyleKey, showLabels);
                            }
                        } else if (!core.labelsVisible) {
                            core.labelsVisible = true;
                            core.setStyleFlag(core.labelStyleKey, true);
                        }
                        // needsRefresh is a one-shot flag: layers refresh on the first camera
                        // finish after it is set, and then it is cleared.
                        if (((LocationClientCore) this.owner).needsRefresh) {
                            ((LocationClientCore) this.owner).refreshLayers();
                            ((LocationClientCore) this.owner).needsRefresh = false;
                        }
                        ((LocationClientCore) this.owner).notifyCameraChanged(currentCamera);
                        return;
                    } catch (Throwable t) {
                        ErrorLog.log("AMapDelegateImp", "CameraUpdateFinish", t);
                        return;
                    }
                case 12: {
                    LocationClientCore core = (LocationClientCore) this.owner;
                    n5_2 ui = core.uiController;
                    if (ui != null) {
                        // The zoom level is boxed only for the null-view path; an existing
                        // ZoomControlView gets the plain float.
                        float zoom = core.getZoomLevel();
                        Float zoomValue = zoom;
                        ZoomControlView zoomView = (ZoomControlView) ui.j;
                        if (zoomView == null) {
                            ui.q.a(ui, zoomValue);
                            return;
                        }
                        zoomView.updateZoomBitmap(zoom);
                    }
                    return;
                }
                case 13: {
                    n5_2 ui = ((LocationClientCore) this.owner).uiController;
                    if (ui != null) {
                        // With no f control, ui.q.a receives ui and an empty argument array;
                        // otherwise f.a is called directly.
                        if (ui.f == null) {
                            Object[] args = new Object[0];
                            ui.q.a(ui, args);
                            return;
                        } else {
                            ui.f.a();
                            return;
                        }
                    }
                    return;
                }
                case 14:
                    try {
                        // Touch events use listeners registered under the TouchListener class
                        // hash; failures are logged under onTouchHandler and printed.
                        List listeners = ((LocationClientCore) this.owner).listenerManager.getListeners(TouchListener.class.hashCode());
                        if (listeners != null && listeners.size() > 0) {
                            synchronized (listeners) {
                                Iterator it = listeners.iterator();
                                if (!it.hasNext()) {
                                    return;
                                }
                                if (it.next() == null) {
                                    MotionEvent event = (MotionEvent) message.obj;
                                    throw new NullPointerException();
                                }
                                throw new ClassCastException();
                            }
                        }
                        return;
                    } catch (Throwable t) {
                        ErrorLog.log("AMapDelegateImp", "onTouchHandler", t);
                        t.printStackTrace();
                        return;
                    }
                case 15: {
                    // The overlay is drawn first when drawOverlay is set, then the cached view's
                    // drawing cache at that view's left and top, so the cached view lands on top
                    // before onSnapshot receives the bitmap.
                    Bitmap bitmap = (Bitmap) message.obj;
                    if (bitmap != null && ((LocationClientCore) this.owner).uiController != null) {
                        Canvas canvas = new Canvas(bitmap);
                        LocationClientCore core = (LocationClientCore) this.owner;
                        if (core.drawOverlay) {
                            s5 overlayView = core.uiController.d;
                            if (overlayView != null) {
                                overlayView.onDraw(canvas);
                            }
                        }
                        for (Object entryItem : ((LocationClientCore) this.owner).taskRunner.b.entrySet()) {
                            MapLayerItem mapLayerItem = (MapLayerItem) ((Map.Entry) entryItem).getValue();
                        }
                        n5_2 ui = ((LocationClientCore) this.owner).uiController;
                        View cachedView = ui.k;
                        // The cached view is drawn only when both k and l are set and its drawing
                        // cache could be produced.
                        if (cachedView != null && ui.l != null) {
                            Bitmap drawingCache = cachedView.getDrawingCache(true);
                            if (drawingCache != null) {
                                canvas.drawBitmap(drawingCache, ui.k.getLeft(), ui.k.getTop(), new Paint());
                            }
                        }
                        LocationClientCore.onSnapshot((LocationClientCore) this.owner, bitmap);
                        return;
                    }
                    // A null bitmap or missing UI still calls onSnapshot, with null, so onSnapshot
                    // is called on both paths.
                    LocationClientCore.onSnapshot((LocationClientCore) this.owner, null);
                    return;
                }
                case 16: {
                    try {
                        // Listener errors are caught inside this block, so the UI update, the
                        // state reset and the layer refresh below always run afterwards.
                        List listeners = ((LocationClientCore) this.owner).listenerManager.getListeners(MapLoadedListener.class.hashCode());
                        if (listeners != null) {
                            synchronized (listeners) {
                                if (listeners.size() > 0) {
                                    if (listeners.get(0) == null) {
                                        throw new NullPointerException();
                                    }
                                    throw new ClassCastException();
                                }
                            }
                        }
                    } catch (Throwable t) {
                        ErrorLog.log("AMapDelegateImp", "onMapLoaded", t);
                        t.printStackTrace();
                    }
                    n5_2 ui = ((LocationClientCore) this.owner).uiController;
                    if (ui != null) {
                        ui.g();
                    }
                    LocationClientCore.resetState((LocationClientCore) this.owner);
                    ((LocationClientCore) this.owner).refreshLayers();
                    return;
                }
                case 17: {
                    GLMapEngine engine = ((LocationClientCore) this.owner).engine;
                    int size;
                    // The pending count is read under a lock on engine.m; when engine.b is 0 the
                    // count is taken as zero without touching the list.
                    if (engine.b != 0L) {
                        MultiTypeHandler pending = (MultiTypeHandler) engine.m;
                        synchronized (pending) {
                            size = ((List) pending.value).size();
                        }
                    } else {
                        size = 0;
                    }
                    // Any pending entries, even one, hide the overlay layer; with zero nothing
                    // changes.
                    if (size > 0) {
                        OverlayLayer overlayLayer = ((LocationClientCore) this.owner).overlayLayer;
                        if (overlayLayer != null) {
                            overlayLayer.setVisible(false);
                            return;
                        }
                    }
                    return;
                }
                case 18: {
                    LayerHolder layerHolder = ((LocationClientCore) this.owner).layerHolder;
                    if (layerHolder != null) {
                        n5_2 current;
                        // current is read under the holder's lock and l is called after the lock
                        // is released, so l never runs while the lock is held.
                        synchronized (layerHolder) {
                            current = layerHolder.current;
                        }
                        if (current != null) {
                            current.l();
                            return;
                        }
                    }
                    return;
                }
                case 19: {
                    List listeners = ((LocationClientCore) this.owner).listenerManager.getListeners(MapClickListener.class.hashCode());
                    if (listeners != null) {
                        // The point comes from a pool and is filled from the screen coordinates in
                        // arg1 and arg2; it is recycled both after the listener block and in its
                        // catch.
                        PooledPoint point = PooledPoint.obtain();
                        ((LocationClientCore) this.owner).screenToLatLng(message.arg1, message.arg2, point);
                        try {
                            synchronized (listeners) {
                                Iterator it = listeners.iterator();
                                if (it.hasNext()) {
                                    if (it.next() == null) {
                                        new LatLng(point.y, point.x, true);
                                        throw new NullPointerException();
                                    }
                                    throw new ClassCastException();
                                }
                            }
                            point.recycle();
                            return;
                        } catch (Throwable t) {
                            ErrorLog.log("AMapDelegateImp", "OnMapClickListener.onMapClick", t);
                            t.printStackTrace();
                            point.recycle();
                            return;
                        }
                    }
                    return;
                }
                case 20:
                    try {
                        List listeners = ((LocationClientCore) this.owner).listenerManager.getListeners(PoiClickListener.class.hashCode());
                        if (listeners != null && listeners.size() > 0) {
                            synchronized (listeners) {
                                // Size is checked again inside the lock because the list can
                                // change between the first check and acquiring the lock.
                                if (listeners.size() <= 0) {
                                    return;
                                }
                                if (listeners.get(0) == null) {
                                    Poi poi = (Poi) message.obj;
                                    throw new NullPointerException();
                                }
                                throw new ClassCastException();
                            }
                        }
                        return;
                    } catch (Throwable t) {
                        // POI click failures are logged and printed, and then the message is
                        // dropped.
                        ErrorLog.log("AMapDelegateImp", "OnPOIClickListener.onPOIClick", t);
                        t.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        } catch (Throwable t) {
            // Any other failure in the map branch, including from the casts, is logged and printed
            // instead of reaching the looper.
            ErrorLog.log("AMapDelegateImp", "handleMessage", t);
            t.printStackTrace();
        }
    }
}
