/*
 * Provides a ServiceLocatorA singleton whose phone-state and permission queries are forwarded to a
 * SystemPhoneProvider built lazily on first call through LazyProvider.getDelegate.
 */
package provider;

import android.os.Handler;
import android.os.Looper;

import app.context.ContextUtils;
import looper.LooperHolder;
import phone.PhoneStateCallback;
import phone.ServiceLocatorA;
import location.system.SettingsObserver;
import location.system.SystemPhoneProvider;
import receiver.PhoneStateReceiver;

public final class ListenerProvider extends LazyProvider implements ServiceLocatorA {

    public static final ListenerProvider instance = new ListenerProvider();

    @Override
    public Object createDelegate() {
        // Throws NullPointerException if the scheduler is unset, before the provider exists.
        ContextUtils.scheduler.getClass();
        SystemPhoneProvider provider = new SystemPhoneProvider();
        provider.receiverRegistered = false;
        provider.observerRegistered = false;
        // The Handler binds to the writer's looper when ContextUtils.writer is set and to the main
        // looper otherwise; the settings observer is the only part given this handler.
        Handler handler = new Handler(
                ContextUtils.writer != null ? ContextUtils.writer.looper : Looper.getMainLooper());
        provider.settingsObserver = new SettingsObserver(provider, handler);
        // The receiver and the observer are both constructed with the provider, which is returned
        // only after both are attached.
        provider.stateReceiver = new PhoneStateReceiver(provider);
        return provider;
    }

    @Override
    public boolean hasFineLocationPermission() {
        // Every query builds the provider on its first use and later queries reuse it, so callers
        // make no separate initialization call.
        return ((ServiceLocatorA) getDelegate()).hasFineLocationPermission();
    }

    @Override
    public boolean isLocationServiceEnabled() {
        return ((ServiceLocatorA) getDelegate()).isLocationServiceEnabled();
    }

    @Override
    public boolean hasCoarseLocationPermission() {
        return ((ServiceLocatorA) getDelegate()).hasCoarseLocationPermission();
    }

    @Override
    public boolean isAirplaneModeOn() {
        return ((ServiceLocatorA) getDelegate()).isAirplaneModeOn();
    }

    @Override
    public boolean startListening(PhoneStateCallback event, LooperHolder holder) {
        return ((ServiceLocatorA) getDelegate()).startListening(event, holder);
    }

    @Override
    public boolean isMeteredNetwork() {
        return ((ServiceLocatorA) getDelegate()).isMeteredNetwork();
    }

    @Override
    public boolean isScreenInteractive() {
        return ((ServiceLocatorA) getDelegate()).isScreenInteractive();
    }

    @Override
    public boolean hasPhoneStatePermission() {
        return ((ServiceLocatorA) getDelegate()).hasPhoneStatePermission();
    }

    @Override
    public boolean hasWriteStoragePermission() {
        return ((ServiceLocatorA) getDelegate()).hasWriteStoragePermission();
    }

    @Override
    public boolean hasApproximateLocation() {
        return ((ServiceLocatorA) getDelegate()).hasApproximateLocation();
    }

    @Override
    public int getDefaultStatus() {
        // Returns whatever int the provider reports; nothing here maps or checks it.
        return ((ServiceLocatorA) getDelegate()).getDefaultStatus();
    }

    @Override
    public boolean stopListening(PhoneStateCallback event) {
        return ((ServiceLocatorA) getDelegate()).stopListening(event);
    }

    @Override
    public boolean hasLocationPermission() {
        return ((ServiceLocatorA) getDelegate()).hasLocationPermission();
    }
}
