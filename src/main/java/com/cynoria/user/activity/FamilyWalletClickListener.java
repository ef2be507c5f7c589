/*
 * Tab click handler for FamilyWalletDetailsActivity: type 0 selects tab 1, and any other type, not
 * only 1, selects tab 2.
 */
package com.cynoria.user.activity;

import android.view.View;

public final class FamilyWalletClickListener implements View.OnClickListener {
    public final int type;
    public final FamilyWalletDetailsActivity activity;

    public FamilyWalletClickListener(FamilyWalletDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.selectTab(1);
                break;
            default:
                activity.selectTab(2);
                break;
        }
    }
}
