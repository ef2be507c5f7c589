/*
 * Holds int view IDs for the com.cynoria.main package. The fields are public static but not final,
 * so they are not constant expressions and cannot serve as switch case labels; code must compare
 * them with if/else. The private constructor keeps the class from being instantiated.
 */
package com.cynoria.main;

public final class R$id {
  /**
   * Values rise down the list but skip numbers, so no ID can be derived from a neighbour by adding
   * an offset.
   */
  public static int appBarLayout = 2131296356;

  public static int banner_hot = 2131296370;

  public static int black_text = 2131296379;

  public static int bottom_navigation = 2131296384;

  public static int btn_back = 2131296392;

  public static int btn_confirm = 2131296406;

  public static int btn_login = 2131296422;

  public static int cardView = 2131296474;

  public static int content = 2131296530;

  public static int cover = 2131296541;

  /**
   * edit_code, edit_phone and edit_pwd are distinct from et_code, et_phone and the wl_edit_
   * fields; a lookup finds only a view declared with that exact name.
   */
  public static int edit_code = 2131296599;

  public static int edit_phone = 2131296613;

  public static int edit_pwd = 2131296614;

  public static int et_code = 2131296630;

  public static int et_phone = 2131296637;

  public static int et_search = 2131296640;

  public static int flexbox_provinces = 2131296691;

  public static int fragment_container = 2131296720;

  /**
   * homeProgressBarLoadMore, momentsProgressBarLoadMore and progressBarLoadMore are three
   * different IDs, as are the three SwipeRefreshLayout names.
   */
  public static int homeLiveRecyclerView = 2131296743;

  public static int homeProgressBarLoadMore = 2131296744;

  public static int homeSwipeRefreshLayout = 2131296745;

  public static int homeTabLayout = 2131296746;

  public static int homeViewPager = 2131296747;

  public static int img_show_pwd = 2131296767;

  public static int infoLayout = 2131296781;

  public static int info_flexbox_layout = 2131296782;

  /**
   * iv_anchor_level, iv_anchor_level_bg and iv_anchor_level_icon form a trio, and iv_wealth_level
   * follows the same pattern. iv_live_anchor_level is yet another separate ID.
   */
  public static int iv_anchor_level = 2131296798;

  public static int iv_anchor_level_bg = 2131296799;

  public static int iv_anchor_level_icon = 2131296800;

  public static int iv_avatar = 2131296812;

  public static int iv_bg_user_avatar = 2131296815;

  public static int iv_choose_arrow = 2131296830;

  public static int iv_city = 2131296831;

  public static int iv_create_live_room = 2131296842;

  public static int iv_cup_rank = 2131296843;

  public static int iv_follow_img = 2131296868;

  public static int iv_gender = 2131296872;

  public static int iv_height = 2131296880;

  public static int iv_high_quality_anchor = 2131296881;

  public static int iv_id_icon = 2131296883;

  /**
   * iv_industry and tv_industry share a suffix but are different IDs; the same holds for iv_city
   * and tv_city and for iv_height and tv_height.
   */
  public static int iv_industry = 2131296885;

  public static int iv_is_fly = 2131296887;

  public static int iv_is_hot = 2131296888;

  public static int iv_live_anchor_level = 2131296898;

  public static int iv_live_cover = 2131296899;

  public static int iv_official_anchor = 2131296910;

  public static int iv_qualification = 2131296933;

  public static int iv_sex = 2131296964;

  public static int iv_wealth_level = 2131296988;

  public static int iv_wealth_level_bg = 2131296989;

  public static int iv_wealth_level_icon = 2131296990;

  public static int iv_zodiac = 2131296991;

  public static int ll_agreement = 2131297036;

  public static int ll_back = 2131297043;

  public static int ll_bottom = 2131297055;

  public static int ll_choose_city = 2131297067;

  public static int ll_dynamic_words_item = 2131297082;

  public static int ll_edit_code = 2131297084;

  public static int ll_edit_pd = 2131297085;

  public static int ll_edit_phone = 2131297086;

  public static int ll_follow_btn = 2131297098;

  public static int ll_layout = 2131297117;

  public static int ll_no_data = 2131297161;

  public static int ll_password = 2131297165;

  public static int ll_search = 2131297196;

  public static int ll_send_msg_btn = 2131297197;

  public static int ll_sex_level_diamond = 2131297199;

  public static int ll_sms_code = 2131297202;

  public static int login_tip5 = 2131297235;

  /**
   * main is a standalone ID; the main_tab_ fields that follow have their own values.
   */
  public static int main = 2131297246;

  /**
   * Each of the four tab names home, mine, moments and notifications has a _selected and a
   * _selected_text ID, eight fields in all.
   */
  public static int main_tab_home_selected = 2131297247;

