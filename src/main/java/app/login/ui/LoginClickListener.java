/*
 * Click handler for the login screen, with behaviour chosen by mode. Mode 0 toggles the
 * protocol-agreement flag and its radio controls, and mode 1 forwards to the activity. Mode 2
 * starts WeChat authorization, and any other mode starts a QQ server-side login. Both third-party
 * logins refuse to run until the agreement flag is set, so the mode 0 toggle gates them. QQ
 * results arrive through the activity's qqListener.
 */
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

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public LoginClickListener(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LoginActivity loginActivity = this.activity;
                // The flag flips on each click. Going false clears the whole radio group, and
                // going true marks slot2 through setSelected rather than setChecked.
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
                LoginActivity wechatLoginActivity = this.activity;
                if (!wechatLoginActivity.defaultFlag) {
                    MapEngineUtils.showToast(wechatLoginActivity, wechatLoginActivity.getString(R.string.please_agree_protocol));
                    return;
                }
                // The SDK handle is registered with the app id before use; if WeChat is not
                // installed, a toast is shown and no request is sent.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(wechatLoginActivity, "YOUR_WECHAT_APP_ID", true);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                if (!wxApi.isWXAppInstalled()) {
                    MapEngineUtils.showToast(wechatLoginActivity, "请先安装微信，然后再登录！");
                    return;
                }
                // The request asks for the user-info scope, and the state string is echoed back
                // with the response so the reply can be matched to this request.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                wxApi.sendReq(req);
                return;
            default:
                LoginActivity qqLoginActivity = this.activity;
                if (!qqLoginActivity.defaultFlag) {
                    MapEngineUtils.showToast(qqLoginActivity, qqLoginActivity.getString(R.string.please_agree_protocol));
                    return;
                }
                Tencent tencent = qqLoginActivity.tencent;
                if (tencent == null) {
                    MapEngineUtils.showToast(qqLoginActivity, "QQ登录初始化失败");
                    return;
                }
                // Any previous QQ session is logged out before the new login. The tencent field is
                // read again afterwards and checked for null before loginServerSide is called.
                tencent.logout(qqLoginActivity);
                Tencent.setIsPermissionGranted(true);
                Tencent currentTencent = qqLoginActivity.tencent;
                if (currentTencent != null) {
                    currentTencent.loginServerSide(qqLoginActivity, "all", qqLoginActivity.qqListener);
                    return;
                }
                return;
        }
    }
}
