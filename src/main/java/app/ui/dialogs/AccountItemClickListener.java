/*
 * Click handler for one row of the withdraw-account list. An action-0 click marks the row in
 * AccountListAdapter, stores the account on ChooseWithdrawAccountDialog and on the owning
 * WithdrawActivity, refreshes the list and closes the dialog. An action-1 click opens a
 * confirmation tip instead.
 */
package app.ui.dialogs;

import android.view.View;

import com.cynoria.user.activity.WithdrawActivity;
import com.cynoria.user.entity.TradeAccount;

import v2.PayResultCallback;

public final class AccountItemClickListener implements View.OnClickListener {
    // 0 selects the account, 1 asks before deleting it
    public final int action;
    public final AccountListAdapter adapter;
    public final TradeAccount account;
    public final int position;

    /**
     * Only the parameter order picks the action: (adapter, position, account) gives 0, and
     * (adapter, account, position) gives 1.
     */
    public AccountItemClickListener(AccountListAdapter accountListAdapter, int position, TradeAccount tradeAccount) {
        this.action = 0;
        this.adapter = accountListAdapter;
        this.account = tradeAccount;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccountListAdapter accountListAdapter = this.adapter;
                int i = this.position;
                accountListAdapter.selectedIndex = i;
                TradeAccount tradeAccount = this.account;
                ChooseWithdrawAccountDialog chooseWithdrawAccountDialog = accountListAdapter.dialog;
                chooseWithdrawAccountDialog.selectedAccount = tradeAccount;
                // The dialog's owner must target a WithdrawActivity, or this cast throws
                // ClassCastException.
                WithdrawActivity withdrawActivity = (WithdrawActivity) chooseWithdrawAccountDialog.owner.target;
                withdrawActivity.tradeAccount = tradeAccount;
                withdrawActivity.updateAccountView();
                // Rebinds every row, so the check mark moves to the row at position.
                accountListAdapter.notifyDataSetChanged();
                chooseWithdrawAccountDialog.dismiss();
                return;
            default:
                // Any action other than 0 lands here. The dialog's activity hosts the tip, and the
                // callback gets the adapter, account and position.
                AccountListAdapter rowAdapter = this.adapter;
                new CommonTipDialogFragment(rowAdapter.dialog.activity, "确定删除该账号？", "删除后，该账号将不再显示", "确定", new PayResultCallback(rowAdapter, this.account, this.position, 5)).showTip();
                return;
        }
    }

    public AccountItemClickListener(AccountListAdapter accountListAdapter, TradeAccount tradeAccount, int position) {
        this.action = 1;
        this.adapter = accountListAdapter;
        this.account = tradeAccount;
        this.position = position;
    }
}
