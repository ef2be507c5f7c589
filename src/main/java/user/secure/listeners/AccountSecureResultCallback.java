/*
 * Serves the account security page in two roles. As a data loader, it fetches invite statistics
 * again behind a progress dialog. As an activity result callback, it reads an authStatus extra
 * from a returning screen. Only a RESULT_OK result whose extra equals SUCCESS leads to a request
 * for default info, passed an ActionDispatcher bound to the same activity.
 */
package user.secure.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import api.InviteApi;

import app.common2.AppHelper;
import app.download.ActionDispatcher;
import app.media.CardUseCallback;
import app.ui.dialogs.DataLoader;
import app.utils.MiscUtils;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.secure.AccountSecureActivity;

public final class AccountSecureResultCallback
        implements ActivityResultCallback, DataLoader {
    public final AccountSecureActivity activity;

    public AccountSecureResultCallback(AccountSecureActivity accountSecureActivity) {
        this.activity = accountSecureActivity;
    }

    @Override
    public void reload() {
        BaseActivity baseActivity = this.activity;
        InviteApi inviteApi = ApiManager.getApiService(baseActivity, InviteApi.class);
        // The dialog is shown before the request is queued, so it is already visible when any
        // response arrives.
        baseActivity.showProgressDialog(baseActivity, "加载中...");
        inviteApi.getInviteStatistics().enqueue(new CardUseCallback(baseActivity, baseActivity, 19));
    }

    @Override
    public void onActivityResult(Object value) {
        Intent intent;
        // The launcher delivers an ActivityResult, so this cast holds for its results; any other
        // type would throw ClassCastException.
        ActivityResult result = (ActivityResult) value;
        AccountSecureActivity accountSecureActivity = this.activity;
        AppHelper.logInfo("处理 RealNameAuthActivity 返回的结果: " + result.getResultCode());
        // A cancelled screen or a missing data intent leaves the page unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && (intent = result.getData()) != null) {
            String stringExtra = intent.getStringExtra("authStatus");
            // The null check comes first because getStringExtra returns null when the extra is
            // absent. Any value other than exactly SUCCESS, for example a lower-case one, is
            // ignored.
            if (stringExtra != null && stringExtra.equals("SUCCESS")) {
                MiscUtils.requestDefaultInfo(accountSecureActivity, new ActionDispatcher(9, accountSecureActivity));
            }
        }
    }
}
