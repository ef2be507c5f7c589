// Stand-in for the SVGA player (com.opensource.svgaplayer.SVGACallback): playback events of an
// SVGAImageView. Only onFinished must be implemented; the others do nothing unless overridden.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
    }

    void onFinished();

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
