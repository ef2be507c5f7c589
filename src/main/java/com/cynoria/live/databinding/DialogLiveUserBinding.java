/*
 * Binds the dialog_live_user layout, whose root is a FrameLayout holding 32 named children: two
 * FrameLayouts, five LinearLayouts, nine ImageViews and sixteen TextViews. Callers obtain an
 * instance from inflate, or from bind on a root inflated elsewhere. The private constructor only
 * stores references, and all lookup and checking happens in bind. It searches for the children in
 * the same order as the fields are declared and stops at the first one it cannot find. Because
 * every field is final and set once, a binding refers to exactly one inflated view tree and is
 * never repointed.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogLiveUserBinding implements ViewBinding {
  /**
   * FrameLayout, unlike the LinearLayout roots of the other dialog bindings, because bind casts
   * the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of the two children bound as FrameLayout. The lookup assigns into a FrameLayout local, so
   * a view of another type under this id causes a ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout flAlternateBtn;

  @NonNull
  public final FrameLayout flFollow;

  /**
   * Bound as a LinearLayout despite its fl prefix. The layout must give this id to a LinearLayout
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout flFollowBtn;

  /**
   * The nine ImageView fields from here to ivWealthLevelIcon are all filled by bind. None can be
   * null once an instance exists.
   */
  @NonNull
  public final ImageView ivAnchorLevelBg;

  @NonNull
  public final ImageView ivAnchorLevelIcon;

  @NonNull
  public final ImageView ivFollowImg;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivHighQualityAnchor;

  @NonNull
  public final ImageView ivOfficialAnchor;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivWealthLevelBg;

  @NonNull
  public final ImageView ivWealthLevelIcon;

  /**
   * The four LinearLayout fields with the ll prefix start here. With flFollowBtn they make five
   * LinearLayout children in total.
   */
  @NonNull
  public final LinearLayout llBottomTool;

  @NonNull
  public final LinearLayout llEnterLiveRoom;

  @NonNull
  public final LinearLayout llFamily;

  @NonNull
  public final LinearLayout llFancyNumber;

  /**
   * The sixteen TextView fields start here and run to tvWealthLevelVal, in the same order bind
   * looks them up.
   */
  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvAnchorLevelVal;

  @NonNull
  public final TextView tvCopyId;

  @NonNull
  public final TextView tvFamilyLevel;

  /**
   * The name is used exactly as the layout id tv_family_mame spells it. Renaming the field alone
   * would not match the id searched in bind.
   */
  @NonNull
  public final TextView tvFamilyMame;

  @NonNull
  public final TextView tvFancyNumber;

  @NonNull
  public final TextView tvFollowText;

  @NonNull
  public final TextView tvIdVal;

  @NonNull
  public final TextView tvManageBtn;

  @NonNull
  public final TextView tvMyFansNumber;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReportBtn;

  @NonNull
  public final TextView tvSendMsgBtn;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvWealthLevel;

  @NonNull
  public final TextView tvWealthLevelVal;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order as
   * these parameters. Adding a view means keeping the field, this parameter list, the assignments
   * and the call in bind in step.
   */
  private DialogLiveUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAlternateBtn, @NonNull FrameLayout flFollow,
      @NonNull LinearLayout flFollowBtn, @NonNull ImageView ivAnchorLevelBg,
      @NonNull ImageView ivAnchorLevelIcon, @NonNull ImageView ivFollowImg,
      @NonNull ImageView ivGender, @NonNull ImageView ivHighQualityAnchor,
      @NonNull ImageView ivOfficialAnchor, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivWealthLevelBg, @NonNull ImageView ivWealthLevelIcon,
      @NonNull LinearLayout llBottomTool, @NonNull LinearLayout llEnterLiveRoom,
      @NonNull LinearLayout llFamily, @NonNull LinearLayout llFancyNumber,
      @NonNull TextView tvAnchorLevel, @NonNull TextView tvAnchorLevelVal,
      @NonNull TextView tvCopyId, @NonNull TextView tvFamilyLevel,
      @NonNull TextView tvFamilyMame, @NonNull TextView tvFancyNumber,
      @NonNull TextView tvFollowText, @NonNull TextView tvIdVal, @NonNull TextView tvManageBtn,
      @NonNull TextView tvMyFansNumber, @NonNull TextView tvNickName,
      @NonNull TextView tvReportBtn, @NonNull TextView tvSendMsgBtn,
      @NonNull TextView tvSignature, @NonNull TextView tvWealthLevel,
      @NonNull TextView tvWealthLevelVal) {
    this.rootView = rootView;
    this.flAlternateBtn = flAlternateBtn;
    this.flFollow = flFollow;
    this.flFollowBtn = flFollowBtn;
    this.ivAnchorLevelBg = ivAnchorLevelBg;
    this.ivAnchorLevelIcon = ivAnchorLevelIcon;
    this.ivFollowImg = ivFollowImg;
    this.ivGender = ivGender;
    this.ivHighQualityAnchor = ivHighQualityAnchor;
    this.ivOfficialAnchor = ivOfficialAnchor;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWealthLevelBg = ivWealthLevelBg;
    this.ivWealthLevelIcon = ivWealthLevelIcon;
    this.llBottomTool = llBottomTool;
    this.llEnterLiveRoom = llEnterLiveRoom;
    this.llFamily = llFamily;
    this.llFancyNumber = llFancyNumber;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvAnchorLevelVal = tvAnchorLevelVal;
    this.tvCopyId = tvCopyId;
    this.tvFamilyLevel = tvFamilyLevel;
    this.tvFamilyMame = tvFamilyMame;
    this.tvFancyNumber = tvFancyNumber;
    this.tvFollowText = tvFollowText;
    this.tvIdVal = tvIdVal;
    this.tvManageBtn = tvManageBtn;
    this.tvMyFansNumber = tvMyFansNumber;
    this.tvNickName = tvNickName;
    this.tvReportBtn = tvReportBtn;
    this.tvSendMsgBtn = tvSendMsgBtn;
    this.tvSignature = tvSignature;
    this.tvWealthLevel = tvWealthLevel;
    this.tvWealthLevelVal = tvWealthLevelVal;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. inflate therefore returns the layout's
    // own root, which bind must receive, and parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.dialog_live_user, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block holds every lookup. Any break skips the return and falls through to the
    // error below with id set to the view that was not found.
    missingId: {
      // id is assigned before each search, so it always names the view currently being looked for.
      id = R.id.fl_alternate_btn;
      FrameLayout flAlternateBtn = ViewBindings.findChildViewById(rootView, id);
      if (flAlternateBtn == null) {
        break missingId;
      }

      id = R.id.fl_follow;
      FrameLayout flFollow = ViewBindings.findChildViewById(rootView, id);
      if (flFollow == null) {
        break missingId;
      }

      id = R.id.fl_follow_btn;
      // The value is assigned to a LinearLayout local, so the view found for fl_follow_btn must be
      // a LinearLayout.
      LinearLayout flFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (flFollowBtn == null) {
        break missingId;
      }

      id = R.id.iv_anchor_level_bg;
      ImageView ivAnchorLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_anchor_level_icon;
      ImageView ivAnchorLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_follow_img;
      ImageView ivFollowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowImg == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_high_quality_anchor;
      ImageView ivHighQualityAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivHighQualityAnchor == null) {
        break missingId;
      }

      id = R.id.iv_official_anchor;
      ImageView ivOfficialAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialAnchor == null) {
        break missingId;
      }

      // Example: if all nine views up to ivOfficialAnchor are found but iv_user_avatar is not, the
      // break leaves id as R.id.iv_user_avatar, and the lookups after it never run.
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level_bg;
      ImageView ivWealthLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level_icon;
      ImageView ivWealthLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevelIcon == null) {
        break missingId;
      }

      // Lookups for the four ll views run after every ImageView and before every TextView,
      // following field order.
      id = R.id.ll_bottom_tool;
      LinearLayout llBottomTool = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTool == null) {
        break missingId;
      }

      id = R.id.ll_enter_live_room;
      LinearLayout llEnterLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (llEnterLiveRoom == null) {
        break missingId;
      }

      id = R.id.ll_family;
      LinearLayout llFamily = ViewBindings.findChildViewById(rootView, id);
      if (llFamily == null) {
        break missingId;
      }

      id = R.id.ll_fancy_number;
      LinearLayout llFancyNumber = ViewBindings.findChildViewById(rootView, id);
      if (llFancyNumber == null) {
        break missingId;
      }

      // The sixteen TextView lookups start here. Each one that succeeds only moves on to the next,
      // so the return is reached only if all 32 were found.
      id = R.id.tv_anchor_level;
      TextView tvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_val;
      TextView tvAnchorLevelVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorLevelVal == null) {
        break missingId;
      }

      id = R.id.tv_copy_id;
      TextView tvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tv_family_level;
      TextView tvFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyLevel == null) {
        break missingId;
      }

      // Searches for the id spelled tv_family_mame; a layout that spells it differently reaches
      // the error path here.
      id = R.id.tv_family_mame;
      TextView tvFamilyMame = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMame == null) {
        break missingId;
      }

      id = R.id.tv_fancy_number;
      TextView tvFancyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFancyNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow_text;
      TextView tvFollowText = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowText == null) {
        break missingId;
      }

      id = R.id.tv_id_val;
      TextView tvIdVal = ViewBindings.findChildViewById(rootView, id);
      if (tvIdVal == null) {
        break missingId;
      }

      id = R.id.tv_manage_btn;
      TextView tvManageBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvManageBtn == null) {
        break missingId;
      }

      id = R.id.tv_my_fans_number;
      TextView tvMyFansNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFansNumber == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_report_btn;
      TextView tvReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvReportBtn == null) {
        break missingId;
      }

      id = R.id.tv_send_msg_btn;
      TextView tvSendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsgBtn == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level;
      TextView tvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      // This is the last check; the error message can name this id only when all 31 earlier views
      // were present.
      id = R.id.tv_wealth_level_val;
      TextView tvWealthLevelVal = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevelVal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout. The arguments must
      // follow the constructor's parameter order exactly, since many share a type and a swap would
      // still compile.
      return new DialogLiveUserBinding((FrameLayout) rootView, flAlternateBtn, flFollow, flFollowBtn,
          ivAnchorLevelBg, ivAnchorLevelIcon, ivFollowImg, ivGender, ivHighQualityAnchor,
          ivOfficialAnchor, ivUserAvatar, ivWealthLevelBg, ivWealthLevelIcon, llBottomTool,
          llEnterLiveRoom, llFamily, llFancyNumber, tvAnchorLevel, tvAnchorLevelVal, tvCopyId,
          tvFamilyLevel, tvFamilyMame, tvFancyNumber, tvFollowText, tvIdVal, tvManageBtn,
          tvMyFansNumber, tvNickName, tvReportBtn, tvSendMsgBtn, tvSignature, tvWealthLevel,
          tvWealthLevelVal);
    }
    // Turns the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a silently null field, so a layout lacking any bound view fails
    // on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
