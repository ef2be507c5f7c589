/*
 * Maps the message module's string names to integer resource identifiers as non-final static
 * fields.
 */
package com.cynoria.message;

public final class R$string {
  public static int commented_your_dynamic=0x7f1200c9;

  public static int dynamic_msg=0x7f12015b;

  public static int look_detail=0x7f12027e;

  public static int official_notification=0x7f120382;

  public static int one_click_read=0x7f120385;

  public static int sys_msg_secretary=0x7f120464;

  private R$string() {
  }
}
