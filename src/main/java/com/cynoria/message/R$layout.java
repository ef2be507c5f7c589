/*
 * Maps the message module's layout names to integer resource identifiers as non-final static
 * fields.
 */
package com.cynoria.message;

public final class R$layout {
  /**
   * NotificationActivity inflates this layout and casts its root to LinearLayout, so the root
   * element must stay a LinearLayout.
   */
  public static int activity_notification=0x7f0c0055;

  public static int dialog_private_chat=0x7f0c00b5;

  public static int fragment_message=0x7f0c00e4;

  public static int fragment_message_tab=0x7f0c00e5;

  public static int fragment_notification_tab=0x7f0c00ef;

  public static int item_conversation=0x7f0c0102;

  public static int item_dynamic_notification=0x7f0c0107;

  public static int item_official_notification=0x7f0c013c;

  public static int item_system_secretary=0x7f0c0145;

  private R$layout() {
  }
}
