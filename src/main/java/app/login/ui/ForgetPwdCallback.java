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

    public ForgetPwdCallback(ForgetPwdActivity forgetPwdActivity, Context context, int i) {
        super(context);
        this.mode = i;
        this.activity = forgetPwdActivity;
    }

    /**
     * Both modes hide the progress dialog and toast the server's message unchanged.
     */
    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int i, Object obj, String str) {
        switch (this.mode) {
            case 0:
                String errorString = str;
                int i2 = ForgetPwdActivity.defaultFlag;
                this.activity.hideProgressDialog();
                BaseActivity baseActivity = this.activity;
                MapEngineUtils.showToast(baseActivity, errorString);
                return;
            default:
                String errorString2 = str;
                int i3 = ForgetPwdActivity.defaultFlag;
                this.activity.hideProgressDialog();
                BaseActivity baseActivity2 = this.activity;
                MapEngineUtils.showToast(baseActivity2, errorString2);
                return;
        }
    }

    /**
     * Success always hides the dialog first, so it never stays open after a reply.
     */
    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object obj) {
        int i;
        switch (this.mode) {
            case 0:
                int i2 = ForgetPwdActivity.defaultFlag;
                this.activity.hideProgressDialog();
                ForgetPwdActivity forgetPwdActivity = this.activity;
                MapEngineUtils.showToast(forgetPwdActivity, "发送验证码成功！");
                // The countdown starts only after a successful send, never on error.
                forgetPwdActivity.countdownTimer.start();
                return;
            default:
                int i3 = ForgetPwdActivity.defaultFlag;
                this.activity.hideProgressDialog();
                ForgetPwdActivity forgetPwdActivity2 = this.activity;
                i = R.string.reset_password_success;
                MapEngineUtils.showToast(forgetPwdActivity2, forgetPwdActivity2.getString(i));
                // The screen closes only after a successful reset. On error it stays open with the
                // toast.
                forgetPwdActivity2.finish();
                return;
        }
    }
}
