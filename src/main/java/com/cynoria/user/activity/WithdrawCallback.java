/*
 * Receives two WithdrawActivity results by action code. Code 0 brings a WithdrawConfig, used to
 * compute and show the maximum withdrawable amount and to load the config's HTML description into
 * a WebView. Any other code brings the trade account list and selects its first entry. Both
 * failure paths only show the server message as a toast.
 */
package com.cynoria.user.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.TradeAccount;
import com.cynoria.user.entity.WithdrawConfig;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

import app.mapengine.MapEngineUtils;

public final class WithdrawCallback extends RetrofitCallback {
    public final int action;
    public final WithdrawActivity activity;

    public WithdrawCallback(WithdrawActivity activity, WithdrawActivity context, int action) {
        super(context);
        this.action = action;
        this.activity = activity;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int code, Object data, String message) {
        switch (this.action) {
            case 0:
                WithdrawConfig withdrawConfig = (WithdrawConfig) data;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), message);
                return;
            default:
                List list = (List) data;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), message);
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object data) {
        switch (this.action) {
            case 0:
                WithdrawConfig withdrawConfig = (WithdrawConfig) data;
                WithdrawActivity withdrawActivity = this.activity;
                withdrawActivity.withdrawConfig = withdrawConfig;
                // Only whole units are kept: the diamond balance is divided by the exchange ratio
                // at scale 0 with RoundingMode.DOWN, so a balance of 1050 with ratio 100 gives 10.
                // A ratio of zero makes divide throw ArithmeticException.
                BigDecimal maxAmount = withdrawActivity.diamondBalance.divide(new BigDecimal(withdrawActivity.withdrawConfig.getExchangeRatio()), 0, RoundingMode.DOWN);
                withdrawActivity.maxAmount = maxAmount;
                ((TextView) withdrawActivity.binding.matrixValues).setText((maxAmount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : maxAmount.stripTrailingZeros()).toPlainString());
                ((WebView) withdrawActivity.binding.owner).loadData(withdrawActivity.withdrawConfig.getWithdrawDesc(), "text/html", "utf-8");
                return;
            default:
                List list = (List) data;
                WithdrawActivity accountActivity = this.activity;
                accountActivity.accounts = list;
                // An empty list leaves tradeAccount as it was and skips the view update.
                if (!list.isEmpty()) {
                    accountActivity.tradeAccount = (TradeAccount) accountActivity.accounts.get(0);
                    accountActivity.updateAccountView();
                    return;
                }
                return;
        }
    }
}
