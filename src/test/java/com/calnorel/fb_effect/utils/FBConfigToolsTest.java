package com.calnorel.fb_effect.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.model.Makeup;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Effect configs saved and loaded off the UI thread, results on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class FBConfigToolsTest {
    private final FBConfigTools tools = FBConfigTools.getInstance();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        FBEffect.shareInstance().authOffline(app, "YOUR_FACEBEAUTY_LICENSE_KEY");
        tools.init(app);
    }

    /** What the lipstick load (makeup part 0) hands its callback: the list, or the exception. */
    private Object loadLipsticks() throws InterruptedException {
        Object[] outcome = new Object[1];
        tools.loadMakeupConfig(0, new FBConfigCallBack<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                outcome[0] = result;
            }

            @Override
            public void onError(Exception e) {
                outcome[0] = e;
            }
        });
        for (int i = 0; outcome[0] == null && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return outcome[0];
    }

    @Test
    public void savedLipsticksAreReadBackAndAResetIsWrittenBack() throws Exception {
        tools.saveLipstickConfig(0, "{\"makeup_lipstick\":[{\"name\":\"rose\",\"icon\":\"rose.png\",\"download\":0}]}");
        Makeup rose = (Makeup) ((List<?>) loadLipsticks()).get(0);
        assertEquals("rose", rose.getName());
        assertEquals(0, rose.getDownload());
        rose.resetConfigDownload();
        assertEquals(2, ((Makeup) ((List<?>) loadLipsticks()).get(0)).getDownload());
    }

    // ---- error paths ----

    @Test
    public void noSaveFileForOtherPartsAndAMissingFileLoadsEmpty() throws Exception {
        new File(FBEffect.shareInstance().getMakeupPath(0), "lipstick_config.json").delete();
        tools.saveLipstickConfig(1, "{\"makeup_lipstick\":[{\"name\":\"rose\"}]}");
        assertEquals(Collections.emptyList(), loadLipsticks());
    }

    @Test
    public void aBrokenFileIsReportedAsError() throws Exception {
        tools.saveLipstickConfig(0, "{\"makeup_lipstick\":[");
        assertTrue(loadLipsticks() instanceof Exception);
    }
}
