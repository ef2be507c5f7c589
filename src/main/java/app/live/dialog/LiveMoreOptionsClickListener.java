/*
 * Handles the four buttons of LiveMoreOptionsDialog, with the action index given at construction
 * choosing the behaviour. Action 0 reports option 1 to the dialog's listener and dismisses.
 * Actions 1 and 2 flip the stored preferences liveGiftWinSoundState and liveGiftEffectState, show
 * or hide the matching "disabled" icon, and show a toast; these toggles leave the dialog open. Any
 * other index opens a MysteryManDialog filled from the dialog's user.
 */
package app.live.dialog;

import android.view.View;

import app.download.ActionDispatcher;
import app.mapengine.MapEngineUtils;
import app.ui.dialogs.MysteryManDialog;
import prefs.SpUtils;

public final class LiveMoreOptionsClickListener implements View.OnClickListener {

    public final int action;
    public final LiveMoreOptionsDialog dialog;

    public LiveMoreOptionsClickListener(LiveMoreOptionsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                LiveMoreOptionsDialog dialog = this.dialog;
                LiveMoreOptionsListener listener = dialog.listener;
                if (listener != null)
                    listener.onOptionClick(1);
                // Dismisses even when no listener is set, unlike LiveModeClickListener.
                dialog.dismiss();
                return;
            case 1:
                dialog = this.dialog;
                // The state is read with SpUtils.isWinSoundEnabled and written under
                // liveGiftWinSoundState. The icon shows when the sound is off, matching how
                // LiveMoreOptionsDialog sets it up.
                if (SpUtils.isWinSoundEnabled(dialog.getContext())) {
                    SpUtils.put(dialog.getContext(), "liveGiftWinSoundState", false);
                    dialog.winSoundIcon.setVisibility(View.VISIBLE);
                    MapEngineUtils.showToast(dialog.getContext(), "已屏蔽奖励提醒");
                } else {
                    SpUtils.put(dialog.getContext(), "liveGiftWinSoundState", true);
                    dialog.winSoundIcon.setVisibility(View.GONE);
                    MapEngineUtils.showToast(dialog.getContext(), "已开启奖励提醒");
                }
                return;
            case 2:
                dialog = this.dialog;
                // The default is true when the key was never written, so effects start enabled. A
                // stored value that is not a Boolean makes the cast throw.
                if ((Boolean) SpUtils.get(dialog.getContext(), "liveGiftEffectState", true)) {
                    SpUtils.put(dialog.getContext(), "liveGiftEffectState", false);
                    dialog.giftEffectIcon.setVisibility(View.VISIBLE);
                    MapEngineUtils.showToast(dialog.getContext(), "已关闭礼物特效");
                } else {
                    SpUtils.put(dialog.getContext(), "liveGiftEffectState", true);
                    dialog.giftEffectIcon.setVisibility(View.GONE);
                    MapEngineUtils.showToast(dialog.getContext(), "已开启礼物特效");
                }
                return;
            default:
                dialog = this.dialog;
                // Requires dialog.user to be non-null; a tap before it is set throws
                // NullPointerException.
                boolean mysteryMode = dialog.user.getIsMysteryPerson();
                String avatarUrl = dialog.user.getAvatar();
                String expireTime = dialog.user.getMysteryPersonExpireTime();

                MysteryManDialog mysteryDialog = new MysteryManDialog();
                mysteryDialog.mysteryMode = mysteryMode;
                mysteryDialog.avatarUrl = avatarUrl;
                mysteryDialog.expireTime = expireTime;
                // Shown through the child fragment manager, so it is owned by the options dialog.
                mysteryDialog.show(dialog.getChildFragmentManager(), "MysteryMenDialogFragment");
                // Assigned after show(), which commits its fragment transaction asynchronously.
                mysteryDialog.listener = new ActionDispatcher(8, dialog);
        }
    }

}
