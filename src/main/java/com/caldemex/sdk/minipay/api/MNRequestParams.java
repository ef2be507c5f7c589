package com.caldemex.sdk.minipay.api;

import com.caldemex.sdk.minipay.common.MNIProguardControl;

import java.io.Serializable;

/**
 * Request of one mini-program payment. payInfo is the cashier's pay info, a JSON object of
 * strings ("apptype", "oriaccid", ...) that MNInitActivity turns into the mini-program path.
 * It is stored as JSON between MNApi.startPay and MNInitActivity, so it keeps a bean form.
 */
public class MNRequestParams implements MNIProguardControl, Serializable {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
