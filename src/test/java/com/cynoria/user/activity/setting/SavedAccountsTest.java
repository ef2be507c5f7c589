package com.cynoria.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.entity.ItemData;

import com.cynoria.common.BaseApplication;
import com.cynoria.lvapp.WlAppApplication;
import com.cynoria.main.R;
import com.cynoria.main.activity.LoginSmsPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** Two logins on one device leave two saved accounts: the next start loads both and the account switcher lists both. */
@RunWith(RobolectricTestRunner.class)
public class SavedAccountsTest extends ServerTest {
    @Test
    public void twoLoginsAreListedAfterRestart() throws Exception {
        for (String mobile : new String[]{"13800000002", "13800000003"}) {
            LoginSmsPassActivity login = Robolectric.buildActivity(LoginSmsPassActivity.class).setup().get();
            login.findViewById(R.id.tv_login_by_pass).performClick();
            ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
            ((EditText) login.findViewById(R.id.wl_edit_pwd)).setText("123456");
            login.findViewById(R.id.radio_selected_agreement).performClick();
            login.findViewById(R.id.btn_login).performClick();
            assertNotNull(AppTestSupport.nextStarted(login));
        }
        // The accounts are written off the main thread, as the app reads them.
        assertTrue(AppTestSupport.idleUntil(() -> CompletableFuture.supplyAsync(() -> BaseApplication.accountManager.getAccounts().size()).join() == 2));
        ((WlAppApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(AppTestSupport.idleUntil(() -> BaseApplication.users.containsKey("10002") && BaseApplication.users.containsKey("10003")));
        assertEquals(server.state().user(10002).nickName, BaseApplication.users.get("10002").value);
        SwitchAccountActivity switcher = Robolectric.buildActivity(SwitchAccountActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> switcher.accounts != null));
        List<Long> ids = new ArrayList<>();
        for (Object account : switcher.accounts) {
            ids.add(((ItemData) account).timestamp);
        }
        assertTrue(ids.contains(10002L) && ids.contains(10003L));
    }
}
