/*
 * Lombok data bean for one bill entry with a BigDecimal amount.
 */
package com.cynoria.user.entity;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class MyBill {
    private String changeWayDesc;
    private BigDecimal amount;
    private String changeTime;
}
