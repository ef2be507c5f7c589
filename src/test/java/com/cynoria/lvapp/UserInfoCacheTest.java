package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynoria.common.BaseApplication;
import com.cynoria.common.room.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** A process start with a signed-in user loads the user's local display-info table into the app-wide cache. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoCacheTest extends SignedInScreenTest {
    @Test
    public void startWithStoredUserLoadsCachedUserInfo() throws Exception {
        WlAppApplication app = (WlAppApplication) RuntimeEnvironment.getApplication();
        AppDatabase.getInstance(app, "10001").getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO user_info (userId, avatar, nickname) VALUES (?, ?, ?)",
                new Object[]{"10002", "https://cdn.example/a.png", "Kai"});
        app.onCreate();
        assertTrue(AppTestSupport.idleUntil(() -> BaseApplication.users.containsKey("10002")));
        assertEquals("Kai", BaseApplication.users.get("10002").value);
        assertEquals("https://cdn.example/a.png", BaseApplication.users.get("10002").name);
    }
}
