/*
 * Binds a game entry whose root is a LinearLayout holding an icon and a name text. The root is
 * exposed twice, as the private root and as gameLayout. inflate creates the view tree and
 * delegates to bind, which checks the icon first and then the name, and throws a
 * NullPointerException naming the first absent id.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gameLayout;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  private ItemGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gameLayout,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, addView adds the root afterwards, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // gameLayout is the root itself, cast before any lookup. A root of another type therefore
      // fails with ClassCastException before any id is checked, and gameLayout can never be the
      // reported missing id.
      LinearLayout gameLayout = (LinearLayout) rootView;

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and gameLayout always refer to one
      // LinearLayout.
      return new ItemGameBinding((LinearLayout) rootView, gameLayout, ivGameIcon, tvGameName);
    }
    // id still holds the last id assigned before the break, either iv_game_icon or tv_game_name,
    // and that id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
