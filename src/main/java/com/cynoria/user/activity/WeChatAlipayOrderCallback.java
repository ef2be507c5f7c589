/*
 * Network callback that reports results to the MyGoldCoinsActivity held by a
 * ResponseDispatchCallback. Type 0 handles a WeChat Pay order: on success, it builds a PayReq from
 * the returned PayWeChatInfo and sends it through the WeChat SDK. Any other type treats the result
 * as a string and hands it to a TaskRunnable on a new thread. Every branch hides the activity's
 * progress dialog first, and both error paths toast the message argument.
 */
package com.cynoria.user.activity;

import android.content.Context;

import app.download.TaskRunnable;
import app.mapengine.MapEngineUtils;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.PayWeChatInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WeChatAlipayOrderCallback extends RetrofitCallback {
    public final int type;
    /**
     * Its target must be a MyGoldCoinsActivity, since every branch casts it.
     */
    public final ResponseDispatchCallback holder;

    public WeChatAlipayOrderCallback(ResponseDispatchCallback responseDispatchCallback, Context context, int i) {
        super(context);
        this.type = i;
        this.holder = responseDispatchCallback;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int i, Object obj, String str) {
        ResponseDispatchCallback responseDispatchCallback = this.holder;
        switch (this.type) {
            case 0:
                PayWeChatInfo payWeChatInfo = (PayWeChatInfo) obj;
                ((MyGoldCoinsActivity) responseDispatchCallback.target).hideProgressDialog();
                // Both error branches behave the same: they hide the dialog, then toast the
                // message argument through the application context.
                MapEngineUtils.showToast(((MyGoldCoinsActivity) responseDispatchCallback.target).getApplicationContext(), str);
                return;
            default:
                String str2 = (String) obj;
                ((MyGoldCoinsActivity) responseDispatchCallback.target).hideProgressDialog();
                MapEngineUtils.showToast(((MyGoldCoinsActivity) responseDispatchCallback.target).getApplicationContext(), str);
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object obj) {
        ResponseDispatchCallback responseDispatchCallback = this.holder;
        switch (this.type) {
            case 0:
                PayWeChatInfo payWeChatInfo = (PayWeChatInfo) obj;
                ((MyGoldCoinsActivity) responseDispatchCallback.target).hideProgressDialog();
                MyGoldCoinsActivity myGoldCoinsActivity = (MyGoldCoinsActivity) responseDispatchCallback.target;
                // A null body ends with a toast before the SDK is touched.
                if (payWeChatInfo == null) {
                    MapEngineUtils.showToast(myGoldCoinsActivity, "支付信息获取失败");
                    return;
                }
                // The same app id string creates the API, registers it and fills payReq.appId; a
                // failed registration stops the flow with a toast.
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(myGoldCoinsActivity, "YOUR_WECHAT_APP_ID", true);
                if (!createWXAPI.registerApp("YOUR_WECHAT_APP_ID")) {
                    MapEngineUtils.showToast(myGoldCoinsActivity, "微信支付注册失败");
                    return;
                }
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = payWeChatInfo.getPartnerid();
                payReq.prepayId = payWeChatInfo.getPrepayid();
                payReq.nonceStr = payWeChatInfo.getNoncestr();
                payReq.timeStamp = payWeChatInfo.getTimestamp();
                // packageValue is the fixed string Sign=WXPay, and every other field is copied
                // from the server's PayWeChatInfo, including the sign and its type.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = payWeChatInfo.getSign();
                payReq.signType = payWeChatInfo.getSignType();
                // A true return from sendReq ends silently, while false ends with a toast.
                if (createWXAPI.sendReq(payReq)) {
                    return;
                }
                MapEngineUtils.showToast(myGoldCoinsActivity, "发起微信支付失败");
                return;
            default:
                String str = (String) obj;
                ((MyGoldCoinsActivity) responseDispatchCallback.target).hideProgressDialog();
                // The string result goes to a TaskRunnable with code 4 and false, which runs on
                // its own new thread rather than the callback's.
                new Thread(new TaskRunnable(4, this, str, false)).start();
                return;
        }
    }
}
