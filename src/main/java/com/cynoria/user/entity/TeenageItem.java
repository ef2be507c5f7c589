/*
 * Built through the Lombok constructor that takes id, title, visitors and cover in that order.
 */
package com.cynoria.user.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 青少年模式栏目项
 */
@Data
@AllArgsConstructor
public class TeenageItem {
  private String id;
  private String title;
  private float visitors;
  private String cover;

}
