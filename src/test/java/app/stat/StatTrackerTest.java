package app.stat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.bridge.RunnerOptions;
import app.upload2.OssLogUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A trace made by the runner factory records the outcome its end names. */
@RunWith(RobolectricTestRunner.class)
public class StatTrackerTest {

    @Test
    public void endRecordsSuccessOrFailure() {
        StatTracker passed = (StatTracker) new OssLogUploader(0).create("upload", new RunnerOptions());
        StatTracker failed = (StatTracker) new OssLogUploader(0).create("upload", new RunnerOptions());
        passed.begin().end(true);
        failed.begin().end(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(passed.delegate.success);
        assertFalse(failed.delegate.success);
        assertFalse(passed.isAlive());
    }
}
