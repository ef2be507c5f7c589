/*
 * Handles LiveObsDialog's buttons by action index. Action 0 copies the shown text to the
 * clipboard, shows a toast and dismisses. Action 1 passes the same text to the dialog's listener,
 * if one is set, and dismisses. Any other index only dismisses.
 */
package app.live.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.mapengine.MapEngineUtils;

public final class LiveObsClickListener implements View.OnClickListener {

    public final int action;
    public final LiveObsDialog dialog;

    public LiveObsClickListener(LiveObsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                LiveObsDialog dialog = this.dialog;
                // Copies exactly what the dialog shows: the domain line and the stream-key line.
                String content = dialog.binding.tvObsContent.getText().toString();
                ((ClipboardManager) dialog.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("OBS Content", content));
                MapEngineUtils.showToast(dialog.getContext(), "复制成功");
                dialog.dismiss();
                return;
            case 1:
                dialog = this.dialog;
                LiveObsListener listener = dialog.listener;
                if (listener != null) {
                    listener.onLiveWechatLick(dialog.binding.tvObsContent.getText().toString());
                }
                // Dismisses whether or not a listener is set.
                dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
