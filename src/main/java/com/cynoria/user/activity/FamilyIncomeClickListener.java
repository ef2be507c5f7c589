/*
 * Click handler for the family income screen: types 0 to 3 each select one income category on the
 * activity, and any other type opens a gold-coin exchange dialog built from the activity's current
 * income.
 */
package com.cynoria.user.activity;

import android.view.View;

import app.ui.dialogs.ExchangeGoldCoinDialog;

public final class FamilyIncomeClickListener implements View.OnClickListener {
    public final int type;
    public final FamilyIncomeActivity activity;

    public FamilyIncomeClickListener(FamilyIncomeActivity familyIncomeActivity, int type) {
        this.type = type;
        this.activity = familyIncomeActivity;
    }

    @Override
    public final void onClick(View view) {
        FamilyIncomeActivity familyIncomeActivity = this.activity;
        switch (this.type) {
            // The selected category is always the type plus one, so type 2 calls selectType(3).
            case 0:
                int i = FamilyIncomeActivity.DEFAULT_INT;
                familyIncomeActivity.selectType(1);
                return;
            case 1:
                int i2 = FamilyIncomeActivity.DEFAULT_INT;
                familyIncomeActivity.selectType(2);
                return;
            case 2:
                int i3 = FamilyIncomeActivity.DEFAULT_INT;
                familyIncomeActivity.selectType(3);
                return;
            case 3:
                int i4 = FamilyIncomeActivity.DEFAULT_INT;
                familyIncomeActivity.selectType(4);
                return;
            default:
                // The dialog gets mode 2, the income value read at click time, and a
                // ScreenCallbacks with code 17 that carries the activity.
                ExchangeGoldCoinDialog exchangeGoldCoinDialog = new ExchangeGoldCoinDialog(familyIncomeActivity, 2, familyIncomeActivity.income, new androidx.constraintlayout.core.state.ScreenCallbacks(17, familyIncomeActivity));
                exchangeGoldCoinDialog.showDialog();
                return;
        }
    }
}
