package location.system;

import android.location.GnssClock;
import android.location.GnssMeasurementsEvent;
import android.os.SystemClock;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.ArrayList;

import gnss.GnssDataListener;

/**
 * The platform raw-measurement callback of a SystemGnssProvider: passes each batch (the
 * platform's GnssMeasurement objects) with its clock, and each status change, to the provider's
 * measurement listener.
 */
public final class MeasurementsCallback extends GnssMeasurementsEvent.Callback {
    public final SystemGnssProvider provider;

    public MeasurementsCallback(SystemGnssProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
        if (event == null) {
            return;
        }
        ArrayList measurements = new ArrayList<>(event.getMeasurements());
        AmapGnssClock clock = toAmapClock(event.getClock());
        provider.measurementCache.data = new Object[]{measurements, clock};
        provider.measurementCache.time = SystemClock.elapsedRealtime();
        GnssDataListener listener = provider.measurementCallback;
        if (listener != null) {
            listener.onGnssData(measurements, clock);
        }
    }

    @Override
    public void onStatusChanged(int status) {
        GnssDataListener listener = provider.measurementCallback;
        if (listener != null) {
            listener.onGnssError(status);
        }
    }

    /** The clock as the SDK's value; fields the receiver did not report keep their markers. */
    public static AmapGnssClock toAmapClock(GnssClock clock) {
        AmapGnssClock result = new AmapGnssClock();
        result.timeNanos = clock.getTimeNanos();
        result.hardwareClockDiscontinuityCount = clock.getHardwareClockDiscontinuityCount();
        if (clock.hasLeapSecond()) {
            result.leapSecond = clock.getLeapSecond();
        }
        if (clock.hasTimeUncertaintyNanos()) {
            result.timeUncertaintyNanos = clock.getTimeUncertaintyNanos();
        }
        if (clock.hasFullBiasNanos()) {
            result.fullBiasNanos = clock.getFullBiasNanos();
        }
        if (clock.hasBiasNanos()) {
            result.biasNanos = clock.getBiasNanos();
        }
        if (clock.hasBiasUncertaintyNanos()) {
            result.biasUncertaintyNanos = clock.getBiasUncertaintyNanos();
        }
        if (clock.hasDriftNanosPerSecond()) {
            result.driftNanosPerSecond = clock.getDriftNanosPerSecond();
        }
        if (clock.hasDriftUncertaintyNanosPerSecond()) {
            result.driftUncertaintyNanosPerSecond = clock.getDriftUncertaintyNanosPerSecond();
        }
        if (clock.hasElapsedRealtimeNanos()) {
            result.elapsedRealtimeNanos = clock.getElapsedRealtimeNanos();
            result.flags |= 128;
        }
        if (clock.hasElapsedRealtimeUncertaintyNanos()) {
            result.elapsedRealtimeUncertaintyNanos = clock.getElapsedRealtimeUncertaintyNanos();
            result.flags |= 256;
        }
        return result;
    }
}
