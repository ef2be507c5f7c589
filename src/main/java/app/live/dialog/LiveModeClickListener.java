/*
 * Handles the clicks on LiveModeDialog's buttons, one instance per button, with the action index
 * given at construction deciding the behaviour. Actions 0, 1 and 2 call the dialog's listener with
 * the values 2, 1 and 3 and then dismiss. Any other action only dismisses.
 */
package app.live.dialog;

import android.view.View;

public final class LiveModeClickListener implements View.OnClickListener {

    public final int action;
    public final LiveModeDialog dialog;

    public LiveModeClickListener(LiveModeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                LiveModeDialog dialog = this.dialog;
                LiveModeListener listener = dialog.listener;
                // With no listener set, actions 0 to 2 leave the dialog open.
                if (listener != null) {
                    listener.onLiveOBSClick(2);
                    dialog.dismiss();
                }
                return;
            case 1:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onLivePhoneCLick(1);
                    dialog.dismiss();
                }
                return;
            case 2:
                dialog = this.dialog;
                listener = dialog.listener;
                if (listener != null) {
                    listener.onVoiceHallCLick(3);
                    dialog.dismiss();
                }
                return;
            // Action 3 (the close icon) and any unknown index end up here.
            default:
                this.dialog.dismiss();
        }
    }

}
