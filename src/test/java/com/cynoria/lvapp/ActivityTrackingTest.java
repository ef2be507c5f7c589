package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import app.activity.ActivityHistoryHolder;

import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.lvapp.activity.SplashActivity;
import com.cynoria.main.activity.MainActivity;

import lifecycle.CacheCallback;
import lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** A later start from the launcher: the screens visited are recorded, and going to the background and back reaches the registry's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest extends SignedInScreenTest {
    @Test
    public void screensAreRecordedAndSwitchesReachCallbacks() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("is_first_login", false).commit();
        List<String> heard = recordSwitches();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<AdvActivity> adv = Robolectric.buildActivity(AdvActivity.class, AppTestSupport.nextStarted(splash.get())).setup();
        splash.pause().stop();
        adv.get().findViewById(R.id.mTvSkipAd).performClick();
        Intent next = AppTestSupport.nextStarted(adv.get());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        adv.pause().stop();
        assertEquals(Arrays.asList("activity.SplashActivity", "activity.AdvActivity", MainActivity.class.getName()),
                ActivityHistoryHolder.store.activities);
        main.pause().stop();
        main.restart().resume();
        assertEquals(Arrays.asList("foreground", "background", "foreground"), heard);
    }

    /** A registry callback that lists each switch it hears, "foreground" or "background". */
    static List<String> recordSwitches() {
        List<String> heard = new ArrayList<>();
        LifecycleRegistry.instance.postOnMainThread(new CacheCallback() {
            @Override
            public void onForeground(Activity activity) {
                heard.add("foreground");
            }

            @Override
            public void onBackground(Activity activity) {
                heard.add("background");
            }
        });
        return heard;
    }
}
