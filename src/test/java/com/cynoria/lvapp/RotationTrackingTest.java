package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;

import com.cynoria.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        List<String> heard = ActivityTrackingTest.recordSwitches();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        assertEquals(Arrays.asList("foreground"), heard);
    }
}
