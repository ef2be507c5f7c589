package com.cynoria.lvapp;

import static org.junit.Assert.assertTrue;



import app.foreground.AppNetworkMonitor;
import app.foreground.ForegroundCallback;

import com.cynoria.lvapp.activity.SplashActivity;

import crash.CrashHelper;
import lifecycle.LifecycleRegistry;
import login.LoginRedirector;
import page.PageParams;
import watch.WatchHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The first start from the launcher, once privacy is agreed, brings up the monitoring stack and its network monitor. */
@RunWith(RobolectricTestRunner.class)
public class MonitorStartTest extends ServerTest {
    @Test
    public void agreeingToPrivacyStartsMonitoring() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.dialogView(splash, "PrivacyHintDialog", R.id.tv_agree).performClick();
        assertTrue(CrashHelper.initialized);
        assertTrue(WatchHelper.attached);
        assertTrue(AppTestSupport.idleUntil(() -> PageParams.tlogInitialized));
        // The network monitor's core: its log store is set up and it hears foreground switches.
        assertTrue(LoginRedirector.networkMonitorEnabled);
        assertTrue(AppTestSupport.idleUntil(() -> AppNetworkMonitor.INSTANCE.startState.get() == 2));
        assertTrue(LifecycleRegistry.instance.callbacks.stream().anyMatch(c -> c instanceof ForegroundCallback));
    }
}
