package geofence;

import java.util.ArrayList;
import java.util.List;

import gnss.GnssSignalCollector;
import gnss.WifiScanListener;

/**
 * Collects the GNSS satellite status for a GnssSignalCollector (kind 1): the satellites of the last
 * report with their count and mean signal, and whether the engine runs.
 */
public class GeofenceCallback implements WifiScanListener {
    public final int kind;
    public final GnssSignalCollector collector;
    public volatile List satellites = new ArrayList();
    public volatile int satelliteCount;
    public volatile float meanSignal;
    public volatile long lastTime;
    public volatile boolean running;
    public volatile int state;

    public GeofenceCallback(int kind, GnssSignalCollector collector) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public void onStatusChanged(int count, float value, List list) {
        satelliteCount = count;
        meanSignal = value;
        satellites = list == null ? new ArrayList() : new ArrayList(list);
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onStarted() {
        running = true;
    }

    @Override
    public void onStopped() {
        running = false;
    }

    @Override
    public void onStateChanged(int state) {
        this.state = state;
    }
}
