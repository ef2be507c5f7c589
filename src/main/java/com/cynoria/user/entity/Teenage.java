/*
 * Lombok data holder whose only constructor takes id and name, leaving itemList null until
 * setItemList runs.
 */
package com.cynoria.user.entity;

import java.util.List;

import lombok.Data;

/**
 * 青少年模式栏目
 */
@Data
public class Teenage {

  private String id; // 栏目id
  private String name; // 栏目名字
  private List<TeenageItem> itemList;

  public Teenage(String id, String name) {
    this.id = id;
    this.name = name;
  }

}
