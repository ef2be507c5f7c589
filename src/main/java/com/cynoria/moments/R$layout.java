/*
 * Holds the integer layout IDs of this module. LocationPickerActivity inflates
 * activity_location_picker and expects its root to be a ConstraintLayout holding the four children
 * it checks.
 */
package com.cynoria.moments;

public final class R$layout {
  /**
   * Inflated with a null parent in getViewBinding, which then casts the root view to
   * ConstraintLayout.
   */
  public static int activity_location_picker = 2131492927;

  public static int activity_moment_post = 2131492933;

  public static int activity_moment_topic_list = 2131492934;

  public static int activity_moments_details = 2131492935;

  public static int activity_moments_list = 2131492936;

  public static int activity_my_moment = 2131492946;

  public static int dialog_comment_reply = 2131493007;

  public static int dialog_moment_comment = 2131493038;

  public static int fragment_moments = 2131493094;

  public static int fragment_moments_tab = 2131493095;

  public static int item_location = 2131493166;

  public static int item_moment_comment = 2131493167;

  public static int item_moment_comment_reply = 2131493168;

  public static int item_moment_preview_image = 2131493169;

  public static int item_moments_comm_bottom = 2131493170;

  public static int item_moments_comm_top = 2131493171;

  public static int item_moments_image_text = 2131493172;

  public static int item_moments_select_topic = 2131493173;

  public static int item_moments_text = 2131493174;

  public static int item_moments_topic = 2131493175;

  public static int item_moments_video_text = 2131493176;

  /**
   * Private constructor: the class only carries static fields.
   */
  private R$layout() {}
}
