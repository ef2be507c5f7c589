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

import java.math.BigDecimal;

import testsupport.AppTestSupport;

/** Recharging gold coins on MyGoldCoinsActivity: package, pay way, agreement, order, paid result. */
@RunWith(RobolectricTestRunner.class)
public class RechargeFlowTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        AppTestSupport.signIn(server, "13800000001");
    }

    /**
     * The server stand-in, with Retrofit handing answers to the main thread as it does on a device:
     * Retrofit picks its Android platform from the VM name when it first loads.
     */
    private static BackendServer startServer() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Text of the latest toast (the app shows its own toast layout). */
    private static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(com.cynoria.common.R.id.toast_text)).getText().toString();
    }

    @Test
    public void rechargePackagePaidByTestShowsSuccess() throws Exception {
        MyGoldCoinsActivity activity = Robolectric.buildActivity(MyGoldCoinsActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.selectedCoin != null && !activity.pendingItems.isEmpty()));
        TextView submit = activity.findViewById(R.id.tv_sure_recharge);
        submit.performClick();
        assertTrue(server.state().orders.isEmpty());
        assertEquals("请先阅读并同意用户充值协议", toast());

        ((CheckBox) activity.findViewById(R.id.radio_selected_agreement)).setChecked(true);
        submit.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.payNo != null));
        State.Order order = server.state().orders.get(activity.payNo);
        assertFalse(order.paid);
        // The first pay way (WeChat app pay) reaches the cashier; WeChat itself is not on the device.
        assertTrue(AppTestSupport.idleUntil(() -> order.paymentMode == 1));

        BigDecimal before = server.state().user(10001).coins;
        server.state().payOrder(activity.payNo);
        EventBus.getDefault().post(new PaymentResultEvent(0, true));
        assertTrue(toast(), AppTestSupport.idleUntil(() -> "支付成功".equals(toast())));
        assertEquals(before.add(BigDecimal.valueOf(order.coins)), server.state().user(10001).coins);
    }

    @Test
    public void unpaidOrderIsNotConfirmed() throws Exception {
        MyGoldCoinsActivity activity = Robolectric.buildActivity(MyGoldCoinsActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.selectedCoin != null));
        ((CheckBox) activity.findViewById(R.id.radio_selected_agreement)).setChecked(true);
        activity.<TextView>findViewById(R.id.tv_sure_recharge).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.payNo != null));
        EventBus.getDefault().post(new PaymentResultEvent(0, true));
        assertTrue(toast(), AppTestSupport.idleUntil(() -> "the order is not paid".equals(toast())));
    }
}
