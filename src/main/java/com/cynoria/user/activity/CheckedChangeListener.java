/*
 * Routes toggle events to one of three hosts chosen by mode. Mode 0 records agreement on the
 * gold-coin screen, mode 1 sends the new team state to the server, and any other mode forwards the
 * change to a chip's own listeners. The host must be the type its mode casts to, or the cast
 * throws ClassCastException.
 */
package com.cynoria.user.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.cynoria.common.network.ApiManager;

import app.live.api.LiveApi;
import app.live.dialog.PkRequestCallback;
import app.live.dialog.TeamFormationDialog;
import app.map.DeviceVerifier;

import java.util.HashMap;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final Object host;

   public CheckedChangeListener(int mode, Object host) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      switch (this.mode) {
         case 0:
            MyGoldCoinsActivity goldCoinsActivity = (MyGoldCoinsActivity) this.host;
            // The agreed flag and the confirm button's selected look are set together, so the
            // button's look follows the box.
            goldCoinsActivity.agreed = isChecked;
            ((CheckBox) goldCoinsActivity.binding.confirmButton).setSelected(isChecked);
            break;
         case 1:
            TeamFormationDialog dialog = (TeamFormationDialog) this.host;
            // Skipped once the dialog is destroyed, so no request is started for a dialog that is
            // gone.
            if (!dialog.isDestroyed) {
               LiveApi api = ApiManager.getApiService(dialog.getContext(), LiveApi.class);
               HashMap<String, String> params = new HashMap<>();
               params.put("linkRoomId", dialog.teamId);
               String teamState;
               if (isChecked) {
                  teamState = "1";
               } else {
                  teamState = "0";
               }

               params.put("teamSate", teamState);
               // PkRequestCallback receives the dialog, the requested isChecked state and mode 1
               // for handling the reply.
               api.changeTeamState(params).enqueue(new PkRequestCallback(dialog, dialog.getContext(), isChecked, 1));
            }
            break;
         default:
            Chip chip = (Chip) this.host;
            // Chip's private onCheckedChangeListenerInternal (its group's listener) and
            // onCheckedChangeListener (Material).
            try {
               // Both fields are looked up by name, so if Material renames either one,
               // getDeclaredField throws and the error is rethrown as IllegalStateException.
               java.lang.reflect.Field internal = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
               java.lang.reflect.Field external = Chip.class.getDeclaredField("onCheckedChangeListener");
               java.lang.reflect.AccessibleObject.setAccessible(new java.lang.reflect.AccessibleObject[] {internal, external}, true);
               com.google.android.material.internal.MaterialCheckable.OnCheckedChangeListener<Chip> stateListener =
                     (com.google.android.material.internal.MaterialCheckable.OnCheckedChangeListener<Chip>) internal.get(chip);
               if (stateListener != null) {
                  // The internal listener receives the chip itself, while the public one below
                  // receives the button that fired; each runs only if it is set.
                  stateListener.onCheckedChanged(chip, isChecked);
               }

               CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) external.get(chip);
               if (listener != null) {
                  listener.onCheckedChanged(button, isChecked);
               }
            } catch (ReflectiveOperationException e) {
               throw new IllegalStateException(e);
            }
      }

   }
}
