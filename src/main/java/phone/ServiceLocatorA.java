package phone;

import looper.LooperHolder;

/**
 * The device state the location SDK checks before locating: location switch, permissions,
 * airplane mode, network and screen, and broadcasts of their changes.
 */
public interface ServiceLocatorA {
    boolean isLocationServiceEnabled();

    boolean isAirplaneModeOn();

    boolean isMeteredNetwork();

    boolean isScreenInteractive();

    boolean hasPhoneStatePermission();

    boolean hasWriteStoragePermission();

    int getDefaultStatus();

    boolean hasCoarseLocationPermission();

    boolean hasFineLocationPermission();

    boolean hasApproximateLocation();

    boolean hasLocationPermission();

    boolean startListening(PhoneStateCallback callback, LooperHolder holder);

    boolean stopListening(PhoneStateCallback callback);
}
