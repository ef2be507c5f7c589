/*
 * Binds the views of the dialog_live_chat_input layout, whose root is a ConstraintLayout, to nine
 * final fields. Both inflate overloads end in bind. bind finds each child by id in declaration
 * order and builds the instance only once all nine are found. A missing view ends binding with a
 * NullPointerException carrying that view's resource name, so code using the fields need not check
 * them for null.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogLiveChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final ImageView ivPublicChat;

  @NonNull
  public final LinearLayout llChatType;

  @NonNull
  public final LinearLayout llDanmu;

  @NonNull
  public final LinearLayout llPublicChat;

  @NonNull
  public final TextView tvDanmu;

  @NonNull
  public final TextView tvPublicChat;

  /**
   * Private, and called only from bind with views that have already been checked to be non-null.
   */
  private DialogLiveChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText input, @NonNull ImageView ivDanmu, @NonNull ImageView ivPublicChat,
      @NonNull LinearLayout llChatType, @NonNull LinearLayout llDanmu,
      @NonNull LinearLayout llPublicChat, @NonNull TextView tvDanmu, @NonNull TextView tvPublicChat) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.input = input;
    this.ivDanmu = ivDanmu;
    this.ivPublicChat = ivPublicChat;
    this.llChatType = llChatType;
    this.llDanmu = llDanmu;
    this.llPublicChat = llPublicChat;
    this.tvDanmu = tvDanmu;
    this.tvPublicChat = tvPublicChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is left detached and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to produce layout params for root. The explicit addView below does
    // the attaching, so root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_live_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_send;
      // A lookup for an id the layout lacks returns null rather than throwing, which is why every
      // result is checked before moving on.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.input;
      // If input is absent while btn_send is present, id is R.id.input when the block is left, and
      // the message ends with that entry's name, input.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_danmu;
      ImageView ivDanmu = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmu == null) {
        break missingId;
      }

      id = R.id.iv_public_chat;
      ImageView ivPublicChat = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicChat == null) {
        break missingId;
      }

      id = R.id.ll_chat_type;
      LinearLayout llChatType = ViewBindings.findChildViewById(rootView, id);
      if (llChatType == null) {
        break missingId;
      }

      id = R.id.ll_danmu;
      LinearLayout llDanmu = ViewBindings.findChildViewById(rootView, id);
      if (llDanmu == null) {
        break missingId;
      }

      id = R.id.ll_public_chat;
      LinearLayout llPublicChat = ViewBindings.findChildViewById(rootView, id);
      if (llPublicChat == null) {
        break missingId;
      }

      id = R.id.tv_danmu;
      TextView tvDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmu == null) {
        break missingId;
      }

      id = R.id.tv_public_chat;
      TextView tvPublicChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicChat == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new DialogLiveChatInputBinding((ConstraintLayout) rootView, btnSend, input, ivDanmu,
          ivPublicChat, llChatType, llDanmu, llPublicChat, tvDanmu, tvPublicChat);
    }
    // Only the id of the first failed lookup is named; views later in the order are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
