/*
 * Binds the dialog_pk_request layout, whose root is a CardView, and gives typed access to its
 * accept and reject buttons, the requester's avatar and nickname, and the title, content and
 * countdown texts. inflate creates the tree and delegates to bind, and bind looks up each of the
 * seven children before it calls the private constructor. If any lookup fails, bind throws a
 * NullPointerException that names the missing resource, and no half-filled binding is returned.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;

/**
 * Holds only references, so updating a countdown means calling setText on tvCountdown from the
 * caller's own timer.
 */
public final class DialogPkRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView ivRequesterAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRequesterNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the single call in bind; the four TextView parameters could be
   * swapped without a compile error.
   */
  private DialogPkRequestBinding(@NonNull CardView rootView, @NonNull Button btnAccept,
      @NonNull Button btnReject, @NonNull ImageView ivRequesterAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvCountdown, @NonNull TextView tvRequesterNickname,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.ivRequesterAvatar = ivRequesterAvatar;
    this.tvContent = tvContent;
    this.tvCountdown = tvCountdown;
    this.tvRequesterNickname = tvRequesterNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here, and the optional attachment happens only after inflation, so
    // the returned root is always the CardView.
    View root = inflater.inflate(R$layout.dialog_pk_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block, leaving id set to the resource that was searched
    // for last.
    missingId: {
      id = R$id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R$id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R$id.iv_requester_avatar;
      ImageView ivRequesterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRequesterAvatar == null) {
        break missingId;
      }

      id = R$id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R$id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R$id.tv_requester_nickname;
      TextView tvRequesterNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRequesterNickname == null) {
        break missingId;
      }

      id = R$id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; if it is another type,
      // ClassCastException is thrown even though every child was found.
      return new DialogPkRequestBinding((CardView) rootView, btnAccept, btnReject, ivRequesterAvatar,
          tvContent, tvCountdown, tvRequesterNickname, tvTitle);
    }
    // The message uses the resource name, not the integer id, which makes a layout and code
    // mismatch easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
