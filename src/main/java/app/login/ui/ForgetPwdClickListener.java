/*
 * Click handler for the forgot-password screen. Mode 0 forwards the click to the activity, and any
 * other mode validates the stored phone number and requests an SMS verification code. The request
 * is sent asynchronously with a mode 0 ForgetPwdCallback, which hides the progress dialog shown
 * here and reports the result.
 */
package app.login.ui;

import android.view.View;
import android.widget.TextView;

import app.network.api.AppApi;
import app.mapengine.MapEngineUtils;

import com.cynoria.common.network.ApiManager;
import com.cynoria.main.activity.ForgetPwdActivity;
import com.cynoria.user.R;

import java.util.HashMap;

public final class ForgetPwdClickListener implements View.OnClickListener {
    public final ForgetPwdActivity activity;
    public final int mode;

    public ForgetPwdClickListener(ForgetPwdActivity forgetPwdActivity, int mode) {
        this.mode = mode;
        this.activity = forgetPwdActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onClick(view);
                return;
            default:
                final ForgetPwdActivity forgetPwdActivity = this.activity;
                CharSequence ss = ((TextView) forgetPwdActivity.binding.secondText).getText();
                // Only request a code while the button shows its idle label (not the countdown).
                if (forgetPwdActivity.getString(R.string.get_verify_code).contentEquals(ss)) {
                    // The whole string must be 1, then a digit from 3 to 9, then nine more digits,
                    // so 11 digits in total; anything else only shows a toast.
                    if (!forgetPwdActivity.phone.matches("^[1][3-9]\\d{9}$")) {
                        MapEngineUtils.showToast(forgetPwdActivity, forgetPwdActivity.getString(com.cynoria.main.R.string.input_validate_phone));
                        return;
                    }
                    forgetPwdActivity.showProgressDialog(forgetPwdActivity, "正在发送验证码...");
                    AppApi appApi = ApiManager.getApiService(forgetPwdActivity, AppApi.class);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mobile", forgetPwdActivity.phone);
                    params.put("sceneType", 3);
                    // The activity serves as both the owner and the callback's context; the
                    // response arrives later, so this method returns right after enqueuing.
                    appApi.sendSmsCode(params).enqueue(new ForgetPwdCallback(forgetPwdActivity, forgetPwdActivity, 0));
                    return;
                }
                return;
        }
    }
}
