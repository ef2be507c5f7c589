/*
 * Picks the screen by kind. Kinds 0 and 1 cast the held BaseActivity to LiveAnchorActivity to open
 * the audience list or to run callGetInitDataLambda. Any other kind casts it to LiveVideoActivity
 * for onCloseRoomClick, so the activity passed must match the kind.
 */
package com.cynoria.live.activity;

import android.view.View;

import com.cynoria.common.BaseActivity;

public final class LiveClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public LiveClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View t) {
        switch (kind) {
            case 0:
                LiveAnchorActivity.openAudienceListDialog((LiveAnchorActivity) activity, t);
                break;
            case 1:
                LiveAnchorActivity.callGetInitDataLambda((LiveAnchorActivity) activity, t);
                break;
            default:
                LiveVideoActivity.onCloseRoomClick((LiveVideoActivity) activity, t);
                break;
        }
    }
}
