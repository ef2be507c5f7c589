package com.cynoria.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.main.R;
import com.tencent.imsdk.v2.V2TIMManager;
import event.ForcedLogoutMsg;
import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** What the main screen does when it starts: youth-mode reminder, IM login, version check, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class MainStartupTest extends SignedInScreenTest {
    @Before
    public void setUp() throws Exception {
        // The IM signature the app keeps from the login answer.
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig-10001");
    }

    @Test
    public void startRemindsYouthModeLogsIntoImAndFinishesOnForcedLogout() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("YouthModeDialog"));
        assertTrue(AppTestSupport.idleUntil(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED));
        EventBus.getDefault().post(new ForcedLogoutMsg());
        assertTrue(AppTestSupport.idleUntil(main::isFinishing));
    }

    @Test
    public void newerVersionOffersDownload() throws Exception {
        server.state().appVersion.put("versionCode", 999);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(AppTestSupport.idleUntil(() ->
                (dialog[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog")) != null));
        dialog[0].requireView().findViewById(com.cynoria.common.R.id.btn_update).performClick();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(server.state().appVersion.get("downloadUrl"), next.getDataString());
    }

    @Test
    public void updateDialogSurvivesRotation() throws Exception {
        server.state().appVersion.put("versionCode", 999);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") != null));
        // Rotating rebuilds the screen, and the system brings the shown dialog back.
        controller.recreate();
        assertTrue(AppTestSupport.idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") != null));
    }
}
