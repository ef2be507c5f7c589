package motion.detect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A minute of GPS fixes a few hundred metres apart is classed as driving; standing still is not. */
@RunWith(RobolectricTestRunner.class)
public class CarMotionDetectorTest {

    @Test
    public void drivingIsDetectedStandingIsNot() {
        CarMotionDetector detector = new CarMotionDetector();
        feed(detector, 0.003);
        assertTrue(detector.isDetected());

        detector.reset();
        feed(detector, 0.00001);
        assertFalse(detector.isDetected());
    }

    /** 13 GPS fixes 10 s apart, each step degrees further north. */
    private static void feed(CarMotionDetector detector, double step) {
        for (int i = 0; i < 13; i++) {
            AmapLocation fix = new AmapLocation("gps", 0, 1);
            fix.d = 1_000_000L + i * 10_000L;
            fix.f = 31.0 + i * step;
            fix.g = 121.0;
            detector.update(fix);
        }
    }
}
