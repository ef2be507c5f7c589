/*
 * Maps the message module's mipmap image names to integer resource identifiers, one non-final
 * static field per name.
 */
package com.cynoria.message;

public final class R$mipmap {
  public static int clear_msg=0x7f0f001c;

  public static int default_head=0x7f0f0021;

  public static int icon_dynamic_msg=0x7f0f00cc;

  public static int icon_notification_official=0x7f0f013a;

  public static int icon_offical_notification_item=0x7f0f013b;

  public static int icon_sys_msg=0x7f0f0153;

  public static int main_tab_moments=0x7f0f017a;

  public static int main_tab_moments_selected=0x7f0f017b;

  public static int reply=0x7f0f01a8;

  /**
   * A private constructor keeps the class as a holder of static values only.
   */
  private R$mipmap() {
  }
}
