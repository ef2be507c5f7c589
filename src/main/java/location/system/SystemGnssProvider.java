package location.system;

import android.location.GnssMeasurementRequest;
import android.location.Location;
import android.location.LocationManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.location.support.bean.location.AmapLocation;

import app.context.ContextUtils;
import app.gnss.MeasurementCache;
import app.location.signal.TaskRunnable;
import app.sync.ReceiverTask;
import app.util2.CommonUtils;
import config.ConfigHolder;
import dim.AccuracyDimLocator;
import dim.ExtrasDimLocator;
import dim.HuaweiDimLocator;
import dim.PermissionDimLocator;
import gnss.GnssDataListener;
import gnss.LocationListener;
import gnss.NmeaCallback;
import gnss.WifiScanListener;
import looper.LooperHolder;
import service.LocationService;
import service.SystemServerHelper;
import util.LocationUtil;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * Bridges ServiceHandle calls to the platform LocationManager. Each register call stores the
 * caller's callback, but the object handed to LocationManager is always the matching listener
 * field of this class, so those fields must be set first.
 */
public final class SystemGnssProvider implements LocationService {

    /**
     * Last GNSS request. Stored before the system call, so stop() can replay it even if that call
     * threw.
     */
    public LocationListener gnssRequest;
    public LocationListener passiveRequest;

    public GnssStatusCallback gnssStatusListener;

    public PassiveListener passiveListener;

    public GpsLocationListener gpsListener;

    public location.system.NmeaCallback nmeaListener;
    public ReceiverTask navMessageCallback;

    public NavMessageCallback navMessageListener;

    public WifiScanListener satelliteCallback;

    public Handler handler;

    public NmeaCallback nmeaCallback;

    public MeasurementsCallback measurementsListener;
    public GnssDataListener measurementCallback;

    /**
     * stop() reads this to decide whether measurements are registered again after a restart;
     * unregisterMeasurementsCallback clears it.
     */
    public boolean measurementsRegistered = false;

    /**
     * Staleness threshold in seconds for convertLocation. A value above 0 is the limit, -1 always
     * replaces the fix time, and 0 or any other negative keeps the fix time.
     */
    public long minInterval;
    public boolean logExtras;
    public String sourceName;

    /** The satellites of the last status report, and the last raw measurements. */
    public volatile Object lastStatus;
    public final MeasurementCache measurementCache = new MeasurementCache();

    @Override
    public Object getStatus() {
        return lastStatus;
    }

    @Override
    public MeasurementCache getMeasurementCache() {
        return measurementCache;
    }

    @Override
    public boolean addNmeaListener2(NmeaCallback callback, LooperHolder holder) {
        // The permission check comes before the callback is stored, so a denied call leaves the
        // previous callback in place.
        if (!SystemServerHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            CommonUtils.logError("sysgnssprd", "addNmeaListener: no loc permission");
            return false;
        }

        // Stored even when nmeaListener is null and nothing gets registered. The holder argument
        // is not used; the listener runs on this.handler.
        this.nmeaCallback = callback;

        boolean addSuccess = false;

        if (this.nmeaListener != null) {
            try {
                LocationManager manager = SystemServerHelper.getLocationManager();
                addSuccess = manager.addNmeaListener(this.nmeaListener, this.handler);
            } catch (Exception ex) {
                CommonUtils.logErrorWithCause("sysgnssprd", "", ex);
            }
        }

        return addSuccess;
    }

    @Override
    public boolean registerSatelliteStatusCallback(WifiScanListener callback, LooperHolder holder) {
        if (!SystemServerHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            CommonUtils.logError("sysgnssprd", "registerSatelliteStatusCallback: no loc permission");
            return false;
        }

        this.satelliteCallback = callback;

        boolean success = false;

        try {
            if (this.gnssStatusListener != null) {
                LocationManager manager = SystemServerHelper.getLocationManager();
                // The shared looper holder is used here, not the one passed in.
                LooperHolder sharedHolder = ContextUtils.writer;
                Looper looper = sharedHolder == null ? null : sharedHolder.looper;
                // Returns false without registering when gnssStatusListener is null; the callback
                // is still stored.
                success = manager.registerGnssStatusCallback(this.gnssStatusListener,
                        new Handler(looper == null ? Looper.getMainLooper() : looper));
            }
        } catch (Exception ex) {
            CommonUtils.logErrorWithCause("sysgnssprd", "", ex);
        }

        return success;
    }

