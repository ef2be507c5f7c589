/*
 * Handles clicks for WithdrawActivity by action code: 0 opens the account picker unless it is
 * already shown, 1 validates and moves on to WithdrawDetailsActivity, 2 copies the displayed
 * maximum into the amount field, 3 finishes, and any other code opens MyWithdrawBillActivity. The
 * withdraw branch checks, in order, authentication, an account id, a positive amount and a
 * multiple of 100. It stops at the first failure with a dialog or a toast.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.math.BigDecimal;

import app.ui.dialogs.ChooseWithdrawAccountDialog;
import app.ui.dialogs.CommonTipDialogFragment;
import app.dao.Dispatcher;
import app.kickout.KickOutBanWordsItemBinding;
import app.common2.AppLog;
import app.mapengine.MapEngineUtils;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int action;
    public final WithdrawActivity activity;

    public WithdrawClickListener(WithdrawActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WithdrawActivity withdrawActivity = this.activity;
        switch (this.action) {
            case 0:
                // The picker gets the current account list and selection. The tag checked below is
                // the same tag used to show it, so a second click while it is open only logs.
                ChooseWithdrawAccountDialog dialog = new ChooseWithdrawAccountDialog(withdrawActivity, withdrawActivity.accounts, withdrawActivity.tradeAccount, new MultiActionListener(1, withdrawActivity));
                FragmentActivity hostActivity = dialog.activity;
                // Only show the dialog if it is not already showing
                if (hostActivity.getSupportFragmentManager().findFragmentByTag("ChooseWithdrawAccountDialogFragment") == null) {
                    dialog.show(hostActivity.getSupportFragmentManager(), "ChooseWithdrawAccountDialogFragment");
                    AppLog.logInfo("ChooseWithdrawAccountDialogFragment \u663e\u793a\u8c03\u7528");
                } else {
                    AppLog.logInfo("ChooseWithdrawAccountDialogFragment \u5df2\u7ecf\u663e\u793a");
                }
                return;
            case 1:
                if (!withdrawActivity.authenticated) {
                    // An unauthenticated user gets a tip dialog whose confirm action is a
                    // Dispatcher with code 6, and no further checks run.
                    new CommonTipDialogFragment(withdrawActivity, "\u63d0\u793a", "\u60a8\u8fd8\u672a\u5b9e\u540d\u8ba4\u8bc1\uff0c\u8bf7\u5148\u5b9e\u540d\u8ba4\u8bc1", "\u53bb\u8ba4\u8bc1", new Dispatcher(6, withdrawActivity)).showTip();
                    return;
                }
                // A null id stops the flow with a toast; tradeAccount itself must be non-null, or
                // this throws NullPointerException.
                if (withdrawActivity.tradeAccount.getId() == null) {
                    MapEngineUtils.showToast(withdrawActivity, "\u8bf7\u5148\u6dfb\u52a0\u63d0\u73b0\u8d26\u53f7");
                    return;
                }
                BigDecimal amount = withdrawActivity.amount;
                BigDecimal zero = BigDecimal.ZERO;
                if (amount.compareTo(zero) <= 0) {
                    MapEngineUtils.showToast(withdrawActivity, "\u8bf7\u5148\u8f93\u5165\u8981\u63d0\u73b0\u7684\u91d1\u989d");
                    return;
                }
                if (withdrawActivity.amount.compareTo(zero) > 0) {
                    // The amount must be a multiple of 100
                    if (withdrawActivity.amount.remainder(new BigDecimal("100")).compareTo(zero) != 0) {
                        MapEngineUtils.showToast(withdrawActivity, "\u63d0\u73b0\u91d1\u989d\u5fc5\u987b\u662f\u6574\u767e\u6216\u8005\u6574\u767e\u7684\u500d\u6570\uff01");
                        return;
                    }
                    Intent intent = new Intent(withdrawActivity, WithdrawDetailsActivity.class);
                    // The amount is sent in its toString form, so 300.00 keeps its scale; mType,
                    // sent a few lines below, selects the withdraw endpoint on the details screen.
                    intent.putExtra("withdrawAmount", withdrawActivity.amount.toString());
                    intent.putExtra("withdrawAccountId", withdrawActivity.tradeAccount.getId());
                    intent.putExtra("familyId", withdrawActivity.familyId);
                    intent.putExtra("mType", withdrawActivity.mType);
                    withdrawActivity.startActivity(intent);
                    return;
                }
                return;
            case 2:
                KickOutBanWordsItemBinding binding = withdrawActivity.binding;
                ((EditText) binding.transform).setText(((TextView) binding.matrixValues).getText().toString());
                return;
            case 3:
                int backState = WithdrawActivity.DEFAULT_VALUE;
                withdrawActivity.finish();
                return;
            default:
                int billState = WithdrawActivity.DEFAULT_VALUE;
                withdrawActivity.openActivity(MyWithdrawBillActivity.class);
                return;
        }
    }
}
