/*
 * Answers device-state queries for the location stack (location switch, airplane mode, metered
 * network, screen state, permissions and approximate-location mode) and watches for changes to
 * them. startListening turns a callback's event mask into broadcast actions and an optional
 * settings observer, after first tearing down any earlier registration through stopListening. The
 * two registered flags are the shared state that keeps registering and unregistering paired.
 * Setting changes arrive through SettingsObserver into scheduleStateCheck, which creates a
 * dispatcher once and merges bursts of changes into one delayed message.
 */
package location.system;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import app.bridge.MultiTypeHolder;
import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.util2.CommonUtils;
import compat.ReceiverCompat;
import dim.AccuracyDimLocator;
import dim.ExtrasDimLocator;
import dim.HuaweiDimLocator;
import dim.PermissionDimLocator;
import looper.LooperHolder;
import phone.PhoneStateCallback;
import phone.ServiceLocatorA;
import receiver.PhoneStateReceiver;
import service.SystemServerHelper;
import util.LocationUtil;

/**
 * stateReceiver and settingsObserver are not created in this class, so startListening registers
 * whatever they hold when it is called.
 */
public final class SystemPhoneProvider implements ServiceLocatorA {

    /**
     * Replaced on every startListening call.
     */
    public PhoneStateCallback callback;
    /**
     * Created on first use by scheduleStateCheck, then reused for every later check.
     */
    public MultiTypeHandler scanTimer;

    public PhoneStateReceiver stateReceiver;

    public SettingsObserver settingsObserver;
    /**
     * True only between a successful registration in startListening and the next stopListening, so
     * unregistering is attempted only for what was actually registered.
     */
    public boolean receiverRegistered;

    public boolean observerRegistered;

    /**
     * The dispatcher is built once, under double-checked locking on the class lock, on the
     * ContextUtils.writer looper holder with a MultiTypeHolder wrapping this provider.
     */
    public static void scheduleStateCheck(SystemPhoneProvider provider, int what) {
        if (provider.scanTimer == null) {
            synchronized (SystemPhoneProvider.class) {
                if (provider.scanTimer == null) {
                    provider.scanTimer = ContextUtils.cache.createDispatcher(
                            ContextUtils.writer,
                            new MultiTypeHolder(provider));
                }
            }
        }

        MultiTypeHandler timer = provider.scanTimer;
        // Cancelling the pending message with the same code first is what debounces: five changes
        // 200 ms apart leave a single check about 1000 ms after the last one.
        timer.removeMessages2(what);
        long delayMillis = 1000L;
        timer.sendMessageDelayed2(what, 0, null, delayMillis);
    }

