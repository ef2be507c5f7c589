package com.cynoria.lvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.lvapp.activity.SplashActivity;
import com.cynoria.lvapp.wxapi.WXEntryActivity;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.main.activity.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.umlink.UMLinkListener;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;

/** Where the start leads: privacy refusal, and the advert screen's skip to main (stored user) or login. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest extends ServerTest {
    @Test
    public void refusingPrivacyStoresNoConsent() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.dialogView(splash, "PrivacyHintDialog", R.id.tv_disagree).performClick();
        // Refusing stores no consent; the start still goes on to the open-screen config.
        Intent next = AppTestSupport.nextStarted(splash);
        assertEquals(AdvActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.getSharedPreferences("app_prefs", 0).getBoolean("is_first_login", true));
        assertFalse(splash.getSharedPreferences("app_prefs", 0).getBoolean("has_agreed_to_privacy", false));
    }

    @Test
    public void storedUserSkipsAdvertToMain() throws Exception {
        AppTestSupport.signIn(server, "13800000001");
        AdvActivity adv = Robolectric.buildActivity(AdvActivity.class).setup().get();
        adv.findViewById(R.id.mTvSkipAd).performClick();
        Intent next = AppTestSupport.nextStarted(adv);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(adv.isFinishing());
    }

    @Test
    public void noStoredUserGoesToLogin() throws Exception {
        AdvActivity adv = Robolectric.buildActivity(AdvActivity.class).setup().get();
        adv.findViewById(R.id.mTvSkipAd).performClick();
        Intent next = AppTestSupport.nextStarted(adv);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void linkInviterIsSentWithWeChatSignUp() throws Exception {
        splashSeen();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://live-api.example/link/invite"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // What the link service hands back for the link: the inviter's code and the share channel.
        HashMap<String, String> params = new HashMap<>();
        params.put("shareInviterCode", server.state().user(10002).inviteCode);
        params.put("shareChanel", "wechat");
        ((UMLinkListener) splash.deepLinkCallback).onLink("/invite", params);
        server.state().connectCodes.put("wx-code-2", "wx-openid-2");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-2";
        entry.onResp(resp);
        assertTrue(AppTestSupport.idleUntil(() -> server.state().connectAccounts.containsKey("WECHAT:wx-openid-2")
                && server.state().user(server.state().connectAccounts.get("WECHAT:wx-openid-2")).inviterId != null));
        long id = server.state().connectAccounts.get("WECHAT:wx-openid-2");
        assertEquals(Long.valueOf(10002L), server.state().user(id).inviterId);
    }

    /** A later start: privacy already agreed. */
    private static void splashSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit()
                .putBoolean("is_first_login", false).putBoolean("has_agreed_to_privacy", true).commit();
    }

}
