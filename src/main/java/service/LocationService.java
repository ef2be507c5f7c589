package service;

import app.gnss.MeasurementCache;
import app.sync.ReceiverTask;
import gnss.GnssDataListener;
import gnss.LocationListener;
import gnss.NmeaCallback;
import gnss.WifiScanListener;
import looper.LooperHolder;

/**
 * The platform GNSS service as the location SDK uses it: GPS and passive location updates, NMEA
 * sentences, satellite status, raw measurements and navigation messages. Each register call
 * answers whether the platform accepted it.
 */
public interface LocationService {
    boolean requestGnssUpdates(LocationListener request, LooperHolder holder);

    boolean removeGnssUpdates(LocationListener request);

    boolean requestPassiveUpdates(LocationListener request, LooperHolder holder);

    boolean removePassiveUpdates(LocationListener request);

    boolean addNmeaListener2(NmeaCallback callback, LooperHolder holder);

    boolean removeNmeaListener2(NmeaCallback callback);

    boolean registerSatelliteStatusCallback(WifiScanListener callback, LooperHolder holder);

    boolean unregisterSatelliteStatusCallback(WifiScanListener callback);

    boolean registerMeasurementsCallback(GnssDataListener callback, LooperHolder holder);

    boolean unregisterMeasurementsCallback(GnssDataListener callback);

    boolean registerNavMessageCallback(ReceiverTask callback, LooperHolder holder);

    boolean unregisterNavMessageCallback(ReceiverTask callback);

    /** Restarts the GPS request and, if they were on, the raw measurements. */
    void stop();

    /** Starts the check of the device's approximate-location mode. */
    void postDimensionChecks();

    boolean isGpsEnabled();

    /** The satellites of the last status report, or null before the first. */
    Object getStatus();

    /** The last raw measurements received. */
    MeasurementCache getMeasurementCache();
}
