package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fix that would need over 1200 km/h from the last one counts as a jump; a drive does not. */
@RunWith(RobolectricTestRunner.class)
public class JumpStatisticsTest {

    @Test
    public void impossibleSpeedIsJump() {
        AmapLocation from = fix(31.0, 121.0, 1_000_000L);
        assertTrue(JumpStatistics.isSpeedJump(from, fix(31.02, 121.0, 1_005_000L)));
        assertFalse(JumpStatistics.isSpeedJump(from, fix(31.001, 121.0, 1_005_000L)));
        // Fixes more than 15 s apart are not compared.
        assertFalse(JumpStatistics.isSpeedJump(from, fix(31.5, 121.0, 1_020_000L)));
    }

    private static AmapLocation fix(double lat, double lng, long jumpTime) {
        AmapLocation fix = new AmapLocation("gps", 0, 1);
        fix.f = lat;
        fix.g = lng;
        fix.z.put("jumpTime", jumpTime);
        return fix;
    }
}
