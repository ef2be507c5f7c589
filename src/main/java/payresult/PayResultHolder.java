package payresult;

import com.caldemex.sdk.minipay.api.MNApiCodeEnum;
import com.caldemex.sdk.minipay.api.MNCallbackInterface;

/**
 * Result of the mini-program payment in progress and the caller's callback. MNApi.startPay resets
 * it; MNInitActivity and MNWXHandleInst write it; PayErrorReporter delivers it.
 */
public enum PayResultHolder {
    INSTANCE;

    public boolean isSuccess;
    public String info = "";
    public MNApiCodeEnum mApiEnum = MNApiCodeEnum.USER_CANCEL_10002;
    public MNCallbackInterface callbackInterface;

    /**
     * Records a result code; every code set this way is an unsuccessful outcome.
     */
    public void setResultCode(MNApiCodeEnum code) {
        this.isSuccess = false;
        this.mApiEnum = code;
    }
}
