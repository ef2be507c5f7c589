package gps;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

import geo.fence.SignalListener;
import gnss.GnssDataListener;
import gnss.GnssSignalCollector;
import measurement.GnssMeasurement;

/**
 * Collects the raw GNSS measurements for a GnssSignalCollector (kind 3): each batch, with its clock,
 * becomes the collector's latest (lastMeasurements, lastClock, lastError for a status change).
 */
public class MeasurementListener implements GnssDataListener {
    public final int kind;
    public final GnssSignalCollector collector;
    public volatile List<GnssMeasurement> lastMeasurements;
    public volatile AmapGnssClock lastClock;
    public volatile long lastTime;
    public volatile int lastError;

    public MeasurementListener(int kind, GnssSignalCollector collector) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public void onGnssData(List gnssRawStubs, AmapGnssClock amapGnssClock) {
        if (gnssRawStubs == null) {
            return;
        }
        lastMeasurements = SignalListener.toMeasurements(gnssRawStubs);
        lastClock = amapGnssClock;
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onGnssError(int error) {
        lastError = error;
    }
}
