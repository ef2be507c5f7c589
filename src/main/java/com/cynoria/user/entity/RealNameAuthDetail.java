/*
 * Holds the two identity fields, reached only through Lombok getters and setters.
 */
package com.cynoria.user.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RealNameAuthDetail {

  private String idCardNumber; // 身份证号码

  private String realName; // 真实名字

}
