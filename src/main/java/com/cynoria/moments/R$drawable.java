/*
 * Holds integer IDs for this module's drawable resources; the fields are static but not final, so
 * they are read at run time rather than inlined as constants.
 */
package com.cynoria.moments;

public final class R$drawable {
  public static int bg_comment_list = 2131230856;

  public static int bg_item_moments = 2131230884;

  public static int bg_moments = 2131230893;

  public static int bottom_sheet_rounded_top = 2131230916;

  public static int btn_comment = 2131230927;

  public static int dot_gray_bg = 2131231000;

  public static int moment_choose_topic_item_bg = 2131231709;

  public static int moment_choose_topic_item_selected_bg = 2131231710;

  public static int moment_say_hi_btn_bg = 2131231711;

  public static int wl_moments_top_bg = 2131231837;

  private R$drawable() {}
}
