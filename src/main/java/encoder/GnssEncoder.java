package encoder;

import binary.BinaryBuilder;

/**
 * Writes one solved satellite measurement (SvMeasurement) as a table of the GNSS signal report.
 */
public class GnssEncoder {

    public static int encodeMeasurement(BinaryBuilder fb, byte valid, double cn0DbHz, double pseudorangeMeters,
            double pseudorangeRateMps, float carrierFrequencyHz, int svid, byte hasAmbiguity, byte halfCycle,
            long timeNanos) {
        fb.startTable(9);
        fb.addLong(8, timeNanos);
        fb.addDouble(1, cn0DbHz);
        fb.addDouble(2, pseudorangeMeters);
        fb.addDouble(3, pseudorangeRateMps);
        fb.addFloat(4, carrierFrequencyHz);
        fb.addIntField(5, svid);
        fb.addByte(valid, 0);
        fb.addByte(hasAmbiguity, 6);
        fb.addByte(halfCycle, 7);
        return fb.endTable();
    }
}
