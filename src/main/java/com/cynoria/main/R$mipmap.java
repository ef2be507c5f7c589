/*
 * Holds int mipmap resource IDs for the com.cynoria.main package as mutable statics. A private
 * constructor stops instantiation.
 */
package com.cynoria.main;

public final class R$mipmap {
  public static int bg_login = 2131689484;

  public static int bg_take_you_fly = 2131689491;

  public static int btn_central_button = 2131689498;

  /**
   * eyes_close and eyes_open are a pair of IDs with adjacent values.
   */
  public static int eyes_close = 2131689515;

  public static int eyes_open = 2131689516;

  public static int home_cup = 2131689526;

  public static int home_live = 2131689527;

  public static int home_search = 2131689528;

  public static int ic_checked2 = 2131689545;

  public static int ic_login_logo = 2131689580;

  public static int ic_unchecked2 = 2131689613;

  public static int icon_home_tab = 2131689718;

  public static int icon_home_tab2 = 2131689719;

  public static int icon_level = 2131689736;

  public static int icon_live_sel = 2131689743;

  public static int icon_location = 2131689744;

  public static int icon_login_back = 2131689746;

  public static int icon_login_tv = 2131689747;

  public static int icon_login_tv2 = 2131689748;

  public static int icon_logo_live = 2131689749;

  public static int icon_wechat_logo = 2131689818;

  /**
   * icon_wl_qq_logo, iocn_wl_qq_logo, wl_qq_logo and qq_logo are four distinct IDs, so the
   * spelling of each name must match exactly.
   */
  public static int icon_wl_qq_logo = 2131689820;

  public static int iocn_wl_qq_logo = 2131689827;

  public static int live_hot_card = 2131689833;

  public static int login_bg = 2131689842;

  public static int login_logo = 2131689843;

  public static int login_phone = 2131689844;

  public static int main_bottom_bg2 = 2131689845;

  /**
   * Each of the four tab names has a plain and a _selected ID here. R$id has fields with the same
   * _selected names but different values, so the class prefix decides which one is meant.
   */
  public static int main_tab_home = 2131689846;

  public static int main_tab_home_selected = 2131689847;

  public static int main_tab_mine = 2131689848;

  public static int main_tab_mine_selected = 2131689849;

  public static int main_tab_moments = 2131689850;

  public static int main_tab_moments_selected = 2131689851;

  public static int main_tab_notifications = 2131689852;

  public static int main_tab_notifications_selected = 2131689853;

  public static int qq_logo = 2131689894;

  public static int reply = 2131689896;

  /**
   * wechat_logo and icon_wechat_logo are distinct IDs.
   */
  public static int wechat_logo = 2131689913;

  public static int wl_qq_logo = 2131689917;

  private R$mipmap() {
  }
}
