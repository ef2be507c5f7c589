package com.cynoria.user.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 家族收益明细
 * 
 *
 */
@Data
public class FamilyIncomeDetail {
	
	// 总收入
	private BigDecimal totalIncomer;
	// 扣豆币收入
	private BigDecimal diamondIncomer;
	// 道具收益
	private BigDecimal premiumIncome;
	// 金币奖励
	private BigDecimal coinRewards;
	// 有效签约数
	private int effectiveNumber;

}
