/*
 * Satellite-status listener whose type selects the owner it updates. Type 0 stores the satellite
 * count on a GpsLocationModule's config. Type 1 tracks weak signal and fills a LocationRecorder.
 * Type 2 keeps the satellite list with timestamps on a GnssAlgoManager. Any other type serialises
 * the list into a compressed, encoded event for a GnssSignalCollector. Each call casts owner to
 * the class its type expects.
 */
package gnss.cache;

import android.os.SystemClock;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.core.MapHandler;
import app.map.AuthConfig;
import app.map.TaggedWrapper;
import app.util2.CommonUtils;

import binary.BinaryBuilder;

import codec.ByteEncoder;

import collect.CollectSession;

import geo.fence.GnssAlgoManager;

import gnss.GnssSignalCollector;

import location.LocationRecorder;

import gnss.WifiScanListener;

import satellite.Satellite;

import schema.MeasurementSchema;

import signal.SignalDispatcher;
import signal.SignalState;

import status.SatelliteStatus;

import util.LocationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SatelliteStatusHandler implements WifiScanListener {
    public final int type;
    public final Object owner;

    public SatelliteStatusHandler(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onStatusChanged(int count, float snr, List list) {
        boolean weak = false;
        switch (this.type) {
            case 0:
                AuthConfig authConfig = ((GpsLocationModule) this.owner).config;
                // Only the count is stored on the config, and nothing happens when no config is
                // attached.
                if (authConfig != null) {
                    new ArrayList(list);
                    authConfig.satelliteCount = count;
                    ArrayList observers = authConfig.observers;
                    if (!observers.isEmpty()) {
                        for (Object observer : observers) {
                            if (observer != null) {
                                throw new ClassCastException();
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                SignalState signalState = (SignalState) this.owner;
                signalState.getClass();
                // Fewer than 4 satellites counts as weak, so 3 is weak and 4 is not.
                if (count < 4) {
                    weak = true;
                }
                // Acting only on a change avoids repeating message 2 on every update. Turning weak
                // cancels a pending message 2, and recovering sends it unless one is already
                // queued; both happen under the dispatcher's read lock.
                if (signalState.weakSignal != weak) {
                    signalState.weakSignal = weak;
                    SignalDispatcher dispatcher = signalState.dispatcher;
                    if (weak) {
                        ReentrantReadWriteLock lock = dispatcher.lock;
                        lock.readLock().lock();
                        try {
                            dispatcher.handler.removeMessages2(2);
                        } finally {
                            lock.readLock().unlock();
                        }
                    } else {
                        MultiTypeHandler multiTypeHandler = dispatcher.handler;
                        ReentrantReadWriteLock lock = dispatcher.lock;
                        lock.readLock().lock();
                        try {
                            if (!((MapHandler) multiTypeHandler.target).hasMessages(2)) {
                                multiTypeHandler.sendMessage2(2);
                            }
                        } finally {
                            lock.readLock().unlock();
                        }
                    }
                }
                // The recorder update runs on every call, whether or not the weak state changed,
                // whenever a tracked collect session has a recorder.
                TaggedWrapper taggedWrapper = ((SignalState) this.owner).tracker;
                if (taggedWrapper != null) {
                    LocationRecorder locationRecorder = ((CollectSession) taggedWrapper.target).recorder;
                    if (locationRecorder != null) {
                        ContextUtils.monitor.getClass();
                        SystemClock.elapsedRealtime();
                        locationRecorder.satellites.clear();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Satellite satellite = (SatelliteStatus) it.next();
                            int svid = satellite.svid;
                            // Keeps svids 2 through 32 only, so svid 1 and svid 33 are dropped.
                            if (svid > 1 && svid <= 32) {
                                locationRecorder.satellites.add(satellite);
                            }
                        }
                        // snr is stored as a short scaled by 100 and rounded. For example, 0.375
                        // becomes 38.
                        locationRecorder.snr = (short) Math.round(snr * 100.0f);
                        // Counts above 127 are clamped to fit a byte, so 200 becomes 127.
                        locationRecorder.satelliteCount = count <= 127 ? (byte) count : Byte.MAX_VALUE;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                GnssAlgoManager gnssAlgoManager = (GnssAlgoManager) this.owner;
                // Stores the list reference as given, together with an elapsed-realtime timestamp
                // and a wall-clock timestamp of its arrival.
                gnssAlgoManager.satelliteList = list;
                ContextUtils.monitor.getClass();
                gnssAlgoManager.satTickTime = SystemClock.elapsedRealtime();
                ContextUtils.monitor.getClass();
                gnssAlgoManager.satClockTime = System.currentTimeMillis();
                return;
            default:
                // Null or empty lists are skipped, so no event is recorded for them.
                if (list != null && list.size() > 0) {
                    ((GnssSignalCollector) this.owner).getClass();
                    try {
                        BinaryBuilder builder = new BinaryBuilder();
                        // The measurements are encoded before the table starts, so their offset
                        // exists for field 2; a result of 0 or less leaves field 2 out.
                        int encodeMeasurements = GnssSignalCollector.encodeMeasurements(builder, list);
                        int schemaVersion = MeasurementSchema.version;
                        builder.startTable(3);
                        ContextUtils.monitor.getClass();
                        // Field 0 holds the wall-clock time and field 1 the elapsed realtime, both
                        // in milliseconds.
                        builder.addLong(0, System.currentTimeMillis());
                        ContextUtils.monitor.getClass();
                        builder.addLong(1, SystemClock.elapsedRealtime());
                        if (encodeMeasurements > 0) {
                            builder.addOffsetField(2, encodeMeasurements);
                        }
                        builder.finish(builder.endTable());
                        // The finished bytes are compressed and converted to a string. An empty
                        // result records nothing, and any exception is logged and swallowed.
                        String encoded = ByteEncoder.encodeToString(LocationUtil.compress(builder.toByteArray()));
                        if (!LocationUtil.isEmpty(encoded)) {
                            com.bumptech.glide.SharedUtils.recordEvent(100712, encoded.getBytes());
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        CommonUtils.logThrowable("GnssSignalCollector", e);
                    }
                }
                return;
        }
    }

    private final void onSatelliteCount(int count) {
    }

    private final void onFixCount(int count) {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onStateChanged(int state) {
    }

    private final void onRateChange(int rate) {
    }

    private final void onSignalStrength(int strength) {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void onPause() {
    }

    private final void onResume() {
    }

    private final void onReset() {
    }

    private final void onTimeout() {
    }

    private final void onRetry() {
    }

    private final void onDone() {
    }
}
