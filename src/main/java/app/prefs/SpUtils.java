package app.prefs;

import java.util.HashSet;
import java.util.List;

import measurement.GnssMeasurement;

/**
 * Signal features of one GNSS epoch for the restricted-area decision model (GnssAlgoManager, next
 * to the RTK and motion features).
 */
public final class SpUtils {
    public static final int SIGNAL_FEATURE_COUNT = 7;
    /** C/N0 (dB-Hz) from which a signal counts as strong when the request names no other. */
    public static final double STRONG_CN0 = 35.0;

    private SpUtils() {
    }

    /**
     * The 7 signal features: constellations seen; share of GPS and of BeiDou measurements; share
     * on a second frequency (below 1.3 GHz: L5/E5a/B2a); share at or above the strong C/N0; mean
     * C/N0 of the four strongest; share with code lock. featureInput, when a number, is the strong
     * C/N0 threshold. An empty epoch gives zeros.
     */
    public static double[] signalFeatures(List<GnssMeasurement> measurements, Object featureInput) {
        double[] features = new double[SIGNAL_FEATURE_COUNT];
        int count = measurements == null ? 0 : measurements.size();
        if (count == 0) {
            return features;
        }
        double strongCn0 = featureInput instanceof Number ? ((Number) featureInput).doubleValue() : STRONG_CN0;
        HashSet<Integer> constellations = new HashSet<>();
        int gps = 0;
        int beidou = 0;
        int secondFrequency = 0;
        int strong = 0;
        int codeLock = 0;
        double[] top = new double[4];
        for (GnssMeasurement m : measurements) {
            constellations.add(m.constellationType);
            if (m.constellationType == 1) {
                gps++;
            } else if (m.constellationType == 5) {
                beidou++;
            }
            if (m.carrierFrequencyHz > 0 && m.carrierFrequencyHz < 1.3e9f) {
                secondFrequency++;
            }
            if (m.cn0DbHz >= strongCn0) {
                strong++;
            }
            if ((m.state & 1) != 0) {
                codeLock++;
            }
            // Keeps the four highest C/N0 values, highest first.
            double cn0 = m.cn0DbHz;
            for (int i = 0; i < top.length; i++) {
                if (cn0 > top[i]) {
                    double moved = top[i];
                    top[i] = cn0;
                    cn0 = moved;
                }
            }
        }
        int topCount = Math.min(count, top.length);
        double topSum = 0;
        for (int i = 0; i < topCount; i++) {
            topSum += top[i];
        }
        features[0] = constellations.size();
        features[1] = gps * 1.0 / count;
        features[2] = beidou * 1.0 / count;
        features[3] = secondFrequency * 1.0 / count;
        features[4] = strong * 1.0 / count;
        features[5] = topSum / topCount;
        features[6] = codeLock * 1.0 / count;
        return features;
    }
}