    /**
     * From API 28 the system location switch decides alone. Older releases read LOCATION_MODE, and
     * when it is not off they still need the GPS or network provider to be enabled. Any exception
     * gives false.
     */
    @Override
    public boolean isLocationServiceEnabled() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return SystemServerHelper.getLocationManager().isLocationEnabled();
            }

            int locationMode = Settings.Secure.getInt(
                    ((Context) ContextUtils.lock).getContentResolver(),
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);

            if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                return false;
            }

            return SystemServerHelper.getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || SystemServerHelper.getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any non-zero airplane_mode_on value counts as on; a failed read is logged and reported as
     * off.
     */
    @Override
    public boolean isAirplaneModeOn () {
        boolean planeModeOn = false;
        ContentResolver contentResolver = ((Context) ContextUtils.lock).getContentResolver();
        try {
            planeModeOn = Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0;
        } catch (SecurityException  ex) {
            CommonUtils.logErrorWithCause("systemphnprd", "", ex);
        } catch (Throwable ex) {
            CommonUtils.logErrorWithCause("systemphnprd", "", ex);
        }

        return planeModeOn;
    }

    /**
     * Refers to the currently active network; exceptions from the connectivity manager are not
     * caught here.
     */
    @Override
    public boolean isMeteredNetwork()  {
        return SystemServerHelper.getConnectivityManager().isActiveNetworkMetered();
    }

    /**
     * The PowerManager is fetched from the application context and cached in SystemServerHelper
     * under double-checked locking on that class, so later calls skip the lookup.
     */
    @Override
    public boolean isScreenInteractive() {
        if (SystemServerHelper.powerManager == null) {
            synchronized (SystemServerHelper.class) {
                if (SystemServerHelper.powerManager == null) {
                    SystemServerHelper.powerManager = (PowerManager) ((Context) ContextUtils.lock).
                            getApplicationContext().getSystemService(Context.POWER_SERVICE);
                }
            }
        }
        if (SystemServerHelper.powerManager == null) {
            CommonUtils.logErrorRaw("SystemServerHelper", "get null power manager");
        }
        return SystemServerHelper.powerManager.isInteractive();
    }

    @Override
    public boolean hasPhoneStatePermission() {
        return SystemServerHelper.hasPermission("android.permission.READ_PHONE_STATE");
    }

    @Override
    public boolean hasWriteStoragePermission() {
        return SystemServerHelper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public int getDefaultStatus() {
        return -1;
    }

    @Override
    public boolean hasCoarseLocationPermission() {
        return SystemServerHelper.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public boolean hasFineLocationPermission() {
        return SystemServerHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Only one approximate-location mechanism is consulted, chosen in this order: accuracy
     * dimming, extras dimming, the vendor check, then the permission-based locator. A mechanism
     * that is supported but unavailable still blocks the ones after it.
     */
    @Override
    public boolean hasApproximateLocation() {
        boolean result = false;

        boolean dimEnabled;

        if (LocationUtil.supportsAccuracyDim()) {
            result = AccuracyDimLocator.isAvailable() && AccuracyDimLocator.enabled;
        } else if (LocationUtil.supportsExtrasDim()) {
            result = ExtrasDimLocator.isAvailable() && ExtrasDimLocator.enabled;
        } else if (LocationUtil.isHuawei()) {
            try {
                dimEnabled = HuaweiDimLocator.supported;
            } catch (Exception e) {
                CommonUtils.logThrowable("HuaweiDimLocator", e);
                dimEnabled = false;
            }

            if (dimEnabled) {
                // The permission is queried again only when refreshPermission is set; otherwise
                // the approxPermissionGranted value cached by an earlier check is returned.
                if (HuaweiDimLocator.refreshPermission) {
                    try {
                        dimEnabled = HuaweiDimLocator.supported;
                    } catch (Exception e) {
                        CommonUtils.logThrowable("HuaweiDimLocator", e);
                        dimEnabled = false;
                    }

                    if (dimEnabled) {
                        HuaweiDimLocator.approxPermissionGranted =
                                SystemServerHelper.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                    }
                }
                result = HuaweiDimLocator.approxPermissionGranted;
            }
        } else if (PermissionDimLocator.isSupported() && PermissionDimLocator.isAvailable()) {
            // Same refresh rule as above: without refreshPermission, the cached grant from an
            // earlier call decides.
            if (PermissionDimLocator.refreshPermission && PermissionDimLocator.isAvailable()) {
                PermissionDimLocator.approxPermissionGranted =
                        SystemServerHelper.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
            }
            result = PermissionDimLocator.approxPermissionGranted;
        }

        if (result) {
            return true;
        } else {
            // Fallback for Android 12 and later: coarse granted without fine counts as
            // approximate. Fine denied with coarse granted gives true; fine and coarse both
            // granted gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    !SystemServerHelper.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                    SystemServerHelper.hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                result = true;
            } else {
                result = false;
            }
            return result;
        }
    }

    @Override
    public boolean hasLocationPermission() {
        return SystemServerHelper.hasPermission("android.permission.ACCESS_FINE_LOCATION") ||
                SystemServerHelper.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Mask bits map to actions: 1 location providers and mode, 2 airplane mode, 4 connectivity, 8
     * Wi-Fi state and scan-always, 16 Wi-Fi network state, 32 screen on/off, 64 shutdown, 256
     * Bluetooth adapter state. Bit 128 watches a setting instead of adding an action. For mask 33
     * (1+32) the filter gets both location actions plus SCREEN_OFF and SCREEN_ON, and no observer
     * is registered.
     */
    @Override
    public boolean startListening(PhoneStateCallback callback, LooperHolder holder) {
        boolean result = false;
        this.callback = callback;
        long event = callback.getEventMask();

        IntentFilter filter = new IntentFilter();
        if ((event & 1L) == 1L) {
            filter.addAction("android.location.PROVIDERS_CHANGED");
            filter.addAction("android.location.MODE_CHANGED");
        }

        if ((event & 2L) == 2L) {
            filter.addAction("android.intent.action.AIRPLANE_MODE");
        }

        if ((event & 4L) == 4L) {
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        }

        if ((event & 8L) == 8L) {
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE");
        }

        if ((event & 16L) == 16L) {
            filter.addAction("android.net.wifi.STATE_CHANGE");
        }

        if ((event & 32L) == 32L) {
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.SCREEN_ON");
        }

        if ((event & 64L) == 64L) {
            filter.addAction("android.intent.action.ACTION_SHUTDOWN");
        }

        if ((event & 256L) == 256L) {
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        }

        // Earlier registrations are dropped before new ones are made, so calling this twice never
        // leaves two receivers or observers registered.
        stopListening(callback);

        if ((event & 128L) == 128L) {
            try {
                ContentResolver resolver = ((Context) ContextUtils.lock).getContentResolver();
                Uri uri = Settings.Global.getUriFor("wifi_scan_always_enabled");
                // notifyForDescendants is false, so only that exact setting URI triggers the
                // observer.
                resolver.registerContentObserver(uri, false, this.settingsObserver);
                this.observerRegistered = true;
                result = true;
            } catch (Exception e) {
                CommonUtils.logErrorWithCause("systemphnprd", "", e);
            }
        }

        try {
            // An empty filter, as with mask 128 alone, registers no receiver, and the result then
            // depends only on the observer step.
            if (filter.countActions() > 0) {
                // From SDK 34 the receiver is registered through the compat helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Apps targeting Android 14 must give an export flag when registering
                    // receivers for non-system broadcasts, which the plain two-argument call below
                    // does not pass.
                    ReceiverCompat.registerReceiver((Context) ContextUtils.lock, this.stateReceiver, filter);
                } else {
                    ((Context) ContextUtils.lock).registerReceiver(this.stateReceiver, filter);
                }
                // The result is true if either the receiver or the observer was registered.
                result = true;
                this.receiverRegistered = true;
            }
        } catch (Exception ex) {
            CommonUtils.logErrorWithCause("systemphnprd", "", ex);
        }

        return result;
    }

    /**
     * The callback argument is not used; what gets torn down depends only on the two registered
     * flags.
     */
    @Override
    public boolean stopListening(PhoneStateCallback callback) {
        // The broadcast receiver and the settings observer are removed here, and the result is always true.
        boolean result = true;

        if (this.receiverRegistered) {
            try {
                ((Context) ContextUtils.lock).unregisterReceiver(this.stateReceiver);
            } catch (Exception e) {
                CommonUtils.logErrorWithCause("systemphnprd", "", e);
            }
            // The flag is cleared even when unregistering throws, so a later stop or restart does
            // not try again on a stale registration.
            this.receiverRegistered = false;
        }

        if (this.observerRegistered) {
            try {
                ContentResolver resolver = ((Context) ContextUtils.lock).getContentResolver();
                resolver.unregisterContentObserver(this.settingsObserver);
            } catch (Exception e) {
                CommonUtils.logErrorWithCause("systemphnprd", "", e);
            }
            this.observerRegistered = false;
        }

        return result;
    }

}
