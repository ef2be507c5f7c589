/*
 * Withdrawal settings holder, with accessors, equals, hashCode and toString generated by Lombok.
 */
package com.cynoria.user.entity;

import lombok.Data;

@Data
public class WithdrawConfig {

  private int exchangeRatio;
  private double withdrawFeeRatio; // 手续费比例
  private int dayWithdrawLimit;
  private String withdrawDesc;

}
