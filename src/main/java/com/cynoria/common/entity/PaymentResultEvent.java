/*
 * Event with errCode and paymentSuccess; @AllArgsConstructor takes them in declaration order.
 */
package com.cynoria.common.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PaymentResultEvent {
    private int errCode;
    /**
     * 是否支付成功
     */
    private boolean paymentSuccess;
}
