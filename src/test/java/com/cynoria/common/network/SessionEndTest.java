package com.cynoria.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cynoria.common.R;
import com.cynoria.main.activity.LoginInvalidActivity;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.main.activity.SearchActivity;
import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/** The REST client's answer to a session the server no longer accepts: the "login invalid" screen with the reason. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest extends ServerTest {
    /** Any authenticated call the app makes: the user search. */
    private Intent screenAfterCall() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.keyword = "Kai";
        search.searchUsers(1);
        AppTestSupport.idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signInElsewhereEndsSession() throws Exception {
        AppTestSupport.signIn(server, "13800000002");
        String mine = SpUtils.get(RuntimeEnvironment.getApplication(), "loginToken", "").toString();
        signInElsewhere();
        assertEquals(mine, SpUtils.get(RuntimeEnvironment.getApplication(), "loginToken", "").toString());
        Intent next = screenAfterCall();
        assertEquals(LoginInvalidActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_to_other_devices), next.getStringExtra("invalidTip"));
    }

    @Test
    public void signInElsewhereClosesMainScreen() throws Exception {
        AppTestSupport.signIn(server, "13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signInElsewhere();
        screenAfterCall();
        assertTrue(AppTestSupport.idleUntil(main::isFinishing));
    }

    /** The same account signs in on another device (its own SMS login). */
    private void signInElsewhere() throws Exception {
        AppTestSupport.call(server, "POST", "/api/common/sms/app/v1/send/verify/pass", null, "{\"mobile\":\"13800000002\",\"sceneType\":1}");
        AppTestSupport.call(server, "POST", "/api/user/app/v1/login/pass", null,
                "{\"mobile\":\"13800000002\",\"smsCode\":\"" + server.state().smsCodes.get("13800000002") + "\"}");
    }

    @Test
    public void unknownTokenEndsSession() throws Exception {
        AppTestSupport.signIn(server, "13800000002");
        SpUtils.saveAccessToken(RuntimeEnvironment.getApplication(), "no-such-token");
        Intent next = screenAfterCall();
        assertEquals(LoginInvalidActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_token_invalid), next.getStringExtra("invalidTip"));
    }

}
