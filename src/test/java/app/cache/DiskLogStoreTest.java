package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.location3.LocationUploader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A log batch is kept encrypted on disk and handed out once for upload. */
@RunWith(RobolectricTestRunner.class)
public class DiskLogStoreTest {

    @Test
    public void savedBatchIsEncryptedAndHandedOutOnce() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DiskLogStore store = new DiskLogStore(ctx, "app-key", "log-secret-16byt", "tlog");
        LogEntry entry = new LogEntry();
        entry.eventId = "19999";
        entry.rawLog = "room 501 entered";
        entry.timestamp = 1700000000000L;
        ArrayList<LogEntry> entries = new ArrayList<>();
        entries.add(entry);
        store.saveBatch(new LocationUploader(false, entries, CacheLevel.MEM_CACHE, null));

        File[] files = new File(store.cacheDir).listFiles();
        assertEquals(1, files.length);
        assertFalse(new String(Files.readAllBytes(files[0].toPath())).contains("room 501"));

        LocationUploader batch = store.nextBatch();
        ArrayList<?> read = (ArrayList<?>) batch.settings;
        assertEquals(1, read.size());
        assertEquals("room 501 entered", ((LogEntry) read.get(0)).rawLog);
        assertEquals(files[0].getAbsolutePath(), batch.getCacheKey());
        assertNull(store.nextBatch());
    }

    @Test
    public void damagedBatchDoesNotHoldBackTheNextOne() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DiskLogStore store = new DiskLogStore(ctx, "app-key", "log-secret-16byt", "tlog");
        store.saveBatch(batch("19998", "room 500 entered"));
        // A former run stopped while writing it: the oldest file holds only part of its text.
        File damaged = new File(store.cacheDir).listFiles()[0];
        String text = new String(Files.readAllBytes(damaged.toPath()), StandardCharsets.UTF_8);
        Files.write(damaged.toPath(), text.substring(0, text.length() / 2).getBytes(StandardCharsets.UTF_8));
        damaged.setLastModified(System.currentTimeMillis() - 60_000L);
        store.saveBatch(batch("19999", "room 501 entered"));

        LocationUploader next = store.nextBatch();
        assertNotNull(next);
        assertEquals("room 501 entered", ((LogEntry) ((ArrayList<?>) next.settings).get(0)).rawLog);
    }

    private static LocationUploader batch(String eventId, String rawLog) {
        LogEntry entry = new LogEntry();
        entry.eventId = eventId;
        entry.rawLog = rawLog;
        entry.timestamp = 1700000000000L;
        ArrayList<LogEntry> entries = new ArrayList<>();
        entries.add(entry);
        return new LocationUploader(false, entries, CacheLevel.MEM_CACHE, null);
    }
}
