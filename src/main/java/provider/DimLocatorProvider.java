/*
 * Lazily builds the system GNSS provider behind a LocationService singleton and forwards every
 * service call to it. createDelegate sets up the location listeners, a Handler, at most one posted
 * dimension check chosen by device support, the four GNSS callbacks and three config values, in
 * that order; LazyProvider repeats creation only until one call succeeds.
 */
package provider;

import android.os.Handler;
import android.os.Looper;

import gnss.GnssDataListener;
import gnss.LocationListener;
import gnss.WifiScanListener;
import app.context.ContextUtils;
import app.gnss.MeasurementCache;
import app.sync.ReceiverTask;
import app.util2.CommonUtils;
import app.location.signal.TaskRunnable;
import config.ConfigHolder;
import config.ConfigReader;
import dim.AccuracyDimLocator;
import dim.ExtrasDimLocator;
import dim.HuaweiDimLocator;
import dim.PermissionDimLocator;
import location.system.GnssStatusCallback;
import location.system.GpsLocationListener;
import location.system.MeasurementsCallback;
import location.system.NavMessageCallback;
import location.system.NmeaCallback;
import location.system.PassiveListener;
import location.system.SystemGnssProvider;
import looper.LooperHolder;
import service.LocationService;
import util.LocationUtil;

public final class DimLocatorProvider extends LazyProvider implements LocationService {

    public static final DimLocatorProvider instance = new DimLocatorProvider();

    @Override
    public Object createDelegate() {
        ContextUtils.scheduler.getClass();
        SystemGnssProvider provider = new SystemGnssProvider();
        // logExtras starts true here but is overwritten from the locExtras config on both return
        // paths.
        provider.logExtras = true;
        provider.gpsListener = new GpsLocationListener(provider);
        provider.passiveListener = new PassiveListener(0, provider);
        // The handler uses the writer's looper when the holder and its looper are both set, and
        // the main looper otherwise.
        LooperHolder holder = ContextUtils.writer;
        Looper looper = null;
        if (holder != null) {
            looper = holder.looper;
        }
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        Handler handler = new Handler(looper);
        provider.handler = handler;
        // Checks run in priority order and at most one task is posted: accuracy support (12), then
        // extras (17), then Huawei (10), then permission (11). A device that supports both
        // accuracy and extras gets only task 12.
        if (LocationUtil.supportsAccuracyDim() && AccuracyDimLocator.isAvailable()) {
            handler.post(new TaskRunnable(12));
        } else {
            // Entered when extras support or availability is missing; the extras task 17 is posted
            // in the else below.
            if (!LocationUtil.supportsExtrasDim() || !ExtrasDimLocator.isAvailable()) {
                if (LocationUtil.isHuawei()) {
                    // enable stays false if reading HuaweiDimLocator.supported throws an
                    // Exception, which is logged, and the code moves on to the permission check.
                    boolean enable = false;
                    try {
                        enable = HuaweiDimLocator.supported;
                    } catch (Exception e) {
                        CommonUtils.logThrowable("HuaweiDimLocator", e);
                    }
                    if (enable) {
                        handler.post(new TaskRunnable(10));
                        provider.gnssStatusListener = new GnssStatusCallback(provider);
                        provider.nmeaListener = new NmeaCallback(provider);
                        provider.measurementsListener = new MeasurementsCallback(provider);
                        provider.navMessageListener = new NavMessageCallback(provider);
                        ConfigReader configReader = ConfigHolder.instance;
                        provider.minInterval =
                                configReader.getLong(provider.minInterval, "timeAlign");
                        provider.sourceName =
                                configReader.getString("sysrecscene", "");
                        provider.logExtras =
                                configReader.getInt(1, "locExtras") == 1;
                        // The early return repeats the shared setup below and skips the permission
                        // check, so a supported Huawei device never gets task 11.
                        return provider;
                    }
                }
                // Reached by non-Huawei devices and by Huawei devices whose flag is false; if the
                // permission locator is not both supported and available, no check task is posted
                // at all.
                if (PermissionDimLocator.isSupported() && PermissionDimLocator.isAvailable()) {
                    handler.post(new TaskRunnable(11));
                }
            } else {
                handler.post(new TaskRunnable(17));
            }
        }
        // All four callbacks are constructed with the provider after the check task is chosen;
        // handler.post only queues the task, so it does not run inside this method call.
        provider.gnssStatusListener = new GnssStatusCallback(provider);
        provider.nmeaListener = new NmeaCallback(provider);
        provider.measurementsListener = new MeasurementsCallback(provider);
        provider.navMessageListener = new NavMessageCallback(provider);
        ConfigReader configReader = ConfigHolder.instance;
        // minInterval passes its current value as the default argument; sourceName defaults to an
        // empty string and locExtras to 1, which makes logExtras true.
        provider.minInterval =
                configReader.getLong(provider.minInterval, "timeAlign");
        provider.sourceName =
                configReader.getString("sysrecscene", "");
        provider.logExtras =
                configReader.getInt(1, "locExtras") == 1;
        return provider;
    }

