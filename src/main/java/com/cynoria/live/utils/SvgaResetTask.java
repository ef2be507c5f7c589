/*
 * Runnable that resets MountSvgaManager's view on whatever thread runs it: type 0 also hides the
 * view and restores full alpha, while any other type only stops the animation and clears the
 * video.
 */
package com.cynoria.live.utils;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaResetTask implements Runnable {

    public final MountSvgaManager manager;

    public final int type;

    public SvgaResetTask(MountSvgaManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // The view is read when the task runs, not when it is built, so a view released in
                // between is skipped.
                SVGAImageView v = manager.svgaViewRef != null ? manager.svgaViewRef.get() : null;
                if (v != null) {
                    v.stopAnimation();
                    v.setVideoItem(null);
                    v.setVisibility(View.GONE);
                    v.setAlpha(1f);
                }
                break;
            // MountSvgaManager.handlePlayFinished posts type 1, which lands here and leaves the
            // view's visibility unchanged.
            default:
                SVGAImageView svgaImageView = manager.svgaViewRef == null ? null : manager.svgaViewRef.get();
                if (svgaImageView != null) {
                    svgaImageView.stopAnimation();
                    svgaImageView.setVideoItem(null);
                }
                break;
        }
    }
}
