/*
 * Lombok data holder for one recharge option: money as a double, coins as an int.
 */
package com.cynoria.user.entity;

import lombok.Data;

@Data
public class RechargeCoin {

  private String id;

  private double money;

  private int coin;

  private int firstChargeGift;

}
