/*
 * Lombok data holder describing a priced card, with display fields and a list of priced combos
 * nested inside it.
 */
package com.cynoria.user.entity;

import java.util.List;

import lombok.Data;

@Data
public class PropCard {

  private Long id;

  private int cardType;

  private String name;

  private Long price;

  private String icon;

  private String description;

  /**
   * Has no initializer, so it stays null until a setter assigns it.
   */
  private List<PropCombo> propComboList;

  @Data
  public static class PropCombo {

    private Long id;

    private String name;

    private Long price;

    private int durationType;

    private String expireTime;

  }

}
