package app.login.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.mapengine.MapEngineUtils;

import com.cynoria.main.R;
import com.cynoria.main.activity.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * Mode 0 toggles agreement, 1 forwards to the activity, 2 starts WeChat login, and any other mode
 * starts QQ login.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LoginActivity loginActivity = this.activity;
                // The agreed field, not the radio's own state, gates both third-party logins
                // below. The view is updated only to mirror it.
                if (loginActivity.defaultFlag) {
                    loginActivity.defaultFlag = false;
                    ((RadioGroup) loginActivity.binding.slot3).clearCheck();
                    return;
                } else {
                    loginActivity.defaultFlag = true;
                    ((RadioButton) loginActivity.binding.slot2).setSelected(true);
                    return;
                }
            case 1:
                this.activity.onClick(view);
                return;
            case 2:
                LoginActivity loginActivity2 = this.activity;
                // Neither social login starts until the protocol is agreed.
                if (!loginActivity2.defaultFlag) {
                    MapEngineUtils.showToast(loginActivity2, loginActivity2.getString(R.string.please_agree_protocol));
                    return;
                }
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(loginActivity2, "YOUR_WECHAT_APP_ID", true);
                // Registration happens before the install check and sendReq so requests carry the
                // app id.
                createWXAPI.registerApp("YOUR_WECHAT_APP_ID");
                if (!createWXAPI.isWXAppInstalled()) {
                    MapEngineUtils.showToast(loginActivity2, "请先安装微信，然后再登录！");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat echoes state back in its response, so the handler can match it to this
                // request.
                req.state = "wechat_login";
                createWXAPI.sendReq(req);
                return;
            default:
                LoginActivity loginActivity3 = this.activity;
                if (!loginActivity3.defaultFlag) {
                    MapEngineUtils.showToast(loginActivity3, loginActivity3.getString(R.string.please_agree_protocol));
                    return;
                }
                Tencent tencent = loginActivity3.tencent;
                if (tencent == null) {
                    MapEngineUtils.showToast(loginActivity3, "QQ登录初始化失败");
                    return;
                }
                // Any earlier QQ session is cleared before a new server-side login.
                tencent.logout(loginActivity3);
                Tencent.setIsPermissionGranted(true);
                Tencent tencent2 = loginActivity3.tencent;
                if (tencent2 != null) {
                    // The result is delivered to the activity's qqListener.
                    tencent2.loginServerSide(loginActivity3, "all", loginActivity3.qqListener);
                    return;
                }
                return;
        }
    }
}
