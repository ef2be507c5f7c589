/*
 * Click handler shared by the barrage input's buttons, with the action fixed per instance. Actions
 * 0 and 1 pick the chat type on the fragment, and any other value runs the room ban check whose
 * mode-0 BarrageSendCallback performs the send.
 */
package app.live.dialog;

import android.view.View;

import com.cynoria.common.network.ApiManager;

import app.live.api.LiveApi;

public final class BarrageInputClickListener implements View.OnClickListener {

    public final int action;
    public final ChatInputDialogFragment barrageFragment;

    public BarrageInputClickListener(ChatInputDialogFragment barrageFragment, int action) {
        this.action = action;
        this.barrageFragment = barrageFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                barrageFragment.selectChatType(0);
                break;
            case 1:
                barrageFragment.selectChatType(1);
                break;
            // Every action other than 0 or 1 lands here, so it behaves like the keyboard's send
            // action.
            default:
                LiveApi service = ApiManager.getApiService(barrageFragment.getContext(), LiveApi.class);
                service.checkBanned(barrageFragment.roomNo)
                        .enqueue(new BarrageSendCallback(barrageFragment, barrageFragment.requireContext(),0));
                break;
        }
    }
}
