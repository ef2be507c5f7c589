package com.cynoria.lvapp;

import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import com.cynoria.common.network.RetrofitClient;
import android.os.Handler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;

import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.lvapp.activity.SplashActivity;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.AppTestSupport;

/** Where the start leads: privacy refusal, and the advert screen's skip to main (stored user) or login. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        answersOnMainThread();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusingPrivacyStoresNoConsent() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyHintDialog");
        ((TextView) dialog.requireView().findViewById(R.id.tv_disagree)).performClick();
        // Refusing stores no consent; the start still goes on to the open-screen config.
        Intent next = AppTestSupport.nextStarted(splash);
        assertEquals(AdvActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.getSharedPreferences("app_prefs", 0).getBoolean("is_first_login", true));
        assertFalse(splash.getSharedPreferences("app_prefs", 0).getBoolean("has_agreed_to_privacy", false));
    }

    @Test
    public void storedUserSkipsAdvertToMain() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        AdvActivity adv = Robolectric.buildActivity(AdvActivity.class).setup().get();
        adv.findViewById(R.id.mTvSkipAd).performClick();
        Intent next = AppTestSupport.nextStarted(adv);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(adv.isFinishing());
    }

    @Test
    public void noStoredUserGoesToLogin() throws Exception {
        AdvActivity adv = Robolectric.buildActivity(AdvActivity.class).setup().get();
        adv.findViewById(R.id.mTvSkipAd).performClick();
        Intent next = AppTestSupport.nextStarted(adv);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Retrofit hands answers to the main looper on a device (Dalvik), not on the JVM: give the app's client that executor. */
    private static void answersOnMainThread() throws ReflectiveOperationException {
        Field field = RetrofitClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        field.set(null, RetrofitClient.getClient(RuntimeEnvironment.getApplication()).newBuilder().callbackExecutor(main::post).build());
    }
}
