package gnss3;

import static org.junit.Assert.assertEquals;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.security.gnssrtk.GnssObservation;

import java.util.Arrays;

import measurement.GnssMeasurement;
import satellite.SatelliteInfo;

import org.junit.Test;

/** One epoch of raw measurements turned into the solver's observation. */
public class SignalListenerTest {

    private static GnssMeasurement measurement(int constellationType, int state, long receivedSvTimeNanos) {
        GnssMeasurement m = new GnssMeasurement();
        m.constellationType = constellationType;
        m.state = state;
        m.svid = 7;
        m.cn0DbHz = 40.0;
        m.receivedSvTimeNanos = receivedSvTimeNanos;
        return m;
    }

    @Test
    public void beidouAndGlonassPseudorangesUseTheirOwnTimeScales() {
        long second = 1000000000L;
        long towNanos = 300000L * second;
        AmapGnssClock clock = new AmapGnssClock();
        clock.fullBiasNanos = -(2300L * 604800L * second + towNanos);
        clock.biasNanos = 0.0;
        clock.leapSecond = 18;
        long travelNanos = 70000000L;
        // BeiDou time of week is GPS time less 14 s; GLONASS time of day is UTC + 3 h.
        GnssMeasurement beidou = measurement(5, 8, towNanos - 14L * second - travelNanos);
        GnssMeasurement glonass = measurement(3, 128, (towNanos - 18L * second + 3L * 3600L * second) % (86400L * second) - travelNanos);

        GnssObservation observation = SignalListener.buildObservation(Arrays.asList(beidou, glonass), clock, 0L, false);

        assertEquals(2, observation.a);
        assertEquals(0.07 * 2.99792458E8, ((SatelliteInfo) observation.c.get(0)).pseudorange, 1.0);
        assertEquals(0.07 * 2.99792458E8, ((SatelliteInfo) observation.c.get(1)).pseudorange, 1.0);
    }
}
