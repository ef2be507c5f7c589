/*
 * Holds typed references to the views of the R.layout.layout_live_top_toolbar layout, so callers
 * reach them without their own findViewById calls. Both inflate overloads build the view tree and
 * pass its root to bind, which looks up each required child by id in a fixed order. It either
 * returns a binding with every field set or throws, naming the first id it could not find. The
 * outer ConstraintLayout is both the root that getRoot returns and the toolbar field, and all
 * fields are final, set once by the private constructor.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

/**
 * Instances come only from bind, directly or through inflate, so a binding never exists with a
 * null view field.
 */
public final class LayoutLiveTopToolbarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which widens the ViewBinding contract's View return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivCloseRoom;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ConstraintLayout layoutAnchor;

  @NonNull
  public final ConstraintLayout layoutAnchorIncome;

  @NonNull
  public final ConstraintLayout layoutAudienceAvatar;

  @NonNull
  public final LinearLayout llAnchorIncome;

  @NonNull
  public final LinearLayout llAnchorInfo;

  @NonNull
  public final LinearLayout llBigGiftFloatScreenNotice;

  @NonNull
  public final LinearLayout llBigGiftFloatScreenNoticeContent;

  @NonNull
  public final LinearLayout llBoardIncome;

  @NonNull
  public final RecyclerView rvAudienceAvatars;

  /**
   * Not looked up by id: bind assigns the root view itself here, so toolbar and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAnchorId;

  @NonNull
  public final TextView tvAnchorNickname;

  @NonNull
  public final TextView tvAudienceNumber;

  @NonNull
  public final TextView tvBoardScore;

  @NonNull
  public final TextView tvBoardText;

  @NonNull
  public final TextView tvContributeScore;

  @NonNull
  public final TextView tvGiftCountDown;

  @NonNull
  public final TextView tvGiverNickname;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvReceiverNickname;

  @NonNull
  public final TextView tvSendGiftCount;

  @NonNull
  public final TextView tvSendGiftName;

  @NonNull
  public final ViewFlipper viewFlipperIncome;

  /**
   * Many parameters share a type, such as the fourteen TextViews, so swapping two of them here or
   * at the call in bind still compiles but binds each field to the wrong view; the argument order
   * must match the call exactly.
   */
  private LayoutLiveTopToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button followBtn,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivAnchorAvatar,
      @NonNull ImageView ivCloseRoom, @NonNull ImageView ivGiftIcon,
      @NonNull ConstraintLayout layoutAnchor, @NonNull ConstraintLayout layoutAnchorIncome,
      @NonNull ConstraintLayout layoutAudienceAvatar, @NonNull LinearLayout llAnchorIncome,
      @NonNull LinearLayout llAnchorInfo, @NonNull LinearLayout llBigGiftFloatScreenNotice,
      @NonNull LinearLayout llBigGiftFloatScreenNoticeContent,
      @NonNull LinearLayout llBoardIncome, @NonNull RecyclerView rvAudienceAvatars,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAnchorId,
      @NonNull TextView tvAnchorNickname, @NonNull TextView tvAudienceNumber,
      @NonNull TextView tvBoardScore, @NonNull TextView tvBoardText,
      @NonNull TextView tvContributeScore, @NonNull TextView tvGiftCountDown,
      @NonNull TextView tvGiverNickname, @NonNull TextView tvIncomeText, @NonNull TextView tvLiveTime,
      @NonNull TextView tvReceiverNickname, @NonNull TextView tvSendGiftCount,
      @NonNull TextView tvSendGiftName, @NonNull ViewFlipper viewFlipperIncome) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.horizontalScrollView = horizontalScrollView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivCloseRoom = ivCloseRoom;
    this.ivGiftIcon = ivGiftIcon;
    this.layoutAnchor = layoutAnchor;
    this.layoutAnchorIncome = layoutAnchorIncome;
    this.layoutAudienceAvatar = layoutAudienceAvatar;
    this.llAnchorIncome = llAnchorIncome;
    this.llAnchorInfo = llAnchorInfo;
    this.llBigGiftFloatScreenNotice = llBigGiftFloatScreenNotice;
    this.llBigGiftFloatScreenNoticeContent = llBigGiftFloatScreenNoticeContent;
    this.llBoardIncome = llBoardIncome;
    this.rvAudienceAvatars = rvAudienceAvatars;
    this.toolbar = toolbar;
    this.tvAnchorId = tvAnchorId;
    this.tvAnchorNickname = tvAnchorNickname;
    this.tvAudienceNumber = tvAudienceNumber;
    this.tvBoardScore = tvBoardScore;
    this.tvBoardText = tvBoardText;
    this.tvContributeScore = tvContributeScore;
    this.tvGiftCountDown = tvGiftCountDown;
    this.tvGiverNickname = tvGiverNickname;
    this.tvIncomeText = tvIncomeText;
    this.tvLiveTime = tvLiveTime;
    this.tvReceiverNickname = tvReceiverNickname;
    this.tvSendGiftCount = tvSendGiftCount;
    this.tvSendGiftName = tvSendGiftName;
    this.viewFlipperIncome = viewFlipperIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflater has no parent to build layout params
   * for the root from its layout_ attributes; the caller sets params when adding the root.
   */
  @NonNull
  public static LayoutLiveTopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutLiveTopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then attaches by hand. Passing parent still lets the inflater
    // create layout params that fit the parent's type. The addView call then adds the root, while
    // the return value stays the root rather than the parent.
    View root = inflater.inflate(R.layout.layout_live_top_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all 28 looked-up children. A missing child throws
   * NullPointerException, and a root of another type throws ClassCastException at the toolbar
   * cast, but only after the first thirteen lookups succeed.
   */
  @NonNull
  public static LayoutLiveTopToolbarBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still set, for the error below.
    int id;
    // Each failed lookup leaves the labelled block early, and the views found before it are
    // dropped. For example, if tv_anchor_id is absent, the thirteen earlier lookups and the
    // toolbar cast succeed. Then id is set to R.id.tv_anchor_id, the lookup returns null, and the
    // break skips to the error. The message therefore names tv_anchor_id, and no later id is
    // checked.
    missingId: {
      id = R.id.follow_btn;
      // ViewBindings.findChildViewById searches the views under rootView and returns null rather
      // than throwing when the id is absent, which the null check turns into a break.
      Button followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close_room;
      ImageView ivCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRoom == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.layout_anchor;
      ConstraintLayout layoutAnchor = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchor == null) {
        break missingId;
      }

      id = R.id.layout_anchor_income;
      ConstraintLayout layoutAnchorIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnchorIncome == null) {
        break missingId;
      }

      id = R.id.layout_audience_avatar;
      ConstraintLayout layoutAudienceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudienceAvatar == null) {
        break missingId;
      }

      id = R.id.ll_anchor_income;
      LinearLayout llAnchorIncome = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorIncome == null) {
        break missingId;
      }

      id = R.id.ll_anchor_info;
      LinearLayout llAnchorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorInfo == null) {
        break missingId;
      }

      id = R.id.ll_big_gift_float_screen_notice;
      LinearLayout llBigGiftFloatScreenNotice = ViewBindings.findChildViewById(rootView, id);
      if (llBigGiftFloatScreenNotice == null) {
        break missingId;
      }

      id = R.id.ll_big_gift_float_screen_notice_content;
      LinearLayout llBigGiftFloatScreenNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (llBigGiftFloatScreenNoticeContent == null) {
        break missingId;
      }

      id = R.id.ll_board_income;
      LinearLayout llBoardIncome = ViewBindings.findChildViewById(rootView, id);
      if (llBoardIncome == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake case ids around it, so a rename in the layout XML
      // has to keep this exact name.
      id = R.id.rvAudienceAvatars;
      RecyclerView rvAudienceAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAudienceAvatars == null) {
        break missingId;
      }

      // The root is used as the toolbar with no lookup and no id assignment, so id still holds
      // R.id.rvAudienceAvatars at this point; a wrong root type fails here with
      // ClassCastException, not through the missing-id path.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.tv_anchor_id;
      TextView tvAnchorId = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorId == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nickname;
      TextView tvAnchorNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorNickname == null) {
        break missingId;
      }

      id = R.id.tv_audience_number;
      TextView tvAudienceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceNumber == null) {
        break missingId;
      }

      id = R.id.tv_board_score;
      TextView tvBoardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardScore == null) {
        break missingId;
      }

      id = R.id.tv_board_text;
      TextView tvBoardText = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardText == null) {
        break missingId;
      }

      id = R.id.tv_contribute_score;
      TextView tvContributeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeScore == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_down;
      TextView tvGiftCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCountDown == null) {
        break missingId;
      }

      id = R.id.tv_giver_nickname;
      TextView tvGiverNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvGiverNickname == null) {
        break missingId;
      }

      id = R.id.tv_income_text;
      TextView tvIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver_nickname;
      TextView tvReceiverNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNickname == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_count;
      TextView tvSendGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_name;
      TextView tvSendGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftName == null) {
        break missingId;
      }

      id = R.id.view_flipper_income;
      ViewFlipper viewFlipperIncome = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperIncome == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is cast again here, so the
      // root and toolbar arguments are the same object.
      return new LayoutLiveTopToolbarBinding((ConstraintLayout) rootView, followBtn,
          horizontalScrollView, ivAnchorAvatar, ivCloseRoom, ivGiftIcon, layoutAnchor,
          layoutAnchorIncome, layoutAudienceAvatar, llAnchorIncome, llAnchorInfo,
          llBigGiftFloatScreenNotice, llBigGiftFloatScreenNoticeContent, llBoardIncome,
          rvAudienceAvatars, toolbar, tvAnchorId, tvAnchorNickname, tvAudienceNumber, tvBoardScore,
          tvBoardText, tvContributeScore, tvGiftCountDown, tvGiverNickname, tvIncomeText,
          tvLiveTime, tvReceiverNickname, tvSendGiftCount, tvSendGiftName, viewFlipperIncome);
    }
    // The name has the form package:type/entry, for example com.cynoria.live:id/follow_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so id always holds the lookup that returned null; the type is
    // NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
