package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.user.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** Diamonds, coin and diamond bills, invite rewards and invite records. */
@RunWith(RobolectricTestRunner.class)
public class WalletFlowTest extends SignedInScreenTest {
    /** Rows shown by the first RecyclerView under the view. */
    private static int rows(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) view).getAdapter();
            return a == null ? 0 : a.getItemCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int n = rows(((ViewGroup) view).getChildAt(i));
                if (n > 0) return n;
            }
        }
        return 0;
    }

    private static boolean pageShowsRows(FragmentActivity activity, Class<?> fragmentClass) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f) && f.getView() != null && rows(f.getView()) > 0) return true;
        }
        return false;
    }

    @Test
    public void exchangeDiamondsToCoins() throws Exception {
        server.state().user(10001).diamonds = new BigDecimal(500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDiamondsActivity.class).putExtra("diamondBalance", "500");
        MyDiamondsActivity activity = Robolectric.buildActivity(MyDiamondsActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.tv_diamond_balance);
        assertTrue(AppTestSupport.idleUntil(() -> balance.getText().toString().contains("500")));
        activity.findViewById(R.id.ll_exchange_coins).performClick();
        String tag = "ExchangeGoldCoinDialogFragment";
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_exchange_num)).setText("100");
        AppTestSupport.dialogView(activity, tag, R.id.tv_sure_exchange).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().user(10001).diamonds.intValue() == 400
                && server.state().user(10001).coins.intValue() == 1100));
        assertTrue(AppTestSupport.idleUntil(() -> "兑换成功".equals(AppTestSupport.toast())));
        assertTrue(balance.getText().toString(), AppTestSupport.idleUntil(() -> balance.getText().toString().contains("400")));

        activity.findViewById(R.id.tv_withdraw).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mType", 0));
    }

    @Test
    public void exchangeDialogClosesWhenTheDiamondsScreenIsRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDiamondsActivity.class).putExtra("diamondBalance", "500");
        ActivityController<MyDiamondsActivity> controller = Robolectric.buildActivity(MyDiamondsActivity.class, intent).setup();
        controller.get().findViewById(R.id.ll_exchange_coins).performClick();
        AppTestSupport.dialog(controller.get(), "ExchangeGoldCoinDialogFragment");
        controller.recreate(); // rotated while the amount is being typed
        assertTrue(AppTestSupport.idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("ExchangeGoldCoinDialogFragment") == null));
        controller.get().findViewById(R.id.ll_exchange_coins).performClick();
        AppTestSupport.dialog(controller.get(), "ExchangeGoldCoinDialogFragment");
    }

    @Test
    public void exchangeDialogHighlightsSingleDigitBalance() throws Exception {
        server.state().user(10001).diamonds = new BigDecimal(8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDiamondsActivity.class).putExtra("diamondBalance", "8");
        MyDiamondsActivity activity = Robolectric.buildActivity(MyDiamondsActivity.class, intent).setup().get();
        activity.findViewById(R.id.ll_exchange_coins).performClick();
        TextView balance = (TextView) AppTestSupport.dialogView(activity, "ExchangeGoldCoinDialogFragment", R.id.tv_balance);
        Spanned text = (Spanned) balance.getText();
        assertEquals("余额：8", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, text.getSpanStart(spans[0]));
    }

    @Test
    public void coinBillShowsTodaysRecharge() throws Exception {
        String payNo = AppTestSupport.call(server, "POST", "/api/tradeRecharge/app/v1/coinRecharge/order/pay", token,
                "{\"rechargePrice\":6}").get("result").getAsString();
        server.state().payOrder(payNo);
        MyCoinBillActivity activity = Robolectric.buildActivity(MyCoinBillActivity.class).setup().get();
        // A recharge is gold-ingot income.
        ((TabLayout) activity.findViewById(R.id.tl_my_bill)).getTabAt(2).select();
        assertTrue(AppTestSupport.idleUntil(() -> pageShowsRows(activity, profile.GoldIngotFragment.class)));
    }

    @Test
    public void diamondBillExpenseTab() throws Exception {
        server.state().user(10001).diamonds = new BigDecimal(500);
        AppTestSupport.call(server, "POST", "/api/tradeWallet/app/v1/diamond/exchangeCoin", token, "{\"exchangeNum\":50}");
        MyDiamondBillActivity activity = Robolectric.buildActivity(MyDiamondBillActivity.class).setup().get();
        TabLayout tabs = activity.binding.tabLayout;
        tabs.getTabAt(1).select();
        assertTrue(AppTestSupport.idleUntil(() -> pageShowsRows(activity, profile.FlowRecordFragment.class)));
        // The expense tab writes the sign itself.
        profile.FlowRecordFragment expenses = (profile.FlowRecordFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof profile.FlowRecordFragment).findFirst().get();
        assertEquals("-￥50", ((TextView) AppTestSupport.firstRow(expenses.recyclerView).findViewById(R.id.tv_coin_num)).getText().toString());
    }

    @Test
    public void inviteRewardExchangeAndShare() throws Exception {
        server.state().user(10001).inviteBalance = new BigDecimal(50);
        InviteRewardActivity activity = Robolectric.buildActivity(InviteRewardActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.pendingReward == 50L));
        activity.findViewById(R.id.tv_invitation_exchange).performClick();
        String tag = "ExchangeGoldCoinDialogFragment";
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_exchange_num)).setText("20");
        AppTestSupport.dialogView(activity, tag, R.id.tv_sure_exchange).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().user(10001).inviteBalance.intValue() == 30
                && server.state().user(10001).coins.intValue() == 1200));

        activity.findViewById(R.id.btn_share_wechat).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().inviteShares.contains(10001L)));
    }

    @Test
    public void inviteRecordsListInvitedUsers() throws Exception {
        server.state().user(10002).inviterId = 10001L;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyInviteRewardActivity.class)
                .putExtra("isInvite", true).putExtra("inviteNum", 1);
        MyInviteRewardActivity activity = Robolectric.buildActivity(MyInviteRewardActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> rows(activity.recyclerView) == 1));
    }

    @Test
    public void anInviteRecordPageThatFailedComesOnTheNextSwipe() throws Exception {
        for (int i = 10; i < 22; i++) {   // twelve users invited by 10001, ten a page
            AppTestSupport.signIn(server, "139000000" + i);
        }
        AppTestSupport.signIn(server, "13800000001");
        server.state().users.values().stream().filter(u -> u.mobile.startsWith("139")).forEach(u -> u.inviterId = 10001L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyInviteRewardActivity.class)
                .putExtra("isInvite", true).putExtra("inviteNum", 12);
        MyInviteRewardActivity activity = Robolectric.buildActivity(MyInviteRewardActivity.class, intent).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, activity.recyclerView, 10, 12);
    }

    @Test
    public void diamondAndInviteBillPagesThatFailedComeOnTheNextSwipe() throws Exception {
        for (String wallet : new String[]{"diamond", "invite"}) {
            for (int i = 0; i < 24; i++) {   // twelve income and twelve expense records today, ten a page
                State.Bill b = new State.Bill();
                b.ownerId = 10001;
                b.wallet = wallet;
                b.desc = "bill " + i;
                b.amount = new BigDecimal(i % 2 == 0 ? 5 : -5);
                b.time = System.currentTimeMillis();
                server.state().bills.add(b);
            }
        }
        MyDiamondBillActivity diamonds = Robolectric.buildActivity(MyDiamondBillActivity.class).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, ((profile.FlowRecordListFragment) AppTestSupport.tab(diamonds, 0)).recyclerView, 10, 12);
        diamonds.binding.tabLayout.getTabAt(1).select();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, ((profile.FlowRecordFragment) AppTestSupport.tab(diamonds, 1)).recyclerView, 10, 12);
        InviteRewardActivity invites = Robolectric.buildActivity(InviteRewardActivity.class).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, ((profile.BillTabFragment) AppTestSupport.tab(invites, 0)).recyclerView, 10, 12);
        ((TabLayout) invites.findViewById(R.id.tl_my_integral_bill)).getTabAt(1).select();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, ((profile.BalanceFlowFragment) AppTestSupport.tab(invites, 1)).recyclerView, 10, 12);
    }
}
