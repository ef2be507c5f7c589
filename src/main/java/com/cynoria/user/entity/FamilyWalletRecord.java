/*
 * Holds one wallet change amount and its time as text; Lombok generates the accessors.
 */
package com.cynoria.user.entity;

import lombok.Data;

/**
 * 家族钱包记录
 * 
 *
 */
@Data
public class FamilyWalletRecord {
	
	private double amount;
	private String changeTime;

}
