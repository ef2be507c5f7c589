package location.system;

import android.location.Location;
import android.os.Bundle;


/**
 * The platform listener of a SystemGnssProvider's GPS request: hands each fix, converted to an
 * AmapLocation, and each provider change to the provider's current GPS request.
 */
public final class GpsLocationListener implements android.location.LocationListener {
    public final SystemGnssProvider provider;

    public GpsLocationListener(SystemGnssProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onLocationChanged(Location location) {
        gnss.LocationListener request = provider.gnssRequest;
        if (request != null && location != null) {
            request.onLocationChanged(SystemGnssProvider.convertLocation(provider, location));
        }
    }

    @Override
    public void onStatusChanged(String name, int status, Bundle extras) {
        gnss.LocationListener request = provider.gnssRequest;
        if (request != null) {
            request.onStatusChanged(status, name);
        }
    }

    @Override
    public void onProviderEnabled(String name) {
        gnss.LocationListener request = provider.gnssRequest;
        if (request != null) {
            request.onProviderEnabled(name);
        }
    }

    @Override
    public void onProviderDisabled(String name) {
        gnss.LocationListener request = provider.gnssRequest;
        if (request != null) {
            request.onProviderDisabled(name);
        }
    }
}
