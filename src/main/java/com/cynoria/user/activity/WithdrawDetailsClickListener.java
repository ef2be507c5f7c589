/*
 * Handles clicks on the withdraw confirmation screen. Action 0 toggles the agreement flag and its
 * check icon. Any other action submits the withdrawal once agreement is given, picks the API call
 * by mType, and passes the response to WithdrawDetailsCallback with code 1.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.ImageView;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import java.util.HashMap;

import api.FamilyApi;
import api.TradeApi;
import app.mapengine.MapEngineUtils;

public final class WithdrawDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final WithdrawDetailsActivity activity;

    public WithdrawDetailsClickListener(WithdrawDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WithdrawDetailsActivity detailsActivity = this.activity;
        switch (this.action) {
            case 0:
                boolean checked = detailsActivity.agreed;
                // The flag is flipped first, and the icon follows the old value: unchecked before
                // means checked now.
                detailsActivity.agreed = !checked;
                if (!checked) {
                    ((ImageView) detailsActivity.binding.iconView).setImageResource(R.mipmap.ic_checked4);
                    return;
                } else {
                    ((ImageView) detailsActivity.binding.iconView).setImageResource(R.mipmap.ic_unchecked4);
                    return;
                }
            default:
                // Submitting without agreement shows a toast and sends no request.
                if (!detailsActivity.agreed) {
                    MapEngineUtils.showToast(detailsActivity.getApplicationContext(), "\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u534f\u8bae");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                // The map keys match the extra names that WithdrawClickListener puts on the intent
                // for this screen.
                params.put("withdrawAmount", detailsActivity.withdrawAmount);
                params.put("withdrawAccountId", detailsActivity.withdrawAccountId);
                // Type 2 withdraws through the family API, type 1 and others through the trade API
                int type = detailsActivity.mType;
                (type == 2 ? ApiManager.getApiService(detailsActivity, FamilyApi.class).applyFamilyWithdraw(params)
                        : type == 1 ? ApiManager.getApiService(detailsActivity, TradeApi.class).applyWithdraw(params)
                        : ApiManager.getApiService(detailsActivity, TradeApi.class).applyInviteWithdraw(params)).enqueue(new WithdrawDetailsCallback(detailsActivity, detailsActivity, 1));
                return;
        }
    }
}
