/*
 * Single enum instance that routes WeChat callbacks into the payment result. handleIntent passes
 * an intent to the shared WeChat API, which calls back onReq or onResp on the given handler. Each
 * outcome is written to PayResultHolder and sent through PayErrorReporter. onResp also matches the
 * response's transaction against the encoded id that MNInitActivity stored before launching.
 */
package com.caldemex.sdk.minipay.pay.wx;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bumptech.glide.SharedSettings;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.caldemex.sdk.minipay.api.MNApiCodeEnum;
import com.caldemex.sdk.minipay.common.MNIProguardControl;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import payprefs.PayPreferences;
import payreport.PayErrorReporter;
import payresult.PayResultHolder;
import share.wechat.WeChatManager;
import share.wechat.WxExtMessage;

public enum MNWXHandleInst implements MNIProguardControl {
    INSTANCE;

    public final void handleIntent(Intent intent, IWXAPIEventHandler iWXAPIEventHandler) {
        WeChatManager.INSTANCE.wxApi.handleIntent(intent, iWXAPIEventHandler);
    }

    public final void onReq(BaseReq req) {
        // A request of type 4 is reported as USER_CANCEL_10002; other request types are ignored.
        if (req.getType() == 4) {
            PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.USER_CANCEL_10002);
            PayErrorReporter.INSTANCE.report();
        }
    }

    public final void onResp(BaseResp baseResp) {
        // 小程序拉起结果
        if (baseResp.getType() == 19) {
            // extMsg is the string the mini-program returned; it may be null or not JSON, and both
            // cases fall to the else branch.
            String str = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;

            // The mini-program's own answer is reported: its code is one of MNApiCodeEnum's, 10000
            // when paid (any other code is a failed payment). A null or unreadable result reports
            // SERVER_ERROR_10003.
            WxExtMessage extMessage;
            try {
                extMessage = JSON.parseObject(str, WxExtMessage.class);
            } catch (JSONException e) {
                extMessage = null;
            }
            if (extMessage != null) {
                PayResultHolder holder = PayResultHolder.INSTANCE;
                // Default for a readable answer whose code matches no enum value; if several
                // values match, the loop keeps the last one.
                holder.mApiEnum = MNApiCodeEnum.PAY_FAIL_10006;
                for (MNApiCodeEnum code : MNApiCodeEnum.values()) {
                    if (code.getCode().equals(extMessage.code)) {
                        holder.mApiEnum = code;
                    }
                }
                holder.isSuccess = holder.mApiEnum == MNApiCodeEnum.SUCCESS_10000;
                // A paid result hands the whole answer on as the pay info.
                holder.info = holder.isSuccess ? str : "";
                PayErrorReporter.INSTANCE.report();
            } else {

                PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.SERVER_ERROR_10003);
                PayErrorReporter.INSTANCE.report();
            }
        }
        // Runs for every response type, including the mini-program result above, so one callback
        // can report twice, with the mini-program result reported first.
        if (!TextUtils.isEmpty(baseResp.transaction)) {
            String transaction = baseResp.transaction;
            SharedPreferences preferences = PayPreferences.INSTANCE.preferencesUtil.preferences;
            String transactionFromMerchant = "";
            String storedTransaction = preferences.getString("transaction", "");
            if (!TextUtils.isEmpty(storedTransaction)) {
                try {
                    // A missing or undecodable stored id stays "", which never equals the
                    // non-empty transaction, so nothing is reported here.
                    transactionFromMerchant = SharedSettings.decodeFromStorage(storedTransaction);
                } catch (Exception e) {
                    // 解密失败时按空处理
                }
            }

            // Only a response carrying the same id that was launched, compared ignoring case,
            // reports PAY_RESULT_NONE_10008 with WeChat's error string as info.
            if (transaction.equalsIgnoreCase(transactionFromMerchant)) {
                PayResultHolder resultHolder = PayResultHolder.INSTANCE;
                resultHolder.isSuccess = false;
                resultHolder.info = baseResp.errStr;
                resultHolder.mApiEnum = MNApiCodeEnum.PAY_RESULT_NONE_10008;
                PayErrorReporter.INSTANCE.report();
            }
        }
    }
}
