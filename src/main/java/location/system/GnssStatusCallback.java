package location.system;

import android.location.GnssStatus;

import java.util.ArrayList;

import gnss.WifiScanListener;
import status.SatelliteStatus;

/**
 * The platform GNSS status callback of a SystemGnssProvider: passes each report on to the
 * provider's satellite listener, the satellites as SatelliteStatus entries with the mean signal
 * strength of those used in the fix.
 */
public final class GnssStatusCallback extends GnssStatus.Callback {
    public final SystemGnssProvider provider;

    public GnssStatusCallback(SystemGnssProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onStarted() {
        WifiScanListener listener = provider.satelliteCallback;
        if (listener != null) {
            listener.onStarted();
        }
    }

    @Override
    public void onStopped() {
        WifiScanListener listener = provider.satelliteCallback;
        if (listener != null) {
            listener.onStopped();
        }
    }

    @Override
    public void onFirstFix(int ttffMillis) {
        WifiScanListener listener = provider.satelliteCallback;
        if (listener != null) {
            listener.onStateChanged(ttffMillis);
        }
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        WifiScanListener listener = provider.satelliteCallback;
        if (status == null) {
            return;
        }
        int count = status.getSatelliteCount();
        ArrayList<SatelliteStatus> satellites = new ArrayList<>(count);
        long now = System.currentTimeMillis();
        float usedCn0 = 0f;
        int used = 0;
        for (int i = 0; i < count; i++) {
            SatelliteStatus satellite = new SatelliteStatus();
            satellite.svid = status.getSvid(i);
            satellite.constellation = status.getConstellationType(i);
            satellite.cn0 = status.getCn0DbHz(i);
            satellite.azimuth = status.getAzimuthDegrees(i);
            satellite.elevation = status.getElevationDegrees(i);
            satellite.usedInFix = status.usedInFix(i);
            satellite.time = now;
            if (satellite.usedInFix) {
                usedCn0 += satellite.cn0;
                used++;
            }
            satellites.add(satellite);
        }
        provider.lastStatus = satellites;
        if (listener != null) {
            listener.onStatusChanged(count, used == 0 ? 0f : usedCn0 / used, satellites);
        }
    }
}
