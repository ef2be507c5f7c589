/*
 * Receives replies for the SMS-code login screen, with the mode fixed at construction: 0 for the
 * verification-code request, 1 for a login, and any other value for the path logged as a
 * registration. A successful login or registration stores the access token in preferences and then
 * requests the user profile, handing the rest to a CallbackHub tagged 14. A successful code
 * request starts the activity's countdown timer. Every error path hides the progress dialog and
 * toasts the server message.
 */
package app.login.ui;

import android.content.Context;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.main.activity.LoginSmsPassActivity;
import com.cynoria.main.entity.LoginData;

import app.bridge.CallbackHub;
import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.utils.MiscUtils;
import prefs.SpUtils;

public final class LoginCallback extends RetrofitCallback {
    public final int mode;
    public final LoginSmsPassActivity activity;

    public LoginCallback(LoginSmsPassActivity activity, Context context, int requestCode) {
        super(context);
        this.mode = requestCode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        LoginSmsPassActivity self = activity;
        switch (this.mode) {
            default: {
                LoginData loginData = (LoginData) result;
                int flags = LoginSmsPassActivity.FLAG_NONE;
                AppHelper.logInfo("register_success: " + loginData.toString());
                // Saving comes before the profile request; the same access token is also passed to
                // that request directly, along with the IM user token.
                SpUtils.saveAccessToken(self, loginData.getAccessToken());
                MiscUtils.requestUserProfile(self, loginData.getAccessToken(), loginData.getImUserToken(), new CallbackHub(14, self));
                return;
            }
            case 1: {
                LoginData loginData = (LoginData) result;
                SpUtils.saveAccessToken(self, loginData.getAccessToken());
                MapEngineUtils.showToast(self, "登录成功");
                MiscUtils.requestUserProfile(self, loginData.getAccessToken(), loginData.getImUserToken(), new CallbackHub(14, self));
                return;
            }
            case 0: {
                int flags = LoginSmsPassActivity.FLAG_NONE;
                self.hideProgressDialog();
                MapEngineUtils.showToast(self, "发送验证码成功！");
                // The countdown starts only here, after a successful send, so a failed code
                // request never starts it.
                self.countDownTimer.start();
                return;
            }
        }
    }

    @Override
    public void onError(int code, Object result, String message) {
        BaseActivity self = this.activity;
        switch (this.mode) {
            case 1: {
                int flags = LoginSmsPassActivity.FLAG_NONE;
                self.hideProgressDialog();
                MapEngineUtils.showToast(self, message);
                return;
            }
            case 0: {
                int flags = LoginSmsPassActivity.FLAG_NONE;
                self.hideProgressDialog();
                MapEngineUtils.showToast(self, message);
                return;
            }
            default: {
                int flags = LoginSmsPassActivity.FLAG_NONE;
                self.hideProgressDialog();
                MapEngineUtils.showToast(self, message);
                return;
            }
        }
    }
}
