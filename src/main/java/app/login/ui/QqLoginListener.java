/*
 * Receives the QQ SDK login result and turns it into a server-side third-party login. A null or
 * empty JSON response shows a failure toast. Otherwise the access token is sent as the code in a
 * LoginUserDTO, with any share channel and inviter code stored in preferences. The reply goes to a
 * RequestResultCallback in mode 0, and cancel and error only read the clock.
 */
package app.login.ui;

import android.os.SystemClock;

import app.api.LoginApi;
import app.mapengine.MapEngineUtils;
import prefs.SpUtils;

import com.cynoria.common.R;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.main.dto.LoginUserDTO;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public final class QqLoginListener extends DefaultUiListener {

    public final LoginActivity activity;

    public final LoginActivity hostActivity;

    /**
     * Both fields refer to the same activity; failure toasts use hostActivity, and the login
     * request uses activity.
     */
    public QqLoginListener(LoginActivity activity) {
        this.activity = activity;
        this.hostActivity = activity;
    }

    @Override
    public void onCancel() {
        SystemClock.elapsedRealtime();
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            MapEngineUtils.showToast(this.hostActivity, "登录失败");
            return;
        }
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject.length() == 0) {
            MapEngineUtils.showToast(this.hostActivity, "登录失败");
            return;
        }
        jsonObject.toString();
        // optString does not throw when access_token is absent, unlike getString.
        String accessToken = jsonObject.optString("access_token");
        String loadingText = this.activity.getString(R.string.login_loading);
        this.activity.showProgressDialog(this.activity, loadingText);
        if (this.activity.isFinishing() || this.activity.isDestroyed()) return;
        LoginApi api = ApiManager.getApiService(this.activity, LoginApi.class);
        LoginUserDTO dto = new LoginUserDTO();
        dto.setConnectType("QQ");
        dto.setCode(accessToken);
        String channel = SpUtils.get(this.activity, "shareChanel", "").toString();
        String inviterCode = SpUtils.get(this.activity, "shareInviterCode", "").toString();
        // Stored values default to empty when unset, and empty ones are left off the DTO.
        if (!channel.isEmpty()) dto.setShareChanel(channel);
        if (!inviterCode.isEmpty()) dto.setShareInviterCode(inviterCode);

        api.thirdPartyLogin(dto).enqueue(new RequestResultCallback(this.activity, this.activity, 0));
    }

    @Override
    public void onError(UiError error) {
        SystemClock.elapsedRealtime();
    }
}
