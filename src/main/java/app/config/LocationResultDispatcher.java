/*
 * Routes delivered locations to one of six consumers, chosen by the constructor: the IodLocator
 * cache, the GPS location module, the indoor GPS controller, the network location requester, the
 * fence controller and the fence restrictor. Each constructor fixes kind, target and the mask
 * handed to LocationListenerBase, and onLocation switches on kind and casts target back. The
 * requester branch is a shake filter. Under the lock of netState it decides whether a new network
 * fix replaces the last accepted one or is held back with a reason code. It then publishes the
 * result, updates the indoor flag and counts network-type stats.
 */
package app.config;

import android.os.SystemClock;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.runtime.SwitchTask;
import app.util2.CommonUtils;
import com.amap.location.support.bean.location.AmapLocation;
import geo.fence.AlgoSession;
import geo.fence.FenceRestrictor;
import geo.fence.GnssAlgoManager;
import geo.fence.GnssFenceController;
import gnss.cache.GpsLocationModule;
import gnss.cache.IndoorGpsController;
import listener.LocationListenerBase;
import location.queue.LocationQueue;
import netloc.LocationRequester;
import location.ExtLocation;
import scene.SceneDetector;
import strategy.ScanStrategy;
import util.LocationUtil;

public final class LocationResultDispatcher extends LocationListenerBase {
    public final Object target;
    /**
     * 0 to 5, fixed by the constructor; 5 is served by the default branch.
     */
    public final int kind;

    public LocationResultDispatcher(IodLocator iodLocator) { // kind=0: IOD locator
        super(32);
        this.kind = 0;
        this.target = iodLocator;
    }

    public LocationResultDispatcher(GpsLocationModule locationModule) { // kind=1: GPS location module
        super(2);
        this.kind = 1;
        this.target = locationModule;
    }

    public LocationResultDispatcher(IndoorGpsController gpsController) { // kind=2: indoor GPS controller
        super(256);
        this.kind = 2;
        this.target = gpsController;
    }

    public LocationResultDispatcher(LocationRequester locationRequester) { // kind=3: location requester
        super(1);
        this.kind = 3;
        this.target = locationRequester;
    }

    public LocationResultDispatcher(GnssFenceController gnssFenceController) { // kind=4: fence controller
        super(64);
        this.kind = 4;
        this.target = gnssFenceController;
    }

    public LocationResultDispatcher(FenceRestrictor fenceRestrictor) { // kind=5: fence restrictor
        super(8);
        this.kind = 5;
        this.target = fenceRestrictor;
    }

