package com.cynoria.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.main.R;
import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** "Login invalid" notice back to login, and resetting a forgotten password by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginInvalidAndResetTest extends ServerTest {
    @Test
    public void invalidNoticeClearsUserAndGoesToLogin() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginInvalidActivity.class)
                .putExtra("invalidTip", "账号已在其他设备登录");
        ActivityController<LoginInvalidActivity> controller = Robolectric.buildActivity(LoginInvalidActivity.class, intent).setup();
        LoginInvalidActivity notice = controller.get();
        assertEquals("账号已在其他设备登录", ((TextView) notice.findViewById(R.id.content)).getText().toString());
        notice.findViewById(R.id.btn_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(notice).getComponent().getClassName());
        controller.destroy();
        assertEquals("", SpUtils.get(notice, "loginToken", "x"));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.edit_phone)).setText("13800000004");
        reset.findViewById(R.id.tv_get_code).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.containsKey("13800000004")));
        ((EditText) reset.findViewById(R.id.edit_code)).setText(server.state().smsCodes.get("13800000004"));
        ((EditText) reset.findViewById(R.id.edit_pwd)).setText("newpass9");
        reset.findViewById(R.id.reset_pwd_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "newpass9".equals(server.state().user(10004).password)));
    }

}
