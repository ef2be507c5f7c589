/*
 * Holds int drawable resource IDs for the com.cynoria.main package as public static fields. A
 * private constructor keeps the class from being instantiated.
 */
package com.cynoria.main;

public final class R$drawable {
  public static int bg_item_home_near = 2131230882;

  public static int bg_item_home_near_img = 2131230883;

  public static int bg_live_broadcast = 2131230885;

  public static int bg_live_popular = 2131230889;

  public static int btn_login2 = 2131230943;

  public static int btn_login_phone = 2131230944;

  public static int flex_divider = 2131231010;

  public static int gradient_black_transparent = 2131231011;

  public static int home_near_live_nick_bg = 2131231021;

  public static int home_top_bg = 2131231023;

  /**
   * login_btn, login_btn2 and login_btn_unable are three separate IDs, and each name resolves to
   * its own value.
   */
  public static int login_btn = 2131231664;

  public static int login_btn2 = 2131231665;

  public static int login_btn_unable = 2131231666;

  public static int login_edit_bg = 2131231667;

  public static int login_get_code_bg = 2131231668;

  public static int login_line = 2131231669;

  public static int login_sms_pass_btn = 2131231670;

  public static int main_bottom_bg = 2131231683;

  /**
   * These _sel IDs are separate from R$mipmap's main_tab_home_selected and similar fields, which
   * hold other values.
   */
  public static int main_tab_home_sel = 2131231684;

  public static int main_tab_mine_sel = 2131231685;

  public static int main_tab_moments_sel = 2131231686;

  public static int main_tab_notifications_sel = 2131231687;

  public static int search_white_round_bg = 2131231811;

  public static int search_white_round_bg2 = 2131231812;

  public static int user_home_info_item_bg = 2131231828;

  public static int wealth_round_bg = 2131231829;

  private R$drawable() {
  }
}