    /**
     * Remove the passive listener from the LocationManager.
     * @return true if the passive listener was removed, false otherwise.
     */
    @Override
    public boolean removePassiveUpdates(LocationListener request) {
        try {
            LocationManager manager = SystemServerHelper.getLocationManager();
            // The request argument is ignored; whatever passiveListener is registered gets
            // removed. The result is true unless LocationManager throws.
            manager.removeUpdates(this.passiveListener);
            com.bumptech.glide.SharedUtils.recordState(110144, "2".getBytes());
            return true;
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("sysgnssprd", "", e);
        }
        return false;
    }

    /**
     * Register the GNSS measurements callback.
     * @param callback The callback for the GNSS measurements.
     * @param holder Not used; the provider's handler or executor is used instead.
     * @return true if the callback was registered, false otherwise.
     */
    @Override
    public boolean registerMeasurementsCallback(GnssDataListener callback, LooperHolder holder) {
        boolean registered = false;

        if (!SystemServerHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            CommonUtils.logError("sysgnssprd", "registerGnssMeasurementsCallback: no loc permission");
            return false;
        }

        this.measurementCallback = callback;

        // On API 24 and below the callback is stored but nothing is registered, and the result is
        // false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // If the SDK version is 24 or below, the measurements listener is not supported.
            return registered;
        }

        MeasurementsCallback cb = this.measurementsListener;
        if (cb == null) {
            return registered;
        }

