package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.UserConfigEntry;
import testsupport.AppTestSupport;

/** An entry put in the JSON disk cache is written in the background and read by the next cache of that key. */
@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {

    @Test
    public void putEntryIsReadBackAfterRestart() throws Exception {
        DiskCache<UserConfigEntry> cache = new DiskCache<>("ServerUserConfig", UserConfigEntry.class, 1);
        JSONObject answer = new JSONObject().put("timestamp", 1000L).put("ttl", 300L).put("offlineMode", true);
        cache.put("ServerUserConfig", new UserConfigEntry(answer), false);
        assertTrue(AppTestSupport.idleUntil(() -> !cache.dirty));

        DiskCache<UserConfigEntry> reopened = new DiskCache<>("ServerUserConfig", UserConfigEntry.class, 1);
        UserConfigEntry entry = reopened.entries.get("ServerUserConfig");
        assertEquals(300L, entry.ttl);
        assertEquals(Boolean.TRUE, entry.offlineMode);
    }
}
