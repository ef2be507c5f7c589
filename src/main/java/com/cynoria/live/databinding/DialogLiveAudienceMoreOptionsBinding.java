/*
 * Holds typed references to the views of the dialog_live_audience_more_options layout so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each of the eight required child views by id, casts the
 * root to LinearLayout, and hands everything to the private constructor. If any view is not found,
 * binding stops with a NullPointerException naming that id, so a returned instance always has
 * every field set, and the final fields never change afterwards.
 */
package com.cynoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.R;

public final class DialogLiveAudienceMoreOptionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout. bind casts the view it receives to that
   * type, so a layout whose root is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnConnect;

  @NonNull
  public final LinearLayout btnGiftEffectState;

  @NonNull
  public final LinearLayout btnMenuMysteryMen;

  @NonNull
  public final LinearLayout btnWinSoundState;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final ImageView ivDisableGiftEffect;

  @NonNull
  public final ImageView ivDisableWinSound;

  @NonNull
  public final LinearLayout layoutGameplay;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogLiveAudienceMoreOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnConnect, @NonNull LinearLayout btnGiftEffectState,
      @NonNull LinearLayout btnMenuMysteryMen, @NonNull LinearLayout btnWinSoundState,
      @NonNull RecyclerView gameRecyclerView, @NonNull ImageView ivDisableGiftEffect,
      @NonNull ImageView ivDisableWinSound, @NonNull LinearLayout layoutGameplay) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnGiftEffectState = btnGiftEffectState;
    this.btnMenuMysteryMen = btnMenuMysteryMen;
    this.btnWinSoundState = btnWinSoundState;
    this.gameRecyclerView = gameRecyclerView;
    this.ivDisableGiftEffect = ivDisableGiftEffect;
    this.ivDisableWinSound = ivDisableWinSound;
    this.layoutGameplay = layoutGameplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveAudienceMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, and the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveAudienceMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params, and attaching happens
    // explicitly on the next step. That way bind receives the inflated root rather than parent.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_live_audience_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveAudienceMoreOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_connect;
      // Lookups run in a fixed order and stop at the first failure, so only the first missing view
      // is reported. For example, if btn_connect is present but btn_gift_effect_state is absent,
      // id still holds R.id.btn_gift_effect_state at the break, and the remaining six ids are
      // never checked.
      LinearLayout btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_gift_effect_state;
      LinearLayout btnGiftEffectState = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftEffectState == null) {
        break missingId;
      }

      id = R.id.btn_menu_mystery_men;
      LinearLayout btnMenuMysteryMen = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMysteryMen == null) {
        break missingId;
      }

      id = R.id.btn_win_sound_state;
      LinearLayout btnWinSoundState = ViewBindings.findChildViewById(rootView, id);
      if (btnWinSoundState == null) {
        break missingId;
      }

      id = R.id.game_recycler_view;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_disable_gift_effect;
      ImageView ivDisableGiftEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableGiftEffect == null) {
        break missingId;
      }

      id = R.id.iv_disable_win_sound;
      ImageView ivDisableWinSound = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableWinSound == null) {
        break missingId;
      }

      id = R.id.layout_gameplay;
      LinearLayout layoutGameplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameplay == null) {
        break missingId;
      }

      return new DialogLiveAudienceMoreOptionsBinding((LinearLayout) rootView, btnConnect,
          btnGiftEffectState, btnMenuMysteryMen, btnWinSoundState, gameRecyclerView,
          ivDisableGiftEffect, ivDisableWinSound, layoutGameplay);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
