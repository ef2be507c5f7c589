/*
 * Dispatches taps on the invite reward screen by a mode fixed at construction. The actions are
 * closing the screen, opening MyInviteRewardActivity in two variants, showing the bind-relation
 * dialog, and opening the rules page. The rest are opening WithdrawActivity, showing
 * ExchangeGoldCoinDialog, and sharing. It reads inviteStatistics and pendingReward from
 * InviteRewardActivity. The two dialogs are given an InviteRewardInsetsListener, whose callbacks
 * reload the invite data.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.view.View;

import com.cynoria.common.AgreementActivity;
import com.cynoria.common.network.ApiManager;

import api.InviteApi;
import app.live.dialog.ModalDialogFragment;
import app.ui.dialogs.ExchangeGoldCoinDialog;
import loader.AssetModelLoader;

import java.math.BigDecimal;
import java.util.HashMap;

public final class InviteRewardClickListener implements View.OnClickListener {
    public final int mode;
    public final InviteRewardActivity activity;

    public InviteRewardClickListener(InviteRewardActivity inviteRewardActivity, int mode) {
        this.mode = mode;
        this.activity = inviteRewardActivity;
    }

    @Override
    public final void onClick(View v) {
        InviteRewardActivity inviteRewardActivity;
        switch (this.mode) {
            case 0:
                inviteRewardActivity = this.activity;
                int finishDefault = InviteRewardActivity.defaultValue;
                inviteRewardActivity.finish();
                return;
            case 1:
                inviteRewardActivity = this.activity;
                int recordsDefault = InviteRewardActivity.defaultValue;
                inviteRewardActivity.getClass();
                // Mode 1 opens MyInviteRewardActivity with isInvite false and no count. Mode 2
                // opens it with true and the inviter number from inviteStatistics.
                Intent intent = new Intent(inviteRewardActivity, MyInviteRewardActivity.class);
                intent.putExtra("isInvite", false);
                inviteRewardActivity.startActivity(intent);
                return;
            case 2:
                inviteRewardActivity = this.activity;
                int invitesDefault = InviteRewardActivity.defaultValue;
                inviteRewardActivity.getClass();
                Intent inviteIntent = new Intent(inviteRewardActivity, MyInviteRewardActivity.class);
                inviteIntent.putExtra("isInvite", true);
                inviteIntent.putExtra("inviteNum", inviteRewardActivity.inviteStatistics.getInviterNumber());
                inviteRewardActivity.startActivity(inviteIntent);
                return;
            case 3:
                inviteRewardActivity = this.activity;
                // The bind dialog is shown only while inviteStatistics reports no binding. Once
                // bound, the tap does nothing.
                if (!inviteRewardActivity.inviteStatistics.isBinding()) {
                    new ModalDialogFragment(inviteRewardActivity, new InviteRewardInsetsListener(inviteRewardActivity)).showBindRelationDialog();
                    return;
                }
                return;
            case 4:
                inviteRewardActivity = this.activity;
                int rulesDefault = InviteRewardActivity.defaultValue;
                inviteRewardActivity.getClass();
                Intent rulesIntent = new Intent(inviteRewardActivity, AgreementActivity.class);
                // The url extra carries the setting name INVITER_RULE_SETTING rather than a web
                // address, alongside a fixed title.
                rulesIntent.putExtra("url", "INVITER_RULE_SETTING");
                rulesIntent.putExtra("title", "邀请收益规则");
                inviteRewardActivity.startActivity(rulesIntent);
                return;
            case 5:
                inviteRewardActivity = this.activity;
                int withdrawDefault = InviteRewardActivity.defaultValue;
                inviteRewardActivity.getClass();
                Intent withdrawIntent = new Intent(inviteRewardActivity, WithdrawActivity.class);
                // pendingReward is passed as its decimal string, for example 1500 becomes "1500",
                // with mType 3 alongside.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(inviteRewardActivity.pendingReward);
                withdrawIntent.putExtra("diamondBalance", stringBuilder.toString());
                withdrawIntent.putExtra("mType", 3);
                inviteRewardActivity.startActivity(withdrawIntent);
                return;
            case 6:
                inviteRewardActivity = this.activity;
                // The exchange dialog opens only for a positive pending reward, and zero or a
                // negative amount does nothing. The amount is passed as a BigDecimal of the same
                // value.
                if (inviteRewardActivity.pendingReward.longValue() > 0) {
                    new ExchangeGoldCoinDialog(inviteRewardActivity, 3, new BigDecimal(inviteRewardActivity.pendingReward.longValue()), new InviteRewardInsetsListener(inviteRewardActivity)).showDialog();
                    return;
                }
                return;
            // Mode 7 and any other unmatched value land here.
            default:
                inviteRewardActivity = this.activity;
                int shareDefault = InviteRewardActivity.defaultValue;
                inviteRewardActivity.getClass();
                // ShareInviteTask mode 0 runs on a new thread because it downloads the share icon.
                // The share is also reported to the server with shareChannel 1, whatever the
                // outcome of the share itself.
                new Thread(new ShareInviteTask(inviteRewardActivity, 0)).start();
                InviteApi inviteApi = ApiManager.getApiService(inviteRewardActivity, InviteApi.class);
                HashMap<String, Object> params = new HashMap<>();
                params.put("shareChannel", Integer.valueOf(1));
                inviteApi.shareInviter(params).enqueue(new AssetModelLoader(7));
                return;
        }
    }
}
