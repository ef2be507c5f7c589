// Stand-in for the VAP player (com.tencent.qgame.animplayer.AnimView): an effect-video view that
// shows nothing. startPlay reports onVideoStart and then onVideoComplete to its listener, each
// posted on the main looper, so a queue of effects moves on; stopPlay drops a report not yet run.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    /** Nothing is drawn, so there is nothing to fit. */
    public void setScaleType(ScaleType scaleType) {
    }

    public void startPlay(File file) {
        mainHandler.post(() -> {
            if (animListener != null) {
                animListener.onVideoStart();
            }
        });
        mainHandler.post(() -> {
            if (animListener != null) {
                animListener.onVideoComplete();
            }
        });
    }

    public void stopPlay() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
