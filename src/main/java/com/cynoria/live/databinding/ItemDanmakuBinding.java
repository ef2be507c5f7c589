/*
 * Wraps a danmaku row layout: a LinearLayout root holding content and nickname text views. inflate
 * only creates the view tree and delegates to bind. bind looks up the content view first and the
 * nickname second, and stops with a NullPointerException naming the first absent id.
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

public final class ItemDanmakuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDanmakuContent;

  @NonNull
  public final TextView tvDanmakuNickname;

  private ItemDanmakuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDanmakuContent,
      @NonNull TextView tvDanmakuNickname) {
    this.rootView = rootView;
    this.tvDanmakuContent = tvDanmakuContent;
    this.tvDanmakuNickname = tvDanmakuNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. attachToParent is carried out by addView afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmakuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because the content view is checked first, a row missing both text views reports
    // tv_danmaku_content, and the nickname check is never run.
    missingId: {
      id = R.id.tv_danmaku_content;
      TextView tvDanmakuContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmakuContent == null) {
        break missingId;
      }

      id = R.id.tv_danmaku_nickname;
      TextView tvDanmakuNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmakuNickname == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a wrongly typed root is
      // reported by ClassCastException rather than by a missing-id message.
      return new ItemDanmakuBinding((LinearLayout) rootView, tvDanmakuContent, tvDanmakuNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
