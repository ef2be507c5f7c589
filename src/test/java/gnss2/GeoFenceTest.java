package gnss2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fence from the remote algorithm config (Base64 "name,type,lng,lat,lng,lat,lower,upper,enabled") bounds its area. */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceTest {

    @Test
    public void configuredFenceBoundsArea() {
        GeoFence fence = GeoFence.parse(encode("shenzhen,2,113.8,22.4,114.6,22.9,10,20,1"));
        assertEquals("shenzhen", fence.fenceName);
        assertEquals(2, fence.fenceType);
        assertTrue(fence.enabled);
        assertEquals(20.0, fence.thresholds[1], 0.0);
        assertTrue(fence.contains(22.54, 114.06));
        assertFalse(fence.contains(31.23, 121.47));

        assertFalse(GeoFence.parse(encode("beijing,1,116.0,39.6,116.8,40.2,10,20")).enabled);
        assertNull(GeoFence.parse(encode("beijing,1,116.0,39.6")));
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }
}
