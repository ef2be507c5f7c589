package com.cynoria.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.home.HomeFragment;
import com.cynoria.common.network.RetrofitClient;
import com.cynoria.live.activity.LivePrepareActivity;
import com.cynoria.main.R;
import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The main screen of a signed-in user: bottom tabs and the centre "go live" button. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends SignedInScreenTest {
    @Before
    public void setUp() throws Exception {
        // The IM signature the app keeps from the login answer.
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig-10001");
    }

    @Test
    public void tabsSwitchAndCentreOpensGoLive() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        AppTestSupport.finishRequests(); // the home tab has loaded before a tap leaves it
        main.findViewById(R.id.navigation_moments).performClick();
        assertEquals("MomentsFragment", main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        main.findViewById(R.id.navigation_notifications).performClick();
        assertEquals("MessageFragment", main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        main.findViewById(R.id.navigation_mine).performClick();
        assertEquals("ProfileFragment", main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        main.findViewById(R.id.iv_create_live_room).performClick();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(LivePrepareActivity.class.getName(), next.getComponent().getClassName());
    }

}
