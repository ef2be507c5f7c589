/*
 * Holds int string resource IDs for the com.cynoria.main package as non-final statics behind a
 * private constructor. login_loading, which WXEntryActivity reads, has no field in this class.
 */
package com.cynoria.main;

/**
 * String IDs for getString. WXEntryActivity imports a different class, com.cynoria.common.R$string,
 * so the package import decides which table a name resolves against.
 */
public final class R$string {
  /**
   * app_slogan and app_slogan_default are separate strings with adjacent IDs.
   */
  public static int app_slogan = 2131886156;

  public static int app_slogan_default = 2131886157;

  public static int back = 2131886173;

  public static int complete_the_info_first = 2131886291;

  public static int continue_access = 2131886302;

  public static int forgot_password = 2131886533;

  public static int input_validate_phone = 2131886636;

  public static int live_broadcast = 2131886676;

  public static int live_pk = 2131886685;

  public static int live_popularity = 2131886686;

  public static int login_by_password = 2131886704;

  /**
   * login_by_phone and login_by_phone_no are distinct IDs despite the shared prefix.
   */
  public static int login_by_phone = 2131886705;

  public static int login_by_phone_no = 2131886706;

  public static int login_by_sms_code = 2131886707;

  /**
   * The four main_tabs_ names match the four tab names used in R$id and R$mipmap.
   */
  public static int main_tabs_home = 2131886736;

  public static int main_tabs_mine = 2131886737;

  public static int main_tabs_moments = 2131886738;

  public static int main_tabs_notifications = 2131886739;

  public static int not_get_sms_code_contact_service = 2131886972;

  public static int other_login_methods = 2131886992;

  public static int password_combination = 2131886993;

  public static int password_hint_setting = 2131886994;

  /**
   * The _not_null strings for password, phone number and SMS code each have their own ID.
   */
  public static int password_not_null = 2131886995;

  public static int phone_number_not_null = 2131887014;

  public static int please_agree_protocol = 2131887021;

  public static int please_input_password = 2131887034;

  public static int please_input_sms_code = 2131887036;

  public static int please_input_your_phone_number = 2131887038;

  public static int reset_password_success = 2131887106;

  public static int sms_code_not_null = 2131887163;

  public static int verification_phone = 2131887246;

  public static int welcome_back = 2131887264;

  private R$string() {
  }
}
