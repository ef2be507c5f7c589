/*
 * Scores how far a GNSS heading change exceeds what the rotation sensor and the speed allow:
 * update compares the heading from solution fields c[3] and c[4] with the previous call, subtracts
 * the turn measured from the quaternion samples, and divides by speed-based limits from
 * maxTurnRate. The four last* fields carry state between calls, so update must be fed solutions in
 * time order.
 */
package gnss2;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.ArrayList;

public final class HeadingTracker {
    public double lastDistance;
    public double lastHeading;
    public long lastTime;
    public RtkSolM lastSolution;

    /**
     * Returns {excess, d[0] change}: the first call only seeds state and returns zeros, and a gap
     * of 4 s or more also returns zeros while still replacing the stored state. Timestamps are in
     * milliseconds, matching Sample.timestamp.
     */
    public final double[] update(RtkSolM currentSolution, long timestamp, ArrayList pvqList) {
        double turnSum = 0;
        double headingRate = 0;
        double headingDiff = 0;
        double[] resultMetrics = new double[]{0, 0};

        if (lastSolution == null) {
            lastHeading = Math.atan2(currentSolution.c[3], currentSolution.c[4]);
            lastTime = timestamp;
            lastSolution = currentSolution;
            lastDistance = Math.sqrt(Math.pow(currentSolution.c[3], 2) + Math.pow(currentSolution.c[4], 2));
            return resultMetrics;
        }

        if (pvqList.size() > 0) {
            float[] startAnswer = ((Sample) pvqList.get(0)).values;
            float[] endAnswer = ((Sample) pvqList.get(pvqList.size() - 1)).values;
            double deltaTime = ((Sample) pvqList.get(pvqList.size() - 1)).timestamp
                    - ((Sample) pvqList.get(0)).timestamp;

            // normalized inverse of the first rotation quaternion
            float[] inverseStart = new float[4];
            double magnitudeSq = 0.0D;
            int i = 0;
            while (i < 3) {
                inverseStart[i] = -startAnswer[i];
                magnitudeSq = magnitudeSq + Math.pow(startAnswer[i], 2);
                i++;
            }
            inverseStart[3] = startAnswer[3];
            double magnitude = Math.pow(magnitudeSq + Math.pow(startAnswer[3], 2), 0.5);

            for (i = 0; i < 4; i++) {
                inverseStart[i] = (float) (inverseStart[i] / magnitude);
            }

            // rotation from the first sample to the last one
            float[] relativeRotation = new float[]{
                (endAnswer[3] * inverseStart[0] + endAnswer[0] * inverseStart[3]
                    + endAnswer[1] * inverseStart[2] - endAnswer[2] * inverseStart[1]),
                (endAnswer[3] * inverseStart[1] - endAnswer[0] * inverseStart[2]
                    + endAnswer[1] * inverseStart[3] + endAnswer[2] * inverseStart[0]),
                (endAnswer[3] * inverseStart[2] + endAnswer[0] * inverseStart[1]
                    - endAnswer[1] * inverseStart[0] + endAnswer[2] * inverseStart[3]),
                (endAnswer[3] * inverseStart[3] - endAnswer[0] * inverseStart[0]
                    - endAnswer[1] * inverseStart[1] - endAnswer[2] * inverseStart[2])};

            // For a rotation of angle θ the scalar part is cos(θ/2), so acos doubled gives θ; the
            // z component over the vector norm signs and scales it to the turn about the z axis,
            // and dividing by the span in ms then multiplying by 1000 gives radians per second.
            double rotationDist = relativeRotation[3];
            float vecMagnitudeSq = 0.0F;
            for (i = 0; i < 3; i++) {
                float component = relativeRotation[i];
                vecMagnitudeSq += component * component;
            }

            double vecNorm = Math.sqrt(vecMagnitudeSq);
            double angleDiff = Math.acos(rotationDist);
            if (vecNorm < 0.0) {
                angleDiff *= -1.0;
            }

            angleDiff *= 2.0;
            double direction = relativeRotation[2] / vecNorm;
            angleDiff = direction * angleDiff;
            if (deltaTime != 0.0) {
                headingRate = angleDiff / deltaTime * 1000.0;
            }

            turnSum = headingRate;
        }

        double dtSeconds = (timestamp - lastTime) * 0.001;
        double currentDistance = Math.sqrt(Math.pow(currentSolution.c[3], 2) + Math.pow(currentSolution.c[4], 2));
        double currentHeading = Math.atan2(currentSolution.c[3], currentSolution.c[4]);

        if (currentHeading < 0.0) {
            currentHeading += 6.283185307179586D;
        }

        if (dtSeconds < 4.0) {
            double prevHeading = lastHeading;
            double prevDistance = lastDistance;

            headingDiff = currentHeading - prevHeading;
            // Wraps the difference into [-π, π]: going from 6.2 to 0.1 rad the raw -6.1 gives
            // round(-0.971) = -1, so 2π is added and the result is about 0.18.
            headingDiff -= Math.round(headingDiff / 2.0 / 3.141592653589793) * 2L * 3.141592653589793;

            double maxTurnCurrent = maxTurnRate(currentDistance);
            double maxTurnPrev = maxTurnRate(prevDistance);

            // The two speed limits and a fixed floor term are combined as a root sum of squares,
            // so the divisor stays above zero even when both limits are 0.
            double baseMaxTurnSq = Math.pow(maxTurnCurrent, 2) + Math.pow(maxTurnPrev, 2);
            double baseMaxTurnAug = Math.sqrt(
                    baseMaxTurnSq + Math.pow(0.03490658503988659, 2)
            );
            // The turn explained by the sensor rate over dtSeconds is removed first; only the
            // unexplained part, clamped at zero, counts.
            double excessTurn = (Math.abs(headingDiff) - Math.abs(turnSum * dtSeconds)) / baseMaxTurnAug;

            resultMetrics[0] = excessTurn > 0.0 ? excessTurn : 0.0;

            if (lastSolution != null) {
                resultMetrics[1] = Math.abs(currentSolution.d[0] - lastSolution.d[0]) * 299792458.0;
            } else {
                resultMetrics[1] = 0.0;
            }
        }

        lastSolution = currentSolution;
        lastTime = timestamp;
        lastDistance = currentDistance;
        lastHeading = currentHeading;

        return resultMetrics;
    }

    /**
     * Maps speed to an allowed turn in radians: linear from 100° at 0 down to 2.5° at 8, then 0.1°
     * less per unit above 8, clamped at zero from 33 up; speed 4 gives 51.25° (0.894 rad) and 18
     * gives 1.5° (0.026 rad).
     */
    public static double maxTurnRate(double speed) {
        double yawRad;

        if (speed < 8.0) {
            double yawDeg = 100.0 - (speed / 8.0) * 97.5;
            yawRad = yawDeg / 180.0 * 3.141592653589793;
            return yawRad;
        }

        double yawDeg = 2.5 - (speed - 8.0) * 0.1;
        yawRad = yawDeg / 180.0 * 3.141592653589793;

        return yawRad >= 0.0 ? yawRad : 0.0;
    }
}
