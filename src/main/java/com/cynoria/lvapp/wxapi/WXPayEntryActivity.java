/*
 * Receives WeChat payment results, posts each one as a PaymentResultEvent on the default EventBus,
 * shows a toast for its error code and then closes. onCreate builds wxApi and passes the launching
 * intent to it, and onNewIntent does the same for later intents. The API then calls back into
 * onReq or onResp. Every path through onResp ends in finish(), while onReq only logs.
 */
package com.cynoria.lvapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;

import com.cynoria.common.entity.PaymentResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.logInfo("onCreate");

        // If creating the API or handling the intent throws, the activity shows a toast and
        // closes, and wxApi may stay null.
        try {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            wxApi = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, "YOUR_WECHAT_APP_ID");
            wxApi.handleIntent(getIntent(), WXPayEntryActivity.this);
        } catch (Exception e) {
            MapEngineUtils.showToast(this, "微信支付初始化失败");
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppHelper.logInfo("onNewIntent");

        // 处理从微信返回的Intent
        setIntent(intent);
        // Covers the case where onCreate failed before wxApi was set.
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    // 微信请求: 微信向第三方应用发起请求
    @Override
    public final void onReq(BaseReq req) {
        // Requests are only logged; the activity is not finished here.
        AppHelper.logInfo("收到微信请求");
    }


    // 微信回调: 第三方应用向微信发起请求后，微信返回的结果
    @Override
    public final void onResp(final BaseResp resp) {
        AppHelper.logInfo("收到微信响应：%s", resp);

        if (resp == null) {
            AppHelper.logDebug("微信响应为空");
            finish();
            return;
        }
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as success; cancel, denial and every other code give false.
            boolean isSuccess = resp.errCode == BaseResp.ErrCode.ERR_OK;
            int errorCode = resp.errCode;
            PaymentResultEvent paymentResultEvent = new PaymentResultEvent(errorCode, isSuccess);
            // The event is posted before the toast, so subscribers get the result whatever code
            // arrived.
            EventBus.getDefault().post(paymentResultEvent);

            // 处理支付结果
            String message;
            // For example, ERR_USER_CANCEL gives the event (ERR_USER_CANCEL, false), the toast
            // 支付已取消 and 失败 in the debug log; codes not listed fall to 支付失败.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    message = "微信支付成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    message = "支付已取消";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    message = "支付被拒绝";
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    message = "通信错误";
                    break;
                default:
                    message = "支付失败";
                    break;
            }
            MapEngineUtils.showToast(this, message);

            // The array fills the %s and %d placeholders in order; errCode is boxed to Integer for
            // %d.
            Object[] resultArgs = {isSuccess ? "成功" : "失败", resp.errCode};
            if (AppHelper.debugEnabled) {
                AppHelper.formatLog("支付结果：%s, 错误码：%d", resultArgs);
            }
            finish();
        } else {
            // Any non-payment response is logged with its type and closes the activity without
            // posting an event.
            AppHelper.logDebug("未知的响应类型：%d", resp.getType());
            finish();
        }
    }
}
