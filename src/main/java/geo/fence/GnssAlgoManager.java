/*
 * Runs GNSS algorithms registered by type and feeds each one the latest shared measurement epoch.
 * Commands posted through dispatchRequest are applied by handleCommand. addAlgo stores a request
 * in algoByType and starts RTK. removeAlgo drops it and stops RTK once none remain, unless
 * configuration keeps RTK alive. startRtk registers measurement listeners and inits the native RTK
 * core, and stopRtk unregisters the sensor listener and uninits that core; the static rtkRunning
 * flag makes repeated calls no-ops. update serves type 3 when its session and data are fresh,
 * otherwise one of types 0, 2 or 1 in that priority, copying shared fields into that type's
 * AlgoTask and answering through its callback.
 */
package geo.fence;

import android.os.Build;

import app.activity.ActivityHelper;
import app.bridge.MultiTypeHolder;
import app.callback.Dma3State;
import app.common.MultiTypeHandler;
import app.common2.AppHelper;
import app.context.ContextUtils;
import app.dao.MultiBinder;
import app.gnss.algo.Gnss3dmaProcessor;
import app.flow.TabStyleHelper;
import app.flow.ViewInflater;
import app.login.ui.TaskRunnable;
import app.map.DeviceVerifier;
import app.prefs.SpUtils;
import report.FileNameUtil;
import app.support.LogGate;
import app.tasks.AgnssSoftProcessor;
import app.upload2.OssLogUploader;
import app.util2.CommonUtils;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.autonavi.jni.location.security.NativeCore;

