package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.lvapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The app's start: launcher activity on the Application of the manifest, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends ServerTest {
    @Test
    public void firstStartAsksForPrivacyThenShowsOpenScreen() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyHintDialog");
        assertNotNull(dialog);
        // The prompt links its three documents.
        TextView explain = dialog.requireView().findViewById(R.id.tv_privacy_explain);
        ClickableSpan[] links = ((Spanned) explain.getText()).getSpans(0, explain.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        links[0].onClick(explain);
        assertEquals("PRIVACY_AGREEMENT_SETTING", AppTestSupport.nextStarted(splash).getStringExtra("url"));
        links[1].onClick(explain);
        assertEquals("USER_SERVICE_AGREEMENT_SETTING", AppTestSupport.nextStarted(splash).getStringExtra("url"));
        ((TextView) dialog.requireView().findViewById(R.id.tv_agree)).performClick();
        Intent next = AppTestSupport.nextStarted(splash);
        assertNotNull(next);
        // The server stand-in has an open-screen image, so the advert screen comes next.
        assertEquals(AdvActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(splash.getSharedPreferences("app_prefs", 0).getBoolean("is_first_login", true));
    }

    @Test
    public void privacyPromptStaysOnBack() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyHintDialog");
        // Nothing else would start the app: the prompt waits for agree or refuse.
        dialog.requireDialog().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.requireDialog().isShowing());
    }
}
