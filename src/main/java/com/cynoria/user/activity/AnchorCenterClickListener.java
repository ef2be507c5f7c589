/*
 * Routes taps on the anchor center screen to one of four follow-up screens, so one listener class
 * can serve several buttons. The integer mode fixed at construction picks the screen.
 */
package com.cynoria.user.activity;

import android.view.View;

import com.cynoria.common.BaseActivity;

public final class AnchorCenterClickListener implements View.OnClickListener {
    public final int mode;
    public final AnchorCenterActivity activity;

    public AnchorCenterClickListener(AnchorCenterActivity anchorCenterActivity, int mode) {
        this.mode = mode;
        this.activity = anchorCenterActivity;
    }

    @Override
    public final void onClick(View v) {
        BaseActivity baseActivity = this.activity;
        // Modes 0, 1 and 2 open AnchorRoomManageActivity, AnchorKickOutBanWordsActivity and
        // AnchorLiveCoverActivity through BaseActivity.openActivity. Every other value, including
        // 3 or a negative mode, falls to the default and opens AnchorBlackNameListActivity.
        switch (this.mode) {
            case 0:
                int i = AnchorCenterActivity.LEVEL_ICON_SIZE;
                baseActivity.openActivity(AnchorRoomManageActivity.class);
                return;
            case 1:
                int i2 = AnchorCenterActivity.LEVEL_ICON_SIZE;
                baseActivity.openActivity(AnchorKickOutBanWordsActivity.class);
                return;
            case 2:
                int i3 = AnchorCenterActivity.LEVEL_ICON_SIZE;
                baseActivity.openActivity(AnchorLiveCoverActivity.class);
                return;
            default:
                int i4 = AnchorCenterActivity.LEVEL_ICON_SIZE;
                baseActivity.openActivity(AnchorBlackNameListActivity.class);
                return;
        }
    }
}
