package com.cynoria.user.entity;

import lombok.Data;

@Data
public class WithdrawDetails {
    /**
     * 提现金额
     */
    private String withdrawAmount;

    /**
     * 个人所得税
     */
    private String personalTaxFee;

    /**
     * 手续费
     */
    private String handlingFee;

    /**
     * 手续费率
     */
    private String handlingFeeRatio;

    /**
     * 扣除手续费后的提现金额
     */
    private String deductHandlingFeeAmount;

    /**
     * 税后收入金额
     */
    private String afterTaxIncome;

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 身份证号
     */
    private String idCardNumber;

    /**
     * 提现账户
     */
    private String withdrawAccount;

    /**
     * 当月提现成功的金额
     */
    private String monthSuccessWithdrawAmount;

    /**
     * 共享经济协议
     */
    private String sharingEconomyAgreement;
}
