package provider;

import android.os.Handler;
import android.os.Looper;

import api.ServiceHandle;
import api.LocationCallback;
import api.GnssDataListener;
import api.LocationListener;
import api.WifiScanListener;
import app.context.ContextUtils;
import app.sync.ReceiverTask;
import app.util2.CommonUtils;
import app.location.signal.TaskRunnable;
import config.ConfigHolder;
import config.ConfigReader;
import dimcheck.DimCheckUtil;
import dimcheck.HuaweiDimFlags;
import dimcheck.OneDimCheck;
import dimcheck.TwoDimCheck;
import location.system.GnssStatusCallback;
import location.system.GpsLocationListener;
import location.system.MeasurementsCallback;
import location.system.NavMessageCallback;
import location.system.NmeaCallback;
import location.system.PassiveListener;
import location.system.SystemGnssProvider;
import looper.LooperHolder;
import util.LocationUtil;

/**
 * Builds a SystemGnssProvider on the first call to any method and forwards every ServiceHandle
 * call to it.
 */
public final class DimLocatorProvider extends LazyProvider implements ServiceHandle {

    public static final DimLocatorProvider instance = new DimLocatorProvider();

    @Override
    public Object createDelegate() {
        // Throws NullPointerException here if ContextUtils.scheduler is null.
        ContextUtils.scheduler.getClass();
        SystemGnssProvider provider = new SystemGnssProvider();
        // This value is overwritten from "locExtras" on every return path below.
        provider.logExtras = true;
        provider.gpsListener = new GpsLocationListener(provider);
        provider.passiveListener = new PassiveListener(0, provider);
        LooperHolder holder = ContextUtils.writer;
        // The handler runs on the writer's looper when there is one, otherwise on the main looper.
        Looper looper = null;
        if (holder != null) {
            looper = holder.looper;
        }
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        Handler handler = new Handler(looper);
        provider.handler = handler;
        // At most one TaskRunnable is posted, checked in order 12, 17, 10, 11. A type check that
        // passes but fails its verify falls through to the next.
        if (LocationUtil.isTypeOne() && OneDimCheck.verify()) {
            handler.post(new TaskRunnable(12));
        } else {
            if (!LocationUtil.isTypeTwo() || !TwoDimCheck.verify()) {
                if (LocationUtil.isTypeThree()) {
                    boolean enable = false;
                    // Any Exception while reading the flag is logged and leaves the flag off.
                    try {
                        enable = HuaweiDimFlags.enabled;
                    } catch (Exception e) {
                        CommonUtils.logThrowable("HuaweiDimLocator", e);
                    }
                    // This branch repeats the shared setup below and returns early. Edits to
                    // either copy must be mirrored in the other.
                    if (enable) {
                        handler.post(new TaskRunnable(10));
                        provider.gnssStatusListener = new GnssStatusCallback(provider);
                        provider.nmeaListener = new NmeaCallback(provider);
                        provider.measurementsListener = new MeasurementsCallback(provider);
                        provider.navMessageListener = new NavMessageCallback(provider);
                        ConfigReader configReader = ConfigHolder.instance;
                        provider.minInterval =
                                configReader.getIntConfigOr(provider.minInterval, "timeAlign");
                        provider.sourceName =
                                configReader.getStringConfig("sysrecscene", "");
                        provider.logExtras =
                                configReader.getIntConfig(1, "locExtras") == 1;
                        return provider;
                    }
                }
                // Reached only when none of the earlier variants was taken.
                if (DimCheckUtil.check() && DimCheckUtil.verify()) {
                    handler.post(new TaskRunnable(11));
                }
            } else {
                handler.post(new TaskRunnable(17));
            }
        }
        // Shared setup for every path except the enabled-flag branch above.
        provider.gnssStatusListener = new GnssStatusCallback(provider);
        provider.nmeaListener = new NmeaCallback(provider);
        provider.measurementsListener = new MeasurementsCallback(provider);
        provider.navMessageListener = new NavMessageCallback(provider);
        ConfigReader configReader = ConfigHolder.instance;
        // The current minInterval is passed along with the "timeAlign" key.
        provider.minInterval =
                configReader.getIntConfigOr(provider.minInterval, "timeAlign");
        // "sysrecscene" falls back to an empty string.
        provider.sourceName =
                configReader.getStringConfig("sysrecscene", "");
        // "locExtras" defaults to 1, so extras stay on unless config gives another value.
        provider.logExtras =
                configReader.getIntConfig(1, "locExtras") == 1;
        return provider;
    }

    @Override
    public void reset() {
        ((ServiceHandle) getDelegate()).reset();
    }

    @Override
    public boolean addListener(LocationListener listener) {
        return ((ServiceHandle) getDelegate()).addListener(listener);
    }

    @Override
    public boolean startLocating(WifiScanListener listener, LooperHolder holder) {
        return ((ServiceHandle) getDelegate()).startLocating(listener, holder);
    }

    @Override
    public boolean registerCallback(LocationListener listener, LooperHolder holder) {
        return ((ServiceHandle) getDelegate()).registerCallback(listener, holder);
    }

    @Override
    public boolean registerDataCallback(GnssDataListener listener, LooperHolder holder) {
        return ((ServiceHandle) getDelegate()).registerDataCallback(listener, holder);
    }

    @Override
    public boolean requestDim(LocationListener listener, LooperHolder holder) {
        return ((ServiceHandle) getDelegate()).requestDim(listener, holder);
    }

    @Override
    public boolean removeCallback(ReceiverTask task) {
        return ((ServiceHandle) getDelegate()).removeCallback(task);
    }

    @Override
    public boolean setConfig(WifiScanListener listener) {
        return ((ServiceHandle) getDelegate()).setConfig(listener);
    }

    @Override
    public boolean dispatch(ReceiverTask task, LooperHolder holder) {
        return ((ServiceHandle) getDelegate()).dispatch(task, holder);
    }

    @Override
    public boolean isRunning() {
        return ((ServiceHandle) getDelegate()).isRunning();
    }

    @Override
    public boolean attach(LocationCallback callback) {
        return ((ServiceHandle) getDelegate()).attach(callback);
    }

    @Override
    public void stop() {
        ((ServiceHandle) getDelegate()).stop();
    }

    @Override
    public boolean removeListener(LocationListener listener) {
        return ((ServiceHandle) getDelegate()).removeListener(listener);
    }

    @Override
    public boolean hasListener(GnssDataListener listener) {
        return ((ServiceHandle) getDelegate()).hasListener(listener);
    }

    @Override
    public boolean bindListener(LocationCallback callback, LooperHolder holder) {
        return ((ServiceHandle) getDelegate()).bindListener(callback, holder);
    }
}
