/*
 * Holds int layout resource IDs for the com.cynoria.main package. The private constructor stops
 * instantiation, and the fields are not compile-time constants.
 */
package com.cynoria.main;

public final class R$layout {
  public static int activity_forget_pwd = 2131492918;

  /**
   * activity_login, activity_login_invalid, activity_login_sms_code and activity_login_sms_pass
   * are four separate layouts, and activity_phone_login is a fifth.
   */
  public static int activity_login = 2131492928;

  public static int activity_login_invalid = 2131492929;

  public static int activity_login_sms_code = 2131492930;

  public static int activity_login_sms_pass = 2131492931;

  public static int activity_main = 2131492932;

  public static int activity_phone_login = 2131492951;

  public static int activity_search = 2131492958;

  public static int activity_user_home = 2131492968;

  public static int dialog_near_city_choose = 2131493041;

  /**
   * fragment_home and the fragment_home_tab variants are separate layout IDs, as are the item_
   * layouts below.
   */
  public static int fragment_home = 2131493081;

  public static int fragment_home_tab = 2131493082;

  public static int fragment_home_tab_near = 2131493083;

  public static int fragment_user_home_info_tab = 2131493106;

  public static int fragment_user_home_moment_tab = 2131493107;

  public static int item_banner = 2131493117;

  public static int item_city = 2131493120;

  public static int item_home_live = 2131493144;

  public static int item_home_near_live = 2131493145;

  public static int item_home_tab = 2131493146;

  public static int item_search_user = 2131493186;

  private R$layout() {
  }
}
