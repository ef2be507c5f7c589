package com.cynoria.user.entity;

import lombok.Data;

@Data
public class TradeAccount {

  private Long id;

  private Long walletId;

  /**
   * accountType decides whether the bank fields below apply; unset means 0.
   */
  private int accountType;

  private String account; // 账号

  private String accountName;  // 实名

  private String bankName; // 如果是银行卡 银行名字

  private String subBankName; // 如果是银行卡 支行名字

  private String bankBranch; // 如果是银行卡 网点

}
