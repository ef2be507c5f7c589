package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cynoria.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** Settings and the account screens reached from it: log out, change password, close account, youth mode. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends ServerTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        token = AppTestSupport.signIn(server, "13800000002");
    }

    @Test
    public void logoutAfterConfirmReturnsToLogin() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertNotNull(next);
        assertEquals("com.cynoria.main.activity.LoginActivity", next.getComponent().getClassName());
        assertFalse(server.state().tokens.containsKey(token));
        assertEquals("", SpUtils.get(activity, "loginToken", "x"));
    }

    @Test
    public void settingsShowsAppVersionAndOffersOnlyNewerUpdates() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0.23", ((android.widget.TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // The server's release (version code 1) is older than the app's 23.
        activity.findViewById(R.id.ll_check_for_updates).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "Current version is already the latest".equals(AppTestSupport.toast())));
        server.state().appVersion.put("versionCode", 24);
        activity.findViewById(R.id.ll_check_for_updates).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog") != null));
    }

    @Test
    public void changePasswordWithSmsCode() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.findViewById(R.id.tv_forgot_pwd).performClick();
        activity.findViewById(R.id.tv_reset_pwd_get_code).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.containsKey("13800000002")));
        ((EditText) activity.findViewById(R.id.edit_reset_pwd_code)).setText(server.state().smsCodes.get("13800000002"));
        ((EditText) activity.findViewById(R.id.edit_reset_pwd_new_pwd)).setText("newpass88");
        activity.findViewById(R.id.tv_sure_exchange).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "newpass88".equals(server.state().user(10002).password)));
    }

    @Test
    public void closeAccountAfterTickingConditions() throws Exception {
        CloseAccountActivity activity = Robolectric.buildActivity(CloseAccountActivity.class).setup().get();
        for (int id : new int[]{R.id.rb_agree, R.id.rb_agree2, R.id.rb_agree3, R.id.rb_agree4, R.id.rb_agree5, R.id.rb_agree6}) {
            ((CheckBox) activity.findViewById(id)).setChecked(true);
        }
        activity.findViewById(R.id.btn_close).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertNotNull(next);
        assertEquals("com.cynoria.main.activity.LoginActivity", next.getComponent().getClassName());
        assertTrue(server.state().user(10002).closed);
    }

    @Test
    public void youthModeOpensWithAPassword() throws Exception {
        TeenageModeActivity activity = Robolectric.buildActivity(TeenageModeActivity.class).setup().get();
        activity.findViewById(R.id.tv_open_teenage_mode).performClick();
        typePin(activity, "1234");
        typePin(activity, "1234");
        assertTrue(AppTestSupport.idleUntil(() -> Boolean.TRUE.equals(SpUtils.get(activity, "youthModeSwitch", Boolean.FALSE))));
        assertEquals("1234", SpUtils.get(activity, "youthModeSwitchPwd", ""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_teenage_content).getVisibility());
    }

    @Test
    public void leavingYouthModeWithTheRightPinOpensMain() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "youthModeSwitch", Boolean.TRUE);
        SpUtils.put(RuntimeEnvironment.getApplication(), "youthModeSwitchPwd", "1234");
        // The start leads a signed-in user in youth mode to the restricted screen.
        com.cynoria.lvapp.activity.AdvActivity adv = Robolectric.buildActivity(com.cynoria.lvapp.activity.AdvActivity.class).setup().get();
        adv.findViewById(com.cynoria.lvapp.R.id.mTvSkipAd).performClick();
        TeenageModeActivity activity = Robolectric.buildActivity(TeenageModeActivity.class, AppTestSupport.nextStarted(adv)).setup().get();
        activity.findViewById(R.id.tv_exit).performClick();
        typePin(activity, "1234");
        Intent home = AppTestSupport.nextStarted(activity);
        assertNotNull(home);
        assertEquals("com.cynoria.main.activity.MainActivity",
                activity.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        assertEquals(Boolean.FALSE, SpUtils.get(activity, "youthModeSwitch", Boolean.TRUE));
    }

    @Test
    public void aboutUsOpensPrivacyPolicyFromServer() throws Exception {
        com.cynoria.user.activity.setting.AboutUsActivity about =
                Robolectric.buildActivity(com.cynoria.user.activity.setting.AboutUsActivity.class).setup().get();
        about.findViewById(R.id.ll_personal_info_list).performClick();
        assertEquals(com.cynoria.user.activity.setting.PersonalInfoActivity.class.getName(),
                AppTestSupport.nextStarted(about).getComponent().getClassName());
        about.findViewById(R.id.ll_privacy_policy).performClick();
        Intent page = AppTestSupport.nextStarted(about);
        assertEquals(com.cynoria.common.AgreementActivity.class.getName(), page.getComponent().getClassName());
        com.cynoria.common.AgreementActivity agreement = Robolectric.buildActivity(com.cynoria.common.AgreementActivity.class, page).setup().get();
        android.webkit.WebView web = agreement.findViewById(R.id.webView);
        assertTrue(AppTestSupport.idleUntil(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null
                && Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Privacy policy")));
    }

    @Test
    public void switchAccountAddsAnotherAccountThroughLogin() throws Exception {
        com.cynoria.user.activity.setting.SwitchAccountActivity activity =
                Robolectric.buildActivity(com.cynoria.user.activity.setting.SwitchAccountActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> activity.accounts != null);
        AppTestSupport.clickWith(activity.getWindow().getDecorView(), androidx.navigation.ScreenClickListener.class);
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("com.cynoria.main.activity.LoginActivity", login.getComponent().getClassName());
    }

    private static void typePin(Activity activity, String pin) throws InterruptedException {
        int[] boxes = {R.id.edit_pd1, R.id.edit_pd2, R.id.edit_pd3, R.id.edit_pd4};
        for (int i = 0; i < 4; i++) {
            EditText box = activity.findViewById(boxes[i]);
            // Robolectric's activity reports the focus a test sets, not the window's.
            box.requestFocus();
            Shadows.shadowOf(activity).setCurrentFocus(box);
            box.setText(pin.substring(i, i + 1));
        }
        AppTestSupport.idleUntil(() -> true);
    }
}
