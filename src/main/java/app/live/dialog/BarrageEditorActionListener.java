/*
 * Keyboard handler for the barrage input: the IME send action starts the same flow as the send
 * button. That flow is a room ban check whose mode-0 BarrageSendCallback then sends the text, and
 * any other action returns false for default handling.
 */
package app.live.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cynoria.common.network.ApiManager;

import app.live.api.LiveApi;

public final class BarrageEditorActionListener implements TextView.OnEditorActionListener {
    public final ChatInputDialogFragment barrageFragment;

    public BarrageEditorActionListener(ChatInputDialogFragment barrageFragment) {
        this.barrageFragment = barrageFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            handled = true;
            // Nothing is sent here; the ban-check reply decides whether the text goes out.
            LiveApi service = ApiManager.getApiService(barrageFragment.getContext(), LiveApi.class);
            service.checkBanned(barrageFragment.roomNo)
                    .enqueue(new BarrageSendCallback(barrageFragment, barrageFragment.requireContext(),0));
        }
        return handled;
    }
}
