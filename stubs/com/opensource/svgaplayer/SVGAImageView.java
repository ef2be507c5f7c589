// Stand-in for the SVGA player (com.opensource.svgaplayer.SVGAImageView): an animation view that
// shows nothing. startAnimation with a video item set and a loop count plays it at once: the
// callback gets onFinished (posted on the main looper), so a queue of effects moves on; with
// loops 0 (the default: repeat forever) it never finishes. stopAnimation drops a report not yet run.
// The video item is the decoded SVGA file (app.kickout.SvgaVideoItem in the app, a class the tree
// does not have yet), taken here as Object.
package com.opensource.svgaplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private Object videoItem;
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(Object videoItem) {
        this.videoItem = videoItem;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void startAnimation() {
        mainHandler.removeCallbacksAndMessages(null);
        if (videoItem == null || loops <= 0) {
            return;
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFinished();
            }
        });
    }

    public void stopAnimation() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Frame step of the player's animator (called from its update listener); nothing to draw. */
    public static void c(SVGAImageView view, ValueAnimator animator) {
    }
}
