package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cynoria.main.activity.MainActivity;

import lifecycle.CacheCallback;
import lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.SignedInScreenTest;

/**
 * The registry's callbacks while the only screen is recreated for a configuration change (its own
 * class: the registry's counters and the screen history are process-wide, and ActivityTrackingTest
 * needs them fresh).
 */
@RunWith(RobolectricTestRunner.class)
public class RotationTrackingTest extends SignedInScreenTest {
    @Test
    public void rotatingTheOnlyScreenIsNoForegroundSwitch() throws Exception {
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
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        assertEquals(Arrays.asList("foreground"), heard);
    }
}
