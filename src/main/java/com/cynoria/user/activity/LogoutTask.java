/*
 * Finishes an account-closing flow in two steps through one Runnable. Mode 0 removes the current
 * account from BaseApplication's account manager. It then posts mode 1 to the UI thread of the
 * CloseAccountActivity held as the callback's target. Mode 1 broadcasts the logout through
 * EventBus, starts the login screen and finishes the activity.
 */
package com.cynoria.user.activity;

import android.content.Intent;

import com.cynoria.common.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import app.media.CardUseCallback;
import events.LogoutEvent;

public final class LogoutTask implements Runnable {
    public final int mode;
    public final CardUseCallback callback;

    public LogoutTask(CardUseCallback cardUseCallback, int mode) {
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
                ((CloseAccountActivity) cardUseCallback.target).runOnUiThread(new LogoutTask(cardUseCallback, 1));
                return;
            default:
                cardUseCallback = this.callback;
                cardUseCallback.getClass();
                EventBus.getDefault().post("logout_login_finish");
                EventBus.getDefault().post(new LogoutEvent());
                Intent intent = new Intent();
                CloseAccountActivity closeAccountActivity = (CloseAccountActivity) cardUseCallback.target;
                // The login screen is named by a string, so no compile-time reference to its class
                // is needed. NEW_TASK together with CLEAR_TASK empties the task, so back cannot
                // return to this screen.
                intent.setClassName(closeAccountActivity, "com.cynoria.main.activity.LoginActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                closeAccountActivity.startActivity(intent);
                closeAccountActivity.finish();
                return;
        }
    }
}
