package runnables;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/** Work on a view, posted to its thread; kind 15 plays a loaded SVGA item in an SVGAImageView. */
public class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final Object value;

    public ViewRunnable(int kind, View view, Object value) {
        this.kind = kind;
        this.view = view;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 15 && value != null) {
            SVGAImageView svga = (SVGAImageView) view;
            svga.setVideoItem(value);
            svga.startAnimation();
        }
    }
}