    @Override
    public void postDimensionChecks() {
        ((LocationService) getDelegate()).postDimensionChecks();
    }

    @Override
    public boolean removeGnssUpdates(LocationListener listener) {
        // Each forwarding method casts the delegate to LocationService, so the first call to any
        // of them builds the provider.
        return ((LocationService) getDelegate()).removeGnssUpdates(listener);
    }

    @Override
    public boolean registerSatelliteStatusCallback(WifiScanListener listener, LooperHolder holder) {
        return ((LocationService) getDelegate()).registerSatelliteStatusCallback(listener, holder);
    }

    @Override
    public boolean requestGnssUpdates(LocationListener listener, LooperHolder holder) {
        return ((LocationService) getDelegate()).requestGnssUpdates(listener, holder);
    }

    @Override
    public boolean registerMeasurementsCallback(GnssDataListener listener, LooperHolder holder) {
        return ((LocationService) getDelegate()).registerMeasurementsCallback(listener, holder);
    }

    @Override
    public boolean requestPassiveUpdates(LocationListener listener, LooperHolder holder) {
        return ((LocationService) getDelegate()).requestPassiveUpdates(listener, holder);
    }

    @Override
    public boolean unregisterNavMessageCallback(ReceiverTask task) {
        return ((LocationService) getDelegate()).unregisterNavMessageCallback(task);
    }

    @Override
    public boolean unregisterSatelliteStatusCallback(WifiScanListener listener) {
        return ((LocationService) getDelegate()).unregisterSatelliteStatusCallback(listener);
    }

    @Override
    public boolean registerNavMessageCallback(ReceiverTask task, LooperHolder holder) {
        return ((LocationService) getDelegate()).registerNavMessageCallback(task, holder);
    }

    @Override
    public boolean isGpsEnabled() {
        return ((LocationService) getDelegate()).isGpsEnabled();
    }

    @Override
    public boolean removeNmeaListener2(gnss.NmeaCallback callback) {
        return ((LocationService) getDelegate()).removeNmeaListener2(callback);
    }

    @Override
    public Object getStatus() {
        return ((LocationService) getDelegate()).getStatus();
    }

    @Override
    public MeasurementCache getMeasurementCache() {
        return ((LocationService) getDelegate()).getMeasurementCache();
    }

    @Override
    public void stop() {
        ((LocationService) getDelegate()).stop();
    }

    @Override
    public boolean removePassiveUpdates(LocationListener listener) {
        return ((LocationService) getDelegate()).removePassiveUpdates(listener);
    }

    @Override
    public boolean unregisterMeasurementsCallback(GnssDataListener listener) {
        return ((LocationService) getDelegate()).unregisterMeasurementsCallback(listener);
    }

    @Override
    public boolean addNmeaListener2(gnss.NmeaCallback callback, LooperHolder holder) {
        return ((LocationService) getDelegate()).addNmeaListener2(callback, holder);
    }
}
