package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.lvapp.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import prefs.SpUtils;

/** The app's start: launcher activity on the Application of the manifest, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        Context ctx = RuntimeEnvironment.getApplication();
        SpUtils.put(ctx, "localServerURL", server.url());
        RetrofitClient.setServerUrlByType(ctx, 0);
        RetrofitClient.initialize(ctx, 23, "1.0.23");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the splash screen starts its next screen (network answers arrive on other threads). */
    static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void firstStartAsksForPrivacyThenShowsOpenScreen() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyHintDialog");
        assertNotNull(dialog);
        ((TextView) dialog.requireView().findViewById(R.id.tv_agree)).performClick();
        Intent next = nextStarted(splash);
        assertNotNull(next);
        // The server stand-in has an open-screen image, so the advert screen comes next.
        assertEquals(AdvActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(splash.getSharedPreferences("app_prefs", 0).getBoolean("is_first_login", true));
    }
}
