package com.calnorel.facebeauty;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.facebeauty.model.FBPrompt;
import com.calnorel.facebeauty.model.FBRotationEnum;
import com.calnorel.facebeauty.model.InitInfo;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The beauty SDK as the app drives it; its licence is always refused (HTNative stand-in). */
@RunWith(RobolectricTestRunner.class)
public class FBEffectTest {
    static final String KEY = "YOUR_FACEBEAUTY_LICENSE_KEY";
    private final Application app = RuntimeEnvironment.getApplication();
    private final FBEffect effect = FBEffect.shareInstance();

    /** The InitCallback outcome of an online auth, which arrives on FBNet's thread. */
    static final class Outcome implements FBEffect.InitCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean success;

        @Override
        public void onInitSuccess() {
            success = true;
            done.countDown();
        }

        @Override
        public void onInitFailure() {
            done.countDown();
        }

        boolean await() throws InterruptedException {
            assertTrue("no auth outcome", done.await(60, SECONDS));
            return success;
        }
    }

    // ---- one test a job ----

    @Test
    public void appStartAuthIsRefusedAndReported() throws Exception {
        Outcome outcome = new Outcome();
        effect.initFaceBeauty(app, KEY, outcome);   // as WlAppApplication.onCreate
        assertFalse(outcome.await());
        assertEquals(InitInfo.INVALID_LICENSE, effect.getAuthResult());
    }

    @Test
    public void cameraTexturePassesThroughUnchanged() {
        // as onProcessVideoFrame: lazy renderer init from the frame size, then texture in -> out
        assertFalse(effect.initTextureRenderer(720, 1280, FBRotationEnum.FBRotationClockwise0, true, 5));
        assertEquals(42, effect.processTexture(42));
        assertEquals(0, effect.isTracking());
        effect.releaseTextureRenderer();
    }

    @Test
    public void effectResourcesLiveUnderFilesDirAndResourceUrl() {
        effect.authOffline(app, KEY);
        String root = app.getFilesDir().getAbsolutePath() + "/fbeffect";
        assertTrue(new File(root, "lic").isDirectory());
        assertEquals(root + "/filter", effect.getFilterPath());
        assertEquals(root + "/makeup/lipstick", effect.getMakeupPath(0));
        effect.setResourceUrl("https://res.example/fb/");
        try {
            assertEquals("https://res.example/fb/sticker/", effect.getARItemUrlBy(0));
            assertEquals("https://res.example/fb/makeup/eyebrow/", effect.getMakeupUrl(1));
        } finally {
            effect.setResourceUrl("");
        }
    }

    // ---- rules and error paths ----

    @Test
    public void offlineLicenceIsRefusedAndSyncInitWithoutModelsIsInvalidModel() {
        InitInfo info = effect.authOffline(app, KEY);
        assertEquals(InitInfo.INVALID_LICENSE, info.getCode());
        assertEquals(FBPrompt.NativeToast.getInvalidLic(), info.getMessage());
        assertEquals(InitInfo.INVALID_MODEL, effect.initFaceBeauty(app, KEY).getCode());
    }

    @Test
    public void onlineAuthOnDeviceNumberNodeIsRefused() throws Exception {
        effect.setAuthNetworkNode("sn");
        try {
            Outcome outcome = new Outcome();
            effect.authOnline(app, KEY, outcome);
            assertFalse(outcome.await());
            assertEquals(InitInfo.INVALID_LICENSE, effect.getAuthResult());
        } finally {
            effect.setAuthNetworkNode("cn");
        }
    }

    @Test
    public void customisedResourcePathIsUsedAsSet() {
        String custom = new File(app.getCacheDir(), "fb").getAbsolutePath();
        effect.setReourcePath(custom);
        try {
            effect.authOffline(app, KEY);
            assertTrue(new File(custom, "lic").isDirectory());
            assertEquals(custom + "/filter", effect.getFilterPath());
        } finally {
            FBConfig.isResourcePathCustomised = false;
        }
    }
}
