package gnssschema;

import binary.BinaryBuilder;

/**
 * Table layouts of the GNSS upload reports: each create method writes one table of plain fields
 * (strings and other objects must already be built and are passed as offsets) and returns its
 * offset.
 */
public final class GnssTables {
    /** Layout version of these tables. */
    public static final int version = 1;

    private GnssTables() {
    }

    public static int createLocation(BinaryBuilder fb, long receiveTime, long receiveTick, long time, int provider,
                                     double longitude, double latitude, double altitude, float accuracy, float speed,
                                     float bearing, long elapsedRealtime, int locationType) {
        fb.startTable(12);
        fb.addLong(0, receiveTime);
        fb.addLong(1, receiveTick);
        fb.addLong(2, time);
        fb.addDouble(4, longitude);
        fb.addDouble(5, latitude);
        fb.addDouble(6, altitude);
        fb.addLong(10, elapsedRealtime);
        fb.addOffsetField(3, provider);
        fb.addFloat(7, accuracy);
        fb.addFloat(8, speed);
        fb.addFloat(9, bearing);
        fb.addIntField(11, locationType);
        return fb.endTable();
    }

    public static int createBestLocation(BinaryBuilder fb, long time, double longitude, double latitude,
                                         float accuracy, float speed, int provider, int address) {
        fb.startTable(7);
        fb.addLong(0, time);
        fb.addDouble(1, longitude);
        fb.addDouble(2, latitude);
        fb.addFloat(3, accuracy);
        fb.addFloat(4, speed);
        fb.addOffsetField(5, provider);
        fb.addOffsetField(6, address);
        return fb.endTable();
    }

    public static int createMeasurement(BinaryBuilder fb, int accumulatedDeltaRangeState,
                                        double accumulatedDeltaRangeMeters, double accumulatedDeltaRangeUncertaintyMeters,
                                        double automaticGainControlLevelDb, float carrierFrequencyHz, long carrierCycles,
                                        double carrierPhase, double carrierPhaseUncertainty, double cn0DbHz, int codeType,
                                        int constellationType, int multipathIndicator, double pseudorangeRateMetersPerSecond,
                                        double pseudorangeRateUncertaintyMetersPerSecond, long receivedSvTimeNanos,
                                        long receivedSvTimeUncertaintyNanos, double snrInDb, int state, int svid,
                                        double timeOffsetNanos) {
        fb.startTable(20);
        fb.addDouble(1, accumulatedDeltaRangeMeters);
        fb.addDouble(2, accumulatedDeltaRangeUncertaintyMeters);
        fb.addDouble(3, automaticGainControlLevelDb);
        fb.addLong(5, carrierCycles);
        fb.addDouble(6, carrierPhase);
        fb.addDouble(7, carrierPhaseUncertainty);
        fb.addDouble(8, cn0DbHz);
        fb.addDouble(12, pseudorangeRateMetersPerSecond);
        fb.addDouble(13, pseudorangeRateUncertaintyMetersPerSecond);
        fb.addLong(14, receivedSvTimeNanos);
        fb.addLong(15, receivedSvTimeUncertaintyNanos);
        fb.addDouble(16, snrInDb);
        fb.addDouble(19, timeOffsetNanos);
        fb.addIntField(0, accumulatedDeltaRangeState);
        fb.addFloat(4, carrierFrequencyHz);
        fb.addOffsetField(9, codeType);
        fb.addIntField(10, constellationType);
        fb.addIntField(11, multipathIndicator);
        fb.addIntField(17, state);
        fb.addIntField(18, svid);
        return fb.endTable();
    }

    public static int createSignal(BinaryBuilder fb, byte usedInFix, int constellation, float cn0, float elevation,
                                   float azimuth, int svid, byte hasAlmanac, byte hasEphemeris, float carrierFrequency) {
        fb.startTable(9);
        fb.addIntField(1, constellation);
        fb.addFloat(2, cn0);
        fb.addFloat(3, elevation);
        fb.addFloat(4, azimuth);
        fb.addIntField(5, svid);
        fb.addFloat(8, carrierFrequency);
        fb.addByte(usedInFix, 0);
        fb.addByte(hasAlmanac, 6);
        fb.addByte(hasEphemeris, 7);
        return fb.endTable();
    }

    public static int createClock(BinaryBuilder fb, double biasNanos, double biasUncertaintyNanos,
                                  double driftNanosPerSecond, double driftUncertaintyNanosPerSecond, long fullBiasNanos,
                                  int hardwareClockDiscontinuityCount, int leapSecond, long timeNanos,
                                  double timeUncertaintyNanos, long elapsedRealtimeNanos,
                                  double elapsedRealtimeUncertaintyNanos) {
        fb.startTable(11);
        fb.addDouble(0, biasNanos);
        fb.addDouble(1, biasUncertaintyNanos);
        fb.addDouble(2, driftNanosPerSecond);
        fb.addDouble(3, driftUncertaintyNanosPerSecond);
        fb.addLong(4, fullBiasNanos);
        fb.addLong(7, timeNanos);
        fb.addDouble(8, timeUncertaintyNanos);
        fb.addLong(9, elapsedRealtimeNanos);
        fb.addDouble(10, elapsedRealtimeUncertaintyNanos);
        fb.addIntField(5, hardwareClockDiscontinuityCount);
        fb.addIntField(6, leapSecond);
        return fb.endTable();
    }
}
