package com.cynoria.user.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 家族收益统计
 * 
 */
@Data
public class FamilyIncomeStatistics {
	
	// 本月签约
	private int monthlyEffectiveNumber;
	// 现有签约
	private int currentEffectiveNumber;
	// 本月流水
	private BigDecimal monthlyIncome;
	// 家族收益
	private BigDecimal currentIncome;
	// 当前收益比例
	private String currentLevel;
	// 下一收益比例
	private String nextLevel;
	// 家族排名
	private int ranking;
	// 所有主播数
	private int anchorNumber;

}
