/*
 * Login input carrying the mobile number, password and verification code, with Lombok-generated
 * accessors.
 */
package com.cynoria.user.entity;

import lombok.Data;

@Data
public class LoginUser {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 密码
     */
    private String password;

    /**
     * 验证码
     */
    private String code;
}
