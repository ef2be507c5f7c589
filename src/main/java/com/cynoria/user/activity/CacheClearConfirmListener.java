/*
 * Acts on the confirm button of two settings dialogs. Mode 0 starts clearing the cache, and any
 * other mode sends a logout request to the server. Neither branch reads the dialog or the token
 * argument.
 */
package com.cynoria.user.activity;

import android.app.Dialog;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$string;

import api.UserApiService;
import app.media.CardUseCallback;
import app.media.ConfirmListener;

public final class CacheClearConfirmListener implements ConfirmListener {
    public final int mode;
    public final SettingActivity activity;

    public CacheClearConfirmListener(SettingActivity settingActivity, int mode) {
        this.mode = mode;
        this.activity = settingActivity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String token) {
        SettingActivity settingActivity;
        switch (this.mode) {
            case 0:
                settingActivity = this.activity;
                int i = SettingActivity.defaultFlag;
                // The progress dialog is shown first, on the UI thread. CacheClearTask mode 1 then
                // runs on a new thread and later posts back to hide the dialog.
                settingActivity.showProgressDialog(settingActivity, settingActivity.getString(R$string.clearing_cache));
                new Thread(new CacheClearTask(settingActivity, 1)).start();
                return;
            default:
                settingActivity = this.activity;
                int i2 = SettingActivity.defaultFlag;
                settingActivity.getClass();
                // The request is enqueued asynchronously, so this returns at once. Its reply is
                // handled by a CardUseCallback built for this activity.
                ApiManager.getApiService(settingActivity, UserApiService.class).logout().enqueue(new CardUseCallback(settingActivity, settingActivity, 10));
                return;
        }
    }
}
