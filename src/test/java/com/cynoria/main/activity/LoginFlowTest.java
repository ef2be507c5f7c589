package com.cynoria.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.cynoria.common.AgreementActivity;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Login hub and phone login (SMS code, password) against the server stand-in, up to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends ServerTest {
    @Test
    public void hubOpensPhoneLoginAndAgreement() throws Exception {
        LoginActivity hub = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agreement = hub.findViewById(R.id.tv_agreement_text);
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(agreement);
        Intent next = AppTestSupport.nextStarted(hub);
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        hub.findViewById(R.id.wl_ll_btn_login).performClick();
        next = AppTestSupport.nextStarted(hub);
        assertEquals(LoginSmsPassActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void smsCodeButtonCountsDownOnceAPhoneIsGiven() throws Exception {
        LoginSmsPassActivity login = Robolectric.buildActivity(LoginSmsPassActivity.class).setup().get();
        TextView getCode = login.findViewById(R.id.tv_get_code);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter your phone number",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.cynoria.common.R.id.toast_text)).getText().toString());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        getCode.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.containsKey("13800000002")));
        assertTrue(AppTestSupport.idleUntil(() -> getCode.getText().toString().matches("Resend in (60|59)s")));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(getCode.getText().toString().matches("Resend in (50|49)s"));
    }

    @Test
    public void smsCodeLoginReachesMain() throws Exception {
        LoginSmsPassActivity login = Robolectric.buildActivity(LoginSmsPassActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        login.findViewById(R.id.tv_get_code).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.containsKey("13800000002")));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.state().smsCodes.get("13800000002"));
        login.findViewById(R.id.radio_selected_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Intent next = AppTestSupport.nextStarted(login);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10002L, (long) SpUtils.getUser(login).getId());
        assertTrue(server.state().tokens.containsKey(SpUtils.get(login, "loginToken", "").toString()));
    }

    @Test
    public void passwordLoginReachesMain() throws Exception {
        LoginSmsPassActivity login = Robolectric.buildActivity(LoginSmsPassActivity.class).setup().get();
        login.findViewById(R.id.tv_login_by_pass).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.wl_edit_pwd)).setText("123456");
        login.findViewById(R.id.radio_selected_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Intent next = AppTestSupport.nextStarted(login);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10003L, (long) SpUtils.getUser(login).getId());
    }

    @Test
    public void newNumberSignsUpBySmsCodeScreen() throws Exception {
        LoginSmsCodeActivity login = Robolectric.buildActivity(LoginSmsCodeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000009");
        login.findViewById(R.id.tv_get_code).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.containsKey("13900000009")));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.state().smsCodes.get("13900000009"));
        login.findViewById(R.id.radio_selected_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Intent next = AppTestSupport.nextStarted(login);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // No account had this number: the login that follows the "no account yet" answer made one.
        assertEquals("13900000009", server.state().user(SpUtils.getUser(login).getId()).mobile);
    }

    @Test
    public void passwordScreenSignsIn() throws Exception {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.wl_edit_phone)).setText("13800000004");
        ((EditText) login.findViewById(R.id.wl_edit_pwd)).setText("123456");
        login.findViewById(R.id.radio_selected_agreement).performClick();
        login.findViewById(R.id.wl_login_btn).performClick();
        Intent next = AppTestSupport.nextStarted(login);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10004L, (long) SpUtils.getUser(login).getId());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginSmsPassActivity login = Robolectric.buildActivity(LoginSmsPassActivity.class).setup().get();
        login.findViewById(R.id.tv_login_by_pass).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.wl_edit_pwd)).setText("wrong1");
        login.findViewById(R.id.radio_selected_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertNull(AppTestSupport.nextStarted(login));
        assertEquals("", SpUtils.get(login, "loginToken", "").toString());
    }

}
