/*
 * Plain data holder for a family's profile, audit outcome and monthly anchor and income figures;
 * Lombok @Data generates its accessors, equals, hashCode and toString, and it has no logic.
 */
package com.cynoria.user.entity;

import lombok.Data;

/**
 * 家族
 * 
 *
 */
@Data
public class Family {
	
	private Long id;
	private Long userId;
	private String nickName;
	private String familyLevel;
	private String familyName;
	private String familyIcon;
	private String familyDesc;
	private String description;
	private String wechatNo;
	private String cooperationPlatform;
	private String createTime;
	private int state;
	private int auditState;
	private String auditFailReason;
	// 签约数
	private int anchorNum;
	// 本月新签
	private int monthlyOpenAnchorNum;
	// 本月流水上限
	private float monthlyLimitIncome;
	// 本月收益
	private float monthlyIncome;
	private int familyRole;
	
}
