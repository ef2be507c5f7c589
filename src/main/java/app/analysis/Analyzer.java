package app.analysis;

import api.BleApi;
import api.MapApi;
import api.PhoneApi;
import api.SensorApi;
import api.WifiApi;
import phone.ServiceLocatorA;
import service.LocationService;

/**
 * Hands out the location SDK's system providers (ContextUtils.analyzer): GNSS, device state,
 * cellular, Bluetooth, the sensor list and sensor listeners, and the host's location client,
 * Wi-Fi scanner and probe host.
 */
public interface Analyzer {
    LocationService getLocationService();

    ServiceLocatorA getModuleRegistry();

    PhoneApi getServiceHost();

    BleApi getSensorHub();

    SensorApi getSensorRegistry();

    MapApi getMapApi();

    Object getLocator();

    WifiApi getWifiScanner();

    Object getProbeHost();
}
