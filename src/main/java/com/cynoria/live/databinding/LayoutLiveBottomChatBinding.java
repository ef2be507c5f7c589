/*
 * Binds the layout_live_bottom_chat layout, whose root is a ConstraintLayout, to typed fields for
 * a RecyclerView, two image views, two LinearLayouts, a ProgressBar and a text view. The inflate
 * overloads create the tree and pass it to bind. bind resolves the seven children by ID in order,
 * reuses the root as the toolbar field, and throws an exception naming the first ID it cannot
 * find. Unlike the other bindings in this package the root type here is ConstraintLayout, so
 * getRoot, toolbar and both casts use that type.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

public final class LayoutLiveBottomChatBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and also assigned to toolbar, so both refer to one
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ImageView ivGiveGiftIcon;

  @NonNull
  public final ImageView ivGoldCoin;

  @NonNull
  public final LinearLayout llGiveGiftIconLayout;

  @NonNull
  public final LinearLayout llLongPressGiveGiftLayout;

  @NonNull
  public final ProgressBar pbGiftCountdown;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLeftCoinBalance;

  /**
   * Reached only from bind once all seven lookups are non-null.
   */
  private LayoutLiveBottomChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatRecyclerView, @NonNull ImageView ivGiveGiftIcon,
      @NonNull ImageView ivGoldCoin, @NonNull LinearLayout llGiveGiftIconLayout,
      @NonNull LinearLayout llLongPressGiveGiftLayout, @NonNull ProgressBar pbGiftCountdown,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvLeftCoinBalance) {
    this.rootView = rootView;
    this.chatRecyclerView = chatRecyclerView;
    this.ivGiveGiftIcon = ivGiveGiftIcon;
    this.ivGoldCoin = ivGoldCoin;
    this.llGiveGiftIconLayout = llGiveGiftIconLayout;
    this.llLongPressGiveGiftLayout = llLongPressGiveGiftLayout;
    this.pbGiftCountdown = pbGiftCountdown;
    this.toolbar = toolbar;
    this.tvLeftCoinBalance = tvLeftCoinBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBottomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBottomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the inflated ConstraintLayout, not
    // parent, which the casts in bind depend on.
    View root = inflater.inflate(R$layout.layout_live_bottom_chat, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBottomChatBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup's ID; with chat_recyclerView present but
    // pb_gift_countdown absent, five checks pass and the message names pb_gift_countdown.
    missingId: {
      id = R$id.chat_recyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R$id.iv_give_gift_icon;
      ImageView ivGiveGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveGiftIcon == null) {
        break missingId;
      }

      id = R$id.iv_gold_coin;
      ImageView ivGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldCoin == null) {
        break missingId;
      }

      id = R$id.ll_give_gift_icon_layout;
      LinearLayout llGiveGiftIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGiveGiftIconLayout == null) {
        break missingId;
      }

      id = R$id.ll_long_press_give_gift_layout;
      LinearLayout llLongPressGiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLongPressGiveGiftLayout == null) {
        break missingId;
      }

      id = R$id.pb_gift_countdown;
      ProgressBar pbGiftCountdown = ViewBindings.findChildViewById(rootView, id);
      if (pbGiftCountdown == null) {
        break missingId;
      }

      // toolbar is the root itself; the cast throws ClassCastException if bind was handed a view
      // that is not a ConstraintLayout.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R$id.tv_left_coin_balance;
      TextView tvLeftCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCoinBalance == null) {
        break missingId;
      }

      return new LayoutLiveBottomChatBinding((ConstraintLayout) rootView, chatRecyclerView,
          ivGiveGiftIcon, ivGoldCoin, llGiveGiftIconLayout, llLongPressGiveGiftLayout,
          pbGiftCountdown, toolbar, tvLeftCoinBalance);
    }
    // Reached only via break; the message uses the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
