package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cache.CacheLevel;
import app.cache.DiskLogStore;
import app.cache.LogEntry;
import app.location3.LocationUploader;

import com.cynoria.lvapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** Log batches the log store kept on disk leave for the log server at the next start. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest extends ServerTest {
    @Test
    public void storedBatchesReachLogServerAtStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two batches a former run could not send, kept as the store keeps them (the keys the start uses).
        DiskLogStore store = new DiskLogStore(app, "YOUR_APM_APP_KEY", "YOUR_APM_APP_SECRET", "common");
        store.saveBatch(batch("65001", "request /api/a took 20 ms"));
        store.saveBatch(batch("65002", "request /api/b failed"));
        assertEquals(2, new File(store.cacheDir).list().length);
        app.getSharedPreferences("app_prefs", 0).edit().putBoolean("is_first_login", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().logBatches.size() == 2));
        String texts = server.state().logBatches.toString();
        assertTrue(texts.contains("request /api/a took 20 ms") && texts.contains("request /api/b failed"));
        assertEquals("YOUR_APM_APP_KEY", server.state().logBatches.get(0).get("appKey"));
        assertTrue(AppTestSupport.idleUntil(() -> new File(store.cacheDir).list().length == 0));
    }

    private static LocationUploader batch(String eventId, String rawLog) {
        LogEntry entry = new LogEntry();
        entry.eventId = eventId;
        entry.rawLog = rawLog;
        entry.timestamp = System.currentTimeMillis();
        List<LogEntry> entries = new ArrayList<>();
        entries.add(entry);
        return new LocationUploader(false, entries, CacheLevel.MEM_CACHE, null);
    }
}
