/*
 * Returns whatever the chosen handler returns: kind 0 uses LiveAnchorActivity.handleInitDataTouch
 * and any other kind LivePrepareActivity.onFaceBeautyTouch, so that handler decides whether the
 * event is consumed.
 */
package com.cynoria.live.activity;

import android.view.MotionEvent;
import android.view.View;

import com.cynoria.common.BaseActivity;

public final class LiveTouchListener implements View.OnTouchListener {
    public final int kind;
    public final BaseActivity activity;

    public LiveTouchListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                return LiveAnchorActivity.handleInitDataTouch((LiveAnchorActivity) activity, v, event);
            default:
                return LivePrepareActivity.onFaceBeautyTouch((LivePrepareActivity) activity, v, event);
        }
    }
}
