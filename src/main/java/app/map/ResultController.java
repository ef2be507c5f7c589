package app.map;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caldemex.zsppay_lib.common.ZSP_StartPay_Ac;

import app.bridge.MultiTypeHolder;
import app.pay.PayHost;
import app.webview.PayContextHolder;
import pay.PayParams;

/**
 * Answer of the cashier's pay-url request. The answer text is the cashier's sdk info: it goes
 * into the payment's params and the cashier page opens from the paying activity. A failed request
 * or an empty answer is reported to the pay host with its code.
 */
public class ResultController {
    public PayHost callback;
    public Object dialog;

    public void onSuccess(String body) {
        PayContextHolder holder = PayContextHolder.instance;
        PayParams params = holder.params;
        Context context = holder.activityRef == null ? null : holder.activityRef.get();
        if (params == null || context == null) {
            return;
        }
        if (TextUtils.isEmpty(body)) {
            onError(-2, "empty pay info");
            return;
        }
        params.sdkInfo = body;
        Intent intent = new Intent(context, ZSP_StartPay_Ac.class);
        intent.putExtra("DATA_ZSPPAY", params);
        context.startActivity(intent);
    }

    public void onError(int code, String message) {
        if (callback != null) {
            ((MultiTypeHolder) callback).showDebugInfo(String.valueOf(code), message);
        }
    }
}
