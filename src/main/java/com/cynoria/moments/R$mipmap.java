/*
 * Holds integer IDs for this module's mipmap images as public static, non-final fields.
 */
package com.cynoria.moments;

public final class R$mipmap {
  /**
   * Like every field here, it is not final, so it can be reassigned and cannot be used as a switch
   * case label.
   */
  public static int ic_arrow_forward2 = 2131689531;

  public static int ic_delete = 2131689556;

  public static int ic_message = 2131689582;

  public static int ic_more_vert = 2131689586;

  public static int icon_add_image = 2131689625;

  public static int icon_moments_img = 2131689751;

  public static int icon_moments_location = 2131689752;

  public static int icon_moments_topic = 2131689753;

  public static int icon_moments_video = 2131689754;

  public static int icon_moments_video_play = 2131689755;

  public static int icon_publish = 2131689792;

  public static int icon_say_hi = 2131689797;

  public static int moments_video_play_btn = 2131689854;

  public static int wl_comment = 2131689915;

  public static int wl_comment2 = 2131689916;

  public static int wl_say_hi = 2131689918;

  /**
   * The private constructor blocks instances; callers read the fields statically.
   */
  private R$mipmap() {}
}
