package com.cynoria.lvapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cynoria.common.entity.PaymentResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Results WeChat hands back to the app: a share result, a payment result. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbacksTest {

    public static class PaymentSubscriber {
        public final List<PaymentResultEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PaymentResultEvent event) {
            events.add(event);
        }
    }

    @Test
    public void shareResultShowsToastAndCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.cynoria.common.R.id.toast_text);
        assertEquals("分享成功", text.getText().toString());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payResultIsPostedOnEventBus() {
        PaymentSubscriber subscriber = new PaymentSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            entry.onResp(resp);
            assertEquals(1, subscriber.events.size());
            assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, subscriber.events.get(0).getErrCode());
            assertEquals(false, subscriber.events.get(0).isPaymentSuccess());
            assertTrue(entry.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
