/*
 * Runs the same two-step logout as LogoutTask, but for SettingActivity. Mode 0 removes the current
 * account and posts mode 1 to the UI thread. Mode 1 posts the string event and a LogoutEvent,
 * opens the login screen in a cleared task and finishes the settings screen.
 */
package com.cynoria.user.activity;

import android.content.Intent;

import com.cynoria.common.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import app.media.CardUseCallback;
import events.LogoutEvent;

public final class SettingLogoutTask implements Runnable {
    public final int mode;
    public final CardUseCallback callback;

    public SettingLogoutTask(CardUseCallback cardUseCallback, int mode) {
        this.mode = mode;
        this.callback = cardUseCallback;
    }

    @Override
    public final void run() {
        CardUseCallback cardUseCallback;
        switch (this.mode) {
            case 0:
                cardUseCallback = this.callback;
                cardUseCallback.getClass();
                BaseApplication.accountManager.removeAccount(BaseApplication.accountManager.getCurrentAccount());
                ((SettingActivity) cardUseCallback.target).runOnUiThread(new SettingLogoutTask(cardUseCallback, 1));
                return;
            default:
                cardUseCallback = this.callback;
                cardUseCallback.getClass();
                EventBus.getDefault().post("logout_login_finish");
                EventBus.getDefault().post(new LogoutEvent());
                Intent intent = new Intent();
                SettingActivity settingActivity = (SettingActivity) cardUseCallback.target;
                intent.setClassName(settingActivity, "com.cynoria.main.activity.LoginActivity");
                // CLEAR_TASK with NEW_TASK removes the task's activities before the login screen
                // starts, so back cannot return to the settings screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                settingActivity.startActivity(intent);
                settingActivity.finish();
                return;
        }
    }
}
