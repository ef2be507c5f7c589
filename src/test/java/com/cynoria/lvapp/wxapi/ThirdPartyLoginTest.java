package com.cynoria.lvapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.main.R;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.main.activity.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;
import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** WeChat and QQ sign-in: the SDK's answer exchanged with the server for an app login, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends ServerTest {
    @Test
    public void weChatCodeSignsInToMain() throws Exception {
        server.state().connectCodes.put("wx-code-1", "wx-openid-1");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        Intent next = AppTestSupport.nextStarted(entry);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        long id = server.state().connectAccounts.get("WECHAT:wx-openid-1");
        assertEquals(id, (long) SpUtils.getUser(entry).getId());
    }

    @Test
    public void qqNeedsAgreementThenSignsInToMain() throws Exception {
        server.state().connectCodes.put("qq-token-1", "qq-openid-1");
        Tencent.setLoginResult(new JSONObject().put("access_token", "qq-token-1"));
        LoginActivity hub = Robolectric.buildActivity(LoginActivity.class).setup().get();
        hub.findViewById(R.id.wl_ll_qq_login).performClick();
        assertTrue(server.state().connectCodes.containsKey("qq-token-1"));
        hub.findViewById(R.id.radio_selected_agreement).performClick();
        hub.findViewById(R.id.wl_ll_qq_login).performClick();
        Intent next = AppTestSupport.nextStarted(hub);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.state().connectAccounts.containsKey("QQ:qq-openid-1"));
    }

}
