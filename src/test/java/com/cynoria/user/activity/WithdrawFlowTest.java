package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** Withdrawing diamonds: the withdraw screen, payout accounts, the confirmation and the records. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFlowTest extends SignedInScreenTest {
    @Before
    public void setUp() throws Exception {
        server.state().user(10001).diamonds = new BigDecimal(5000);
    }

    private long addAccount() throws Exception {
        AppTestSupport.call(server, "POST", "/api/tradeAccount/app/v1/add", token,
                "{\"accountType\":2,\"account\":\"luna@pay\",\"realName\":\"Luna\",\"idCardNumber\":\"1\"}");
        return server.state().tradeAccounts.keySet().iterator().next();
    }

    private WithdrawActivity startWithdraw() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("diamondBalance", "5000").putExtra("mType", 1);
        return Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
    }

    @Test
    public void amountInHundredsOpensConfirmation() throws Exception {
        long accountId = addAccount();
        WithdrawActivity activity = startWithdraw();
        assertTrue(AppTestSupport.idleUntil(() -> activity.authenticated && activity.withdrawConfig != null
                && activity.tradeAccount.getId() != null));
        EditText amount = activity.findViewById(R.id.edit_withdraw_money);
        amount.setText("150");
        activity.findViewById(R.id.tv_sure_withdraw).performClick();
        assertEquals("提现金额必须是整百或者整百的倍数！", AppTestSupport.toast());
        amount.setText("100");
        activity.findViewById(R.id.tv_sure_withdraw).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(WithdrawDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100", next.getStringExtra("withdrawAmount"));
        assertEquals(accountId, next.getLongExtra("withdrawAccountId", 0));
    }

    @Test
    public void addPayoutAccountFromChooser() throws Exception {
        WithdrawActivity activity = startWithdraw();
        assertTrue(AppTestSupport.idleUntil(() -> activity.accounts != null));
        activity.findViewById(R.id.ll_pay_account).performClick();
        AppTestSupport.dialogView(activity, "ChooseWithdrawAccountDialogFragment", R.id.ll_use_new_card).performClick();
        String tag = "AddPayAccountDialogFragment";
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_bank_name)).setText("Bank of Test");
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_bank_number)).setText("6222000011112222");
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_bank_branch)).setText("Shenzhen");
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_real_name)).setText("Luna");
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_id_card_num)).setText("440300199001011234");
        AppTestSupport.dialogView(activity, tag, R.id.tv_sure_add).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().tradeAccounts.isEmpty()));
        State.TradeAccount added = server.state().tradeAccounts.values().iterator().next();
        assertEquals("6222000011112222", added.account);
        assertEquals(3, added.accountType);
        // Opened again, the chooser lists the new account.
        RecyclerView accounts = (RecyclerView) AppTestSupport.dialogView(activity, "ChooseWithdrawAccountDialogFragment", R.id.rv_account_list);
        assertTrue(AppTestSupport.idleUntil(() -> accounts.getAdapter().getItemCount() == 1));
        AppTestSupport.dialogView(activity, "ChooseWithdrawAccountDialogFragment", R.id.iv_close).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ChooseWithdrawAccountDialogFragment") == null);
        activity.findViewById(R.id.ll_pay_account).performClick();
        RecyclerView reopened = (RecyclerView) AppTestSupport.dialogView(activity, "ChooseWithdrawAccountDialogFragment", R.id.rv_account_list);
        assertTrue(reopened != accounts);
        assertTrue(AppTestSupport.idleUntil(() -> reopened.getAdapter().getItemCount() == 1));
    }

    @Test
    public void accountDialogsCloseWhenTheScreenIsRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("diamondBalance", "5000").putExtra("mType", 1);
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class, intent).setup();
        assertTrue(AppTestSupport.idleUntil(() -> controller.get().accounts != null));
        controller.get().findViewById(R.id.ll_pay_account).performClick();
        AppTestSupport.dialogView(controller.get(), "ChooseWithdrawAccountDialogFragment", R.id.ll_use_new_card).performClick();
        AppTestSupport.dialogView(controller.get(), "AddPayAccountDialogFragment", R.id.ll_bank_type).performClick();
        AppTestSupport.dialog(controller.get(), "ChooseAccountTypeDialogFragment");
        controller.recreate(); // rotated while a new account is being typed in
        WithdrawActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AddPayAccountDialogFragment") == null
                && activity.getSupportFragmentManager().findFragmentByTag("ChooseWithdrawAccountDialogFragment") == null
                && activity.getSupportFragmentManager().findFragmentByTag("ChooseAccountTypeDialogFragment") == null));
        activity.findViewById(R.id.ll_pay_account).performClick();
        AppTestSupport.dialogView(activity, "ChooseWithdrawAccountDialogFragment", R.id.ll_use_new_card).performClick();
        AppTestSupport.dialogView(activity, "AddPayAccountDialogFragment", R.id.ll_bank_type).performClick();
        AppTestSupport.dialog(activity, "ChooseAccountTypeDialogFragment");
    }

    @Test
    public void deletingTheChosenAccountFallsBackToTheFirst() throws Exception {
        addAccount();
        AppTestSupport.call(server, "POST", "/api/tradeAccount/app/v1/add", token,
                "{\"accountType\":2,\"account\":\"sol@pay\",\"realName\":\"Luna\",\"idCardNumber\":\"1\"}");
        WithdrawActivity activity = startWithdraw();
        assertTrue(AppTestSupport.idleUntil(() -> activity.accounts != null && activity.accounts.size() == 2));
        String tag = "ChooseWithdrawAccountDialogFragment";
        activity.findViewById(R.id.ll_pay_account).performClick();
        AppTestSupport.row((RecyclerView) AppTestSupport.dialogView(activity, tag, R.id.rv_account_list), 1).performClick();
        assertEquals("sol@pay", activity.tradeAccount.getAccount());
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) == null));
        // The chosen second account is deleted from the chooser.
        activity.findViewById(R.id.ll_pay_account).performClick();
        AppTestSupport.row((RecyclerView) AppTestSupport.dialogView(activity, tag, R.id.rv_account_list), 1)
                .findViewById(R.id.iv_pay_account_delete).performClick();
        AppTestSupport.dialog(activity, "CommonTipDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().tradeAccounts.size() == 1));
        // The screen no longer offers the deleted account: the first one left is chosen.
        assertTrue(AppTestSupport.idleUntil(() -> "luna@pay".equals(activity.tradeAccount.getAccount())));
    }

    @Test
    public void confirmWithdrawalNeedsAgreementThenApplies() throws Exception {
        long accountId = addAccount();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawDetailsActivity.class)
                .putExtra("withdrawAmount", "100").putExtra("withdrawAccountId", accountId).putExtra("mType", 1);
        WithdrawDetailsActivity activity = Robolectric.buildActivity(WithdrawDetailsActivity.class, intent).setup().get();
        View submit = activity.findViewById(R.id.tv_sure_withdraw);
        assertTrue(AppTestSupport.idleUntil(submit::hasOnClickListeners));
        submit.performClick();
        assertEquals("请先阅读并同意协议", AppTestSupport.toast());
        activity.findViewById(R.id.ll_agreement).performClick();
        submit.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().withdrawals.isEmpty()));
        assertEquals(new BigDecimal(4000), server.state().user(10001).diamonds);
        assertTrue(AppTestSupport.idleUntil(activity::isFinishing));
    }

    @Test
    public void withdrawalRecordsListed() throws Exception {
        long accountId = addAccount();
        AppTestSupport.call(server, "POST", "/api/trade/withdraw/app/v1/apply", token,
                "{\"withdrawAmount\":200,\"withdrawAccountId\":" + accountId + "}");
        MyWithdrawBillActivity activity = Robolectric.buildActivity(MyWithdrawBillActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.billAdapter.dataList.size() == 1));
        assertNotNull(activity.billAdapter.dataList.get(0));
    }

    @Test
    public void aBillPageThatFailedComesOnTheNextSwipe() throws Exception {
        long accountId = addAccount();
        for (int i = 0; i < 12; i++) {   // twelve withdrawals today, ten a page
            State.Withdrawal w = new State.Withdrawal();
            w.id = 900_000 + i;
            w.userId = 10001;
            w.accountId = accountId;
            w.type = 1;
            w.amount = w.fee = new BigDecimal(100);
            w.time = System.currentTimeMillis();
            server.state().withdrawals.add(w);
        }
        MyWithdrawBillActivity activity = Robolectric.buildActivity(MyWithdrawBillActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.billAdapter.dataList.size() == 10));
        AppTestSupport.offline(server, () -> AppTestSupport.scrollToEnd(activity.recyclerView));
        AppTestSupport.scrollToEnd(activity.recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> activity.billAdapter.dataList.size() == 12));
    }
}
