package payreport;

import com.caldemex.sdk.minipay.api.MNApiFailModel;
import com.caldemex.sdk.minipay.api.MNApiSuccessModel;
import com.caldemex.sdk.minipay.api.MNCallbackInterface;

import payresult.PayResultHolder;

/**
 * Hands the result in PayResultHolder to the callback MNApi.startPay stored, once: the callback
 * is cleared before it is called, so a later report of the same payment reaches no one.
 */
public enum PayErrorReporter {
    INSTANCE;

    public void report() {
        PayResultHolder holder = PayResultHolder.INSTANCE;
        MNCallbackInterface callback = holder.callbackInterface;
        if (callback == null) {
            return;
        }
        holder.callbackInterface = null;
        if (holder.isSuccess) {
            MNApiSuccessModel successModel = new MNApiSuccessModel();
            successModel.setCode(holder.mApiEnum.getCode());
            successModel.setMsg(holder.mApiEnum.getDesc());
            successModel.setPayInfo(holder.info);
            callback.onSuccess(successModel);
        } else {
            callback.onFailure(MNApiFailModel.getErrorByEnum(holder.mApiEnum, holder.info));
        }
    }
}
