package app.activity;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.List;

import measurement.GnssMeasurement;

/**
 * Motion features of one GNSS epoch for the restricted-area decision model.
 */
public final class ActivityHelper {
    public static final int MOTION_FEATURE_COUNT = 17;

    private ActivityHelper() {
    }

    /**
     * The 17 motion features: satellites seen; mean, spread, highest and lowest C/N0 and the share
     * above 30 dB-Hz; mean and spread of the pseudorange rates; mean time uncertainty (ns); share
     * flagged for multipath; mean AGC level; share with a valid carrier phase; the clock drift
     * (ns/s, 0 unreported); the fix's speed, accuracy and bearing; and the change of the mean C/N0
     * since the last epoch (history keeps that epoch's mean C/N0 and satellite count, and is
     * updated). featureState 0 means no earlier epoch: the change is then 0.
     */
    public static double[] motionFeatures(List<GnssMeasurement> measurements, AmapGnssClock clock, int featureState,
            AmapLocation location, double[] history) {
        double[] features = new double[MOTION_FEATURE_COUNT];
        int count = measurements == null ? 0 : measurements.size();
        features[0] = count;
        if (count > 0) {
            double sum = 0;
            double max = -Double.MAX_VALUE;
            double min = Double.MAX_VALUE;
            int strong = 0;
            double rateSum = 0;
            double uncertaintySum = 0;
            int multipath = 0;
            double agcSum = 0;
            int agcCount = 0;
            int phase = 0;
            for (GnssMeasurement m : measurements) {
                sum += m.cn0DbHz;
                max = Math.max(max, m.cn0DbHz);
                min = Math.min(min, m.cn0DbHz);
                if (m.cn0DbHz > 30.0) {
                    strong++;
                }
                rateSum += m.pseudorangeRateMetersPerSecond;
                uncertaintySum += m.receivedSvTimeUncertaintyNanos;
                if (m.multipathIndicator == 1) {
                    multipath++;
                }
                if (m.automaticGainControlLevelDb != Double.MAX_VALUE) {
                    agcSum += m.automaticGainControlLevelDb;
                    agcCount++;
                }
                if ((m.accumulatedDeltaRangeState & 1) != 0) {
                    phase++;
                }
            }
            double mean = sum / count;
            double rateMean = rateSum / count;
            double spread = 0;
            double rateSpread = 0;
            for (GnssMeasurement m : measurements) {
                spread += (m.cn0DbHz - mean) * (m.cn0DbHz - mean);
                rateSpread += (m.pseudorangeRateMetersPerSecond - rateMean) * (m.pseudorangeRateMetersPerSecond - rateMean);
            }
            features[1] = mean;
            features[2] = Math.sqrt(spread / count);
            features[3] = max;
            features[4] = min;
            features[5] = strong * 1.0 / count;
            features[6] = rateMean;
            features[7] = Math.sqrt(rateSpread / count);
            features[8] = uncertaintySum / count;
            features[9] = multipath * 1.0 / count;
            features[10] = agcCount == 0 ? 0 : agcSum / agcCount;
            features[11] = phase * 1.0 / count;
        }
        if (clock != null && clock.driftNanosPerSecond != Double.MAX_VALUE) {
            features[12] = clock.driftNanosPerSecond;
        }
        if (location != null) {
            features[13] = location.i;
            features[14] = location.k;
            features[15] = location.j;
        }
        if (history != null && history.length >= 2) {
            if (featureState != 0) {
                features[16] = features[1] - history[0];
            }
            history[0] = features[1];
            history[1] = count;
        }
        return features;
    }
}
