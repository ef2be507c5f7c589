package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import backend.BackendServer;
import backend.State;

import com.cynoria.common.entity.PaymentResultEvent;
import com.cynoria.user.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import app.media.NumberFormatUtils;

import testsupport.AppTestSupport;

/** Recharging gold coins on MyGoldCoinsActivity: package, pay way, agreement, order, paid result. */
@RunWith(RobolectricTestRunner.class)
public class RechargeFlowTest {
    private BackendServer server;
    private ActivityController<MyGoldCoinsActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        // Leaving the screen ends its subscription to payment results.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void rechargePackagePaidByTestShowsSuccess() throws Exception {
        controller = Robolectric.buildActivity(MyGoldCoinsActivity.class).setup();
        MyGoldCoinsActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.selectedCoin != null && !activity.pendingItems.isEmpty()));
        TextView submit = activity.findViewById(R.id.tv_sure_recharge);
        submit.performClick();
        assertTrue(server.state().orders.isEmpty());
        assertEquals("请先阅读并同意用户充值协议", ScreenTestSupport.toast());

        ((CheckBox) activity.findViewById(R.id.radio_selected_agreement)).setChecked(true);
        submit.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.payNo != null));
        State.Order order = server.state().orders.get(activity.payNo);
        assertFalse(order.paid);
        // The first pay way (WeChat app pay) reaches the cashier; WeChat itself is not on the device.
        assertTrue(AppTestSupport.idleUntil(() -> order.paymentMode == 1));

        BigDecimal before = server.state().user(10001).goldIngots;
        server.state().payOrder(activity.payNo);
        EventBus.getDefault().post(new PaymentResultEvent(0, true));
        assertTrue(AppTestSupport.idleUntil(() -> "支付成功".equals(ScreenTestSupport.toast())));
        // The screen shows the gold-ingot balance the paid order raised.
        BigDecimal after = before.add(BigDecimal.valueOf(order.coins));
        assertEquals(after, server.state().user(10001).goldIngots);
        TextView balance = activity.findViewById(R.id.tv_gold_coins_balance);
        assertTrue(AppTestSupport.idleUntil(() -> NumberFormatUtils.formatBigAmount(after).equals(balance.getText().toString())));
    }

    @Test
    public void unpaidOrderIsNotConfirmed() throws Exception {
        controller = Robolectric.buildActivity(MyGoldCoinsActivity.class).setup();
        MyGoldCoinsActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.selectedCoin != null));
        ((CheckBox) activity.findViewById(R.id.radio_selected_agreement)).setChecked(true);
        activity.<TextView>findViewById(R.id.tv_sure_recharge).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.payNo != null));
        EventBus.getDefault().post(new PaymentResultEvent(0, true));
        assertTrue(AppTestSupport.idleUntil(() -> "the order is not paid".equals(ScreenTestSupport.toast())));
    }
}
