/*
 * Handles responses for the password screen. Action 0 is the SMS code request, and any other
 * action is the password update. Both error branches hide the progress dialog and toast the server
 * message. A successful code request starts the activity's countdown, and a successful update
 * toasts and then finishes the screen.
 */
package user.secure.listeners;

import android.content.Context;

import app.mapengine.MapEngineUtils;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.activity.secure.SetPasswordActivity;

public final class SetPasswordCallback extends RetrofitCallback {
    public final int action;
    public final SetPasswordActivity activity;

    public SetPasswordCallback(SetPasswordActivity setPasswordActivity, Context context, int action) {
        super(context);
        this.action = action;
        this.activity = setPasswordActivity;
    }

    @Override
    public final void onError(int code, Object result, String message) {
        BaseActivity baseActivity = this.activity;
        // The two branches are identical, so an error looks the same for both requests.
        switch (this.action) {
            case 0:
                baseActivity.hideProgressDialog();
                MapEngineUtils.showToast(baseActivity, message);
                return;
            default:
                baseActivity.hideProgressDialog();
                MapEngineUtils.showToast(baseActivity, message);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        SetPasswordActivity setPasswordActivity = this.activity;
        switch (this.action) {
            case 0:
                setPasswordActivity.hideProgressDialog();
                MapEngineUtils.showToast(setPasswordActivity, "发送验证码成功！");
                // The countdown starts only after the server confirms the send.
                setPasswordActivity.countdownTimer.start();
                return;
            default:
                setPasswordActivity.hideProgressDialog();
                MapEngineUtils.showToast(setPasswordActivity, "修改密码成功！");
                // Finishing returns to the previous screen without setting any result.
                setPasswordActivity.finish();
                return;
        }
    }
}
