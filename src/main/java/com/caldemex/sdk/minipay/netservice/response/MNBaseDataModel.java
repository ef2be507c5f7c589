/*
 * Common fields of a server response: a return code, a return message and a needLogin flag that
 * stays false unless set. It exposes plain getters and setters and is Serializable.
 */
package com.caldemex.sdk.minipay.netservice.response;

import java.io.Serializable;

public class MNBaseDataModel implements Serializable {

    protected String retCode;

    protected String retMsg;

    protected boolean needLogin = false;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
