/*
 * Receives two network replies of the invite-reward screen, and the constructor's mode decides
 * which one: mode 0 is the invite statistics and any other mode is the share parameters.
 * Statistics fill the income, invite count and balance texts and keep the balance as the
 * activity's pendingReward. They also switch the superior area between a bound and an unbound
 * look, and the progress dialog closes after that. Share parameters are only stored on the
 * activity.
 */
package com.cynoria.user.activity;

import android.graphics.Color;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.R;
import com.cynoria.user.entity.InviteStatistics;
import com.cynoria.user.entity.ShareParams;

import app.mapengine.MapEngineUtils;
import app.media.NumberFormatUtils;

public final class InviteRewardCallback extends RetrofitCallback {
    /**
     * Decides which reply type this instance casts its result to, in both onError and onSuccess.
     */
    public final int mode;
    public final InviteRewardActivity activity;

    public InviteRewardCallback(InviteRewardActivity activity, InviteRewardActivity context, int mode) {
        super(context);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, Object result, String message) {
        switch (this.mode) {
            // Only the statistics request closes the progress dialog and shows the server message
            // on error; a failed share-parameter request produces no visible change.
            case 0:
                InviteStatistics inviteStatistics = (InviteStatistics) result;
                int defaultValue = InviteRewardActivity.defaultValue;
                InviteRewardActivity inviteRewardActivity = this.activity;
                inviteRewardActivity.hideProgressDialog();
                MapEngineUtils.showToast(inviteRewardActivity.getApplicationContext(), message);
                return;
            default:
                ShareParams shareParams = (ShareParams) result;
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                InviteStatistics inviteStatistics = (InviteStatistics) result;
                InviteRewardActivity inviteRewardActivity = this.activity;
                // The whole statistics object is kept on the activity as well as shown.
                inviteRewardActivity.inviteStatistics = inviteStatistics;
                inviteRewardActivity.binding.incomeText.setText(String.valueOf(inviteStatistics.getInviterIncome()));
                inviteRewardActivity.binding.numberText.setText(String.valueOf(inviteStatistics.getInviterNumber()));
                // Only the balance goes through formatAmount; income and invite count are shown
                // with String.valueOf.
                String formattedBalance = NumberFormatUtils.formatAmount(inviteStatistics.getInviterBalance());
                inviteRewardActivity.binding.balanceText.setText(formattedBalance);
                // pendingReward keeps the raw balance value, not the formatted display text.
                inviteRewardActivity.pendingReward = inviteStatistics.getInviterBalance();
                // A bound user sees the superior's nickname in black at 14 sp; an unbound one sees
                // a blue 16 sp bind prompt and the no-superior label.
                if (inviteStatistics.isBinding()) {
                    inviteRewardActivity.binding.superiorName.setText(inviteStatistics.getUpperNickName());
                    inviteRewardActivity.binding.superiorName.setTextSize(14.0f);
                    inviteRewardActivity.binding.superiorName.setTextColor(Color.parseColor("#000000"));
                    inviteRewardActivity.binding.superiorLabel.setText(R.string.my_superior);
                } else {
                    inviteRewardActivity.binding.superiorName.setText(R.string.click_to_bind);
                    inviteRewardActivity.binding.superiorName.setTextSize(16.0f);
                    inviteRewardActivity.binding.superiorName.setTextColor(Color.parseColor("#4d85ff"));
                    inviteRewardActivity.binding.superiorLabel.setText(R.string.no_superior_at_the_moment);
                }
                // The dialog closes only after every view has been set.
                inviteRewardActivity.hideProgressDialog();
                return;
            default:
                ShareParams shareParams = (ShareParams) result;
                // A null share body keeps whatever shareParams the activity already held.
                if (shareParams != null) {
                    this.activity.shareParams = shareParams;
                    return;
                }
                return;
        }
    }
}