    @Override
    public final void onLocation(ExtLocation location) {
        ExtLocation filtered = location;
        switch (this.kind) {
            case 0: // IOD locator - cache location
                // Counts each location, plus a second stat when j() returns 1. It then caches with
                // saveToDb false, so the network request that produced the fix is not cancelled.
                if (location != null) {
                    com.bumptech.glide.SharedUtils.countStat(100824);
                    if (location.j() == 1) {
                        com.bumptech.glide.SharedUtils.countStat(100825);
                    }
                }
                ((IodLocator) this.target).cacheLocation(location, false);
                return;

            case 1: { // GPS location module distance update
                // Forwarded with saveToDb true.
                IodListener iodListener = JumpHistory.getInstance().listener;
                if (iodListener != null) {
                    iodListener.cacheLocation(location, true);
                }
                // Distance from the scene anchor, truncated to int. At or beyond
                // dispatchRetryInterval the upload interval becomes restrictorTimeout; otherwise
                // it returns to the default and the stored distance is zeroed. With a threshold of
                // 100, a distance of 120 selects restrictorTimeout.
                AmapLocation geoPoint = SceneDetector.anchorPoint;
                if (geoPoint != null && location != null) {
                    int distance = (int) LocationUtil.distance(geoPoint.f, geoPoint.g, location.f, location.g);
                    GpsLocationModule module = (GpsLocationModule) this.target;
                    module.distanceFromCache = distance;
                    if (distance >= module.dispatchRetryInterval) {
                        module.uploadInterval = module.restrictorTimeout;
                    } else {
                        module.uploadInterval = module.defaultUploadInterval;
                        module.distanceFromCache = 0;
                    }
                }
                return;
            }

            case 2: // Indoor GPS controller state
                if (location != null) {
                    ((IndoorGpsController) this.target).state = location;
                    // getBytes() uses the platform default charset.
                    com.bumptech.glide.SharedUtils.recordEvent(102138, location.Z.getBytes());
                }
                return;

            case 3: { // Network location shake filter
                // The raw input is described before filtering, so logs can compare it with the
                // published fix.
                String qualityDesc = LocationUtil.describe(location);
                // Only locations passing m() are filtered and published; others are counted and
                // logged as wrong.
                if (location != null && location.m()) {
                    LocationRequester locationRequester = (LocationRequester) this.target;
                    long lastLocTime = location.d;
                    IodState iodState = locationRequester.netState;
                    // Filter state lives in netState and is read and written under its lock.
                    // location is the last accepted fix and firstTime is when it was accepted.
                    // lastTime starts a low-accuracy run (0 means none), timeoutMs is when
                    // filtering became ready, and count is the reason code, where -1 means the fix
                    // passes.
                    synchronized (iodState) {
                        filter:
                        if (iodState.ready) {
                            iodState.count = -1;
                            // The first ready call only records the start time. For the next 10 s,
                            // while nothing is accepted, fixes pass through unchanged; the first
                            // fix after that becomes the baseline.
                            if (iodState.timeoutMs == 0) {
                                ContextUtils.monitor.getClass();
                                iodState.timeoutMs = SystemClock.elapsedRealtime();
                            } else {
                                if (iodState.location == null) {
                                    ContextUtils.monitor.getClass();
                                    // Without a previous location, wait up to 10s before accepting one
                                    if (SystemClock.elapsedRealtime() - iodState.timeoutMs < 10000L) {
                                        break filter;
                                    }
                                }
                                ExtLocation prevLoc = iodState.location;
                                if (prevLoc != null && AmapLocation.i(prevLoc) && AmapLocation.i(location)) {
                                    // A repeat of the accepted fix with k under 300 changes
                                    // nothing and passes through.
                                    if (location.d == iodState.location.d && location.k < 300.0f) {
                                        // Same as previous, good accuracy — skip
                                    } else if (location.a.equals("gps")) {
                                        ContextUtils.monitor.getClass();
                                        iodState.firstTime = SystemClock.elapsedRealtime();
                                        iodState.location = location;
                                    } else if (location.S != iodState.location.S) {
                                        // Source changed
                                        ContextUtils.monitor.getClass();
                                        iodState.firstTime = SystemClock.elapsedRealtime();
                                        iodState.location = location;
                                    } else if (LocationUtil.isEmpty(location.o) || location.o.equals(iodState.location.o)) {
                                        // accDiff holds the accepted fix's k and newAcc the new
                                        // one; elapsed is the time since the last acceptance.
                                        double distInCache = iodState.location.h(location);
                                        float accDiff = iodState.location.k;
                                        float newAcc = location.k;
                                        float accDelta = newAcc - accDiff;
                                        ContextUtils.monitor.getClass();
                                        long now = SystemClock.elapsedRealtime();
                                        long elapsed = now - iodState.firstTime;

                                        // Low accuracy means old at most 100 and new at least 300,
                                        // or both at least 300. The first such fix starts a run,
                                        // and a run over 30 s accepts the new fix. Otherwise the
                                        // fix is accepted only once 30 s have passed since the
                                        // last acceptance, else held with code 1. Old 80, new 400,
                                        // 12 s later: held with code 1.
                                        if (accDiff <= 100.0f && newAcc >= 300.0f || accDiff >= 300.0f && newAcc >= 300.0f) {
                                            // Accuracy degradation pattern
                                            if (iodState.lastTime == 0) {
                                                CommonUtils.logInfo("locfilter", "acc become low or continue low" + iodState.location.s() + ",new:" + location.s());
                                                iodState.lastTime = now;
                                            } else if (now - iodState.lastTime > 30000L) {
                                                CommonUtils.logInfo("locfilter", "delay report new loc" + location.s());
                                                iodState.firstTime = now;
                                                iodState.location = location;
                                                iodState.lastTime = 0;
                                                break filter;
                                            }
                                            if (elapsed >= 30000L) {
                                                iodState.firstTime = now;
                                                iodState.location = location;
                                                iodState.lastTime = 0;
                                            } else {
                                                CommonUtils.logInfo("locfilter", "time invaild:" + elapsed);
                                                iodState.count = 1;
                                            }
                                            filtered = iodState.location;
                                        } else if (newAcc < 150.0f && accDiff >= 300.0f) {
                                            iodState.firstTime = now;
                                            iodState.location = location;
                                            iodState.lastTime = 0;
                                        } else {
                                            // Any new k under 300 ends a low-accuracy run.
                                            if (newAcc < 300.0f) {
                                                iodState.lastTime = 0;
                                            }
                                            // Jitter between 0.1 and 10 is held with code 2 unless
                                            // k improved by more than 300. In that case the fix is
                                            // accepted if old/new is at least 2, else held with
                                            // code 3. Old 500, new 150, 5 apart: delta -350, ratio
                                            // 3.3, accepted.
                                            if (distInCache < 10.0 && distInCache > 0.1) {
                                                CommonUtils.logInfo("locfilter", "little shake:" + distInCache + "m");
                                                if (accDelta >= -300.0f) {
                                                    iodState.count = 2;
                                                    filtered = iodState.location;
                                                } else if (newAcc != 0.0f && accDiff / newAcc >= 2.0f) {
                                                    iodState.firstTime = now;
                                                    iodState.location = location;
                                                } else {
                                                    iodState.count = 3;
                                                    filtered = iodState.location;
                                                }
                                            } else if (distInCache >= 300.0) {
                                                if (elapsed >= 30000L) {
                                                    iodState.firstTime = now;
                                                    iodState.location = location;
                                                } else {
                                                    CommonUtils.logInfo("locfilter", "big shake in short time" + distInCache + ",old:" + iodState.location.s() + ",new:" + location.s());
                                                    iodState.count = 4;
                                                    filtered = iodState.location;
                                                }
                                            } else {
                                                int speed;
                                                // Speed is distInCache * 3.6 per whole second
                                                // elapsed: 200 over 4000 ms gives 180 and is held
                                                // with code 5, while 50 over 5000 ms gives 36 and is
                                                // accepted. Under one second the divisor truncates
                                                // to 0, the double division is infinite and the cast
                                                // yields Integer.MAX_VALUE.
                                                if (elapsed > 0) {
                                                    speed = (int) (distInCache * 3.6 / (elapsed / 1000));
                                                } else {
                                                    speed = Integer.MAX_VALUE;
                                                }
                                                if (speed >= 130) {
                                                    CommonUtils.logInfo("locfilter", "fast move speed:" + speed + ",dt:" + elapsed + ",old:" + iodState.location.s() + ",new:" + location.s());
                                                    iodState.count = 5;
                                                    filtered = iodState.location;
                                                } else {
                                                    iodState.firstTime = now;
                                                    iodState.location = location;
                                                }
                                            }
                                        }
                                    } else {
                                        ContextUtils.monitor.getClass();
                                        iodState.firstTime = SystemClock.elapsedRealtime();
                                        iodState.location = location;
                                    }
                                } else {
                                    ContextUtils.monitor.getClass();
                                    iodState.firstTime = SystemClock.elapsedRealtime();
                                    iodState.location = location;
                                }
                            }
                        }
                    }

                    IodState netState = ((LocationRequester) this.target).netState;
                    int locationCode;
                    synchronized (netState) {
                        locationCode = netState.count;
                    }
                    // A held fix carries an older time than the input, so it is marked with Y and
                    // a0, counted and logged. A state record is written when the reason code
                    // differs from the previous one kept in priority.
                    if (filtered != null && filtered.d != lastLocTime) {
                        filtered.Y = true;
                        filtered.a0 = true;
                        com.bumptech.glide.SharedUtils.countStat(100231);
                        CommonUtils.logInfo("netloc", "net loc filter shake:" + qualityDesc);
                        if (locationCode != ((LocationRequester) this.target).priority) {
                            com.bumptech.glide.SharedUtils.recordState(110113, new StringBuffer().append("code:").append(locationCode).append("|").append(qualityDesc).append("|").append(LocationUtil.describe(filtered)).toString().getBytes());
                        }
                    }
                    ((LocationRequester) this.target).priority = locationCode;
                    // The published fix, held or new, is queued, tagged with r and handed to the
                    // requester.
                    LocationQueue.getInstance().addLocation(filtered);
                    filtered.r = "amapnl";
                    ((LocationRequester) this.target).onNetLocation(filtered);

                    LocationRequester lr = (LocationRequester) this.target;
                    String mallId = filtered.B;
                    String floor = filtered.floor;
                    // Indoor is true only for mall "-1" with floor "3". The strategy is told only
                    // when this value flips.
                    boolean indoor = ("-1".equals(mallId) && "3".equals(floor)) ? true : false;
                    if (indoor != lr.enabled) {
                        ((ScanStrategy) lr.pickerHelper.slot5).indoor = indoor;
                        CommonUtils.logInfo("SdkLocationStrategy", "updateIndoorStatus:" + indoor);
                        lr.enabled = indoor;
                    }

                    // Per-network-type stats keyed by j(); other values count nothing.
                    int network = filtered.j();
                    switch (network) {
                        case 1: com.bumptech.glide.SharedUtils.countStat(108); break;
                        case 2: com.bumptech.glide.SharedUtils.countStat(100042); com.bumptech.glide.SharedUtils.countStat(107); break;
                        case 3: com.bumptech.glide.SharedUtils.countStat(100048); com.bumptech.glide.SharedUtils.countStat(107); break;
                        case 4: com.bumptech.glide.SharedUtils.countStat(100044); break;
                    }
                } else {
                    com.bumptech.glide.SharedUtils.countStat(112);
                    CommonUtils.logInfo("netloc", "receive wrong net loc:" + qualityDesc);
                }
                return;
            }

            case 4: { // Fence controller fix location
                // Stores the fix on the manager, overwrites its d with wall-clock time, and posts
                // it when a session handler exists. With no manager, nothing happens.
                if (location != null && location.m()) {
                    GnssAlgoManager algoManager = ((GnssFenceController) this.target).manager;
                    if (algoManager != null) {
                        algoManager.fixLocation = location;
                        ContextUtils.monitor.getClass();
                        location.d = System.currentTimeMillis();
                        AlgoSession session = algoManager.session;
                        if (session != null) {
                            MultiTypeHandler handler = session.handler;
                            if (handler != null) {
                                handler.post2(new SwitchTask(1, session, location, false));
                            }
                        }
                    }
                }
                return;
            }

            default: // Fence restrictor client location
                // Keeps the latest valid client fix together with its elapsedRealtime arrival.
                if (location != null && location.m()) {
                    FenceRestrictor fenceRestrictor = (FenceRestrictor) this.target;
                    fenceRestrictor.client = location;
                    ContextUtils.monitor.getClass();
                    fenceRestrictor.timestamp = SystemClock.elapsedRealtime();
                }
                return;
        }
    }
}
