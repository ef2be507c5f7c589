package com.cynoria.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;

import event.ForcedLogoutMsg;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;
import testsupport.SignedInScreenTest;

/** MainActivity's IM duties: log in with the stored signature at start, close on a forced logout. */
@RunWith(RobolectricTestRunner.class)
public class MainImLoginTest extends SignedInScreenTest {
    @Before
    public void setUp() throws Exception {
        imSignedOut();
    }

    @Test
    public void imLogsInAtStartAndForcedLogoutClosesMain() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig-10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        assertFalse(main.isFinishing());
        EventBus.getDefault().post(new ForcedLogoutMsg());
        assertTrue(main.isFinishing());
    }

    // ---- error path ----

    @Test
    public void missingSignatureShowsTheImLoginError() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.cynoria.common.R.id.toast_text);
        assertTrue(text.getText().toString().startsWith("IM登录失败"));
    }

    /** The IM stand-in lives for the whole test run: start each test from a fresh process's state. */
    private static void imSignedOut() throws ReflectiveOperationException {
        Field f = V2TIMManager.class.getDeclaredField("loginUserID");
        f.setAccessible(true);
        f.set(V2TIMManager.getInstance(), null);
    }
}
