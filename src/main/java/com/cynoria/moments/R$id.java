/*
 * Holds the integer view IDs of this module's layouts. LocationPickerActivity reads btn_back,
 * fl_top, recyclerView and titleView through ViewBindings.findChildViewById, and on a miss it
 * turns the ID back into a resource name for its error message.
 */
package com.cynoria.moments;

public final class R$id {
  /**
   * The fields are public static and not final, so they are not compile-time constants: Java does
   * not allow them as switch case labels, and any code can reassign them at run time.
   */
  public static int appBarLayout = 2131296356;

  /**
   * First presence check in LocationPickerActivity.getViewBinding; if this view is missing, the
   * exception there names this ID.
   */
  public static int btn_back = 2131296392;

  public static int btn_image = 2131296419;

  public static int btn_moments = 2131296426;

  public static int btn_post = 2131296434;

  public static int btn_publish_comment = 2131296436;

  public static int btn_select_location = 2131296442;

  public static int btn_select_topic = 2131296443;

  public static int btn_video = 2131296461;

  public static int cl_comment_header = 2131296495;

  public static int commentProgressBarLoadMore = 2131296523;

  public static int deleteIcon = 2131296556;

  public static int edit_moment_content = 2131296605;

  public static int et_comment_content = 2131296631;

  /**
   * Second presence check in getViewBinding, reached only when btn_back was found.
   */
  public static int fl_top = 2131296687;

  public static int im_video_cover = 2131296763;

  public static int imageView = 2131296765;

  public static int image_group = 2131296766;

  public static int iv_avatar = 2131296812;

  public static int iv_close = 2131296833;

  public static int iv_comment_avatar = 2131296837;

  public static int iv_comment_is_like = 2131296838;

  public static int iv_delete_moment = 2131296847;

  public static int iv_delete_video_btn = 2131296848;

  public static int iv_gender = 2131296872;

  public static int iv_is_like = 2131296889;

  public static int iv_moment_more_opt_btn = 2131296901;

  public static int iv_topic_img1 = 2131296978;

  public static int iv_topic_img2 = 2131296979;

  public static int iv_video_cover = 2131296987;

  public static int ll_bottom_comment = 2131297057;

  public static int ll_comment_btn = 2131297071;

  public static int ll_expand_replies_layout_btn = 2131297089;

  public static int ll_say_hi = 2131297195;

  public static int ll_topic_container = 2131297216;

  public static int main = 2131297246;

  public static int momentsProgressBarLoadMore = 2131297302;

  public static int momentsRecyclerView = 2131297303;

  public static int momentsSwipeRefreshLayout = 2131297304;

  public static int momentsTabLayout = 2131297305;

  public static int momentsTopicRecyclerView = 2131297306;

  public static int momentsViewPager = 2131297307;

  public static int ngiv_dynamic_image = 2131297361;

  public static int option_group = 2131297392;

  /**
   * The only ID here whose view LocationPickerActivity keeps: it passes the view into its binding
   * and later uses it as the list.
   */
  public static int recyclerView = 2131297445;

  public static int recyclerView_image = 2131297447;

  public static int recyclerView_replies = 2131297448;

  public static int rl_video_btn = 2131297475;

  public static int rv_comments = 2131297497;

  /**
   * Checked last by getViewBinding, so its absence is reported only when the three earlier views
   * exist.
   */
  public static int titleView = 2131297662;

  public static int toolbar = 2131297672;

  public static int topic_text = 2131297679;

  public static int tv_address = 2131297702;

  public static int tv_audit_reject_reason = 2131297723;

  public static int tv_audit_state = 2131297724;

  public static int tv_comment_city = 2131297756;

  public static int tv_comment_content = 2131297757;

  public static int tv_comment_like_num = 2131297758;

  public static int tv_comment_nickname = 2131297759;

  public static int tv_comment_num = 2131297760;

  public static int tv_comment_reply_btn = 2131297761;

  public static int tv_comment_time = 2131297762;

  public static int tv_comment_tip_btn = 2131297763;

  public static int tv_complete_btn = 2131297765;

  public static int tv_context = 2131297773;

  public static int tv_count = 2131297777;

  public static int tv_create_time = 2131297779;

  public static int tv_expand_more_btn = 2131297806;

  public static int tv_expand_replies = 2131297807;

  public static int tv_like_num = 2131297898;

  public static int tv_location = 2131297906;

  public static int tv_nickname = 2131297956;

  public static int tv_play_count = 2131297975;

  public static int tv_post_moment_btn = 2131297976;

  public static int tv_reply_comment_content = 2131298004;

  public static int tv_selected_location = 2131298017;

  public static int tv_to_comment_nickname = 2131298069;

  public static int tv_topic_name = 2131298072;

  public static int tv_topic_publish_num = 2131298073;

  public static int tv_well = 2131298114;

  public static int video_group = 2131298142;

  /**
   * The private constructor keeps the class from being instantiated elsewhere; only its static
   * fields are meant to be read.
   */
  private R$id() {}
}
