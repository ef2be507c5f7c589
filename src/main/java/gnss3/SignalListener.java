package gnss3;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.security.gnssrtk.GnssObservation;

import java.util.List;

import measurement.GnssMeasurement;
import satellite.SatelliteInfo;

/**
 * Turns one epoch of raw GNSS measurements into the observation the native solver takes, and keeps
 * the receiver clock drift (mdfr, metres a second) the last successful solve gave: while active it
 * corrects the pseudorange rates of later epochs (lastTimeMs is when it was last used, lastValue
 * the drift used then).
 */
public final class SignalListener {
    private static final double SPEED_OF_LIGHT = 2.99792458E8;
    private static final long NANOS_PER_WEEK = 604800L * 1000000000L;
    private static final long NANOS_PER_DAY = 86400L * 1000000000L;

    public static volatile boolean active;
    public static volatile long lastTimeMs = -1L;
    public static volatile double lastValue = -1.0;
    public static volatile Double mdfr;

    private SignalListener() {
    }

    static String systemOf(int constellationType) {
        switch (constellationType) {
            case 1:
                return "G";
            case 2:
                return "S";
            case 3:
                return "R";
            case 4:
                return "J";
            case 5:
                return "C";
            case 6:
                return "E";
            default:
                return "";
        }
    }

    /**
     * The usable satellites of the epoch: time of week decoded (state bit 8) or, for GLONASS,
     * time of day (bit 128), and a signal above 0 dB-Hz. With useDrift the last solved clock drift
     * is taken off the pseudorange rates. Null when the clock lacks its full bias or nothing is
     * usable.
     */
    public static GnssObservation buildObservation(List<GnssMeasurement> measurements, AmapGnssClock clock, long tickTime,
            boolean useDrift) {
        if (measurements == null || clock == null || clock.fullBiasNanos == Long.MAX_VALUE) {
            return null;
        }
        double bias = clock.biasNanos == Double.MAX_VALUE ? 0.0 : clock.biasNanos;
        Double drift = null;
        if (useDrift && mdfr != null) {
            active = true;
            drift = mdfr;
            lastTimeMs = tickTime;
            lastValue = mdfr;
        }
        GnssObservation observation = new GnssObservation();
        for (GnssMeasurement measurement : measurements) {
            String system = systemOf(measurement.constellationType);
            if (system.isEmpty() || measurement.cn0DbHz <= 0.0) {
                continue;
            }
            if ((measurement.state & 8) == 0 && (measurement.state & 128) == 0) {
                continue;
            }
            double receivedNanos = clock.timeNanos + measurement.timeOffsetNanos - (clock.fullBiasNanos + bias);
            // BeiDou time runs 14 s behind GPS time; GLONASS counts its time of day in UTC + 3 h, UTC
            // being GPS time less the leap seconds (18 when the clock reports none).
            double weekNanos = system.equals("C") ? (receivedNanos - 14000000000L) % NANOS_PER_WEEK
                    : system.equals("R") ? (receivedNanos + (10800L - (clock.leapSecond != -1 ? clock.leapSecond : 18)) * 1000000000L) % NANOS_PER_DAY
                    : receivedNanos % NANOS_PER_WEEK;
            double travelNanos = weekNanos - measurement.receivedSvTimeNanos;
            SatelliteInfo satellite = new SatelliteInfo();
            satellite.system = system;
            satellite.svid = measurement.svid;
            satellite.cn0DbHz = measurement.cn0DbHz;
            satellite.pseudorange = travelNanos * 1.0E-9 * SPEED_OF_LIGHT;
            satellite.pseudorangeRate = measurement.pseudorangeRateMetersPerSecond - (drift != null ? drift : 0.0);
            observation.c.add(satellite);
        }
        observation.a = observation.c.size();
        return observation.a == 0 ? null : observation;
    }
}
