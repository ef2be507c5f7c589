/*
 * Click handler for the anchor's more-options sheet. Each instance holds an option index and the
 * dialog it belongs to. On click it sends a click code to the activity reached through the
 * dialog's anchorInfo. The index maps to a code as 0→0, 1→4, 2→1, 3→2, and any other index→3.
 * Indices 0, 1 and the default also dismiss the sheet; 2 and 3 leave it open.
 */
package app.live.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.cynoria.live.activity.LiveAnchorActivity;
import com.cynoria.live.activity.LiveStateListener;

public final class AnchorMoreOptionListener implements View.OnClickListener {
  public final int option;
  @NonNull public final AnchorMoreOptionsDialog dialog;

  public AnchorMoreOptionListener(@NonNull AnchorMoreOptionsDialog dialog, int option) {
    this.option = option;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // Cases 2 and 3 return without calling dismiss, so the sheet stays on screen after those taps.
    switch (option) {
      case 0: {
        AnchorMoreOptionsDialog host = dialog;
        LiveStateListener activityRef = host.anchorInfo;
        if (activityRef != null) {
          activityRef.activity.anchorMoreOptionsDialogClick(0);
        }
        host.dismiss();
        return;
      }
      case 1: {
        AnchorMoreOptionsDialog host = dialog;
        LiveStateListener activityRef = host.anchorInfo;
        if (activityRef != null) {
          activityRef.activity.anchorMoreOptionsDialogClick(4);
        }
        host.dismiss();
        return;
      }
      case 2: {
        LiveStateListener activityRef = dialog.anchorInfo;
        if (activityRef != null) {
          activityRef.activity.anchorMoreOptionsDialogClick(1);
        }
        return;
      }
      case 3: {
        LiveStateListener activityRef = dialog.anchorInfo;
        if (activityRef != null) {
          activityRef.activity.anchorMoreOptionsDialogClick(2);
        }
        return;
      }
      default: {
        AnchorMoreOptionsDialog host = dialog;
        // micOn is flipped before the activity is told, so the activity sees code 3 after the flag
        // already holds the new state. With a null anchorInfo the flag still flips and the sheet
        // still closes.
        host.micOn = !host.micOn;
        LiveStateListener activityRef = host.anchorInfo;
        if (activityRef != null) {
          activityRef.activity.anchorMoreOptionsDialogClick(3);
        }
        host.dismiss();
        return;
      }
    }
  }
}
