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

/**
 * mode selects the host: 0 MyGoldCoinsActivity, 1 TeamFormationDialog, anything else Chip. The
 * cast throws if the host does not match.
 */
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
            // agreed and the box's selected state follow the check state together.
            goldCoinsActivity.agreed = isChecked;
            ((CheckBox) goldCoinsActivity.binding.confirmButton).setSelected(isChecked);
            break;
         case 1:
            TeamFormationDialog dialog = (TeamFormationDialog) this.host;
            // No request is sent once the dialog is destroyed.
            if (!dialog.isDestroyed) {
               LiveApi api = ApiManager.getApiService(dialog.getContext(), LiveApi.class);
               HashMap<String, String> params = new HashMap<>();
               params.put("linkRoomId", dialog.teamId);
               String teamState;
               if (isChecked) {
                  // The state goes to the server as a string: "1" when checked, "0" when not.
                  teamState = "1";
               } else {
                  teamState = "0";
               }

               params.put("teamSate", teamState);
               // isChecked is handed to the callback along with the request.
               api.changeTeamState(params).enqueue(new PkRequestCallback(dialog, dialog.getContext(), isChecked, 1));
            }
            break;
         default:
            // Order matters here. The group is updated first, and only then does the chip's own
            // listener, if set, receive the same change.
            Chip chip = (Chip) this.host;
            com.google.android.material.internal.g_2 stateListener = chip.f;
            if (stateListener != null) {
               com.google.android.material.internal.a_2 group =
                     (com.google.android.material.internal.a_2) ((DeviceVerifier) stateListener).target;
               boolean changed;
               if (isChecked) {
                  changed = group.a(chip);
               } else {
                  changed = group.e(chip, group.e);
               }

               if (changed) {
                  group.d();
               }
            }

            CompoundButton.OnCheckedChangeListener listener = chip.e;
            if (listener != null) {
               listener.onCheckedChanged(button, isChecked);
            }
      }

   }
}
