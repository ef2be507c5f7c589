/*
 * Four string fields for a share's domain, title, content and icon, with Lombok accessors.
 */
package com.cynoria.user.entity;

import lombok.Data;

@Data
public class ShareParams {

  private String shareDomain;

  private String shareTitle;

  private String shareContent;

  private String shareIcon;

}
