/*
 * Maps the message module's view names to integer identifiers for view lookups. The fields are
 * static but not final, and the private constructor prevents instances.
 */
package com.cynoria.message;

public final class R$id {
  public static int clearMsg=0x7f0900f6;

  public static int container=0x7f09010f;

  /**
   * NotificationActivity.getViewBinding requires this view and also ll_no_data,
   * progressBarLoadMore, rv_notification and swipeRefreshLayout. If any one is absent, the
   * NullPointerException it throws names the first missing identifier, for example ll_no_data if
   * the title is found but that layout is not.
   */
  public static int include_title=0x7f090203;

  public static int iv_avatar=0x7f09022c;

  public static int iv_like=0x7f09027b;

  public static int iv_my_avatar=0x7f09028a;

  public static int iv_reply=0x7f0902a8;

  public static int ll_dynamic_msg=0x7f090339;

  public static int ll_message_tab=0x7f090367;

  public static int ll_no_data=0x7f090389;

  public static int ll_official_notification=0x7f09038b;

  public static int ll_private_chat=0x7f090398;

  public static int ll_sys_msg=0x7f0903bb;

  public static int msgTabLayout=0x7f090427;

  public static int msgViewPager=0x7f090428;

  public static int progressBarLoadMore=0x7f090492;

  public static int recyclerView_conversation=0x7f0904a6;

  public static int rv_notification=0x7f0904e6;

  public static int swipeRefreshLayout=0x7f09053f;

  public static int toolbar=0x7f090588;

  public static int tv_content=0x7f0905e7;

  public static int tv_create_time=0x7f0905f3;

  public static int tv_dynamic_msg_count=0x7f090609;

  public static int tv_explain=0x7f090611;

  public static int tv_last__sys_msg_content=0x7f09065f;

  public static int tv_last_dynamic_msg_content=0x7f090660;

  public static int tv_last_dynamic_msg_time=0x7f090661;

  public static int tv_last_msg=0x7f090663;

  public static int tv_last_official_notification_content=0x7f090664;

  public static int tv_last_official_notification_time=0x7f090665;

  public static int tv_last_sys_msg_time=0x7f090666;

  public static int tv_like=0x7f090669;

  public static int tv_name=0x7f09069f;

  public static int tv_official_notification_count=0x7f0906a8;

  public static int tv_reply=0x7f0906d3;

  public static int tv_sys_msg_count=0x7f090700;

  public static int tv_time=0x7f09070e;

  public static int tv_title=0x7f090714;

  public static int tv_unread_count=0x7f09071e;

  /**
   * Only the static fields are meant to be used; the class cannot be instantiated from outside.
   */
  private R$id() {
  }
}
