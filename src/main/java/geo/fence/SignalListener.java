package geo.fence;

import android.os.SystemClock;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gnss.GnssDataListener;
import gnss3.GnssMeasurementsEvent;
import measurement.GnssMeasurement;

/**
 * Feeds the raw GNSS measurements to a GnssAlgoManager: each batch becomes one epoch (the last
 * MAX_EPOCHS are kept in the manager's list) and the registered algorithms run on it. Kind 0 is
 * registered while RTK runs, kind 2 while the 3DMA detection is registered; both feed the same
 * list. Errors only stop nothing: the algorithms keep their last epochs.
 */
public final class SignalListener implements GnssDataListener {
    public static final int MAX_EPOCHS = 10;

    public final int kind;
    public final GnssAlgoManager manager;
    public volatile int lastError;

    public SignalListener(int kind, GnssAlgoManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onGnssData(List gnssRawStubs, AmapGnssClock amapGnssClock) {
        if (gnssRawStubs == null || amapGnssClock == null) {
            return;
        }
        GnssMeasurementsEvent event = new GnssMeasurementsEvent();
        event.tickTime = SystemClock.elapsedRealtime();
        event.unixTimeMillis = System.currentTimeMillis();
        event.clock = amapGnssClock;
        event.measurementList = toMeasurements(gnssRawStubs);
        CopyOnWriteArrayList satellites = manager.satellites;
        satellites.add(event);
        while (satellites.size() > MAX_EPOCHS) {
            satellites.remove(0);
        }
        manager.update();
    }

    @Override
    public void onGnssError(int error) {
        lastError = error;
    }

    /** A batch of raw measurements (platform or SDK values) as the SDK's values. */
    public static List<GnssMeasurement> toMeasurements(List raws) {
        List<GnssMeasurement> measurements = new ArrayList<>();
        for (Object raw : raws) {
            if (raw instanceof GnssMeasurement) {
                measurements.add((GnssMeasurement) raw);
            } else if (raw instanceof android.location.GnssMeasurement) {
                measurements.add(copy((android.location.GnssMeasurement) raw));
            }
        }
        return measurements;
    }

    /** The platform measurement as the SDK's serializable value. */
    public static GnssMeasurement copy(android.location.GnssMeasurement source) {
        GnssMeasurement m = new GnssMeasurement();
        m.svid = source.getSvid();
        m.constellationType = source.getConstellationType();
        m.state = source.getState();
        m.cn0DbHz = source.getCn0DbHz();
        m.timeOffsetNanos = source.getTimeOffsetNanos();
        m.receivedSvTimeNanos = source.getReceivedSvTimeNanos();
        m.receivedSvTimeUncertaintyNanos = source.getReceivedSvTimeUncertaintyNanos();
        m.pseudorangeRateMetersPerSecond = source.getPseudorangeRateMetersPerSecond();
        m.pseudorangeRateUncertaintyMetersPerSecond = source.getPseudorangeRateUncertaintyMetersPerSecond();
        m.accumulatedDeltaRangeState = source.getAccumulatedDeltaRangeState();
        m.accumulatedDeltaRangeMeters = source.getAccumulatedDeltaRangeMeters();
        m.accumulatedDeltaRangeUncertaintyMeters = source.getAccumulatedDeltaRangeUncertaintyMeters();
        m.multipathIndicator = source.getMultipathIndicator();
        if (source.hasCarrierFrequencyHz()) {
            m.carrierFrequencyHz = source.getCarrierFrequencyHz();
        }
        if (source.hasSnrInDb()) {
            m.snrInDb = source.getSnrInDb();
        }
        if (source.hasAutomaticGainControlLevelDb()) {
            m.automaticGainControlLevelDb = source.getAutomaticGainControlLevelDb();
        }
        return m;
    }
}
