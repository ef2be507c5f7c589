/*
 * Receives the results WeChat hands back to the app and routes each one by kind: WeChat sign-in, a
 * type-5 response that is rebroadcast as an intent, a type-19 response and a type-4 request that
 * are passed to MNWXHandleInst, and message-send results that are shown as toasts. onCreate and
 * onNewIntent both give the incoming intent to the shared wxApi, which calls back into onReq or
 * onResp on this activity. A successful sign-in posts the WeChat code to the login API while a
 * loading dialog shows. That branch does not finish the activity, and the dialog is dismissed
 * through dismissLoadingDialog or in onDestroy.
 */
package com.cynoria.lvapp.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import app.api.LoginApi;
import app.common2.AppHelper;
import app.utils.MiscUtils;
import app.media.CardUseCallback;
import app.mapengine.MapEngineUtils;
import prefs.SpUtils;

import com.cynoria.common.R$string;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.dto.LoginUserDTO;
import com.caldemex.sdk.minipay.pay.wx.MNWXHandleInst;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate before any other callback can run, so onNewIntent uses it without a null
     * check.
     */
    public IWXAPI wxApi;
    /**
     * Created on the first usable sign-in code and reused by later ones, so at most one dialog
     * exists.
     */
    public Dialog loadingDialog;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.logInfo("WXEntryActivity - onCreate：");
        // The app ID string is the same one WXPayEntryActivity passes; handleIntent dispatches the
        // launching intent to onReq or onResp.
        wxApi = WXAPIFactory.createWXAPI(WXEntryActivity.this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), WXEntryActivity.this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismiss before dropping the reference so the dialog window is not left attached to a
        // destroyed activity.
        dismissLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        AppHelper.logInfo("WXEntryActivity - onNewIntent：");
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, WXEntryActivity.this);
    }

    @Override // 微信发送请求到第三方应用时，会回调到该方法
    public final void onReq(BaseReq req) {
        AppHelper.logInfo("WXEntryActivity - onReq：");
        // Only type-4 requests are acted on and close the activity; any other request is logged
        // and the activity stays open.
        if (req.getType() == 4) {
            MNWXHandleInst.INSTANCE.onReq(req);
            finish();
        }
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        AppHelper.logInfo("WXEntryActivity - onResp -baseResp：" + baseResp);
        String errorMessage;
        // Sign-in responses are matched by class before the type checks below, so they never reach
        // the other branches.
        if (baseResp instanceof SendAuth.Resp) {
            // There is no default case, so error codes other than the three listed show nothing,
            // and no sign-in outcome calls finish().
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String wxCode = ((SendAuth.Resp) baseResp).code;
                    AppHelper.logInfo("微信登录code：" + wxCode);
                    // isBlank treats an empty or whitespace-only code as a failure, so no login
                    // request is sent for it.
                    if (wxCode.isBlank()) {
                        errorMessage = "微信登录失败";
                        MapEngineUtils.showToast(WXEntryActivity.this, errorMessage + wxCode);
                    } else {
                        String loginLoadingTips = getString(R$string.login_loading);
                        // Reuses the dialog from an earlier response and calls show only when it
                        // is hidden, so repeat responses don't stack dialogs.
                        if (loadingDialog == null) loadingDialog = MiscUtils.createLoadingDialog(WXEntryActivity.this, loginLoadingTips);
                        if (!loadingDialog.isShowing()) loadingDialog.show();
                        LoginApi loginApi = ApiManager.getApiService(WXEntryActivity.this, LoginApi.class);
                        LoginUserDTO loginUserDTO = new LoginUserDTO();
                        loginUserDTO.setConnectType("WECHAT");
                        loginUserDTO.setCode(wxCode);
                        // Both values default to an empty string when unset; empty values are left
                        // off the DTO rather than sent as blanks.
                        String shareChanel = SpUtils.get(WXEntryActivity.this, "shareChanel", "").toString();
                        String shareInviterCode = SpUtils.get(WXEntryActivity.this, "shareInviterCode", "").toString();
                        if (!shareChanel.isEmpty()) loginUserDTO.setShareChanel(shareChanel);
                        if (!shareInviterCode.isEmpty()) loginUserDTO.setShareInviterCode(shareInviterCode);
                        // The request runs asynchronously and the activity stays open while it is
                        // in flight; this activity is passed twice to CardUseCallback, along with
                        // 25.
                        loginApi.thirdPartyLogin(loginUserDTO).enqueue(new CardUseCallback(WXEntryActivity.this, WXEntryActivity.this, 25));
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 取消微信登录
                    errorMessage = "用户取消微信登录";
                    MapEngineUtils.showToast(WXEntryActivity.this, errorMessage);
                    AppHelper.logInfo("微信登录- 用户取消登陆");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    errorMessage = "微信登录 -授权出错";
                    MapEngineUtils.showToast(WXEntryActivity.this, errorMessage);
                    AppHelper.logInfo("微信登录 授权出错");
                    break;
            }
        } else if(baseResp.getType() == 5){ // 支付
            // Only the errCode is forwarded; the activity closes right after the broadcast is
            // sent.
            Intent intent = new Intent("com.cynoria.user.WECHAT_PAY_RESULT");
            intent.putExtra("errCode", baseResp.errCode);
            sendBroadcast(intent); // 发送广播
            finish();
        } else if (baseResp.getType() == 19) { // 微信小程序
            MNWXHandleInst.INSTANCE.onResp(baseResp);
            finish();
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) { // 分享
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK: // 分享成功
                    MapEngineUtils.showToast(WXEntryActivity.this, "分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消分享
                    MapEngineUtils.showToast(WXEntryActivity.this, "分享已取消");
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED: // 发送失败
                    MapEngineUtils.showToast(WXEntryActivity.this, "分享失败");
                    break;
            }
            // Runs for every share result, including codes outside the three cases, which show no
            // toast.
            finish();
        }
    }

    /**
     * 关闭加载弹窗
     */
    public final void dismissLoadingDialog() {
        // Does nothing when no dialog has been created yet or it is already hidden, so repeated
        // calls are harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
