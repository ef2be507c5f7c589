/*
 * Binds the item_live_chat_enter layout, whose LinearLayout root has two required TextViews: the
 * content text and the nickname. inflate yields the root view and bind resolves both children in
 * order. bind throws a NullPointerException naming whichever id is missing first.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class ItemLiveChatEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvNickName;

  private ItemLiveChatEnterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChatContent,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.tvChatContent = tvChatContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached, so the layout's own
    // root comes back. Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_chat_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatEnterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // tv_chat_content is checked before tv_nick_name. If both are absent, the message names
    // tv_chat_content.
    missingId: {
      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root is cast without a lookup, and a non-LinearLayout root throws ClassCastException.
      return new ItemLiveChatEnterBinding((LinearLayout) rootView, tvChatContent, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
