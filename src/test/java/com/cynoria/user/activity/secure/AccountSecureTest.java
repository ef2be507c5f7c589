package com.cynoria.user.activity.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;

import com.cynoria.user.R;
import com.cynoria.user.activity.ShopFlowTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** Account security hub, phone binding, login password, real-name details. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecureTest extends SignedInScreenTest {
    @Test
    public void hubShowsPhoneAndOpensVerifiedRealName() throws Exception {
        AccountSecureActivity activity = Robolectric.buildActivity(AccountSecureActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.tv_phone);
        AppTestSupport.idleUntil(() -> "138****0001".contentEquals(phone.getText()));
        assertEquals("138****0001", phone.getText().toString());
        activity.findViewById(R.id.ll_real_name_auth).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertNotNull(next);
        assertEquals(RealNameAuthPassedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bindRelationDialogClosesWhenTheHubIsRecreated() throws Exception {
        ActivityController<AccountSecureActivity> controller = Robolectric.buildActivity(AccountSecureActivity.class).setup();
        assertTrue(AppTestSupport.idleUntil(() -> controller.get().inviteStatistics != null));
        ((View) controller.get().binding.prefs).performClick();
        AppTestSupport.dialog(controller.get(), "BindRelationDialogFragment");
        controller.recreate(); // rotated while the inviter code is being typed
        AccountSecureActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.inviteStatistics != null
                && activity.getSupportFragmentManager().findFragmentByTag("BindRelationDialogFragment") == null));
        ((View) activity.binding.prefs).performClick();
        AppTestSupport.dialog(activity, "BindRelationDialogFragment");
    }

    @Test
    public void changePhoneWithSmsCode() throws Exception {
        ExchangePhoneActivity activity = codeSentToNewPhone();
        ((EditText) activity.findViewById(R.id.edit_code)).setText(server.state().smsCodes.get("13900000009"));
        activity.findViewById(R.id.tv_sure_change_phone).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "13900000009".equals(server.state().user(10001).mobile)));
    }

    @Test
    public void wrongCodeLetsANewCodeBeSent() throws Exception {
        ExchangePhoneActivity activity = codeSentToNewPhone();
        ((EditText) activity.findViewById(R.id.edit_code)).setText(server.state().smsCodes.get("13900000009") + "1");
        activity.findViewById(R.id.tv_sure_change_phone).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "wrong SMS code".equals(AppTestSupport.toast())));
        server.state().smsCodes.remove("13900000009");
        activity.findViewById(R.id.tv_get_code).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.containsKey("13900000009")));
    }

    /** Opens the phone change, types the new number 13900000009 and has a code sent to it. */
    private ExchangePhoneActivity codeSentToNewPhone() throws InterruptedException {
        ExchangePhoneActivity activity = Robolectric.buildActivity(ExchangePhoneActivity.class).setup().get();
        activity.findViewById(R.id.tv_start_change_phone).performClick();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13900000009");
        activity.findViewById(R.id.tv_get_code).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.containsKey("13900000009")));
        return activity;
    }

    @Test
    public void setLoginPasswordWithSmsCode() throws Exception {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        activity.findViewById(R.id.tv_reset_pwd_get_code).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.containsKey("13800000001")));
        ((EditText) activity.findViewById(R.id.edit_reset_pwd_code)).setText(server.state().smsCodes.get("13800000001"));
        ((EditText) activity.findViewById(R.id.edit_reset_pwd_new_pwd)).setText("abc12345");
        activity.findViewById(R.id.tv_sure_reset_phone).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "abc12345".equals(server.state().user(10001).password)));
    }

    @Test
    public void verifiedRealNameDetailsAreMasked() throws Exception {
        State.Account me = server.state().user(10001);
        me.realName = "李小龙";
        me.idCardNumber = "11010519491231002X";
        RealNameAuthPassedActivity activity = Robolectric.buildActivity(RealNameAuthPassedActivity.class).setup().get();
        TextView id = activity.findViewById(R.id.tv_final_id_no);
        assertTrue(AppTestSupport.idleUntil(() -> "1101**********002X".contentEquals(id.getText())));
        assertEquals("*小龙", ((TextView) activity.findViewById(R.id.tv_final_name)).getText().toString());
    }

    @Test
    public void realNameVerifiedWithFaceScan() throws Exception {
        RealNameAuthActivity activity = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_real_name)).setText("李小龙");
        ((EditText) activity.findViewById(R.id.edit_id_card_no)).setText("11010519491231002X");
        activity.findViewById(R.id.iv_agree).performClick();
        activity.findViewById(R.id.tv_start_real_name_auth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The face scan passes: the SDK answers 1000 and the server records the certify id it issued.
        ZIMResponse passed = new ZIMResponse();
        passed.code = 1000;
        ZIMFacade.setNextResponse(passed);
        State st = server.state();
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && st.certifies.isEmpty(); i++) {
            if (!main.isIdle()) {
                main.runOneTask();
            } else {
                Thread.sleep(10);
            }
        }
        st.passedCertifies.addAll(st.certifies.keySet());
        assertTrue(AppTestSupport.idleUntil(() -> "11010519491231002X".equals(st.user(10001).idCardNumber)));
        assertEquals("李小龙", st.user(10001).realName);
    }
}
