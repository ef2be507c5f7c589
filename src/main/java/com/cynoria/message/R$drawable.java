/*
 * Maps the message module's drawable names to integer resource identifiers, with one static field
 * per name. The fields are not final, so callers read the values at run time instead of inlining
 * them as constants.
 */
package com.cynoria.message;

public final class R$drawable {
  public static int bg_item_conversation=0x7f0800a1;

  public static int bg_unread_count=0x7f0800be;

  public static int item_selector_white=0x7f0803a4;

  public static int msg_count_circle_bg=0x7f0803e4;

  public static int notification_rounded_top_bg=0x7f080420;

  public static int wl_message_top_bg=0x7f08045c;

  private R$drawable() {
  }
}