        try {
            // Full tracking needs API 31 and the gnss_full_tracking config flag. This path uses
            // the executor overload; the other path uses this.handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ConfigHolder.instance.getBoolean("gnss_full_tracking", false)) {
                GnssMeasurementRequest.Builder builder = new GnssMeasurementRequest.Builder();
                builder.setFullTracking(true);
                GnssMeasurementRequest requestl = builder.build();
                registered = SystemServerHelper.getLocationManager()
                        .registerGnssMeasurementsCallback(requestl, SystemServerHelper.getExecutor(), cb);
                this.measurementsRegistered = true;
                CommonUtils.logInfo("sysgnssprd", "request rgm full");
            } else {
                this.measurementsRegistered = true;
                registered = SystemServerHelper.getLocationManager().registerGnssMeasurementsCallback(cb, this.handler);
                CommonUtils.logInfo("sysgnssprd", "request rgm");
            }
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("sysgnssprd", "", e);
        }

        // The registered value indicates whether the measurement callback was successfully added.
        return registered;
    }

    /**
     * Restart the GNSS updates and, if they were registered, the GNSS measurements.
     */
    @Override
    public void stop() {
        // Call the method to remove GNSS updates.
        this.removeGnssUpdates(this.gnssRequest);

        // Save the current state of the measurements.
        boolean isMeasurementsRegistered = this.measurementsRegistered;

        // Unregister the GNSS measurements callback.
        this.unregisterMeasurementsCallback(this.measurementCallback);

        // If the current request is not null, call the method to request GNSS updates again.
        if (this.gnssRequest != null) {
            // Re-requests through the shared ContextUtils.writer looper, not the looper used by
            // the original request.
            this.requestGnssUpdates(this.gnssRequest, ContextUtils.writer);
        }

        // If the measurements were previously registered, register the measurements callback again.
        if (isMeasurementsRegistered && this.measurementCallback != null) {
            // Uses the flag captured before unregisterMeasurementsCallback reset it to false;
            // reading the field here would always skip re-registration.
            this.registerMeasurementsCallback(this.measurementCallback, ContextUtils.writer);
        }
    }

    /**
     * Remove the GNSS updates from the LocationManager.
     * @param request The location request to remove updates for.
     * @return true if the GNSS updates were removed, false otherwise.
     */
    @Override
    public boolean removeGnssUpdates(LocationListener request) {
        try {
            LocationManager manager = SystemServerHelper.getLocationManager();
            // Removes gpsListener whatever request is passed; request is read only to build the
            // message, so it must not be null.
            manager.removeUpdates(this.gpsListener);
            String message = "system gps remove:" + request.minTime + "," + request.minDistance;
            com.bumptech.glide.SharedUtils.recordState(110143, message.getBytes());
            return true;
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("sysgnssprd", "system gps remove error", e);
        }
        return false;
    }

    /**
     * Unregister the GNSS measurements callback.
     * @param callback The callback to unregister.
     * @return true if the callback was unregistered, false otherwise.
     */
    @Override
    public boolean unregisterMeasurementsCallback(GnssDataListener callback) {
        // Cleared first, so the flag is false even on the early returns below. This method always
        // returns true.
        this.measurementsRegistered = false;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return true;
        }

        MeasurementsCallback cb = this.measurementsListener;
        if (cb == null) {
            return true;
        }

        try {
            SystemServerHelper.getLocationManager().unregisterGnssMeasurementsCallback(cb);
            CommonUtils.logInfo("sysgnssprd", "remove rgm");
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("sysgnssprd", "", e);
        }
        return true;
    }

    /**
     * Register a GNSS navigation message callback with the system.
     * @param callback The callback to register.
     * @param looper Not used; the provider's handler is used instead.
     * @return true if the callback was successfully registered, false otherwise.
     */
    @Override
    public boolean registerNavMessageCallback(ReceiverTask callback, LooperHolder looper) {
        // Like the measurements path, this needs fine permission and API 25+, and it uses
        // this.handler rather than the looper argument.
        boolean success = false;

        // Check if the app has fine location permission.
        if (!SystemServerHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            CommonUtils.logError("sysgnssprd", "registerGnssNavigationMessageCallback: no loc permission");
            return false;
        }

        // Save the navigation message callback.
        this.navMessageCallback = callback;

        // Only supported above SDK 24.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return success;
        }

        NavMessageCallback cb = this.navMessageListener;
        if (cb == null) {
            return success;
        }

        try {
            LocationManager manager = SystemServerHelper.getLocationManager();
            success = manager.registerGnssNavigationMessageCallback(cb, this.handler);
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("sysgnssprd", "", e);
        }

        return success;
    }

    /**
     * Unregister the GNSS navigation message callback.
     * @param callback The callback to unregister.
     * @return true if the callback was unregistered, false otherwise.
     */
    @Override
    public boolean unregisterNavMessageCallback(ReceiverTask callback) {
        // Only above SDK 24 is the GNSS navigation message callback unregistered.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // Always true, including when nothing was registered or the system call threw.
            return true;
        }

        NavMessageCallback cb = this.navMessageListener;
        if (cb == null) {
            return true;
        }

        try {
            // Get the LocationManager object.
            LocationManager manager = SystemServerHelper.getLocationManager();

            // Unregister the GNSS navigation message callback.
            manager.unregisterGnssNavigationMessageCallback(cb);
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("sysgnssprd", "", e);
        }
        return true;
    }

    @Override
    public boolean unregisterSatelliteStatusCallback(WifiScanListener callback) {
        if (this.gnssStatusListener != null) {
            try {
                LocationManager manager = SystemServerHelper.getLocationManager();
                manager.unregisterGnssStatusCallback(this.gnssStatusListener);
            } catch (Exception e) {
                CommonUtils.logErrorWithCause("sysgnssprd", "", e);
            }
        }
        // Always true; errors are only logged.
        return true;
    }

    /**
     * Request location updates from the passive provider.
     * @param request The location request.
     * @param holder The looper holder for the callback.
     * @return true if the updates were successfully requested, false otherwise.
     */
    @Override
    public boolean requestPassiveUpdates(LocationListener request, LooperHolder holder) {
        // Either fine or coarse permission is enough here, unlike the NMEA, status and measurement
        // paths, which need fine.
        if (!SystemServerHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION") &&
                !SystemServerHelper.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            // If the app does not have the required permissions, log an error and return false.
            CommonUtils.logError("sysgnssprd", "requestPassiveUpdates: no loc permission");
            return false;
        }

        // Set the passive request.
        this.passiveRequest = request;

        try {
            // Get the LocationManager object.
            LocationManager manager = SystemServerHelper.getLocationManager();

            // Request location updates from the passive provider.
            Looper looper = holder == null ? null : holder.looper;
            // minDistance is narrowed to float for the platform API. Callbacks run on the holder's
            // looper, or the main looper when there is none.
            manager.requestLocationUpdates(
                    "passive",
                    request.minTime,
                    (float) request.minDistance,
                    this.passiveListener,
                    looper == null ? Looper.getMainLooper() : looper
            );

            com.bumptech.glide.SharedUtils.recordState(110144, Integer.toString(1).getBytes());

            // Return true if the updates were successfully requested.
            return true;
        } catch (Exception e) {
            // If an exception occurs, log an error and return false.
            CommonUtils.logErrorWithCause("sysgnssprd", "", e);
        }

        // Return false if the updates were not successfully requested.
        return false;
    }

    @Override
    public boolean removeNmeaListener2(NmeaCallback callback) {
        if (this.nmeaListener != null) {
            try {
                LocationManager manager = SystemServerHelper.getLocationManager();
                manager.removeNmeaListener(this.nmeaListener);
            } catch (Exception ex) {
                CommonUtils.logErrorWithCause("sysgnssprd", "", ex);
            }
        }
        // Always true, even when no NMEA listener exists.
        return true;
    }

    /**
     * Request the GNSS location updates.
     * @param request The location request.
     * @param holder The looper holder for the callback.
     * @return true if the updates were successfully requested, false otherwise.
     */
    @Override
    public boolean requestGnssUpdates(LocationListener request, LooperHolder holder) {
        if (!SystemServerHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION") &&
                !SystemServerHelper.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            CommonUtils.logError("sysgnssprd", "requestGnssUpdates: no loc permission");
            return false;
        }

        this.gnssRequest = request;

        try {
            LocationManager manager = SystemServerHelper.getLocationManager();
            Looper looper = holder == null ? null : holder.looper;
            // Same looper fallback as requestPassiveUpdates. gnssRequest is already stored at this
            // point, so a failed call is still replayed by stop().
            manager.requestLocationUpdates(
                    "gps",
                    request.minTime,
                    (float) request.minDistance,
                    this.gpsListener,
                    looper == null ? Looper.getMainLooper() : looper
            );
            String message = "system gps request:" + request.minTime + "," + request.minDistance;
            com.bumptech.glide.SharedUtils.recordState(110143, message.getBytes());
            return true;
        } catch (Exception e) {
            CommonUtils.logErrorWithCause("sysgnssprd", "system gps request error", e);
        }
        return false;
    }

    @Override
    public void postDimensionChecks() {
        // Checks run in a fixed priority order: accuracy dim, extras dim, the Huawei check, then
        // permission dim. At most one task is posted, and handler must be non-null.
        if (LocationUtil.supportsAccuracyDim() && AccuracyDimLocator.isAvailable()) {
            this.handler.post(new TaskRunnable(13));
        } else if (LocationUtil.supportsExtrasDim() && ExtrasDimLocator.isAvailable()) {
            this.handler.post(new TaskRunnable(14));
        } else {
            if (LocationUtil.isHuawei()) {
                boolean supported;
                // A failure while reading the supported flag counts as unsupported.
                try {
                    supported = HuaweiDimLocator.supported;
                } catch (Exception e) {
                    CommonUtils.logThrowable("HuaweiDimLocator", e);
                    supported = false;
                }
                if (supported) {
                    this.handler.post(new TaskRunnable(15));
                    // Returns here so the permission-dim check is skipped when the Huawei check
                    // applies.
                    return;
                }
            }
            if (PermissionDimLocator.isSupported() && PermissionDimLocator.isAvailable()) {
                this.handler.post(new TaskRunnable(16));
            }
        }
    }

    @Override
    public boolean isGpsEnabled () {
        try {
            return SystemServerHelper.getLocationManager().isProviderEnabled("gps");
        } catch (Exception ex) {
            // Any failure reports GPS as disabled.
            return false;
        }
    }

    /**
     * Builds the result field by field inside a Throwable catch, so a failure partway returns a
     * partly filled object rather than throwing.
     */
    public static AmapLocation convertLocation(SystemGnssProvider provider, Location location) {
        AmapLocation result = new AmapLocation(
                "gps", 0, -999);
        try {
            Location sysLocation = location;
            result.f = sysLocation.getLatitude();
            result.g = sysLocation.getLongitude();
            result.d = sysLocation.getTime();

            result.e = sysLocation.getElapsedRealtimeNanos();

            long elapsedRealtime = SystemClock.elapsedRealtime();

            // Use the receive time when the fix's elapsed time is too far from now.
            if (provider.minInterval > 0 || provider.minInterval == -1) {

                long locationElapsedRealtime = location.getElapsedRealtimeNanos() / 1000000L;
                if (Math.abs((elapsedRealtime - locationElapsedRealtime) / 1000L) >= provider.minInterval) {
                    result.e = (elapsedRealtime * 1000000L);
                }
            }

            result.g(elapsedRealtime, "gnss_first_rec_time");
            result.h = sysLocation.getAltitude();
            result.k = sysLocation.getAccuracy();

            // Use the dimmed accuracy while approximate location is active
            if (LocationUtil.supportsAccuracyDim() && AccuracyDimLocator.isAvailable() && AccuracyDimLocator.enabled) {
                // Re-checks availability, so if it changed since the outer test the accuracy
                // becomes 10000.
                result.k = AccuracyDimLocator.isAvailable() ? (float) AccuracyDimLocator.accuracy : 10000f;
            }

            // Take the accuracy from the "flAcc" extra while approximate location is active
            if (LocationUtil.supportsExtrasDim() && ExtrasDimLocator.isAvailable() && ExtrasDimLocator.enabled) {
                BaseBundle extras = location.getExtras();
                float accuracy = 2000f;
                try {
                    if (extras != null) {
                        // A missing key makes parseFloat throw, so missing extras, a missing key
                        // or a non-numeric value all fall back to 2000.
                        accuracy = Float.parseFloat(extras.getString("flAcc"));
                    }
                } catch (Exception e) {
                    accuracy = 2000f;
                }
                result.k = accuracy;
            }

            result.j = sysLocation.getBearing();
            result.i = sysLocation.getSpeed();

            // Bearing, speed and vertical accuracies exist only from API 26; below that they keep
            // their constructed values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result.n = sysLocation.getBearingAccuracyDegrees();
                result.m = sysLocation.getSpeedAccuracyMetersPerSecond();
                result.l = sysLocation.getVerticalAccuracyMeters();
            }

            BaseBundle extras = location.getExtras();
            if (extras != null) {
                try {
                    // The satellite count is narrowed to a byte and is 0 when the extra is absent.
                    result.g((byte) extras.getInt("satellites", 0), "satelliteCount");

                    if (LocationUtil.isHuawei() || LocationUtil.reportsSourceType()) {
                        int sourceType = extras.getInt("SourceType", -1);
                        // A SourceType of exactly 128 maps to 768. Bit 2 set with bit 1 clear, for
                        // example 2 or 6, maps to 770. Anything else, including -1 when absent,
                        // leaves the constructed value.
                        if (sourceType == 128) {
                            result.c = 768;
                        } else if ((sourceType & 2) == 2 && (sourceType & 1) != 1) {
                            result.c = 770;
                        }
                    }

                    if (provider.logExtras) {
                        StringBuilder keysBuilder = new StringBuilder();
                        Set<String> keys = extras.keySet();
                        for (String key : keys) {
                            // Each key becomes "oe_<key>#". The joined text is cut to 1000
                            // characters, which may split a key. No keys means nothing is added.
                            keysBuilder.append("oe_").append(key).append("#");
                        }
                        String keysStr = keysBuilder.toString();
                        if (!LocationUtil.isEmpty(keysStr)) {
                            if (keysStr.length() > 1000) {
                                keysStr = keysStr.substring(0, 1000);
                            }
                            result.g(keysStr, "extrasKeys");
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.logErrorWithCause("sysgnssprd", "", e);
                }

            }

            boolean isMockLocation = false;
            try {
                // The reflective lookup is cached in SystemServerHelper. If it throws, the cache
                // stays null, it is retried on every call, and the location is marked as not mock.
                if (SystemServerHelper.mockProviderMethod == null) {
                    SystemServerHelper.mockProviderMethod = Location.class.getMethod("isFromMockProvider");
                }
                Method mockProviderMethod = SystemServerHelper.mockProviderMethod;
                if (mockProviderMethod != null) {
                    isMockLocation = (Boolean) mockProviderMethod.invoke(sysLocation, new Object[]{});
                }
            } catch (Exception ex) {
            }
            result.s = isMockLocation ? 1 : 0;

        } catch (Throwable e) {
            CommonUtils.logErrorWithCause("sysgnssprd", "", e);
        }
        return result;
    }

}
