/*
 * Forwards a tap on the live prepare screen to one of eight static LivePrepareActivity handlers
 * chosen by kind. They cover location switching, cover change and selection, closing, the live
 * cover, the face beauty and makeup panels, and the local camera toggle.
 */
package com.cynoria.live.activity;

import android.view.View;

public final class LivePrepareClickListener implements View.OnClickListener {
    public final int kind;
    public final LivePrepareActivity activity;

    public LivePrepareClickListener(LivePrepareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                LivePrepareActivity.onLocationSwitchClick(activity, v);
                break;
            case 1:
                LivePrepareActivity.onChangeCoverClick(activity, v);
                break;
            case 2:
                LivePrepareActivity.onCoverSelectClick(activity, v);
                break;
            case 3:
                LivePrepareActivity.onCloseClick(activity, v);
                break;
            case 4:
                LivePrepareActivity.onLiveCoverClick(activity, v);
                break;
            case 5:
                LivePrepareActivity.showFaceBeautyPanel(activity, v);
                break;
            case 6:
                LivePrepareActivity.showMakeupPanel(activity, v);
                break;
            // Kind 7 and any kind outside 0 to 6 toggle the local camera, so an unexpected kind
            // still triggers an action.
            default:
                LivePrepareActivity.toggleLocalCamera(activity, v);
                break;
        }
    }
}
