/*
 * Dispatches clicks for MyDiamondsActivity by action code: 0 opens an exchange dialog with the
 * current diamond balance, 1 starts WithdrawActivity, 2 finishes the activity, and any other value
 * opens MyDiamondBillActivity.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.view.View;

import app.ui.dialogs.ExchangeGoldCoinDialog;

public final class MyDiamondsClickListener implements View.OnClickListener {
    public final int action;
    public final MyDiamondsActivity activity;

    public MyDiamondsClickListener(MyDiamondsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyDiamondsActivity diamondsActivity = this.activity;
        switch (action) {
            case 0:
                new ExchangeGoldCoinDialog(diamondsActivity, 1, diamondsActivity.diamondBalance, new androidx.constraintlayout.core.state.ScreenCallbacks(25, diamondsActivity)).showDialog();
                return;
            case 1:
                int withdrawState = MyDiamondsActivity.DEFAULT_TYPE;
                diamondsActivity.getClass();
                Intent intent = new Intent(diamondsActivity, WithdrawActivity.class);
                // The balance is sent as its string form, so the receiving screen gets text rather
                // than a number; diamondBalance must be non-null here or toString throws.
                intent.putExtra("diamondBalance", diamondsActivity.diamondBalance.toString());
                // Value 1 is the type that WithdrawDetailsClickListener sends to
                // TradeApi.applyWithdraw, once it reaches that screen as its mType.
                intent.putExtra("mType", 1);
                diamondsActivity.startActivity(intent);
                return;
            case 2:
                int backState = MyDiamondsActivity.DEFAULT_TYPE;
                diamondsActivity.finish();
                return;
            default:
                int billState = MyDiamondsActivity.DEFAULT_TYPE;
                diamondsActivity.openActivity(MyDiamondBillActivity.class);
                return;
        }
    }
}
