/*
 * Mutable holder of five String login values, each null until set; the refresh expiry is kept as
 * text, so turning it into a time is left to whoever reads it.
 */
package com.cynoria.main.entity;

public class LoginData {
    /**
     * 访问Token
     */
    private String accessToken;

    /**
     * IM用户ID
     */
    private String imUserId;

    /**
     * IM用户密钥
     */
    private String imUserToken;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 刷新Token过期时间
     */
    private String refreshTokenExpire;

    /**
     * Getters hand back the stored values as they are; none of them derives, checks or defaults
     * anything.
     */
    public String getAccessToken() {
        return this.accessToken;
    }

    public String getImUserId() {
        return this.imUserId;
    }

    public String getImUserToken() {
        return this.imUserToken;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getRefreshTokenExpire() {
        return this.refreshTokenExpire;
    }

    /**
     * Setters replace the value, null included.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setImUserToken(String imUserToken) {
        this.imUserToken = imUserToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRefreshTokenExpire(String refreshTokenExpire) {
        this.refreshTokenExpire = refreshTokenExpire;
    }
}
