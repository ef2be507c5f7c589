/*
 * Lombok data bean that carries signed payment parameters, timestamp included, all as strings.
 */
package com.cynoria.user.entity;

import lombok.Data;

@Data
public class PayWeChatInfo {
    private String sign;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String signType;
}
