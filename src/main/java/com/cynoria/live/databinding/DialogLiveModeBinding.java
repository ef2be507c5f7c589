/*
 * Holds typed references to the views of the dialog_live_mode layout: a LinearLayout root, three
 * TextViews and one ImageView. Both inflate methods end in bind, and bind can also be given a root
 * that was inflated elsewhere. bind finds each child once and stores it in a final field, so a
 * missing child or a root of the wrong type fails right away rather than on a later access.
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

public final class DialogLiveModeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnObsLive;

  @NonNull
  public final TextView btnPhoneLive;

  @NonNull
  public final TextView btnVoiceHall;

  @NonNull
  public final ImageView ivClose;

  private DialogLiveModeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnObsLive,
      @NonNull TextView btnPhoneLive, @NonNull TextView btnVoiceHall, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnObsLive = btnObsLive;
    this.btnPhoneLive = btnPhoneLive;
    this.btnVoiceHall = btnVoiceHall;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and inflate
    // returns the new root rather than parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_live_mode, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing view. Example:
    // btn_obs_live found, btn_phone_live not, so the error names R.id.btn_phone_live.
    missingId: {
      id = R.id.btn_obs_live;
      TextView btnObsLive = ViewBindings.findChildViewById(rootView, id);
      if (btnObsLive == null) {
        break missingId;
      }

      id = R.id.btn_phone_live;
      TextView btnPhoneLive = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLive == null) {
        break missingId;
      }

      id = R.id.btn_voice_hall;
      TextView btnVoiceHall = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceHall == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogLiveModeBinding((LinearLayout) rootView, btnObsLive, btnPhoneLive,
          btnVoiceHall, ivClose);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
