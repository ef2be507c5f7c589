package location.system;

import android.location.Location;
import android.os.Bundle;

/**
 * The platform listener of a SystemGnssProvider's passive request (kind 0): hands each fix any
 * app received, converted to an AmapLocation, and each provider change to the provider's current
 * passive request.
 */
public final class PassiveListener implements android.location.LocationListener {
    public final int kind;
    public final SystemGnssProvider provider;

    public PassiveListener(int kind, SystemGnssProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public void onLocationChanged(Location location) {
        gnss.LocationListener request = provider.passiveRequest;
        if (request != null && location != null) {
            request.onLocationChanged(SystemGnssProvider.convertLocation(provider, location));
        }
    }

    @Override
    public void onStatusChanged(String name, int status, Bundle extras) {
        gnss.LocationListener request = provider.passiveRequest;
        if (request != null) {
            request.onStatusChanged(status, name);
        }
    }

    @Override
    public void onProviderEnabled(String name) {
        gnss.LocationListener request = provider.passiveRequest;
        if (request != null) {
            request.onProviderEnabled(name);
        }
    }

    @Override
    public void onProviderDisabled(String name) {
        gnss.LocationListener request = provider.passiveRequest;
        if (request != null) {
            request.onProviderDisabled(name);
        }
    }
}
