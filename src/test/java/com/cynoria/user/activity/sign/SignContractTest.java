package com.cynoria.user.activity.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.cynoria.user.R;
import com.cynoria.user.activity.ShopFlowTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** Signing the anchor contract: agreement, name and ID number, face check. */
@RunWith(RobolectricTestRunner.class)
public class SignContractTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn(server, "13800000002");
    }

    @Test
    public void agreeEnterIdentityAndPassFaceCheck() throws Exception {
        CertificationAgreementActivity agreement = Robolectric.buildActivity(CertificationAgreementActivity.class).setup().get();
        agreement.findViewById(R.id.btn_agree_continue).performClick();
        Intent next = AppTestSupport.nextStarted(agreement);
        assertNotNull(next);
        assertEquals(SignRealNameAuthenticationActivity.class.getName(), next.getComponent().getClassName());

        SignRealNameAuthenticationActivity identity = Robolectric.buildActivity(SignRealNameAuthenticationActivity.class, next).setup().get();
        ((EditText) identity.findViewById(R.id.et_real_name)).setText("王小明");
        ((EditText) identity.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        identity.findViewById(R.id.btn_next_step).performClick();
        Intent face = AppTestSupport.nextStarted(identity);
        assertEquals(SignFaceActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("11010519491231002X", face.getStringExtra("idCardNo"));

        SignFaceActivity scan = Robolectric.buildActivity(SignFaceActivity.class, face).setup().get();
        ZIMResponse passed = new ZIMResponse();
        passed.code = 1000;
        ZIMFacade.setNextResponse(passed);
        scan.findViewById(R.id.btn_face).performClick();
        String success = scan.getString(R.string.real_name_authentication_success);
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null
                && success.contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText())));
        assertTrue(server.state().certifies.values().stream().anyMatch(c -> "王小明".equals(c.realName)));
    }
}
