/*
 * Network callback for the forgot-password screen that closes its progress dialog and reports the
 * outcome. In both modes an error shows the server message as a toast. A mode 0 success confirms
 * the code was sent and starts the activity's countdown timer. A success in any other mode shows a
 * localized message and finishes the activity.
 */
package app.login.ui;

import android.content.Context;

import app.mapengine.MapEngineUtils;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.main.R;
import com.cynoria.main.activity.ForgetPwdActivity;

// Mode 0 handles the SMS code request, any other mode the password reset.
public final class ForgetPwdCallback extends RetrofitCallback {
    public final ForgetPwdActivity activity;
    public final int mode;

    /**
     * The context goes to the RetrofitCallback base; mode is fixed here and selects the branch in
     * both onError and onSuccess.
     */
    public ForgetPwdCallback(ForgetPwdActivity forgetPwdActivity, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.activity = forgetPwdActivity;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int code, Object result, String message) {
        switch (this.mode) {
            case 0:
                String errorString = message;
                int flag = ForgetPwdActivity.defaultFlag;
                // In mode 0 the dialog comes from ForgetPwdClickListener, which shows it before
                // enqueuing this callback, so every outcome has to hide it.
                this.activity.hideProgressDialog();
                BaseActivity baseActivity = this.activity;
                MapEngineUtils.showToast(baseActivity, errorString);
                return;
            default:
                String errorText = message;
                int defaultFlag = ForgetPwdActivity.defaultFlag;
                this.activity.hideProgressDialog();
                BaseActivity host = this.activity;
                MapEngineUtils.showToast(host, errorText);
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object result) {
        int messageId;
        switch (this.mode) {
            case 0:
                int flag = ForgetPwdActivity.defaultFlag;
                this.activity.hideProgressDialog();
                ForgetPwdActivity forgetPwdActivity = this.activity;
                MapEngineUtils.showToast(forgetPwdActivity, "发送验证码成功！");
                // The countdown starts only after a successful send; the click listener ignores
                // taps unless the button shows its idle get-code label.
                forgetPwdActivity.countdownTimer.start();
                return;
            default:
                int defaultFlag = ForgetPwdActivity.defaultFlag;
                this.activity.hideProgressDialog();
                ForgetPwdActivity resetActivity = this.activity;
                messageId = R.string.reset_password_success;
                MapEngineUtils.showToast(resetActivity, resetActivity.getString(messageId));
                // Finishing closes the reset screen once the password change is confirmed.
                resetActivity.finish();
                return;
        }
    }
}
