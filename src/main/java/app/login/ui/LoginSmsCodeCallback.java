/*
 * Receives the result of an SMS request and updates the SMS-code login screen, with the kind given
 * at construction choosing which request it answers. Kind 0 answers a send-code request: on
 * success it shows a toast and starts the activity's countdown timer. Any other kind answers a
 * login request: on success it stores the access token and asks for the user profile, handing over
 * a DeviceVerifier with code 11 as the follow-up. On failure, both kinds hide the progress dialog
 * and show the server's error message.
 */
package app.login.ui;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.main.activity.LoginSmsCodeActivity;
import com.cynoria.main.entity.LoginData;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.map.DeviceVerifier;
import app.utils.MiscUtils;
import prefs.SpUtils;

/**
* 短信验证码相关业务回调，处理发送验证码和登录等结果
*/
@SuppressWarnings("SpellCheckingInspection")
public final class LoginSmsCodeCallback extends RetrofitCallback {

    public final LoginSmsCodeActivity activity;
    public final int kind;

    public LoginSmsCodeCallback(LoginSmsCodeActivity activity, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * 处理请求成功回调
     * 
     * 根据kind区分不同类型的业务处理：
     * - kind=0: 发送验证码成功，显示成功提示并开始倒计时
     * - 其他: 登录成功，保存Token、获取用户资料
     * 
     * @param data 返回的数据对象
     */
    @Override
    public void onSuccess(Object data) {
        switch (kind) {
            // Hides the dialog shown by the click listener before sending, so the dialog closes
            // whether the send succeeds here or fails in onError.
            case 0: { // sendSmsCode
                String response = (String) data;
                // 隐藏进度框
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity,  "发送验证码成功！");
                // The countdown starts only when the server accepts the send, so a failed request
                // never begins a countdown.
                activity.countDownTimer.start();
                break;
            }
            default: { // smsLogin
                LoginData result = (LoginData) data;
                AppHelper.logInfo("register_success: " + result.toString());
                // 保存access_token
                String accessToken = result.getAccessToken();
                // The token is stored before the profile request starts, and the same token is
                // then passed straight to that request.
                SpUtils.saveAccessToken(activity, accessToken);
                // 获取用户资料
                MiscUtils.requestUserProfile(
                        activity,
                        result.getAccessToken(),
                        result.getImUserToken(),
                        new DeviceVerifier(11, activity)
                );
                break;
            }
        }
    }

    /**
     * 处理请求失败回调
     * 
     * 统一处理各类业务失败情况，
     * 显示错误提示信息
     * 
     * @param errorCode 错误码
     * @param data 原始数据
     * @param errorMessage 错误信息
     */
    @Override
    public void onError(int errorCode, Object data, String errorMessage) {
        // Errors are handled the same way for both kinds; only the type of the ignored data cast
        // differs.
        switch (kind) {
            case 0: { // sendSmsCode
                String response = (String) data;
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity, errorMessage);
                break;
            }
            default: { // smsLogin
                LoginData result = (LoginData) data;
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity, errorMessage);
                break;
            }
        }
    }
}
