package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import cashier.CashierHost;

import com.caldemex.sdk.minipay.funtion.MNInitActivity;
import com.caldemex.zsppay_lib.common.ZSP_StartPay_Ac;
import com.cynoria.common.entity.PaymentResultEvent;
import com.cynoria.lvapp.wxapi.WXEntryActivity;
import com.cynoria.user.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import app.media.NumberFormatUtils;
import payprefs.PayPreferences;
import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** Recharging gold coins on MyGoldCoinsActivity: package, pay way, agreement, order, and each pay way's answer. */
@RunWith(RobolectricTestRunner.class)
public class RechargeFlowTest extends SignedInScreenTest {
    private ActivityController<MyGoldCoinsActivity> controller;

    @After
    public void tearDown() {
        // Leaving the screen ends its subscription to payment results.
        controller.pause().stop().destroy();
    }

    /** Opens the screen, picks the pay way in that row, accepts the agreement and buys the first package. */
    private MyGoldCoinsActivity recharge(int payWayRow) throws Exception {
        controller = Robolectric.buildActivity(MyGoldCoinsActivity.class).setup();
        MyGoldCoinsActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.selectedCoin != null && activity.pendingItems.size() == 3));
        AppTestSupport.row(activity.findViewById(R.id.rv_pay_way), payWayRow).performClick();
        ((CheckBox) activity.findViewById(R.id.radio_selected_agreement)).setChecked(true);
        activity.<TextView>findViewById(R.id.tv_sure_recharge).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.payNo != null));
        return activity;
    }

    private String balance(MyGoldCoinsActivity activity) {
        return activity.<TextView>findViewById(R.id.tv_gold_coins_balance).getText().toString();
    }

    @Test
    public void rechargePackagePaidByTestShowsSuccess() throws Exception {
        controller = Robolectric.buildActivity(MyGoldCoinsActivity.class).setup();
        MyGoldCoinsActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.selectedCoin != null && !activity.pendingItems.isEmpty()));
        TextView submit = activity.findViewById(R.id.tv_sure_recharge);
        submit.performClick();
        assertTrue(server.state().orders.isEmpty());
        assertEquals("请先阅读并同意用户充值协议", AppTestSupport.toast());

        ((CheckBox) activity.findViewById(R.id.radio_selected_agreement)).setChecked(true);
        submit.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.payNo != null));
        State.Order order = server.state().orders.get(activity.payNo);
        assertFalse(order.paid);
        // The first pay way (WeChat app pay) reaches the cashier; WeChat itself is not on the device.
        assertTrue(AppTestSupport.idleUntil(() -> order.paymentMode == 1 && "微信支付注册失败".equals(AppTestSupport.toast())));

        BigDecimal before = server.state().user(10001).goldIngots;
        server.state().payOrder(activity.payNo);
        EventBus.getDefault().post(new PaymentResultEvent(0, true));
        assertTrue(AppTestSupport.idleUntil(() -> "支付成功".equals(AppTestSupport.toast())));
        // The screen shows the gold-ingot balance the paid order raised.
        BigDecimal after = before.add(BigDecimal.valueOf(order.coins));
        assertEquals(after, server.state().user(10001).goldIngots);
        assertTrue(AppTestSupport.idleUntil(() -> NumberFormatUtils.formatBigAmount(after).equals(balance(activity))));
    }

    @Test
    public void unpaidOrderIsNotConfirmed() throws Exception {
        recharge(0);
        // The screen has the order's answer (WeChat is not on the device) before the pay answer comes.
        assertTrue(AppTestSupport.idleUntil(() -> "微信支付注册失败".equals(AppTestSupport.toast())));
        EventBus.getDefault().post(new PaymentResultEvent(0, true));
        assertTrue(AppTestSupport.idleUntil(() -> "the order is not paid".equals(AppTestSupport.toast())));
    }

    @Test
    public void weChatPayCancelledInWeChatShowsCancel() throws Exception {
        MyGoldCoinsActivity activity = recharge(0);
        assertTrue(AppTestSupport.idleUntil(() -> server.state().orders.get(activity.payNo).paymentMode == 1));
        // The screen has the order's answer (WeChat is not on the device) before WeChat answers.
        assertTrue(AppTestSupport.idleUntil(() -> "微信支付注册失败".equals(AppTestSupport.toast())));
        // WeChat hands its pay answer to WXEntryActivity, which broadcasts it to the waiting screen.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        assertTrue(AppTestSupport.idleUntil(() -> "支付已取消".equals(AppTestSupport.toast())));
    }

    @Test
    public void alipayAnswersNotPaid() throws Exception {
        MyGoldCoinsActivity activity = recharge(1);
        State.Order order = server.state().orders.get(activity.payNo);
        // The server's order string goes to the Alipay SDK, which cannot pay on this device.
        assertTrue(AppTestSupport.idleUntil(() -> order.paymentMode == 2));
        assertTrue(AppTestSupport.idleUntil(() -> "支付失败".equals(AppTestSupport.toast())));
        assertFalse(order.paid);
    }

    @Test
    public void miniProgramWithoutWeChatAnswersNotPaid() throws Exception {
        MyGoldCoinsActivity activity = recharge(2);
        Intent launch = AppTestSupport.nextStarted(activity);
        assertEquals(MNInitActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(PayPreferences.INSTANCE.getRequestParams().getPayInfo().contains(activity.payNo));
        // No WeChat on the device: the launch page closes and the screen hears why.
        Robolectric.buildActivity(MNInitActivity.class, launch).setup().pause().stop().destroy();
        assertTrue(AppTestSupport.idleUntil(() -> "支付失败: 请安装手机微信".equals(AppTestSupport.toast())));
        assertFalse(server.state().orders.get(activity.payNo).paid);
    }

    /** WeChat hands the mini program's answer to WXEntryActivity, once the screen has opened the launch page for its order. */
    private static void miniProgramAnswers(MyGoldCoinsActivity activity, String extMsg) throws Exception {
        assertEquals(MNInitActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = extMsg;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void miniProgramAnswersReachTheScreen() throws Exception {
        MyGoldCoinsActivity activity = recharge(2);
        assertTrue(AppTestSupport.idleUntil(() -> server.state().orders.get(activity.payNo).paymentMode == 4));
        miniProgramAnswers(activity, "{\"code\":\"10002\"}");
        assertTrue(AppTestSupport.idleUntil(() -> "支付已取消".equals(AppTestSupport.toast())));
        // An answer that is not JSON cannot be read.
        activity.<TextView>findViewById(R.id.tv_sure_recharge).performClick();
        miniProgramAnswers(activity, "paid");
        assertTrue(AppTestSupport.idleUntil(() -> "支付失败: 服务异常，请重新调用".equals(AppTestSupport.toast())));

        activity.<TextView>findViewById(R.id.tv_sure_recharge).performClick();
        String first = activity.payNo;
        assertTrue(AppTestSupport.idleUntil(() -> !first.equals(activity.payNo) && server.state().orders.get(activity.payNo).paymentMode == 4));
        server.state().payOrder(activity.payNo);
        miniProgramAnswers(activity, "{\"code\":\"10000\"}");
        assertTrue(AppTestSupport.idleUntil(() -> "支付成功".equals(AppTestSupport.toast())));
        String paid = NumberFormatUtils.formatBigAmount(server.state().user(10001).goldIngots);
        assertTrue(AppTestSupport.idleUntil(() -> paid.equals(balance(activity))));
    }

    @Test
    public void webCashierOpensTheOrdersPayPage() throws Exception {
        CashierHost cashier = CashierHost.start(0);
        try {
            SpUtils.put(RuntimeEnvironment.getApplication(), "localCashierURL", cashier.url());
            server.state().cashierPayType = "ALIPAY";
            MyGoldCoinsActivity activity = recharge(2);
            Intent open = AppTestSupport.nextStarted(activity);
            assertEquals(ZSP_StartPay_Ac.class.getName(), open.getComponent().getClassName());
            String sdkInfo = cashier.payments.keySet().iterator().next();
            assertTrue(cashier.payments.get(sdkInfo).contains(activity.payNo));

            ActivityController<ZSP_StartPay_Ac> page = Robolectric.buildActivity(ZSP_StartPay_Ac.class, open).setup();
            assertEquals(cashier.url() + "/trx/sd/nonenativeali/auth?appId=" + activity.getPackageName() + "&sdkInfo=" + sdkInfo,
                    Shadows.shadowOf(page.get().webView).getLastLoadedUrl());
            assertEquals("页面打开", AppTestSupport.toast());
            // Leaving the cashier unpaid: back on the recharge screen, the order stays unpaid.
            page.pause().stop().destroy();
            assertEquals("页面关闭", AppTestSupport.toast());
            assertFalse(server.state().orders.get(activity.payNo).paid);
        } finally {
            cashier.stop();
        }
    }
}
