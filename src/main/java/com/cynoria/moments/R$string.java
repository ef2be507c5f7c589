/*
 * Holds integer IDs for this module's string resources. LocationPickerActivity resolves
 * location_title through getString for its screen title.
 */
package com.cynoria.moments;

public final class R$string {
  /**
   * The fields are static and not final, so each read goes to the field at run time, and none can
   * serve as a switch case label.
   */
  public static int comment_content_cannot_null = 2131886280;

  public static int expand_how_many_replies = 2131886450;

  public static int go_publish = 2131886560;

  public static int hello_blank_fragment = 2131886601;

  /**
   * Passed to getString and then setTitle in LocationPickerActivity.onCreateNew, so renaming it
   * means updating that call. The permission-denied tip the activity shows comes from
   * com.cynoria.user.R$string, not from this class.
   */
  public static int location_title = 2131886700;

  public static int moment_comment_total_number = 2131886802;

  public static int moments_continue_editing = 2131886803;

  public static int moments_get_location_fail = 2131886804;

  public static int moments_get_topic_fail = 2131886805;

  public static int moments_input_hint = 2131886806;

  public static int moments_is_cancel = 2131886807;

  public static int moments_location = 2131886808;

  public static int moments_location_choose_desc = 2131886809;

  public static int moments_no_images_selected = 2131886810;

  public static int moments_no_video_selected = 2131886811;

  public static int moments_play_num = 2131886812;

  public static int moments_post = 2131886813;

  public static int moments_post_btn = 2131886814;

  public static int moments_post_btn2 = 2131886815;

  public static int moments_post_success = 2131886816;

  public static int moments_post_uploading = 2131886817;

  public static int moments_say_something = 2131886818;

  public static int moments_select_photo_max_num = 2131886819;

  public static int moments_topic = 2131886820;

  public static int moments_topic_choose_desc = 2131886821;

  public static int moments_topic_choose_title = 2131886822;

  public static int moments_topic_publish_num = 2131886823;

  public static int moments_unable_get_image_file = 2131886824;

  public static int moments_unable_get_video_cover = 2131886825;

  public static int moments_unable_get_video_file = 2131886826;

  public static int moments_view_num = 2131886827;

  public static int my_moment = 2131888032;

  public static int please_input_moment_content = 2131887032;

  public static int publish_success = 2131887059;

  public static int say_hi = 2131887122;

  /**
   * Private constructor: only the static IDs are meant to be read, never an instance.
   */
  private R$string() {}
}