import logging.LogConfig;
import gnss.algo.AlgoCallback;
import gnss.algo.AlgoConfig;
import gnss.algo.AlgoTask;
import app.sync.ReceiverTask;
import gnss.algo.SolveState;
import gnss.GnssSignalCollector;
import gnss.engine.GnssEngine;
import gnss.GnssDataListener;
import measurement.GnssMeasurement;
import gnss2.HeadingTracker;
import gnss2.RotationTask;
import gnss3.AgnssSolver;
import gnss3.GnssMeasurementsEvent;
import gnss3.ActivityClickListener;
import service.LocationService;
import looper.LooperHolder;
import provider.MapProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GnssAlgoManager {
    /**
     * Static, so it is shared by every instance. startRtk and stopRtk test it so their work runs
     * at most once per start/stop cycle, and update requires it to be true.
     */
    public static boolean rtkRunning = false;
    public AmapLocation lastLocation;
    public List satelliteList;
    public long satTickTime;
    public long satClockTime;
    public LooperHolder settings;
    public MultiTypeHandler algoEngine;
    /**
     * dispatchRequest reads algoEngine under the read side of this lock.
     */
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    /**
     * Measurement events, passed by reference into each AlgoTask. update treats the last element
     * as the newest epoch, and copy-on-write lets readers iterate without locking while the list
     * changes.
     */
    public final CopyOnWriteArrayList satellites = new CopyOnWriteArrayList<>();
    public boolean listening;
    public Dma3State dmaState;
    /**
     * Active requests keyed by algorithm type (0, 1, 2 or 3 in this class). A second add for a
     * type replaces the first, and an empty map lets removeAlgo stop RTK.
     */
    public final HashMap algoByType = new HashMap<>();
    public AmapLocation fixLocation;
    public SolveState solveState;
    public long unixTime;
    public long tickTime;
    public GnssSignalCollector algoState;
    public OssLogUploader motionHelper;
    /**
     * Result of the native RTK init; it is 0 after a failed init or after a stop. update runs only
     * while it equals 1.
     */
    public int rtkStatus;
    public int counter;
    public AgnssSoftProcessor sensorEngine;
    public AlgoSession session;
    public ViewInflater sensorCollector;
    public volatile boolean initDone = false;
    /** The 3DMA processor, made at init when the config turns 3DMA on. */
    public Gnss3dmaProcessor processor3d;
    /**
     * Posted 5000 ms after type 1 is added and cancelled when type 1 is removed; listening tracks
     * whether it is pending.
     */
    public final TaskRunnable fixListener = new TaskRunnable(4, this);
    /**
     * Registered for raw measurements by startRtk on Android O and later, and unregistered by
     * stopRtk.
     */
    public final SignalListener sensorListener = new SignalListener(0, this);
    /**
     * Attached for type 3 in addAlgo and detached in removeAlgo.
     */
    public final GnssDataListener dmaListener = new SignalListener(2, this);

    public final void start3() {
        // With LogConfig.level at 12, nothing is started.
        if (LogConfig.level == 12) {
            return;
        }
        if (!this.initDone) {
            if (LogConfig.level == 8) {
                CommonUtils.logDebug("gnssalgo", "init");
            }
            // Initialization runs off the caller's thread, on a new thread named after this class
            // with priority argument 10.
            ContextUtils.cache.createThread("GnssAlgoManager", 10, new DeviceVerifier(16, this)).start();
        }
    }

    public final void dispatchRequest(int type, int arg, AlgoTask task) {
        // The read lock keeps algoEngine from changing during the send. Before the handler exists
        // the command is dropped, which is why GnssFenceController.stop checks initDone first.
        ReentrantReadWriteLock lock = this.stateLock;
        lock.readLock().lock();
        try {
            MultiTypeHandler handler = this.algoEngine;
            if (handler != null) {
                handler.sendMessageWithArgs(type, arg, 0, task);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void removeAlgo(int type) {
        // Removing a type that is absent is harmless: the map remove does nothing, and only the
        // follow-up checks run.
        this.algoByType.remove(Integer.valueOf(type));
        CommonUtils.logInfo("gnssalgo", "remove gnss algo type is : " + type);
        if (type == 3) {
            LocationService handle = ContextUtils.analyzer.getLocationService();
            GnssDataListener listener = this.dmaListener;
            handle.unregisterMeasurementsCallback(listener);
        }
        // RTK stops once the last algorithm leaves, unless either keep flag in AlgoConfig is set.
        if (this.algoByType.size() == 0 && !AlgoConfig.keepRtkAlive && !AlgoConfig.keepRtkByConfig) {
            this.stopRtk();
        }
        // Cancels the pending fixListener post and clears listening, so a later addAlgo(1, ...)
        // can schedule it again; with no handler, neither happens.
        if (type == 1) {
            MultiTypeHandler handler = this.algoEngine;
            if (handler != null) {
                handler.removeCallbacks2(this.fixListener);
                this.listening = false;
            }
        }
    }

    public final void startRtk() {
        // The static flag stops a second addAlgo from registering listeners or initing the native
        // core twice. rtkRunning is set to true even when the native init fails.
        if (!rtkRunning) {
            if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.O) {
                LocationService handle = ContextUtils.analyzer.getLocationService();
                SignalListener listener = this.sensorListener;
                LooperHolder holder = this.settings;
                handle.registerMeasurementsCallback(listener, holder);
            }
            GnssSignalCollector state = this.algoState;
            // The collector registers with GnssEngine only once, tracked by its collecting flag;
            // stopRtk does not undo this registration.
            if (!state.collecting) {
                GnssEngine.getInstance().registerListener((ReceiverTask) state.listener, (LooperHolder) state.callback);
                state.collecting = true;
            }
            int result;
            try {
                result = NativeCore.rtkNativeInit();
            } catch (Throwable throwable) {
                CommonUtils.logThrowable("a", throwable);
                // A throwing native init is logged and recorded as status 0, which keeps update
                // from running any algorithm.
                result = 0;
            }
            this.rtkStatus = result;
            CommonUtils.logInfo("gnssalgo", "rgm start");
        }
        rtkRunning = true;
    }

    public final void stopRtk() {
        // Only a running RTK is torn down, and the flag is forced to false either way.
        if (rtkRunning) {
            if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.O) {
                LocationService handle = ContextUtils.analyzer.getLocationService();
                SignalListener listener = this.sensorListener;
                handle.unregisterMeasurementsCallback(listener);
            }
            try {
                NativeCore.rtkNativeUnInit();
            } catch (Throwable throwable) {
                CommonUtils.logThrowable("a", throwable);
            }
            // Zeroing the status makes update return early until startRtk succeeds again.
            this.rtkStatus = 0;
            CommonUtils.logInfo("gnssalgo", "rgm stop");
        }
        rtkRunning = false;
    }

    public final void update() {
        // Status reported for type 0. It stays 2 when the entered state is confirmed, becomes 1
        // when a 0 decision is confirmed, and becomes 0 when nothing changed or the decision was
        // invalid.
        int status = 2;
        // Every algorithm needs rtkRunning, Android O or later, and a native init that returned 1;
        // otherwise the method does nothing.
        if (rtkRunning && LogConfig.getSdkVersion() >= Build.VERSION_CODES.O && this.rtkStatus == 1) {
            if (this.algoByType.size() == 0) {
                return;
            }
            // Work is done only when the signal collector's collectMode is 1.
            if (this.algoState.collectMode == 1) {
                if (this.algoByType.containsKey(3)) {
                    AlgoSession session = this.session;
                    // The 3DMA path needs an active, ready session. If any check fails before the
                    // freshness gate passes, control falls through to types 0, 2 and 1.
                    if (session != null && session.active && session.ready) {
                        CopyOnWriteArrayList satellites = this.satellites;
                        GnssMeasurementsEvent latest;
                        if (satellites != null && satellites.size() != 0) {
                            latest = (GnssMeasurementsEvent) satellites.get(satellites.size() - 1);
                        } else {
                            latest = null;
                        }
                        // Freshness gate: the newest event's tickTime must be within 1200 ms of
                        // both tickTime and satTickTime. For example, an event at 10500 with
                        // tickTime 10000 passes, but one at 8900 fails.
                        if (latest != null && Math.abs(latest.tickTime - this.tickTime) <= 1200L
                                && Math.abs(latest.tickTime - this.satTickTime) <= 1200L) {
                            AlgoTask request = (AlgoTask) this.algoByType.get(3);
                            if (request != null) {
                                request.measurements = this.satellites;
                                request.location = this.lastLocation;
                                request.unixTime = this.unixTime;
                                request.tickTime = this.tickTime;
                                request.fixLocation = this.fixLocation;
                                BackPressCallback params = (BackPressCallback) this.session.request.params;
                                // The session parameters supply the tag; without parameters the
                                // tag is the empty string.
                                request.tag = params != null ? params.name : "";
                                List satelliteList = this.satelliteList;
                                long satTickTime = this.satTickTime;
                                long satClockTime = this.satClockTime;
                                request.satelliteList = satelliteList;
                                request.satTickTime = satTickTime;
                                request.satClockTime = satClockTime;
                                // The throttle state is created once and reused, so
                                // lastRequestTime and lastResult persist across updates.
                                if (this.dmaState == null) {
                                    this.dmaState = new Dma3State(3, false);
                                }
                                Dma3State dmaState = this.dmaState;
                                int gateFlag = LogGate.flag;
                                synchronized (LogGate.class) {
                                }
                                if (LogConfig.level == 8) {
                                    CommonUtils.logDebug("gnss3dma", "gnssAlgo3DMA");
                                }
                                if (LogConfig.getSdkVersion() < Build.VERSION_CODES.O) {
                                    return;
                                }
                                long now = System.currentTimeMillis();
                                // Throttle 3DMA requests while a recent result exists
                                if (dmaState.lastResult != null && now - dmaState.lastRequestTime < 900L) {
                                    if (LogConfig.level == 8) {
                                        CommonUtils.logDebug("gnss3dma", "return1");
                                    }
                                    return;
                                }
                                // lastRequestTime advances only after the throttle passes.
                                // lastResult is set only after a location is delivered, so there
                                // is no throttling until the first success. For example, after a
                                // success at 1000, a call at 1800 returns (800 < 900) and a call
                                // at 1950 proceeds.
                                dmaState.lastRequestTime = now;
                                try {
                                    CopyOnWriteArrayList measurements = request.measurements;
                                    if (measurements != null && measurements.size() > 0) {
                                        FileNameUtil.count("request_3dma_count");
                                        // Empty measurements end at return2 before this point; a
                                        // null solver result ends at return3 with no count or
                                        // report.
                                        ActivityClickListener result = AgnssSolver.solveDetect(dmaState.lastRequestTime, measurements,
                                                request.satelliteList, request.satTickTime, request.location, request.tickTime);
                                        if (result == null) {
                                            if (LogConfig.level == 8) {
                                                CommonUtils.logDebug("gnss3dma", "return3");
                                            }
                                            return;
                                        }
                                        int[] codes = result.status;
                                        // Both status codes fold into one counter id; for example,
                                        // codes {-2, 3} give 20 + 3 + 100900 = 100923.
                                        int base = Math.abs(codes[0]) * 10;
                                        com.bumptech.glide.SharedUtils.countStat(Math.abs(codes[1]) + base + 100900);
                                        if (LogConfig.level == 8) {
                                            CommonUtils.logDebug("gnss3dma", "RtkErrorCode:" + Arrays.toString(result.status));
                                        }
                                        int failed;
                                        // A negative first code marks the solve as failed.
                                        if (result.status[0] < 0) {
                                            failed = 1;
                                        } else {
                                            failed = 0;
                                        }
                                        int reportMode = AlgoConfig.reportMode;
                                        // Mode 0 reports only failures. Mode 2 always reports in
                                        // full. Mode 1, and any other non-zero value, reports
                                        // every solve but in full only on failure; for example,
                                        // mode 1 with status[0] = 0 gives fullReport false.
                                        if (reportMode != 0 || failed != 0) {
                                            boolean fullReport;
                                            if (reportMode != 2 && failed == 0) {
                                                fullReport = false;
                                            } else {
                                                fullReport = true;
                                            }
                                            AppHelper.reportGnssBatch(now, result, request, fullReport);
                                        }
                                        // A solve with no location is still counted and reported,
                                        // but nothing goes to the callback and lastResult is
                                        // unchanged.
                                        if (result.location == null) {
                                            if (LogConfig.level == 8) {
                                                CommonUtils.logDebug("gnss3dma", "return4");
                                            }
                                            return;
                                        }
                                        AlgoCallback callback = request.callback;
                                        if (callback != null) {
                                            FileNameUtil.count("3dma_soft_count");
                                            if (LogConfig.level == 8) {
                                                AmapLocation point = result.location;
                                                CopyOnWriteArrayList events = request.measurements;
                                                point.g(((GnssMeasurementsEvent) events.get(events.size() - 1)).unixTimeMillis, "eventUnixTime");
                                                AmapLocation samePoint = result.location;
                                                CopyOnWriteArrayList sameEvents = request.measurements;
                                                samePoint.g(((GnssMeasurementsEvent) sameEvents.get(sameEvents.size() - 1)).tickTime, "eventTickTime");
                                            }
                                            result.location.g(3, "softGnssType");
                                            synchronized (LogGate.class) {
                                            }
                                            if (LogConfig.level == 8) {
                                                CommonUtils.logDebug("gnss3dma", "onGnssAlogComplete:" + result.location);
                                            }
                                            // The location is delivered with code -1, and storing
                                            // it in lastResult is what turns on the 900 ms
                                            // throttle above.
                                            callback.onResult(-1, result.location);
                                            dmaState.lastResult = result.location;
                                            return;
                                        }
                                        if (LogConfig.level == 8) {
                                            CommonUtils.logDebug("gnss3dma", "callback == null");
                                        }
                                        return;
                                    }
                                    if (LogConfig.level == 8) {
                                        CommonUtils.logDebug("gnss3dma", "return2");
                                    }
                                    return;
                                } catch (Exception exception) {
                                    CommonUtils.logThrowable("gnss3dma", exception);
                                    return;
                                }
                            }
                            // Once the freshness gate passes, type 3 owns this update: a missing
                            // type 3 request still returns here rather than falling through.
                            return;
                        }
                    }
                }
                // Types 0, 2 and 1 are exclusive per update in that priority, so while type 0 is
                // registered, types 2 and 1 are not served.
                if (this.algoByType.containsKey(0)) {
                    AlgoTask request = (AlgoTask) this.algoByType.get(0);
                    if (request != null) {
                        request.measurements = this.satellites;
                        request.location = this.lastLocation;
                        request.unixTime = this.unixTime;
                        request.tickTime = this.tickTime;
                        request.fixLocation = this.fixLocation;
                        ViewInflater collector = this.sensorCollector;
                        // Sensor samples are drained under the collector's write lock, copied and
                        // then cleared, so each sample reaches only one request. A disabled
                        // collector yields an empty list.
                        ArrayList samples = new ArrayList<>();
                        if (collector.enabled) {
                            ReentrantReadWriteLock lock = collector.lock;
                            lock.writeLock().lock();
                            ArrayList pending = collector.samples;
                            try {
                                samples.addAll(pending);
                                pending.clear();
                            } finally {
                                lock.writeLock().unlock();
                            }
                        }
                        request.sensorSamples = samples;
                        // The solver state is built on the first type 0 update and kept
                        // afterwards, carrying the last solve time, counters and the in-state flag
                        // between updates.
                        if (this.solveState == null) {
                            SolveState state = new SolveState();
                            state.featureState = 0;
                            state.inState = false;
                            state.history = new double[2];
                            state.solution = new double[6];
                            state.errorCodes = new int[2];
                            HeadingTracker tracker = new HeadingTracker();
                            tracker.lastSolution = null;
                            tracker.lastTime = 0L;
                            state.headingTracker = tracker;
                            this.solveState = state;
                            ViewInflater sensorCollector = this.sensorCollector;
                            if (AlgoConfig.modelType == 1) {
                                ContextUtils.analyzer.getMapApi().getClass();
                                // Model type 1 looks for map provider entry 15. Without it an
                                // event is recorded and no sensor thread starts, but the state is
                                // still stored and solving proceeds.
                                if (MapProvider.instance.getEntry(15) == null) {
                                    com.bumptech.glide.SharedUtils.recordEvent(100225, "no grv".getBytes());
                                } else {
                                    CommonUtils.logInfo("gnssalgo", "\u6a21\u578b\u52a0\u8f7d\u7c7b\u578b:" + AlgoConfig.modelType);
                                    // The rotation sensor thread starts only when the thread or
                                    // its handler is missing.
                                    if (sensorCollector.sensorThread == null || sensorCollector.handler == null) {
                                        Thread thread = ContextUtils.cache.createThread("GameRotationVectorSensor", 10, new MultiTypeHolder(sensorCollector));
                                        sensorCollector.sensorThread = thread;
                                        thread.start();
                                    }
                                }
                            }
                        }
                        ViewInflater sensor = this.sensorCollector;
                        // Each update with an enabled collector posts a RotationTask to the sensor
                        // handler, which is cast to MultiTypeHandler.
                        if (sensor.enabled) {
                            ((MultiTypeHandler) sensor.handler).post2(new RotationTask(sensor, 0));
                        }
                        SolveState state = this.solveState;
                        if (LogConfig.getSdkVersion() < Build.VERSION_CODES.O) {
                            request.callback.onResult(0, null);
                        } else {
                            long now = System.currentTimeMillis();
                            AmapLocation location = request.location;
                            // Without a location, or once now exceeds the location's d value by
                            // more than 10000, the request gets status 4 and nothing is solved.
                            if (location != null && now - location.d <= 10000L) {
                                // Rate limit at 90% of the configured interval: with intervalMs
                                // 1000, a call 850 ms after the last solve answers status 0
                                // without solving, and a call at 900 ms solves.
                                if (now - state.lastSolveTime < AlgoConfig.intervalMs * 0.9) {
                                    request.callback.onResult(0, null);
                                } else {
                                    state.lastSolveTime = now;
                                    try {
                                        CopyOnWriteArrayList measurements = request.measurements;
                                        if (measurements != null && measurements.size() > 0) {
                                            GnssMeasurementsEvent latest = (GnssMeasurementsEvent) measurements.get(measurements.size() - 1);
                                            if (latest == null) {
                                                request.callback.onResult(0, null);
                                            } else {
                                                List<GnssMeasurement> measurementList = latest.measurementList;
                                                AmapGnssClock clock = latest.clock;
                                                // The solution and error codes are reset for each
                                                // solve; branches that run the RTK solver replace
                                                // them with its output.
                                                state.solution = new double[6];
                                                state.errorCodes = new int[2];
                                                double[] rtkParams = {30.0};
                                                RtkSolM rtkSol = new RtkSolM();
                                                int size = latest.measurementList.size();
                                                int decision;
                                                int rtkCode;
                                                if (AlgoConfig.modelType == 1) {
                                                    // The 32 slots are packed in order: 6 from the RTK
                                                    // solve, 7 signal, 17 motion and 2 heading features,
                                                    // each block only when its featureFlags entry is 1.
                                                    // 6 + 7 + 17 + 2 = 32 fills the array exactly.
                                                    state.features = new double[32];
                                                    // A modelSize above 31 sets AlgoConfig.modelType to
                                                    // 2, records the size and answers status 0, so later
                                                    // updates take the other branches.
                                                    if (TabStyleHelper.modelSize > 31) {
                                                        AlgoConfig.modelType = 2;
                                                        com.bumptech.glide.SharedUtils.recordEvent(100225,
                                                                ("modle size error:" + TabStyleHelper.modelSize).getBytes());
                                                        request.callback.onResult(0, null);
                                                        return;
                                                    }
                                                    int offset;
                                                    if (AlgoConfig.featureFlags[0] == 1) {
                                                        ActivityClickListener result = AgnssSolver.solveRtk(0, now, latest, null, null, 0,
                                                                rtkParams);
                                                        int[] codes = result.status;
                                                        rtkCode = codes[0];
                                                        state.solution = AgnssSolver.solutionVector;
                                                        state.errorCodes = codes;
                                                        rtkSol = AgnssSolver.rtkSolution;
                                                        // Codes -2 and -3 answer status 0 and code -9
                                                        // answers status 3; these exits skip the record
                                                        // step.
                                                        if (rtkCode == -2 || rtkCode == -3) {
                                                            request.callback.onResult(0, null);
                                                            return;
                                                        }
                                                        if (rtkCode == -9) {
                                                            request.callback.onResult(3, null);
                                                            return;
                                                        }
                                                        if (rtkCode == 1) {
                                                            // Slot 0 is 1.0 only for RTK code 1. Slot 1 is the
                                                            // usable-satellite ratio; for example, 12 usable of
                                                            // 20 measurements gives 0.6. Slots 2 to 5 copy the
                                                            // first four solution values.
                                                            state.features[0] = 1.0;
                                                        } else {
                                                            state.features[0] = 0.0;
                                                        }
                                                        state.features[1] = result.usableSatellites * 1.0 / measurementList.size();
                                                        System.arraycopy(state.solution, 0, state.features, 2, 4);
                                                        offset = 6;
                                                    } else {
                                                        // Without the RTK block, the next block starts at
                                                        // slot 0 and rtkCode -1 is passed to record.
                                                        offset = 0;
                                                        rtkCode = -1;
                                                    }
                                                    if (AlgoConfig.featureFlags[1] == 1) {
                                                        System.arraycopy(SpUtils.signalFeatures(measurementList, request.featureInput), 0, state.features, offset, 7);
                                                        offset += 7;
                                                    }
                                                    if (AlgoConfig.featureFlags[2] == 1) {
                                                        System.arraycopy(ActivityHelper.motionFeatures(measurementList, clock, state.featureState, location, state.history), 0,
                                                                state.features, offset, 17);
                                                        offset += 17;
                                                    }
                                                    // Heading features need slot 0 equal to 1.0 and use
                                                    // the solver's RtkSolM. When the RTK block is off,
                                                    // rtkSol is the fresh instance created above.
                                                    if (AlgoConfig.featureFlags[3] == 1 && state.features[0] == 1.0) {
                                                        System.arraycopy(state.headingTracker.update(rtkSol, state.lastSolveTime, request.sensorSamples), 0, state.features, offset, 2);
                                                    }
                                                    double[] features = state.features;
                                                    // Built-in decision tree used when no model was loaded
                                                    if (TabStyleHelper.model == null) {
                                                        // With no loaded model, a built-in tree is created
                                                        // and stored in the static TabStyleHelper.model
                                                        // under the name default, so later calls reuse it.
                                                        // Each array holds one entry per node, 21 entries in
                                                        // all.
                                                        int[] leftChildren = {1, 2, 3, -1, 5, -1, -1, -1, 9, 10, -1, 12, -1, -1,
                                                                15, 16, -1, -1, 19, -1, -1};
                                                        int[] rightChildren = {8, 7, 4, -1, 6, -1, -1, -1, 14, 11, -1, 13, -1, -1,
                                                                18, 17, -1, -1, 20, -1, -1};
                                                        double[] thresholds = {49.255014419555664, 9.5, 19.73576831817627,
                                                                -2.0, 22.13767147064209, -2.0, -2.0, -2.0, 18.5,
                                                                3882.3555908203125, -2.0, 433681.859375, -2.0, -2.0,
                                                                18766.16162109375, 108.20772552490234, -2.0, -2.0,
                                                                -149840.5625, -2.0, -2.0};
                                                        int[] featureIndices = {3, 0, 3, -2, 3, -2, -2, -2, 0, 3, -2, 3, -2, -2, 3,
                                                                3, -2, -2, 1, -2, -2};
                                                        int[] leafValues = {0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 0,
                                                                1, 0, 1, 0};
                                                        TabStyleHelper.model = new MultiBinder(leftChildren, rightChildren, thresholds, featureIndices, leafValues, 8);
                                                        TabStyleHelper.modelName = "default";
                                                    }
                                                    // The model is given the features with a start of 0,
                                                    // and its return value becomes the decision checked
                                                    // below.
                                                    decision = TabStyleHelper.model.findLeaf(features, 0);
                                                } else if (request.mode == 0) {
                                                    // Mode 0 without a model runs the RTK solve, with
                                                    // the same -2, -3 and -9 exits as above.
                                                    int[] codes = AgnssSolver.solveRtk(0, now, latest, null, null, 0, rtkParams).status;
                                                    rtkCode = codes[0];
                                                    double[] solution = AgnssSolver.solutionVector;
                                                    state.solution = solution;
                                                    state.errorCodes = codes;
                                                    if (rtkCode == -2 || rtkCode == -3) {
                                                        request.callback.onResult(0, null);
                                                        return;
                                                    }
                                                    if (rtkCode == -9) {
                                                        request.callback.onResult(3, null);
                                                        return;
                                                    }
                                                    // With RTK code 1, the decision is 1 when solution
                                                    // values 0, 1 and 3 fall in any of five ranges,
                                                    // built from the default tree's thresholds rounded
                                                    // to two decimals. For example, sol0 5 with sol3 20
                                                    // meets the first range. Any other RTK code gives
                                                    // -1.
                                                    if (rtkCode == 1) {
                                                        double sol0 = solution[0];
                                                        double sol1 = solution[1];
                                                        double sol3 = solution[3];
                                                        if (sol3 <= 22.14 && sol0 <= 9.5 && sol3 > 19.74
                                                                || sol3 > 49.26 && sol0 <= 18.5 && sol3 <= 3882.36
                                                                || sol3 > 433681.86 && sol0 <= 18.5
                                                                || sol3 > 108.21 && sol0 > 18.5 && sol3 <= 18766.16
                                                                || sol0 > 18.5 && sol3 > 18766.16 && sol1 <= -149840.56) {
                                                            decision = 1;
                                                        } else {
                                                            decision = 0;
                                                        }
                                                    } else {
                                                        decision = -1;
                                                    }
                                                } else {
                                                    if (LogConfig.getSdkVersion() >= Build.VERSION_CODES.O) {
                                                        // Compare AGC level against C/N0 for each measurement
                                                        Iterator<GnssMeasurement> iterator = measurementList.iterator();
                                                        int lowCount = 0;
                                                        int highCount = 0;
                                                        while (iterator.hasNext()) {
                                                            GnssMeasurement measurement = iterator.next();
                                                            double automaticGainControlLevelDb = measurement.automaticGainControlLevelDb;
                                                            // Entries whose AGC level equals Double.MAX_VALUE
                                                            // are left out of both counts.
                                                            if (automaticGainControlLevelDb != Double.MAX_VALUE) {
                                                                // For example, cn0 40 with AGC 0 gives -30 + 0 + 30
                                                                // = 0 and counts as high; cn0 44 with AGC 0 gives -3
                                                                // and counts as low.
                                                                if (measurement.cn0DbHz * -0.75 + automaticGainControlLevelDb
                                                                        + 30.0 >= 0.0) {
                                                                    highCount++;
                                                                    continue;
                                                                }
                                                                lowCount++;
                                                            }
                                                        }
                                                        int total = highCount + lowCount;
                                                        // With no usable AGC values the decision is -1.
                                                        // Otherwise it is 1 when at least 30% count as low;
                                                        // for example, 3 low of 10 gives exactly 0.3 and
                                                        // decision 1.
                                                        if (total == 0) {
                                                            decision = -1;
                                                        } else if (lowCount * 1.0 / total >= 0.3) {
                                                            decision = 1;
                                                        } else {
                                                            decision = 0;
                                                        }
                                                    } else {
                                                        decision = 0;
                                                    }
                                                    // rtkCode -1 marks that no RTK solve ran on this
                                                    // path.
                                                    rtkCode = -1;
                                                }
                                                if (decision != 0 && decision != 1) {
                                                    // Any decision other than 0 or 1 counts as a
                                                    // failure. Reaching AlgoConfig.maxFailures answers
                                                    // status 3 without recording; below that, the status
                                                    // is 0. failCount is not reset on this path, so each
                                                    // further failure also answers 3 until a valid
                                                    // decision resets it.
                                                    if (++state.failCount >= AlgoConfig.maxFailures) {
                                                        request.callback.onResult(3, null);
                                                        return;
                                                    }
                                                    status = 0;
                                                } else {
                                                    // A decision that differs from the previous one
                                                    // restarts stableCount. The state flips only when
                                                    // the count equals enterCount (while outside) or
                                                    // exitCount (while inside). For example, with
                                                    // enterCount 3 outside, decisions 1, 1, 1 give
                                                    // counts 1, 2, 3; the third sets inState and leaves
                                                    // status 2, and a fourth 1 gives count 4 and status
                                                    // 0.
                                                    if (decision != state.lastResult) {
                                                        state.stableCount = 0;
                                                    }
                                                    if (++state.stableCount == (state.inState ? AlgoConfig.exitCount : AlgoConfig.enterCount)) {
                                                        boolean entered;
                                                        if (decision != 0) {
                                                            entered = true;
                                                        } else {
                                                            entered = false;
                                                        }
                                                        // Status 1 follows any confirmation that sets
                                                        // inState to false, including a confirmed 0 while
                                                        // already outside.
                                                        state.inState = entered;
                                                        if (!entered) {
                                                            status = 1;
                                                        }
                                                    } else {
                                                        status = 0;
                                                    }
                                                    state.lastResult = decision;
                                                    state.failCount = 0;
                                                }
                                                // Every path that reaches here answers once, then
                                                // records the decision, counts and request fields on
                                                // the solver state.
                                                request.callback.onResult(status, null);
                                                state.record(decision, size, rtkCode, measurementList, clock, location, request.unixTime, request.tickTime, request.fixLocation, request.mode,
                                                        request.tag, request.sensorSamples);
                                            }
                                        }
                                    } catch (Exception exception) {
                                        // An exception thrown before the callback leaves this
                                        // update unanswered.
                                        CommonUtils.logThrowable("gnssalgo", exception);
                                    }
                                }
                            } else {
                                request.callback.onResult(4, null);
                            }
                        }
                    }
                } else if (this.algoByType.containsKey(2)) {
                    AlgoTask request = (AlgoTask) this.algoByType.get(2);
                    if (request != null) {
                        request.measurements = this.satellites;
                        request.location = this.lastLocation;
                        long requestTime = request.unixTime = this.unixTime;
                        request.tickTime = this.tickTime;
                        if (this.motionHelper == null) {
                            this.motionHelper = new OssLogUploader(2);
                        }
                        // Type 2: a request whose unixTime is set but more than 1200 ms old
                        // removes itself and stops being served.
                        if (requestTime != 0L) {
                            if (System.currentTimeMillis() - this.unixTime > 1200L) {
                                this.removeAlgo(2);
                                return;
                            }
                        }
                        CopyOnWriteArrayList satellites = this.satellites;
                        GnssMeasurementsEvent latest;
                        if (satellites != null && satellites.size() != 0) {
                            latest = (GnssMeasurementsEvent) satellites.get(satellites.size() - 1);
                        } else {
                            latest = null;
                        }
                        // The drift check runs only when the newest event's unix time is within
                        // 500 ms of the stored unixTime.
                        if (latest != null && Math.abs(latest.unixTimeMillis - this.unixTime) < 500L) {
                            OssLogUploader.checkGnssDrift(request);
                        }
                    }
                } else if (this.algoByType.containsKey(1)) {
                    AlgoTask request = (AlgoTask) this.algoByType.get(1);
                    if (request != null) {
                        request.measurements = this.satellites;
                        request.location = this.lastLocation;
                        request.fixLocation = this.fixLocation;
                        request.unixTime = this.unixTime;
                        request.tickTime = this.tickTime;
                        // Type 1 reuses one processor, created with a good-epoch count of 0, for
                        // every request.
                        if (this.sensorEngine == null) {
                            AgnssSoftProcessor processor = new AgnssSoftProcessor();
                            processor.setGoodEpochCount(0);
                            this.sensorEngine = processor;
                        }
                        this.sensorEngine.requestAgnss(request);
                    }
                }
            }
        }
    }

    /**
     * Runs one command sent with dispatchRequest, on the algorithm thread: 0 starts RTK, 1 stops
     * it, 2 registers the algorithm of type arg with its request (replacing an earlier one), 3
     * removes it.
     */
    public final void handleCommand(int what, int arg, Object obj) {
        switch (what) {
            case 0:
                startRtk();
                return;
            case 1:
                stopRtk();
                return;
            case 2:
                addAlgo(arg, (AlgoTask) obj);
                return;
            case 3:
                removeAlgo(arg);
                return;
            default:
                return;
        }
    }

    /**
     * Type 3 (3DMA) also attaches the measurement listener; type 1 (software AGNSS) starts the
     * pending-fix counter. RTK is started for any type, as the algorithms run on its epochs.
     */
    public final void addAlgo(int type, AlgoTask request) {
        if (request == null) {
            return;
        }
        // put replaces any earlier request of the same type.
        this.algoByType.put(Integer.valueOf(type), request);
        CommonUtils.logInfo("gnssalgo", "add gnss algo type is : " + type);
        if (type == 3) {
            ContextUtils.analyzer.getLocationService().registerMeasurementsCallback(this.dmaListener, this.settings);
        }
        if (type == 1) {
            MultiTypeHandler handler = this.algoEngine;
            // listening stops a second type 1 add from posting fixListener twice; with no handler,
            // nothing is posted and listening stays false.
            if (handler != null && !this.listening) {
                this.listening = true;
                handler.postDelayed2(this.fixListener, 5000L);
            }
        }
        // Called for every add; rtkRunning makes repeated calls a no-op.
        startRtk();
    }
}
