package com.caldemex.zsppay_lib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import pay.PayParams;

/** The web cashier page: loads the cashier for the pay params, hands pay-app links out, closes itself. */
@RunWith(RobolectricTestRunner.class)
public class WebCashierTest {
    @Test
    public void loadsCashierAndClosesAfterDelay() {
        PayParams params = new PayParams();
        params.sdkInfo = "order=P1";
        params.autoFinish = true;
        params.delay = 200;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSP_StartPay_Ac.class).putExtra("DATA_ZSPPAY", params);
        ZSP_StartPay_Ac page = Robolectric.buildActivity(ZSP_StartPay_Ac.class, intent).setup().get();
        String url = Shadows.shadowOf(page.webView).getLastLoadedUrl();
        assertEquals("https://qa-shouyin.caldemex.com/trx/sd/nonenativeali/auth?appId=" + page.getPackageName() + "&sdkInfo=order%3DP1", url);

        // A pay-app link from the page goes out to the app that handles it.
        Shadows.shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "alipays://platformapi/startapp?x=1");
        assertEquals("alipays://platformapi/startapp?x=1", Shadows.shadowOf(page).getNextStartedActivity().getDataString());

        assertFalse(page.isFinishing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(page.isFinishing());
    }
}
