/*
 * Mutable holder of seven String login fields, each null until its setter stores the given value
 * unchanged, with no validation or trimming.
 */
package com.cynoria.main.dto;

public class LoginUserDTO {
    private String code;

    private String connectType;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 登录密码
     */
    private String password;

    /**
     * 分享渠道
     */
    private String shareChanel;

    /**
     * 分享邀请码
     */
    private String shareInviterCode;

    /**
     * 手机验证码
     */
    private String smsCode;

    /**
     * Getters return the stored reference itself, so null means the field was never set or was set
     * to null.
     */
    public String getCode() {
        return this.code;
    }

    public String getConnectType() {
        return this.connectType;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getPassword() {
        return this.password;
    }

    public String getShareChanel() {
        return this.shareChanel;
    }

    public String getShareInviterCode() {
        return this.shareInviterCode;
    }

    public String getSmsCode() {
        return this.smsCode;
    }

    /**
     * Setters accept null and overwrite any earlier value without checking format, so a mobile or
     * code of any shape is kept.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setShareChanel(String shareChanel) {
        this.shareChanel = shareChanel;
    }

    public void setShareInviterCode(String shareInviterCode) {
        this.shareInviterCode = shareInviterCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
