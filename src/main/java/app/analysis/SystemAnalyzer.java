package app.analysis;

import api.BleApi;
import api.MapApi;
import api.PhoneApi;
import api.SensorApi;
import api.WifiApi;
import app.dialog.DialogCallback;
import phone.ServiceLocatorA;
import provider.BleProvider;
import provider.DimLocatorProvider;
import provider.ListenerProvider;
import provider.MapProvider;
import provider.PhoneProvider;
import provider.SensorListProvider;
import service.LocationService;

/**
 * The location SDK's platform on this device (ContextUtils.analyzer, also its scheduler): each
 * system provider is the lazy facade that builds its platform back-end on first use.
 */
public final class SystemAnalyzer implements Analyzer, DialogCallback {
    public static final SystemAnalyzer instance = new SystemAnalyzer();

    @Override
    public LocationService getLocationService() {
        return DimLocatorProvider.instance;
    }

    @Override
    public ServiceLocatorA getModuleRegistry() {
        return ListenerProvider.instance;
    }

    @Override
    public PhoneApi getServiceHost() {
        return PhoneProvider.instance;
    }

    @Override
    public BleApi getSensorHub() {
        return BleProvider.instance;
    }

    @Override
    public SensorApi getSensorRegistry() {
        return SensorListProvider.instance;
    }

    @Override
    public MapApi getMapApi() {
        return MapProvider.instance;
    }

    @Override
    public Object getLocator() {
        return null;
    }

    @Override
    public WifiApi getWifiScanner() {
        return null;
    }

    @Override
    public Object getProbeHost() {
        return null;
    }
}
