/*
 * Lombok data bean whose explicit empty constructor leaves fields at 0, null and false.
 */
package com.cynoria.user.entity;

import lombok.Data;

/**
 * 支付方式实体类
 */
@Data
public class PayType {
    private int payType;
    private String payTypeName;
    private String icon;
    private boolean checked;

    public PayType() {
    }
}