  public static int main_tab_home_selected_text = 2131297248;

  public static int main_tab_mine_selected = 2131297249;

  public static int main_tab_mine_selected_text = 2131297250;

  public static int main_tab_moments_selected = 2131297251;

  public static int main_tab_moments_selected_text = 2131297252;

  public static int main_tab_notifications_selected = 2131297253;

  public static int main_tab_notifications_selected_text = 2131297254;

  public static int momentsProgressBarLoadMore = 2131297302;

  public static int momentsRecyclerView = 2131297303;

  public static int momentsSwipeRefreshLayout = 2131297304;

  /**
   * The four navigation_ IDs use the same four tab names as the main_tab_ fields above.
   */
  public static int navigation_home = 2131297354;

  public static int navigation_mine = 2131297355;

  public static int navigation_moments = 2131297356;

  public static int navigation_notifications = 2131297357;

  public static int progressBarLoadMore = 2131297426;

  public static int radio_selected_agreement = 2131297434;

  public static int radio_selected_group = 2131297435;

  public static int reset_pwd_btn = 2131297453;

  public static int rv_search_user = 2131297514;

  public static int swipeRefreshLayout = 2131297599;

  /**
   * tab_icon and tab_icon2 are separate IDs with adjacent values.
   */
  public static int tab_icon = 2131297601;

  public static int tab_icon2 = 2131297602;

  public static int tab_title = 2131297603;

  public static int title = 2131297660;

  public static int toolbar = 2131297672;

  public static int tv_agreement_text = 2131297705;

  public static int tv_anchor_level = 2131297709;

  public static int tv_anchor_level_val = 2131297710;

  public static int tv_app_version = 2131297716;

  public static int tv_cancel_btn = 2131297740;

  public static int tv_city = 2131297748;

  public static int tv_city_name = 2131297749;

  public static int tv_copy_id = 2131297776;

  public static int tv_current_city = 2131297781;

  public static int tv_do_follow = 2131297800;

  public static int tv_fans_number = 2131297817;

  public static int tv_follow_number = 2131297829;

  public static int tv_follow_text = 2131297830;

  public static int tv_get_code = 2131297834;

  public static int tv_height = 2131297853;

  public static int tv_id_no = 2131297856;

  public static int tv_industry = 2131297863;

  public static int tv_live_state = 2131297901;

  public static int tv_live_title = 2131297903;

  public static int tv_location = 2131297906;

  public static int tv_location_city = 2131297907;

  /**
   * tv_login_by_pass, tv_login_by_pwd and tv_login_by_sms are three distinct IDs.
   */
  public static int tv_login_by_pass = 2131297908;

  public static int tv_login_by_pwd = 2131297909;

  public static int tv_login_by_sms = 2131297910;

  public static int tv_nick_name = 2131297955;

  public static int tv_not_get_code = 2131297957;

  public static int tv_qualification = 2131297991;

  public static int tv_signature = 2131298027;

  public static int tv_watch_num = 2131298111;

  public static int tv_wealth_level = 2131298112;

  public static int tv_wealth_level_val = 2131298113;

  public static int tv_zodiac_name = 2131298122;

  public static int userHomeTabLayout = 2131298134;

  public static int userHomeViewPager = 2131298135;

  /**
   * The wl_ fields from here down repeat names used elsewhere in this class, such as edit_phone
   * and ll_edit_code, but carry their own values.
   */
  public static int wl_edit_phone = 2131298203;

  public static int wl_edit_pwd = 2131298204;

  public static int wl_fl_space = 2131298205;

  public static int wl_img_qq_login = 2131298206;

  public static int wl_img_show_pwd = 2131298207;

  public static int wl_img_wechat_login = 2131298208;

  public static int wl_ll_agreement = 2131298209;

  public static int wl_ll_btn_login = 2131298210;

  public static int wl_ll_edit_code = 2131298211;

  public static int wl_ll_edit_pd = 2131298212;

  public static int wl_ll_edit_phone = 2131298213;

  public static int wl_ll_other_login = 2131298214;

  /**
   * wl_ll_qq_login is a separate ID from wl_img_qq_login, just as wl_img_wechat_login is.
   */
  public static int wl_ll_qq_login = 2131298215;

  public static int wl_login_btn = 2131298217;

  public static int wl_login_logo = 2131298218;

  public static int wl_login_mobile_btn = 2131298219;

  public static int wl_login_tv = 2131298220;

  /**
   * wl_tv_forget_pwd is a different ID from reset_pwd_btn here and from R$string.forgot_password,
   * which lives in another table.
   */
  public static int wl_tv_forget_pwd = 2131298224;

  private R$id() {
  }
}
